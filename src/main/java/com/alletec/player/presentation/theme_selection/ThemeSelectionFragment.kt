/*
 * Builds a ViewPager2 from the file names found in the assets themes folder and keeps the
 * adapter's selectedPosition in step with the page shown. The hosting activity calls applyTheme
 * and the focus moves; each returns false while the pager has not been created yet. A successful
 * apply strips the file extension and stores the name both in preferences and in AppData.
 */
package com.alletec.player.presentation.theme_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.theme.DashboardThemePagerAdapter
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppPreferences
import extensions.startPurchaseActivity
import prefs.PrefKey

/**
 * The dashboard themes (the previews in assets/themes, named after their layout) in a pager.
 * Every theme but the first needs the remove-ads purchase; picking a locked one opens the
 * purchase screen instead.
 */
class ThemeSelectionFragment : Fragment() {
    /**
     * This stays null until onCreateView runs.
     */
    private var pager: ViewPager2? = null
    private var themes: Array<String> = emptyArray()

    companion object {
        fun newInstance() = ThemeSelectionFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null result from assets.list becomes an empty array.
        themes = requireContext().assets.list("themes") ?: emptyArray()
        val adapter = DashboardThemePagerAdapter(requireContext(), themes)
        return ViewPager2(requireContext()).also { view ->
            view.adapter = adapter
            view.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Both the old and the new position are redrawn, so the adapter can move its
                    // selection mark.
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(position)
                }
            })
            pager = view
        }
    }

    /** Stores the shown theme as the dashboard layout; false when it is locked. */
    fun applyTheme(): Boolean {
        val position = pager?.currentItem ?: return false
        if (position > 0 && !AppPreferences.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED)) {
            requireActivity().startPurchaseActivity { }
            return false
        }
        // The extension is cut at the last dot; for example, "grid.png" becomes "grid", and a name
        // with no dot is kept whole.
        val layout = themes.getOrNull(position)?.substringBeforeLast('.') ?: return false
        AppPreferences.put(PrefKey.KEY_USER_SELECTED_LAYOUT, layout)
        AppData.getInstance().setLayout(layout)
        return true
    }

    /**
     * This is false when the fragment has no view.
     */
    fun hasFocusInside(): Boolean = view?.hasFocus() == true

    fun moveFocusLeft(): Boolean = move(-1)

    fun moveFocusRight(): Boolean = move(1)

    private fun move(step: Int): Boolean {
        val view = pager ?: return false
        val target = view.currentItem + step
        // For example, with 3 themes on item 2, a step of +1 gives 3, which is out of range, so
        // the page stays and false is returned.
        if (target !in themes.indices) return false
        view.currentItem = target
        return true
    }
}
