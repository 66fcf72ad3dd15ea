/*
 * Exposes game-center operations to an H5 page through a JavaScript bridge: subscription calls,
 * card click and exposure stats, and a generic reportStat dispatcher. Subscribe and cancel calls
 * require both the domain whitelist and a login check, while the query and stat calls require only
 * that the page url and any jump url pass the whitelist. Results from the lazily created
 * GameCenterViewModel are sent back to the page by formatting a javascript callback and posting it
 * onto the container view. The object observes the activity lifecycle; on destroy it unregisters,
 * drops the activity and disposes pending subscriptions.
 */
package com.heytap.yoli.h5.jsinterface

import android.app.Activity
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.common.ad.bean.DownloadingStatInfo
import com.heytap.common.ad.stat.YoliDownLoadStatReporter
import com.heytap.common.json.JsonUnified
import com.heytap.config.business.h5.DomainWhiteListManager
import com.heytap.mid_kit.common.game.GameStatCommonInfo
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy
import com.heytap.mid_kit.common.network.viewmodel.GameCenterViewModel
import com.heytap.mid_kit.common.stat_impl.GameStatUtils
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.LazyProvider
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import track.JsonUtils
import java.util.Locale

/**
 * 游戏中心 js 接口
 */
class GameCenterJsInterface(activity: FragmentActivity?, private val jsApiProxy: BaseJsApiProxy, private val pageId: String?) : BaseJsInterface(jsApiProxy), DefaultLifecycleObserver {
    companion object {
        private const val LOG_TAG = "GameCenterJsInterface"
        private const val JS_NAME = "gameCenter"
        /**
         * The '%s' is replaced by the view-model result inside single quotes, so the page callback
         * receives it as a string argument.
         */
        private const val SUBSCRIBE_SCRIPT = "javascript:onSubscribe('%s')"
        private const val CANCEL_SUBSCRIBE_SCRIPT = "javascript:onCancelSubscribe('%s')"
        private const val QUERY_SUBSCRIBE_SCRIPT = "javascript:onQuerySubscribe('%s')"

        /**
         * These statType values select a branch in reportStat; any other value is silently
         * ignored.
         */
        private const val EVENT_CONTENT_EXPOSURE = "game_content_exposure" // 游戏卡片曝光
        private const val EVENT_CONTENT_CLICK = "game_content_click" // 游戏卡片点击
        private const val EVENT_DOWNLOAD_STARTED = "game_download_started" // 下载开始
        private const val EVENT_DOWNLOAD_SUCCEED = "game_download_succeed" // 下载成功
        private const val EVENT_DOWNLOAD_FAILED = "game_download_failed" // 下载失败
        private const val EVENT_INSTALLED = "game_installed" // 安装成功
    }

    /**
     * Starts as the proxy's url; setUrl replaces it together with jumpUrl, and both feed
     * isInWhiteList.
     */
    private var url: String? = jsApiProxy.getUrl()
    private var jumpUrl: String? = null
    /**
     * Built on first get through createViewModel, which yields null when no activity is attached
     * at that moment.
     */
    private val viewModel = LazyProvider<GameCenterViewModel> { createViewModel() }
    /**
     * Created on demand by addDisposable and reset to null by disposeAll, so subscriptions added
     * after a dispose go into a fresh container.
     */
    private var compositeDisposable: CompositeDisposable? = null
    var activity: FragmentActivity? = activity
    /**
     * Fixed source-page info handed to the user-privacy login check in isLoginFailed.
     */
    private val sourcePageInfo = SourcePageInfo("8002", "", "", 0, "-1", 0, 0)

    init {
        // Registering here is what makes onDestroy(owner) run, and so release resources, when the
        // activity is destroyed.
        activity?.lifecycle?.addObserver(this)
    }

    private fun createViewModel(): GameCenterViewModel? {
        return activity?.let {
            HeytapViewModelProviders.of(it).get(GameCenterViewModel::class.java)
        }
    }

    private fun addDisposable(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    private fun disposeAll() {
        compositeDisposable?.dispose()
        compositeDisposable = null
    }

    override fun getJsName(): String {
        return JS_NAME
    }

    /**
     * 是否登录失败
     */
    private fun isLoginFailed(): Boolean {
        // Without an activity this reports "failed", so callers skip the request;
        // otherwise it fails when the page is off the whitelist or the user-privacy login check
        // returns false.
        return if (activity == null) {
            true
        } else !(isInWhiteList() &&
                ServiceRouter.getService(IBaseUserPrivacyService::class.java).isLoginWithBaseUserStatement(activity as Activity, sourcePageInfo, false)).also {
            // The && short-circuits, so the login service is not consulted when the whitelist
            // fails; also() only logs on failure and returns the value unchanged.
            if (it) {
                YoliLog.info(LOG_TAG, "isError: Not logged in")
            }
        }
    }

    /**
     * 域名是否在白名单之内
     *
     * @return 是返回 true, 否则返回 false
     */
    private fun isInWhiteList(): Boolean {
        // The main url must always pass; jumpUrl is checked only when non-empty, so a null or
        // empty jump url does not block the call.
        if (!DomainWhiteListManager.isWhiteListedUrl(url)) {
            YoliLog.info(LOG_TAG, "isInWhiteList: domain is not in white list, mUrl = $url")
            return false
        } else if (!TextUtils.isEmpty(jumpUrl)) {
            if (!DomainWhiteListManager.isWhiteListedUrl(jumpUrl)) {
                YoliLog.info(LOG_TAG, "isInWhiteList: domain is not in white list, mJumpUrl = $jumpUrl")
                return false
            }
        }
        return true
    }

    private fun evaluateScript(format: String, arg: String?) {
        // Example: SUBSCRIBE_SCRIPT with "ok" gives javascript:onSubscribe('ok'); a null arg is
        // formatted as the text null.
        val script = String.format(Locale.CHINA, format, arg)
        // JavascriptInterface methods run off the main thread, so evaluation is posted to the
        // container view; if that view is null the script is dropped.
        jsApiProxy.containerView?.post { jsApiProxy.evaluateJavascript(script) }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "GameCenter", name = "subscribe")
    fun subscribe(appId: String?) {
        // Runs only when login passes; only a success value triggers the page callback, and the
        // subscription is tracked so onDestroy can dispose it.
        if (!isLoginFailed()) {
            val disposable = viewModel.get().subscribe(appId)
                    .doOnSuccess {
                        evaluateScript(SUBSCRIBE_SCRIPT, it)
                    }
                    .subscribe()
            addDisposable(disposable)
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "GameCenter", name = "cancelSubscribe")
    fun cancelSubscribe(appId: String?) {
        // Same flow as subscribe, answering through onCancelSubscribe.
        if (!isLoginFailed()) {
            val disposable = viewModel.get().cancelSubscribe(appId)
                    .doOnSuccess {
                        evaluateScript(CANCEL_SUBSCRIBE_SCRIPT, it)
                    }
                    .subscribe()
            addDisposable(disposable)
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "GameCenter", name = "querySubscribeState")
    fun querySubscribeState(appId: String?) {
        // Unlike subscribe and cancel, the state query skips the login check and needs only the
        // whitelist.
        if (isInWhiteList()) {
            val disposable = viewModel.get().querySubscribeState(appId)
                    .doOnSuccess {
                        evaluateScript(QUERY_SUBSCRIBE_SCRIPT, it)
                    }
                    .subscribe()
            addDisposable(disposable)
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "GameCenter", name = "gameCardClicked")
    fun gameCardClicked(appIds: String?, positionType: String?) {
        if (isInWhiteList()) {
            YoliLog.debug(LOG_TAG, "gameCardClicked:appIds = $appIds, positionType = $positionType")

            // applicationContext is null once the activity is gone; appIds is forwarded as given
            // under the "appId" key.
            ModelStat.createPage(activity?.applicationContext, pageId, -1, "-1", -1).setEventId("20666606").setEventGroup("10002").put("appId", appIds).put("positionType", positionType).report()
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "GameCenter", name = "gameContentExposure")
    fun gameContentExposure(appIds: String?) {
        if (isInWhiteList()) {
            YoliLog.debug(LOG_TAG, "gameContentExposure:appIds = $appIds")

            // Same page stat as gameCardClicked but with a different event id and without
            // positionType.
            ModelStat.createPage(activity?.applicationContext, pageId, -1, "-1", -1).setEventId("20666607").setEventGroup("10002").put("appId", appIds).report()
        }
    }

    /**
     * H5上报统计数据
     *
     * @param json 统计数据, "statType" 为 game_content_exposure、game_content_click、game_download_started、game_download_succeed、game_download_failed、game_installed 之一
     */
    @JavascriptInterface
    @UnifiedJsApi(category = "GameCenter", name = "reportStat")
    fun reportStat(json: String?) {
        // A null json is ignored without logging.
        if (isInWhiteList() && json != null) {
            var info: GameStatCommonInfo? = null
            try {
                // A parse failure only logs and leaves info null; dispatch still runs, but both
                // report helpers then return without reporting.
                info = JsonUnified.fromJson(json, GameStatCommonInfo::class.java)
            } catch (e: Exception) {
                YoliLog.error(LOG_TAG, e.message)
            }
            // Malformed json is logged and the call returns without reporting.
            val obj = try {
                JSONObject(json)
            } catch (e: Exception) {
                YoliLog.error(LOG_TAG, e.message)
                return
            }
            val statType: String? = JsonUtils.getString(obj, "statType")
            // Example: {"statType":"game_download_failed",...} goes to reportDownloadStat, which
            // also reads failReason.
            when (statType) {
                EVENT_CONTENT_EXPOSURE, EVENT_CONTENT_CLICK -> reportContentStat(obj, info, statType)
                EVENT_DOWNLOAD_STARTED, EVENT_DOWNLOAD_SUCCEED, EVENT_DOWNLOAD_FAILED, EVENT_INSTALLED -> reportDownloadStat(obj, info, statType)
                else -> {
                }
            }
        }
    }

    private fun reportContentStat(obj: JSONObject, info: GameStatCommonInfo?, statType: String?) {
        if (info != null) {
            val gamePosition = JsonUtils.getInt(obj, "gamePosition")
            val listPosition = JsonUtils.getInt(obj, "listPosition")
            val appInfo = AppInfoBean()
            appInfo.pkgName = (info.pkgName)
            // appId is converted to Long for AppInfoBean, whereas reportDownloadStat copies it
            // unchanged.
            appInfo.appId = (info.appId.toLong())
            appInfo.appName = (info.appName)
            // Only gameType "order" sets status 1; other types keep the bean's default status.
            if (info.gameType == "order") {
                appInfo.status = (1) // order
            }
            if (statType == EVENT_CONTENT_EXPOSURE) {
                GameStatUtils.reportExpose(pageId, null, gamePosition, listPosition, appInfo, info.enterMod, null, null, null)
            } else if (statType == EVENT_CONTENT_CLICK) {
                // Click reports additionally read clickType, orderResult and orderCancel from the
                // raw json rather than from info.
                val clickType = JsonUtils.getString(obj, "clickType")
                val orderResult = JsonUtils.getString(obj, "orderResult")
                val orderCancel = JsonUtils.getString(obj, "orderCancel")
                GameStatUtils.reportClick(pageId, null, gamePosition, listPosition, appInfo, clickType, info.enterMod, orderResult, orderCancel, null, null, null)
            }
        }
    }

    private fun reportDownloadStat(obj: JSONObject, info: GameStatCommonInfo?, statType: String?) {
        if (info != null) {
            val statInfo = DownloadingStatInfo()
            statInfo.pkgName = info.pkgName
            statInfo.appId = info.appId
            statInfo.appName = info.appName
            statInfo.entermod = info.enterMod
            // downloadType comes from the raw json object, not from GameStatCommonInfo.
            val downloadType = JsonUtils.getString(obj, "downloadType")
            statInfo.downType = downloadType
            when (statType) {
                EVENT_DOWNLOAD_STARTED -> YoliDownLoadStatReporter.started(statInfo)
                EVENT_DOWNLOAD_SUCCEED -> YoliDownLoadStatReporter.succeed(statInfo)
                EVENT_INSTALLED -> YoliDownLoadStatReporter.installed(statInfo)
                EVENT_DOWNLOAD_FAILED -> {
                    // failReason is read and set only for the failure event.
                    val failReason = JsonUtils.getString(obj, "failReason")
                    statInfo.failReason = failReason
                    YoliDownLoadStatReporter.failed(statInfo)
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The qualifier picks the DefaultLifecycleObserver default, since the no-arg onDestroy
        // below overrides a different member; cleanup is then delegated to it.
        super<DefaultLifecycleObserver>.onDestroy(owner)
        onDestroy()
    }

    /**
     * Also callable directly; after it, isLoginFailed reports failure and createViewModel yields
     * null because the activity is cleared.
     */
    override fun onDestroy() {
        activity?.lifecycle?.removeObserver(this)
        activity = null
        disposeAll()
    }

    /**
     * Both values are read by isInWhiteList on each later bridge call.
     */
    fun setUrl(url: String?, jumpUrl: String) {
        this.url = url
        this.jumpUrl = jumpUrl
    }
}
