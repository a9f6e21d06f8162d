package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

/**
 * One profile as the MediaM cloud lists it.
 */
data class AllProfilesModel(
    var profile_id: String? = null,
    var playlist_id: String? = null,
    var profile_name: String? = null,
    var pin: String? = null,
    var parental_pin: String? = null,
    var profile_image: String? = null,
    var device_id: String? = null,
)
