/*
 * Inserts the user through the database's user DAO, then runs ewe with ede through launchOnMain
 * once insertUser returns.
 */
package app.network

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel

suspend fun LoginResponseHandler.saveUser(user: PUserModel, ewe: (Any?) -> Any?, ede: String) {
    val userDao = database.userDao()
    userDao.insertUser(user)
    launchOnMain { ewe(ede) }
}
