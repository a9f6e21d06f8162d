package com.dorvobex.purplesdk.sdkmodels

/**
 * One entry of the VPN list; the app hands the entries on without reading them.
 */
class VPN : BaseModel()
