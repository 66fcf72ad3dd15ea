/*
 * Manages the lifecycle of JavaScript API objects for a web container. Objects are collected with
 * addApi, handed to a JsBridgeSession and dispatched by startProxy, and released by destroyProxy,
 * with the proxy itself serving as the session's JsWebView. startProxy(url) first decides from the
 * H5 config and the page host whether the bridge should open at all. Objects must be added before
 * startProxy runs, since only the set present at that moment is passed to the bridge.
 */
package com.heytap.mid_kit.common.jsapi

import android.content.Context
import android.view.View
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.config.business.h5.H5ConfigManager
import com.heytap.unified.jsapi_framework.core.JsBridgeSession
import com.heytap.unified.jsapi_framework.core.JsWebView

/**
 * jsapi 相关代理框架
 */
abstract class BaseJsApiProxy: JsWebView {
    companion object {
        const val TAG = "JsApiProxy"
        // 商业化广告域名
        val BIZ_AD_DOMAINS: ArrayList<String?> = arrayListOf(
            "ads-static.one.example",
            "ads-static.two.example",
            "ad.three.example",
            "e.four.example",
            "e.five.example"
        )

        val BIZ_AD_TEST_DOMAINS: ArrayList<String> = arrayListOf(
            "ads-test.six.example",
        )
    }

    /**
     * 通过 注册类的方式 注册的js api相关内容对象，就是[addApi]添加到集合[apiObjSet]中的对象
     */
    private var apiObjSet: HashSet<Any>? = null

    /**
     * Set once startProxy opens the bridge, and not reset afterwards; destroyProxy relies on it to
     * unregister only a session that was started.
     */
    private var hasStartProxy: Boolean = false

    /**
     * Created on first use with this proxy as its web view, so a proxy that is destroyed without
     * ever starting builds no session.
     */
    private val jsBridge by lazy { JsBridgeSession(this) }

    /**
     * 获取容器 view，如 activity.getWindow().getDecorView()，或者 webView 的容器
     * @return view
     */
    abstract val containerView: View?

    /*
    * 获取 webView 的Context
    * */
    val webViewContext: Context
        get() = containerView?.context?: AppContextHolder.getInstance().appContext

    val isCurrentStartProxy: Boolean get() = hasStartProxy


    /**
     * No-op by default; subclasses that register interfaces may override it.
     */
    open fun removeJavascriptInterface(obj: String) {
        // 默认不做处理
    }

    /**
     * 添加任何形式的 js api 类型的接口
     *
     * @return this
     */
    fun addApi(obj: Any?): BaseJsApiProxy {
        if (obj != null) {
            addApiObj(obj)
        }
        return this
    }

    /**
     * 添加任何形式的 jsapi
     *
     * @param objects 接口的对象
     * @return this
     */
    fun addApi(vararg objects: Any): BaseJsApiProxy {
        for (o in objects) {
            addApiObj(o)
        }
        return this
    }

    /**
     * The set is created on the first add. As a LinkedHashSet it keeps insertion order, which is
     * the order startProxy registers objects in, and it ignores an object already present.
     */
    private fun addApiObj(obj: Any) {
        if (apiObjSet == null) {
            apiObjSet = LinkedHashSet()
        }
        apiObjSet?.add(obj)
    }

    fun startProxy(url: String?): BaseJsApiProxy {
        val needOpen = needOpenProxy(url)
        return startProxy(needOpen)
    }

    /**
     * With isOpen false nothing is registered and hasStartProxy keeps its value.
     */
    fun startProxy(isOpen: Boolean = true): BaseJsApiProxy {
        if (isOpen) {
            // 启动 jsapi
            apiObjSet?.forEach {
                jsBridge.addObjects(it)
            }
            jsBridge.dispatch()
            hasStartProxy = true
        }
        return this
    }

    fun destroyProxy() {
        // Clearing the set means a later startProxy registers no objects until addApi is called
        // again.
        apiObjSet?.clear()
        if (hasStartProxy) {
            jsBridge.unregister()
        }
    }

    /**
     *
     * 判断当前url的域名是否需要开启代理
     *
     * @param requestUrl 请求的url
     * @return true 该请求需要代理，false: 不需要代理
     */
    private fun needOpenProxy(requestUrl: String?): Boolean {
        val openJsApi = H5ConfigManager.getInstanceNonNull().isJsapiEnabled()
        if (!openJsApi) {
            // 开关，需打开开关，才能支持
            YoliLog.info(TAG, "needOpenProxy openJsApi : false")
            return false
        }

        val host = JsApiHelper.getUrlHost(requestUrl)
        // A null or empty host opens the proxy, as long as the switch is on.
        if (host.isNullOrEmpty()) {
            return true
        }
        YoliLog.info(TAG, "needOpenProxy host: $host");
        // Hosts are compared exactly, so ad.three.example is rejected, but a subdomain such as
        // x.ad.three.example goes on to the config check.
        if (BIZ_AD_DOMAINS.contains(host) || BIZ_AD_TEST_DOMAINS.contains(host)) {
            return false
        }
        val domains = H5ConfigManager.getInstanceNonNull().getDomains()
        // The configured domains act as an exclusion list: a null list opens the proxy for every
        // host, and a host found in it keeps the proxy closed.
        return domains == null || !domains.contains(host)
    }

    abstract fun reload()
}
