/*
 * Handles incoming deep link intents whose host is one of two direct-page hosts and ignores all
 * others. Users without a stored privacy agreement are sent to the splash screen and the process
 * ends. Otherwise the deep link is recorded with the splash service and splash ad manager. Then
 * the helper either jumps to a backup URL from RouteBackupUrlInterceptor and finishes the
 * activity, or copies the URI's query parameters and marker flags into the intent extras.
 */
package com.heytap.mid_kit.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.heytap.common.ad.scene.splash.YoliSplashAdManager
import com.heytap.mid_kit.common.dpbackup.RouteBackupUrlInterceptor
import com.heytap.yoli.commoninterface.splash.provide.connector.ISplashService
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.launch.OpenFrom
import com.heytap.yoli.component.utils.ShowOnLock
import app.launch.params.SplashAdChecker
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import kotlin.system.exitProcess

/**
 * 对路由跳转深链的处理工具类
 */
object DeepLinkDirectPageHelper {
    private const val TAG = "DeepLinkDirectPageHelper"
    /**
     * Created lazily, so intents that are not deep links never construct it.
     */
    private val routeBackupUrlInterceptor: RouteBackupUrlInterceptor by lazy { RouteBackupUrlInterceptor() }

    /**
     * 解析 deeplink intent
     * 若是 deeplink ,进行处理，否则不做任何处理直接返回
     *
     * @param activity
     * @param intent
     */
    fun parseDeepLinkIfNeeded(activity: Activity, intent: Intent) {
        if (!isNeedParseIntentFromDeepLink(intent)) {
            return
        }
        // 若用户还没同意隐私协议
        val privacyVersion = PrefsHelper.getPrivacyAgreeVersion()
        // A null or empty agreement version means the policy was not agreed. The process exits
        // right after starting the splash, so nothing below runs.
        if (privacyVersion.isNullOrEmpty()) {
            YoliLog.warn(TAG, "The privacy policy has not been agreed! go to splash...")
            gotoSplash(activity, intent)
            exitProcess(0)
        }

        // Runs before the backup check, so the splash service and ad manager learn of the deep
        // link on both branches.
        preDoCommon(intent)

        val newUri = if (intent.data != null) {
            routeBackupUrlInterceptor.interceptUriForDirectPage(intent.data!!)
        } else {
            null
        }
        // A non-null URI from the interceptor replaces normal handling: the activity finishes
        // after the jump and the intent gets no extras.
        if (newUri != null) {
            YoliLog.info(TAG, "parseDeepLinkIfNeeded: jump to backup url: $newUri")
            JumpHelper.jump(newUri.toString(), activity)
            activity.finish()
        } else {
            parseDeepLink(intent)
        }
    }

    /**
     * deeplink 分发
     *
     * @param intent
     */
    private fun parseDeepLink(intent: Intent) {
        val uri = intent.data ?: return
        val params = uri.queryParameterNames
        if (!params.isNullOrEmpty()) {
            val bundle = Bundle()
            for (param in params) {
                // Each query parameter becomes a string extra of the same name. For a repeated
                // parameter, getQueryParameter returns only the first value.
                bundle.putString(param, uri.getQueryParameter(param))
            }
            intent.putExtras(bundle)
        }

        // show above the lock screen when the device is locked
        if (null == intent.getStringExtra("showWhenLocked")) {
            if (ShowOnLock.isDeviceLocked()) {
                intent.putExtra("showWhenLocked", "1")
            }
        }
        intent.putExtra("jump_with_scheme", true)
        intent.putExtra("app_open_from_deep_link", true)
        intent.putExtra("uri_data", uri.toString())
    }

    /**
     * 跳转到闪屏页
     *
     * @param currentActivity 当前页面 Activity
     * @param originIntent    原 Intent
     */
    private fun gotoSplash(currentActivity: Activity, originIntent: Intent) {
        val backIntent = Intent()
        backIntent.action = Intent.ACTION_VIEW
        backIntent.data = Uri.parse(
            "yoli://yoli.com" + (originIntent.data?.path ?: "") +
                (originIntent.data?.encodedQuery?.let { "?$it" } ?: "")
        )
        // Clearing the task starts the splash in a fresh task with no earlier activities kept.
        backIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        currentActivity.startActivity(backIntent)
    }

    /**
     * 通用化预处理
     *
     * @param intent
     */
    private fun preDoCommon(intent: Intent) {
        val uri = intent.data ?: return
        ServiceRouter.getService(ISplashService::class.java)
            .setDeepLinkPath(uri.toString())

        ServiceRouter.getService(ISplashService::class.java)
            .setBootFrom(OpenFrom.BOOT_FROM_DEEPLINK, uri)

        // 标识deepLink是否能展示开屏广告，即uri是否包含开屏广告的必要参数
        val showSplashAd = SplashAdChecker.shouldShowSplashAd(uri)
        YoliSplashAdManager.getInstance().markDeepLinkEnter(true, showSplashAd)
    }

    private fun isNeedParseIntentFromDeepLink(intent: Intent): Boolean {
        val host = intent.data?.host
        return "yoli.com.directpage" == host || "yoli.com.filmdetail" == host
    }
}
