package com.dorvobex.purplesdk.sdkmodels

/**
 * One entry of the config's dnsArray: the title shown in the DNS list, the server url and its id.
 */
data class DnsModel(var mDnsTitle: String? = null, var mUrl: String? = null, var mDnsId: String? = null)
