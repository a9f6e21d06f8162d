/*
 * Once registered as fragment lifecycle callbacks, it makes each new fragment view start fully
 * transparent and fade to opaque over 200 ms. The two loaders put images into views through Glide,
 * showing the placeholder while loading.
 */
package animation

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide

/** Fades in each fragment's view as it is created, and loads a screen's images. */
class ActivityAnimator : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: android.os.Bundle?) {
        v.alpha = 0f
        v.animate().alpha(1f).setDuration(200L).start()
    }

    fun loadImage(imageView: ImageView, url: String, placeholder: Int) {
        // The placeholder also stays in place when the URL fails to load.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun loadImageRes(imageView: ImageView, res: Int, placeholder: Int) {
        Glide.with(imageView).load(res).placeholder(placeholder).into(imageView)
    }
}
