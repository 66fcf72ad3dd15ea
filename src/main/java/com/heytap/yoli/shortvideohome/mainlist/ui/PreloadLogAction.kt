/*
 * Callable preload trigger. The fragment's loadMoreData call runs in every build. Only the log
 * line is limited to debug builds, and it records the returned articles, the adapter's preload
 * threshold and the channel id.
 */
package com.heytap.yoli.shortvideohome.mainlist.ui

import app.common3.BuildFlags
import app.log4.FormattedLog
import com.heytap.yoli.shortvideohome.mainlist.adapter.ChannelPageItemListAdapter

// 预加载时输出调试日志
internal class PreloadLogAction constructor(
    private val fragment: ChannelPageFragment,
    private val itemListAdapter: ChannelPageItemListAdapter
) : () -> Unit {
    override fun invoke() {
        val articles = fragment.loadMoreData()
        if (BuildFlags.isDebug) {
            val adapter = itemListAdapter
            FormattedLog.debug("DataListPage", "ChannelPageFragment", "Send preload articles $articles, preloadItemCount=${adapter.preloadWhenLeftItemCount}, channelId=${fragment.getChannelId2()}")
        }
    }
}
