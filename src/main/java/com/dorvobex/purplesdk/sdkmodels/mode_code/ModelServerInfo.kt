package com.dorvobex.purplesdk.sdkmodels.mode_code

import com.google.gson.annotations.SerializedName

/**
 * The Xtream account reply kept with a code-login playlist; expDate is the expiry in seconds.
 */
data class ModelServerInfo(@SerializedName("user_info") var userInfo: UserInfo = UserInfo())

data class UserInfo(@SerializedName("exp_date") var expDate: String = "")
