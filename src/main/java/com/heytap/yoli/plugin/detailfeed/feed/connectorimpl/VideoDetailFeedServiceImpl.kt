/*
 * Exposes the detail-feed plugin as a routed service, so callers can create, recognise and refresh
 * DetailFeedFragment instances and open the detail feed screen without referencing the fragment
 * class themselves. Every method either hands back DetailFeedFragment or checks for it, except the
 * jump, which forwards to a shared helper.
 */
package com.heytap.yoli.plugin.detailfeed.feed.connectorimpl

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.IVideoDetailFeedService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.plugin.detailfeed.common.utils.jumpToDetailFeed
import com.heytap.yoli.plugin.detailfeed.feed.ui.DetailFeedFragment

/**
 * ARouter registers this class under this path, and callers look the service up by that path.
 */
@Route(path = "/video_detail_feed/service")
class VideoDetailFeedServiceImpl : IVideoDetailFeedService {

    override fun init(context: Context) {
        super.init(context)
    }

    override fun instanceDetailFeedFragment(): Fragment {
        return DetailFeedFragment.instance()
    }

    override fun isDetailFeedFragment(fragment: Fragment): Boolean {
        return fragment is DetailFeedFragment
    }

    /**
     * The mode argument is ignored, so every OperatingMode yields the same fragment class.
     */
    override fun getInstanceDetailFeedFragmentCls(mode: OperatingMode): Class<out Fragment> {
        return DetailFeedFragment::class.java
    }

    /**
     * Passes every argument unchanged, in the same order, to jumpToDetailFeed, which does the
     * actual navigation.
     */
    override fun jumpToDetailFeedActivity(from: Activity, channel: Channel, entity: DrareVanContentEntity, entityList: ArrayList<out DrareVanContentEntity>?, extras: HashMap<String, String>?, position: Int, timestamp: Long, count: Int, operatingMode: OperatingMode, listBusinessMode: ListBusinessMode, autoPlay: Boolean, isReFollow: Boolean, type: ComeFromType, sourcePageInfo: SourcePageInfo, detailFeedScene: String, coverImg: HashMap<String, String>?) {
        jumpToDetailFeed(from, channel, entity, entityList, extras, position, timestamp, count, operatingMode, listBusinessMode, autoPlay, isReFollow, type, sourcePageInfo, detailFeedScene, coverImg)
    }

    override fun refreshDetailFeedFragment(fragment: Fragment) {
       // Fragments of any other type are left untouched, so calling this with an unrelated
       // fragment is a no-op.
       if (fragment is DetailFeedFragment){
           fragment.refreshList()
       }

    }
}
