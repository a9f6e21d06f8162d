package com.dorvobex.purplesdk.sdknums

/** Kind of server behind a connection; ConnectionInfoModel.type stores the name. */
enum class PSConnectionType { PORTAL, ONESTREAM, PLAYLIST, DEFAULT }
