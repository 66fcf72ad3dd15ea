/*
 * Builds the fragment for a video channel page and reads the home tab's status bar offset. In both
 * the small and short channel variants, a channel whose page style allows immersive entry gets an
 * embedded detail feed fragment from IVideoDetailFeedService. Any other channel gets a local
 * channel fragment with the channel, page ID and film flag in its arguments. The offset is found
 * by locating the home bottom tab, looking up its fragment by tag and asking that fragment.
 */
package com.heytap.yoli.shortvideohome.connectorimpl

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.IVideoDetailFeedService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.maintab.provide.connector.IShortVideoHomeService
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.commoninterface.shortvideo.utils.ShortVideoLayouts
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.shortvideohome.home.ui.HomePageFragment
import com.heytap.yoli.shortvideohome.mainlist.ui.ChannelPageFragment
import com.heytap.yoli.shortvideohome.small.ui.SmallVideoChannelFragment

@Route(path = "/short_video_home/channel_page_fragment")
class ShortVideoHomeService : IShortVideoHomeService {
    /**
     * Small variant: the immersive check uses canEnterImmersiveList, and the fallback is
     * SmallVideoChannelFragment. The type argument is used only on the immersive path, and
     * isFromFilm only on the fallback path.
     */
    override fun getSmallChannelPageFragment(
        channel: Channel,
        pageID: String,
        isFromFilm: Boolean,
        type: ComeFromType
    ): Fragment {
        when {
            ShortVideoLayouts.canEnterImmersiveList(channel.pageStyle) -> {
                return buildDetailFeedFragment(channel, pageID, type)
            }
            else -> {
                val channelPageFragment = SmallVideoChannelFragment()
                channelPageFragment.arguments = Bundle().also { bundle ->
                    bundle.putSerializable("channel", channel)
                    bundle.putString("pageID", pageID)
                    bundle.putBoolean("is_from_film", isFromFilm)
                    // pageType follows isFromFilm: "1" when true and "2" when false. It is stored
                    // alongside the boolean itself.
                    bundle.putString("pageType", if (isFromFilm) "1" else "2")
                }
                return channelPageFragment
            }
        }
    }

    /**
     * Returns 0 when the activity is null, when no bottom tab is the home page, when that tab has
     * no operateIdentification, or when the fragment under that tag is not a HomePageFragment.
     */
    override fun getChannelTopOffset(activity: FragmentActivity?): Int {
        activity ?: return 0
        val serviceMainTabAct = ServiceRouter.getService(IMainTabActService::class.java)
        val bottomTabs = serviceMainTabAct.getBottomTabs(activity)
        val entryTypeHome = TabTypeHelper.TabType.HOME_PAGE.type
        // Takes the first bottom tab whose entryType matches the home page type; any later tab
        // with the same type is ignored.
        val homeTab = bottomTabs?.firstOrNull { it.entryType == entryTypeHome }
        val identification = homeTab?.operateIdentification ?: return 0
        // operateIdentification serves as the fragment manager tag of the home tab's fragment.
        val fragment = activity.supportFragmentManager.findFragmentByTag(identification)
        return (fragment as? HomePageFragment)?.getStatusBarOffset() ?: 0
    }

    /**
     * Short variant: uses canEnterImmersive instead of canEnterImmersiveList and falls back to
     * ChannelPageFragment, with the same arguments as the small variant.
     */
    override fun getShortChannelPageFragment(
        channel: Channel,
        pageID: String,
        isFromFilm: Boolean,
        type: ComeFromType
    ): Fragment {
        when {
            ShortVideoLayouts.canEnterImmersive(channel.pageStyle) -> {
                return buildDetailFeedFragment(channel, pageID, type)
            }
        }
        val channelPageFragment = ChannelPageFragment()
        channelPageFragment.arguments = Bundle().also { bundle ->
                    bundle.putSerializable("channel", channel)
                    bundle.putString("pageID", pageID)
                    bundle.putBoolean("is_from_film", isFromFilm)
                    bundle.putString("pageType", if (isFromFilm) "1" else "2")
        }
        return channelPageFragment
    }

    /**
     * The detail feed fragment receives the channel, a SourcePageInfo built from the page ID and
     * channel ID, embedded operating mode, default list mode, the page ID and the numeric
     * come-from value. The film flag is not passed.
     */
    private fun buildDetailFeedFragment(
        channel: Channel,
        pageId: String,
        comeFromType: ComeFromType
    ): Fragment {
        val sourcePageInfo = SourcePageInfo(
            pageId,
            channel.channelId
        )
        val videoDetailFeedService = ServiceRouter.getService(IVideoDetailFeedService::class.java)
        val fragment = videoDetailFeedService.instanceDetailFeedFragment()
        fragment.arguments = Bundle().also { bundle ->
            bundle.putSerializable("channel", channel)
            bundle.putSerializable("source_pageinfo", sourcePageInfo)
            bundle.putSerializable("data_operating_mode", OperatingMode.EMBEDDED)
            bundle.putSerializable("list_data_mode", ListBusinessMode.DEFAULT)
            bundle.putSerializable("pageID", pageId)
            bundle.putInt("come_from", comeFromType.num)
        }
        return fragment
    }

    override fun init(context: Context) {
    }
}
