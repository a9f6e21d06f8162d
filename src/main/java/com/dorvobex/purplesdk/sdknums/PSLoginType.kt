package com.dorvobex.purplesdk.sdknums

/** How a connection was logged in; ConnectionInfoModel.loginType stores the name. */
enum class PSLoginType {
    XSTREAM, M3U, ONESTREAM, MAC_KEY, DNS_LOGIN, CODELOGIN, LOGIN_WITH_CODE, ACTIVATE_DEVICE,
    QR_CODE, QR_CODE_REGISTER, USER_ID_PIN, USER_ID_PIN_REGISTER, DEFAULT
}
