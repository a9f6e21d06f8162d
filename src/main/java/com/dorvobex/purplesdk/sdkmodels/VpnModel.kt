package com.dorvobex.purplesdk.sdkmodels

/**
 * The VPN list JSON: {"vpnList": [...]}.
 */
data class VpnModel(var vpnList: List<VPN> = emptyList())
