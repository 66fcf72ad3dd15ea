/*
 * Provider interface that builds channel page fragments for short and small video channels and
 * reports the top offset of the channel area for an activity.
 */
package com.heytap.yoli.commoninterface.maintab.provide.connector

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.constants.ComeFromType

@Service(path = "/short_video_home/channel_page_fragment")
interface IShortVideoHomeService : IProvider {
    /**
     * Without an override this returns a new empty Fragment that ignores channel, page ID and
     * selection; type defaults to SOURCE_UNKNOWN when callers omit it, and the small-channel
     * variant behaves the same.
     */
    fun getShortChannelPageFragment(
        channel: Channel,
        pageID: String,
        isSelectChannel: Boolean,
        type: ComeFromType = ComeFromType.SOURCE_UNKNOWN
    ): Fragment {
        return Fragment()
    }

    fun getSmallChannelPageFragment(
        channel: Channel,
        pageID: String,
        isSelectChannel: Boolean,
        type: ComeFromType = ComeFromType.SOURCE_UNKNOWN
    ): Fragment {
        return Fragment()
    }

    fun getChannelTopOffset(activity: FragmentActivity?): Int

    override fun init(context: Context) {}

}
