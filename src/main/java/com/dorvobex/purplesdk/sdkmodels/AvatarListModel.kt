package com.dorvobex.purplesdk.sdkmodels

/**
 * The avatar list JSON: categories of profile images.
 */
data class AvatarListModel(var categories: List<AvatarCategory> = emptyList())

data class AvatarCategory(var name: String? = null, var items: List<AvatarItem>? = null)

data class AvatarItem(var imageUrl: String? = null)
