/*
 * Replaces the stored live streams for the logged-in user's connection with those read from an
 * input stream, then records the import count. run deletes the old live rows first, passes the
 * stream and three empty lists to StreamImporter.importStreams with category-id updates on, writes
 * a LIVE refresh record with the returned count and calls onComplete on the main thread. There is
 * no catch, so an exception skips onComplete and propagates to the caller.
 */
package app.sync

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdknums.PSStreamType
import importer.StreamImporter

class StreamRefreshJob(
    private val session: DeviceListCollector,
    private val input: java.io.InputStream,
    private val onComplete: () -> Unit
) {

    suspend fun run() {
        val liveStreams = ArrayList<com.dorvobex.purplesdk.sdkmodels.entity_models.StreamModel>()
        val vodStreams = ArrayList<com.dorvobex.purplesdk.sdkmodels.entity_models.StreamModel>()
        val seriesEpisodes = ArrayList<com.dorvobex.purplesdk.sdkmodels.entity_models.EpisodesModel>()

        val uid = session.login.user.uid
        // The old live rows are deleted before the import starts reading the stream.
        session.database.streamDao().deleteLiveTVStreamsWithTransaction(uid)

        val count = StreamImporter.importStreams(
            db = session.database,
            inputStream = input,
            connectId = uid,
            liveStreams = liveStreams,
            vodStreams = vodStreams,
            seriesEpisodes = seriesEpisodes,
            withCatIdUpdate = true
        )

        session.database.refreshDataDao().insertInTransaction(
            com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel().apply {
                this.connectionId = uid
                this.streamType = PSStreamType.LIVE
                // The count is the importer's return value, stored under LIVE even though vod and
                // episode lists are passed in too.
                this.count = count
            }
        )
        launchOnMain { onComplete() }
    }
}
