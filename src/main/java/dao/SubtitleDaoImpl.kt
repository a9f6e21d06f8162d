/*
 * Reads downloaded subtitle records. Builder-made list queries run through subtitles via
 * SubtitleListCallable, and isSubtitleExist asks whether one exact record is stored.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import java.util.concurrent.Callable

/** Downloaded subtitles; the builder runs its own SQL on [db] through [subtitles]. */
@Dao
abstract class SubtitleDaoImpl(val db: RoomDatabase) {
    @RawQuery
    abstract fun subtitles(query: SupportSQLiteQuery): List<SubtitleModel>

    /**
     * The nullable columns are compared with IS, so a null argument matches only NULL in that
     * column; imdbId = null finds rows with no imdbId. connectionId, localProfileId and contentId
     * use plain =.
     */
    @Query(
        "SELECT EXISTS(SELECT 1 FROM SubtitleModel WHERE connectionId = :connectionId AND profileId IS :profileId " +
            "AND localProfileId = :localProfileId AND contentId = :contentId AND imdbId IS :imdbId AND subtitleId IS :subtitleId " +
            "AND languageName IS :languageName AND subFileName IS :subFileName)"
    )
    abstract fun isSubtitleExist(
        connectionId: Long, profileId: String?, localProfileId: Long, contentId: String, imdbId: String?,
        subtitleId: String?, languageName: String?, subFileName: String?
    ): Boolean
}

class SubtitleListCallable(private val dao: SubtitleDaoImpl, private val query: RoomSQLiteQuery) : Callable<List<SubtitleModel>> {
    /**
     * The query is released whether subtitles returns or throws.
     */
    override fun call() = try { dao.subtitles(query) } finally { query.release() }
}
