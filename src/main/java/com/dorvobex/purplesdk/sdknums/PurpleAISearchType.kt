package com.dorvobex.purplesdk.sdknums

/** What an AI content search looks for. */
enum class PurpleAISearchType { MOVIE, SERIES }
