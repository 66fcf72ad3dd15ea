/*
 * Long-video service that connects the cast service to the detail page. setChangeListener builds a
 * cast listener, a cast-URL callback and a next-episode callback on first use, then registers the
 * listener. preload unregisters both and clears them, so the next setChangeListener builds fresh
 * ones. When a cast video finishes and this listener is the only one registered, it fetches the
 * next episode and registers the URL callback, and the next-episode path restarts casting with the
 * current episode data. The other methods add download-state scenes to DownloadDialogManager and
 * create the brand view.
 */
package com.heytap.longvideo.detail

import android.content.Context
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.detail.castscreen.util.NextEpisodesUtils
import com.heytap.longvideo.detail.utils.CallbackEntry
import com.heytap.longvideo.detail.utils.DownloadDialogManager
import com.heytap.longvideo.detail.widget.collapse.BuoyBrandView
import com.heytap.longvideo.framework.player.bean.VideoCastDataBean
import com.heytap.longvideo.protocols.cast.GetCastUrlCallback
import com.heytap.longvideo.protocols.cast.ICastListener
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.longvideo.provide.connector.ILongvideoService
import app.log4.YoliLog
import app.service.ServiceRouter
import router.callback.BooleanCallback
import lifecycle.host.PlayerHost

@Route(path = "/Long/videos")
class LongvideoImpl : ILongvideoService {
    val tag = "LongvideoImpl"
    /**
     * Non-null means the cast objects have been built. It also acts as the active flag for the
     * next-episode callback.
     */
    private var castListener: ICastListener? = null
    private var castUrlCallback: GetCastUrlCallback? = null

    override fun init(context: Context) {

    }

    /**
     * Drops both cast objects, so a later setChangeListener rebuilds them with its new onChange
     * callback.
     */
    override fun preload() {
        val castService = ServiceRouter.getService(ICastService::class.java)
        unregisterCastListener(castService)
        unregisterCastUrlCallback(castService)
    }

    override fun setChangeListener(onChange: BooleanCallback) {
        val  castService=ServiceRouter.getService(ICastService::class.java)
        // Built only once until preload clears it. A repeated call keeps the first onChange and
        // registers the same listener again.
        if (castListener == null) {
            // The URL callback acts only while this listener is the sole registered cast listener.
            castUrlCallback = LongVideoCastUrlCallback(castService){
                //检测只有longvideo注册了
                checkOnlyCastListener(castService)
            }
            val nextEpisodeCallback = object : NextEpisodesUtils.NextEpisodeCallback {
                override fun onNextEpisode(nextEpisodes: EpisodeBean.EpisodesBean, data: VideoDetailBean) {
                    val castType = castService.getCurrentScreenCastType()
                    val castData = castService.getEpisodeData()
                    val resolutionList = castService.getResolutionList()
                    val targetResolution = castService.getTargetResolution(false)
                    // The next episode starts from the beginning, so the position is zero.
                    val currentDuration = 0L
                    castService.startCastService(
                        2,
                        "Cast.Background", castType, castData as VideoCastDataBean, data, resolutionList, targetResolution, currentDuration)
                }

                // A null next episode means nothing is left to play, so casting is stopped and the
                // episode is rejected.
                override fun isValid(nextEpisodes: EpisodeBean.EpisodesBean?):Boolean {
                    if (nextEpisodes == null) {
                        YoliLog.debug(tag, "nextEpisodes is null, stop service")
                        castService.stopCastService(true)
                        return false
                    }
                    return true
                }

                override fun onError(description: String) {
                    YoliLog.error(tag, "play next error $description")
                    castService.stopCastService(true)
                }

                // Reports inactive once preload has cleared castListener.
                override fun isActive(): Boolean {
                    return castListener != null
                }
            }
            castListener = object : ICastListener {
                override fun onPlayStateChange(isPlaying: Boolean) {
                }

                override fun onPositionUpdate(currentDuration: Long, totalDuration: Long) {

                }

                // Only connection changes reach the page, and onChange receives the connected
                // flag.
                override fun onConnectStateChange(connected: Boolean) {
                    YoliLog.error(tag, "onConnectStateChange: $connected")
                    onChange.onResult(connected)
                }

                override fun finishDetailIfNeed() {

                }

                override fun onShowCastView(isShow: Boolean) {
                    //do nothing
                }

                override fun navigationFilmCastFragment(isFront: Boolean) {
                }

                override fun onONetRequestCastScreen() {
                    //do nothing
                }

                override fun onVipClickFromCast(vipType: Int) {

                }

                override fun onDeviceNameChange(deviceName: String?) {

                }

                // When another cast listener is registered, the URL callback is removed, so a new
                // URL does not start casting from here.
                override fun onVideoPlayFinish(description: String?) {
                    if (checkOnlyCastListener(castService)){
                        NextEpisodesUtils.fetchNextEpisode(description, nextEpisodeCallback)
                        castService.registerGetCastUrlCallback(castUrlCallback)
                    }else{
                        castService.unregisterGetCastUrlCallback(castUrlCallback)
                    }
                }
            }
        }
        castService.registerCastListener(castListener!!)
    }

    private fun unregisterCastListener(castService: ICastService){
        if (castListener != null) {
            castService.unregisterCastListener(castListener!!)
            castListener = null
        }
    }

    private fun unregisterCastUrlCallback(castService: ICastService){
        if (castUrlCallback != null) {
            castService.unregisterGetCastUrlCallback(castUrlCallback!!)
            castUrlCallback = null
        }
    }

    /**
     * True only when exactly one listener is registered and it is this instance's listener. For
     * example, two registered listeners or a cleared castListener give false.
     */
    private fun checkOnlyCastListener(castService: ICastService): Boolean {
        return castService.getCastListeners().size == 1 &&
                castService.getCastListeners().get(0) == castListener
    }

    /**
     * Wraps the page id and player host in an entry that is added to the download dialog scenes.
     */
    override fun registerStateListener(pageId: String, downloadCallback: PlayerHost) {
        val callbackEntry = CallbackEntry(pageId, downloadCallback)
        DownloadDialogManager.addScene(callbackEntry)
    }

    override fun createLongvideoView(
        context: Context,
        viewContainer: ViewGroup,
        viewTag: String?
    ): BuoyBrandView {
        return  BuoyBrandView.create2(context, viewContainer,viewTag)
    }

}
