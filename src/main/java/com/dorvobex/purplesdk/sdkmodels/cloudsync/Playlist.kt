/*
 * Gson shape of one cloud playlist. Its epg field is filled from either an "epg" or an "epg_url"
 * key, and keys absent from the JSON leave their field null.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

import com.google.gson.annotations.SerializedName

/**
 * One playlist of the Purple user cloud; type is an AddPlaylistType.type value.
 */
data class Playlist(
    var id: Int? = null,
    var playlist_name: String? = null,
    var username: String? = null,
    var password: String? = null,
    var type: String? = null,
    var m3u_url: String? = null,
    var dns: String? = null,
    var dns_id: DnsId? = null,
    @SerializedName("epg", alternate = ["epg_url"]) var epg: String? = null,
    var user_agent: String? = null,
    var user_id: String? = null,
    var reseller_code: String? = null,
    var status: Int? = null,
)

/**
 * Holds the nested dns_id object; Gson fills dns_url and drops any other keys inside it.
 */
data class DnsId(var dns_url: String? = null)
