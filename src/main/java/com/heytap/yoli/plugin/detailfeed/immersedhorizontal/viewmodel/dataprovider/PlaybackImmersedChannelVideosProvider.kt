/*
 * Loads same-channel videos for the fullscreen horizontal page through a VideoListViewModel
 * obtained with the fragment as owner, and passes the filtered results to the receiver. The init
 * block sets up the view model and subscribes to its videoList before load() calls refreshUp. Each
 * emitted result goes through onListResult, then onDataReceived and onHandleData, and finally
 * reaches videoReceiver with a false flag. The adapter is shared: it is handed to the view model,
 * and its current dataList is used to drop items that are already shown.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel.dataprovider

import androidx.fragment.app.Fragment
import com.heytap.common.ad.ttad.YoliTTAdManager
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.shortvideo.utils.setCaAdTag
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.datalist.videolist.model.VideoListViewModel
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.adapter.PlaybackImmersedVideoListAdapter
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import app.log4.YoliLog

/**
 * 全屏横屏页：同频道数据加载Provider
 */
class PlaybackImmersedChannelVideosProvider constructor(
    fragment : Fragment,
    entity: DrareVanContentEntity?,
    receiver: IVideosReceiver<DrareVanContentEntity>?,
    private val channel: Channel,
    private val recType : String,
    private val adapter: PlaybackImmersedVideoListAdapter
) : IVideosRequester<DrareVanContentEntity>(entity, receiver) {

    companion object {
        const val TAG = "PlaybackImmersedChannelVideosProvider"
    }

    private val mViewModel: VideoListViewModel = HeytapViewModelProviders.of(fragment)[VideoListViewModel::class.java]

    init {
        mViewModel.channel = channel
        mViewModel.isRequestPangle = YoliTTAdManager.shouldLoadHorizontalTTFeedAd()
        mViewModel.isAdSdkEnabled = true
        // Runs the view model's own onListResult before this provider filters the same result.
        mViewModel.videoList.observe(fragment) {
            mViewModel.onListResult(it)
            onDataReceived(it)
        }
        mViewModel.setAdapter(adapter)
        setCaAdTag(adapter.itemContext, mViewModel.getAdTag(recType))
    }

    private fun onDataReceived(result: UnifiedVideoListResult?) {
        // Null or failed results are dropped, so the receiver is not called for them at all.
        if (result == null || result.isResultFailed) {
            return
        }

        val data = result.second
        // A null list becomes empty, so the receiver still gets called, with an empty list.
        onHandleData(data.orEmpty())
    }

    private fun onHandleData(data: List<DrareVanContentEntity>) {
        val results: MutableList<DrareVanContentEntity> = ArrayList()
        var index = 0
        for (item in data) {
            // Items the adapter already holds are skipped, by equals, so overlapping refreshes do
            // not add duplicate rows.
            if (adapter.dataList.contains(item)) {
                continue
            }
            item.reportInfo.channelType = channel.type
            item.prevVideoInfo = entranceVideoInfo
            // Only plain videos and the two ad styles are kept, and other style types are dropped.
            // index counts accepted videos only. For example, with insert positions 3 and 6, the
            // warning fires after the 2nd and the 5th accepted video.
            if (item.styleType == StyleServerType.VIDEO.type) {
                results.add(item)
                index++
                if (index == YoliTTAdManager.getHorizontalInsert1stPos() - 1
                    || index == YoliTTAdManager.getHorizontalInsert2ndPos() - 1) {
                    YoliLog.warn("TTad", "PlaybackImmersedChannelVideosProvider don't support TTad now !")
                }
            } else if (item.styleType == StyleServerType.AD_VIDEO_BIG_IMAGE.type) {
                item.reportInfo.adCode = "5"
                results.add(item)
            } else if (item.styleType == StyleServerType.AD_TRANSPARENT.type) {
                item.reportInfo.adCode = "5"
                results.add(item)
            }
        }
        // This is reached even when results is empty.
        videoReceiver?.onVideosRequestComplete(results, false)
    }

    override fun load() {
        super.load()
        // The results arrive later through the videoList observer registered in init, not as a
        // return value.
        mViewModel.refreshUp(recType, "", "horizontalLandscapeFeed")
    }
}
