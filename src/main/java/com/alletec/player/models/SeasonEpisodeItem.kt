/*
 * Sealed type with two cases: a header row wrapping a Seasons value, or an item wrapping an
 * Episodes value.
 */
package com.alletec.player.models

import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.Seasons

sealed class SeasonEpisodeItem {
    data class SeasonHeader(val season: Seasons) : SeasonEpisodeItem()
    data class EpisodeItem(val episode: Episodes) : SeasonEpisodeItem()
}
