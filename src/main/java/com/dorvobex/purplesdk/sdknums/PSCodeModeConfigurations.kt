package com.dorvobex.purplesdk.sdknums

/** Which login screen and fields the config's app_mode calls for. */
data class PSCodeModeConfigurations(
    var dnsSelection: Boolean = false,
    var playlistName: Boolean = false,
    var macKey: Boolean = false,
    var loginCode: Boolean = false,
    var activateDevice: Boolean = false,
    var universal: Boolean = false,
)
