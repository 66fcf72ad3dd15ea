/*
 * Exposes video-playback actions to a web page as a JavaScript bridge object. Each bridge method
 * logs its input and ignores null or empty JSON. It then posts the call to the container view's
 * queue, which moves it off the bridge thread onto the UI thread, and passes the JSON to one
 * shared FilmPlayerService. playVideo also attaches a PlayVideoCallback, which turns the service's
 * result into a call to a JS function the page names. onPause forwards directly to the service's
 * pause.
 */
package com.heytap.yoli.h5.jsinterface

import android.text.TextUtils
import android.webkit.JavascriptInterface
import app.callback.UrlCallback
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy
import film.FilmPlayerService
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

class HtmlPlayVideoJsInterface(
    jsApiProxy: BaseJsApiProxy
) : BaseJsInterface(jsApiProxy) {

    private val jsName: String = "YoliVideoPlayer"

    /**
     * Created on first use and shared by every bridge call and onPause. Kotlin's default lazy is
     * synchronized, so the first access may come from any thread.
     */
    private val playerService by lazy {
        FilmPlayerService()
    }

    override fun getJsName(): String = jsName

    @JavascriptInterface
    @UnifiedJsApi(category = "play", name = "playVideo", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun playVideo(playJson: String?, jsMethodName: String) {
        YoliLog.info(TAG, "playVideo: playJson=$playJson, jsMethodName=$jsMethodName")
        // Null or empty input returns at once without posting, so the page's callback is never
        // invoked.
        if (TextUtils.isEmpty(playJson)) {
            return
        }
        // When containerView is null the block is dropped and nothing is reported back to the
        // page.
        mJsApiProxy.containerView?.post {
            val callback = PlayVideoCallback(mJsApiProxy, jsMethodName)
            try {
                playerService.addListener(
                    playJson, callback
                )
            } catch (e: Exception) {
                YoliLog.info(TAG, "playVideo failed, exception: $e")
                callback.onFailed(-1, e.toString())
            }
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "play", name = "stopVideo", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun stopVideo(playJson: String?) {
        YoliLog.info(TAG, "stopVideo: playJson=$playJson")
        if (TextUtils.isEmpty(playJson)) {
            return
        }
        // As in every handler here, the service call runs later on the view's thread; the bridge
        // method returns before it does.
        mJsApiProxy.containerView?.post {
            playerService.setState(playJson)
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "play", name = "pauseVideo", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun pauseVideo(playJson: String?) {
        YoliLog.info(TAG, "pauseVideo: playJson=$playJson")
        if (TextUtils.isEmpty(playJson)) {
            return
        }
        mJsApiProxy.containerView?.post {
            playerService.startPlayback(playJson)
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "play", name = "resumeVideo", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun resumeVideo(playJson: String?) {
        YoliLog.info(TAG, "resumeVideo: playJson=$playJson")
        if (TextUtils.isEmpty(playJson)) {
            return
        }
        mJsApiProxy.containerView?.post {
            playerService.removeListener(playJson)
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "play", name = "finishPage", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun finishPage() {
        YoliLog.info(TAG, "stopVideo: finishPage")
        // Takes no JSON, so unlike the other handlers there is no empty check before posting.
        mJsApiProxy.containerView?.post {
            playerService.stop()
        }
    }

    override fun onPause() {
        super.onPause()
        // Not posted, so it runs on whatever thread calls onPause, right after the base class's
        // handling.
        playerService.pause()
    }

    /**
     * Reports the play result back to the page by calling the given JS function.
     * Holds the proxy weakly so a closed page can be collected.
     */
    class PlayVideoCallback(
        mJsApiProxy: BaseJsApiProxy,
        jsMethodName: String
    ) : UrlCallback {

        /**
         * Placed as-is before the argument list, so the name onPlay with URL x yields the script
         * onPlay("x").
         */
        private val callbackName = jsMethodName
        /**
         * If the proxy has been collected, get() returns null and the script is skipped, while the
         * log line below still runs.
         */
        private val proxyRef: WeakReference<BaseJsApiProxy> = WeakReference(mJsApiProxy)

        override fun onFailed(code: Int, msg: String) {
            val json = JSONObject()
            try {
                // For code -1 and message boom this produces cb({"code":-1,"message":"boom"}).
                json.putOpt("code", code).putOpt("message", msg)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            val callbackJs = "$callbackName($json)"
            proxyRef.get()?.evaluateJavascript(callbackJs) {
                YoliLog.info(
                    TAG,
                    "playVideo-onFailed: jsMethodName=$callbackName, value=$it"
                )
            }
            YoliLog.info(TAG, "playVideo-onFailed: code=$code, msg=$msg")
        }

        override fun onReceiveUrl(playUrl: String) {
            val callbackJs = "$callbackName(${JSONObject.quote(playUrl)})"
            proxyRef.get()?.evaluateJavascript(callbackJs) {
                // URLs are logged only in debug builds, both in the evaluation result and below.
                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        TAG,
                        "playVideo-onReceiveUrl: jsMethodName=$callbackName, playUrl=$playUrl, value=$it"
                    )
                }
            }
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "playVideo-onReceiveUrl: playUrl=$playUrl")
            }
        }
    }

    companion object {
        private const val TAG = "HtmlVideoPlayJsInterface"
    }
}
