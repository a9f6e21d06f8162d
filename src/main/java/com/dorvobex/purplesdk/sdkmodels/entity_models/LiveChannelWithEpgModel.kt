package com.dorvobex.purplesdk.sdkmodels.entity_models

/** A live channel with its guide entries. */
data class LiveChannelWithEpgModel(
    var channel: LiveChannelModel = LiveChannelModel(),
    var epgList: List<EPGModelDescription> = emptyList(),
)
