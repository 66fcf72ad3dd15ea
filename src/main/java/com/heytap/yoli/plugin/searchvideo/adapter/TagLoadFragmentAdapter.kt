package com.heytap.yoli.plugin.searchvideo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over a fixed list of already built pages (one per sort tag of a tag card).
 * The list is copied, so a caller that clears and refills its own list for the next result does
 * not change the pages of this adapter.
 */
class TagLoadFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pages: List<Fragment> = ArrayList(fragments)

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]

    // Ids are the identity of each page, so a new adapter with new pages never reuses old ones.
    override fun getItemId(position: Int): Long = System.identityHashCode(pages[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        pages.any { System.identityHashCode(it).toLong() == itemId }
}
