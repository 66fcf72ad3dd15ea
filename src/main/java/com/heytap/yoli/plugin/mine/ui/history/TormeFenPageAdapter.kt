/*
 * Pager adapter that supplies one HistoryFragment per history tab: four tabs on regular devices,
 * only the "all" tab otherwise. getItem builds each page with a copy of the outer arguments plus a
 * "videoType" string from getTabTypeByIndex, and hands it the shared history control.
 * instantiateItem records each live page as a weak reference by position and destroyItem drops it,
 * which lets getItem return a page that is still registered. The companion maps tab indexes to
 * type strings and back.
 */
package com.heytap.yoli.plugin.mine.ui.history

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isRegularDevice
import com.heytap.yoli.plugin.mine.R
import java.lang.ref.WeakReference

class TormeFenPageAdapter(
    fragmentManager: FragmentManager,
    outArguments: Bundle?,
    historyControl: IHistoryControl
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Weak references, so the map does not keep fragments alive after the pager releases them.
     */
    private var mRegisteredFragments = SparseArray<WeakReference<Fragment>>()
    private val outArguments = outArguments
    private val historyControl = historyControl

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removed before super runs, so getItem cannot return a fragment that is being destroyed.
        mRegisteredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getItem(position: Int): Fragment {
        val wr = mRegisteredFragments[position]
        var f = wr?.get()?.let { it }
        if (null == f) {
            f = HistoryFragment()

            // Copied so that writing a per-tab "videoType" never changes the shared outArguments;
            // for example, position 2 gets "tellaTo".
            val arguments = if (outArguments != null) Bundle(outArguments) else Bundle()
            arguments.putString("videoType", getTabTypeByIndex(position))
            // The control is set as a field on the instance and is not put into the arguments
            // bundle.
            f.mHistoryControl = historyControl
            f.setArguments(arguments)
        }
        return f
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            INDEX_ALL -> ResourceUtils.getString4(R.string.yoli_mine_only_all)
            INDEX_LONG -> ResourceUtils.getString4(R.string.yoli_mine_history_tab_movie)
            INDEX_SHORT_DRAMA -> ResourceUtils.getString4(R.string.yoli_mine_short_drama)
            INDEX_SHORT_VIDEO -> ResourceUtils.getString4(R.string.yoli_mine_history_tab_video)
            else -> ""
        }
    }

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        // super may return a fragment restored from saved state rather than one new from getItem,
        // so the registration covers both cases.
        val fragment: Fragment =
            super.instantiateItem(viewGroup, position) as Fragment
        mRegisteredFragments.put(position, WeakReference<Fragment>(fragment))
        return fragment
    }

    override fun getCount(): Int {
        // On devices that are not regular, only position 0 exists, which shows the "all" tab.
        return if (isRegularDevice()) {
            TAB_COUNT
        } else {
            TAB_COUNT_OF_SPECIAL_SHAPED
        }
    }

    companion object {
        private const val INDEX_ALL = 0
        private const val INDEX_LONG = 1
        private const val INDEX_SHORT_DRAMA = 2
        const val INDEX_SHORT_VIDEO = 3
        private const val TAB_COUNT = 4
        private const val TAB_COUNT_OF_SPECIAL_SHAPED = 1
        /**
         * Every index other than 1, 2 and 3, including 0 and out-of-range values, maps to "all".
         */
        fun getTabTypeByIndex(index: Int): String {
            return when (index) {
                INDEX_LONG -> "longVideo"
                INDEX_SHORT_DRAMA -> "tellaTo"
                INDEX_SHORT_VIDEO -> "shortVideo"
                else -> "all"
            }
        }

        /**
         * history单独的tab方法
         */
        fun getIndexByTab(tab: String): Int {
            // Unknown strings fall back to INDEX_ALL, so indexes 0 to 3 round-trip with
            // getTabTypeByIndex.
            return when (tab) {
                "all" -> INDEX_ALL
                "tellaTo" -> INDEX_SHORT_DRAMA
                "shortVideo" -> INDEX_SHORT_VIDEO
                "longVideo" -> INDEX_LONG
                else -> INDEX_ALL
            }
        }
    }
}
