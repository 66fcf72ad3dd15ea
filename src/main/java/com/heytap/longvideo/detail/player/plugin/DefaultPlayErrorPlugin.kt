/*
 * Shows and clears a full-size error overlay on top of the film player, and turns network,
 * playback-error, login-token, picture-in-picture and screen-size events into either that overlay
 * or a retry. Every path to the overlay goes through showErrorView. It classifies the error with
 * getErrorType, inflates and attaches the layout, pauses playback and binds texts and click
 * handlers. Retries go through retryPlay, which either asks the plugin manager to replay or
 * resumes the ad panel or the control panel. The shared fields errorType, lastErrorType,
 * isErrorShowing and playState connect the callbacks. setContext must run first, because it
 * fetches the view models and registers the network and PIP listeners that onDestroy removes.
 */
package com.heytap.longvideo.detail.player.plugin

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.ConvertUtils
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.core.FilmDetailPlayerFragment
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView
import com.heytap.longvideo.detail.player.strategynew.PlayerStrategyWrapperRegisters
import com.heytap.longvideo.detail.utils.DetailErrorFilter
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.NetworkUtils.NetworkListener
import com.heytap.longvideo.framework.utils.NetworkUtils.NetworkType
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.mid_kit.common.utils.MgtvAuthorizeErrorHelper
import com.heytap.minors.player.ui.view.MinorsPlayerView
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.stat.StatisticsPlay
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.StViewScaleUtils
import app.service.ServiceRouter
import app.log4.YoliLog
import app.film.report.FilmDetailReportManager
import app.callback.UserInfoListener
import app.media3.PlayerError
import app.common3.is16007Or16010
import app.common3.is16008
import app.common3.is16011
import app.pip2.PipModeListener
import app.AppContextHolder
import film.FilmPlayerService
import film.LongVideoPlayerPolicy
import letv.ErrorCodes
import plugin.PluginContext
import pluginapi.CollapseListener
import playerlistener.CollapsingToolbarListener
import playerlistener.PluginErrorListener
import playerlistener.PlayerStateListener
import pluginapi.PlayerPluginFeatures
import pluginapi.PluginOptionListener
import java.util.concurrent.atomic.AtomicInteger

/**
 * Nearly every framework callback here returns false; onShowError returns true only while the
 * unsupported-source overlay is attached.
 */
class DefaultPlayErrorPlugin : AbsPlayerViewPlugin(),
    PlayerStateListener,
    PluginErrorListener,
    CollapseListener,
    CollapsingToolbarListener,
    PlayerPluginFeatures,
    PluginOptionListener,
    NetworkListener,
    PipModeListener {

    /**
     * The four kinds of error. errorType uses 0, which is none of these, to mean that no error is
     * shown.
     */
    interface ErrorType {
        companion object {
            const val ERROR_TYPE_NO_NET = 1
            const val ERROR_TYPE_PLAY_ERROR = 2
            const val ERROR_TYPE_NET_ERROR = 3
            const val ERROR_TYPE_NO_LOGIN_ERROR = 4
        }
    }

    companion object {
        const val TAG3 = "DefaultPlayErrorPlugin"
    }

    /**
     * Inflated lazily in showErrorView and set to null in hideErrorView, so each show after a hide
     * inflates a fresh layout and looks up its child views again.
     */
    private var errorView: View? = null
    private var normalModeView: View? = null
    private var pipModeView: View? = null
    private var titleText: TextView? = null
    private var messageText: TextView? = null
    private var actionButton: TextView? = null
    private var backButton: ImageView? = null
    private var pipTitleText: TextView? = null
    private var pipSubText: TextView? = null
    /**
     * The unsupported-source layout. While it is non-null, onShowError returns true and
     * showOverlayView does nothing.
     */
    private var overlayView: View? = null
    private var viewModel: FilmDetailViewModel? = null
    private var playModel: FilmDetailPlayModel? = null
    // 0 means no error is shown
    private var errorType: Int = 0
    /**
     * Set in showErrorView and cleared in hideErrorView. onShowError uses it to show only the
     * first error until the next hide.
     */
    var isErrorShowing: Boolean = false
    /**
     * The last network type seen. onNetworkTypeChanged compares against it so the toast appears
     * only when the type actually changes.
     */
    private var currentNetworkType: NetworkType? = null
    /**
     * Updated from the controls-shown value and from onFullScreenChange. While true, the UI-config
     * observer always applies the large text styles.
     */
    private var isFullScreen: Boolean = false
    /**
     * Becomes true in onResume and false in onActivityPause. retryPlay does nothing while it is
     * false, unless the app is in PIP mode.
     */
    private var isResumed: Boolean = false
    private var responsiveConfig: ResponsiveUIConfig? = null

    // dp values
    private val dp2 = ConvertUtils.dp2px(2f)
    /**
     * Converted to pixels once, when the plugin is constructed.
     */
    private val dp4 = ConvertUtils.dp2px(4f)
    private val dp6 = ConvertUtils.dp2px(6f)
    private val dp11 = ConvertUtils.dp2px(11f)
    private val dp12 = ConvertUtils.dp2px(12f)
    private val dp14 = ConvertUtils.dp2px(14f)
    private val dp15 = ConvertUtils.dp2px(15f)
    private val dp16 = ConvertUtils.dp2px(16f)
    private val dp17 = ConvertUtils.dp2px(17f)
    private val dp19 = ConvertUtils.dp2px(19f)
    private val dp36 = ConvertUtils.dp2px(36f)
    private val dp44 = ConvertUtils.dp2px(44f)
    private val dp61 = ConvertUtils.dp2px(61f)

    /**
     * Connectivity is checked first, so any code while offline gives NO_NET. One exact code string
     * gives NO_LOGIN, and everything else gives NET_ERROR. PLAY_ERROR is never returned. For
     * example, a null code while connected gives NET_ERROR.
     */
    private fun getErrorType(errorCode: String?): Int {
        return if (!NetworkUtils.isConnected()) {
            ErrorType.ERROR_TYPE_NO_NET
        } else if ("6081109" == errorCode) {
            ErrorType.ERROR_TYPE_NO_LOGIN_ERROR
        } else {
            ErrorType.ERROR_TYPE_NET_ERROR
        }
    }

    /**
     * Reports the popup click with true, then fires a view intent. Exceptions from either step are
     * logged and swallowed.
     */
    private fun openAppOnClick(view: View) {
        try {
            FilmDetailReportManager.reportPopup(
                context.activity,
                true,
                viewModel?.sourcePageInfo?.sourcePageInfo
            )
            // The scheme string is joined with this app's package name. FLAG_ACTIVITY_NEW_TASK
            // starts the target in its own task.
            val openAppSchema = "oaps://mk/dt?pkg=" + context.activity.packageName
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openAppSchema))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.activity.startActivity(intent)
        } catch (e: Exception) {
            YoliLog.info(TAG3, "$e")
        }
    }

    /**
     * Decides what the action button does in onRetryClick. Its starting value, NO_NET, falls into
     * that method's empty else branch until bindErrorText assigns it.
     */
    private var lastErrorType: Int = ErrorType.ERROR_TYPE_NO_NET
    // Last state received in onStateChange
    private var playState = 7

    /**
     * Starts at 1 and limits how many times retryLogin runs for the 16008 error. requestToken
     * resets it to 1 when it receives a changed token.
     */
    private val retryCounter = AtomicInteger(1)
    /**
     * The cached token captured just before retryLogin. requestToken compares it with the
     * refreshed token.
     */
    private var savedToken: String? = null

    /**
     * Switches between two style sets. Large uses title 18, message 14 with a 6dp top margin,
     * button 16 with 61/11dp padding and a 36dp radius. Small uses title 14, message 12 with 2dp,
     * button 14 with 12/4dp padding and a 14dp radius. The casts require the message and button to
     * sit inside a LinearLayout.
     */
    private fun updateTextStyles(isNeedLarge: Boolean) {
        // Title text
        titleText?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (isNeedLarge) 18f else 14f
        )

        // Description text
        messageText?.apply {
            (layoutParams as LinearLayout.LayoutParams).apply {
                if (isNeedLarge) {
                    topMargin = dp6
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                } else {
                    topMargin = dp2
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                }
                // The edited params object is assigned back so the new margin takes effect.
                messageText?.layoutParams = this
            }
        }

        // Action button
        actionButton?.apply {
            (layoutParams as LinearLayout.LayoutParams).apply {
                // Update corner radius
                (background as? GradientDrawable)?.cornerRadius =
                    if (isNeedLarge) dp36.toFloat() else dp14.toFloat()

                // Update margin, text size and padding
                if (isNeedLarge) {
                    topMargin = dp16
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    setPadding(dp61, dp11, dp61, dp11)
                } else {
                    topMargin = dp12
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    setPadding(dp12, dp4, dp12, dp4)
                }
                actionButton?.layoutParams = this
            }
        }
    }

    /**
     * Marks the account as expired before requesting a token, so requestToken runs with isExpired
     * true.
     */
    private fun retryLogin() {
        val service = ServiceRouter.getService(IUniformLoginService::class.java)
        service.forceUserAccountExpired(true)
        requestToken()
    }

    /**
     * Decides how to recover. It does a full replay when a reload is requested or the player state
     * is incomplete. Otherwise it resumes a pre-roll ad, then a mid-roll ad, and finally the main
     * video.
     */
    private fun retryPlay(isNeedReload: Boolean) {
        YoliLog.info(TAG3, "retryPlay  isNeedReload:$isNeedReload")
        // While backgrounded outside PIP, it returns without hiding anything, so the error view
        // and its flags stay as they were.
        if (!isResumed && !isInPipMode()) {
            YoliLog.info(TAG3, "background don't retry play")
            return
        }
        // Hidden at once, including in the last branch, which never calls hideErrorView. There,
        // isErrorShowing stays true until onStateChange sees state 0 or 2.
        errorView?.visibility = View.GONE
        val info = playerInfo
        // This uses playModel!!, so it requires setContext to have run. Any missing detail, player
        // info, playable or player view forces a replay.
        if (isNeedReload || playModel!!.videoDetailHolder.videoDetail.value == null || info == null || info.playable == null || info.getPlayerView() == null) {
            YoliLog.info(TAG3, "manager replay video")
            hideErrorView()
            mPlayerPluginManager.replay()
        } else {
            // Resumes the pre-roll ad panel only if the strategy says it can resume. Otherwise it
            // falls through to the mid-roll check.
            val ad = mPlayerPluginManager.findPlugin("PlayAdPlugin") as? PlayerAdPlugin
            if (ad?.isAdShowing() == true && PlayerStrategyUtils.canResume(
                    PlayControlPanel.getAdPanel()
                )
            ) {
                YoliLog.info(TAG3, "resume play AD")
                hideErrorView()
                PlayControlPanel.getAdPanel().resume()
                return
            }
            val midAd = mPlayerPluginManager.findPlugin("PlayerMidAdPlugin") as? PlayerMidAdPlugin

            if (midAd?.isAdShowing() == true && PlayerStrategyUtils.canResume(
                    PlayControlPanel.getAdPanel()
                )
            ) {
                YoliLog.info(TAG3, "resume play mid AD")
                hideErrorView()
                PlayControlPanel.getAdPanel().resume()
                return
            }
            YoliLog.info(TAG3, "resume play video")
            // When the control panel needs a reload, the current detail value is set again on the
            // holder instead of resuming.
            if (PlayerStrategyUtils.needReload(controlPanel)) {
                playModel?.videoDetailHolder?.setVideoDetail(
                    playModel?.videoDetailHolder?.videoDetail?.value
                )
            } else {
                controlPanel.resume()
            }
        }
    }

    /**
     * Check if error message allows retry play, and handle the case where retry is allowed.
     * @return true if retry play is processed (caller should skip further handling), false otherwise.
     */
    private fun retryPlayIfAllowed(errorMsg: String?): Boolean {
        // The helper decides. When it allows a retry, the replay is forced with reload true and
        // the caller stops its own handling.
        return if (MgtvAuthorizeErrorHelper.canRetryPlayAndNotReport(errorMsg)) {
            YoliLog.warn(TAG3, "retryPlayDirectly: errorMsg= $errorMsg")
            retryPlay(true)
            true
        } else {
            false
        }
    }

    /**
     * Only opens the system wireless settings. Playback resumes later through onConnected.
     */
    private fun restartNetwork() {
        NetworkUtils.openWirelessSettings()
    }

    /**
     * Retry play after the network is connected, unless the VipBusinessPlugin's view is showing.
     */
    private fun retryOnConnected() {
        // don't show error view while the VipBusinessPlugin's view is showing.
        val vipPlugin = getPlugin("VipBusinessPlugin") as VipBusinessPlugin
        // Requires a VipBusinessPlugin to be registered, because the cast is unchecked. While its
        // hint shows, the error view is removed and no retry runs.
        if (vipPlugin.isVipHintShowing()) {
            YoliLog.info(
                TAG3,
                "onConnected But the VipBusinessPlugin's view is showing, no need process"
            )
            hideErrorView()
            return
        }

        // reload when the last play state is 7, otherwise resume.
        retryPlay(playState == 7)
    }

    /**
     * The order matters: flags are set, the layout is attached, the type is classified, playback
     * is paused, views are shown per mode, and text is bound. bindErrorText reads the errorType
     * that is set here.
     */
    @SuppressLint("InflateParams")
    private fun showErrorView(errorCode: String?, errorMsg: String?) {
        isErrorShowing = true
        FilmDetailPlayerFragment.sIsShowPluginView = true
        (getPlugin("PlayAreaCollapsePlugin") as PlayAreaCollapsePlugin).onCollapsePlayAreaChanged(
            "showErrorView"
        )
        // Inflated with the overlay's own context and a null parent, which is why explicit
        // match_parent params are used when adding it.
        val overlayContext = getOverlayView()?.context
        if (errorView == null && overlayContext != null) {
            errorView = LayoutInflater.from(overlayContext)
                .inflate(R.layout.layout_detail_play_error, null)
        }
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Removing before adding avoids the IllegalStateException that addView throws for a view
        // that already has a parent, and it puts the view on top.
        getOverlayView()?.removeView(errorView)
        getOverlayView()?.addView(errorView, params)
        // Child references are looked up again on every show, because errorView may be a freshly
        // inflated layout.
        errorView?.let { view ->
            titleText = view.findViewById(R.id.title_text)
            messageText = view.findViewById(R.id.message_text)
            actionButton = view.findViewById(R.id.action_text)
            normalModeView = view.findViewById(R.id.normal_mode)
            pipModeView = view.findViewById(R.id.pip_mode)
            pipTitleText = view.findViewById(R.id.pip_title)
            pipSubText = view.findViewById(R.id.pip_subtitle)
            backButton = view.findViewById(R.id.back_button)
            actionButton?.let {
                StViewScaleUtils.attachScaleTouchListener(it, false)
            }
        }

        errorType = getErrorType(errorCode)

        // Pauses the main player and, if one is showing, the mid-roll ad panel. A pre-roll ad is
        // not paused here.
        val info = playerInfo
        info?.pause()
        val ad =
            mPlayerPluginManager.findPlugin("PlayerMidAdPlugin") as? PlayerMidAdPlugin
        if (ad?.isAdShowing() == true) {
            PlayControlPanel.getAdPanel().pause(false)
        }

        val isPipMode = isInPipMode()
        YoliLog.debug(TAG3, "showErrorView isInPipMode:$isPipMode")

        // In PIP mode, only show pip_mode view; in normal mode, only show normal_mode view.
        pipModeView?.visibility = if (isPipMode) View.VISIBLE else View.GONE
        normalModeView?.visibility = if (isPipMode) View.GONE else View.VISIBLE

        // Network callbacks pass a null code, so the message line stays hidden for plain
        // connectivity errors.
        messageText?.visibility =
            if (errorCode != null && errorCode.isNotEmpty()) View.VISIBLE else View.GONE
        backButton?.visibility = if (isPipMode) View.GONE else View.VISIBLE
        // The NO_LOGIN case has no action button. Recovery comes from the token flow in
        // onShowError instead.
        actionButton?.visibility =
            if (ErrorType.ERROR_TYPE_NO_LOGIN_ERROR == errorType) View.GONE else View.VISIBLE

        // Update PIP mode title based on error type
        updatePipErrorView()

        bindErrorText(errorCode, errorMsg)

        // Muted while the error shows. hideErrorView turns sound back on.
        playModel?.videoDetailHolder?.setSoundEnabled(false)
    }

    /**
     * Sets texts and chooses what the button will do. NO_NET sets lastErrorType to NET_ERROR, so
     * the button opens wireless settings. NO_LOGIN and NET_ERROR both set NO_LOGIN_ERROR, so the
     * button reports a retry and reloads.
     */
    private fun bindErrorText(errorCode: String?, errorMsg: String?) {
        when (errorType) {
            ErrorType.ERROR_TYPE_NO_NET -> {
                lastErrorType = ErrorType.ERROR_TYPE_NET_ERROR
                actionButton?.text = getOverlayView()?.context?.getText(R.string.detail_set_net)
                titleText?.text = getOverlayView()?.context?.getText(R.string.detail_no_net_title)
                // Only a non-null code rewrites the message. A null code leaves the old text in
                // place, but showErrorView has already hidden that line.
                errorCode?.let {
                    messageText?.text = getOverlayView()?.context?.getString(
                        R.string.detail_error_message,
                        errorCode
                    )
                }
            }
            ErrorType.ERROR_TYPE_NO_LOGIN_ERROR -> {
                lastErrorType = ErrorType.ERROR_TYPE_NO_LOGIN_ERROR
                actionButton?.text = getOverlayView()?.context?.getText(R.string.detail_retry)
                titleText?.text = getOverlayView()?.context?.getText(R.string.detail_no_login_title)
                errorCode?.let {
                    messageText?.text = getOverlayView()?.context?.getString(
                        R.string.detail_error_message,
                        errorCode
                    )
                }
            }

            ErrorType.ERROR_TYPE_NET_ERROR -> {
                lastErrorType = ErrorType.ERROR_TYPE_NO_LOGIN_ERROR
                actionButton?.text = getOverlayView()?.context?.getText(R.string.detail_retry)
                titleText?.text = getOverlayView()?.context?.getText(R.string.detail_play_title)
                errorCode?.let {
                    messageText?.text = getOverlayView()?.context?.getString(
                        R.string.detail_error_message,
                        errorCode
                    )
                }
            }
        }

        // Error view
        errorView?.setOnClickListener {
            // Setting a listener makes the whole overlay clickable, so taps are taken here and
            // only logged instead of reaching the views below.
            onErrorViewClick(it)
        }

        // Retry button
        actionButton?.setOnClickListener {
            // The lambda captures the code and message of this particular show, and they are
            // reported if the user retries.
            onRetryClick(errorCode, errorMsg, it)
        }

        // Back button
        backButton?.setOnClickListener {
            onBackClick(it)
        }

        // Apply correct style based on existing screen type
        playModel?.videoDetailHolder?.getControlsShown()?.value?.let {
            // Applies styles for the current screen state. When the controls-shown value is null,
            // the inflated styles stay unchanged.
            isFullScreen = it
            updateTextStyles(isNotSmallWindow(it))
        }
    }

    private fun onErrorViewClick(view: View) {
        YoliLog.debug(TAG3, "click mErrorView")
    }

    /**
     * Rapid clicks are dropped. Any lastErrorType other than the two handled values does nothing.
     */
    private fun onRetryClick(errorCode: String?, errorMsg: String?, view: View) {
        if (ClickThrottle.isRapidClick()) {
            return
        }

        when (lastErrorType) {
            ErrorType.ERROR_TYPE_NET_ERROR -> {
                restartNetwork()
            }
            ErrorType.ERROR_TYPE_NO_LOGIN_ERROR -> {
                getPlayStatistics()?.setError(errorCode, errorMsg)?.reportRetry()
                retryPlay(true)
            }
            else -> {}
        }
    }

    /**
     * Picks the player view class by the minors restriction. playerView2 must really be that
     * class, or the cast throws.
     */
    private fun getPlayStatistics(): StatisticsPlay? {
        val impl: IMinorsService =
            ServiceRouter.getService(IMinorsService::class.java)
        return if (impl.isMinorsRestricted(mContext.activity)) {
            val playerStatisticsImpl = (playerView2 as MinorsPlayerView).playerStatisticsImpl
            playerStatisticsImpl?.getStatisticsPlay()
        } else {
            val playerStatisticsImpl = (playerView2 as FilmPlayerView).playerStatisticsImpl
            playerStatisticsImpl?.getStatisticsPlay()
        }
    }

    private fun onBackClick(view: View) {
        context?.activity?.onBackPressed()
    }

    /**
     * Runs only while no overlay exists. It hides the error view first, so the two layouts never
     * show together.
     */
    @SuppressLint("InflateParams")
    private fun showOverlayView() {
        if (overlayView == null) {
            hideErrorView()
            overlayView = LayoutInflater.from(context.activity)
                .inflate(R.layout.detail_not_support_source_layout, null)
            getOverlayView()?.addView(overlayView)
            overlayView?.let { view ->
                view.findViewById<View>(R.id.detail_not_support_open)?.apply {
                    setOnClickListener {
                        openAppOnClick(it)
                    }
                }
            }
        }
    }

    /**
     * Resets every flag that showErrorView set and restores sound. Dropping errorView makes the
     * next show inflate again.
     */
    private fun hideErrorView() {
        YoliLog.info(TAG3, "hideErrorView")
        isErrorShowing = false
        FilmDetailPlayerFragment.sIsShowPluginView = false
        errorType = 0
        playModel?.videoDetailHolder?.setSoundEnabled(true)
        if (errorView != null) {
            getOverlayView()?.removeView(errorView)
            errorView = null
        }
    }

    /**
     * Returns false only for a SMALL screen type that is not wider. For example, SMALL and not
     * full screen gives the small styles. A null config is treated as not small.
     */
    private fun isNotSmallWindow(isWider: Boolean): Boolean {
        return UIConfig.WindowType.SMALL != responsiveConfig?.screenType || isWider
    }

    /**
     * super.setContext must come first, because the lines after it read this.context. The
     * listeners registered here are removed in onDestroy.
     */
    override fun setContext(context: PluginContext?) {
        super.setContext(context)
        YoliLog.debug(TAG3, "onCreate")
        viewModel = ViewModelProvider(this.context.viewModelStoreOwner).get(FilmDetailViewModel::class.java)
        playModel = ViewModelProvider(this.context.viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
        responsiveConfig = ResponsiveUIConfig.newInstance(this.context.activity)

        // Detect dynamic changes of UI
        responsiveConfig?.uiConfig?.observe(this.context.viewLifecycleOwner) { uiConfigValue ->
            // Check if it is full screen
            if (isFullScreen) {
                // Full screen always gets the large styles. Otherwise the window type decides.
                updateTextStyles(true)
            } else {
                updateTextStyles(uiConfigValue.windowType != UIConfig.WindowType.SMALL)
            }
        }
        NetworkUtils.registerNetworkStatusChangedListener(this)
        val service: IPipManagerService =
            ServiceRouter.getService(IPipManagerService::class.java)
        val pipHelper = service.getPipHelper(mContext.activity)
        pipHelper?.addPipCallback(this)
    }

    /**
     * Every new video detail clears any error that is showing.
     */
    override fun onVideoDetailReady(videoDetail: VideoDetailBean?, errorCode: Int): Boolean {
        YoliLog.info(TAG3, "loadAd type=$errorCode")
        hideErrorView()
        return false
    }

    override fun onActivityPause() {
        super.onActivityPause()
        isResumed = false
    }

    /**
     * The movie detail page ignores reconnects. During ad playback, unless the last error was
     * NO_NET, only the type is recorded, with no toast and no retry.
     */
    override fun onConnected(lastNetworkType: NetworkType, networkType: NetworkType) {
        YoliLog.info(TAG3, "onConnected networkType $networkType")
        if (isOfflineViewType()) {
            return
        }
        if (isAdPlaying3() && errorType != ErrorType.ERROR_TYPE_NO_NET) {
            // 广告播放过程中，网络切换，不显示异常对话框
            currentNetworkType = networkType
            return
        } else {
            onNetworkTypeChanged(networkType)
        }
    }

    /**
     * The PIP callback is removed before super.onDestroy. errorView is dropped without being
     * removed from the overlay.
     */
    override fun onDestroy() {
        ServiceRouter.getService(IPipManagerService::class.java)
            .getPipHelper(mContext.activity)?.removePipCallback(this)
        super.onDestroy()
        errorView = null
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    /**
     * Records NETWORK_NO first, so the next connection counts as a type change. The error shows
     * unless this is the movie detail page or local playback.
     */
    override fun onDisconnected() {
        currentNetworkType = NetworkType.NETWORK_NO
        YoliLog.info(TAG3, "onDisconnected")
        if (isOfflineViewType() || isLocalPlayback()) {
            YoliLog.info(TAG3, "onDisconnected isOfflineViewType")
        } else {
            showErrorView(null, null)
        }
    }

    /**
     * Does nothing when no error view exists, and isFullScreen is updated only when one does. Not
     * small uses a back-button margin of 15dp top and 44dp left; small uses 19dp and 17dp.
     */
    override fun onFullScreenChange(isFull: Boolean): Boolean {
        val view = errorView ?: return false
        val backButton = view.findViewById<View>(R.id.back_button)
        val params = backButton.layoutParams as FrameLayout.LayoutParams
        isFullScreen = isFull
        val isNotSmall = isNotSmallWindow(isFull)
        params.apply {
            topMargin = if (isNotSmall) dp15 else dp19
            leftMargin = if (isNotSmall) dp44 else dp17
            backButton.layoutParams = this
        }

        updateTextStyles(isNotSmall)

        return false
    }

    /**
     * The id is the same string as TAG3.
     */
    override fun getPluginId(): String {
            YoliLog.debug(TAG3, "pluginId ---> DefaultPlayErrorPlugin")
            return TAG3
        }

    /**
     * Removes the unsupported-source overlay once a detail arrives whose source type has a
     * registered strategy.
     */
    override fun onPlay(detail: VideoDetailBean?): Boolean {
        YoliLog.info(TAG3, "onPlay")
        if (PlayerStrategyWrapperRegisters.instance
                .isSourceRegistered(detail?.sourceType) && overlayView != null
        ) {
            getOverlayView()?.removeView(overlayView)
            overlayView = null
        }
        return false
    }

    /**
     * Records the state for retryOnConnected, which reloads only when the last state was 7. States
     * 0 and 2 allow mobile data and clear the error. State 304 shows an error with no code.
     */
    override fun onStateChange(state: Int): Boolean {
        YoliLog.debug(TAG3, "onStateChange ---> $state")

        playState = state

        when (state) {
            0, 2 -> {
                LongVideoPlayerPolicy.setMobileDataAllowed(true)
                if (isErrorShowing) {
                    hideErrorView()
                }
            }

            304 -> {
                showErrorView(null, null)
            }
        }

        return false
    }

    /**
     * Shows the no-network error only when the check is requested, the device is offline, and
     * playback is not local.
     */
    override fun onNetworkCheck(needCheck: Boolean): Boolean {
        if (needCheck && !NetworkUtils.isConnected() && !isLocalPlayback()) {
            showErrorView(null, null)
        }

        return false
    }

    /**
     * Filters in order. The unsupported overlay comes first, then a null error, then a set of
     * codes that are ignored, then token errors, then the host-resolution error, and finally the
     * generic error view.
     */
    override fun onShowError(error: PlayerError?): Boolean {
        if (overlayView != null) {
            return true
        }
        if (error == null) {
            return false
        }
        YoliLog.info(
            TAG3,
            "onShowError what: ${error.what}, msg: ${error.msg}, extra: ${error.extra}"
        )
        // These matches return false without showing anything.
        if (is16007Or16010(error.msg)) {
            return false
        }
        if (error.what == 900000002) {
            return false
        }
        if (error.msg?.contains("110102") == true) {
            return false
        }
        // For 16011, the helper may allow a direct replay. Otherwise the account center opens and
        // a token is requested without the expiry flag, so the counter is never reset.
        if (error.msg?.let { is16011(it) } == true) {
            if (!retryPlayIfAllowed(error.msg)) {
                goLogin()
            }
            return false
        }

        // Guests are ignored. Signed-in users either get a direct replay or a token refresh
        // limited by retryCounter.
        if (error.msg?.let { is16008(it) } == true) {
            val loginService = ServiceRouter.getService(IUniformLoginService::class.java)
            if (loginService.isGuest()) {
                YoliLog.info(TAG3, "is TestEnvAndTestAccount, ignore token")
                return false
            } else {
                if (!retryPlayIfAllowed(error.msg)) {
                    val userInfo =
                        ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
                    savedToken = userInfo?.token2
                    // Retry at most 3 times while request token
                    if (retryCounter.get() < 3) {
                        // The counter starts at 1, so retryLogin runs while it reads 1 or 2. That
                        // is two refreshes before the check fails, unless requestToken resets it
                        // after a changed token.
                        retryCounter.incrementAndGet()
                        retryLogin()
                    }
                }
            }
            return false
        }

        if (error.msg?.contains("110108") == true) {
            return false
        }

        if (error.what == 10133) {
            return false
        }

        // 处理UnableResolveHost错误
        if (error.what == 10111) {
            // Ignored for local playback. Otherwise the numeric code is shown, which, when
            // connected, classifies as NET_ERROR.
            YoliLog.error(TAG3, "errorInfo == UNABLE_RESOLVE_HOST")
            if (isLocalPlayback()) {
                return false
            } else {
                isErrorShowing = true
                showErrorView(error.what.toString(), error.msg)
            }
            return false
        }

        if (error.what == ErrorCodes.DEVICE_INFO_CALL_FAILED || error.what == 6800002) {
            return false
        }

        // Only the first error builds the view. Later ones are logged until hideErrorView clears
        // the flag.
        if (!isErrorShowing) {
            YoliLog.error(TAG3, "errorInfo == !isShowing")
            isErrorShowing = true
            val videoDetail = playModel?.videoDetailHolder?.videoDetail?.value
            // The filter decides the argument order. When it says to report, msg goes into the
            // code slot and fills the message line. getErrorType also compares that slot, so msg
            // decides whether NO_LOGIN can be chosen.
            if (DetailErrorFilter.shouldReportDetailError(error, videoDetail)) {
                showErrorView(error.msg, error.what.toString())
            } else {
                showErrorView(error.what.toString(), error.msg)
            }
        } else {
            YoliLog.error(
                TAG3,
                "onShowError ---> msg=${error.msg}, what=${error.what}, extra=${error.extra}"
            )
        }

        return false
    }

    override fun onReset() {
        hideErrorView()
    }

    /**
     * True only when the playable reports local play. No player info counts as not local.
     */
    private fun isLocalPlayback(): Boolean {
        return playerInfo?.playable?.localPlay() == true
    }

    private fun isOfflineViewType(): Boolean {
        return viewModel?.isMovieDetailPage == true
    }

    /**
     * Opens the account center, then waits for a token with isExpired false, so the retry counter
     * is left alone.
     */
    private fun goLogin() {
        ServiceRouter.getService(IUniformLoginService::class.java).openAccountCenter(mContext.activity)
        requestToken(false)
    }

    /**
     * Creates a new service for each call. Any token received replays with reload. The counter is
     * reset only when a saved token exists, differs from the new one, and isExpired is true.
     * Failures are ignored.
     */
    private fun requestToken(isExpired: Boolean = true) {
        FilmPlayerService().apply {
            observeUserInfo(object : UserInfoListener {
                override fun onSuccess(token: String) {
                    savedToken?.let {
                        if (it != token && isExpired) {
                            retryCounter.set(1)
                        }
                    }
                    retryPlay(true)
                }

                override fun onFail(error: String) {
                }

            }, context?.viewLifecycleOwner?.lifecycle)
        }
    }

    /**
     * Shows the unsupported-source overlay and reports the popup with false, as opposed to true
     * for the click in openAppOnClick.
     */
    fun showUnsupportedSourceFor(videoDetail: VideoDetailBean?) {
        YoliLog.info(TAG3, "source not support:" + videoDetail?.sourceType)
        showOverlayView()
        FilmDetailReportManager.reportPopup(
            context.activity,
            false,
            viewModel?.sourcePageInfo?.sourcePageInfo
        )
    }

    /**
     * True if the pre-roll plugin, the mid-roll plugin, or the inherited isAdPlaying flag says an
     * ad is playing.
     */
    private fun isAdPlaying3(): Boolean {
        val ad = mPlayerPluginManager.findPlugin("PlayAdPlugin") as? PlayerAdPlugin
        var isCurPlayAdShowing = ad?.isAdShowing() == true
        if (!isCurPlayAdShowing) {
            val midAd = mPlayerPluginManager.findPlugin("PlayerMidAdPlugin") as? PlayerMidAdPlugin
            isCurPlayAdShowing = midAd?.isAdShowing() == true
        }
        return isCurPlayAdShowing || isAdPlaying
    }

    /**
     * Update error view UI for PIP mode based on error type.
     */
    private fun updatePipErrorView() {
        // Uses the application context, so it works before the overlay has a context. When
        // errorType is 0, the PIP texts are left unchanged.
        YoliLog.info(TAG3, "showPipErrorView")
        val context = AppContextHolder.getInstance().getContext()

        when (errorType) {
            ErrorType.ERROR_TYPE_NO_NET -> {
                pipTitleText?.visibility = View.VISIBLE
                pipTitleText?.text = context.getText(R.string.error_view_pip_title_no_net)
                pipSubText?.text = context.getText(R.string.error_view_pip_subtitle_no_net)
            }
            ErrorType.ERROR_TYPE_NET_ERROR, ErrorType.ERROR_TYPE_NO_LOGIN_ERROR -> {
                pipTitleText?.visibility = View.GONE
                pipSubText?.text = context.getText(R.string.error_view_pip_subtitle_network_error)
            }
            else -> {
                // keep current text
            }
        }
    }

    /**
     * When offline outside local play, errorType is forced to NO_NET so that the check below
     * passes. Any active error is then shown again, which switches the layout between PIP and
     * normal mode.
     */
    override fun onPipModeChanged(isInPip: Boolean) {
        if (!NetworkUtils.isConnected()) {
            if (playModel?.isLocalPlay() == false) {
                YoliLog.info(TAG3, "onPipModeChanged no network")
                errorType = ErrorType.ERROR_TYPE_NO_NET
            }
        }
        if (errorType == 0) {
            return
        }
        showErrorView(null, null)
    }

    /**
     * Shows a toast only when the type changes to something other than Wi-Fi. For example, Wi-Fi
     * to mobile shows it, but mobile to mobile does not. A retry is always attempted, and the new
     * type is recorded last.
     */
    private fun onNetworkTypeChanged(networkType: NetworkType) {
        if (currentNetworkType != networkType && networkType != NetworkType.NETWORK_WIFI) {
            showNoNetworkToast()
        }

        retryOnConnected()
        currentNetworkType = networkType
    }

    /**
     * Local playback shows the no-network toast only while resumed. Otherwise full-screen is
     * disallowed and the mobile-network tip is shown.
     */
    private fun showNoNetworkToast() {
        if (isLocalPlayback()) {
            if (!isResumed) {
                return
            }
            ToastUtils.showToast(R.string.detail_error_message_no_network)
        } else {
            LongVideoPlayerPolicy.setFsAllowed(false)

            Toast.makeText(
                mContext.activity,
                R.string.mobile_network_play_tip,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun isInPipMode(): Boolean {
        val service: IPipManagerService =
            ServiceRouter.getService(IPipManagerService::class.java)
        return service.isInPipMode()
    }

    /**
     * Clears any error on resume if the device is connected. When offline, the error stays.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        if (NetworkUtils.isConnected()) {
            hideErrorView()
        }
    }
}
