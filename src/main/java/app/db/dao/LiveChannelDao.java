/*
 * Reads live-channel rows for one connection and one local profile from a Room database, and
 * replaces the stored channel set. Each row carries per-profile favourite, lock, hidden and
 * archive flags. Every read method fills a RoomSQLiteQuery by 1-based placeholder index, in the
 * exact order the placeholders appear in the SQL text. It then creates a fresh CancellationSignal
 * and hands the query, with a small callable object that receives this DAO, to
 * CoroutinesRoom.execute, so the result arrives through the Kotlin Continuation. The list queries
 * share one shape: LiveChannelModel left-joined to UserDataManageModel on connection, stream id
 * and profile, plus two EXISTS subqueries that raise lock or hidden for a whole category, then
 * method-specific filters and ordering. replaceChannels wraps replaceAllInternal in
 * withTransaction, so the write step it picks runs inside one transaction.
 */
package app.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import dbutil.CancellationSignalFactory;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

/**
 * Every public method returns Object and takes a Continuation as its last argument, which is the
 * Kotlin suspend-function calling convention: the value is either the finished result or the
 * coroutine suspension marker, and callers must pass that marker back up unchanged.
 */
public final class LiveChannelDao implements LiveChannelQuery {
    /**
     * The one database handle that every CoroutinesRoom.execute call and the withTransaction call
     * in replaceChannels run against.
     */
    public final RoomDatabase database;
    public final LiveChannelInsertStatement insertStatement;
    public final LiveChannelUpsertStatement upsertStatement;
    public final LiveChannelDeleteStatement deleteStatement;

    /**
     * The parameter is a PSDatabase but is stored in a RoomDatabase field, so PSDatabase has to be
     * a RoomDatabase subtype for this to compile; the three statement helpers are built once here
     * against that same instance.
     */
    public LiveChannelDao(PSDatabase database) {
        this.database = database;
        insertStatement = new LiveChannelInsertStatement(database);
        upsertStatement = new LiveChannelUpsertStatement(database);
        deleteStatement = new LiveChannelDeleteStatement(database);
    }

    /**
     * Returns the most recently added channels for a connection, up to limit rows, newest first,
     * skipping channels with no usable EPG id and channels whose names match the excluded
     * substrings.
     */
    public final Object getLatestChannels(int limit, long connectionId, long localProfileId, boolean hideHidden,
            Continuation continuation) {
        // The lock column is 1 when any UserDataManageModel row for this profile and connection
        // has lock = 1 on the channel's non-empty category id; otherwise it falls back to the
        // channel's own u.lock, or 0 when no row joined. Example: channel in category 7, a profile
        // row with categoryId 7 and lock 1 gives lock 1 even though the channel's own lock is 0.
        // hidden is built the same way from hide. The ten placeholders must match the count passed
        // to acquire.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND l.name NOT LIKE '%xxx%' AND l.name NOT LIKE '%xx%' AND l.name NOT LIKE '%adult%' AND l.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY l.added DESC LIMIT ?",
                10);
        // Bind order follows the SQL text: slots 1 to 3 feed the lock subquery (profile,
        // connection, connection), 4 to 6 the hidden subquery, 7 the join's profile, 8 the outer
        // connection filter. Swapping two of these would silently join or filter on the wrong id
        // rather than fail.
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        // The flag is bound as 1 or 0 so the SQL CASE WHEN (?) can test it. With 1 only rows whose
        // own u.hide is 0 or that have no joined user row are kept; with 0, hide values 0, 1 and
        // NULL all pass. The filter reads only the channel's own u.hide; the category-wide hide
        // feeds only the hidden output column.
        query.bindLong(9, (long) (hideHidden ? 1 : 0));
        // SQLite treats a negative LIMIT as no limit, so passing -1 returns every matching row; 0
        // returns none.
        query.bindLong(10, limit);
        // A new signal is made for each call, so cancelling one coroutine's read never touches
        // another read that is still running.
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        // The false argument runs the read outside a transaction. The callable receives both this
        // DAO and the bound query, and it is what turns the cursor into the returned value.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new LatestChannelsQuery(this, query),
                continuation);
    }

    /**
     * Returns one page of a connection's channels filtered by a name pattern. Optionally it keeps
     * only archive-capable channels, and it orders the rows by a caller-chosen sort key.
     */
    public final Object getArchiveChannelsPaged(long connectionId, long localProfileId, String name, int limit,
            int offset, boolean hideHidden, String sortOrder, boolean archiveChecked, Continuation continuation) {
        // The tvArchive CASE keeps only rows whose tvArchive text is '1' when the archive flag is
        // 1, and rows with '1' or '0' otherwise; other tvArchive values, including NULL, never
        // pass. Each ORDER BY term yields a value only when its sort name matches, so the other
        // terms are NULL for every row and do not change the order. With 17 placeholders, slot 9
        // is the name, 10 the archive flag, 11 the hide flag, 12 to 15 the sort name and 16 to 17
        // the limit and offset.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT l.*, \n               COALESCE(u.favourite, 0) AS favourite, \n               CASE \n                   WHEN EXISTS (\n                       SELECT 1 \n                       FROM UserDataManageModel AS um \n                       WHERE um.categoryId = l.categoryId \n                         AND um.localProfileId = ?\n                         AND um.connectionId = ?\n                         AND l.connectionId = ?\n                         AND um.categoryId IS NOT NULL \n                         AND um.categoryId <> ''\n                         AND um.lock = 1\n                   ) THEN 1\n                   ELSE COALESCE(u.lock, 0) \n               END AS lock, \n                CASE \n                   WHEN EXISTS (\n                       SELECT 1 \n                       FROM UserDataManageModel AS um \n                       WHERE um.categoryId = l.categoryId \n                         AND um.localProfileId = ?\n                         AND um.connectionId = ?\n                         AND l.connectionId = ?\n                         AND um.categoryId IS NOT NULL \n                         AND um.categoryId <> ''\n                         AND um.hide = 1\n                   ) THEN 1\n                   ELSE COALESCE(u.hide, 0) \n               END AS hidden, \n               COALESCE(u.archive, 0) AS archive \n        FROM LiveChannelModel AS l \n        LEFT JOIN UserDataManageModel AS u \n        ON l.connectionId = u.connectionId \n           AND l.streamId = u.contentId \n           AND u.localProfileId = ? \n        WHERE l.connectionId = ? \n          AND l.name LIKE ? \n          AND (\n              CASE \n                  WHEN (?) THEN l.tvArchive = '1' \n                  ELSE l.tvArchive = '1' OR l.tvArchive = '0' \n              END\n          ) \n          AND (\n              CASE \n                  WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) \n                  ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL \n              END\n          ) \n        ORDER BY \n        CASE WHEN (? == 'DEFAULT') THEN l.num END, \n        CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, \n        CASE WHEN (? == 'AtoZ') THEN l.name END ASC, \n        CASE WHEN (? == 'ZtoA') THEN l.name END DESC \n        LIMIT ? OFFSET ?\n        ",
                17);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        // The name is used directly as a LIKE pattern, so the caller supplies any % wildcards, for
        // example %news%. SQLite LIKE ignores ASCII case. A null name binds NULL, and l.name LIKE
        // NULL is never true, so no rows come back.
        if (name == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, name);
        }
        // Archive flag goes into slot 10, before the hide flag in slot 11, because the tvArchive
        // CASE comes first in the WHERE clause.
        query.bindLong(10, (long) (archiveChecked ? 1 : 0));
        query.bindLong(11, (long) (hideHidden ? 1 : 0));
        // The same sort name is bound four times because each ORDER BY term has its own
        // placeholder. Example: RECENTLY_ADDED makes only the second term non-null, so rows sort
        // by added, newest first. A null sort name leaves every term NULL, and the row order is
        // then unspecified.
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        // Limit and offset fill the last two slots; page 3 with 20 rows per page is limit 20,
        // offset 40.
        query.bindLong(16, limit);
        query.bindLong(17, offset);
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new ArchiveChannelsPagedQuery(this, query),
                continuation);
    }

    /**
     * Same page query as getArchiveChannelsPaged, further restricted to one category id, so it
     * needs 18 placeholders instead of 17.
     */
    public final Object getCategoryArchiveChannelsPaged(long connectionId, long localProfileId, String name,
            String categoryId, int limit, int offset, boolean hideHidden, String sortOrder, boolean archiveChecked,
            Continuation continuation) {
        // The extra l.categoryId = ? sits right after the name pattern, which pushes the archive
        // flag to slot 11, the hide flag to 12, the sort names to 13 to 16 and limit and offset to
        // 17 and 18.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC LIMIT ? OFFSET ?",
                18);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (name == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, name);
        }
        // A null category id binds NULL, and l.categoryId = NULL is never true, so the page comes
        // back empty rather than unfiltered.
        if (categoryId == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, categoryId);
        }
        query.bindLong(11, (long) (archiveChecked ? 1 : 0));
        query.bindLong(12, (long) (hideHidden ? 1 : 0));
        // Four copies of the sort name, one per ORDER BY term, in slots 13 to 16; a name matching
        // none of DEFAULT, RECENTLY_ADDED, AtoZ or ZtoA leaves the order unspecified.
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        // Example: the second page of 50 binds limit 50 and offset 50.
        query.bindLong(17, limit);
        query.bindLong(18, offset);
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal,
                new CategoryArchiveChannelsPagedQuery(this, query), continuation);
    }

    /**
     * Returns every channel in one category whose name matches the pattern and that has a usable
     * EPG id, with no limit, using the six-way sort.
     */
    public final Object getCategoryChannelsByName(long connectionId, long localProfileId, String name,
            String categoryId, String sortOrder, boolean hideHidden, Continuation continuation) {
        // Rows whose epgChannelId is NULL, empty or the literal text null are dropped; a NULL
        // fails the != tests too. Besides the usual four sort names, NEWEST_TO_OLDEST orders by
        // l.num descending and OLDEST_TO_NEWEST by l.num ascending, which makes six sort
        // placeholders and 17 in all.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN l.num END DESC, CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                17);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (name == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, name);
        }
        if (categoryId == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, categoryId);
        }
        // Only the hide flag sits between the category id and the sort names here; this query has
        // no archive filter.
        query.bindLong(11, (long) (hideHidden ? 1 : 0));
        // Slots 12 to 17 all take the same sort name, one per ORDER BY term; a different count
        // here than in the SQL would break the binding.
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(17);
        } else {
            query.bindString(17, sortOrder);
        }
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new CategoryChannelsByNameQuery(this, query),
                continuation);
    }

    /**
     * Returns the profile's favourite channels for a connection whose names match the pattern and
     * that have a usable EPG id, sorted by one of four keys.
     */
    public final Object getFavouriteChannels(long connectionId, long localProfileId, String name, String sortOrder,
            boolean hideHidden, Continuation continuation) {
        // The WHERE test u.favourite = '1' needs a joined user row, so channels with no
        // UserDataManageModel entry for this profile drop out even though the join is a LEFT JOIN.
        // Slot 9 is the name, 10 the hide flag and 11 to 14 the sort name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND u.favourite = '1' AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                14);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (name == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, name);
        }
        // Hide flag in slot 10; a true value also drops favourites the profile has hidden
        // individually.
        query.bindLong(10, (long) (hideHidden ? 1 : 0));
        if (sortOrder == null) {
            query.bindNull(11);
        } else {
            query.bindString(11, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new FavouriteChannelsQuery(this, query),
                continuation);
    }

    /**
     * Counts the channels of one category that match the name pattern, archive flag and hide flag;
     * the count feeds the callable, which returns it.
     */
    public final Object countCategoryChannels(long connectionId, long localProfileId, String name, String categoryId,
            boolean hideHidden, boolean archiveChecked, Continuation continuation) {
        // Unlike the list queries, this one has no EXISTS subqueries and adds u.connectionId = ?
        // to the join condition, so only seven placeholders are needed. Its WHERE filters match
        // those of the category list queries with the archive filter, so counts line up with their
        // rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                7);
        // The first two slots follow the join condition's order, profile then connection; slot 3
        // is the outer connection filter.
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        if (name == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, name);
        }
        if (categoryId == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, categoryId);
        }
        // The archive flag comes before the hide flag, matching the order of the two CASE filters
        // in the SQL.
        query.bindLong(6, (long) (archiveChecked ? 1 : 0));
        query.bindLong(7, (long) (hideHidden ? 1 : 0));
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new CategoryChannelsCountQuery(this, query),
                continuation);
    }

    /**
     * Returns all channels of one category that match the name, archive and hide filters, sorted
     * by one of four keys and without limit or offset, so it binds 16 placeholders.
     */
    public final Object getCategoryArchiveChannels(long connectionId, long localProfileId, String name,
            String categoryId, boolean hideHidden, String sortOrder, boolean archiveChecked,
            Continuation continuation) {
        // Same SQL as getCategoryArchiveChannelsPaged with the LIMIT and OFFSET clause removed, so
        // every matching row is loaded at once.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                16);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (name == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, name);
        }
        if (categoryId == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, categoryId);
        }
        // Slot 11 is the archive flag and 12 the hide flag; sort names follow in 13 to 16.
        query.bindLong(11, (long) (archiveChecked ? 1 : 0));
        query.bindLong(12, (long) (hideHidden ? 1 : 0));
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal,
                new CategoryArchiveChannelsQuery(this, query), continuation);
    }

    /**
     * Returns a connection's channels matching the name, archive and hide filters, sorted by one
     * of four keys, capped at limit rows with no offset.
     */
    public final Object getArchiveChannels(long connectionId, long localProfileId, String name, boolean hideHidden,
            String sortOrder, boolean archiveChecked, int limit, Continuation continuation) {
        // The single LIMIT placeholder is the sixteenth and last, after the four sort-name slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC LIMIT ?",
                16);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (name == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, name);
        }
        // Archive flag in slot 10, hide flag in slot 11, then sort names in 12 to 15.
        query.bindLong(10, (long) (archiveChecked ? 1 : 0));
        query.bindLong(11, (long) (hideHidden ? 1 : 0));
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        // A negative limit lifts the cap in SQLite; 0 returns an empty list.
        query.bindLong(16, limit);
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new ArchiveChannelsQuery(this, query),
                continuation);
    }

    /**
     * Looks up a channel by its stream id within one connection, with the same flag columns as the
     * list queries.
     */
    public final Object getLiveChannelById(long connectionId, long localProfileId, String streamId,
            boolean hideHidden, Continuation continuation) {
        // The hide filter still applies, so with hideHidden true a channel the profile hid
        // individually produces no row at all. The ten slots are the usual eight ids, then the
        // stream id and the hide flag.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.streamId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                10);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        // A null stream id binds NULL, and l.streamId = NULL matches nothing.
        if (streamId == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, streamId);
        }
        query.bindLong(10, (long) (hideHidden ? 1 : 0));
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new LiveChannelByIdQuery(this, query),
                continuation);
    }

    /**
     * Counts a connection's channels that match the name, archive and hide filters, without a
     * category restriction.
     */
    public final Object countArchiveChannels(long connectionId, long localProfileId, String name, boolean hideHidden,
            boolean archiveChecked, Continuation continuation) {
        // In this join condition u.connectionId = ? comes before u.localProfileId = ?, the
        // opposite of the other count queries.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND u.connectionId = ? AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                6);
        // Slot 1 is the connection and slot 2 the profile, following the join condition text
        // above; copying the bind order from countCategoryChannels would swap the two ids.
        query.bindLong(1, connectionId);
        query.bindLong(2, localProfileId);
        query.bindLong(3, connectionId);
        if (name == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, name);
        }
        query.bindLong(5, (long) (archiveChecked ? 1 : 0));
        query.bindLong(6, (long) (hideHidden ? 1 : 0));
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new ArchiveChannelsCountQuery(this, query),
                continuation);
    }

    /**
     * Returns the most recently added channels for a connection, up to limit, that pass the
     * archive and hide filters and the excluded name substrings; unlike getLatestChannels, it does
     * not require an EPG id.
     */
    public final Object getLatestArchiveChannels(long connectionId, long localProfileId, boolean archiveChecked,
            boolean hideHidden, int limit, Continuation continuation) {
        // Each NOT LIKE is case-insensitive for ASCII in SQLite, and the %xx% test already covers
        // every name the %xxx% test would reject. There is no name-pattern placeholder, so the
        // archive flag moves up to slot 9.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name NOT LIKE '%xxx%' AND l.name NOT LIKE '%xx%' AND l.name NOT LIKE '%adult%' AND l.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY l.added DESC LIMIT ?",
                11);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        // Archive flag in slot 9, hide flag in slot 10, limit in slot 11.
        query.bindLong(9, (long) (archiveChecked ? 1 : 0));
        query.bindLong(10, (long) (hideHidden ? 1 : 0));
        query.bindLong(11, limit);
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new LatestArchiveChannelsQuery(this, query),
                continuation);
    }

    // Runs replaceAllInternal inside a database transaction
    public final Object replaceChannels(List channels, Continuation continuation) {
        // A local copy of this is what the lambda captures. The lambda receives the transaction's
        // own continuation and passes it to replaceAllInternal, so that step runs inside the
        // transaction.
        LiveChannelDao dao = this;
        // withTransaction suspends until the block finishes; the block's return value, Unit or the
        // suspension marker, becomes the result handed back through continuation.
        return RoomDatabaseKt.withTransaction(database,
                transactionContinuation -> dao.replaceAllInternal(channels, transactionContinuation), continuation);
    }

    /**
     * Returns every channel of one category that matches the name pattern and hide flag, sorted by
     * one of four keys. It takes no limit or offset, so the whole category is loaded.
     */
    public final Object getCategoryChannelsPaged(long connectionId, long localProfileId, String name,
            String categoryId, String sortOrder, boolean hideHidden, Continuation continuation) {
        // Unlike getCategoryEpgChannels, this SQL has no epgChannelId test, so channels without an
        // EPG id are included. With 15 placeholders, slot 10 is the category id, 11 the hide flag
        // and 12 to 15 the sort name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                15);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (name == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, name);
        }
        if (categoryId == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, categoryId);
        }
        // Hide flag in slot 11, directly after the category id, because this query has no archive
        // filter.
        query.bindLong(11, (long) (hideHidden ? 1 : 0));
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new CategoryChannelsPagedQuery(this, query),
                continuation);
    }

    /**
     * Returns the profile's favourite channels that match the name pattern and have a usable EPG
     * id, using the six-way sort that adds NEWEST_TO_OLDEST and OLDEST_TO_NEWEST on l.num.
     */
    public final Object getFavouriteChannelsSorted(long connectionId, long localProfileId, String name,
            String sortOrder, boolean hideHidden, Continuation continuation) {
        // Same filters as getFavouriteChannels; the two extra ORDER BY terms raise the placeholder
        // count to 16, with the sort name repeated in slots 11 to 16.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND u.favourite = '1' AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN l.num END DESC, CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                16);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (name == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, name);
        }
        // Only the hide flag sits between the name and the sort names; this query has no archive
        // filter.
        query.bindLong(10, (long) (hideHidden ? 1 : 0));
        // Example: OLDEST_TO_NEWEST makes only the third term non-null, so favourites come back in
        // ascending l.num order.
        if (sortOrder == null) {
            query.bindNull(11);
        } else {
            query.bindString(11, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal,
                new FavouriteChannelsSortedQuery(this, query), continuation);
    }

    /**
     * Returns the profile's favourite channels matching the name pattern and the archive and hide
     * filters, with the six-way sort and no EPG-id requirement.
     */
    public final Object getFavouriteArchiveChannels(long connectionId, long localProfileId, String name,
            String sortOrder, boolean hideHidden, boolean archiveChecked, Continuation continuation) {
        // u.favourite = '1' comes before the name test in the WHERE clause but compares against a
        // literal, so the name is still the ninth placeholder. The archive flag follows in slot
        // 10, the hide flag in 11, and the six sort names in 12 to 17.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND u.favourite = '1' AND l.name LIKE ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN l.num END DESC, CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                17);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (name == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, name);
        }
        // Archive flag before hide flag, in the order the two CASE filters appear.
        query.bindLong(10, (long) (archiveChecked ? 1 : 0));
        query.bindLong(11, (long) (hideHidden ? 1 : 0));
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(17);
        } else {
            query.bindString(17, sortOrder);
        }
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal,
                new FavouriteArchiveChannelsQuery(this, query), continuation);
    }

    /**
     * Counts favourite channels that match the name, archive and hide filters, without a category
     * restriction.
     */
    public final Object countFavouriteArchiveChannels(long connectionId, long localProfileId, String name,
            boolean hideHidden, boolean archiveChecked, Continuation continuation) {
        // Like the other counts it skips the EXISTS subqueries. The join needs both profile and
        // connection, and u.favourite = '1' again drops channels that have no joined user row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND u.favourite = '1' AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                6);
        // Slot 1 is the profile and slot 2 the connection, following this join condition; this is
        // the opposite order from countArchiveChannels.
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        if (name == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, name);
        }
        query.bindLong(5, (long) (archiveChecked ? 1 : 0));
        query.bindLong(6, (long) (hideHidden ? 1 : 0));
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        return CoroutinesRoom.execute(database, false, cancellationSignal,
                new FavouriteArchiveChannelsCountQuery(this, query), continuation);
    }

    /**
     * Runs one write step with the in-transaction flag set, choosing ReplaceChannelsQuery for a
     * non-empty list and ReplaceAllQuery, which gets no list, for a null or empty one.
     * replaceChannels calls it inside withTransaction.
     */
    public final Object replaceAllInternal(List channels, Continuation continuation) {
        Object result;
        // A null list is treated the same as an empty one, so neither case reaches
        // ReplaceChannelsQuery.
        if (channels != null && !channels.isEmpty()) {
            result = CoroutinesRoom.execute(database, true, new ReplaceChannelsQuery(this, channels), continuation);
            // Pass a suspension marker through, otherwise complete with the unit value
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            // The empty-list branch applies the same rule: the suspension marker goes back
            // unchanged, and any finished value is replaced by Unit.
            result = CoroutinesRoom.execute(database, true, new ReplaceAllQuery(this), continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        }
        // The caller therefore only ever sees Unit or the suspension marker, never the callable's
        // own return value.
        return result;
    }

    /**
     * Returns the channels of one category that match the name pattern, have a usable EPG id and
     * pass the hide filter, sorted by one of four keys.
     */
    public final Object getCategoryEpgChannels(long connectionId, long localProfileId, String name, String categoryId,
            String sortOrder, boolean hideHidden, Continuation continuation) {
        // The filters are the same as in getCategoryChannelsByName, but only the four sort names
        // DEFAULT, RECENTLY_ADDED, AtoZ and ZtoA have terms here. A NEWEST_TO_OLDEST or
        // OLDEST_TO_NEWEST value therefore leaves every term NULL and the order unspecified. Slot
        // 10 is the category id, 11 the hide flag and 12 to 15 the sort name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT l.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                15);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (name == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, name);
        }
        if (categoryId == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, categoryId);
        }
        // Hide flag in slot 11, right after the category id, because this query has no archive
        // filter.
        query.bindLong(11, (long) (hideHidden ? 1 : 0));
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        CancellationSignal cancellationSignal = CancellationSignalFactory.create();
        // Runs outside a transaction with its own cancellation signal, like every other read in
        // this class.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new CategoryEpgChannelsQuery(this, query),
                continuation);
    }
}
