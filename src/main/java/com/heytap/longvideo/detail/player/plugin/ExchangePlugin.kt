/*
 * Drives the detail page's popup and exchange flow around the player. setContext must run first:
 * it fetches the shared view models and the activity service, then registers the observers. The
 * observers and the player callbacks update a set of flags: fullscreen, play started, paused,
 * dialog showing, a pending purchase and whether the shortcut popup has been shown. The popup
 * listeners and the purchase callback read those flags to decide whether to pause, resume, open
 * the purchase page or show a toast.
 */
package com.heytap.longvideo.detail.player.plugin

import pluginapi.PlayerPluginFeatures
import pluginapi.PluginOptionListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.film.report.FilmDetailReportManager
import app.log4.YoliLog
import app.popup.PopDialogStatusListener
import app.service.ServiceRouter
import app.vip.callback.PayCallback
import awards.config.AwardsConfigManager
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.longvideo.protocols.activity.position.ProgramConfig
import com.heytap.longvideo.protocols.activity.position.SpecifyTypeProgramConfig
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.network.repo.AwardsRepo
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.yoli.commoninterface.dialogconfig.provide.connector.IDialogConfigService
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import plugin.PluginContext
import playerlistener.PlayerStateListener

class ExchangePlugin : AbsPlayerViewPlugin(), PluginOptionListener, PlayerPluginFeatures, PlayerStateListener {

    /**
     * Detail passed to onVideoDetailReady; the popup code reads metadata from the view models
     * instead.
     */
    var videoDetail: VideoDetailBean? = null
    private var viewModel: FilmDetailViewModel? = null
    private var playModel: FilmDetailPlayModel? = null

    private var activityService: IActivityService? = null

    /**
     * While true, both showExchangeDialog and requestShowDialog return without showing anything.
     */
    private var fullScreen = false
    /**
     * Set true on player state 5 and false on state 0; other states leave it unchanged, so it
     * keeps the last of those two.
     */
    private var playStarted = false
    private var paused = false

    /**
     * One-shot guard: the mediaDetailData observer requests the popup only on its first emission,
     * even when the LiveData emits again.
     */
    private var pendingDialog = false
    /**
     * Becomes true once a type 8 popup has shown; after that tryShowShortcutDialog does nothing.
     */
    private var shortcutDialogShown = false

    /**
     * Set by the onShow and onDismiss callbacks of both popup listeners; onActivityStop reads it
     * to decide whether to dismiss.
     */
    var dialogShowing = false

    /**
     * Set when the exchange dialog is clicked; onResume clears it and opens the purchase page, so
     * the purchase starts on the next resume.
     */
    var vipPending = false
    private var vipCallback: PayCallback? = null
    private var subscription: Disposable? = null

    /**
     * Either 4 or 5, depending on which path led to the purchase; createVipCallback uses it to
     * choose the toast and the replay behaviour.
     */
    var exchangeType = 4

    /**
     * Both are created on first use. onDestroy calls getFilmVipService, so the service is resolved
     * there even if nothing used it earlier.
     */
    private val awardsRepoLazy = lazy { AwardsRepo() }
    private val filmVipServiceLazy =
        lazy { ServiceRouter.of(IFilmVipService::class.java) }


    override fun getPluginName() = TAG

    /**
     * ViewModelProvider on the same owner returns the same FilmDetailViewModel and
     * FilmDetailPlayModel instances that other users of that owner get, so state is shared through
     * them.
     */
    override fun setContext(context: PluginContext) {
        super.setContext(context)
        this.viewModel = ViewModelProvider(mContext.viewModelStoreOwner).get(
            FilmDetailViewModel::class.java
        )
        this.playModel = ViewModelProvider(mContext.viewModelStoreOwner).get(
            FilmDetailPlayModel::class.java
        )
        activityService = ARouter.getInstance()
            .build("/activity/service/film_activity")
            .navigation() as IActivityService
        initObserver()
    }

    override fun onVideoDetailReady(detail: VideoDetailBean?, type: Int): Boolean {
        videoDetail = detail
        // Reports activity data each time a detail arrives, even a null one; the method returns
        // false in all cases.
        activityService?.apply {
            reportActivityData(
                FilmDetailReportManager.buildActivityInfo(detail),
                viewModel?.sourcePageInfo?.sourcePageInfo
            )
        }
        return false
    }

    override fun onActivityPause() {
        super.onActivityPause()
        paused = true
    }

    override fun onActivityStop() {
        super.onActivityStop()
        // Dismisses only when a popup is marked as showing.
        if (dialogShowing) {
            activityService?.dismissActivity()
        }
    }

    /**
     * Releases everything this plugin registered. vipCallback is still null if no purchase was
     * ever started.
     */
    override fun onDestroy() {
        super.onDestroy()
        activityService?.clearActivity()
        getFilmVipService().removeVipListener(vipCallback)
        subscription?.dispose()
    }

    override fun onFullScreenChange(isFull: Boolean): Boolean {
        fullScreen = isFull
        // Entering fullscreen clears the activity popup; leaving fullscreen does not request it
        // again.
        if (isFull) {
            activityService?.clearActivity()
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        paused = false
        val vipLiveData = getFilmVipService().vipLoadingLiveData
        // The flag is reset before the dialog is shown, so a later resume does not open it a
        // second time.
        if (vipLiveData.value == true) {
            vipLiveData.value = false
            showExchangeDialog()
        }

        // Handled after the exchange dialog check, so the purchase page opens after any exchange
        // dialog requested on the same resume.
        if (vipPending) {
            vipPending = false
            requestVipDialog(4)
        }
    }

    override fun onStateChange(state: Int): Boolean {
        when (state) {
            5 -> {
                playStarted = true
            }
            0 -> {
                playStarted = false
            }
        }
        return false
    }

    private fun getBusinessType(): String? {
        // Returns null without asking PlayerStrategyUtils when there is no control panel.
        return PlayerStrategyUtils.getBusinessType(context?.controlPanel ?: return null)
    }

    private fun tryShowShortcutDialog() {
        if (!shortcutDialogShown) {
            // Runs only when the context is a resumed Fragment. The 2000 ms wait runs in the view
            // lifecycle scope, so it is cancelled if the view is destroyed during the wait.
            if (context is Fragment && (context as Fragment).isResumed) {
                (context as Fragment).viewLifecycleOwner.lifecycleScope.launch {
                    delay(2000L)
                    requestShowDialog(8)
                }
            }
        }
    }


    /**
     * The source becomes "mongo_video_vip" only for business type "bus_mg"; otherwise it is
     * "video_vip".
     */
    private fun requestVipDialog(type: Int) {

        var source = "video_vip"
        if (getBusinessType() == "bus_mg") {
            source = "mongo_video_vip"
        }
        // The callback is created once and reused, so onDestroy removes the same instance that was
        // passed to jumpToPurchase.
        if (this.vipCallback == null) {
            this.vipCallback = createVipCallback().also { this.vipCallback = it }
        }
        getFilmVipService().jumpToPurchase(this.vipCallback, source, type, false)

    }

    private fun buildDialogParams(): IActivityService.VipTypeParams {
        val extra = IActivityService.VipTypeParams()
        // Reads the metadata from positiveData.first, not from videoDetail. Without metadata, only
        // the service flags, buttonText and remark are filled in.
        val videoDetail = viewModel?.positiveData?.first
        videoDetail?.metadataBean?.also {
            extra.title = it.sid
            extra.subtitle = it.source
            extra.imageUrl = it.contentType
            extra.jumpUrl = it.payStatus.toString()
        }

        extra.hasMongoVideoVip = getFilmVipService().isPaying()
        extra.hasVideoVip = getFilmVipService().isFilmPreviewing()
        extra.buttonText =
            viewModel?.sourcePageInfo?.sourcePageInfo?.detailTopDocID

        extra.remark = "vip_Exchange"
        return extra
    }

    private fun initObserver() {
        viewModel?.mediaDetailData?.observe(mContext.viewLifecycleOwner) {
            YoliLog.info(TAG, "video detailBean -" + it.metadata.title)

            // pendingDialog is set right away, even when the request waits for the server config,
            // so later emissions cannot start a second request.
            if (!pendingDialog) {
                if (AwardsConfigManager.isLoaded) {
                    requestShowDialog()
                } else {
                    // Waits for updateServerConfig and handles the result on the main thread; the
                    // subscription is kept so onDestroy can dispose it.
                    subscription =
                        getAwardsRepo().updateServerConfig().observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                requestShowDialog()
                            }
                }
                pendingDialog = true
            }

        }


        observeDialogShowingState()
    }

    private fun showExchangeDialog() {
        if (fullScreen) {
            return
        }

        val extra = buildDialogParams()
        YoliLog.info(TAG, "showExchangeDialog")
        // onShow pauses the player. onClick marks a purchase as pending with exchangeType 5.
        // onDismiss resumes playback only if no purchase is pending and playback had not started.
        activityService?.openVipPage(context.activity, extra, object : PopDialogStatusListener {
            override fun onClick() {
                vipPending = true
                exchangeType = 5
                dialogShowing = false
            }

            override fun onDismiss(
                activityId: String?,
                dialogType: Int
            ) {
                dialogShowing = false
                if (!vipPending && !playStarted) {
                    playerInfo?.play(controlPanel.getPlayer().playable?.playerId ?: "")
                }
            }

            override fun onShow(activityId: String?, dialogType: Int) {
                dialogShowing = true
                playerInfo?.pause()
            }
        })

    }

    private fun observeDialogShowingState() {
        // This local variable shadows the dialogShowing field; it holds the global dialog state
        // from IDialogConfigService.
        val dialogShowing: LiveData<Boolean> =
            ServiceRouter.of(IDialogConfigService::class.java)
                .observeDialogState()
        dialogShowing.observe(
            mContext.viewLifecycleOwner,
            Observer { showing: Boolean? ->
                if (showing == false) {
                    if (!shortcutDialogShown) {
                        //没有弹窗显示时尝试弹出快捷弹框
                        YoliLog.info(TAG, "observeDialogShowingState, tryShowShortcutDialog")
                        tryShowShortcutDialog()
                    }
                }
            })
    }


    /**
     * A null dialogType asks for a generic popup; a non-null one asks for that exact type, for
     * example 8 from tryShowShortcutDialog.
     */
    private fun requestShowDialog(dialogType: Int? = null) {
        YoliLog.info(TAG, "requestShowDialog dialogType:$dialogType")
        if (fullScreen) {
            return
        }

        val dialogContext = IActivityService.ActivityLaunchParams.create(
            context.activity, context.viewLifecycleOwner?.lifecycle,
            viewModel?.mediaDetailData?.value?.metadata?.sid,
            viewModel?.sourcePageInfo?.sourcePageInfo?.detailTopDocID
        )
        // Returns without showing anything if no fragment with this tag is attached.
        val fragment =
            (context.activity as FragmentActivity).supportFragmentManager.findFragmentByTag(
                "FilmDetailMainFragment"
            )
                ?: return
        dialogContext.setFragment(fragment)
        // launchWhenResumed suspends until the fragment's view is resumed, so a popup requested
        // while paused shows on return.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            showDialog(dialogType, dialogContext)
        }
    }

    private fun showDialog(
        dialogType: Int? = null,
        params: IActivityService.ActivityLaunchParams
    ) {
        ServiceRouter.of(IActivityService::class.java).showPopup(
            params,
            buildPopPositionConfig(dialogType), object : PopDialogStatusListener {
                override fun onDismiss(
                    activityId: String?,
                    dialogType: Int
                ) {
                    val message = "dialogClose, activityId: $activityId, dialogType: $dialogType"
                    YoliLog.debug(TAG, message)
                    dialogShowing = false
                    // showFloatingEntrance is true when floatingVisible is true or the player is
                    // in fullscreen. Example: not visible, not fullscreen, vipFlag false: with
                    // historyIndex 1 the flag stays false; with historyIndex 2 it is set to true.
                    viewModel?.apply {
                        val showFloatingEntrance = floatingVisible.value == true || fullScreen
                        if (!(!showFloatingEntrance && vipFlag.value == false && historyIndex == 1)) {
                            setVipFlag(!showFloatingEntrance)
                        }
                    }
                    // Dismissing a type 2 popup starts a purchase with type 5 and resets
                    // exchangeType to 4, so success shows the second success toast.
                    if (2 == dialogType) {
                        exchangeType = 4
                        requestVipDialog(5)
                    }
                }

                override fun onShow(activityId: String?, dialogType: Int) {
                    YoliLog.debug(TAG, "dialogShow, activityId: $activityId, dialogType: $dialogType")
                    dialogShowing = true
                    // Only type 2 pauses playback; other popup types show over a running player.
                    if (2 == dialogType) {
                        playerInfo?.pause()
                    }
                    // Marking type 8 as shown stops both the dialog state observer and onPositionChanged
                    // from asking for it again.
                    if (dialogType == 8) {
                        //快捷弹窗显示过后不再尝试弹出快捷弹窗
                        shortcutDialogShown = true
                    }
                    // Every popup that shows clears the vip flag; onDismiss may set it again.
                    viewModel?.setVipFlag(false)
                }

                override fun onPositionChanged(config: PopPositionConfig?) {
                    config?.programConfig?.also {
                        // A generic position config, with no specific type, falls back to the
                        // shortcut popup.
                        if (it !is SpecifyTypeProgramConfig) {
                            // 非指定类型的弹窗配置时降级尝试快捷弹窗
                            tryShowShortcutDialog()
                        }
                    }
                }
            })
    }

    /**
     * Example: dialogType 8 gives a SpecifyTypeProgramConfig with dialogConfigType 8, and null
     * gives a plain ProgramConfig. The metadata fields are copied only when media detail is
     * loaded; payStatus is stored as text.
     */
    private fun buildPopPositionConfig(dialogType: Int? = null): PopPositionConfig {
        val config = PopPositionConfig()

        val program =
            if (dialogType == null) ProgramConfig() else SpecifyTypeProgramConfig().apply {
                dialogConfigType = dialogType
            }
        viewModel?.mediaDetailData?.value?.let {
            it.metadata?.also {
                program.sid = it.sid
                program.source = it.source
                program.contentType = it.contentType
                program.payStatus = it.payStatus.toString()
            }
        }

        config.openFrom = viewModel?.openFrom
        config.programConfig = program
        return config
    }


    private fun createVipCallback(): PayCallback {
        // Paid with exchangeType 5 or 4: shows the matching success toast, resets the detail URL
        // and runs PlayAdPlugin's onVideoDetailReady with type 1. Not paid with type 4: resumes
        // and shows the failure toast. Not paid with type 5: resumes only if playback had not
        // started. Any other combination does nothing.
        return object : PayCallback {
            override fun onSuccess(isVip: Boolean, code: Int) {
                YoliLog.info(TAG, "update info isVip: $isVip , exchangeType: $exchangeType")
                if (isVip && exchangeType == 5) {
                    ToastUtils.showToast(R.string.exchange_video_success)
                    playModel?.videoDetailHolder?.videoDetail?.value?.setUrl("")
                    (getPlugin("PlayAdPlugin") as PlayerAdPlugin).onVideoDetailReady(
                        playModel?.videoDetailHolder?.videoDetail?.value,
                        1
                    )
                } else if (isVip && exchangeType == 4) {
                    ToastUtils.showToast(R.string.exchange_mg_video_success)
                    playModel?.videoDetailHolder?.videoDetail?.value?.setUrl("")
                    (getPlugin("PlayAdPlugin") as PlayerAdPlugin).onVideoDetailReady(
                        playModel?.videoDetailHolder?.videoDetail?.value,
                        1
                    )
                } else if (!isVip && exchangeType == 4) {
                    playerInfo?.play()
                    ToastUtils.showToast(R.string.exchange_failed)
                } else if (!isVip && !playStarted && exchangeType == 5) {
                    playerInfo?.play()
                }
            }

            /**
             * On failure, playback resumes only if it had not already started, so a running player
             * is left as it is.
             */
            override fun onFail(error: String) {
                ToastUtils.showToast(R.string.exchange_failed)
                if (!playStarted) {
                    playerInfo?.play()
                }
            }
        }
    }

    private fun getAwardsRepo(): AwardsRepo {
        return awardsRepoLazy.value
    }

    private fun getFilmVipService(): IFilmVipService {
        return filmVipServiceLazy.value
    }

    companion object {
        /**
         * Used both as the plugin name and as the log tag.
         */
        const val TAG = "ExchangePlugin"
    }
}
