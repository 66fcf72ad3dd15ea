/*
 * Creates, binds and tears down the JavaScript bridge objects attached to one web page through a
 * BaseJsApiProxy. bindJsInterfaces builds each built-in bridge from the proxy and from page data
 * supplied by a JsInterfaceHost, then binds it. destroy reverses this for the bridges it names,
 * and also handles custom bridges queued by addJsInterface and the awards bridge. Between those
 * two calls, setUrl, the timer setters and getters, and the other forwarders pass values to the
 * live bridges. They do nothing, or return null, when a bridge is absent, as before binding or
 * after destroy.
 */
package com.heytap.yoli.h5

import android.annotation.SuppressLint
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import com.heytap.mid_kit.common.breeno.Breeno
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy
import com.heytap.mid_kit.common.taskcenter.awards.AwardsJsInterface
import com.heytap.yoli.h5.jsinterface.AppCheckerJsInterface
import com.heytap.yoli.h5.jsinterface.BaseJsInterface
import com.heytap.yoli.h5.jsinterface.GameCenterJsInterface
import com.heytap.yoli.h5.jsinterface.HeytapDownloadJsInterface
import com.heytap.yoli.h5.jsinterface.HtmlPlayVideoJsInterface
import com.heytap.yoli.h5.jsinterface.LoginJsInterface
import com.heytap.yoli.h5.jsinterface.NoticeJsInterface
import com.heytap.yoli.h5.jsinterface.PayJsInterface
import com.heytap.yoli.h5.jsinterface.PlayStatJsInterface
import com.heytap.yoli.h5.jsinterface.TimeStampJsInterface
import com.heytap.yoli.h5.jsinterface.WebPageJsInterface
import java.lang.ref.WeakReference

class FeatureSwitch(
    private val mJsApiProxy: BaseJsApiProxy,
    private val initJsInterface: JsInterfaceHost
) {

    private var downloadJsInterface: HeytapDownloadJsInterface? = null
    private var durationJsInterface: TimeStampJsInterface? = null
    private var breenoJsInterface: Breeno.JsInterface? = null
    private var shareJsInterface: NoticeJsInterface? = null
    private var activityJsInterface: LoginJsInterface? = null
    private var webPageJsInterface: WebPageJsInterface? = null
    private var permissionJsInterface: PlayStatJsInterface? = null
    private var htmlPlayVideoJsInterface: HtmlPlayVideoJsInterface? = null
    private var commentJsInterface: AppCheckerJsInterface? = null
    private var gameCenterJsInterface: GameCenterJsInterface? = null
    /**
     * Holds the custom bridges from addJsInterface; bindJsInterfaces never touches them, and
     * destroy empties the list but keeps it.
     */
    private var jsInterfaces: MutableList<BaseJsInterface>? = null
    private var awardsJsInterface: AwardsJsInterface? = null
    private var reportJsInterface: PayJsInterface? = null

    /**
     * Registers the bridge twice with the proxy: as a JavaScript object under its own JS name, and
     * as an API. destroy later calls onDestroy and removes only the JavaScript name. Calling this
     * again replaces the stored reference, so only the newest bridge is destroyed.
     */
    fun registerAwardsInterface(awardsJsInterface: AwardsJsInterface){
        this.awardsJsInterface = awardsJsInterface
        mJsApiProxy.addJavascriptInterface(awardsJsInterface, awardsJsInterface.getJsName())
        mJsApiProxy.addApi(awardsJsInterface)
    }

    /**
     * 添加自定义 jsI
     */
    fun addJsInterface(jsInterface: BaseJsInterface) {
        if (jsInterfaces == null) {
            // 懒创建
            jsInterfaces = ArrayList()
        }
        jsInterfaces?.add(jsInterface)
    }

    @CallSuper
    fun destroy() {
        // Each bridge is unbound and its field nulled, so later forwarders become no-ops. Bridges
        // with extra state get onDestroy first, and the login bridge also drops its login listener
        // after unbinding.
        downloadJsInterface?.onDestroy()
        downloadJsInterface?.unbindWebView()
        downloadJsInterface = null
        durationJsInterface?.onDestroy()
        durationJsInterface?.unbindWebView()
        durationJsInterface = null
        shareJsInterface?.unbindWebView()
        shareJsInterface = null
        activityJsInterface?.unbindWebView()
        activityJsInterface?.unregisterLoginListener()
        activityJsInterface = null
        webPageJsInterface?.unbindWebView()
        webPageJsInterface = null
        permissionJsInterface?.unbindWebView()
        permissionJsInterface = null
        htmlPlayVideoJsInterface?.onDestroy()
        htmlPlayVideoJsInterface?.unbindWebView()
        htmlPlayVideoJsInterface = null
        commentJsInterface?.unbindWebView()
        commentJsInterface = null
        gameCenterJsInterface?.unbindWebView()
        gameCenterJsInterface = null
        reportJsInterface?.unbindWebView()
        reportJsInterface = null
        // Custom bridges are unbound only if they still report being bound. The list is then
        // emptied but kept, so an addJsInterface call after destroy reuses it.
        if (jsInterfaces != null) {
            // 解除自定义 jsI 的绑定
            for (jsInterface in jsInterfaces!!) {
                if (jsInterface.hasBindWebView()) {
                    jsInterface.unbindWebView()
                }
            }
            jsInterfaces!!.clear()
        }
        awardsJsInterface?.apply {
            this.onDestroy()
            mJsApiProxy.removeJavascriptInterface(this.getJsName())
        }
    }

    /**
     * Must run before setUrl, registerBackAction or any timer call, since those forward only to
     * bridges created here.
     */
    @SuppressLint("JavascriptInterface")
    @CallSuper
    fun bindJsInterfaces() {
        downloadJsInterface = HeytapDownloadJsInterface(mJsApiProxy).apply {
            bindWebView()
        }
        // The timer bridge takes the host's page URL and timer listener, both read once at bind
        // time.
        durationJsInterface = TimeStampJsInterface(
            mJsApiProxy,
            initJsInterface.webUrl,
            initJsInterface.getTimerListener()
        ).apply {
            bindWebView()
        }
        // Breeno's bridge receives the proxy when it binds, not when it is constructed.
        breenoJsInterface = Breeno.newJsInterface(initJsInterface.activity).apply {
            bindWebView(mJsApiProxy)
        }
        shareJsInterface = NoticeJsInterface(mJsApiProxy).apply {
            bindWebView()
        }
        activityJsInterface = LoginJsInterface(mJsApiProxy).apply {
            setActivity(initJsInterface.activity)
            bindWebView()
        }

        webPageJsInterface = WebPageJsInterface(mJsApiProxy).apply {
            setActivity(initJsInterface.activity)
            bindWebView()
        }


        permissionJsInterface = PlayStatJsInterface(mJsApiProxy).apply {
            bindWebView()
        }
        htmlPlayVideoJsInterface = HtmlPlayVideoJsInterface(mJsApiProxy).apply {
            bindWebView()
        }
        commentJsInterface = AppCheckerJsInterface(mJsApiProxy).apply {
            bindWebView()
        }
        // The game center bridge also needs the host's activity and page id.
        gameCenterJsInterface = GameCenterJsInterface(initJsInterface.activity, mJsApiProxy, initJsInterface.getPageId()).apply {
            bindWebView()
        }
        // Built after the page bridge because it holds a WeakReference to webPageJsInterface; if
        // moved earlier, that reference would wrap null. The listener and config are weakly held
        // too, so this bridge does not keep them alive.
        reportJsInterface =
            PayJsInterface(
                initJsInterface.webUrl,
                mJsApiProxy,
                WeakReference(initJsInterface.getTimerListener()),
                WeakReference(initJsInterface.getTimerConfig()),
                WeakReference(webPageJsInterface)
            ).apply {
                bindWebView()
            }
    }


    /**
     * Only the download, login, page and game center bridges receive the URLs; url may be null,
     * but jumpUrl may not.
     */
    fun setUrl(url: String?, jumpUrl: String) {
        downloadJsInterface?.setUrl(url, jumpUrl)
        activityJsInterface?.setUrl(url, jumpUrl)
        webPageJsInterface?.setUrl(url, jumpUrl)
        gameCenterJsInterface?.setUrl(url, jumpUrl)
    }

    fun getActivityJsInterface(): LoginJsInterface? {
        return activityJsInterface
    }

    fun getReportJsInterface(): PayJsInterface? {
        return reportJsInterface
    }

    // for timer
    fun getStartTime(): Long? {
        // Each timer getter and setter here forwards to the duration bridge.
        return durationJsInterface?.getEndLoadTime()
    }

    fun getWebPageJsInterface(): WebPageJsInterface? {
        return webPageJsInterface
    }

    fun getEndTime(): Long? {
        return durationJsInterface?.getStartLoadTime()
    }

    /**
     * Only the HTML video bridge is paused.
     */
    fun pauseVideo() {
        htmlPlayVideoJsInterface?.onPause()
    }

    /**
     * If this is called before bindJsInterfaces creates the page bridge, the back action is
     * dropped, not queued.
     */
    fun registerBackAction(backAction: () -> Unit) {
        webPageJsInterface?.registerBackAction(backAction)
    }

    fun setTimerStart(endLoadTime: Long) {
        durationJsInterface?.setEndLoadTime(endLoadTime)
    }

    fun setTimerEnd(startLoadTime: Long) {
        durationJsInterface?.setBeforeLoadTime(startLoadTime)
    }

    fun setTimerPause(enterPageTime: Long) {
        durationJsInterface?.setEnterPageTime(enterPageTime)
    }

    fun setTimerResume(outPageTime: Long) {
        durationJsInterface?.setStartLoadTime(outPageTime)
    }

    /**
     * Supplies the page data read during bindJsInterfaces: the activity for the Breeno, login,
     * page and game center bridges, the URL for the timer and pay bridges, and a timer listener
     * and config that may be null.
     */
    interface JsInterfaceHost {
        val activity: FragmentActivity
        val webUrl: String
        fun getPageId(): String
        fun getTimerListener(): TimeStampJsInterface.ClearHistoryListener?
        fun getTimerConfig(): TimeStampJsInterface.ResultCallback?
    }
}
