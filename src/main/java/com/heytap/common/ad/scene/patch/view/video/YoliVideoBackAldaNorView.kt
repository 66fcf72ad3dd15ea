/*
 * Post-roll patch ad view that plays an AldaNorInfo ad video in mLongVideoAdPlayerView and routes
 * its clicks and statistics through AldaNorHelper and AdStatUtil. showInternal checks that the ad
 * has a usable picture URL, records video statistics, sets up the action button, and posts
 * playback through the shared player that AdInterface holds for this source module. Button clicks
 * branch by ad kind: app ads go to download handling, applet ads to applet jumps, and the rest to
 * the generic ad click, which image clicks also use. As an IDownloadObserver, it mirrors download
 * progress onto the button, registering in initButtonText and unregistering on detach.
 */
package com.heytap.common.ad.scene.patch.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.ViewStub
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
import com.heytap.common.ad.scene.patch.view.baseadview.backpatch.BaseVideoBackAldaNorView
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.LogBusinessAdReport
import com.heytap.common.ad.utils.isFocusPlayable
import com.heytap.common.ad.utils.isPause
import com.heytap.common.ad.utils.isPlaying
import com.heytap.common.ad.widget.MultiClickView
import com.heytap.common.utils.findActivity
import com.heytap.common.utils.getDp
import player.api.MediaPlayer2

/**
 * 视频后贴片View
 */
open class YoliVideoBackAldaNorView : BaseVideoBackAldaNorView<AldaNorInfo>, IDownloadObserver {


    private var mAdVideoStub: ViewStub? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, defStyleAttr: Int) : super(context, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.yoli_layout_video_pause_video_patch_ad_view
    }

    /**
     * Narrows the base ad to AldaNorInfo: null stays null, and any other type throws
     * IllegalArgumentException.
     */
    override fun getAd(): AldaNorInfo? {
        val ad = super.getAd() ?: return null
        if (ad !is AldaNorInfo) {
            throw IllegalArgumentException()
        }
        return ad
    }

    override fun clickFullScreenInternal() {
        // With no bound ad, the full-screen click is not reported at all.
        val aldaNorInfo = getAd() ?: return
        //全屏播放事件码上报
        AdStatUtil.statAldaNorFullScreenClick(context, aldaNorInfo, getSourceModule())
    }



    /**
     * 视频曝光统计
     */
    override fun exposeStat() {
        // No exposure is reported when no ad is bound; otherwise the helper receives this view
        // along with the fixed video type and adCode.
        val aldaNorInfo = getAd() ?: return
        AldaNorHelper.handleAdExpose(
            aldaNorInfo,
            mAdStatInfo,
            adLocation,
            sourceModule,
            this,
            "video",
            adCode
        )
    }


    /**
     * 点击了关闭按钮
     */
    override fun clickCloseAdInternal() {
        // The player is stopped before the ad check, so closing halts playback even when no ad is
        // bound.
        playerView?.player?.stop()
        val aldaNorInfo = getAd() ?: return
        // Besides the ad fields, the report carries mPlayCurrentTime as it stands at the moment of
        // the click.
        AdStatUtil.statAldaNorCloseClicked(
            sourceModule,
            mAdStatInfo.pageId,
            aldaNorInfo.id,
            aldaNorInfo.copyWriter,
            aldaNorInfo.brandName,
            aldaNorInfo.targetUrl, mAdStatInfo.isDetailPage,
            aldaNorInfo.adSource, adLocation, "video", aldaNorInfo.dplUrl, aldaNorInfo.pkg
            ,"", aldaNorInfo.adOwner,mPlayCurrentTime,aldaNorInfo.extraInfo
        )
    }

    override fun clickViewBtnInternal() {
        val aldaNorInfo = getAd() ?: return
        // App ads take precedence over applet ads when both flags are set. Anything else is
        // treated as a plain ad click with the view-button position id.
        if (aldaNorInfo.isAppType) {
            AldaNorHelper.handleDownloadClick(
                aldaNorInfo,
                mAdStatInfo,
                adLocation,
                sourceModule,
                mViewDetailBtn,
                "video", adCode
            )
        } else if (aldaNorInfo.isAppletType) {
            val activity = context.findActivity()
            AldaNorHelper.handleJumpToAppletClick(
                activity,
                aldaNorInfo,
                mAdStatInfo,
                adLocation,
                sourceModule,
                "video", AdClickType.AD_VIEW_BTN.posId
                , adCode
            )
        } else {
            handleAdClick(AdClickType.AD_VIEW_BTN.posId)
        }
    }

    override fun clickAdImgInternal() {
        handleAdClick(AdClickType.AD_IMAGE.posId)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MarketDownloadManager.unRegisterListener(this)
    }

    /**
     * Sets up the action button by ad kind. For app ads, the button shows the package's current
     * download state, this view listens to MarketDownloadManager until it is detached, and the
     * package is registered with PatchDownAdObserverManager along with an advert built from the
     * current click count. Other ads get a highlighted, zero-progress button labelled for applets
     * (44 by 24 dp) or for details (68 by 24 dp).
     */
    private fun initButtonText(info: AldaNorInfo) {
        if (info.isAppType) {
            updateState(mViewDetailBtn, info.pkg)
            MarketDownloadManager.registerListener(this)
            PatchDownAdObserverManager.getInstance().register(info.pkg
                , LogBusinessAdReport.convertToAdvert(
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


    /**
     * Starts or continues playback of adInfo in view. When the player reports the ad as
     * focus-playable, the view is attached, and the player resumes if paused, starts only if it is
     * neither paused nor playing, and is otherwise left alone. When the ad is not focus-playable,
     * the view gets the business id and cover image, then playback starts with mPlayCurrentTime
     * passed in.
     */
    private fun playAdInView(
        view: LongVideoAdPlayerView,
        adInfo: AldaNorInfo,
        owner: YoliVideoBackAldaNorView,
        imageUrl: String?
    ) {
        view.setPlayable(adInfo)
        val flag: Boolean = owner.playerManager.isFocusPlayable(adInfo)
        if (flag) {
            owner.playerManager.setPlayerView(view)
            if (owner.playerManager.isPause) {
                owner.playerManager.resume()
            } else if (!owner.playerManager.isPlaying) {
                owner.playerManager.playWithView(
                    "VideoBackPatchAds",
                    adInfo,
                    owner.mPlayCurrentTime,
                    container = view
                )
            }
        } else {
            view.setBusinessId("VideoBackPatchAds")
            view.setVideoCover(imageUrl)
            owner.playerManager.playWithView(
                "VideoBackPatchAds",
                adInfo,
                owner.mPlayCurrentTime,
                container = view
            )
        }
    }

    /**
     * 广告样式初始化
     */
    override fun initView() {
        // A null parent means the stub was already inflated, and a second inflate would throw.
        // Inflating before super.initView makes the stub's layout present during base setup.
        mAdVideoStub = findViewById(R.id.patch_ad_view_stub)
        mAdVideoStub?.apply {
            if (parent != null) {
                inflate()
            }
        }
        super.initView()
    }

    /**
     * 不支持
     */
    override fun continueCountDown() {

    }

    /**
     * 不支持
     */
    override fun pauseCountDown() {

    }

    /**
     * 重置
     */
    override fun reset() {
        super.reset()
        playerView?.showCover(false)
    }

    /**
     * 配置数据后返回是否显示广告
     */
    override fun showInternal(): Boolean {

        // Returns false with nothing set up when there is no ad or none of its pictures has a
        // non-blank matUrl. The first such URL is reused as the video cover.
        val aldaNorInfo = this.ad ?: return false
        val imageUrl = aldaNorInfo.picUrls.firstOrNull { adInfo -> adInfo.matUrl.isNotBlank() }?.matUrl
        val showSuccess = !imageUrl.isNullOrEmpty()
        if (showSuccess) {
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
            //下载按钮状态初始化
            initButtonText(aldaNorInfo)
            // A single tap on the player area counts as an image click; double taps are ignored.
            mLongVideoAdPlayerView.run {
                //点击图片或者播放区域
                setOnMultiClickListener(object : MultiClickView.OnMultiClickListener {
                    override fun onOneClickListener() {
                        clickAdImgInternal()
                    }

                    override fun onDoubleClickListener() {

                    }
                })

                //播放视频
                post { playAdInView(this, aldaNorInfo, this@YoliVideoBackAldaNorView, imageUrl) }
            }
        }
        return showSuccess
    }

    override fun getSourceModule(): Int {
        return 0
    }

    override fun onDownloadStart() {

    }

    /**
     * Download progress updates go straight to the action button; refreshState ignores null
     * states.
     */
    override fun onUpdate(apkDownInfo: ApkDownInfo) {
        mViewDetailBtn.onUpdate(apkDownInfo)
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
        val activity = context.findActivity()
        AldaNorHelper.handleAdClick(
            activity,
            aldaNorInfo,
            mAdStatInfo,
            adLocation,
            sourceModule,
            posId,
            "video", adCode
        )
    }

    override val adLocation: String get() {
        return "post-roll"
    }

    override fun getBackPatchMode(): Int {
        return 3
    }

    override val adCode: String get() {
        return "3"
    }

    /**
     * Looked up again on each access from the biz model for sourceModule; the non-null assertion
     * throws if that model or its player is null.
     */
    private val playerManager: MediaPlayer2
        get() = AdInterface.getModelBiz(sourceModule)?.player!!
}
