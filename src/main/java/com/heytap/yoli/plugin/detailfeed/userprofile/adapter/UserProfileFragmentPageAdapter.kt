package com.heytap.yoli.plugin.detailfeed.userprofile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of the user profile: one fragment per tab. [models] holds each tab's title and fragment
 * class name, [fragments] the fragments built from them, in the same order. Both lists are read
 * live, so a change followed by notifyDataSetChanged shows up.
 */
class UserProfileFragmentPageAdapter(
    fm: FragmentManager,
    private val models: List<Pair<String, String>>,
    private val fragments: List<Fragment>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = models.getOrNull(position)?.first

    /** The page at [position], or null when there is none. */
    fun getFragment(position: Int): Fragment? = fragments.getOrNull(position)
}
