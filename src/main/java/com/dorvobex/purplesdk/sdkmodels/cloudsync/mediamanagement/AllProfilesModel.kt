package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

/**
 * One profile as the MediaM cloud lists it.
 */
data class AllProfilesModel(
    var _id: String? = null,
    var profile_name: String? = null,
    var pin: String? = null,
    var parental_pin: String? = null,
    var profile_image: String? = null,
    var playlist_id: String? = null,
    var user_id: String? = null,
    var device_id: String? = null,
)
