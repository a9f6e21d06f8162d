package com.dorvobex.purplesdk.sdkmodels

import java.io.Serializable

/**
 * Common supertype of the items lists and screens hand around. It has no fields, so the Room
 * entities and query rows that extend it gain no columns.
 */
open class BaseModel : Serializable
