package com.dorvobex.purplesdk.sdknums

/** List order; the DAO SQL compares the name with these tokens. */
enum class PSSortOption { DEFAULT, RECENTLY_ADDED, AtoZ, ZtoA, NEWEST_TO_OLDEST, OLDEST_TO_NEWEST }
