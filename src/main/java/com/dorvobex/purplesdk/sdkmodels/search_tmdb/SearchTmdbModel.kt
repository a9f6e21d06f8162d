package com.dorvobex.purplesdk.sdkmodels.search_tmdb

/**
 * TMDB search reply; it is handed on unread.
 */
class SearchTmdbModel
