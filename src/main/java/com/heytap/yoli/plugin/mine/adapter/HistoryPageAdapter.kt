package com.heytap.yoli.plugin.mine.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.heytap.yoli.plugin.mine.ui.history.BaseHistoryFragment

/**
 * 观看历史分页适配器.
 */
@SuppressLint("WrongConstant")
class HistoryPageAdapter(
    val fragments: List<BaseHistoryFragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Returns the list's own instance rather than a new fragment, so position must be below
     * fragments.size. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is
     * resumed.
     */
    override fun getItem(position: Int): BaseHistoryFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments[position].getTitle()
    }
}
