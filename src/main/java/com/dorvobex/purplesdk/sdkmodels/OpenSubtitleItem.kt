package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/**
 * One subtitle of an OpenSubtitles search reply.
 */
data class OpenSubtitleItem(
    @SerializedName("IDMovieImdb") var iDMovieImdb: String? = null,
    @SerializedName("IDSubtitle") var iDSubtitle: String? = null,
    @SerializedName("LanguageName") var languageName: String? = null,
    @SerializedName("SubFileName") var subFileName: String? = null,
)
