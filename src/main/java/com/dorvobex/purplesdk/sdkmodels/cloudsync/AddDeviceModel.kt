package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * Body of the cloud add-device call.
 */
class AddDeviceModel
