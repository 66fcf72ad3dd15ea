/*
 * Picture-in-picture helpers for activities. Permission, entering and support queries go to the
 * IPipManagerService obtained from ServiceRouter, while the in-PiP state is read from the activity
 * itself. isAnyActivityInPipMode checks each activity listed by IAppService.
 */
package pip

import android.app.Activity
import android.content.Context
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService

/**
 * 获取当前Activity是否有显示pip权限
 */
fun Activity.hasPipPermission(): Boolean {
    YoliLog.debug("PipModeExtend", "hasPipPermission")
    return ServiceRouter.getService(IPipManagerService::class.java).canEnterPip(this)
}

/**
 * 判断当前是否存在画中画模式下的Activity
 */
fun isAnyActivityInPipMode(): Boolean {
    // True as soon as one activity is in PiP; an empty activity list gives false.
    return ServiceRouter.getService(IAppService::class.java).getActivities()
            .any { it.isCurrentActivityInPipMode() }
}

/**
 * 判断当前Activity是否处于画中画模式下
 */
fun Activity?.isCurrentActivityInPipMode(): Boolean {
    YoliLog.debug("PipModeExtend", "isCurrentActivityInPipMode")
    // A null receiver counts as not in PiP.
    return this?.isInPictureInPictureMode ?: false
}

/** The plain-call form of [isCurrentActivityInPipMode]; a context that is no activity counts as not in it. */
fun isCurrentActivityInPipMode(context: Context?): Boolean =
    (context as? Activity).isCurrentActivityInPipMode()

/**
 * 跳转画中画设置
 */
fun Activity.jumpPipSetting() {
    YoliLog.debug("PipModeExtend", "jumpPipSetting")
    ServiceRouter.getService(IPipManagerService::class.java).enterPip(this)
}

/**
 * 判断当前设备是否支持画中画
 */
fun Activity.supportPipMode() {
    YoliLog.debug("PipModeExtend", "supportPipMode")
    // The result of isPipSupported is not returned; the function only logs and makes the call.
    ServiceRouter.getService(IPipManagerService::class.java).isPipSupported(this)
}
