/*
 * Shows a floating overlay ("buoy") ad over the player, driven by playback progress. setContext
 * builds the controller, looks up the two view models, registers observers and fills the position
 * table. Each progress tick goes through dealGarroTia, which asks the controller whether to play a
 * pooled ad or prefetch one. addGarroTia pops the pooled ad and shows it on overlayView. Ad close,
 * countdown end, errors, PiP entry, fullscreen changes and video-detail loads all go through
 * removeGarroTiaView, which clears the shared garroTiaShowing flag that updateMatchParams checks
 * before relayout.
 */
package com.heytap.longvideo.detail.player.plugin

import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import pluginapi.PluginOptionListener
import androidx.lifecycle.ViewModelProvider
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.api.IYoliAdViewListener
import com.heytap.common.ad.widget.YoliUnifiedAdView
import com.heytap.common.utils.ConvertUtils
import com.heytap.longvideo.advertisement.garroTia.BuoyVideoAdPool
import com.heytap.longvideo.detail.utils.DetailSpecialFixUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.utils.HistoryUtils2
import ad.config.GarroTiaConfigImpl
import app.log4.YoliLog
import app.service.ServiceRouter
import app.media3.PlayerError
import app.common3.BuildFlags
import app.pip2.PipModeListener
import plugin.PluginContext
import hook.ApplyStateListener
import vk.AdLoadCallback
import playerlistener.PluginErrorListener
import app.ad4.FilmGarroTiaController

/**
 * 浮层广告插件：根据播放进度展示和移除浮层广告
 */
class PlayerGarroTiaPlugin : AbsPlayerViewPlugin(),PluginOptionListener,PipModeListener,PlayerPluginFeatures
,PluginErrorListener,PlayerEventCallback,ApplyStateListener,AdLoadCallback{
    // Serves both as the plugin name and as the log tag.
    companion object{
        const val TAG = "PlayerGarroTiaPlugin"
    }

    // Holds the detail the current ad was shown for. addGarroTia sets it and onReset clears it;
    // dealGarroTia reads the live detail from playModel instead.
    private var videoDetail: VideoDetailBean? = null
    private var garroTiaController:FilmGarroTiaController?=null
    private var playModel: FilmDetailPlayModel? = null
    private var filmDetailViewModel: FilmDetailViewModel? = null
    // addGarroTia sets this to true and removeGarroTiaView sets it to false; updateMatchParams
    // relayouts the view only while it is true.
    private var garroTiaShowing = false
    // Passed to the controller's checkPlay and checkShow on every tick.
    private var pipMode = false
    // Chooses the 24 or 23 argument in showGarroTia and bit 0x1 of layoutFlags.
    private var fullScreen = false
    // Stays 0 until the first navigation-bar callback.
    private var layoutFlags:Int = 0
    // The first values 0, 1, 16 and 17 match the four values updateMatchParams can produce for
    // layoutFlags (0, 0x1, 0x10, 0x11).
    private val buoyPositions:ArrayList<Triple<Int,Int,Int>> = arrayListOf()

    // Both a user close and the end of the countdown tear the view down and reset the showing
    // flag.
    private val adViewListener = object : IYoliAdViewListener {
        override fun onAdViewClose(ad: YoliUnifiedAdView<*>?) {
            super.onAdViewClose(ad)
            removeGarroTiaView()
        }

        override fun onCountDownFinish() {
            removeGarroTiaView()
        }
    }

    // super.setContext must run first, because the later steps read getContext() for the store
    // owner and the activity.
    override fun setContext(context: PluginContext?) {
        super.setContext(context)
        garroTiaController = FilmGarroTiaController()
        // Both view models come from the context's store owner, so they are the instances shared
        // with other users of that owner.
        playModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
        filmDetailViewModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailViewModel::class.java)
        initObserve()
        initBuoyPositions()
    }


    /**
     * 浮层广告的位置：(位置标志, 水平边距, 垂直边距)
     */
    private fun initBuoyPositions(){
        buoyPositions.add(Triple(0,
            ConvertUtils.dp2px(16f), ConvertUtils.dp2px(14f)))
        buoyPositions.add(Triple(1,
            ConvertUtils.dp2px(43f), ConvertUtils.dp2px(22f)))
        buoyPositions.add(Triple(16,
            ConvertUtils.dp2px(16f),
            ConvertUtils.dp2px(42f)))
        // This case adds a special top padding from the activity to the vertical margin.
        buoyPositions.add(Triple(17,
            ConvertUtils.dp2px(43f),
            ConvertUtils.dp2px(92f) + DetailSpecialFixUtils.getSpecialTopPadding(
                getContext().activity, true)))
    }

    override fun getPluginName(): String = TAG

    private fun initObserve() {
        // If getPipHelper returns null, no PiP callback is registered and pipMode stays false.
        ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(context.activity)?.addPipCallback(this)
        // This observer only logs the title and the timing list; it changes no state.
        playModel?.videoDetailHolder?.videoDetail?.observe(context.viewLifecycleOwner) {
            YoliLog.info(TAG, "video loaded -${it.metadata?.title}")
            val timing = arrayListOf<String>()
            it.buoyRollControlInfo?.timing?.forEach { item->
                timing.add(item?.time.toString())
            }
            YoliLog.info(TAG,"buoyRollControlInfo time: ${HistoryUtils2.toJson(timing)}")
        }
    }

    /**
     * 用于播放进度回调检测浮层广告播放
     */
    override fun onProgressUpdate(positionMs: Long): Boolean {
        // Ad-free content skips all buoy handling. Both paths return false, so progress is never
        // consumed here.
        if(filmDetailViewModel?.isAdFree() == true){
            return false
        }
        dealGarroTia(positionMs)
        return false
    }

    /**
     * 处理浮层广告
     */
    private fun dealGarroTia(positionMs: Long) {
        val videoDetail = playModel?.videoDetailHolder?.videoDetail?.value
        if (videoDetail != null) {
            // When the loaded detail has no timing, it borrows buoyRollControlInfo from the
            // selected positive item and writes it into the bean, so later ticks skip this step.
            // In debug builds, a still-missing timing ends the tick here.
            if (videoDetail.buoyRollControlInfo?.timing == null) {
                videoDetail.buoyRollControlInfo =
                    filmDetailViewModel?.positiveData?.first?.selectItem?.buoyRollControlInfo
                if (BuildFlags.isDebug) {
                    val timing = videoDetail.buoyRollControlInfo?.timing ?: return
                    timing.forEach {
                        logBuoy("GarroTia time: ${it.time}")
                    }
                }
            }

            // Plugins are found by name. The buoy is held back while either the pre-roll or the
            // mid-roll ad plugin reports that an ad is showing.
            val pluginManager = mPlayerPluginManager
            val isVideoAdPlaying =
                (pluginManager.findPlugin("PlayAdPlugin") as? PlayerAdPlugin)?.isAdShowing() == true ||
                        (pluginManager.findPlugin("PlayerMidAdPlugin") as? PlayerMidAdPlugin)?.isAdShowing() == true
            if (isVideoAdPlaying) {
                logBuoy("dealGarroTia isAdVideoPlaying, can not show buoy ad")
                return
            }

            // Integer division truncates, so 12,999 ms gives 12 s.
            val sec = positionMs / 1000
            // checkPlay wins over checkShow: when it is time to play, the pooled ad is shown;
            // otherwise, when it is time to prepare, a request fills the pool for a later
            // popGarroTia.
            if (garroTiaController?.checkPlay(videoDetail, pipMode, sec) == true) {
                addGarroTia(videoDetail)
            } else if (garroTiaController?.checkShow(videoDetail, pipMode, sec) == true) {
                BuoyVideoAdPool.requestGarroTia(videoDetail)
            }
        }
    }

    /**
     * 显示浮层广告
     */
    private fun addGarroTia(videoDetail: VideoDetailBean) {
        logBuoy("addGarroTia")
        // When the pool is empty, nothing is shown and garroTiaShowing keeps its previous value.
        val adInfo = BuoyVideoAdPool.popGarroTia()
        if (adInfo == null) {
            logBuoy("addGarroTia ad data is null")
            return
        }
        this.videoDetail = videoDetail
        // Clears any earlier buoy first, so at most one is attached at a time.
        removeGarroTiaView()
        (getPlugin("PopTipsPlugin") as PopTipsPlugin).hideAllTips()
        // The flag is set before the null checks, so it can read true with no view attached until
        // the next removeGarroTiaView call clears it.
        garroTiaShowing = true
        val overlayView = overlayView ?: return
        val controller = garroTiaController ?: return
        // The skip time is configured in seconds and converted to ms here; for example, 5 becomes
        // 5000.
        controller.showGarroTia(
            adInfo,
            overlayView.context,
            overlayView,
            if (fullScreen) 24 else 23,
            this.videoDetail,
            adViewListener,
            layoutFlags,
            buoyPositions,
            (AdInterface.mGarroTiaConfig?.getSkipTime()
                ?: GarroTiaConfigImpl.getSkipTimeDefault()) * 1000L
        )
    }

    // Fires when an ad load starts; any visible buoy is removed and the event is not consumed.
    override fun onVideoDetailReady(videoDetail: VideoDetailBean?, adId: Int): Boolean {
        logBuoy("loadAd type=$adId")
        //当前有广告在播放，隐藏浮标
        removeGarroTiaView()
        return false
    }



    /**
     * 停止浮层广告播放
     */
    fun removeGarroTiaView() {
        logBuoy("removeGarroTiaView")
        // The flag is cleared even when overlayView is null and no view was removed.
        overlayView?.let {
            garroTiaController?.removeAdView(it)
        }
        garroTiaShowing = false
    }

    override fun onShowError(error: PlayerError?): Boolean {
        logBuoy("onShowError：${error?.code}  msg:${error?.message}")
        removeGarroTiaView()
        return false
    }

    // Leaving PiP only updates the flag; a buoy can return on a later progress tick.
    override fun onPipModeChanged(inPipMode: Boolean) {
        pipMode = inPipMode
        if(inPipMode){
            removeGarroTiaView()
        }
    }

    // The view is removed rather than relaid out; the next addGarroTia uses the new 24 or 23
    // argument.
    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        fullScreen = isFullScreen
        removeGarroTiaView()
        return false
    }

    override fun onNavigationBarHide(): Boolean {
        updateMatchParams(false)
        return  false
    }

    override fun onNavigationBarShow(): Boolean {
        updateMatchParams(true)
       return  false
    }

    /**
     * 布局标志：全屏置 0x1，导航栏置 0x10
     */
    private fun updateMatchParams(hasNavigationBar: Boolean) {
        // fullScreen is read only here, so layoutFlags reflects the fullscreen state as of the
        // last navigation-bar callback. For example, fullscreen with the bar shown gives 1 or 0x10
        // = 0x11 (17).
        layoutFlags = (if(fullScreen) 1 else 0) or
                if(hasNavigationBar) 0x10 else 0
        if(!isGarroTiaShowing()){
            return
        }
        // Relayouts the live view with the new flags.
        garroTiaController?.garroTiaView?.matchParams(layoutFlags)
    }

    // Only the stored detail is reset; the flags and controller state are kept.
    override fun onReset() {
        videoDetail = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the PiP registration made in initObserve.
        ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(context.activity)?.removePipCallback(this)
    }

    private fun logBuoy(msg: String) {
        // The garroTia_ prefix groups these log lines under the shared tag.
        YoliLog.info(TAG,"garroTia_${msg}")
    }


    fun getFilmDetailViewModel(): FilmDetailViewModel? {
        return filmDetailViewModel
    }

    fun setFilmDetailViewModel(FilmDetailViewModel: FilmDetailViewModel?) {
        filmDetailViewModel = FilmDetailViewModel
    }

    fun getVideoDetail(): VideoDetailBean? {
        return videoDetail
    }

    fun setVideoDetail(videoDetail: VideoDetailBean?) {
        this.videoDetail = videoDetail
    }

    // Can read true while no view is attached; see the note in addGarroTia.
    fun isGarroTiaShowing(): Boolean {
        return garroTiaShowing
    }


}
