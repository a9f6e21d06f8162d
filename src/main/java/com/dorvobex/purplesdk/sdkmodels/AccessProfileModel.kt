package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel

/**
 * Reply of the MediaM access-profile call: a message and the profile that was opened.
 */
data class AccessProfileModel(var msg: String? = null, var profile: AllProfilesModel? = null)
