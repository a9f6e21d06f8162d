/*
 * Runs each user-table DAO call in a coroutine on the given scope, then reports completion through
 * the caller's callback, posted with launchOnMain. Reads pass the fetched list to that callback,
 * so no method returns a result directly. Only getAllPUserOnMainThread skips the coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PUserDaoBuilder(
    private val scope: CoroutineScope, private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * The callback runs only after insertUser returns; if the DAO call throws, the coroutine fails
     * before launchOnMain and the callback never fires.
     */
    fun insert(cloudPurpleUser: PUserModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.pUserDao().insertUser(cloudPurpleUser)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun deletePUser(userId: String, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.pUserDao().deleteUser(userId)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * Clears every row through deleteAllRecord, whereas deletePUser removes only the row matching
     * userId.
     */
    fun deletePUserTable(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.pUserDao().deleteAllRecord()
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun getAllPUser(onDbOperation: (List<PUserModel>) -> Unit) {
        scope.launch {
            // The list is captured by the launchOnMain block below, so the callback receives
            // exactly this query's result.
            var list = psDatabase.pUserDao().getAllRecord()
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    // Blocking query on the calling thread; callback runs immediately afterwards
    fun getAllPUserOnMainThread(onDbOperation: (List<PUserModel>) -> Unit) {
        // Unlike getAllPUser, the caller has the list before this method returns.
        var list = psDatabase.pUserDao().getAllRecordSync()
        onDbOperation(list)
    }
}
