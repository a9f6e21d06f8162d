package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel

/**
 * Local favourite changes to send to the cloud: rows to add and cloud ids to delete.
 */
data class UpdateFavInfoModel(
    var favorites: List<UserDataManageModel?> = emptyList(),
    var deleteFavouriteIds: List<String> = emptyList(),
)
