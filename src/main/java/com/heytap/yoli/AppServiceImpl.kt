/*
 * Implements the app-level service that other modules reach through the ARouter path
 * "/app/service", mostly by delegating to the App activity list, ARouter and jump helpers. The
 * main flow is push return handling: containsActivity and warmUp read the launching activity's
 * intent, derive a back path from the push config that matches its "uri_data" extra, and hand it
 * (or the main tab URI) to openDeeplink, which either jumps or finishes the task. Other members
 * open detail or web pages through ARouter, show share dialogs chosen by a string key, and forward
 * lifecycle callback registration to the App instance when the context holder holds one.
 */
package com.heytap.yoli

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.config.business.PushDetailBackConfigManager
import com.heytap.longvideo.detail.ui.FilmDetailActivity
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.mid_kit.common.route.ARouterOpenHelper
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.getRealPlayUrl
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.extendskt.findActivity
import com.heytap.yoli.component.extendskt.isFromPush
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.init.LaunchInitializer
import com.heytap.yoli.log.ui.UploadXlogActivity
import com.heytap.yoli.maintabact.MainTabActivity
import com.heytap.yoli.maintabact.setTabPath
import com.heytap.yoli.splash.SplashActivity
import com.heytap.yoli.utils.FileHeaderUtil
import com.heytap.yoli.videoshare.TransmitDialogView
import com.heytap.yoli.videoshare.dialog.FullScreenShareDialog
import app.activitystack.ActivityStack
import app.activitystack.StringCallback
import app.common3.BuildFlags
import app.flags.FeatureFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.push2.PushServiceFacade
import app.service.ServiceRouter
import app.transmit.TransmitDialogBean
import app.AppContextHolder
import app.lifecycle.stat.LaunchManagerHolder

/**
 * 实现App提供的能力接口
 */
@Route(path = "/app/service")
class AppServiceImpl : IAppService {

    companion object {
        private const val TAG = "AppServiceImpl"

        /**
         * Fallback deeplink used whenever no push back path is found; it goes to JumpHelper like
         * any other URL.
         */
        private const val MAIN_TAB_URI = "yoli://yoli.com/yoliMainTabAct/main"
    }

    private fun isAppPush(intent: Intent): Boolean {
        return intent.getBooleanExtra("from_app_push", false)
    }

    private fun isOldPush(intent: Intent): Boolean {
        return intent.getBooleanExtra("oldpush", false)
    }

    /**
     * Returns null when the intent has no "uri_data" extra, when parsing throws, or when
     * PushDetailBackConfigManager finds no matching config; otherwise returns the matched config's
     * newBackPath, which may itself be null.
     */
    private fun getNewBackPath(intent: Intent): String? {
        if (!intent.hasExtra("uri_data")) {
            return null
        }
        // A parse failure is swallowed so a malformed push extra falls back to the main tab rather
        // than propagating; the exception is logged only in debug builds.
        val pushUri = try {
            Uri.parse(intent.getStringExtra("uri_data"))
        } catch (e: Exception) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "getBackTabTargetUri, intent uri parse exception: $e"
                )
            }
            null
        }
        val baseConfigEntity = pushUri?.let { PushDetailBackConfigManager.getMatchConfig(it) }
        return baseConfigEntity?.newBackPath
    }
    /**
     * Only intents flagged as app push, old push or isFromPush get a back path; any other launch,
     * or an activity with a null intent, yields null.
     */
    private fun getPushBackPath(activity: Activity): String? {
        val intent = activity.intent
        if (intent != null && (isAppPush(intent) || isOldPush(intent) || intent.isFromPush())){
            return getNewBackPath(intent)
        }
        return null
    }

    /**
     * Returns false only when the activity asked to open main (an "openMainActivity" or
     * "showWhenLocked" extra equal to "1") and key is false; the whole task is then finished and
     * removed instead of jumping. Every other case jumps and returns true, including key = true
     * (as warmUp passes) and key = null, since null == false is false.
     */
    private fun openDeeplink(
        context: Activity,
        url: String,
        key: Boolean? = false
    ): Boolean {
        if (isOpenMainRequested(context) && key == false) {
            context.finishAndRemoveTask()
            return false
        }
        JumpHelper.jump(url, context)
        return true
    }

    /**
     * 打开push返回路径，没有时打开主页面
     */
    override fun warmUp(context: Context) {
        (context.findActivity())?.apply {
            // findActivity may return null, in which case nothing happens; key is always true
            // here, so the open-main check in openDeeplink is skipped and a jump always occurs.
            val backPath = getPushBackPath(this)
            if (backPath != null) {
                openDeeplink(this, url = backPath, true)
            } else {
                openDeeplink(this, url = MAIN_TAB_URI, true)
            }
        }
    }

    /**
     * 判断当前页面是否符合显示条件
     * 不满足放行情况时，按push返回路径或主页面进行跳转
     * @return false 当前页面已被关闭
     */
    override fun containsActivity(activity: Activity): Boolean {
        // An empty privacy agreement version lets every activity through untouched.
        if (TextUtils.isEmpty(PrefsHelper.getPrivacyAgreeVersion())) {
            return true
        }

        // Log upload, the main tab, activities whose primary feature flag is enabled, and minors
        // mode are each let through without any redirect.
        if (activity is UploadXlogActivity) {
            return true
        }

        if (activity is MainTabActivity) {
            return true
        }

        if (activity is FeatureFlags && activity.isPrimaryEnabled()) {
            return true
        }

        if (MinorsModeChecker.isMinorsModeOn()) {
            return true
        }

        // Redirects are considered only when the app holds at most two activities. Example: size 2
        // with a SplashActivity in the list jumps to the push back path or MAIN_TAB_URI; size 2
        // without a splash jumps only if a back path exists; size 0 or 1 jumps unless the activity
        // is FeatureFlags with secondary disabled.
        val size = App.getUnmodifiableActivities().size

        if (size <= 2) {
            if (size == 2) {
                val otherActivity =
                    App.getUnmodifiableActivities().find { it is SplashActivity }
                if (otherActivity != null) {
                    val backPath = getPushBackPath(activity)
                    // With a splash in the stack the target falls back to the main tab, and
                    // openDeeplink's false return reports that the task was finished.
                    return openDeeplink(activity, url = backPath ?: MAIN_TAB_URI)
                }

                // Without a splash, only a real push back path triggers a jump; otherwise control
                // falls through to the checks below.
                val backPath = getPushBackPath(activity)
                if (backPath != null) {
                    return openDeeplink(activity, url = backPath)
                }
            } else if (!(activity is FeatureFlags && !activity.isSecondaryEnabled())) {
                val backPath = getPushBackPath(activity)
                return openDeeplink(activity, url = backPath ?: MAIN_TAB_URI)
            }
        }

        if (!isOpenMainRequested(activity)) {
            return true
        }

        // The second-to-last activity in the list decides the outcome. Example: for [A, B,
        // activity], lastLastIndex is 1, so if B also requested main nothing happens, otherwise
        // the task is moved to the back; with fewer than two entries nothing happens.
        val eList = App.getUnmodifiableActivities().toList()
        val lastIndex = eList.size - 1
        val lastLastIndex = lastIndex - 1

        if (lastLastIndex >= 0 && isOpenMainRequested(activity) && isOpenMainRequested(eList[lastLastIndex])) {
            return true
        } else if (lastLastIndex >= 0 && isOpenMainRequested(activity) && !isOpenMainRequested(
                eList[lastLastIndex]
            )
        ) {
            activity.moveTaskToBack(true)
        }
        // Every path past the redirect block returns true, even after moveTaskToBack, because the
        // activity itself is not finished.
        return true
    }

    /**
     * Extras are compared with the string "1"; a missing extra reads as null and compares false.
     */
    private fun isOpenMainRequested(activity: Activity): Boolean {
        val intent = activity.intent
        val tellaToOpenMain = intent.getStringExtra("openMainActivity")
        val showWhenLocked = intent.getStringExtra("showWhenLocked")

        if ("1" == tellaToOpenMain) {
            return true
        }

        if ("1" == showWhenLocked) {
            return true
        }

        return false
    }

    /**
     * Returns false when the holder's context is not an App.
     */
    override fun isForeground(): Boolean {
        val context = AppContextHolder.instance.context as? App
        return context?.isForeground() ?: false
    }

    override fun navigateTo(context: Context, postcard: Postcard) {
        navigate(context, postcard, false)
    }

    /**
     * Inside FilmDetailActivity, a postcard carrying extras reloads that activity with those
     * extras instead of starting a new one, unless replaceKey is true; navigateTo always passes
     * false.
     */
    override fun navigate(context: Context, postcard: Postcard, replaceKey: Boolean) {
        if (context is FilmDetailActivity
            && (postcard.extras != null) && !replaceKey
        ) {
            context.reloadWithIntent(Intent().putExtras(postcard.extras))
        } else {
            postcard.navigation(context)
        }
    }

    override fun getTopActivity(): Activity? {
        return App.findFilmDetailActivity()
    }

    override fun getTopFragmentActivity(): FragmentActivity? {
        return App.findMainTabActivity()
    }

    override fun getActivities(): Collection<Activity> {
        return App.getUnmodifiableActivities()
    }

    override fun getFragmentActivity(): FragmentActivity? {
        val context = AppContextHolder.instance.context
        // Returns null when the holder's context does not implement ActivityStack.
        return if (context is ActivityStack) context.getCurrentFragmentActivity() else null
    }

    override fun clearActivities() {
        LaunchInitializer.runPendingTasks()
    }

    override fun cleanUp() {
        // checkSplashAd runs only when a main tab activity exists and the holder's context is an
        // App.
        getTopFragmentActivity()?.let {
            (AppContextHolder.instance.context as? App)?.checkSplashAd(it)
        }
    }

    override fun getActivityStack(): List<Activity> {
        return App.getTellaToActivities()
    }

    /**
     * Does nothing when the holder's context is not an App; unregisterActivityCallbacks behaves
     * the same.
     */
    override fun registerActivityCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        val activityLifecycleCallbacks = AppContextHolder.instance.context as? App
        activityLifecycleCallbacks?.registerActivityLifecycleCallbacks(callback)
    }

    override fun unregisterActivityCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        val activityLifecycleCallbacks = AppContextHolder.instance.context as? App
        activityLifecycleCallbacks?.unregisterActivityLifecycleCallbacks(callback)
    }

    override fun hasForegroundActivity(): Boolean {
        return (AppContextHolder.instance.context as ActivityStack).isTaskRoot()
    }

    override fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(PushServiceFacade.pushLifecycleObserver)
        lifecycleOwner.lifecycle.removeObserver(PushServiceFacade.assistantLifecycleObserver)
    }

    override fun unobserveLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(PushServiceFacade.pushLifecycleObserver)
        lifecycleOwner.lifecycle.addObserver(PushServiceFacade.assistantLifecycleObserver)
    }

    override fun transformUrl(coverUrl: String?): String {
        return FileHeaderUtil.getFileHeader(coverUrl)
    }

    override fun showFeedsContent(
        activity: Activity, interestInfo: DrareVanContentEntity,
        type: ComeFromType, isPlaying: Boolean, comment: Boolean, sourcePageInfo: SourcePageInfo
    ) {
        // Both feed methods open the same route with request code 1000, so the result comes back
        // to the calling activity's onActivityResult under that code; showFeedVideo additionally
        // passes play stage, position and theme values and takes its URL from getRealPlayUrl(1).
        ARouter.getInstance().build("/immersedHorizontal/playback_detail")
            .withSerializable("video_info", interestInfo)
            .withString("url", interestInfo.playUrl)
            .withInt("from", type.num)
            .withBoolean("isplaying", isPlaying)
            .withBoolean("comment", comment)
            .withSerializable("source_pageinfo", sourcePageInfo)
            .navigation(activity, 1000)
    }

    override fun showFeedVideo(
        activity: Activity, interestInfo: UnifiedVideoArticleEntity, type: ComeFromType,
        playStage: Int, isPlaying: Boolean, playModeWhenBack: Int, comment: Boolean,
        playPosition: Long, sourcePageInfo: SourcePageInfo, color_full_theme: Int, channel_doodle: Int
    ) {
        ARouter.getInstance().build("/immersedHorizontal/playback_detail")
            .withSerializable("video_info", interestInfo)
            .withString("url", interestInfo.getRealPlayUrl(1))
            .withInt("from", type.num)
            .withBoolean("isplaying", isPlaying)
            .withInt("playModeWhenBack", playModeWhenBack)
            .withInt("PlayStage", playStage)
            .withLong("PlayPosition", playPosition)
            .withBoolean("comment", comment)
            .withSerializable("source_pageinfo", sourcePageInfo)
            .withInt("color_full_theme", color_full_theme)
            .withInt("channel_doodle", channel_doodle)
            .navigation(activity, 1000)
    }

    override fun startPage(act: Activity, uriString: String, requestKey: Boolean, finishKey: Boolean, callback: StringCallback) {
        // A new ARouterOpenHelper is created per call, and the route's result string is forwarded
        // unchanged to callback.
        val reuqest = ARouterOpenHelper()
        reuqest.requestRoute(
            act,
            Uri.parse(uriString),
            { ca ->
                callback.onResult(ca)
            },
            requestKey,
            finishKey
        )
    }

    override fun startActivityByUrl(act: Activity, uriString: String, requestKey: Boolean, finishKey: Boolean) {
        startPage(act, uriString, requestKey, finishKey, object : StringCallback{
            override fun onResult(ca: String) {
                // On a main tab activity the returned string becomes its tab path; any other
                // activity ignores it.
                if (act is MainTabActivity) {
                    act.setTabPath(ca)
                }
            }
        })
    }

    override fun openWebPage(
        context: Context,
        uriString: String,
        useWebNoTitleBar: Boolean,
        requestKey: Boolean,
        from: Int,
    ) {
        // No result callback is passed, so the route outcome is not reported back.
        ARouterOpenHelper().requestRoute(context, Uri.parse(uriString), null, useWebNoTitleBar, requestKey, from)
    }

    override fun isSchemeSupported(path: String): Boolean {
        // Only these two long-video detail paths count as supported, and the comparison is exact.
        return "/detail/longvideo/videodetail" == path || "/yoli/longvideo/videodetail" == path
    }

    override fun showDialog(
        fragmentManager: FragmentManager?, ctx: Context?, context: Fragment?,
        alias: LifecycleOwner?, who: String, param: Map<String, Any?>
    ): AlertDialog? {
        // Dispatches on who; an unknown key has no effect and returns null. Only
        // showTransmitDialog can return a non-null dialog.
        when (who) {
            "showTransmitDialog" -> {
                // When the fragment has an activity and its base user statement check fails,
                // returns null before any param is read; with a null fragment or activity the
                // check is skipped.
                context?.activity?.apply {
                    if (!ServiceRouter.getService(IBaseUserPrivacyService::class.java).checkBaseUserStatement(this, null)) return null
                }
                // These casts require info, comFrom, ad_location and Negative_feedback to be
                // present with the right types; otherwise the cast throws here, before the try
                // below.
                val info: DrareVanContentEntity = param["info"] as DrareVanContentEntity
                val parentInfo: DrareVanContentEntity? =
                    param["parentInfo"] as DrareVanContentEntity?
                val comFrom: Int = param["comFrom"] as Int
                val sourcePageInfo: SourcePageInfo? = param["sourcePageInfo"] as SourcePageInfo?
                val hide_navigation_bar: Boolean? = param["hide_navigation_bar"] as Boolean?
                val adReportPageInfo: String = param["ad_location"] as String

                val Negative_feedback: Boolean = param["Negative_feedback"] as Boolean
                val transmitDialogBean =
                    TransmitDialogBean(
                        info,
                        parentInfo,
                        comFrom,
                        Negative_feedback,
                        sourcePageInfo,
                        hide_navigation_bar,
                        adLocation = adReportPageInfo
                    )
                // Only showing the dialog is guarded: an exception is printed and the method falls
                // through to return null, as it also does when the fragment is null.
                try {
                    context?.apply {
                        return TransmitDialogView.showDialog(context, transmitDialogBean)
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            "showFullscreenShareDialog" -> {
                // All three entries are required; hide_navigation_bar is non-nullable here, unlike
                // in the transmit case.
                val info: DrareVanContentEntity = param["info"] as DrareVanContentEntity
                val is_new_style_share: Boolean = param["is_new_style_share"] as Boolean
                val hide_navigation_bar: Boolean = param["hide_navigation_bar"] as Boolean
                val fullScreenShareDialog = FullScreenShareDialog()
                val args = Bundle()
                args.putSerializable("bundle_key_videoinfo", info)
                args.putBoolean("is_new_style_share", is_new_style_share)
                args.putBoolean("hide_navigation_bar", hide_navigation_bar)
                fullScreenShareDialog.setArguments(args)
                // Without a fragment manager the dialog is built but never shown; a failure in
                // show is printed and swallowed, and null is returned either way.
                if (fragmentManager != null) {
                    try {
                        fullScreenShareDialog.show(fragmentManager, "fullscreenshare")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            "showMCSTestDialog" -> {
                // Requires a Context under "context" and only initializes push; no dialog is
                // produced.
                val contextAny: Context = param["context"] as Context
                PushServiceFacade.initPush(contextAny)
            }
        }
        return null
    }

    override fun setSwitchEnabled(kodeExist: Boolean) {
        LaunchManagerHolder.setEnabled(kodeExist = kodeExist)
    }
}
