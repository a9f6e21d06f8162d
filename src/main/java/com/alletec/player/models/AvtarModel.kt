package com.alletec.player.models

import com.dorvobex.purplesdk.sdkmodels.AvatarItem

/** One row of the avatar chooser: a category name and its avatars. */
class AvtarModel {
    var catName: String? = null
    val avtarList: MutableList<AvatarItem> = ArrayList()
}
