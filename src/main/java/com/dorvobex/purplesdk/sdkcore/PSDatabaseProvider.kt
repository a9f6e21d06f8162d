/*
 * Supplies the database by reading PurpleSDK.PSDatabase again on each invoke call.
 */
package com.dorvobex.purplesdk.sdkcore

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import kotlin.jvm.functions.Function0

object PSDatabaseProvider : Function0<PSDatabase> {
    override fun invoke(): PSDatabase = PurpleSDK.PSDatabase
}
