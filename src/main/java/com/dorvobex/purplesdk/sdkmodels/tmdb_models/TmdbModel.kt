package com.dorvobex.purplesdk.sdkmodels.tmdb_models

/**
 * TMDB details reply; it is handed on unread.
 */
class TmdbModel
