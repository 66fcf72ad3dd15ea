/*
 * Decides when to block playback with a buy-VIP overlay and drives the purchase flow. It reacts to
 * player state changes, player errors, try-see progress and taps on the overlay, then opens
 * dialogs through the film VIP service and replays the video once payment is confirmed. setContext
 * must run first: it binds the shared view models and the lifecycle owner, subscribes to pay
 * results and episode tasks, and registers the picture-in-picture callback. The overlay is created
 * on the first showVipView and then reused, and it reads shared fields such as isTrySee,
 * fullScreen, inPipMode and taskForEpisode each time it is shown or refreshed. Payment outcomes
 * arrive through LiveData checked in onResume or through callbacks, and they end in reloadVideo.
 */
package com.heytap.longvideo.detail.player.plugin

import pluginapi.PermissionResultHandler
import pluginapi.PlayerPluginFeatures
import android.app.Application
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common3.BuildFlags
import app.film.report.FilmDetailReportManager
import app.log4.YoliLog
import app.media3.PlayerError
import app.pip2.PipModeListener
import app.service.ServiceRouter
import app.vip.callback.PayCallback
import app.vip.callback.VipBuyCallback
import app.vip.callback.VipEventListener
import pageinfo.PageInfo
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.json.JsonUnified
import com.heytap.config.business.TryVipContentConfig
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.core.FilmDetailPlayerFragment
import com.heytap.longvideo.detail.player.plugin.playplugin.PlayPluginImpl
import com.heytap.longvideo.detail.utils.getBuyVipDialogJumpAction
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.widget.FilmBuyVipHintView
import com.heytap.longvideo.detail.widget.PelveTixListener
import com.heytap.longvideo.framework.entity.VideoDataBean
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastHelper
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.longvideo.protocols.vip.bean.PayResultEntity
import com.heytap.longvideo.protocols.vip.bean.PlayReloadType
import com.heytap.longvideo.protocols.vip.bean.SinglePayDialogBean
import com.heytap.minors.player.plugin.MinorsPlayPluginImpl
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.TaskForEpisode
import com.heytap.yoli.commoninterface.longvideo.bean.TaskStatus
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.longvideo.bean.isUnlockInComplete
import com.heytap.yoli.commoninterface.pip.IPipHelper
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ResourceUtils
import app.AppContextHolder
import org.json.JSONException
import org.json.JSONObject
import plugin.PluginContext
import playerlistener.CollapsingToolbarListener
import playerevent.PlayerPageListener
import playerlistener.PlayerStateListener
import playerlistener.PluginErrorListener
import letv.ErrorCodes
import player.auth.AuthPlayManager
import java.math.BigDecimal
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Acts as a player plugin and as the listener for the player, page, picture-in-picture and overlay
 * events that feed the VIP logic below.
 */
class VipBusinessPlugin : AbsPlayerViewPlugin(), CollapsingToolbarListener,
    PlayerStateListener, PlayerPageListener, PluginErrorListener,
    PipModeListener, PlayerPluginFeatures, PelveTixListener, PermissionResultHandler {

    companion object {
        const val TAG = "VipBusinessPlugin"
    }

    /**
     * Resolved through ServiceRouter on first access, then shared by the lifecycle methods, the
     * pay callbacks and the isVipRequired check.
     */
    private val mIFilmVipService: IFilmVipService by lazy {
        ServiceRouter.of(IFilmVipService::class.java)
    }

    private var inPipMode = false
    private var sourceType: String? = null

    private var fullScreen = false
    private var taskForEpisode: TaskForEpisode? = null

    /**
     * Recomputed on player state 0, set by the bus_mg error path, and read on state 5 to decide
     * whether the try-see overlay appears.
     */
    private var isTrySee = false
    /**
     * Stays empty until payCallback.onMessage stores an order; onResume only observes a single-pay
     * result when this is non-empty.
     */
    private var orderId = ""
    /**
     * Written by onTipsAction and read by handleResolutionVip once a VIP status query succeeds.
     */
    private var vipSource = 0

    /**
     * Built by refreshVipStatus on first use; handed to the service in onActivityStop and taken
     * back in onResume.
     */
    private var resolutionCallback: PayCallback? = null
    /**
     * Passed to showSinglePayDialog; it reports the order, reports a cancelled guide, or falls
     * back to the general pay guide when the dialog reports a status change.
     */
    private var payCallback: VipEventListener = object : VipEventListener {
        override fun onMessage(price: String, orderId: String) {
            this@VipBusinessPlugin.orderId = orderId
            FilmDetailReportManager.reportOrder(
                getContext().activity, mIFilmVipService.vipType,
                price, orderId, viewModel?.sourcePageInfo?.sourcePageInfo
            )
        }

        override fun onCancel() {
            FilmDetailReportManager.reportVipGuide(
                getContext().activity, createReportBean().vipType,
                viewModel?.sourcePageInfo?.sourcePageInfo
            )
        }

        override fun onStatusChanged(status: Int) {
            // Uses the reported status as the sourceId of the general pay guide, with an empty
            // source string.
            startVipPay("", status)
        }
    }

    private var vipHintView: FilmBuyVipHintView? = null
    private var viewModel: FilmDetailViewModel? = null
    private var playModel: FilmDetailPlayModel? = null
    private var buyVipCallback: VipBuyCallback? = null
    private var resumed = false
    private var reportBean: PageInfo? = null
    private var videoDetail: VideoDetailBean? = null
    /**
     * Assigned in setContext; onResume and the pay-result observer use it, so setContext must come
     * before them.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    // try-see limit in milliseconds
    private var trySeeTime = TryVipContentConfig.getTryVipDurationMillis()

    override fun getPluginName(): String = TAG

    fun getSourceType(): String? {
        return sourceType
    }

    fun setSourceType(sourceType: String?) {
        this.sourceType = sourceType
    }

    // region life cycle

    override fun setContext(context: PluginContext) {
        super.setContext(context)
        // Taken from the owner's ViewModelStore, so these instances are shared with any other
        // component that uses the same owner.
        viewModel = ViewModelProvider(mContext.viewModelStoreOwner)
            .get(FilmDetailViewModel::class.java)
        playModel = ViewModelProvider(mContext.viewModelStoreOwner)
            .get(FilmDetailPlayModel::class.java)
        lifecycleOwner = context.viewLifecycleOwner
        // Must run after lifecycleOwner is assigned on the line above, because the pay-result
        // observer is bound to it.
        observeViewModels()
        val helper: IPipHelper? =
            ServiceRouter.of(IPipManagerService::class.java).getPipHelper(mContext.activity)
        // Registers this plugin for picture-in-picture changes; onDestroy removes it through the
        // same helper lookup.
        helper?.addPipCallback(this)
        // Rereads the configured limit each time a context is attached; updateTrySeeTime may later
        // replace it with the clip duration.
        trySeeTime = TryVipContentConfig.getTryVipDurationMillis()
    }

    override fun onCreate() {
        YoliLog.info(TAG, "onCreate")
        // Initializes the VIP service with the application context only when it is not already
        // initialized, then clears its VIP info on every create.
        if (!mIFilmVipService.isInitialized) {
            val application: Application =
                AppContextHolder.getInstance().getAppContext() as Application
            mIFilmVipService.initVipService(application)
        }
        mIFilmVipService.resetVipInfo()
    }

    override fun onBackClick() {
        YoliLog.info(TAG, "onBackClick")
        // Under minors restriction, back navigates to the minors filter page instead of leaving
        // the activity.
        if (ServiceRouter.of(IMinorsService::class.java).isMinorsRestricted(mContext.activity)) {
            JumpHelper.navigate("/minors/filter", getContext().activity)
        } else {
            getContext().activity.onBackPressed()
        }
    }

    override fun onResume() {
        resumed = true
        // Takes back the callback that onActivityStop gave to the service.
        mIFilmVipService.removeVipListener(resolutionCallback)
        val reloadType: PlayReloadType? = mIFilmVipService.playReloadLiveData.value
        YoliLog.info(
            TAG,
            "onResume() + need replay: " + (reloadType?.isNeedReload) + "  businessType：" + reloadType?.businessType
        )
        val payTypeResult = mIFilmVipService.vipStatusLiveData.value
        YoliLog.info(TAG, "payTypeResult :$payTypeResult")
        // Handles the pending VIP status: 1 refreshes VIP status, 3 observes the single-pay result
        // for the stored order, and 0 or 2 are only cleared. Each handled case resets the value to
        // -1, so it is not acted on again on the next resume. A 3 with an empty orderId is left in
        // place.
        if (payTypeResult != null) {
            if (payTypeResult == 1) {
                YoliLog.info(TAG, "VIP_PAY_SUCCESS")
                refreshVipStatus()
                resetPayResult()
            } else if (payTypeResult == 3) {
                if (!TextUtils.isEmpty(orderId)) {
                    mIFilmVipService.observePayResult(
                        mContext?.activity, lifecycleOwner,
                        orderId, viewModel?.payResultData
                    )
                    resetPayResult()
                }
            } else if (payTypeResult == 0 || payTypeResult == 2) {
                resetPayResult()
            }
        }
    }

    override fun onActivityPause() {
        resumed = false
        super.onActivityPause()
    }

    override fun onActivityStop() {
        super.onActivityStop()
        // Gives the resolution callback to the service while the activity is stopped, and onResume
        // takes it back.
        mIFilmVipService.addPaySuccessListener(resolutionCallback)
    }

    override fun onDestroy() {
        mIFilmVipService.onDestroy()
        // Resets the overlay if it was ever created, then unregisters the picture-in-picture
        // callback added in setContext.
        vipHintView?.reset()
        ServiceRouter.of(IPipManagerService::class.java).getPipHelper(mContext.activity)?.removePipCallback(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration): Boolean {
        mIFilmVipService.onConfigurationChanged(newConfig)
        return false
    }

    // endregion life cycle

    override fun onFullScreenChange(fullscreen: Boolean): Boolean {
        fullScreen = fullscreen
        // Relayout happens only while the overlay is visible; a hidden overlay gets the current
        // fullScreen value on its next showVipPurchase call.
        if (vipHintView?.isVisible() == true) {
            vipHintView?.updateLayoutForScreen(fullScreen)
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        return super<PermissionResultHandler>.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onPipModeChanged(pipMode: Boolean) {
        inPipMode = pipMode
        if (vipHintView?.isVisible() == true) {
            // Re-shows the visible overlay with the new picture-in-picture flag, using the current
            // business id and page sid.
            vipHintView?.showVipView(resolveBusinessId(), viewModel?.pageSid, inPipMode)
        }
    }

    override fun onTrySeeProgress(progressMs: Long): Boolean {
        // Each progress tick is checked against the try-see limit; see handleTrySeeLimit.
        handleTrySeeLimit(progressMs)
        return false
    }

    override fun onWindowTypeChanged(type: UIConfig.WindowType): Boolean {
        return super<PlayerPluginFeatures>.onWindowTypeChanged(type)
    }

    fun isVipHintShowing(): Boolean {
        return vipHintView?.isVisible() == true
    }

    private fun getContentProvider(deepUrl: String?): String {
        // Returns the playSource query parameter of the deep link, or "" when the link is null or
        // has no such parameter.
        return deepUrl?.let { Uri.parse(it) }?.getQueryParameter("playSource") ?: ""
    }

    /**
     * Collects reporting fields for the overlay; each missing value falls back to "", so the map
     * always holds all seven keys.
     */
    private fun buildStaticsMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["category"] = "longVideo"
        map["docID"] = viewModel?.sourcePageInfo?.sourcePageInfo?.detailTopDocID ?: ""
        map["classID"] = playModel?.videoDetailHolder?.videoDetail?.value?.metadata?.contentType ?: ""
        map["pageID"] = viewModel?.sourcePageInfo?.sourcePageInfo?.pageId ?: ""
        map["deepUrl"] = viewModel?.generateDeepLink() ?: ""
        // Builds the deep link a second time to extract its playSource parameter.
        map["contentProvider"] = getContentProvider(viewModel?.generateDeepLink())
        // The sid comes from the metadata of the first element of positiveData.
        map["sid"] = viewModel?.positiveData?.first?.metadataBean?.sid ?: ""
        return map
    }

    fun showVipView(isTrySee: Boolean, payStatus: Int, originalPrice: String?, vipPrice: String?) {
        YoliLog.info(
            TAG,
            "showVipView payStatus: $payStatus  originalPrice: $originalPrice vipPrice: $vipPrice ,isTrySee: $isTrySee"
        )
        // The lookup is by name and the type check guards it, so an absent plugin makes this step
        // a no-op.
        val plugin: IPlayerPlugin? = getPlugin("PlayerGarroTiaPlugin")
        if (plugin is PlayerGarroTiaPlugin) {
            val buoyPlugin = plugin
            buoyPlugin.removeGarroTiaView()
        }
        // Static flag shared with the player fragment; hideVipHintView clears it again.
        FilmDetailPlayerFragment.sIsShowPluginView = true
        // Tells the collapse plugin that the overlay is about to show.
        val plugin1: IPlayerPlugin? = getPlugin("PlayAreaCollapsePlugin")
        if (plugin1 is PlayAreaCollapsePlugin) {
            plugin1.onCollapsePlayAreaChanged("showVipView")
        }

        val container: ViewGroup? = overlayView
        // The overlay is created once and only when the container exists; while overlayView is
        // null, every later vipHintView call in this method does nothing.
        if (vipHintView == null && container != null) {
            val vipHintView = FilmBuyVipHintView(container.context)
            vipHintView.setFilmBuyVipHintViewListener(this@VipBusinessPlugin)
            container.addView(vipHintView)
            this.vipHintView = vipHintView
            // swallow clicks on the hint view
            vipHintView.setOnClickListener { v -> onHintViewClick(v) }
        }
        // While the overlay blocks playback, sound is disabled, setLive(true) is set and
        // keep-screen-on is turned off; hideVipHintView reverses setLive.
        playModel?.videoDetailHolder?.setSoundEnabled(false)
        vipHintView?.setStaticsMap(buildStaticsMap())
        vipHintView?.show(resolveBusinessId(), viewModel?.pageSid, payStatus,
            originalPrice, vipPrice, isTrySee, inPipMode)
        vipHintView?.showVipPurchase(fullScreen)
        playModel?.videoDetailHolder?.setLive(true)
        playerView2?.setKeepScreenOn(false)
        // Runs after show so the unlock-episode part of the overlay matches the current task and
        // unlock status.
        refreshVipHintView()
    }

    private fun onHintViewClick(v: View) {}
    private fun refreshVipHintView() {
        // -1 is passed when there is no view model.
        val unlockEpisodeStatus = viewModel?.unlockEpisodeStatus ?: -1
        vipHintView?.showTaskForEpisode(canShowUnlockEpisode(), taskForEpisode, unlockEpisodeStatus)
        // Requests the unlock dialog with 4 only when the overlay exists and canShowUnlockEpisode
        // holds; onDismiss uses 1 instead. The task type defaults to 1.
        if (vipHintView != null && canShowUnlockEpisode()) {
            viewModel?.showUnlockDialog(
                4, taskForEpisode?.taskType ?: 1
            )
        }
        vipHintView?.setTaskForEpisode(taskForEpisode)
    }

    private fun hideVipHintView() {
        YoliLog.info(TAG, "hideVipHintBuyView ")
        vipHintView?.hide()
        playModel?.videoDetailHolder?.setLive(false)
        FilmDetailPlayerFragment.sIsShowPluginView = false
    }

    override fun onPlay(videoDetailBean: VideoDetailBean?): Boolean {
        videoDetail = videoDetailBean
        if (vipHintView?.isVisible() == true) {
            // A new video whose metadata vipType is 0 hides a visible overlay; any other value or
            // missing metadata leaves it showing.
            if (videoDetailBean?.metadata?.vipType == 0) {
                YoliLog.info(TAG, "onPlay----------------------: hideVipHintBuyView")
                hideVipHintView()
            }
        }
        return false
    }

    override fun onStateChange(state: Int): Boolean {
        YoliLog.info(TAG, "onStateChange----------------------: $state")
        when (state) {
            // State 0 always hides the hint and recomputes isTrySee. Only the "bus_fs" business
            // takes try-see mode from the Obrilor player.
            0 -> {
                isTrySee = false
                if (resolveBusinessId() == "bus_fs") {
                    isTrySee = ObrilorPlayerManager.getInstance().isTrySee()
                }
                hideVipHintView()
                // When VIP is required, the try-see limit is refreshed from the new video's clip
                // duration before progress ticks arrive.
                if (isVipRequired) {
                    updateTrySeeTime()
                }
            }

            5 -> {
                // No overlay is shown while offline.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return false
                }
                // State 5 shows the overlay only in try-see mode and only for bus_fs or bus_mg;
                // prices come from the first positive episode's metadata.
                if (isTrySee && (resolveBusinessId() == "bus_fs"
                            || "bus_mg" == resolveBusinessId())
                ) {
                    showVipView(isTrySee, payStatus, getNowPriceText(), getVipPriceText())
                }
            }
        }
        return false
    }

    override fun onShowError(errorInfo: PlayerError?): Boolean {
        YoliLog.info(
            TAG, "onShowError----------------------errorInfo : "
                    + errorInfo?.message + " -- " + errorInfo?.code + "-- "
        )
        // Maps each business's VIP error to the overlay. The letv code and 6800002 are also the
        // codes that handleTrySeeLimit builds, so a try-see expiry for those two businesses ends
        // here with the try-see flag set to true.
        when (resolveBusinessId()) {
            "bus_letv" -> {
                if (errorInfo?.code == ErrorCodes.LETV_VIP_CODE) {
                    showVipView(true, payStatus, getNowPriceText(), getVipPriceText())
                }
            }

            "bus_yst" -> {
                if (errorInfo?.code == 6800002) {
                    showVipView(true, payStatus, getNowPriceText(), getVipPriceText())
                }
            }

            "bus_mg" -> {
                // bus_mg is matched on the error message text: 110108 shows the overlay without
                // prices, while 110102 only sets isTrySee, so a later state 5 shows the overlay.
                if (errorInfo?.message?.contains("110108") == true) {
                    showVipView(isTrySee, payStatus, "", "")
                } else if (errorInfo?.message?.contains("110102") == true) {
                    isTrySee = true
                }
            }

            "bus_fs" -> {
                // Read only for the log line below.
                val isVip = mIFilmVipService.isFilmPreviewing
                if (errorInfo?.code == 10133) {
                    YoliLog.info(
                        TAG, "playObrilor load res onFailed show buy vip view :  isVip : " + isVip
                    )
                    // isTrySee is cleared here, but the view's own try-see flag comes from whether
                    // the Obrilor player has a try-see.
                    isTrySee = false
                    showVipView(ObrilorPlayerManager.getInstance().isTrySee(), payStatus, getNowPriceText(), getVipPriceText())
                }
            }
        }
        return false
    }

    override fun onDismiss() {
        // On overlay dismissal, asks for the unlock dialog with 1 and the task type, defaulting to
        // 1.
        viewModel?.showUnlockDialog(
            1, taskForEpisode?.taskType ?: 1
        )
    }

    private fun startVipPay(source: String?, sourceId: Int) {
        // The buy callback is created once and reused by every later pay guide.
        if (buyVipCallback == null) {
            buyVipCallback = createBuyVipCallback()
        }
        // The jump action depends on sourceId and is passed to the service together with the video
        // JSON and the sid.
        val function: ((String) -> Boolean)? = getBuyVipDialogJumpAction(getContext().activity, sourceId)
        mIFilmVipService.showPayGuide(
            buyVipCallback, sourceId,
            buildVideoDataJson(), source,
            viewModel?.positiveData?.first?.metadataBean?.sid, function
        )
    }

    private fun handleResolutionVip(isVip: Boolean, type: Int) {
        YoliLog.info(TAG, "[Resolution]update info isVip: $isVip fetchVipType: $type")
        // Acts only when isVip is true: vipSource 8 or 15 sets the detail retry count to 4,
        // vipSource 0 only logs, and other values do nothing; type is only logged.
        if (isVip) {
            if (vipSource == 8) {
                playModel?.detailInfoHolder?.setRetryCount(4)
                YoliLog.info(TAG, "[Resolution]vip click: BLUE_RAY_CLICK")
            } else if (vipSource == 0) {
                YoliLog.info(TAG, "[Resolution]vip click: ADVERTISEMENT_CLICK")
            } else if (vipSource == 15) {
                playModel?.detailInfoHolder?.setRetryCount(4)
                YoliLog.info(TAG, "[Resolution]vip click: MG_VIP_BLUE")
            }
        }
    }

    private fun createBuyVipCallback(): VipBuyCallback {
        return object : VipBuyCallback {
            override fun onBuyVipSuccess(json: JSONObject?) {
                YoliLog.info(TAG, "onBuyVipSuccess")
                // onTipsAction normally creates the bean; this covers a purchase completed without
                // it.
                if (reportBean == null) {
                    YoliLog.info(TAG, "onBuyVipSuccess but reportBean is null")
                    reportBean = createReportBean()
                }
                val vm: FilmDetailViewModel = viewModel!!
                // Page id and channel name are copied only when source page info exists.
                vm.sourcePageInfo.sourcePageInfo?.let {
                    reportBean?.pageId = it.pageId
                    reportBean?.channelName = it.channelName
                }
                try {
                    // A JSONException from a missing order key is caught and printed, and the
                    // purchase is still reported below.
                    reportBean?.orderId = json?.getString("order")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val videoDetailBean: VideoDetailBean? =
                    playModel?.videoDetailHolder?.videoDetail?.value

                // Video id, title and content type come from the current video detail; each is
                // null if that detail is absent.
                reportBean?.videoId = videoDetailBean?.id
                reportBean?.name = videoDetailBean?.metadata?.title
                reportBean?.classId = videoDetailBean?.metadata?.contentType

                FilmDetailReportManager.reportPageInfo(getContext().activity, reportBean, vm.sourcePageInfo.sourcePageInfo)
            }

            override fun onBuyVipFail() {
                YoliLog.info(TAG, "on buy vip fail")
            }
        }
    }

    private fun buildSinglePayBean(): SinglePayDialogBean {
        val metadataBean: EpisodeBean.MetadataBean? = viewModel?.positiveData?.first?.metadataBean
        val singlePayDialogBean = SinglePayDialogBean()
        singlePayDialogBean.nowPrice = metadataBean?.nowPrice
        singlePayDialogBean.vipPrice = metadataBean?.vipPrice
        singlePayDialogBean.source = metadataBean?.source
        // payEffectDays is copied only when metadata exists; the other fields take null from the
        // safe calls.
        if (metadataBean != null) {
            singlePayDialogBean.payEffectDays = metadataBean.payEffectDays
        }
        singlePayDialogBean.title = metadataBean?.title
        singlePayDialogBean.sid = metadataBean?.sid
        return singlePayDialogBean
    }

    private fun reportVipClick(source: Int, reportBean: PageInfo?) {
        val activity = ServiceRouter.of(IAppService::class.java).getFragmentActivity()
        // These branches use the same source and payStatus conditions as onTipsAction's single-pay
        // branch; any other source reports nothing here.
        if (source == 1 && payStatus == 2) {
            FilmDetailReportManager.reportIdentityPurchase(
                activity, reportBean?.vipType,
                viewModel?.sourcePageInfo?.sourcePageInfo
            )
        } else if (source == 10) {
            FilmDetailReportManager.reportPriceButton(
                activity, reportBean?.vipType,
                "now_price", viewModel?.sourcePageInfo?.sourcePageInfo
            )
        } else if (source == 11) {
            FilmDetailReportManager.reportPriceButton(
                activity, reportBean?.vipType,
                "vip_price", viewModel?.sourcePageInfo?.sourcePageInfo
            )
        }
    }

    private fun getNowPriceText(): String {
        val nowPrice: BigDecimal? = viewModel?.positiveData?.first?.metadataBean?.nowPrice
        // toPlainString avoids exponent notation, so a price stored as 1E+1 becomes "10"; a
        // missing price gives "".
        return nowPrice?.toPlainString() ?: ""
    }

    private fun getVipPriceText(): String {
        val vipPrice: BigDecimal? = viewModel?.positiveData?.first?.metadataBean?.vipPrice
        return vipPrice?.toPlainString() ?: ""
    }

    private fun observeViewModels() {
        viewModel?.payResultData?.observe(lifecycleOwner, Observer { payResult: PayResultEntity? ->
            if (payResult == null) {
                YoliLog.info(TAG, "single pay result is null")
            } else {
                YoliLog.info(
                    TAG, "single pay status: " + payResult.status
                            + " msg: " + payResult.message
                )
                // Only single-pay status 3 replays the video; other statuses are only logged.
                if (payResult.status == 3) {
                    reloadVideo()
                }
            }
        })
        playModel?.playHolder?.getEpisodeTask()?.observe(
            mContext.viewLifecycleOwner, Observer { taskForEpisode: TaskForEpisode? ->
                this.taskForEpisode = taskForEpisode
                refreshVipHintView()
            }
        )
        playModel?.playHolder?.getTaskStatus()?.observe(mContext.viewLifecycleOwner, Observer { taskStatus: TaskStatus? ->
            if (taskStatus != null && taskStatus.status == 3) {
                vipHintView?.btnCybeBex?.text = taskForEpisode?.progressTitle ?: ""
            }
        })
    }

    private val payStatus: Int
        get() {
            // Reads payStatus from the first video of the current detail; it is 0 when there is no
            // detail, no videos or no metadata.
            return playModel?.videoDetailHolder?.videoDetail?.value?.videos?.firstOrNull()?.metadata?.payStatus ?: 0
        }

    fun createReportBean(): PageInfo {
        val pageInfo = PageInfo()
        pageInfo.vipType = mIFilmVipService.vipType
        return pageInfo
    }

    private fun resetPayResult() {
        val liveData: MutableLiveData<Int>? = mIFilmVipService.vipStatusLiveData
        // -1 matches none of the values that onResume handles, so after this reset a resume does
        // nothing until the service posts a new status.
        liveData?.setValue(-1)
    }

    private fun resetPlayReload() {
        // Replaces the reload request with businessType 0 and isNeedReload false.
        val reloadType = PlayReloadType()
        reloadType.businessType = 0
        reloadType.isNeedReload = false
        mIFilmVipService.playReloadLiveData?.value = reloadType
    }

    fun reloadVideo() {
        val reloadType: PlayReloadType? =
            mIFilmVipService.playReloadLiveData?.value

        YoliLog.info(
            TAG,
            "reloadVideo needReplay:" + reloadType?.isNeedReload + " ,.businessType: " + reloadType?.businessType
        )
        // The pending reload request is logged, cleared, and then the play window replays,
        // whatever the request said.
        resetPlayReload()
        viewModel?.playWindowReplay(playModel)
    }

    private fun buildVideoDataJson(): String {
        val videoDetailBean: VideoDetailBean? = playModel?.videoDetailHolder?.videoDetail?.value
        // Only the title and the parent sid are serialized for the pay guide.
        val videoData = VideoDataBean(videoDetailBean?.metadata?.title, videoDetailBean?.metadata?.parentSid)
        return JsonUnified.toJson(videoData)
    }

    private fun refreshSuggest() {
        YoliLog.info(TAG, "refreshSuggest")
        viewModel?.refreshPage("")
    }

    override fun onTipsAction(source: Int, coupon: String?) {
        // If checkPlayPermission refuses, the tap is dropped before it is reported or any dialog
        // opens.
        if (!checkPlayPermission()) {
            return
        }
        vipSource = source
        YoliLog.debug(TAG, "onVipClick source :" + vipSource)
        reportBean = createReportBean()
        reportVipClick(source, reportBean)

        // Source 1 with payStatus 2, or source 10 or 11, opens the single-pay dialog; for example,
        // source 1 with payStatus 0 goes to the general pay guide with the coupon.
        if (source == 1 && payStatus == 2
            || source == 10
            || source == 11
        ) {

            mIFilmVipService.showSinglePayDialog(
                mContext?.activity, mContext?.viewLifecycleOwner,
                buildSinglePayBean(), source, payCallback
            )
        } else {
            val isFilmPreviewing: Boolean = mIFilmVipService.isFilmPreviewing
            if (isFilmPreviewing && source != 9) {
                startVipPay(coupon, source)
            } else {
                startVipPay(coupon, source)
            }
        }
    }

    override fun onTipsTypeChanged(type: Int) {
        // A type change is treated as a tap of that type with an empty coupon.
        onTipsAction(type, "")
    }

    override fun onTipsDismiss() {
        // Resumes playback through the minors plugin under minors restriction, otherwise through
        // the play plugin, with both looked up by name.
        if (ServiceRouter.of(IMinorsService::class.java)
                .isMinorsRestricted(mContext.activity)
        ) {
            (getPlugin("MinorsPlayPluginImpl") as MinorsPlayPluginImpl).restartPlayback()
        } else {
            (getPlugin("PlayPluginImpl") as PlayPluginImpl).replayVideo()
        }
    }

    private fun canShowUnlockEpisode(): Boolean {
        val isObrilor = (resolveBusinessId() == "bus_fs")
        // isUnlockInComplete decides from the view model's unlock status; without a view model
        // this is false.
        val canUnlock = viewModel?.let { isUnlockInComplete(it.unlockEpisodeStatus) } ?: false
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG, "canShowUnlockEpisodeView isInPipMode = " + inPipMode
                        + ", isObrilor = " + isObrilor + ", canUnlock = " + canUnlock
            )
        }

        // All four conditions must hold: not in picture-in-picture, business bus_fs, unlock
        // incomplete, and not limit-free data.
        return !inPipMode &&
                isObrilor &&
                canUnlock &&
                (viewModel?.isLimitFreeData() != true)
    }

    private fun getVipSourceName(businessName: String?): String {
        // Gives the same mapping that refreshVipStatus writes inline: bus_mg gives mongo_video_vip
        // and anything else gives video_vip.
        return if (businessName == "bus_mg") {
            "mongo_video_vip"
        } else {
            "video_vip"
        }
    }

    private fun resolveBusinessId(): String {
        // The current detail's source type wins over the field set through setSourceType;
        // getBusName then maps it to a business id.
        val st: String? =
            playModel?.videoDetailHolder?.videoDetail?.value?.sourceType ?: sourceType

        return getBusName(st)
    }

    private fun refreshVipStatus() {
        if (resolutionCallback == null) {
            resolutionCallback = createResolutionCallback()
        }
        val businessName: String = resolveBusinessId()
        // The query passes 3 and the mapped service name; the result arrives in the resolution
        // callback.
        mIFilmVipService.queryVipStatus(
            3,
            if (businessName == "bus_mg") "mongo_video_vip" else "video_vip", resolutionCallback
        )
    }

    private fun createResolutionCallback(): PayCallback {
        return object : PayCallback {
            override fun onSuccess(isVip: Boolean, type: Int) {
                YoliLog.info(
                    TAG,
                    "[Resolution]update info isVip: " + isVip + " fetchVipType: " + type
                )
                handleResolutionVip(isVip, type)
                // The toast appears only when type is 3 and isVip is true, but reload and page
                // refresh run on every successful query, VIP or not.
                if (3 == type && isVip) {
                    ToastHelper.showToastRes(R.string.long_video_plus_vip_charge_success_tips)
                }
                reloadVideo()
                refreshSuggest()
            }

            override fun onFail(error: String) {
                ToastHelper.showToastRes(R.string.long_video_vip_info_fetch_fail)
            }
        }
    }

    private fun checkPlayPermission(): Boolean {
        // Under minors restriction, an unregistered login service returns false with a login
        // toast, and registered users only pass for VIP content; without restriction every tap
        // passes.
        if (ServiceRouter.of(IMinorsService::class.java)
                .isMinorsRestricted(mContext.activity)
        ) {
            val currentSourceType: String? =
                playModel?.videoDetailHolder?.videoDetail?.value?.sourceType ?: sourceType
            val isVipType = ServiceRouter.of(IFilmVipService::class.java).isVipContent(currentSourceType)
            if (ServiceRouter.of(IUniformLoginService::class.java).isRegistered) {
                if (!isVipType) {
                    ToastHelper.showToast(
                        ResourceUtils.getString(R.string.long_video_minors_protector_mode_no_permission)
                    )
                    return false
                }
            } else {
                ToastHelper.showToast(
                    ResourceUtils.getString(R.string.long_video_minors_protector_mode_login)
                )
                return false
            }
        }
        return true
    }

    private fun updateTrySeeTime() {
        try {
            val videoDetailBean: VideoDetailBean? = videoDetail
            // clipDuration is in seconds: 360 becomes 360000 ms. A missing value becomes -1, then
            // -1000 ms, which fails the check below and keeps the configured limit.
            var videoDuration: Long = videoDetailBean?.clipDuration?.toLong() ?: -1
            videoDuration = TimeUnit.SECONDS.toMillis(videoDuration)
            YoliLog.info(
                TAG, "trySee clipDuration: " + videoDuration
                        + ", LeTvOrYstTrySeeTime:" + trySeeTime
            )
            if (videoDuration > 0) {
                trySeeTime = videoDuration
            }
        } catch (e: Exception) {
            YoliLog.warn(TAG, "format try vip content fail：" + e.message)
        }
    }

    private fun handleTrySeeLimit(progressMs: Long) {
        // While a pre-roll or mid-roll ad shows, progress is not checked against the limit.
        val isAddShowing = (mPlayerPluginManager.findPlugin("PlayAdPlugin") as? PlayerAdPlugin)?.isAdShowing() == true
                || (mPlayerPluginManager.findPlugin("PlayerMidAdPlugin") as? PlayerMidAdPlugin)?.isAdShowing() == true
        if (isAddShowing) {
            return
        }

        // Letv & YST try-see range.
        if (progressMs > trySeeTime) {
            // For example, with a limit of 360000 ms, bus_letv requiring VIP and progress at
            // 360500 ms, playback stops and the letv VIP error is passed to onShowError, which
            // opens the overlay in try-see mode.
            if (!isVipRequired) {
                return
            }
            playerInfo.stop()
            val errorCode = if (resolveBusinessId() == "bus_letv") {
                ErrorCodes.LETV_VIP_CODE
            } else 6800002

            val errorMsg = if (resolveBusinessId() == "bus_letv") {
                ErrorCodes.LETV_VIP_MESSAGE
            } else "yst has no permission"

            onShowError(PlayerError(errorCode, errorMsg, null))
        }
    }

    val isVipRequired: Boolean
        // YST & Letv has try-see logic.
        get() {
            // yst has no permission
            if (resolveBusinessId() == "bus_yst"
                && AuthPlayManager.isAuthDenied()
            ) {
                return true
            }
            // Past the yst check, only bus_letv can require VIP, and only when the video metadata
            // has vipType 1 and the service is not in film preview.
            if (resolveBusinessId() != "bus_letv") {
                return false
            }
            val videoDetailBean: VideoDetailBean? = playModel?.videoDetailHolder?.videoDetail?.value
            if (videoDetailBean?.metadata?.vipType != 1) {
                return false
            }
            return if (mIFilmVipService.isFilmPreviewing) {
                false
            } else true
        }

}
