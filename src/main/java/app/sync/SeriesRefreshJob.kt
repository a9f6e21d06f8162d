/*
 * Turns a JSON answer into series rows, replaces the stored series for the logged-in user's
 * connection and records how many arrived. run parses the whole array first, then deletes the old
 * series, maps each item with SeriesMapper, matches its category against categoryList and inserts
 * rows in batches of up to 5000. It then writes a SERIES refresh record and calls onDone on the
 * main thread. On any exception it prints the trace and still calls onDone, so the caller learns
 * that the job ended but not whether it succeeded.
 */
package app.sync

import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject
import utils.JsonHelper
import utils.SeriesMapper

class SeriesRefreshJob(
    private val session: DeviceListCollector,
    private val loginType: PSLoginType,
    private val json: String,
    private val categoryList: ArrayList<CategoryModel>,
    private val onDone: () -> Unit
) {

    suspend fun run() {
        try {
            val connectId = session.login.user.uid
            val seriesList = ArrayList<SeriesModel>()

            // For ONESTREAM the series array sits under "content"; every other login type sends
            // the array as the whole body.
            val seriesDummyArray = if (loginType == PSLoginType.ONESTREAM) {
                ObjectMapper().readValue(
                    JSONObject(json).optJSONArray("content")?.toString() ?: "",
                    Array<SeriesModelDummy>::class.java
                )!!
            } else {
                ObjectMapper().readValue(
                    json.toByteArray(Charsets.UTF_8),
                    Array<SeriesModelDummy>::class.java
                )
            }
            // The stored series go only once the answer has parsed.
            session.database.seriesDao().deleteWithTransaction(connectId)

            seriesDummyArray.forEach { seriesDummy ->
                val seriesModel = SeriesMapper.toSeriesModel(seriesDummy, loginType)
                // ONESTREAM items with a non-empty categories list get an id joined by
                // SeriesMapper; all other items use category_id as text.
                val categoryId = if (loginType == PSLoginType.ONESTREAM &&
                    JsonHelper.toJsonArray(seriesDummy.categories).length() > 0 &&
                    seriesDummy.categories is ArrayList<*>
                ) {
                    SeriesMapper.joinCategories(seriesDummy.categories as ArrayList<*>)
                } else {
                    seriesDummy.category_id.toString()
                }

                // An id that matches no category gets the index categoryList.size and the name
                // "Uncategorized", so with 12 categories it gets index 12, after every known one.
                // An empty id is stored as "0", but the lookup uses the raw id.
                val seriesCategory = categoryList.firstOrNull { it.categoryId == categoryId }
                seriesModel.categoryId = categoryId.ifEmpty { "0" }
                seriesModel.connectionId = connectId
                seriesModel.defaultCategoryIndex = seriesCategory?.categoryIndex ?: categoryList.size
                seriesModel.categoryName = seriesCategory?.categoryName ?: "Uncategorized"

                seriesList += seriesModel

                // Flush to the database in batches to keep memory bounded
                if (seriesList.size >= 5000) {
                    // With 12,000 items this inserts 5000 rows twice inside the loop, and the last
                    // 2000 go in after the loop.
                    session.database.seriesDao().insertSeries(seriesList)
                    seriesList.clear()
                }
            }

            // Inserts whatever is left after the last full batch; the list is empty here when the
            // item count is zero or a multiple of 5000.
            session.database.seriesDao().insertSeries(seriesList)
            seriesList.clear()
            session.database.refreshDataDao().insertInTransaction(
                com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel().apply {
                    this.connectionId = connectId
                    this.streamType = PSStreamType.SERIES
                    // The count is the number of parsed items, and every parsed item is added to
                    // seriesList.
                    this.count = seriesDummyArray.size
                }
            )
            launchOnMain { onDone() }
        } catch (ex: Exception) {
            ex.printStackTrace()
            launchOnMain { onDone() }
        }
    }
}
