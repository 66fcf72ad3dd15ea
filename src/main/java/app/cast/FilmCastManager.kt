/*
 * Base for cast handlers: subclasses implement fetchCastUrl and report failures through
 * notifyCastUrlFail, which pairs the code with its message from getGetCastUrlErrorMsg. checkDetail
 * and isValidCode accept everything unless a subclass overrides them.
 */
package app.cast

import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.protocols.cast.GetCastUrlCallback
import com.heytap.longvideo.protocols.cast.constant.getGetCastUrlErrorMsg
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import film.cast.FilmCastBean

abstract class FilmCastManager {
    abstract fun fetchCastUrl(castBean: FilmCastBean, getCastUrlCallback: GetCastUrlCallback)

    fun notifyCastUrlFail(callback: GetCastUrlCallback, code: Int) {
        callback.onGetCastUrlFail(code, getGetCastUrlErrorMsg(code))
    }

    /**
     * 检测视频内容是否可投影
     */
    open fun checkDetail(videoDetailBean: VideoDetailBean): Boolean {
        return true
    }

    /**
     * 过滤接口的返回码
     */
    open fun isValidCode(result: Int?): Boolean {
        return true
    }

    fun canCast(filmCastBean: FilmCastBean): Boolean {
        // Only playType 1 can cast, and even then only if the VIP service does not mark the
        // contentId as VIP content.
        if (filmCastBean.playType != 1) return false
        return !ServiceRouter.getService(IFilmVipService::class.java).isVipContent(filmCastBean.contentId)
    }

    fun logInfo(msg: String) {
        YoliLog.info("FilmCastManager", msg)
    }
}
