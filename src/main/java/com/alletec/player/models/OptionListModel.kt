package com.alletec.player.models

/** One row of a settings list; [type] tells the rows apart. */
data class OptionListModel(
    var type: Int,
    var name: String,
    var icon: Int?,
    var image: String? = null
)
