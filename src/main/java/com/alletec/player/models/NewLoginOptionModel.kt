package com.alletec.player.models

/** One card of the login-option screen: its icon, the login type it opens and its label. */
data class NewLoginOptionModel(val iconRes: Int, val loginType: Int, val label: String)
