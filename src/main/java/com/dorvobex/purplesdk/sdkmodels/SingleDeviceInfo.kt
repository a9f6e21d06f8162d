package com.dorvobex.purplesdk.sdkmodels

/**
 * The "data" object of the cloud add-device reply; it is handed on unread.
 */
class SingleDeviceInfo
