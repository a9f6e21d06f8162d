/*
 * Checks that a FetchDataModel put into an Intent survives being written to a Parcel and read back
 * under the same extra key, as happens when one screen starts another.
 */
package com.alletec.player.models

import android.app.Application
import android.content.Intent
import android.os.Parcel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchDataModelTest {
    @Test
    fun fetchScreenReadsTheFlagsTheRoutesWrite() {
        // Written as the login and dashboard routes write it, read as FetchDataActivity reads it.
        val written = FetchDataModel().apply {
            fromMain = true
            jumpToDashboard = true
            refreshAll = true
            isM3u = true
            mediaType = PSStreamType.M3U.toString()
        }
        val parcel = Parcel.obtain()
        // Only the extras bundle is parcelled; the position is then rewound to 0 because reading
        // starts where writing stopped.
        Intent().putExtra("FETCH_DATA_MODEL", written).extras!!.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader is set on the bundle so it can rebuild the FetchDataModel when
        // getParcelable reads it.
        val extras = android.os.Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = FetchDataModel::class.java.classLoader }
        val read = extras.getParcelable<FetchDataModel>("FETCH_DATA_MODEL")!!

        assertTrue(read.isJumpToDashboard)
        assertTrue(read.isRefreshAll)
        assertTrue(read.isM3u)
        assertTrue(read.fromMain)
        // isFromSetting is never set, so it must come back false.
        assertFalse(read.isFromSetting)
        assertEquals(PSStreamType.M3U.toString(), read.mediaType)
    }
}
