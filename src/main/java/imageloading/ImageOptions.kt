package imageloading

import com.bumptech.glide.load.engine.DiskCacheStrategy

object ImageOptions {
    /** Remote logos and backgrounds are kept on disk as downloaded and as shown. */
    val diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL
}
