package com.alletec.player.models

/**
 * Both fields default to empty strings, so it can be built with no arguments.
 */
data class SpinnerModel(
    var GmtName: String = "",
    var Gmttime: String = ""
)
