/*
 * Shows and removes one image ad view, and asks a GarroTiaStrategyChain whether to request or play
 * it. showGarroTia resets the exposure stat, builds the view and keeps it in garroTiaView. It then
 * binds the ad with stat info from buildStatInfo, adds the view to the container, and only after
 * that attaches the listener. removeAdView detaches the listener and takes that same view out of
 * the container.
 */
package app.ad4

import ad.buoy.strategy.GarroTiaStrategyChain
import ad.config.GarroTiaConfigImpl
import android.content.Context
import android.view.ViewGroup
import app.log4.YoliLog
import com.heytap.common.ad.api.IYoliAdViewListener
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.ad.widget.LongVideoGarroTiaView
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import longvideo.util.LongVideoAdsUtils

/**
 * 浮标广告控制器：封装 `GarroTiaStrategyChain` 并暴露浮标 View。
 */
class FilmGarroTiaController() {
    private var rules = GarroTiaStrategyChain()

    /**
     * Holds only the view from the latest showGarroTia call; each new call replaces it, so
     * removeAdView acts on the newest view.
     */
    var garroTiaView: LongVideoGarroTiaView<YoliImageAdInfo>? = null

    private fun buildStatInfo(download: VideoDetailBean?): YoliAdStatInfo {
        // Type 4 and the location "longvideo_detailGarroTia" match the values passed to
        // resetAdExposeStat in showGarroTia.
        val info = YoliAdStatInfo(4)
        info.adType = "buoy-ad"
        info.adCode = "0"
        info.adLocation = "longvideo_detailGarroTia"
        info.pageId = "100004"
        info.adIndex = 0
        LongVideoAdsUtils.fillStatInfo(info, download)
        return info
    }

    /**
     * The listener is cleared before removal, so the view stops reaching the caller's listener;
     * any error from removeView is logged, not thrown.
     */
    fun removeAdView(containerView: ViewGroup) {
        garroTiaView?.adViewListener = null
        try {
            containerView.removeView(garroTiaView)
        } catch (e: Exception) {
            YoliLog.error(TAG, e.toString())
        }
    }

    /**
     * 展示浮标：展示浮标 View
     */
    fun showGarroTia(
        yoliImageAdInfo: YoliImageAdInfo,
        context: Context,
        containerView: ViewGroup,
        garroTiaPosition: Int,
        videoDetailBean: VideoDetailBean?,
        garroTiaViewListener: IYoliAdViewListener,
        border: Int,
        list: List<Triple<Int, Int, Int>>,
        hideTime: Long = GarroTiaConfigImpl.getSkipTimeDefault() * 1000L,
    ): LongVideoGarroTiaView<YoliImageAdInfo>? {
        YoliAdManager.get().resetAdExposeStat(4, "longvideo_detailGarroTia", null)
        // hideTime defaults to the configured skip time times 1000, so a default of 5 gives 5000.
        // The list is copied into a new mutable list before it reaches the view.
        val imageAdView =
            LongVideoGarroTiaView<YoliImageAdInfo>(
                context,
                garroTiaPosition,
                hideTime,
                border,
                list.toMutableList(),
            )
        this.garroTiaView = imageAdView

        val statInfo = buildStatInfo(videoDetailBean)
        imageAdView.bindView(yoliImageAdInfo, statInfo, null)
        containerView.addView(imageAdView)
        imageAdView.adViewListener = garroTiaViewListener
        return garroTiaView
    }

    /**
     * checkShow calls the chain's checkRequest, while checkPlay below calls the chain's checkShow.
     */
    fun checkShow(videoDetailBean: VideoDetailBean, isTeenager: Boolean, videoProgress: Long): Boolean {
        return rules.checkRequest(videoDetailBean, isTeenager, videoProgress)
    }

    fun checkPlay(videoDetailBean: VideoDetailBean, isTeenager: Boolean, videoProgress: Long): Boolean {
        return rules.checkShow(videoDetailBean, isTeenager, videoProgress)
    }

    companion object {
        private const val TAG = "FilmGarroTiaController"
    }
}
