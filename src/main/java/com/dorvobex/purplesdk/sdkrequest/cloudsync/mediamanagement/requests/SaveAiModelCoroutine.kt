package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel
import dao.AIModelDaoImpl
import dao.AIModelTransactionCallable
import kotlinx.coroutines.CoroutineScope

/**
 * SaveAiModelCoroutine
 *
 * Persists an AI model definition into the local Room database.
 *
 * How it works:
 * - It runs [[AIModelTransactionCallable]] inside a database transaction via
 *   [[CoroutinesRoom.execute]].
 * - After the transaction completes, it delegates to:
 *   launchOnMain { PlaylistModelResponseCoroutine(...) }
 *
 * Parameters:
 * - [[playlistRequest]]: Owning [[PMediaMCloudPlaylistRequest]]
 * - [[aiModel]]: AI model entity to store
 */
class SaveAiModelCoroutine(private val playlistRequest: PMediaMCloudPlaylistRequest, private val aiModel: PurpleAIModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // The cast to the implementation class exposes its database for the transaction call. Any
        // other DAO implementation throws ClassCastException here.
        val aiModelDao = playlistRequest.psDatabase.aiModelDao() as AIModelDaoImpl
        // true runs the callable inside a transaction. Execution suspends until it completes, so
        // success is reported only after the write; a thrown error skips the report.
        CoroutinesRoom.execute(aiModelDao.database, true, AIModelTransactionCallable(aiModelDao, aiModel))
        launchOnMain(
            PlaylistModelResponseCoroutine(
                playlistRequest =  playlistRequest,
                model = aiModel
            )
        )
    }
}
