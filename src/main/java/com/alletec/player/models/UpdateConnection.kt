/*
 * Immutable record of whether a connection was updated, its id and an Int data value.
 */
package com.alletec.player.models

data class UpdateConnection(val connectionUpdated: Boolean, val connectionId: Long, val data: Int)
