/*
 * Supplies the collection pager's pages: long videos at 0, short videos at 1 and film sheets at 2,
 * with titles from string resources. instantiateItem keeps a weak reference to each fragment per
 * position, and destroyItem drops it, so getItem can return a fragment that is still alive before
 * creating a new one. Only the long-video page is offered unless isRegularDevice is true.
 * getIndexByTab maps a tab name to a position and falls back to the long-video page.
 */
package com.heytap.yoli.plugin.mine.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isRegularDevice
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.ui.collect.CollectFilmSheetFragment
import com.heytap.yoli.plugin.mine.ui.collect.CollectLongFragment
import com.heytap.yoli.plugin.mine.ui.collect.CollectShortFragment
import java.lang.ref.WeakReference

class CollectPageAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A cleared reference or an unregistered position falls through to a new fragment from
     * getPageFragment.
     */
    override fun getItem(position: Int): Fragment =
        mRegisteredFragments.get(position)?.get() ?: getPageFragment(position)

    private var mRegisteredFragments = SparseArray<WeakReference<Fragment>>()

    /**
     * Any position other than 1 or 2 yields the long-video fragment.
     */
    private fun getPageFragment(position: Int): Fragment = when (position) {
        1 -> {
            CollectShortFragment()
        }
        2 -> {
            CollectFilmSheetFragment()
        }
        else -> {
            CollectLongFragment()
        }
    }

    /**
     * The entry is removed before the superclass tears the page down, so getItem will not reuse
     * that fragment.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        mRegisteredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            INDEX_LONG -> ResourceUtils.getString4(R.string.yoli_mine_collect_title_long_video)
            INDEX_SHORT -> ResourceUtils.getString4(R.string.yoli_mine_collect_title_short_video)
            INDEX_FILM_SHEET -> ResourceUtils.getString4(R.string.yoli_mine_collect_title_film_sheet)
            else -> ""
        }
    }

    /**
     * Registers whatever fragment the superclass returns, whether it is reused or newly obtained
     * through getItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        val regFragment = WeakReference(fragment)
        mRegisteredFragments.put(position, regFragment)
        return fragment
    }

    override fun getCount(): Int {
        // Example: when isRegularDevice is false the count is 1, so only position 0, long videos,
        // is reachable.
        if (isRegularDevice()) {
            return 3
        }
        return 1
    }


    companion object {
        fun getIndexByTab(tab: String): Int {
            return when (tab) {
                "short" -> INDEX_SHORT
                "filmSheet" -> INDEX_FILM_SHEET
                else -> INDEX_LONG
            }
        }

        private const val INDEX_LONG = 0
        private const val INDEX_SHORT = 1
        private const val INDEX_FILM_SHEET = 2
    }
}
