/*
 * Connects the player's lifecycle, playback state and login events to TicketStubViewModel, and
 * acts on the effects it emits. When the observed detail data arrives, a ticket stub request is
 * sent. The view model then pushes effects through a flow that this plugin collects to show tips,
 * show toasts, show the controller, or store bound ticket data on FilmDetailViewModel. Playback
 * state changes start and stop watch tracking, while progress ticks and successful logins trigger
 * binding and reporting. The login listener added in onCreate is removed in onDestroy.
 */
package com.heytap.longvideo.detail.player.plugin

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.log4.YoliLog
import app.service.ServiceRouter
import pluginapi.PlayerPluginFeatures
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.login.UserInfo
import com.heytap.longvideo.detail.player.core.view.TicketStubTipsController
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.TicketStubEffect
import com.heytap.longvideo.detail.viewmodel.TicketStubViewModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.info.callback.UserInfoCallback
import vk.AdActionCallback
import playerlistener.CollapsingToolbarListener
import playerlistener.PlayerStateListener

class TicketStubRecordPlugin : AbsPlayerViewPlugin(),
    AdActionCallback,
    PlayerStateListener,
    PlayerPluginFeatures,
    CollapsingToolbarListener,
    TicketStubTipsController.TipsCallback,
    UserInfoCallback {
    /**
     * The view models are looked up from the context's view model store owner, so this plugin gets
     * the same instances as any other code using that owner; lazy defers the lookup until first
     * use.
     */
    private val filmDetailViewModel by lazy {
        ViewModelProvider(context.getViewModelStoreOwner()).get(
            FilmDetailViewModel::class.java
        )
    }
    private val playModel by lazy {
        ViewModelProvider(context.getViewModelStoreOwner()).get(
            FilmDetailPlayModel::class.java
        )
    }
    private val ticketStubViewModel by lazy {
        ViewModelProvider(context.getViewModelStoreOwner()).get(
            TicketStubViewModel::class.java
        )
    }
    /**
     * Built on first use, with this plugin set as its callback so tip taps, shows and actions come
     * back here.
     */
    private val tipsController by lazy {
        TicketStubTipsController(context).apply {
            callback = this@TicketStubRecordPlugin
        }
    }

    private val loginService by lazy {
        ServiceRouter.of(IUniformLoginService::class.java)
    }

    override fun getPluginName(): String = TAG

    /**
     * Each time the controller appears, the view model re-evaluates the ticket stub status.
     */
    override fun onShowControllerView(): Boolean {
        YoliLog.debug(TAG, "onShowControllerView")
        dealTicketStubStatus()
        return false
    }

    override fun onHideControllerView(): Boolean {
        YoliLog.debug(TAG, "onHideControllerView")
        // Tips are hidden here only when the detail is limit-free data; otherwise hiding the
        // controller leaves them as they are.
        hideTipsIfPlaying()
        return false
    }

    /**
     * Runs on every progress tick, so binding and reporting happen at the tick rate; the progress
     * value itself is not passed on.
     */
    override fun onPlayProgress(progress: Long): Boolean {
        refreshTicketStub()
        return false
    }

    override fun onVideoDetailChanged(mediaMetaData: VideoDetailBean?): Boolean {
        return false
    }

    private fun hideTipsIfPlaying() {
        if (filmDetailViewModel.isLimitFreeData) {
            tipsController.hideIfIdle()
        }
    }

    private fun dealTicketStubStatus() {
        ticketStubViewModel.dealTicketStubStatus()
    }

    private fun refreshTicketStub() {
        // 刷新现票的绑定状态，及播放进度
        ticketStubViewModel.bindAndReport()
    }

    override fun onCreate() {
        super<AbsPlayerViewPlugin>.onCreate()
        /**
         * 场景番
         * 展示绑定现票提示
         * 绑定现票 or 已绑定 展示
         */
        filmDetailViewModel.mediaDetailData.observe(context.getViewLifecycleOwner()) {
            // Null detail values are skipped, so clearing the data never sends a request.
            if (it == null) {
                return@observe
            }
            // Without a page sid no request is made; the limit-free flag is read at the moment
            // each detail value is emitted.
            filmDetailViewModel.getPageSid()?.let { pageSid ->
                ticketStubViewModel.requestTicketStub(
                    pageSid,
                    it,
                    filmDetailViewModel.isLimitFreeData
                )
            }
        }
        // Collection is bound to the view lifecycle scope, so it stops when that lifecycle ends.
        context.getViewLifecycleOwner().lifecycleScope.launch {
            ticketStubViewModel.effects.collect { effect ->
                when (effect) {
                    is TicketStubEffect.WatchEffect -> {
                        tipsController.showWithData(effect)
                    }

                    is TicketStubEffect.ToastEffect -> {
                        ToastUtils.showToast(context.activity, effect.key, true)
                    }

                    is TicketStubEffect.ShowControllerEffect -> {
                        // Effects are collected one at a time, so the two-second delay also holds
                        // back every later effect until the controls are shown; the Main
                        // dispatcher keeps setControlsShown on the main thread.
                        withContext(Dispatchers.Main) {
                            delay(2000)
                            playModel.videoDetailHolder.setControlsShown(true)
                        }
                    }

                    is TicketStubEffect.DataChangeEffect -> {
                        // Entities without a bound ticket stub leave FilmDetailViewModel's ticket
                        // data unchanged.
                        if (effect.entity.hasBindTicketStub()) {
                            filmDetailViewModel.setTicketStubData(effect.entity)
                        }
                    }
                }
            }
        }
        // Paired with removeLoginListener in onDestroy, so login results reach onUserInfoBack only
        // while the plugin is alive.
        loginService.addLoginListener(this)
    }

    override fun onTipsTap() {
        //去登陆
        ServiceRouter.of(IUniformLoginService::class.java).handleLoginResult(
            context.getActivity(), SourcePageInfo()
        )
    }

    override fun onTipsShown() {
        ///> 遮住播放器上面的控制栏
        playModel.videoDetailHolder.setControlsShown(true)
    }

    /**
     * The controls are first marked hidden and then suppressed, in that order.
     */
    override fun onTipsAction() {
        playModel.videoDetailHolder.setControlsShown(false)
        playModel.videoDetailHolder.setSuppressed(true)
    }

    override fun onActivityPause() {
        super.onActivityPause()
        YoliLog.debug(TAG, "onActivityPause")
        // Watching is reported on every activity pause, whatever the player state is.
        ticketStubViewModel.reportWatch()
    }

    override fun onDestroy() {
        super.onDestroy()
        loginService.removeLoginListener(this)
    }

    /**
     * States other than the three handled below leave watch tracking unchanged.
     */
    override fun onStateChange(playerState: Int): Boolean {
        when (playerState) {
            // playing
            2 -> {
                YoliLog.debug(TAG, "PLAYING")
                ticketStubViewModel.resumeWatch()
            }

            // paused
            3 -> {
                YoliLog.debug(TAG, "PAUSED")
                ticketStubViewModel.stopWatch()
            }

            // completed
            5 -> {
                YoliLog.debug(TAG, "COMPLETED")
                ticketStubViewModel.stopWatch()
            }
        }
        return false
    }

    override fun onUserInfoBack(userInfo: UserInfo?) {
        if (userInfo != null) {
            // Binding happens only when both state codes match these values at once; a null user
            // or any other combination does nothing.
            if (userInfo.userCenterState == 3 && userInfo.serverState == 2) {
                //用户成功登录后，才调用绑定接口
                ticketStubViewModel.bindAndReport()
            }
        }
    }

    companion object {
        private const val TAG = "VideoStubRecordPlugin"
    }
}
