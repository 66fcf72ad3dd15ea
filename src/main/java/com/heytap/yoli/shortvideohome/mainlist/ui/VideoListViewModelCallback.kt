/*
 * Routes view model data events to a channel page fragment. An ad update redraws the adapter row
 * for that entity. A list result is applied only when the fragment's view is loaded: a failure
 * shows the error page, a success goes to handleListResult, and handleResult runs in both cases.
 * Afterwards the channel refresh time is recorded unless the result failed, or came from cache
 * outside a head or foot refresh.
 */
package com.heytap.yoli.shortvideohome.mainlist.ui

import app.common3.BuildFlags
import app.log4.FormattedLog
import com.heytap.mid_kit.common.utils.ChannelPageHelper
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.shortvideohome.mainlist.viewmodel.ChannelPageVideoListViewModel
import adinsert.AdInsertInfo as ListResultWrapper

internal class VideoListViewModelCallback(
    private val fragment: ChannelPageFragment,
    private val model: ChannelPageVideoListViewModel
) : ChannelPageVideoListViewModel.DataListener {
    override fun onAdUpdated(info: DrareVanContentEntity) {
        // The index from indexOfItem is passed to notifyItemChanged unchecked.
        val indexOfItem = fragment.videoListAdapter.indexOfItem(info)
        fragment.videoListAdapter.notifyItemChanged(indexOfItem)
    }

    override fun onSowingBannerReady(wrapper: ListResultWrapper) {
        // A wrapper without a video list result is ignored entirely, including the refresh time
        // update.
        val dataListResult = wrapper.videoListResult ?: return
        if (BuildFlags.isDebug) {
            FormattedLog.error(
                "DataListPage",
                "ChannelPageFragment",
                "On receive, isFailed=${dataListResult.isResultFailed}, isFromCache=${dataListResult.isFromCache}, isFragmentVisible=${fragment.isForeground()}, channelID=${fragment.getChannelId2()}"
            )
        }
        if (fragment.isViewLoaded) {
            if (fragment.preloaded) {
                // The first delivered result ends the preloaded state.
                fragment.preloaded = false
            }
            if (dataListResult.isResultFailed) {
                FormattedLog.error("DataListPage", "ChannelPageFragment", "Load data failed")
                fragment.showErrorPage()
            } else {
                fragment.handleListResult(wrapper)
            }
            fragment.handleResult(dataListResult)
        }
        // && binds tighter than ||. A cached result during a head refresh still updates the time,
        // while a cached result with neither refresh active returns early.
        if (dataListResult.isResultFailed
            || dataListResult.isFromCache && !model.isHeadRefresh() && !model.isFootRefresh()
        ) {
            return
        }
        ChannelPageHelper.refreshChannelTime(fragment.getChannelTag(fragment.channelInfo))
    }
}
