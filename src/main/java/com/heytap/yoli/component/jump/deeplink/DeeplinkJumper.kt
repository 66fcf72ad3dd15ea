/*
 * Entry points that start deeplink navigation. jumpPath and jumpPathSync collect the URL, a
 * "backurl" value, the context, a handler, a callback and a CommonDeeplink.Builder into a
 * DeeplinkRequest and pass it to CommonDeeplink. resolveIntent instead only builds an Intent
 * through DeeplinkIntentGet. A null context falls back to the application context, and an empty
 * URL stops each entry point early.
 */
package com.heytap.yoli.component.jump.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.AppContextHolder
import app.log4.YoliLog
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink.Builder as DeeplinkParams
import org.json.JSONObject

object DeeplinkJumper {
    private const val LOG_TAG = "YoliArouter"

    /**
     * Each read calls ARouter.getInstance() again; no reference is cached here.
     */
    val router: ARouter
        get() = ARouter.getInstance()


    /**
     * 生成一个intent
     * @param url     Scheme & ActivityPath & HttpLinks
     * @param context 跳转的上下文
     */
    fun resolveIntent(url: String?, context: Context?): Intent? {
        if (TextUtils.isEmpty(url)) {
            return null
        }

        // With the application context as fallback, DeeplinkIntentGet will set
        // FLAG_ACTIVITY_NEW_TASK on the result.
        val contextTmp = context ?: AppContextHolder.getInstance().context

        val request =
            DeeplinkRequest.DeeplinkRequestBuilder()
                .withPath(url!!)
                .withContext(contextTmp)
                .build()

        val intent = DeeplinkIntentGet.buildIntent(request)
        return intent
    }


    val backUrlParam: String
        get() = BACK_URL_PARAM

    /**
     * 加载url
     * @param url Scheme & ActivityPath & HttpLinks & jsonstring
     * @param context 跳转的上下文
     */
    fun jumpPath(
        url: String?,
        context: Context?,
        callback: NavigationCallback?,
        handler: DeeplinkHandler?,
        commonBuilder: DeeplinkParams
    ) {
        if (TextUtils.isEmpty(url)) {
            return
        }

        val contextTmp = context ?: AppContextHolder.getInstance().context

        val builder = DeeplinkRequest.DeeplinkRequestBuilder()
        // A JSON-looking string goes through whole as jsonStr, with no path and no backurl lookup.
        if (isJsonObject(url!!)) {
            builder.withJsonStr(url)
        } else {
            val uri = Uri.parse(url)
            // A "backurl" query parameter in the URL takes priority; the extras on commonBuilder
            // are consulted only when the URL has none.
            var backUrl = uri.getQueryParameter(backUrlParam)
            if (backUrl == null) {
                backUrl = commonBuilder.extras?.get(backUrlParam)?.toString()
            }
            // An empty value leaves the request's backUpUrl at its default of "".
            if (!TextUtils.isEmpty(backUrl)) {
                builder.withBackUpUrl(backUrl!!)
            }
            builder.withPath(url)
        }

        val request = builder
            .withContext(contextTmp)
            .withHandler(handler)
            .withCommonBuilder(commonBuilder)
            .withNavigationCallback(callback)
            .build()
        // The request is handed off first; the debug log is written after CommonDeeplink returns.
        CommonDeeplink.handleDeepLink(request)

        YoliLog.debug(LOG_TAG, "deeplink jumpPath url = $url")
    }

    /**
     * 加载url
     * @param url Scheme & ActivityPath & HttpLinks
     * @param context 跳转的上下文
     */
    fun jumpPathSync(
        url: String?,
        context: Context?,
        callback: NavigationCallback?,
        commonBuilder: DeeplinkParams,
        sync: Boolean = true
    ): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }

        val contextTmp = context ?: AppContextHolder.getInstance().context

        val builder = DeeplinkRequest.DeeplinkRequestBuilder()
        YoliLog.info(LOG_TAG, "deeplink jumpPathSync url = $url")

        // Unlike jumpPath, there is no JSON check here, so every URL is parsed as a URI and set as
        // the path.
        val uri = Uri.parse(url)
        var backUrl = uri.getQueryParameter(backUrlParam)
        if (backUrl == null) {
            backUrl = commonBuilder.extras?.get(backUrlParam)?.toString()
        }
        if (!TextUtils.isEmpty(backUrl)) {
            builder.withBackUpUrl(backUrl!!)
        }
        builder.withPath(url!!)

        val request = builder
            .withContext(contextTmp)
            .withHandler(com.heytap.yoli.component.jump.jumper.DeeplinkJumper())
            .withCommonBuilder(commonBuilder)
            .withNavigationCallback(callback)
            .build()
        // The returned Boolean is whatever CommonDeeplink.jumpDeepLinkSync reports; sync defaults
        // to true.
        return CommonDeeplink.jumpDeepLinkSync(request, sync)
    }

    private const val BACK_URL_PARAM = "backurl"

    /**
     * Only the first and last characters are checked, so "{x}" counts as JSON even though it does
     * not parse.
     */
    fun isJsonObject(str: String): Boolean {
        return (!TextUtils.isEmpty(str) && str.startsWith("{") && str.endsWith("}"))
    }


    fun unwrapUrl(url: String?): String {
        if (TextUtils.isEmpty(url)) return ""
        var currentUrl = url!!
        if (isJsonObject(currentUrl)) {
            val jsonObject = JSONObject(currentUrl);
            currentUrl = jsonObject.optString("url")
        }
        return currentUrl
    }

    /**
     * Supports callers with an optional vararg by returning the first builder given, or a new
     * default one when none is passed.
     */
    fun firstOrNewBuilder(vararg builder: DeeplinkParams): DeeplinkParams {
        val params = if (builder.isNotEmpty()) builder[0] else DeeplinkParams()
        return params
    }
}
