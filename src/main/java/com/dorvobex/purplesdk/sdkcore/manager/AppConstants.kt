package com.dorvobex.purplesdk.sdkcore.manager

/**
 * A USB drive is written through its raw mount (MEDIA_MEDIA) and read by apps under /storage
 * (MEDIA_STORAGE_MEDIA); a finished download's path is handed on in the second form.
 */
object AppConstants {
    const val MEDIA_MEDIA = "/mnt/media_rw/"
    const val MEDIA_STORAGE_MEDIA = "/storage/"
}
