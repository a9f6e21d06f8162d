package com.dorvobex.purplesdk.sdkmodels

/**
 * Error handed to a cloud request's onErrorResponse listener; errorMsg is the text to show, when
 * the request has one.
 */
class PSCloudError(val t: Throwable?, val errorCode: Int, val errorMsg: String? = null)
