package com.heytap.common.ad.scene.patch.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.bean.AdVideoStatistic
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.playerview.LongVideoAdPlayerView
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.utils.AldaNorHelper
import com.heytap.common.ad.scene.patch.utils.PatchDownAdObserverManager
import com.heytap.common.ad.scene.patch.view.baseadview.prepatch.BaseLongVideoExposeAldaNorView
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.LogBusinessAdReport
import com.heytap.common.ad.utils.isFocusPlayable
import com.heytap.common.ad.utils.isPause
import com.heytap.common.ad.utils.isPlaying
import com.heytap.common.ad.widget.MultiClickView
import com.heytap.common.utils.findActivity
import com.heytap.common.utils.getDp
import app.log4.YoliLog
import player.api.MediaPlayer2

/**
 * The long-video patch ad (pre-roll, mid-roll and their image variants) shown over the film
 * player. Subclasses name the slot ([getAdLocation], [getBackPatchMode], [getAdCode],
 * [getSourceModule]), say whether and when the ad may be skipped ([canSkip], [getSkipTime]) and
 * whether it is a video or an image ([getAdType]); this class plays the video ad in the embedded
 * player, reports its exposure and clicks, keeps the download button in step with the app
 * market, and pauses the ad while its host is paused or it is off screen.
 */
abstract class LongVideoAbsAldaNorView : BaseLongVideoExposeAldaNorView<AldaNorInfo>, IDownloadObserver,
    DefaultLifecycleObserver {

    /** The stub holding the slot's player layout; subclasses inflate it once in initView. */
    var mAdVideoStub: ViewStub? = null

    /** Whether the ad is on screen (a multi-slice ad shows one slice at a time). */
    private var visibleToUser = false

    /** Set when a host pause paused the ad, so only such a pause is undone on resume. */
    private var pausedByHost = false

    private var observedLifecycle: LifecycleOwner? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, defStyleAttr: Int) : super(context, defStyleAttr)

    /** "video" or "image", as the exposure and click reports name the ad's kind. */
    abstract fun getAdType(): String

    /**
     * Reads the slot's skip settings from its ad config; subclasses call it once their views are
     * bound.
     */
    open fun handleConfig() {
        mCanSkipAd = canSkip()
        mSkipTime = getSkipTime()
        YoliLog.debug(TAG, "handleConfig canSkip:$mCanSkipAd skipTime:$mSkipTime")
    }

    /** Marks the ad as on or off screen; off screen its playback pauses. */
    fun setVisibleToUser(visible: Boolean) {
        visibleToUser = visible
        if (!visible) {
            pauseCountDown()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = findViewTreeLifecycleOwner() ?: (context as? LifecycleOwner)
        if (owner != null && owner !== observedLifecycle) {
            observedLifecycle?.lifecycle?.removeObserver(this)
            owner.lifecycle.addObserver(this)
            observedLifecycle = owner
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MarketDownloadManager.unRegisterListener(this)
        observedLifecycle?.lifecycle?.removeObserver(this)
        observedLifecycle = null
    }

    override fun onPause(owner: LifecycleOwner) {
        if (playerManager?.isPlaying == true) {
            pausedByHost = true
            pauseCountDown()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (pausedByHost) {
            pausedByHost = false
            if (visibleToUser) {
                continueCountDown()
            }
        }
    }

    /** Resumes the paused ad video. */
    override fun continueCountDown() {
        val manager = playerManager ?: return
        if (manager.isPause) {
            manager.resume()
        }
    }

    /** Pauses the ad video; the countdown follows the player's position. */
    override fun pauseCountDown() {
        val manager = playerManager ?: return
        if (manager.isPlaying) {
            manager.pause()
        }
    }

    override fun reset() {
        super.reset()
        // A reused view must not show the last ad's cover.
        playerView?.showCover(false)
    }

    override fun showBefore() {
        val aldaNorInfo = getAd() ?: return
        initButtonText(aldaNorInfo)
    }

    /**
     * Binds the ad to the player; with [isPlayerViewShow] the video starts, otherwise only its
     * cover is set. False when the ad has no picture to show.
     */
    override fun showInternal(isPlayerViewShow: Boolean): Boolean {
        val aldaNorInfo = getAd() ?: return false
        val imageUrl = aldaNorInfo.picUrls.firstOrNull { it.matUrl.isNotBlank() }?.matUrl
        if (imageUrl.isNullOrEmpty()) {
            YoliLog.warn(TAG, "there is no patch ad image url")
            return false
        }
        setAdVideoStatistic(
            AdVideoStatistic(
                sourceModule,
                aldaNorInfo.fromId,
                aldaNorInfo.id,
                aldaNorInfo.transparent,
                aldaNorInfo.tracking,
                adCode,
                aldaNorInfo.adSource
            )
        )
        mLongVideoAdPlayerView.run {
            setOnMultiClickListener(object : MultiClickView.OnMultiClickListener {
                override fun onOneClickListener() {
                    clickAdImgInternal()
                }

                override fun onDoubleClickListener() {
                }
            })
            if (isPlayerViewShow) {
                visibility = View.VISIBLE
                post { playAdInView(this, aldaNorInfo, imageUrl) }
            } else {
                setBusinessId(BUSINESS_ID)
                setVideoCover(imageUrl)
            }
        }
        return true
    }

    override fun exposeStat() {
        val aldaNorInfo = getAd() ?: return
        AldaNorHelper.handleAdExpose(
            aldaNorInfo,
            mAdStatInfo,
            adLocation,
            sourceModule,
            this,
            getAdType(),
            adCode
        )
    }

    override fun clickFullScreenInternal() {
        val aldaNorInfo = getAd() ?: return
        AdStatUtil.statAldaNorFullScreenClick(context, aldaNorInfo, getSourceModule())
    }

    override fun clickCloseAdInternal() {
        // Closing stops the video even when the ad is already gone.
        playerView?.player?.stop()
        val aldaNorInfo = getAd() ?: return
        AdStatUtil.statAldaNorCloseClicked(
            sourceModule,
            mAdStatInfo.pageId,
            aldaNorInfo.id,
            aldaNorInfo.copyWriter,
            aldaNorInfo.brandName,
            aldaNorInfo.targetUrl, mAdStatInfo.isDetailPage,
            aldaNorInfo.adSource, adLocation, getAdType(), aldaNorInfo.dplUrl, aldaNorInfo.pkg,
            "", aldaNorInfo.adOwner, mPlayCurrentTime, aldaNorInfo.extraInfo
        )
    }

    override fun clickViewBtnInternal() {
        val aldaNorInfo = getAd() ?: return
        // App ads download, applets open the applet, the rest follow the ad's link.
        if (aldaNorInfo.isAppType) {
            AldaNorHelper.handleDownloadClick(
                aldaNorInfo,
                mAdStatInfo,
                adLocation,
                sourceModule,
                mViewDetailBtn,
                getAdType(), adCode
            )
        } else if (aldaNorInfo.isAppletType) {
            AldaNorHelper.handleJumpToAppletClick(
                context.findActivity(),
                aldaNorInfo,
                mAdStatInfo,
                adLocation,
                sourceModule,
                getAdType(), AdClickType.AD_VIEW_BTN.posId,
                adCode
            )
        } else {
            handleAdClick(AdClickType.AD_VIEW_BTN.posId)
        }
    }

    override fun clickAdImgInternal() {
        handleAdClick(AdClickType.AD_IMAGE.posId)
    }

    override fun onDownloadStart() {
    }

    override fun onUpdate(apkDownInfo: ApkDownInfo) {
        mViewDetailBtn.onUpdate(apkDownInfo)
    }

    /**
     * A slice of a multi-slice ad: its player shows no loading view of its own.
     */
    fun setMultiSlice(multiSlice: Boolean) {
        mPlayerView.isMultiSlice = multiSlice
    }

    override fun getPkgName(): String? {
        return getAd()?.pkg
    }

    override fun refreshState(apkDownInfo: ApkDownInfo?) {
        if (apkDownInfo != null) {
            mViewDetailBtn.refreshState(apkDownInfo)
        }
    }

    private fun handleAdClick(posId: String) {
        val aldaNorInfo = getAd() ?: return
        AldaNorHelper.handleAdClick(
            context.findActivity(),
            aldaNorInfo,
            mAdStatInfo,
            adLocation,
            sourceModule,
            posId,
            getAdType(), adCode
        )
    }

    private fun initButtonText(info: AldaNorInfo) {
        if (info.isAppType) {
            updateState(mViewDetailBtn, info.pkg)
            MarketDownloadManager.registerListener(this)
            PatchDownAdObserverManager.getInstance().register(
                info.pkg,
                LogBusinessAdReport.convertToAdvert(
                    info, mAdStatInfo.position,
                    AdStatCountObject.getAdClickCounter().currentCount, info.posId, "", adCode
                )
            )
            mViewDetailBtn.setHeigthAndWidth(getDp(44), getDp(24))
        } else {
            mViewDetailBtn.switchHighLightModeDirectly()
            mViewDetailBtn.setProgress(0)
            if (info.isAppletType) {
                mViewDetailBtn.text = context.getString(R.string.yoli_go_applets)
                mViewDetailBtn.setHeigthAndWidth(getDp(44), getDp(24))
            } else {
                mViewDetailBtn.text = context.getString(R.string.yoli_go_details)
                mViewDetailBtn.setHeigthAndWidth(getDp(68), getDp(24))
            }
        }
    }

    private fun playAdInView(view: LongVideoAdPlayerView, adInfo: AldaNorInfo, imageUrl: String?) {
        val manager = playerManager ?: return
        view.setPlayable(adInfo)
        // The ad the player already holds is resumed or started where it stands, not restarted.
        if (manager.isFocusPlayable(adInfo)) {
            manager.setPlayerView(view)
            if (manager.isPause) {
                manager.resume()
            } else if (!manager.isPlaying) {
                manager.playWithView(BUSINESS_ID, adInfo, mPlayCurrentTime, container = view)
            }
        } else {
            // The cover shows until the first frame arrives.
            view.setBusinessId(BUSINESS_ID)
            view.setVideoCover(imageUrl)
            manager.playWithView(BUSINESS_ID, adInfo, mPlayCurrentTime, container = view)
        }
    }

    /** The ad player of the slot's business module; null where the module has none. */
    private val playerManager: MediaPlayer2?
        get() = AdInterface.getModelBiz(sourceModule)?.player

    companion object {
        private const val BUSINESS_ID = "LongVideoPatchAds"
    }
}
