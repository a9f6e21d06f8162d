/*
 * Each builder creates a new request, copies its listeners into it and calls start with one fetch;
 * start reads the current connection from the injected AuthDataSource and runs the fetch on that
 * source's coroutine scope. The catalogue and EPG fetches download and parse their whole answer
 * before touching the database, then delete the connection's old rows of that kind, insert the new
 * ones and record the row count through refreshed. Xtream connections are queried through URLs
 * built by playerApi, while M3U playlists go through importPlaylist. An exception thrown anywhere
 * in a fetch ends it and reaches the error listener through start.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import android.util.Base64
import android.util.Xml
import app.network.PsRepository
import app.sync.AuthDataSource
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.StreamModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.builders.PSFetchDataRequestBuilder
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.xmlpull.v1.XmlPullParser
import util.ErrorBodyParser
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Fetches the content of the current connection: the live, VOD and series catalogue into the
 * database (success 3), the programme guide (EPG), the details of a movie or series and the
 * catch-up programmes of a channel. Every result reaches its listener on the main thread; a
 * failure is code 1, no current connection code 6.
 */
class PSFetchDataRequest : KoinComponent {
    /**
     * Catalogue and EPG fetches report through this listener; description and catch-up fetches use
     * their own listeners below.
     */
    internal var hSuccessListener: ((Int) -> Unit)? = null
    internal var hErrorListener: ((PSError) -> Unit)? = null
    internal var hCatchupListener: ((List<Pair<String, ArrayList<CatchupShowModel>>>) -> Unit)? = null
    internal var hDescriptionListener: ((MediaInfoModel?) -> Unit)? = null
    /**
     * Injected through Koin; supplies the current connection, the coroutine scope and the
     * database.
     */
    internal val psAuthData: AuthDataSource by inject()
    private val psApiRepository: PsRepository by lazy(ApiRepositoryProvider(this))

    private fun start(block: suspend (ConnectionInfoModel) -> Unit) {
        val connection = psAuthData.psData.connectionInfo
        // A uid of 0 means no connection is current; the error is then reported at once on the
        // caller's thread and no coroutine is started.
        if (connection.uid == 0L) {
            hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            return
        }
        // Network, JSON, XML, date and database failures all surface here as exceptions; they are
        // posted to the main thread and handed to FetchDataErrorLambda, so a failed fetch reports
        // no success.
        psAuthData.scope.launch {
            try {
                block(connection)
            } catch (e: Exception) {
                launchOnMain { FetchDataErrorLambda(this@PSFetchDataRequest)(e) }
            }
        }
    }

    /**
     * Appends the credentials and the query to the base address from ErrorBodyParser; for username
     * "a b" and query "action=get_series" the tail reads
     * "?username=a+b&password=…&action=get_series".
     */
    private fun playerApi(c: ConnectionInfoModel, query: String) = psApiRepository.fetchText(
        ErrorBodyParser.baseUrlOf(c.domainUrl ?: "") + "?username=" + encode(c.username) + "&password=" + encode(c.password) + "&" + query
    )

    /**
     * Form encoding in UTF-8, with null as empty: "a b&c" becomes "a+b%26c".
     */
    private fun encode(value: String?) = URLEncoder.encode(value ?: "", "UTF-8")

    /**
     * Every element must be an object; a string or number element throws and fails the fetch.
     */
    private fun objects(array: JSONArray) = (0 until array.length()).map { array.getJSONObject(it) }

    /** Categories and items of one stream type, in place of the connection's earlier ones. */
    private suspend fun fetchCatalogue(c: ConnectionInfoModel, type: PSStreamType) {
        // A playlist carries every type at once, so the requested type is ignored and all three
        // catalogues are replaced.
        if (c.type == PSConnectionType.PLAYLIST) return importPlaylist(c)
        // Only these three types have a catalogue; any other, such as EPG, throws and is reported
        // as an error.
        val prefix = when (type) {
            PSStreamType.LIVE -> "live"
            PSStreamType.VOD -> "vod"
            PSStreamType.SERIES -> "series"
            else -> throw IllegalArgumentException("No catalogue of type $type")
        }
        // categoryIndex keeps the server's order, so the third category in the answer gets 2.
        val categories = objects(JSONArray(playerApi(c, "action=get_${prefix}_categories"))).mapIndexed { i, it ->
            CategoryModel(
                connectionId = c.uid, streamType = type, categoryId = it.optString("category_id"),
                categoryName = it.optString("category_name"), categoryIndex = i, parentId = it.optString("parent_id"),
            )
        }
        // Series use action=get_series; live and VOD use get_live_streams or get_vod_streams.
        val items = objects(JSONArray(playerApi(c, if (type == PSStreamType.SERIES) "action=get_series" else "action=get_${prefix}_streams")))
        // A linear search per item; an item whose category_id matches no category gets a null
        // category name.
        fun category(it: JSONObject) = categories.firstOrNull { category -> category.categoryId == it.optString("category_id") }
        val db = psAuthData.database
        // Both downloads have finished by this point, so a failed or unparsable answer leaves the
        // earlier rows of this type in place.
        db.categoryDao().deleteCategories(c.uid, type)
        db.categoryDao().insertCategories(categories)
        when (type) {
            PSStreamType.LIVE -> {
                db.liveChannelRowDao().deleteConnection(c.uid)
                db.liveChannelRowDao().insert(items.map {
                    // tv_archive defaults to "0" when the field is absent; every other missing
                    // text field becomes an empty string.
                    LiveChannelModel(
                        connectionId = c.uid, num = it.optLong("num"), name = it.optString("name"), streamType = "live",
                        streamId = it.optString("stream_id"), streamIcon = it.optString("stream_icon"),
                        epgChannelId = it.optString("epg_channel_id"), added = it.optLong("added"),
                        categoryId = it.optString("category_id"), categoryName = category(it)?.categoryName,
                        customSid = it.optString("custom_sid"), tvArchive = it.optString("tv_archive", "0"),
                        tvArchiveDuration = it.optString("tv_archive_duration"), directSource = it.optString("direct_source"),
                        userAgent = c.userAgent,
                    )
                })
            }

            PSStreamType.VOD -> {
                db.vodDao().deleteConnection(c.uid)
                db.vodDao().insertStreams(items.map {
                    StreamModel(
                        connectionId = c.uid, num = it.optLong("num"), name = it.optString("name"), streamType = "movie",
                        streamId = it.optString("stream_id"), streamIcon = it.optString("stream_icon"), rating = it.optString("rating"),
                        added = it.optLong("added"), categoryId = it.optString("category_id"), categoryName = category(it)?.categoryName,
                        containerExtension = it.optString("container_extension"), directSource = it.optString("direct_source"),
                        genre = it.optString("genre"), userAgent = c.userAgent,
                    )
                })
            }

            else -> {
                db.seriesDao().deleteWithTransaction(c.uid)
                // With 5 categories, a series of unknown category_id gets index 5, one past the
                // last real index of 4.
                db.seriesDao().insertSeries(items.map {
                    SeriesModel(
                        connectionId = c.uid, num = it.optLong("num"), name = it.optString("name"), seriesId = it.optString("series_id"),
                        cover = it.optString("cover"), plot = it.optString("plot"), cast = it.optString("cast"),
                        director = it.optString("director"), genre = it.optString("genre"), releaseDate = it.optString("releaseDate"),
                        rating = it.optString("rating"), youtubeTrailer = it.optString("youtube_trailer"),
                        episodeRunTime = it.optString("episode_run_time"), lastModified = it.optLong("last_modified"),
                        categoryId = it.optString("category_id"),
                        // Series of no known category sort after every category, as "Uncategorized".
                        categoryName = category(it)?.categoryName ?: "Uncategorized",
                        defaultCategoryIndex = category(it)?.categoryIndex ?: categories.size, userAgent = c.userAgent,
                    )
                })
            }
        }
        // The count is of items, not categories: 120 channels in 8 categories record 120.
        refreshed(c, type, items.size)
        launchOnMain { FetchDataSuccessLambda(this@PSFetchDataRequest)() }
    }

    /**
     * Records, for each connection and type, how many rows the latest fetch stored.
     */
    private suspend fun refreshed(c: ConnectionInfoModel, type: PSStreamType, count: Int) {
        psAuthData.database.refreshDataDao().insertInTransaction(RefreshDataModel().apply {
            connectionId = c.uid
            streamType = type
            this.count = count
        })
    }

    /**
     * An M3U playlist: `#EXTINF` entries under /movie/ are movies, under /series/ series episodes
     * (one series row per "Name Sxx Exx" name), the rest live channels; group-title is the category.
     * An entry's address is its stream id, as PurpleSDK's stream urls read a playlist's ids.
     */
    private suspend fun importPlaylist(c: ConnectionInfoModel) {
        // The whole playlist is read and split into lines before anything is parsed; surrounding
        // spaces are trimmed so the "#EXTINF" and url checks see the bare text.
        val lines = psApiRepository.fetchText(c.domainUrl ?: "").lines().map { it.trim() }
        val live = ArrayList<LiveChannelModel>()
        val movies = ArrayList<StreamModel>()
        val series = LinkedHashMap<String, SeriesModel>()
        val categories = LinkedHashMap<Pair<PSStreamType, String>, CategoryModel>()
        // The quoted value of the first name="…" in the line, or an empty string: for
        // tvg-logo="a.png" group-title="News" it gives "News" for group-title.
        fun attr(line: String, name: String) = Regex("$name=\"([^\"]*)\"").find(line)?.groupValues?.get(1) ?: ""
        for ((i, line) in lines.withIndex()) {
            // Only #EXTINF lines start an entry, and the entry's url is the next line.
            if (!line.startsWith("#EXTINF")) continue
            // An entry whose next line is missing or starts with # is skipped, so it creates no
            // row and no category.
            val url = lines.getOrNull(i + 1)?.takeIf { !it.startsWith("#") } ?: continue
            // The display name is the text after the last comma: "#EXTINF:-1
            // group-title="News",World Today" gives "World Today".
            val name = line.substringAfterLast(',').trim()
            val group = attr(line, "group-title")
            val logo = attr(line, "tvg-logo")
            // The type comes only from the url path, not from the group-title or the name.
            val type = when {
                url.contains("/movie/") -> PSStreamType.VOD
                url.contains("/series/") -> PSStreamType.SERIES
                else -> PSStreamType.LIVE
            }
            // Categories are keyed by type and group, so a group named "News" under both live and
            // VOD gives two categories; categoryIndex counts across all types together, and
            // entries with no group-title all share one category with an empty name.
            categories.getOrPut(type to group) {
                CategoryModel(connectionId = c.uid, streamType = type, categoryId = group, categoryName = group, categoryIndex = categories.size)
            }
            when (type) {
                // num counts movies from 1 in playlist order; containerExtension is the text after
                // the url's last dot, or empty when the url has no dot.
                PSStreamType.VOD -> movies += StreamModel(
                    connectionId = c.uid, num = movies.size + 1L, name = name, streamType = "movie", streamId = url, streamIcon = logo,
                    categoryId = group, categoryName = group, containerExtension = url.substringAfterLast('.', ""), directSource = url,
                    userAgent = c.userAgent,
                )

                // Only names ending in a season and episode code, such as "Show S01 E02" or "Show
                // S01E02", count, and both give the series "Show". Other names under /series/ are
                // dropped, and episodes add no rows of their own, so the first episode of a series
                // decides its cover and category.
                PSStreamType.SERIES -> Regex("^(.*?) S\\d+ ?E\\d+$").find(name)?.groupValues?.get(1)?.let { seriesName ->
                    series.getOrPut(seriesName) {
                        SeriesModel(
                            connectionId = c.uid, num = series.size + 1L, name = seriesName, seriesId = seriesName, cover = logo,
                            categoryId = group, categoryName = group, userAgent = c.userAgent,
                        )
                    }
                }

                else -> live += LiveChannelModel(
                    connectionId = c.uid, num = live.size + 1L, name = name, streamType = "live", streamId = url, streamIcon = logo,
                    epgChannelId = attr(line, "tvg-id"), categoryId = group, categoryName = group, directSource = url,
                    userAgent = c.userAgent,
                )
            }
        }
        // Everything is parsed before the first delete, so a failed download or parse keeps the
        // earlier catalogue.
        val db = psAuthData.database
        // All three types are cleared even when the playlist holds none of one type, which then
        // ends up with no categories.
        for (type in listOf(PSStreamType.LIVE, PSStreamType.VOD, PSStreamType.SERIES)) {
            db.categoryDao().deleteCategories(c.uid, type)
        }
        db.categoryDao().insertCategories(categories.values.toList())
        db.liveChannelRowDao().deleteConnection(c.uid)
        db.liveChannelRowDao().insert(live)
        db.vodDao().deleteConnection(c.uid)
        db.vodDao().insertStreams(movies)
        db.seriesDao().deleteWithTransaction(c.uid)
        db.seriesDao().insertSeries(series.values.toList())
        refreshed(c, PSStreamType.LIVE, live.size)
        refreshed(c, PSStreamType.VOD, movies.size)
        // The series count is of series names, not episodes: 40 episodes of 2 series record 2.
        refreshed(c, PSStreamType.SERIES, series.size)
        launchOnMain { FetchDataSuccessLambda(this@PSFetchDataRequest)() }
    }

    /** The XMLTV guide of the connection (its EPG URL, else the provider's xmltv.php) replaces the earlier one. */
    private suspend fun fetchEpg(c: ConnectionInfoModel) {
        // The connection's own EPG URL wins when it is not empty; a playlist without one throws
        // and reports an error, and an Xtream connection falls back to xmltv.php on its server.
        val url = c.epgUrl?.takeIf { it.isNotEmpty() }
            ?: if (c.type == PSConnectionType.PLAYLIST) throw IllegalStateException("The playlist names no programme guide")
            else ErrorBodyParser.serverOf(c.domainUrl ?: "") + "xmltv.php?username=" + encode(c.username) + "&password=" + encode(c.password)
        val parser = Xml.newPullParser()
        parser.setInput(psApiRepository.fetchText(url).reader())
        // XMLTV times carry a zone offset after the seconds; a start or stop that this pattern
        // cannot parse throws and ends the whole fetch.
        val time = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
        val rows = ArrayList<EPGModelDescription>()
        // Holds the programme opened last; title and desc tags fill it in, and a title or desc
        // before any programme is ignored because row is still null.
        var row: EPGModelDescription? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "programme" -> row = EPGModelDescription().apply {
                    connectionId = c.uid
                    channelId = parser.getAttributeValue(null, "channel")
                    // Stored as milliseconds since the epoch, with the offset from the text
                    // applied.
                    startTime = time.parse(parser.getAttributeValue(null, "start"))!!.time
                    endTime = time.parse(parser.getAttributeValue(null, "stop"))!!.time
                    rows += this
                }

                "title" -> row?.programmeTitle = parser.nextText()
                "desc" -> row?.programmeDesc = parser.nextText()
            }
        }
        // The old guide is deleted only after the whole document has been parsed.
        psAuthData.database.epgDao().deleteConnection(c.uid)
        psAuthData.database.epgDao().insert(rows)
        refreshed(c, PSStreamType.EPG, rows.size)
        launchOnMain { FetchDataSuccessLambda(this@PSFetchDataRequest)() }
    }

    /** Details of a movie (get_vod_info) or a series with its seasons and episodes (get_series_info). */
    private suspend fun fetchDescription(c: ConnectionInfoModel, id: String, type: PSStreamType) {
        // For a playlist no request is made and the listener receives null.
        val model = if (c.type == PSConnectionType.PLAYLIST) null else {
            val json = JSONObject(
                playerApi(c, if (type == PSStreamType.VOD) "action=get_vod_info&vod_id=${encode(id)}" else "action=get_series_info&series_id=${encode(id)}")
            )
            // Without an info object, every text field below falls back to an empty string.
            val info = json.optJSONObject("info") ?: JSONObject()
            MediaInfoModel().apply {
                name = info.optString("name")
                // o_name is preferred, with name as the fallback; release date and duration below
                // follow the same pattern with their alternate keys.
                title = info.optString("o_name", info.optString("name"))
                plot = info.optString("plot")
                casts = info.optString("cast")
                director = info.optString("director")
                genre = info.optString("genre")
                rating = info.optString("rating")
                release_date = info.optString("releasedate", info.optString("releaseDate"))
                duration = info.optString("duration", info.optString("episode_run_time"))
                // backdrop_path may be an array, whose first entry is used, or a plain string.
                backdrop_path = info.optJSONArray("backdrop_path")?.optString(0) ?: info.optString("backdrop_path")
                youtube_trailer = info.optString("youtube_trailer")
                container_extension = json.optJSONObject("movie_data")?.optString("container_extension")
                if (type == PSStreamType.SERIES) seriesInfoModel = MediaInfoModel.SeriesInfoModel().apply {
                    // Seasons are mapped by Gson straight from their JSON.
                    seasonList = ArrayList(objects(json.optJSONArray("seasons") ?: JSONArray()).map { Gson().fromJson(it.toString(), Seasons::class.java) })
                    val episodes = json.optJSONObject("episodes") ?: JSONObject()
                    // episodes maps a season key to an array; every array is flattened into one
                    // list, and each episode takes its key as its season.
                    episodesList = ArrayList(episodes.keys().asSequence().flatMap { season ->
                        objects(episodes.getJSONArray(season)).map {
                            Episodes(
                                id = it.optString("id"), title = it.optString("title"), episodeNameTitle = it.optString("title"), season = season,
                                container_extension = it.optString("container_extension"),
                                movie_image = it.optJSONObject("info")?.optString("movie_image"),
                            )
                        }
                    }.toList())
                }
            }
        }
        // Called even when model is null, so the listener must accept null.
        launchOnMain { hDescriptionListener?.invoke(model) }
    }

    /** The programmes of a channel that are in its archive, grouped by day ("yyyy-MM-dd"), oldest first. */
    private suspend fun fetchCatchup(c: ConnectionInfoModel, streamId: String) {
        // A reply without epg_listings gives an empty list, which is delivered as no days rather
        // than as an error.
        val listings = objects(JSONObject(playerApi(c, "action=get_simple_data_table&stream_id=${encode(streamId)}")).optJSONArray("epg_listings") ?: JSONArray())
        // Titles arrive Base64-encoded and are decoded with the platform's default charset.
        fun text(value: String) = String(Base64.decode(value, Base64.DEFAULT))
        // Days are cut in UTC, so the grouping does not depend on the device's time zone.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Only programmes whose has_archive equals 1 are kept.
        val shows = listings.filter { it.optInt("has_archive") == 1 }.map {
            CatchupShowModel(
                id = it.optString("id"), programTitle = text(it.optString("title")),
                start_timestamp = it.optLong("start_timestamp"), stop_timestamp = it.optLong("stop_timestamp"), stream_id = streamId,
            )
        }.sortedBy { it.start_timestamp }
        // Timestamps are in seconds and are multiplied by 1000 for the formatter; groupBy keeps
        // first-seen order, so after the sort the days run oldest first. Two shows 3600 seconds
        // apart on the same UTC day share one group.
        val grouped = shows.groupBy { day.format(it.start_timestamp * 1000) }.map { (date, list) -> date to ArrayList(list) }
        launchOnMain { hCatchupListener?.invoke(grouped) }
    }

    /** Live, VOD or series catalogue of the current connection (an M3U playlist brings all three). */
    class FetchDataBuilder(private val streamType: PSStreamType) : PSFetchDataRequestBuilder {
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        override fun onResponse(listener: (Int) -> Unit) = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit) = apply { hErrorListener = listener }

        /**
         * Returns the request; the listeners are copied before start because start can report code
         * 6 at once.
         */
        fun execute() = PSFetchDataRequest().apply {
            hSuccessListener = this@FetchDataBuilder.hSuccessListener
            hErrorListener = this@FetchDataBuilder.hErrorListener
            start { fetchCatalogue(it, streamType) }
        }
    }

    /**
     * Runs fetchEpg; the success listener gets whatever FetchDataSuccessLambda passes once the
     * guide is stored.
     */
    class FetchEpgBuilder : PSFetchDataRequestBuilder {
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        override fun onResponse(listener: (Int) -> Unit) = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit) = apply { hErrorListener = listener }

        fun execute() = PSFetchDataRequest().apply {
            hSuccessListener = this@FetchEpgBuilder.hSuccessListener
            hErrorListener = this@FetchEpgBuilder.hErrorListener
            start { fetchEpg(it) }
        }
    }

    class DescriptionBuilder(private val id: String, private val streamType: PSStreamType) : PSFetchDataRequestBuilder {
        private var hDescriptionListener: ((MediaInfoModel?) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        /**
         * The Int listener is not used here; results arrive through onDescriptionResponse.
         */
        override fun onResponse(listener: (Int) -> Unit) = this
        override fun onError(listener: (PSError) -> Unit) = apply { hErrorListener = listener }
        fun onDescriptionResponse(listener: (MediaInfoModel?) -> Unit) = apply { hDescriptionListener = listener }

        fun execute() = PSFetchDataRequest().apply {
            hDescriptionListener = this@DescriptionBuilder.hDescriptionListener
            hErrorListener = this@DescriptionBuilder.hErrorListener
            start { fetchDescription(it, id, streamType) }
        }
    }

    class CatchupBuilder(private val streamId: String) : PSFetchDataRequestBuilder {
        private var hCatchupListener: ((List<Pair<String, ArrayList<CatchupShowModel>>>) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        /**
         * Ignored as in DescriptionBuilder; results arrive through onCatchupResponse.
         */
        override fun onResponse(listener: (Int) -> Unit) = this
        override fun onError(listener: (PSError) -> Unit) = apply { hErrorListener = listener }
        fun onCatchupResponse(listener: (List<Pair<String, ArrayList<CatchupShowModel>>>) -> Unit) = apply { hCatchupListener = listener }

        fun execute() = PSFetchDataRequest().apply {
            hCatchupListener = this@CatchupBuilder.hCatchupListener
            hErrorListener = this@CatchupBuilder.hErrorListener
            start { fetchCatchup(it, streamId) }
        }
    }
}
