package app.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtils {
    /** Loads [url] into [imageView]; [placeholder] shows while it loads and when it fails. */
    fun loadImage(imageView: ImageView, context: Context, url: String, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }
}
