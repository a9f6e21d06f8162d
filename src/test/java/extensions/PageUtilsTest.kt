package extensions

import org.junit.Assert.assertEquals
import org.junit.Test

class PageUtilsTest {
    @Test
    fun pagedListsStartAtTheFirstRow() {
        // The list screens number their pages from 1.
        assertEquals(0, PageUtils.pageOffset(1))
        assertEquals(300, PageUtils.offsetFor(2))
        assertEquals(600, toOffset(3))
    }
}
