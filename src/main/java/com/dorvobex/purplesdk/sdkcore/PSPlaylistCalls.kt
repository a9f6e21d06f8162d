package com.dorvobex.purplesdk.sdkcore

import com.dorvobex.purplesdk.sdkrequest.requests.PSSwitchPlaylistRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSVpnRequest

/** PurpleSDK's switch of the active playlist and the VPN list. */
interface PSPlaylistCalls {
    fun switchPlaylist(uid: Long) = PSSwitchPlaylistRequest.SwitchPlaylistBuilder(uid)
    fun getVpnList(url: String) = PSVpnRequest.VpnBuilder(url)
}
