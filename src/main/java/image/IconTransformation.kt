package image

import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** Settings rows show a remote icon (the profile's avatar) cut to a circle. */
class IconTransformation : CircleCrop()
