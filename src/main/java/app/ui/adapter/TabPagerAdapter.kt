/*
 * Feeds a ViewPager2 from two lists that addTab fills in step, so the fragment at index i matches
 * the title at index i. Tabs must be added before the pager reads the item count.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addTab(fragment: Fragment, title :String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun getFragmentByTitle(tabTitle :String) : Fragment {
        // An unknown title makes indexOf return -1, and the list access then throws.
        return fragments[titles.indexOf(tabTitle)]
    }

    fun getTitle(position :Int) : String {
        return titles[position]
    }

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
