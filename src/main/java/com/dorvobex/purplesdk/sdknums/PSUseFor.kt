package com.dorvobex.purplesdk.sdknums

/** Why a login response is parsed: a full login stores the connection and fetches its content. */
enum class PSUseFor { FULL_LOGIN }
