package extensions

/** Paged lists load 300 rows a page; these give the first row of a page (pages count from 1). */
object PageUtils {
    const val PAGE_SIZE = 300

    fun pageOffset(page: Int): Int = (page - 1) * PAGE_SIZE

    fun offsetFor(page: Int): Int = pageOffset(page)
}

fun toOffset(page: Int): Int = PageUtils.pageOffset(page)
