/*
 * Supplies the pages of a channel-tab ViewPager. setChannels replaces the channel list and
 * triggers a rebuild, and getItem hands each position to createFragment, which picks a fragment
 * kind from the channel's type and page style and fills its argument bundle. instantiateItem and
 * destroyItem keep a position-keyed map of weak fragment references, which getCachedFragments
 * copies out. getItemPosition always answers POSITION_NONE, so every notifyDataSetChanged drops
 * and recreates all live pages. After each pager update, finishUpdate nulls the saved per-page
 * states while isSyncing() is true.
 */
package com.heytap.yoli.shortvideohome.home.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.channel.ParamsProvider
import app.channel2.isVideoChannel
import app.diff.isSyncing
import app.log4.FormattedLog
import app.common3.BuildFlags
import app.service.ServiceRouter
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.IVideoDetailFeedService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.maintab.provide.connector.IH5FragmentService
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToModuleService
import com.heytap.yoli.commoninterface.shortvideo.utils.ShortVideoLayouts
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.shortvideohome.mainlist.ui.ChannelPageFragment
import com.heytap.yoli.shortvideohome.mainlist.ui.FollowChannelPageFragment
import com.heytap.yoli.shortvideohome.small.ui.SmallVideoChannelFragment
import scroll.HorizontalScrollChecker
import dranemex.DraneMexUtil
import java.lang.ref.WeakReference

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the selected page's fragment reach RESUMED,
 * while neighbouring pages stop at STARTED. The deprecation suppression covers the
 * FragmentStatePagerAdapter base class.
 */
@Suppress("DEPRECATION")
class ChannelViewPagerAdapter(
    private val activity: FragmentActivity,
    private val horizontalScrollChecker: HorizontalScrollChecker,
    private val provider: ParamsProvider,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        private const val TAG = "ChannelViewPagerAdapter"
    }

    /**
     * Single source for page count, titles and fragment creation, refilled in place by
     * setChannels.
     */
    private var channels = mutableListOf<Channel>()

    /**
     * Keyed by pager position and held weakly, so the fragment manager alone decides a fragment's
     * lifetime and a lookup may yield null.
     */
    private var fragmentRefs = SparseArray<WeakReference<Fragment>>()

    /**
     * One-shot flag consumed in getItem and never set back to true, so only the first build of
     * page 0 in this adapter's life can be marked.
     */
    private var firstPageFilterPending = true

    override fun getCount(): Int {
        return channels.size
    }

    /**
     * An empty list is logged and ignored, keeping the previous channels and pages. Any other list
     * replaces them wholesale, and notifyDataSetChanged then rebuilds every page.
     */
    fun setChannels(channelDataList: List<Channel>) {
        if (channelDataList.isEmpty()) {
            FormattedLog.error("MainTabPage", TAG, "channelDataList is empty")
            return
        }
        channels.clear()
        channels.addAll(channelDataList)
        notifyDataSetChanged()
    }

    /**
     * An out-of-range position makes getChannel return null, which is turned into an
     * IllegalStateException here.
     */
    override fun getItem(position: Int): Fragment {
        val channel = getChannel(position) ?: throw IllegalStateException("Invalidate channel pos=$position")
        val channelPageFragment = createFragment(position)
        FormattedLog.verbose("MainTabPage", TAG, "getItem=${channelPageFragment.javaClass.simpleName}," +
                "channelId=${channel.channelId}")
        // A missing key yields -1, which also counts as "not 0". For example, with
        // default_channel_index=2 the first page 0 built gets need_filter_page_expose=true. With 0
        // it is never set, but the flag stays pending.
        val defaultChannelPos = provider.params.getInt("default_channel_index", -1)
        if (firstPageFilterPending && defaultChannelPos != 0 && position == 0) {
            // If the created fragment has no arguments bundle, nothing is written, yet the flag
            // below is still cleared.
            channelPageFragment.arguments?.let {
                it.putBoolean("need_filter_page_expose", true)
            }
            firstPageFilterPending = false
        }
        return channelPageFragment
    }

    /**
     * super either reuses the fragment already held for this position or calls getItem. Either
     * way, the result is recorded so getCachedFragments can see it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentRefs.put(position, WeakReference(fragment))
        if (BuildFlags.isDebug) {
            FormattedLog.debug("MainTabPage", TAG, "instantiateItem position=$position")
        }
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The reference is dropped before super detaches the fragment, so the map only lists
        // positions the pager still holds.
        fragmentRefs.remove(position)
        super.destroyItem(container, position, obj)
        if (BuildFlags.isDebug) {
            FormattedLog.debug("MainTabPage", TAG, "destroyItem position=" +
                    "$position, item=${obj.javaClass.simpleName}")
        }
    }

    /**
     * Returns a snapshot map. A value is null when the weakly held fragment has already been
     * collected.
     */
    fun getCachedFragments(): Map<Int, Fragment?> {
        val fragments = mutableMapOf<Int, Fragment?>()
        for (i in 0 until fragmentRefs.size()) {
            val position = fragmentRefs.keyAt(i)
            val fragment = fragmentRefs.valueAt(i).get()
            fragments[position] = fragment
        }
        return fragments
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        // While syncing, the saved states collected during this update are nulled, so the pages
        // rebuilt next start from their arguments alone.
        if (isSyncing()) {
            clearSavedFragmentStates()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Indexes the list directly and, unlike getChannel, throws on an out-of-range position.
        return channels[position].name
    }

    override fun getItemPosition(obj: Any): Int {
        // Treats every existing page as gone on each data change, which forces getItem to rebuild
        // all pages after setChannels.
        return POSITION_NONE
    }

    /**
     * Null-safe lookup: returns null, with a debug log, for an empty list or any position outside
     * 0..size-1.
     */
    fun getChannel(position: Int): Channel? {
        if (channels.isEmpty()) {
            if (BuildFlags.isDebug) {
                FormattedLog.debug("MainTabPage", TAG,
                    "ChannelDataList is empty"
                )
            }
            return null
        }

        if (position < 0 || position >= channels.size) {
            if (BuildFlags.isDebug) {
                FormattedLog.debug("MainTabPage", TAG,
                    "Invalid channel pos=$position")
            }
            return null
        }
        return channels[position]
    }

    /**
     * Dispatches on channel.type. Most branches set pageID to pageId for free channels and fromId
     * otherwise, and pageType "2" on the non-DraneMex paths.
     */
    private fun createFragment(position: Int): Fragment {
        val channel = channels[position]
        val channelPageFragment = when (channel.type) {
            "cardDraneMex" -> {
                DraneMexUtil.createShortChannelFragment().apply {
                    arguments = Bundle().apply {
                        putString("draneMexLink", channel.value)
                        putString("pageID", if (channel.isFreeChannel) channel.pageId else channel.fromId)
                    }
                    if (BuildFlags.isDebug) {
                        FormattedLog.debug("MainTabPage", TAG,
                            "DraneMexChannelFragment init! Channel name: %s", channel.name)
                    }
                }
            }
            "video" -> {
                // Channels whose page style allows immersive mode get the shared detail-feed
                // fragment instead of the list page.
                if (ShortVideoLayouts.instance.canEnterImmersive(channel.pageStyle)) {
                    createDetailFeedFragment(channel)
                } else {
                    ChannelPageFragment().also {
                        it.arguments = Bundle().apply {
                            putSerializable("channel", channel)
                            putString("pageID", if (channel.isFreeChannel) channel.pageId else channel.fromId)
                            putString("pageType", "2")
                        }
                    }
                }
            }
            "H5" -> {
                // The H5 fragment class comes from the routed service and is created by name with
                // its bundle. Here h5_color_theme encodes isColorfulTheme as 1 or 0.
                val service: IH5FragmentService = ServiceRouter.getService(IH5FragmentService::class.java)
                val fragmentClass = service.getFragmentClass()
                val h5Fragment = Fragment.instantiate(activity, fragmentClass.name, Bundle().apply {
                    putString("url", channel.value)
                    putString("h5_channel_id", channel.channelId)
                    putString("h5_from_id", channel.fromId)
                    putInt("h5_color_theme", if (channel.isColorfulTheme) 1 else 0)
                    putInt("h5_channel_doodle", channel.channelDoodle)
                    putBoolean("is_h5_default_define", false)
                    putString("pageID", if (channel.isFreeChannel) channel.pageId else channel.fromId)
                    putString("strategyID", channel.strategyID)
                    putString("pageType", "2")
                    }
                )
                // The shared HorizontalScrollChecker given to this adapter is handed to the H5
                // fragment through the service.
                service.bindScrollChecker(h5Fragment, horizontalScrollChecker)
                if (BuildFlags.isDebug) {
                    FormattedLog.debug("MainTabPage", TAG,
                        "Fragment arguments=${h5Fragment.arguments}, fragment=$h5Fragment")
                }
                h5Fragment
            }
            "longVideo" -> {
                // Long-video channels are built entirely by the home service, with the same page
                // type "2" passed in place of a bundle.
                val cService = ServiceRouter.getService(IHomeService::class.java)
                cService.createChannelFragment(channel, "2")
            }
            "follow" -> {
                if (ShortVideoLayouts.instance.canEnterImmersive(channel.pageStyle)) {
                    createDetailFeedFragment(channel)
                } else {
                    FollowChannelPageFragment().also {
                        it.arguments = Bundle().apply {
                            putSerializable("channel", channel)
                            putString("pageID", if (channel.isFreeChannel) channel.pageId else channel.fromId)
                            putString("pageType", "2")
                        }
                    }
                }
            }
           "ellatiaSDK" -> {
               // The ellatiaSDK type is delegated, including the portal-page case, which gets a
               // different fragment kind.
               createTellaToFragment(channel)
           }
            else -> {
                // Any unlisted type lands here. Small channels are checked with
                // canEnterImmersiveList, all others with canEnterImmersive.
                if (channel.isSmallChannel) {
                    if (ShortVideoLayouts.instance.canEnterImmersiveList(channel.pageStyle)) {
                        createDetailFeedFragment(channel)
                    } else {
                        SmallVideoChannelFragment().also {
                            it.arguments = Bundle().apply {
                                putSerializable("channel", channel)
                                putString("pageType", "2")
                                putString("pageID", if (channel.isFreeChannel) channel.pageId else channel.fromId)
                            }
                        }
                    }
                } else {
                    if (ShortVideoLayouts.instance.canEnterImmersive(channel.pageStyle)) {
                        createDetailFeedFragment(channel)
                    } else {
                        ChannelPageFragment().also {
                            it.arguments = Bundle().apply {
                                putSerializable("channel", channel)
                                putString("pageID", if (channel.isFreeChannel) channel.pageId else channel.fromId)
                                putString("pageType", "2")
                            }
                        }
                    }
                }
            }
        }
        if (BuildFlags.isDebug) {
            FormattedLog.debug("MainTabPage", TAG, "getChannelPageFragment, channel=$channel")
        }
        return channelPageFragment
    }

    /**
     * Takes the adapter's own saved-state bundle and nulls each entry of its "states" array. It
     * then feeds the bundle back through restoreState with the system class loader. It returns
     * early if there is no bundle or no array.
     */
    private fun clearSavedFragmentStates() {
        val savedState = saveState() as Bundle? ?: return
        val states = savedState.getParcelableArray("states") ?: return
        for (i in states.indices) {
            states[i] = null
        }
        this.restoreState(savedState, ClassLoader.getSystemClassLoader())
    }

    /**
     * Same procedure as clearSavedFragmentStates, but for the single index position of the
     * "states" array.
     */
    private fun clearSavedFragmentState(position: Int) {
        val savedState = saveState() as Bundle? ?: return
        val states = savedState.getParcelableArray("states") ?: return
        states[position] = null
        this.restoreState(savedState, ClassLoader.getSystemClassLoader())
    }

    /**
     * come_from is SOURCE_SHORT_SMALL for channels where isVideoChannel() holds and
     * SOURCE_SHORT_SHORT otherwise. The feed runs in EMBEDDED mode with the DEFAULT list mode.
     */
    private fun createDetailFeedFragment(channel: Channel): Fragment {
        val pageInfo = SourcePageInfo(
            "video",
            channel.channelId
        )
        val fragment = ServiceRouter.getService(IVideoDetailFeedService::class.java).instanceDetailFeedFragment()

        fragment.arguments = Bundle().apply {
            putSerializable("channel", channel)
            putInt("come_from", (if (channel.isVideoChannel()) {
                ComeFromType.SOURCE_SHORT_SMALL
            } else {
                ComeFromType.SOURCE_SHORT_SHORT
            }).num)
            putSerializable("source_pageinfo", pageInfo)
            putSerializable("data_operating_mode", OperatingMode.EMBEDDED)
            putSerializable("list_data_mode", ListBusinessMode.DEFAULT)
            // Unlike the other branches, the non-free fallback here is channelId rather than
            // fromId.
            putSerializable("pageID", if (channel.isFreeChannel) channel.pageId else channel.channelId)
        }
        return fragment
    }

    /**
     * Portal-page channels get createFragment(3) with no arguments at all. Every other channel
     * gets createFragment(1) in SHORT_DRAMA_FEED mode.
     */
    private fun createTellaToFragment(channel: Channel): Fragment {
        val pageInfo = SourcePageInfo(
            "video",
            channel.channelId
        )

        if (channel.isPortalPageChannel()) {
            return ServiceRouter.getService(TellaToModuleService::class.java).createFragment(3)
        }

        val fragment = ServiceRouter.getService(TellaToModuleService::class.java).createFragment(1)
        fragment.arguments = Bundle().apply {
            putSerializable("channel", channel)
            putSerializable("source_pageinfo", pageInfo)
            putSerializable("data_operating_mode", OperatingMode.SHORT_DRAMA_FEED)
            putSerializable("list_data_mode", ListBusinessMode.DEFAULT)
            // pageID is always pageId here, with no free-channel check, and source is passed
            // through as given.
            putSerializable("pageID", channel.pageId)
            putSerializable("source", channel.source)
        }
        return fragment
    }
}
