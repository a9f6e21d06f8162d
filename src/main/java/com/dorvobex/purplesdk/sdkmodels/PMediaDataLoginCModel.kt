package com.dorvobex.purplesdk.sdkmodels

/**
 * Saved credentials of the MediaM cloud login.
 */
data class PMediaDataLoginCModel(var userName: String? = null, var password: String? = null)
