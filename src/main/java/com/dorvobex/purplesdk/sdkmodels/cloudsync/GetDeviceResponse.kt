package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * Reply of the cloud device list; it is handed on unread.
 */
class GetDeviceResponse
