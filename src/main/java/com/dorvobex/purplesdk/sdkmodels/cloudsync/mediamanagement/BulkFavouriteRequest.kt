package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel

/**
 * Body of the bulk add-favourites call.
 */
data class BulkFavouriteRequest(var favorites: List<DataFavouriteModel?>)
