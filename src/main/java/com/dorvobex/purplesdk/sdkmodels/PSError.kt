package com.dorvobex.purplesdk.sdkmodels

/**
 * Error handed to a request's onError listener: the cause, if any, and the request's error code.
 */
class PSError(val t: Throwable?, val errorCode: Int)
