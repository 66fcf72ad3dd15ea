/*
 * Fetches videos related to the entrance video for the fullscreen page, using a
 * FullscreenPageViewModel obtained with the fragment as owner. The init block tags the adapter's
 * context and subscribes to videoList, so results requested by load() reach onDataReceived. That
 * method keeps only big-image ad and video items, attaches entranceVideoInfo to them and hands
 * them to the receiver with a true flag. After each non-null result it sets the no-more-data flag,
 * which makes later load() calls return early and hasNoMoreData() report true.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel.dataprovider

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.utils.DetailPageTools
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.commoninterface.shortvideo.utils.setCaAdTag
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.adapter.PlaybackImmersedVideoListAdapter
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel.FullscreenPageViewModel
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import app.AppContextHolder
import app.log4.YoliLog

/**
 *@desc :
 *全屏页按相关推荐拉取相关推荐视频的数据Provider
 */
class PlaybackImmersedRelativeVideosProvider  // 请求服务器相关推荐接口
    (
    fragment: Fragment,
    receiver: IVideosReceiver<DrareVanContentEntity>?,
    entity: DrareVanContentEntity?,
    adapter: PlaybackImmersedVideoListAdapter
) : IVideosRequester<DrareVanContentEntity>(entity, receiver) {
    // Although it is lazy, the init block reads it, so it is created during construction.
    private val mViewModel: FullscreenPageViewModel by lazy {
        HeytapViewModelProviders.of(fragment).get(FullscreenPageViewModel::class.java)
    }
    private val fromId: String
        get() = "video"

    // Built on the first request. Its flag is true only if the refresh count for fromId is zero at
    // that moment, and the lazy delegate keeps that value fixed afterward.
    private val caAdParser by lazy {
        CaAdParser("shortLandscapeKey", mViewModel.getRefreshTimes(fromId) == 0)
    }

    private fun onDataReceived(result: UnifiedVideoListResult) {
        // A null result list returns here without calling the receiver or setting the no-more-data
        // flag.
        val data = result.result as List<DrareVanContentEntity>? ?: return

        // 只保留广告和视频 , 过滤掉其它item
        var relativeVideos = ArrayList<DrareVanContentEntity>()
        for (item in data) {
            if (item.styleType == StyleServerType.AD_VIDEO_BIG_IMAGE.type ||
                item.styleType == StyleServerType.VIDEO.type
            ) {
                relativeVideos.add(item)
            }
        }
        // An empty filtered list shows an end-of-list toast, but it is still passed to the
        // receiver below.
        if (relativeVideos.isEmpty()) {
            ToastEx.makeText(
                AppContextHolder.instance.app,
                R.string.detail_video_fullScreen_loadEnd, Toast.LENGTH_SHORT
            ).show()
        } else {
            for (relateItem in relativeVideos) {
                // Only ad items get the ad code, while every kept item gets the entrance video as
                // its previous video.
                if (relateItem.styleType == StyleServerType.AD_VIDEO_BIG_IMAGE.type) {
                    relateItem.reportInfo.adCode = "5"
                }
                relateItem.prevVideoInfo = entranceVideoInfo
            }
        }

        videoReceiver?.onVideosRequestComplete(relativeVideos, true)
        // This is set for empty and non-empty results alike, so any later load() on this view
        // model returns early.
        mViewModel.setHasNoMoreData(true)
    }

    override fun hasNoMoreData(): Boolean = mViewModel.noMoreData()

    override fun load() {
        super.load()
        if (mViewModel.noMoreData()) return

        // A null entrance video only logs. A non-null entrance video that is not a
        // UnifiedVideoArticleEntity makes the if-expression yield Unit, so it sends no request and
        // logs nothing.
        entranceVideoInfo?.let { videoInfo ->
            if (videoInfo is UnifiedVideoArticleEntity) {
                val params =
                    DetailPageTools.completeRefreshParam(videoInfo, ComeFromType.COME_FROM_TYPE_PUSH, RecTypeValue.HORIZONTAL_SCREEN.type)
                mViewModel.getRelativeVideos(params, fromId, caAdParser)
            }
        } ?: YoliLog.info(TAG, "video info is null.")
    }

    init {
        // The same key is given to caAdParser, so the adapter tag and the ad parsing use one key.
        setCaAdTag(adapter.itemContext, "shortLandscapeKey")
        val viewModel = mViewModel
        // The observer is bound to the fragment's lifecycle, and every emission goes straight to
        // onDataReceived.
        viewModel.videoList.observe(fragment) {
            onDataReceived(it)
        }
    }
    companion object {
        private val TAG = PlaybackImmersedRelativeVideosProvider::class.java.simpleName
    }
}
