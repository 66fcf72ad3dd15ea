/*
 * Handles an Intent that opened the push bridge activity. It reads the push extras, records
 * statistics and the message id, and clears the badge. It then either routes the deep link at once
 * or hands the intent on for a cold start. handleIntent sets the three from* fields and reportOpen
 * later reads them to choose the boot source, so handleIntent must run first on the same instance.
 * handlePush decides by whether a foreground activity exists. When one does, routeDeeplink opens
 * the target from the bridge or the PiP top activity and then finishes the bridge. The Boolean
 * result is true only on that foreground path with a non-empty uri.
 */
package app.push.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.AppContextHolder
import app.common3.BuildFlags
import app.lifecycle.stat.DeepLinkRouter
import app.launch.LaunchParamsUtil
import app.launch.params.SplashAdChecker
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.router2.RouteTable
import app.service.ServiceRouter
import com.alibaba.android.arouter.exception.HandlerException
import com.heytap.common.ad.scene.splash.YoliSplashAdManager
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.route.ARouterOpenHelper
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.R
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.component.launch.OpenFrom
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.push.PushStateEntity
import com.heytap.yoli.push.PushStatistics
import com.heytap.yoli.push.strategy.PushConfigManager

internal class PushIntentHandler {

    private val tag = "Push-MCSBridgeAct"
    private var fromAppPush = false
    private var fromOldPush = false
    private var fromNotificationPush = false

    fun handleIntent(activity: Activity, intent: Intent?): Boolean {
        // 1. 桌面图标启动的intent不处理
        if (intent == null || (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action)) {
            return false
        }

        // 2. 点击推送
        var videoPushMessage: VideoPushMessage? = null
        var pushMsgId: String? = null
        activity.run {
            // Any exception while reading extras is only logged. Fields and locals keep whatever
            // was set before the throw, so videoPushMessage may stay null and the click report
            // below is skipped.
            try {
                fromAppPush = intent.getBooleanExtra("from_app_push", false)
                fromOldPush = intent.getBooleanExtra("oldpush", false)
                fromNotificationPush =
                    "notification_push" == intent.data?.getQueryParameter("openFrom")
                val parcelableExtra = intent.getParcelableExtra<Parcelable>("pushData")
                videoPushMessage = parcelableExtra as? VideoPushMessage
                // Notification pushes carry their id in the pushID query parameter of the data
                // URI; other pushes use the message's globalId.
                pushMsgId = if (fromNotificationPush) {
                    intent.data?.getQueryParameter("pushID")
                } else {
                    videoPushMessage?.globalId
                }
                recordPushId(intent, videoPushMessage?.globalId)
            } catch (e: Exception) {
                YoliLog.warn(tag, "MCSBridgeActivity Illegal Intent Extra Argument")
            }
            videoPushMessage?.apply {
                PushStatistics.reportNotificationClick(PushStateEntity.FACTORY.create(this))
                pushMsgId?.run { PushConfigManager.savePushId(this) }
            }

            if (fromOldPush) {
                PushStatistics.reportUrl(AppContextHolder.getInstance().appContext, intent.data)
            }
            // 同步红点状态，并清空角标
            val config = PushConfigManager
            NewMainModelStatUtils.setHaveRedDot(config.haveRedDot())
            YoliLog.info(tag, "onCreate,call PushConfigManager.setCurrentBadgeCount")
            config.setCurrentBadgeCount(AppContextHolder.getInstance().appContext, 0)
        }
        // Falls back from the data URI to the message url, then to an empty string. On the
        // foreground path, handlePush returns false when the resolved uri is empty.
        val url = intent.data?.toString() ?: run {
            videoPushMessage?.url ?: ""
        }
        return handlePush(activity, intent, url, videoPushMessage)
    }

    private fun handlePush(
        activity: Activity,
        intent: Intent,
        url: String,
        videoPushMessage: VideoPushMessage?,
    ): Boolean {
        val bHasMainCreated = ServiceRouter.getService(IAppService::class.java).hasForegroundActivity()
        if (PushConfigManager.isDebugEnabled()) {
            YoliLog.debug(tag, "handlePush.hasMainCreated=%b", bHasMainCreated)
        }
        // 把deeplink的url path替换完再检测开屏广告
        val uri = Uri.parse(RouteTable.resolve(url))
        YoliSplashAdManager.getInstance()
            .markDeepLinkEnter(true, SplashAdChecker.shouldShowSplashAd(uri))

        if (bHasMainCreated) {
            // The resolved uri is empty, so there is nothing to route and no open report is made.
            if (0 == uri.toString().length) {
                return false
            }
            try {
                val sourceActivity = resolveSourceActivity(activity)
                // When delayed, routing runs on the main thread 500 ms later. The bridge activity
                // stays open until then, while reportOpen below runs immediately.
                if (ComponentUtils.shouldDelayRoute()) {
                    AppExecutors.runOnMainThread({ routeDeeplink(activity, sourceActivity, uri, videoPushMessage) }, 500L)
                } else {
                    routeDeeplink(activity, sourceActivity, uri, videoPushMessage)
                }
            } catch (e: HandlerException) {
            }
            // This line is also reached after a HandlerException, so the open is reported and true
            // is returned even if no route was scheduled.
            reportOpen(uri, videoPushMessage)
            return true
        } else {
            // 冷启动，封装uri到intent中传递下去
            intent.data = uri
            intent.extras?.let { intent.putExtras(it) }
            intent.putExtra("from_mcs_bridge", true)
            reportOpen(uri, videoPushMessage)
            return false
        }
    }

    // 上报各种打开相关的埋点
    private fun reportOpen(uri: Uri, videoPushMessage: VideoPushMessage?) {
        // Any of the three push flags counts as a push boot; only other opens are recorded as deep
        // links, together with their uri.
        if (fromOldPush || fromAppPush || fromNotificationPush) {
            DeepLinkRouter.recordBootFrom(OpenFrom.BOOT_FROM_PUSH)
        } else {
            DeepLinkRouter.recordBootFrom(OpenFrom.BOOT_FROM_DEEPLINK, uri)
        }

        if (fromAppPush && videoPushMessage != null) {
            PushStatistics.reportFirstLaunchPush(
                PrefsHelper.isFirstUse(), PushStateEntity.FACTORY.create(videoPushMessage)
            )
        }

        if (fromOldPush) {
            PushStatistics.reportFirstLaunch(AppContextHolder.getInstance().appContext, PrefsHelper.isFirstUse())
        }
    }

    private fun routeDeeplink(
        activity: Activity,
        sourceActivity: Activity,
        uri: Uri,
        videoPushMessage: VideoPushMessage?,
    ) {
        try {
            // The helper gets the push message before requestRoute is called, and sourceActivity
            // is passed as the activity that routing starts from.
            ARouterOpenHelper().apply {
                this.videoPushMessage = videoPushMessage
                requestRoute(sourceActivity, uri, null, false, false, 0, true)
            }
        } catch (e: Exception) {
            val context = AppContextHolder.getInstance().appContext
            YoliLog.error(tag, "jumpDeeplink fail! uri= $uri")
            if (BuildFlags.isDebug) {
                val text = context.getString(R.string.common_str_push_error_unexpected_schema)
                ToastUtils.showToast(context, text, true)
            }
            // if it crashed, jump to home page
            sourceActivity.startActivity(DefaultIntentFactory.createMainTabIntent(activity, null, null))

            videoPushMessage?.apply {
                PushStatistics.reportModelStat(PushStateEntity.FACTORY.create(this))
            } ?: PushStatistics.reportModelStat(null)
        }
        // Runs after success or failure alike: the bridge activity finishes with no transition
        // animation.
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Starts the intent from sourceActivity, then closes the bridge the same way routeDeeplink
     * does.
     */
    private fun startIntentAndFinish(activity: Activity, sourceActivity: Activity, intent: Intent) {
        sourceActivity.startActivity(intent)
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    private fun resolveSourceActivity(activity: Activity): Activity {
        val pipManager = ServiceRouter.getService(IPipManagerService::class.java)
        val isInPip = pipManager.isInPipMode()
        val sourceActivity: FragmentActivity? =
            if (isInPip) ServiceRouter.getService(IAppService::class.java).getTopFragmentActivity() else null
        // Falls back to the bridge activity when not in PiP mode or when no top FragmentActivity
        // is returned.
        return sourceActivity ?: activity
    }

    private fun recordPushId(intent: Intent, pushMsgId: String?) {
        // An explicit pushmsgid extra wins over the message globalId; when both are null, setMsgId
        // is not called.
        var msgId: String? = intent.getStringExtra("pushmsgid")
        if (null != msgId) {
            LaunchParamsUtil.setMsgId(msgId)
        } else if (null != pushMsgId) {
            LaunchParamsUtil.setMsgId(pushMsgId)
        }
    }
}
