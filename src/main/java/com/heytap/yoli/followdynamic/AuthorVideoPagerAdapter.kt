/*
 * Feeds a ViewPager one AuthorVideoListFragment per SlideTopicItem, passing its id as publisher_id
 * and its source as mediaSource. Only the current page is resumed, which fits that fragment's
 * first-resume load. POSITION_NONE makes every page rebuild after setSlideTopics.
 */
package com.heytap.yoli.followdynamic

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle.SlideTopicItem

class AuthorVideoPagerAdapter(activity: FragmentActivity) :
    FragmentStatePagerAdapter(activity.supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var slideTopics: MutableList<SlideTopicItem> = mutableListOf()

    fun setSlideTopics(slideTopics: MutableList<SlideTopicItem>) {
        // Keeps the caller's list itself, so later changes to it alter getCount without
        // notifyDataSetChanged.
        this.slideTopics = slideTopics
        notifyDataSetChanged()
    }

    fun getSlideTopics(): MutableList<SlideTopicItem> {
        return slideTopics
    }

    override fun getItem(position: Int): Fragment {
        val authorVideoListFragment = AuthorVideoListFragment()
        val bundle = Bundle()
        // position must be below slideTopics.size.
        bundle.putString("publisher_id", slideTopics[position].id)
        bundle.putString("mediaSource", slideTopics[position].source)
        authorVideoListFragment.arguments = bundle
        return authorVideoListFragment
    }

    override fun getCount(): Int {
        return slideTopics.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
