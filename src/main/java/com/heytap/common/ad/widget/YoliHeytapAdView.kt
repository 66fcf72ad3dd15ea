package com.heytap.common.ad.widget

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log4.YoliLog
import com.heytap.common.ad.anim.DownloadBgAnimTask
import com.heytap.common.ad.anim.IDownloadAnimTask
import com.heytap.common.ad.api.IYoliAdViewListener
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.constants.TrackClickPosition
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.utils.getDp
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.ClickThrottle

/**
 * 广告 view 基类：绑定广告数据、下载按钮和曝光统计
 */
abstract class YoliHeytapAdView<T : YoliHeytapAdInfo>(
    context: Context,
    style: Int
) : YoliUnifiedAdView<T>(context, style), AppInfoTextView.IOnClickAction,
    ExposeStatViewProxy.ExposeStatCallback, DefaultLifecycleObserver {

    companion object {
        private const val DOWNLOAD_BUTTON_ANIM_SHOW_DELAY = 2000L
    }

    var statInfo: YoliAdStatInfo? = null
    var immerseColorCfg: YoliAdImmerseColorCfg? = null
    var adViewListener: IYoliAdViewListener? = null

    private val adClickHandler = View.OnClickListener { v -> handleAdClick(v) }
    private val downloadClickHandler = View.OnClickListener { v -> handleAppDownloadClick(v) }
    private val adCloseHandler = View.OnClickListener { handleCloseClick() }

    private var exposeStat: ExposeStatViewProxy? = null
    private var isDataBinded: Boolean = false
    private var btnDownload: BrowserInstallProgressCustom? = null
    private var appInfoView: AppInfoTextView? = null
    private var singleLineAppInfoView: SingleLineAppInfoView? = null
    private var canShowDownloadBtnAnim: Boolean = false
    private var downloadBtnAnimTask: IDownloadAnimTask? = null
    private var downloadBtnAnimHasShow: Boolean = false

    /**
     * Runs from the constructor, so subclass property initializers have not run yet; onCreateView
     * and getDownloadView must not rely on subclass fields.
     */
    init {
        onCreateView(context, style)
        initSelf()
    }

    private fun initSelf() {
        if (enableDownloadBtnAnim()) {
            getDownloadView()?.let {
                downloadBtnAnimTask = DownloadBgAnimTask(it)
            }
        }
    }

    abstract fun getAdClickViews(): ArrayList<View>?

    abstract fun getAdCloseViews(): ArrayList<View>?

    /**
     * 获取feedback view
     */
    abstract fun getFeedbackView(): View?

    /**
     * 获取下载 view
     */
    abstract fun getDownloadView(): BrowserInstallProgressCustom?

    abstract fun getAppInfoView(): AppInfoTextView?

    abstract fun getSingleAppInfoView(): SingleLineAppInfoView?

    /**
     * 获取最上层容器, 配置切竖屏时，先从布局中移除该 view，再重新加载布局
     */
    abstract fun getContainerView(): ViewGroup?

    /**
     * 把数据更新到 view
     */
    abstract fun onBindView(
        adInfo: T,
        statInfo: YoliAdStatInfo,
        immerseColorCfg: YoliAdImmerseColorCfg?
    );

    abstract fun onUnBindView()

    abstract fun onCreateView(context: Context, style: Int)

    /**
     *  重写dispatchDraw,还原ViewTree.draw(canvas).用于曝光统计
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Exposure is checked after children draw, so a report only happens once the ad has
        // actually been drawn.
        super.dispatchDraw(canvas)
        exposeStat?.onDispatchDraw()
    }


    open fun findViewsByIds(ids: IntArray, outList: MutableList<View>) {
        outList.clear()
        ids.forEach {
            findViewById<View>(it).let {
                if (null != it) outList.add(it)
            }
        }
    }

    open fun getClickExtraInfo(): Map<String, String>? {
        return null
    }

    fun getViewClickId(view: View): String {
        return if (AdStatUtil.isUseTrackReport(statInfo?.adLocation ?: "", statInfo?.module ?: -1)) {
            getViewAdClickPosition(view).toString()
        } else {
            getViewAdPosId(view)
        }
    }

    open fun getViewAdClickPosition(view: View): Int {
        return TrackClickPosition.OTHER.pos
    }

    open fun getViewAdPosId(view: View): String {
        return AdClickType.AD_TITLE.posId
    }

    override fun onClickEmpty(view: View) {
        handleAdClick(view)
    }

    override fun onClick(view: View, adClickType: String) {
        adInfo?.let { adInfo ->
            val stat = statInfo ?: return
            adClickType.let {
                AdStatUtil.statAdvertClickByAdEntity(
                    stat.module,
                    YoliHeytapAdInfo.convertToAdEntity(
                        adInfo,
                        stat,
                        0,
                        true,
                        getViewClickId(view)
                    ),
                    it,
                    stat.adLocation,
                    YoliHeytapAdInfo.convertToAdOwnerInfo(stat),
                    null
                )
            }
        }
    }

    open fun handleAdClick(view: View) {
        adInfo?.let { adInfo ->
            val stat = statInfo ?: return
            // Each click takes a new value from the shared counter, which is reported with the ad
            // entity.
            val clickCount = AdStatCountObject.getAdClickCounter().increment()
            var adEntity = YoliHeytapAdInfo.convertToAdEntity(
                adInfo, stat, clickCount, true,
                getViewClickId(view)
            ).apply { this.requestId = adInfo.requestId }
            AdHelper.onCommonAreaClicked(
                stat.module,
                context,
                adEntity,
                null,
                stat.adLocation,
                YoliHeytapAdInfo.convertToAdOwnerInfo(stat),
                getClickExtraInfo()
            )
            adViewListener?.onAdViewClick(this)
        }
    }

    open fun handleCloseClick() {
        adViewListener?.let {
            it.onAdViewClose(this)
            // A listener takes full charge of closing; the view hides itself only when no listener
            // is set.
            return
        }
        //兜底,如果外部没有传回调，内部默认隐藏
        this.visibility = GONE
    }

    open fun handleCountDownFinish() {
        adViewListener?.onCountDownFinish()
    }

    open fun handleFeedbackClick(view: View) {
        adViewListener?.onFeedbackClick(view)
    }

    open fun handleAppDownloadClick(view: View) {
        adInfo?.let { adInfo ->
            val stat = statInfo ?: return
            // Download needs app info; links and other types go through handleAdClick instead.
            val appInfo = adInfo.appInfo ?: return
            val pkgName = adInfo?.appInfo?.pkgName
            if (TextUtils.isEmpty(pkgName)) {
                YoliLog.error(TAG, "pkg is null, can't download")
                btnDownload?.apply {
                    progress = 0
                    // An empty package name cannot be downloaded, so the button is reset to an
                    // error label instead of calling the market.
                    textId = R.string.err_download_status
                }
            } else {
                val status =
                    MarketDownloadManager.queryState(appInfo.pkgName)?.status ?: DownStatus.UNINITIALIZED
                DownloadUtil.handleClick(
                    stat.module, appInfo.pkgName, status, view, YoliHeytapAdInfo.convertToAdEntity(
                        adInfo,
                        stat,
                        AdStatCountObject.getAdClickCounter().increment(), true,
                        getViewClickId(view)
                    ), stat.adLocation,
                    YoliHeytapAdInfo.convertToAdOwnerInfo(stat),
                    null
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adInfo?.let {
            // Re-binds only when the view was unbound on detach, so a view moved between parents
            // gets its listeners and expose tracking back without binding twice.
            if (!isDataBinded) {
                // Without statInfo, binding is skipped but the rest of attach still runs.
                bindView(it, statInfo ?: return, immerseColorCfg)
            }
        }
        exposeStat?.onAttachedToWindow()
        // Observing the owner's lifecycle lets onResume refresh the download state after the user
        // returns from a store or installer.
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }
        // Only decides whether the animation may play; the delayed task is posted by
        // startDownloadBtnAnim.
        handleDownloadBtnAnim()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exposeStat?.onDetachedFromWindow()
        // Unregisters the download button from MarketDownloadManager so a detached view stops
        // receiving progress updates.
        unBindView()
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.removeObserver(this)
        }
        // Lets the animation play again on the next attach and cancels a pending post so it does
        // not fire on a detached view.
        downloadBtnAnimHasShow = false
        downloadBtnAnimTask?.let {
            AppExecutors.removeMainRunnable(it)
        }
    }

    override fun onExposeStatReport() {
        YoliAdStatReporter.reportExposeEvent(
            adInfo ?: return,
            statInfo ?: return,
            1,
            AdStatCountObject.getAdShownCounter().increment(),
            this
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        btnDownload?.apply {
            // Only app-type ads with app info have a download state to refresh.
            if (adInfo?.appInfo != null && AdType.APP.type == adInfo?.typeCode) {
                adInfo?.appInfo?.let { appInfo ->
                    initStatus(MarketDownloadManager.queryState(appInfo.pkgName))
                }
            }
        }
    }

    open fun screenConfigChange(isConfigChanged: Boolean) {
        getContainerView()?.let {
            // The old container is removed before onCreateView inflates a new one, so the two
            // layouts never sit side by side.
            removeView(it)
        }
        onCreateView(context, style)
        // The new views carry no listeners or data, so a full bind is needed.
        adInfo?.let { adInfo ->
            bindView(adInfo, statInfo ?: return, immerseColorCfg)
        }
    }

    override fun bindView(
        adInfo: T,
        statInfo: YoliAdStatInfo,
        immerseColorCfg: YoliAdImmerseColorCfg?
    ) {
        // Set first so onAttachedToWindow does not bind the same data again.
        isDataBinded = true
        this.adInfo = adInfo
        this.statInfo = statInfo
        this.immerseColorCfg = immerseColorCfg
        //装饰flag和适配
        if (statInfo.adStatId.isEmpty()) { // todo 是否需要
            // An ad with no stat id gets one built from its ad id, so exposure and click reports
            // have a key.
            statInfo.genDefaultStatId(adInfo.adId)
        }
        //UI初始化
        this.btnDownload = getDownloadView()
        this.appInfoView = getAppInfoView()
        this.singleLineAppInfoView = getSingleAppInfoView()

        getContainerView()?.let {
            immerseColorCfg?.let { cfg ->
                YoliLog.debug(TAG, "immerse_bkColor=0x${Integer.toHexString(cfg.bkColor)}")
                it.setBackgroundColor(cfg.bkColor)
            }
        }

        //事件列表
        val onClickViewsId = getAdClickViews()
        onClickViewsId?.let {
            it.forEach {
                // Ad-area clicks are throttled, so a quick double tap does not open the ad or
                // count the click twice.
                ClickThrottle.setThrottledClickListener({ view ->
                    handleAdClick(
                        view
                    )
                }, it)
            }
        }

        val onCloseViewsId = getAdCloseViews()
        onCloseViewsId?.let {
            it.forEach {
                // Close views use a plain listener without throttling.
                it.setOnClickListener(adCloseHandler)
            }
        }

        getFeedbackView()?.let { ClickThrottle.setThrottledClickListener(this::handleFeedbackClick, it) }

        bindDownloadView()
        bindAppInfoView()

        // The expose proxy is kept across binds and only given the new stat info, so its tracking
        // state survives a rebind.
        exposeStat?.let {
            it.setStatInfo(statInfo, this, this, "${adInfo.adId}/${adInfo.brandName}")
        } ?: let {
            exposeStat = ExposeStatViewProxy(
                statInfo,
                this,
                this,
                "${adInfo.adId}/${adInfo.brandName}"
            )
        }
        exposeStat?.onBindView()

        //子类处理自己的 UI 数据绑定
        onBindView(adInfo, statInfo, immerseColorCfg)

        //统计日志
        if (!statInfo.hasAdExposed()) {
            YoliLog.info(TAG, "bindView: $adInfo")
            YoliLog.debug(TAG, "          $statInfo")
            immerseColorCfg?.let {
                YoliLog.debug(TAG, "          $it")
            }
        }
    }

    private fun bindAppInfoView() {
        adInfo?.let { adInfo ->
            appInfoView?.let { tv ->
                immerseColorCfg?.let {
                    // subTitleColor is used as a color resource id, not a color value.
                    tv.setTextColor(tv.resources.getColor(it.subTitleColor, null))
                }
            }

            singleLineAppInfoView?.let { tv ->
                adInfo.appInfo?.let { appInfo ->
                    tv.show(appInfo)
                } ?: let {
                    // Without app info the single-line view is hidden so it never shows old data
                    // from a reused view.
                    tv.visibility = GONE
                }
            }
        }
    }

    private fun bindDownloadView() {
        btnDownload?.let { btn ->
            val adInfo = adInfo ?: return
            YoliLog.debug(
                TAG,
                "bindDownloadView typeCode is  ${adInfo.typeCode}  title is ${adInfo.copyWriter}  brandName is ${adInfo.brandName}  pkgName = ${adInfo.appInfo?.pkgName}"
            )
            // Each ad type sets the listener, label and size again, because a reused button may
            // still hold a previous ad's state.
            if (adInfo.typeCode == AdType.APP.type) {
                adInfo.appInfo?.let { appInfo ->
                    MarketDownloadManager.registerListener(btn)
                    btn.pkgName = appInfo.pkgName
                    val downInfo = MarketDownloadManager.queryState(appInfo.pkgName)
                    btn.initStatus(downInfo)
                    DownloadUtil.updateButtonText(downInfo, btn, btn.textStyle)
                    btn.setOnClickListener(downloadClickHandler)
                }
                // 宽度为 44dp
                btn.setHeigthAndWidth(44.getDp(), 24.getDp())
            } else if (adInfo.typeCode == AdType.INSTANT_APP.type) {
                MarketDownloadManager.unRegisterListener(btn)
                btn.pkgName = null
                btn.progress = 0
                btn.textId = R.string.app_open
                btn.setOnClickListener(adClickHandler)
                // 宽度为 44dp
                btn.setHeigthAndWidth(44.getDp(), 24.getDp())
            } else if (adInfo.typeCode == AdType.LINK.type) {
                btn.pkgName = null
                MarketDownloadManager.unRegisterListener(btn)
                btn.progress = 0
                btn.textId = R.string.see_detail
                btn.setOnClickListener(adClickHandler)
                // Link and unknown types get a 68dp wide button, while app, instant app and applet
                // types get 44dp.
                btn.setHeigthAndWidth(68.getDp(), 24.getDp())
            } else if (adInfo.typeCode == AdType.WX_APPLET.type) {
                MarketDownloadManager.unRegisterListener(btn)
                btn.pkgName = null
                btn.progress = 0
                btn.textId = R.string.app_open
                btn.setOnClickListener(adClickHandler)
                // 宽度为 44dp
                btn.setHeigthAndWidth(44.getDp(), 24.getDp())
            } else {
                btn.pkgName = null
                MarketDownloadManager.unRegisterListener(btn)
                btn.progress = 0
                btn.textId = R.string.see_detail
                // Unknown types get no click handler on the button.
                btn.setOnClickListener(null)
                btn.setHeigthAndWidth(68.getDp(), 24.getDp())
            }
        }
    }

    fun updateDownloadBtnState(pkgName: String?) {
        btnDownload?.let {
            val dowonnStatusInfo = MarketDownloadManager.queryState(pkgName)
            if (null == dowonnStatusInfo) {
                // A package the market does not know is shown in highlight mode rather than from a
                // status.
                it.switchHighLightModeDirectly()
            } else {
                it.initStatus(dowonnStatusInfo)
            }
            DownloadUtil.updateButtonText(dowonnStatusInfo, it, it.textStyle)
        }
    }

    override fun unBindView() {
        // Cleared so the next attach binds again.
        isDataBinded = false
        btnDownload?.let {
            MarketDownloadManager.unRegisterListener(it)
        }
        onUnBindView();
    }

    open fun startDownloadBtnAnim() {
        // Plays at most once per attach; the flag is reset in onDetachedFromWindow.
        if (!downloadBtnAnimHasShow && needDownloadBtnAnim()) {
            downloadBtnAnimHasShow = true
            // Posts the task with a 2000 ms delay.
            AppExecutors.runOnMainThread(
                downloadBtnAnimTask,
                DOWNLOAD_BUTTON_ANIM_SHOW_DELAY
            )
        }
    }

    open fun enableDownloadBtnAnim() = false

    private fun handleDownloadBtnAnim() {
        if (!downloadBtnAnimHasShow && enableDownloadBtnAnim() && null != btnDownload && null != adInfo) {
            // 按钮未初始化、应用尚未下载或链接类广告时才播放动画
            canShowDownloadBtnAnim = btnDownload?.downStatus == DownStatus.UNINITIALIZED ||
                    if (AdType.APP.type == adInfo?.typeCode && adInfo?.appInfo != null) {
                        MarketDownloadManager.queryState(adInfo?.appInfo?.pkgName)
                            ?.let { it.status == DownStatus.UNINITIALIZED } ?: true
                    } else {
                        AdType.LINK.type == adInfo?.typeCode
                    }
            if (canShowDownloadBtnAnim) {
                // The task is reset here so a later start plays from the beginning.
                downloadBtnAnimTask?.reset()
            }
        }
    }

    private fun needDownloadBtnAnim(): Boolean {
        return enableDownloadBtnAnim() && canShowDownloadBtnAnim
    }
}
