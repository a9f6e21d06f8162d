/*
 * Builds the background view that an activity shows behind its content. It inflates a layout that
 * holds a back image and an overlay, then styles both according to the activity's type and the
 * shared config model. A DashboardActivity only gets a fixed overlay color from resources, and its
 * image is left as inflated. Every other activity gets an image loaded with Glide using a 500 ms
 * cross-fade, plus an overlay tint parsed from the config. Each createView call inflates a fresh
 * view and rebinds the backImage and overlay fields to it, so those fields are null until the
 * first call.
 */
package app.ui.base

import base.BaseActivity
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import extensions.StringUtils
import com.bumptech.glide.Glide
import com.alletec.player.presentation.dashboard.DashboardActivity
import com.alletec.player.presentation.splash.SplashActivity
import com.alletec.player.utils.AppData
import com.example.purpleiptv.AppResources

class BackgroundView(mActivity: BaseActivity) {

    private val activity: BaseActivity = mActivity
    /**
     * The drawable loaded whenever no custom image applies, or when the overlay color fails to
     * parse.
     */
    private val placeholder: Int = AppResources.DrawableRes.default_background
    private var backImage: ImageView? = null
    private var overlay: View? = null

    companion object {
        const val TAG = "CustomBaseView"
    }

    fun createView(): View {
        val view: View = View.inflate(activity, AppResources.LayoutIds.custom_base_view, null)
        backImage = view.findViewById(AppResources.ViewIds.back_image)
        overlay = view.findViewById(AppResources.ViewIds.overlay)

        // The dashboard check comes first, so a DashboardActivity never reads the config model or
        // loads any image.
        when (activity) {
            is DashboardActivity -> {
                overlay?.setBackgroundColor(
                    ResourcesCompat.getColor(
                        activity.resources, AppResources.ColorRes.dashboard_overlay, null
                    )
                )
            }

            else -> {
                val configModel = AppData.getInstance().getConfigModel()

                backImage?.apply {
                    // A custom URL is considered only if at least one of the two config flags is
                    // set; otherwise the placeholder is shown.
                    if (configModel.app_img || configModel.background_mannual_change) {
                        // The splash screen uses its own image field, and every other
                        // non-dashboard activity shares back_image.
                        val url = if (activity is SplashActivity) {
                            configModel.splash_image
                        } else {
                            configModel.back_image
                        }
                        // An empty URL falls back to the placeholder instead of leaving the image
                        // blank.
                        if (!StringUtils.isEmpty(url)) {
                            Glide.with(activity).load(url)
                                .transition(DrawableTransitionOptions.withCrossFade(500))
                                .into(this)
                        } else {
                            Glide.with(activity).load(placeholder).transition(DrawableTransitionOptions.withCrossFade(500)).into(this)
                        }
                    } else {
                        Glide.with(activity).load(placeholder).transition(DrawableTransitionOptions.withCrossFade(500)).into(this)
                    }


                    // Color.parseColor throws on a string it cannot read. The catch then reloads
                    // the placeholder over any custom image started above and clears the tint.
                    try {
                        if (!StringUtils.isEmpty(configModel.background_orverlay_color_code)) {
                            var color = configModel.background_orverlay_color_code
                            // A missing '#' is added, so "80000000" becomes "#80000000".
                            // parseColor accepts the #RRGGBB and #AARRGGBB forms.
                            if (color.startsWith("#").not()) {
                                color = "#$color"
                            }

                            this@BackgroundView.overlay?.setBackgroundColor(Color.parseColor(color))
                        } else {
                            // Color value 0 is fully transparent, so no tint is drawn.
                            this@BackgroundView.overlay?.setBackgroundColor(0)
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                        Glide.with(activity).load(placeholder)
                            .transition(DrawableTransitionOptions.withCrossFade(500)).into(this)
                        this@BackgroundView.overlay?.setBackgroundColor(0)
                    }
                }
            }
        }
        return view
    }


}
