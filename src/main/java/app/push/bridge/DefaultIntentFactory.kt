/*
 * Builds the Intent a push bridge falls back on: either a minors-mode screen or the main tab
 * screen. createIntent picks the branch from whether the app-wide ActivityStack reports live
 * activities. The minors branch then chooses one of three screens from the youth service's limit
 * and mode state. Target classes come as strings from getTag, getDescription or getTitle and are
 * paired with the given Context through ComponentName. Optional Bundle extras are copied last, so
 * they can replace the flags set here.
 */
package app.push.bridge

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.AppContextHolder
import app.activitystack.ActivityStack
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.youthmode.constants.MinorsModeConstants
import com.heytap.yoli.commoninterface.youthmode.provide.connector.IYouthViewModelService

internal object DefaultIntentFactory {

    private val logTag = "GenerateDefaultIntent"

    /**
     * 根据应用当前状态创建默认跳转的intent:
     * 青少年相关界面,或者首页.
     */
    fun createIntent(pkg: Context, uri: Uri?, bundle: Bundle?): Intent {
        // The uri argument is used only in the main tab branch; when activities already exist it
        // is dropped.
        val actStack = AppContextHolder.getInstance().appContext as ActivityStack
        return if (actStack.hasActivities()) {
            createMinorsIntent(pkg, bundle)
        } else {
            createMainTabIntent(pkg, uri, bundle)
        }
    }

    fun createMainTabIntent(pkg: Context, uri: Uri?, bundle: Bundle?): Intent {
        YoliLog.info(logTag, "checkPicAndGo2MainTabAct: go to main tab act")

        val appCxt = AppContextHolder.getInstance().appContext as ActivityStack
        val resolveParams = appCxt.getTag()
        val intent = Intent().apply {
            // The string from getTag is used as the class name, and the package is taken from pkg.
            component = ComponentName(pkg, resolveParams)
            data = uri
            bundle?.run { putExtras(this) }
        }

        return intent
    }

    fun createMinorsIntent(pkg: Context, bundle: Bundle?): Intent {
        YoliLog.info(logTag, "checkPicAndGo2MainTabAct: go to minors act")

        val intent = Intent()

        // Branches are checked in order, so a reached play-time limit wins even when the overlay
        // conditions also hold.
        when {
            // 播放时长限制
            ServiceRouter.getService(IYouthViewModelService::class.java).isLimitReached() -> {
                addMinorsPlayerParams(pkg, intent)
            }
            // 蒙层态
            !ServiceRouter.getService(IYouthViewModelService::class.java).isAldaTecActive() &&
                PrefsHelper.isMinorsModeState() -> {
                addOverlayScreenParams(pkg, intent)
            }
            // 青少年模式 or 不限制
            else -> {
                addMinorsActivityParams(pkg, intent)
            }
        }

        // This runs after the branch, so a bundle holding OVERLAY_OPEN_TYPE_KEY or
        // JUMP_TO_FILM_ACTIVITY_KEY overwrites the values just set.
        bundle?.run {
            intent.putExtras(this)
        }
        return intent
    }

    private fun addMinorsPlayerParams(cxt: Context, intent: Intent) {
        val resolveParams = ServiceRouter.getService(IYouthViewModelService::class.java).getDescription()
        intent.component = ComponentName(cxt, resolveParams)
        // This path has the same target as the overlay path; only this open type value, 2 here
        // versus 1 there, tells the two cases apart.
        intent.putExtra(MinorsModeConstants.OVERLAY_OPEN_TYPE_KEY, 2)
        intent.putExtra(MinorsModeConstants.JUMP_TO_FILM_ACTIVITY_KEY, true)
    }

    private fun addMinorsActivityParams(cxt: Context, intent: Intent) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(logTag, "addMinorsPlayerActivityParams")
        }

        val resolveParams = ServiceRouter.getService(IYouthViewModelService::class.java).getTitle()
        intent.component = ComponentName(cxt, resolveParams)
    }

    private fun addOverlayScreenParams(cxt: Context, intent: Intent) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(logTag, "addOverlayScreenParams")
        }

        val reolveParams = ServiceRouter.getService(IYouthViewModelService::class.java).getDescription()
        intent.component = ComponentName(cxt, reolveParams)
        intent.putExtra(MinorsModeConstants.OVERLAY_OPEN_TYPE_KEY, 1)
        intent.putExtra(MinorsModeConstants.JUMP_TO_FILM_ACTIVITY_KEY, true)
    }
}
