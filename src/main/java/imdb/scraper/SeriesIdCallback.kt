/*
 * Passes a received Int, which may be null, to onResult together with the stored IMDb id.
 */
package imdb.scraper

class SeriesIdCallback(
    private val onResult: (String, Int?) -> Unit,
    private val imdbId: String,
) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        onResult(imdbId, p1)
    }
}
