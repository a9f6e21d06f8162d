package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * Body of the cloud add-device call.
 */
data class AddDeviceModel(var device_name: String? = null, var mac_address: String? = null, var device_type: String? = null)
