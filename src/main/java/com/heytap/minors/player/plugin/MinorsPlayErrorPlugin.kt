/*
 * Shows an error panel over the player, with separate layouts for no network, generic retry and
 * one special error code, and drives playback retries from it. Player callbacks such as
 * onShowError, onStateChange, onDisconnected and onNetworkStateChanged call showErrorView, which
 * reattaches the lazily inflated panel, pauses playback, picks errorViewType and lets
 * updateErrorView wire the buttons; hideErrorView undoes all of this. Retries go through
 * retryPlay, which stores a pendingReplay while the host is paused and runs it from onResume.
 * setContext must run first because it fetches the view models and registers the network listener
 * that onDestroy removes. A separate mask view for unsupported sources, once attached, makes
 * onShowError return true before any other check.
 */
package com.heytap.minors.player.plugin

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.callback.UserInfoListener
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.garberex.responsiveui.config.UIConfig
import com.heytap.longvideo.detail.player.core.FilmDetailPlayerFragment
import com.heytap.longvideo.detail.player.plugin.PlayerMidAdPlugin
import com.heytap.longvideo.detail.player.plugin.VipBusinessPlugin
import com.heytap.longvideo.detail.player.strategynew.PlayerStrategyWrapperRegisters
import com.heytap.longvideo.detail.utils.DetailErrorFilter
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.minors.player.statistic.LongVideoStatistic
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import app.common3.is16007Or16010
import app.common3.is16008
import app.common3.is16011
import letv.ErrorCodes
import film.FilmPlayerService
import film.LongVideoPlayerPolicy
import java.util.concurrent.atomic.AtomicInteger
import app.log4.YoliLog
import app.media3.PlayerError
import pluginapi.PlayerPluginFeatures
import pluginapi.PluginOptionListener
import plugin.PluginContext
import playerlistener.CollapsingToolbarListener
import playerlistener.PlayerStateListener
import playerlistener.PluginErrorListener
import pluginlistener.PluginEventListener
import app.film.report.FilmDetailReportManager
import app.service.ServiceRouter

class MinorsPlayErrorPlugin: AbsPlayerViewPlugin(), PlayerStateListener, PluginErrorListener, PluginEventListener,
    CollapsingToolbarListener, PlayerPluginFeatures, PluginOptionListener,
    NetworkUtils.NetworkStatusListener {

    companion object {
        const val TAG = "MinorsPlayErrorPlugin"
    }

    /**
     * 错误状态
     */
    interface ErrorState {
        /**
         * Codes stored in errorViewType, where 0 means no panel; getErrorViewType chooses among
         * NO_NETWORK, SPECIAL and RETRY.
         */
        companion object {
            /**
             * 无网络错误
             */
            const val NO_NETWORK = 1

            const val NEED_LOGIN = 2

            /**
             * 通用重试错误
             */
            const val RETRY = 3

            /**
             * 特殊错误码 6081109
             */
            const val SPECIAL = 4

        }
    }


    /**
     * Inflated once in showErrorView and reused on later shows; hideErrorView and onDestroy set it
     * to null, so the next show inflates a new one.
     */
    private var mErrorView: View? = null

    /**
     * This and the other child views are looked up again from mErrorView on every showErrorView
     * call, so they always belong to the panel currently attached.
     */
    private var titleView: TextView? = null

    /**
     * 错误提示信息
     */
    private var messageView: TextView? = null

    /**
     * 左侧button
     */
    private var leftBtn: TextView? = null

    /**
     * 右侧 button
     */
    private var rightBtn: TextView? = null

    /**
     * Both view models come from the plugin context's ViewModelStoreOwner in setContext, so they
     * are the same instances that other users of that owner get.
     */
    private var playViewModel: FilmDetailPlayModel? = null
    private var filmDetailViewModel: FilmDetailViewModel? = null

    /**
     * Mask for unsupported sources, separate from mErrorView; onPlay removes it only when the new
     * source type is registered.
     */
    private var mOverlayView: View? = null

    /**
     * Last network type seen; onNetworkChanged compares against it before overwriting it, to
     * decide whether to show the mobile data toast.
     */
    private var networkType: NetworkUtils.NetworkType? = null

    /**
     * Starts at 1, and the 16008 path retries only while it is below 3, so 1→2 and 2→3 each allow
     * one retry and the third error stops; getToken can set it back to 1.
     */
    private val retryCount = AtomicInteger(1)
    /**
     * Token cached before the account is forced to expire; getToken compares the fetched token
     * with it to decide whether to reset retryCount.
     */
    private var token: String? = null

    private var uiConfigDelegate: ResponsiveUIConfig? = null

    /**
     * 当前错误提示弹窗展示的类型
     */
    private var errorViewType: Int = 0

    /**
     * Set by showErrorView and by onShowError, cleared by hideErrorView or setErrorShowing; while
     * true, onShowError skips the generic error branch, so only the first such error fills the
     * panel.
     */
    private var isShowing = false

    /**
     * True between onResume and onActivityPause; retryPlay defers to pendingReplay while it is
     * false.
     */
    private var isResume = false

    /**
     * At most one deferred retry; a newer deferral replaces the older one, and onResume clears it
     * after running it.
     */
    private var pendingReplay: NeedReplay? = null

    /**
     * 记录播放器状态
     */
    private var playerState = 7


    /**
     * 展示的错误页面状态
     * 3：无网络，左侧按钮退到后台、右侧按钮打开网络设置
     * 4：左侧按钮上报并重试、右侧按钮打开过滤页
     */
    private var showErrorViewState = 1

    override fun getPluginName(): String {
        YoliLog.debug(TAG, "pluginId ---> $TAG")
        return TAG
    }

    /**
     * Unless the no-network panel is up, the new type is only recorded, so a later no-network
     * recovery compares against the latest type.
     */
    override fun onConnected(
        lastNetworkType: NetworkUtils.NetworkType,
        networkType: NetworkUtils.NetworkType
    ) {
        YoliLog.info(TAG, "onConnected networkType $networkType")
        // 当前没有错误提示；或者当前有错误提示，但是不是网络无连接的错误
        if (errorViewType != ErrorState.NO_NETWORK) {
            this.networkType = networkType
            return
        }

        onNetworkChanged(networkType)

    }

    /**
     * Shows the panel with no message; getErrorViewType(null) gives NO_NETWORK when the network is
     * really down, otherwise RETRY.
     */
    override fun onDisconnected() {
        networkType = NetworkUtils.NetworkType.NETWORK_NO
        YoliLog.info(TAG, "onDisconnected")
        showErrorView(null, null)
    }

    /**
     * For example, NO then MOBILE shows the toast, while NO then WIFI does not. The field is
     * updated only after the comparison, so the check always sees the previous type.
     */
    private fun onNetworkChanged(networkType: NetworkUtils.NetworkType?) {
        if (this.networkType != networkType && networkType != NetworkUtils.NetworkType.NETWORK_WIFI) {
            showNetworkToast()
        }
        retryPlayIfNotVip()
        this.networkType = networkType
    }

    /**
     * Returns false on every path; the mask is kept for sources whose type is not registered.
     */
    override fun onPlay(detail: VideoDetailBean?): Boolean {
        YoliLog.info(TAG, "onPlay")
        if (PlayerStrategyWrapperRegisters.instance.isSourceRegistered(detail?.sourceType) && mOverlayView != null) {
            mOverlayView?.let {
                overlayView?.removeView(it)
            }
            mOverlayView = null
        }
        return false
    }

    /**
     * New detail data means the old error no longer applies, so the panel is removed.
     */
    override fun onVideoDetailReady(detail: VideoDetailBean?, adId: Int): Boolean {
        YoliLog.info(TAG, "loadAd type=$adId")
        hideErrorView()
        return false
    }

    /**
     * The state is stored before the switch because retryPlayIfNotVip later tests it against 7.
     * States 0 and 2 allow mobile data again and clear a visible panel, and 304 shows one.
     */
    override fun onStateChange(state: Int): Boolean {
        YoliLog.debug(TAG, "onStateChange ---> $state")
        playerState = state
        when (state){
            0, 2 ->{
                LongVideoPlayerPolicy.setMobileDataAllowed(true)
                if(isShowing){
                    hideErrorView()
                }
            }
            304 ->{
                showErrorView(null,null)
            }
            else ->{}
        }
        return false
    }


    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        return false
    }

    /**
     * The checks run in a fixed order: ignored codes, then the login codes 16011 and 16008, then
     * more ignored codes, then 10111, which shows even when a panel is already up, and last the
     * generic panel, shown only once. For the generic case the arguments swap: if
     * DetailErrorFilter rejects the error, the numeric what goes first, so what=6081109 reaches
     * getErrorViewType as "6081109" and gives SPECIAL; if it accepts the error, the message text
     * goes first instead.
     */
    override fun onShowError(errorInfo: PlayerError?): Boolean {
        if (mOverlayView != null) {
            return true
        }

        if (errorInfo == null) {
            return false
        }
        YoliLog.info(TAG,"onShowError what: ${errorInfo.what}, msg: ${errorInfo.msg}, extra: ${errorInfo.extra}")
        if (is16007Or16010(errorInfo.msg)) return false
        if (errorInfo.what == 900000002) return false
        if (errorInfo.msg?.contains("110102") == true) return false
        if (errorInfo.msg?.let { is16011(it) } == true) {
            launchLogin()
            return false
        }
        if (errorInfo.msg?.let { is16008(it) } == true) {
            // Guest accounts skip the token retry entirely, and retryCount is left unchanged.
            if (ServiceRouter.getService(
                    IUniformLoginService::class.java
                ).isGuest()
            ) {
                YoliLog.info(TAG, "is TestEnvAndTestAccount, ignore token")
                return false
            }
            token = ServiceRouter.getService(IUniformLoginService::class.java).getCachedUserInfo()?.token2
            if (retryCount.get() >= 3) return false
            retryCount.incrementAndGet()
            requestLoginRetry()
            return false
        }

        if(errorInfo.msg?.contains("110108") == true) return false
        if (errorInfo.what == 10133) {
            return false
        }

        // UNABLE_RESOLVE_HOST
        if (errorInfo.what == 10111) {
            YoliLog.e(TAG, "errorInfo == UNABLE_RESOLVE_HOST")
            isShowing = true
            // The numeric code goes first, so "10111" never matches the special code and the panel
            // is RETRY, or NO_NETWORK when offline.
            showErrorView(errorInfo.what.toString(),errorInfo.msg)
            return false
        }

        if(errorInfo.what == ErrorCodes.UNKNOWN || errorInfo.what == 6800002 ){
            return false
        }

        if (!isShowing) {
            YoliLog.e(TAG, "errorInfo == !isShowing")
            isShowing = true
            val detail = playViewModel?.videoDetailHolder?.videoDetail?.value

            val (msg, what) = if (DetailErrorFilter.shouldReportDetailError(errorInfo, detail)) {
                errorInfo.msg to errorInfo.what.toString()
            } else {
                errorInfo.what.toString() to errorInfo.msg
            }

            showErrorView(msg, what)
            return false
        }

        YoliLog.e(TAG, "onShowError ---> msg=${errorInfo.msg}, what=${errorInfo.what}, extra=${errorInfo.extra}")
        return false
    }

    /**
     * Opens the account center, then listens for user info without resetting retryCount; a
     * successful fetch triggers retryPlay(true).
     */
    private fun launchLogin() {
        ServiceRouter.getService(IUniformLoginService::class.java).openAccountCenter(mContext.activity)
        getToken(resetRetryCount = false)
    }

    override fun onReset() {
        hideErrorView()
    }

    override fun isFullScreenLocked(): Boolean {
        return super.isFullScreenLocked()
    }

    override fun isPortraitAllowed(isAllowed: Boolean): Boolean {
        return super.isPortraitAllowed(isAllowed)
    }

    override fun onWindowTypeChanged(windowType: UIConfig.WindowType): Boolean {
        return super.onWindowTypeChanged(windowType)
    }

    override fun isVipBuyEnabled(): Boolean {
        return super.isVipBuyEnabled()
    }

    /**
     * Shows the panel when the callback reports the network available but NetworkUtils reports it
     * unavailable.
     */
    override fun onNetworkStateChanged(isNetworkAvailable: Boolean): Boolean {
        if (isNetworkAvailable && !NetworkUtils.isNetworkAvailable())
            showErrorView(null, null)

        return false
    }

    /**
     * The base call has to come first, because this.context, read just after it, is set there. The
     * network registration made here is paired with the unregister in onDestroy.
     */
    override fun setContext(context: PluginContext?) {
        super.setContext(context)
        YoliLog.debug(TAG, "onCreate")
        filmDetailViewModel = ViewModelProvider(this.context.viewModelStoreOwner)
            .get(FilmDetailViewModel::class.java)

        playViewModel = ViewModelProvider(this.context.viewModelStoreOwner)
            .get(FilmDetailPlayModel::class.java)

        uiConfigDelegate = ResponsiveUIConfig.newInstance(this.context.activity)

        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    /**
     * The panel reference is dropped without removing it from the overlay.
     */
    override fun onDestroy() {
        super.onDestroy()
        mErrorView = null
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    /**
     * Only a replay marked as executed runs, with the reload choice saved when it was deferred.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        pendingReplay?.let {
            if (it.isExecuted()) {
                YoliLog.info(TAG, "onResume, is need replay")
                retryPlay(isNeedReload = it.isReloadNeeded())
                // The replay runs once; clearing it means a later resume does not replay again.
                pendingReplay = null
            }
        }
    }

    override fun onActivityPause() {
        super.onActivityPause()
        isResume = false
    }

    fun isErrorShowing(): Boolean {
        return isShowing
    }

    /**
     * Setting this to false lets onShowError show the generic panel again, even though the current
     * panel view stays attached.
     */
    fun setErrorShowing(shown: Boolean) {
        this.isShowing = shown
    }

    /**
     * Sets showErrorViewState to 3 for no network and to 4 for both RETRY and SPECIAL. The click
     * listeners read that state when clicked, and the left button reports the msg and code
     * captured at this call. All three branches format the message with the same string resource.
     */
    private fun updateErrorView(msg: String?, code: String?) {

        when (errorViewType) {
            ErrorState.NO_NETWORK -> {
                showErrorViewState = 3
                leftBtn?.run {
                    visibility = View.VISIBLE
                    text = ResourceUtils.getString(R.string.exit)
                }
                rightBtn?.run {
                    visibility = View.VISIBLE
                    text = ResourceUtils.getString(R.string.setting)
                }
                titleView?.text = ResourceUtils.getString(R.string.no_network)
                msg?.let {
                    messageView?.text = ResourceUtils.getFormattedString(R.string.no_network_detail, msg)
                }
            }

            ErrorState.RETRY -> {
                showErrorViewState = 4
                leftBtn?.run {
                    visibility = View.VISIBLE
                    text = ResourceUtils.getString(R.string.confirm)
                }
                rightBtn?.run {
                    visibility = View.VISIBLE
                    text = ResourceUtils.getString(R.string.ok)
                }
                titleView?.text = ResourceUtils.getString(R.string.play_error)
                msg?.let {
                    messageView?.text = ResourceUtils.getFormattedString(R.string.no_network_detail, msg)
                }
            }

            ErrorState.SPECIAL -> {
                showErrorViewState = 4
                leftBtn?.visibility = View.GONE
                rightBtn?.run {
                    visibility = View.VISIBLE
                    text = ResourceUtils.getString(R.string.ok)
                }
                titleView?.text = ResourceUtils.getString(R.string.time_limit)
                msg?.let {
                    messageView?.text = ResourceUtils.getFormattedString(R.string.no_network_detail, msg)
                }
            }

        }

        // mErrorView 点击回调
        mErrorView?.setOnClickListener {
            // Giving the panel a listener makes it clickable, so taps on it are consumed instead
            // of reaching the player views underneath.
            YoliLog.debug(TAG, "click mErrorView")
        }

        // 左侧按钮回调
        leftBtn?.setOnClickListener(View.OnClickListener { v ->
            if(ClickThrottle.isRapidClick()){
                return@OnClickListener
            }

            // Rapid clicks are dropped first. In state 3 the task moves to the background; in
            // state 4 the error is reported and a full reload is requested.
            when (showErrorViewState) {
                3 -> {
                    mContext.activity.moveTaskToBack(true)
                }

                4 -> {
                    LongVideoStatistic().reportError(msg, code) // 上报
                    retryPlay(isNeedReload = true)
                }

                else -> {

                }
            }
        })

        // 右侧按钮回调
        rightBtn?.setOnClickListener(View.OnClickListener { v ->

            if(ClickThrottle.isRapidClick()){
                return@OnClickListener
            }
            // Same throttle; state 3 opens network settings and state 4 opens the filter page.
            when (showErrorViewState) {
                3 -> {
                    openNetworkSettings()
                }

                4 -> {
                    openFilterPage()
                }

                else -> {}
            }
        })


    }

    private fun openFilterPage() {
        JumpHelper.openPage("/minors/filter", mContext.activity)

    }

    private fun requestLoginRetry() {
        ServiceRouter.getService(IUniformLoginService::class.java).forceUserAccountExpired(true)
        getToken()
    }

    private fun openNetworkSettings() {
        NetworkUtils.openNetworkSettings()
    }

    /**
     * Being offline takes precedence over the code: offline with "6081109" still gives NO_NETWORK.
     */
    private fun getErrorViewType(code: String?): Int {
        return if (!NetworkUtils.isNetworkAvailable()) {
            ErrorState.NO_NETWORK
        } else if ("6081109" == code) {
            ErrorState.SPECIAL
        } else {
            ErrorState.RETRY
        }
    }

    /**
     * 展示错误弹窗
     */
    @SuppressLint("InflateParams")
    private fun showErrorView(msg: String?, code: String?) {
        // The flags are set before any view work, so even if no overlay context exists and nothing
        // is inflated, the panel counts as showing.
        isShowing = true
        FilmDetailPlayerFragment.sIsShowPluginView = true
        val context = overlayView?.context

        if (mErrorView == null && context != null) {
            mErrorView = LayoutInflater.from(context)
                .inflate(R.layout.layout_player_error_minors, null)
        }

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Removing before adding makes a repeated show safe: addView on a view that still has a
        // parent throws IllegalStateException.
        mErrorView?.let {
            overlayView?.removeView(it)
        }

        mErrorView?.let {
            overlayView?.addView(it, layoutParams)
        }

        mErrorView?.let {
            titleView = it.findViewById(R.id.tv_title)
            messageView = it.findViewById(R.id.tv_message)
            leftBtn = it.findViewById<TextView>(R.id.error_left_btn)?.apply {
                StViewScaleUtils.attachScaleTouchListener(this)
            }
            rightBtn = it.findViewById<TextView>(R.id.error_right_btn)?.apply {
                StViewScaleUtils.attachScaleTouchListener(this)
            }
        }

        // The type is chosen from the first argument, which callers fill with the code or the
        // message depending on the branch.
        errorViewType = getErrorViewType(msg)

        // Playback pauses, and if the mid-roll ad plugin is showing an ad, the control panel is
        // paused as well.
        playerInfo?.pause()

        val pluginMidAd = mPlayerPluginManager.findPlugin("PlayerMidAdPlugin") as? PlayerMidAdPlugin
        if(pluginMidAd != null && pluginMidAd.isAdShowing()){
            PlayControlPanel.getInstance().pause(false)
        }

        // An empty or null message hides the message line; updateErrorView sets the text only when
        // it is non-null.
        messageView?.run {
            visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        leftBtn?.run {
            visibility = if(ErrorState.SPECIAL == errorViewType) View.GONE else View.VISIBLE
        }


        updateErrorView(msg, code)

        // Sound is turned off while the panel shows, and hideErrorView turns it back on.
        playViewModel?.videoDetailHolder?.soundEnabled?.value = false
    }

    /**
     * Resetting errorViewType to 0 means onConnected will only record network types until the next
     * show, and the removed panel is inflated anew next time.
     */
    private fun hideErrorView() {
        YoliLog.info(TAG, "hideErrorView")
        isShowing = false
        FilmDetailPlayerFragment.sIsShowPluginView = false
        errorViewType = 0

        playViewModel?.videoDetailHolder?.soundEnabled?.value = true
        if (mErrorView != null) {
            overlayView?.removeView(mErrorView!!)
            mErrorView = null
        }
    }

    /**
     * 片源不支持时展示遮罩并上报
     */
    fun showUnsupportedSource(detail: VideoDetailBean?) {
        // The popup is reported here with false, and with true when the mask's open button is
        // tapped.
        YoliLog.info(TAG, "source not support:${detail?.sourceType}")
        showMinorsMask()
        FilmDetailReportManager.reportPopup(context.activity, false, filmDetailViewModel?.sourcePageInfo?.sourcePageInfo)
    }

    /**
     * 展示片源不支持时的遮罩页面
     */
    @SuppressLint("InflateParams")
    private fun showMinorsMask() {
        // Runs only while no mask exists, so repeated calls add a single mask, and any error panel
        // is hidden first. The button builds an oaps URI with this app's package name and starts
        // it in a new task; an exception such as a missing handler is only logged.
        if (mOverlayView == null) {
            hideErrorView()
            mOverlayView = LayoutInflater.from(context.activity).inflate(R.layout.layout_player_error_mask, null)
            overlayView?.addView(mOverlayView)
            mOverlayView?.let {
                it.findViewById<View>(R.id.btn_open)
                    ?.setOnClickListener {
                        try {
                            FilmDetailReportManager.reportPopup(context.activity, true, filmDetailViewModel?.sourcePageInfo?.sourcePageInfo)

                            val params = StringBuilder()
                            params.append("oaps://mk/dt?")
                            params.append("pkg=${context.activity.packageName}")
                            val uri = Uri.parse(params.toString())
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.activity.startActivity(intent)
                        }catch (e: Exception){
                            YoliLog.info(TAG,e.toString())
                        }
                    }
            }
        }
    }

    private fun showNetworkToast() {
        // Turns off the fs policy flag before showing the mobile data hint.
        LongVideoPlayerPolicy.setFsAllowed(false)
        Toast.makeText(mContext.activity, R.string.mobile_data_traffic_hint, Toast.LENGTH_SHORT).show()
    }

    /**
     * While paused, the request is stored and onResume replays it. Otherwise the panel is hidden,
     * and a full manager replay runs when a reload is requested or the detail, playable or player
     * view is missing. When none of those applies, a stopped player gets the current detail set
     * again, and anything else is resumed; on that path the panel is only made GONE, so isShowing
     * stays true until hideErrorView runs.
     */
    private fun retryPlay(isNeedReload: Boolean) {
        YoliLog.info(TAG, "retryPlay  isNeedReload:$isNeedReload")
        if (!isResume) {
            YoliLog.info(TAG, "background don't retry play")
            pendingReplay = NeedReplay(isNeedReload = isNeedReload, isNeedExecuted = true)
            return
        }

        mErrorView?.visibility = View.GONE

        /**
         * 需要重新加载，或者稿件信息、播放器信息不存在时，由插件管理器重新播放
         */
        val managerReplayVideo = isNeedReload ||
                playViewModel?.videoDetailHolder?.videoDetail?.value == null ||
                playerInfo?.playable == null ||
                playerInfo?.getPlayerView() == null

        if (managerReplayVideo) {
            YoliLog.info(TAG, "manager replay video")
            hideErrorView()
            mPlayerPluginManager.replay()
        } else {
            YoliLog.info(TAG, "resume play video")
            if (PlayerStrategyUtils.isPlaybackStopped(controlPanel)) {
                playViewModel?.videoDetailHolder?.let {
                    it.setVideoDetail(it.videoDetail.value)
                }
            } else {
                controlPanel.resume()
            }

        }
    }

    /**
     * Observes user info tied to the view lifecycle. On success, retryCount goes back to 1 only
     * when a token was cached, differs from the new one and resets are allowed: a cached "a" with
     * a fetched "b" resets it. Either way, playback then retries with a reload.
     */
    private fun getToken(resetRetryCount:Boolean = true) {
        FilmPlayerService().observeUserInfo(object : UserInfoListener {
            override fun onSuccess(userToken: String) {
                if (token != null && token != userToken && resetRetryCount) {
                    retryCount.set(1)
                }
                retryPlay(true)
            }

            override fun onFail(error: String) {

            }
        }, context?.viewLifecycleOwner?.lifecycle)
    }


    /**
     * Skips the retry while the VIP hint is showing. Otherwise a full reload is requested only
     * when the last recorded player state is 7, which is also the starting value; any other state
     * takes the resume path.
     */
    private fun retryPlayIfNotVip() {
        val vipBuyPlugin = getPlugin("VipBusinessPlugin") as VipBusinessPlugin
        if (vipBuyPlugin.isVipHintShowing()) {
            YoliLog.info(TAG, "onConnected But the VipBusinessPlugin's view is showing, no need process")
            return
        }

        retryPlay(playerState == 7)
    }
}
