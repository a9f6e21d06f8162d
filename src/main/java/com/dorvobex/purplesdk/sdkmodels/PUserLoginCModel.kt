package com.dorvobex.purplesdk.sdkmodels

/**
 * Saved credentials of the Purple user cloud login.
 */
data class PUserLoginCModel(var email: String? = null, var password: String? = null)
