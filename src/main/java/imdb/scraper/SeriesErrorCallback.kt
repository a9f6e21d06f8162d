/*
 * Adapts an error callback to onResult, reporting the stored IMDb id with null and ignoring the
 * error text.
 */
package imdb.scraper

class SeriesErrorCallback(
    private val onResult: (String, Int?) -> Unit,
    private val imdbId: String,
) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        onResult(imdbId, null)
    }
}
