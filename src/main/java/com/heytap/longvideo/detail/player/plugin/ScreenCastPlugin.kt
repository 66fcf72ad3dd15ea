package com.heytap.longvideo.detail.player.plugin

import androidx.lifecycle.ViewModelProvider
import app.service.ServiceRouter
import com.heytap.longvideo.detail.castscreen.util.ScreenCastUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.longvideo.protocols.cast.constant.CastVideoType
import pluginhost.PluginManager

/**
 * The cast-view plug-in of the film detail player. It follows the cast service and tells the
 * other plug-ins whether the page's video is the one on the cast screen: then the cast view is
 * showing, the local player does not start, and no pre-roll or pause ad is shown.
 */
class ScreenCastPlugin : AbsPlayerViewPlugin() {

    private val castService: ICastService by lazy {
        ServiceRouter.getService(ICastService::class.java)
    }

    private val playModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(mContext.viewModelStoreOwner)[FilmDetailPlayModel::class.java]
    }

    /**
     * The page's video against the cast session, as a [CastVideoType]: the same episode (a
     * feature episode) or the same video is casting, another one is, or nothing is.
     */
    val castType: Int
        get() {
            if (!castService.isEffectiveCast) {
                return CastVideoType.NO_CAST
            }
            val detail = playModel.videoDetailHolder.videoDetail.value
            val eid = ScreenCastUtils.getMetadataEid(detail)
            if (eid.isNullOrEmpty() || eid != castService.currentCastEid) {
                return CastVideoType.CAST_BUT_NOT_CURRENT_EPISODE
            }
            return if (detail?.metadata?.featureType == 1) {
                CastVideoType.CAST_CURRENT_EPISODE_CASTING
            } else {
                CastVideoType.CAST_CURRENT_VIDEO_CASTING
            }
        }

    /** The cast view stands over the player while the page's video is casting. */
    val isCastViewShowing: Boolean
        get() = castType.let {
            it == CastVideoType.CAST_CURRENT_VIDEO_CASTING || it == CastVideoType.CAST_CURRENT_EPISODE_CASTING
        }

    /** No ad before or over the video while it plays on the cast screen. */
    val isNeedAd: Boolean
        get() = !isCastViewShowing

    /** The local player must not start while the page's video plays on the cast screen. */
    fun skipPlaying(): Boolean = isCastViewShowing

    fun getCastServiceOf(): ICastService = castService

    fun getPluginManagerOf(): PluginManager = mPlayerPluginManager
}
