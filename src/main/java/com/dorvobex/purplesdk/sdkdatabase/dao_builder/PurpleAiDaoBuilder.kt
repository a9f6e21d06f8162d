/*
 * Wraps the PurpleAI chat DAO calls in coroutines launched on the injected scope and reports
 * completion or results through callbacks. Each method returns at once, and its callback runs only
 * after its DAO call finishes.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurpleAiDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase
) {
    /**
     * Deletes the chat matching uid, then passes the callback to launchOnMain so it runs after the
     * delete completes.
     */
    fun deletePurpleAIChat(uid : String,onDbOperation: () -> Unit){
        scope.launch {
            psDatabase.purpleAiDao().deleteChat(uid)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * The list goes to the callback from inside the launched coroutine, on whatever dispatcher the
     * scope uses.
     */
    fun getAllPurpleAIChat(onDbOperation: (List<PurpleAIModel>) -> Unit) {
       scope.launch {
           val chatList = psDatabase.purpleAiDao().getAllChats()
           onDbOperation.invoke(chatList)
       }
    }

    fun getPurpleAIChatByPlaylist(connectionId : Long,onDbOperation: (List<PurpleAIModel>) -> Unit) {
        scope.launch {
            val chatList = psDatabase.purpleAiDao().getChatsByConnectionId(connectionId)
            onDbOperation.invoke(chatList)
        }
    }

    fun insertPurpleAIChat(purpleAIModel: PurpleAIModel, onDbOperation: () -> Unit) {
       scope.launch {
           psDatabase.purpleAiDao().insertChat(purpleAIModel)
           launchOnMain {
               onDbOperation.invoke()
           }
       }
    }

    /**
     * This overload has no uid and clears every chat through deleteAllChats. Its callback is
     * invoked directly in the launched coroutine.
     */
    fun deletePurpleAIChat(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.purpleAiDao().deleteAllChats()
            onDbOperation.invoke()
        }
    }

}
