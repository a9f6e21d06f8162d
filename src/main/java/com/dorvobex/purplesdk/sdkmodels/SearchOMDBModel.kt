package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/**
 * OMDB search reply: the title found and its IMDb id.
 */
data class SearchOMDBModel(var imdbID: String? = null, @SerializedName("Title") var title: String? = null)
