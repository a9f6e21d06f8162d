/*
 * Mutable data holder pairing a GMT name with a time string, both defaulting to empty.
 */
package com.alletec.player.models

data class SpinnerModel(
    var gmtName: String = "",
    var gmttime: String = ""
)
