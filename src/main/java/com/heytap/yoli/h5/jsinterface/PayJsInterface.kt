/*
 * Exposes payment calls to a web page. Two methods return signed request parameters as JSON, and
 * two start a payment flow. Each exposed method first checks weburl against the domain white list,
 * and returns an empty string or does nothing when the check fails. Pay results come back through
 * payResultListener into handlePayResult. Depending on the result code, it either shows a toast
 * and reports to page script, reports directly, or sends the page to an order detail result page.
 * The page is reached only through the weakly held pageRef, loadRef and webPageJsInterface, so
 * those steps silently do nothing once a reference is cleared.
 */
package com.heytap.yoli.h5.jsinterface

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import app.AppContextHolder
import app.common3.ParamKeys
import app.log4.YoliLog
import app.pay.PayCallback
import app.pay.WeakPayCallback
import app.payment.PluginInstallChecker
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.h5.DomainWhiteListManager
import com.heytap.longvideo.framework.pay.LongvideoPay
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy
import com.heytap.video.unified.utils.DeviceCollectionUtil
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.RequestSigner
import com.heytap.yoli.component.utils.ShowOnLock
import com.heytap.yoli.h5.HtmlDetailActivityN
import com.heytap.yoli.h5.R
import com.platform.usercenter.account.ams.AcAccountManager
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.UUID

/**
 * H5页面跳转支付
 */
class PayJsInterface(
    val weburl: String, mJsApiProxy: BaseJsApiProxy,
    val pageRef: WeakReference<TimeStampJsInterface.ClearHistoryListener>?,
    val loadRef: WeakReference<TimeStampJsInterface.ResultCallback>?,
    private val webPageJsInterface: WeakReference<WebPageJsInterface>
) : BaseJsInterface(mJsApiProxy) {

    companion object {
        const val TAG = "PayJsInterface"
        /**
         * buildResultUrl picks this one when the env config parses to anything other than 0.
         */
        const val TEST_ORDER_DETAIL_URL =
                "https://dhfs-test-cpc.wanyol.com/userfiles/cms/video_member_page/orderDetails.html"
        const val ORDER_DETAIL_URL =
                "https://video.heytapimage.com/userfiles/cms/video_member_page/orderDetails.html"
        /**
         * resolveResultStatus returns these. RESULT_OTHERS is a prefix, and the raw code is
         * appended to it.
         */
        const val RESULT_SUCCESS = "success"
        const val RESULT_CANCELLATION = "cancellation"
        const val RESULT_OTHERS = "others"
        /**
         * These are the keys of the JSON object that notifyPayResult passes to
         * window.payResultCallBack.
         */
        const val KEY_IS_SUCCESS = "isSuccess"
        const val KEY_MSG = "msg"
    }

    /**
     * jumpToPay and jumpToPrePay share this callback. The boolean first argument is ignored: the
     * outcome is chosen from the code string p2 alone, and p1 is passed along as the message.
     */
    private val payResultListener = object : PayCallback {
        override fun onPayResult(p0: Boolean, p1: String?, p2: String?) {
            handlePayResult(p1, p2)
        }
    }

    /**
     * 获取支付所需的签名参数
     *
     * @return 签名后的请求参数
     */
    @UnifiedJsApi(category = "Pay", name = "getPayInfo", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getPayInfo(productId: String, source: String, timestamp: Long): String {
        // 域名白名单检验
        if (!DomainWhiteListManager.isWhiteListedUrl(weburl)) {
            YoliLog.info(TAG, "Pay: domain is not in white list = %s", weburl)
            return ""
        }
        if (!checkJumpUrl()) {
            return ""
        }
        // Cached login info may be null. Then session and feedssession are put as null, which
        // JSONObject treats as removing the key, so the keys are absent from the result.
        val context = AppContextHolder.getInstance().appContext
        val service = ServiceRouter.getService(IUniformLoginService::class.java)
        val userInfo = service.getCachedUserInfo()
        val params = JSONObject()
        params.put("appVersion", AppUtils.getClientVersionCode(context))
        params.put("appPackage", context.getPackageName())
        params.put("payAPKPackage", PluginInstallChecker.getPayApkPackage(context))
        params.put("payAPKVersion", PluginInstallChecker.getPayApkVersion(context))
        params.put("token", AcAccountManager.getOldToken(AppContextHolder.getInstance().appContext))
        params.put("productId", productId)
        params.put("timestamp", timestamp)
        // A fresh random UUID is used per call, so two calls with the same timestamp still sign
        // different payloads.
        params.put("nonce", UUID.randomUUID())
        params.put("deviceBrand", ParamKeys.deviceBrand)
        params.put("deviceModel", DeviceCollectionUtil.getDeviceType())
        params.put("source", source)
        params.put("f", "json")
        // The signature covers only the fields added so far. sign itself, session and feedssession
        // are added afterwards and are not signed.
        val sortedMap = AlbumTool.toSortedMap(params)
        val sign: String = RequestSigner.sign(sortedMap)
        params.put("sign", sign)
        params.put("session", userInfo?.session)
        params.put("feedssession", userInfo?.feedSession)
        // The page receives this JSON text. Both early exits above return an empty string instead.
        return params.toString()
    }

    /**
     * 交易凭证获取
     *
     * @param vipTabType vip商品类型
     * @param timestamp  请求时间戳
     * @return 签名后的请求参数
     */
    @UnifiedJsApi(category = "Pay", name = "getPurchaseInfo", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getPurchaseInfo(vipTabType: String, timestamp: Long): String {
        // 域名白名单检验
        if (!DomainWhiteListManager.isWhiteListedUrl(weburl)) {
            YoliLog.info(TAG, "Pay: domain is not in white list = %s", weburl)
            return ""
        }
        if (!checkJumpUrl()) {
            return ""
        }
        val context = AppContextHolder.getInstance().appContext
        val service = ServiceRouter.getService(IUniformLoginService::class.java)
        val userInfo = service.getCachedUserInfo()

        // This uses the same signing scheme as getPayInfo, without the product, pay APK and source
        // fields and with vipTabType added. The session fields are again added after signing.
        val params = JSONObject()
        params.put("appVersion", AppUtils.getClientVersionCode(context))
        params.put("appPackage", context.getPackageName())
        params.put("token", AcAccountManager.getOldToken(AppContextHolder.getInstance().appContext))
        params.put("timestamp", timestamp)
        params.put("nonce", UUID.randomUUID())
        params.put("deviceBrand", ParamKeys.deviceBrand)
        params.put("deviceModel", DeviceCollectionUtil.getDeviceType())
        params.put("f", "json")
        params.put("vipTabType", vipTabType)
        val sortedMap = AlbumTool.toSortedMap(params)
        val sign: String = RequestSigner.sign(sortedMap)
        params.put("sign", sign)
        params.put("session", userInfo?.session)
        params.put("feedssession", userInfo?.feedSession)
        return params.toString()
    }

    /**
     * Starts a subscription payment with the order fields supplied by the page. Nothing is
     * returned; the result arrives later through payResultListener.
     */
    @JavascriptInterface
    fun jumpToPay(
        price: String,
        orderID: String,
        partnerId: String,
        name: String,
        desc: String,
        notifyUrl: String,
        renewProductCode: String,
        renewPeriod: Int,
        partnerOrder: String,
        sign: String,
        orderChannel: String,
    ) {
        if (!DomainWhiteListManager.isWhiteListedUrl(weburl)) {
            YoliLog.info(TAG, "Pay: domain is not in white list = %s", weburl)
            return
        }
        if (!checkJumpUrl()) {
            return
        }
        // When handleLockedEntry returns true for the web view's context, the call stops here and
        // no payment starts.
        if(ShowOnLock.handleLockedEntry(mJsApiProxy.webViewContext)) {
            return
        }
        val context = AppContextHolder.getInstance().appContext
        // This uses the application context. HtmlDetailActivityN::class.toString() yields "class "
        // followed by the qualified name, not the bare class name.
        LongvideoPay.startSubscriptionPay(
            context, price, orderID,  partnerId, name, desc, notifyUrl,
            renewProductCode, renewPeriod, partnerOrder, sign,orderChannel,
            HtmlDetailActivityN::class.toString(),
            WeakPayCallback(payResultListener)
        )
    }

    /**
     * This is the pre-pay variant: the page supplies only a token and channel, and the same checks
     * and result callback apply as in jumpToPay.
     */
    @JavascriptInterface
    fun jumpToPrePay(
        prePayToken: String,
        orderChannel: String,
    ) {
        if (!DomainWhiteListManager.isWhiteListedUrl(weburl)) {
            YoliLog.info(TAG, "Pay: domain is not in white list = %s", weburl)
            return
        }
        if (!checkJumpUrl()) {
            return
        }
        if(ShowOnLock.handleLockedEntry(mJsApiProxy.webViewContext)) {
            return
        }
        val context = AppContextHolder.getInstance().appContext
        LongvideoPay.startPrePay(context, prePayToken, orderChannel, WeakPayCallback(payResultListener))
    }

    /**
     * Chooses how to report a result from errCode. The listed codes get a toast and then a script
     * callback, and "1012" gets only the callback. Every other code, null included, replaces the
     * page with the order detail result page.
     */
    private fun handlePayResult(message: String?, errCode: String?) {
        val stringProvider = AppContextHolder.getInstance().appContext.resources
        val txt: String
        when (errCode) {
            "1004" -> {
                // For 1004 the toast text is pay_cancellation, and resolveResultStatus also maps
                // 1004 to cancellation.
                txt = stringProvider.getString(R.string.pay_cancellation)
                showResultToast(txt, message, errCode)
            }
            "1005" -> {
                txt = stringProvider.getString(R.string.pay_error)
                showResultToast(txt, message, errCode)
            }
            "10040" -> {
                txt = stringProvider.getString(R.string.pay_19998)
                showResultToast(txt, message, errCode)
            }
            "10056", "10054", "10053", "10052" -> {
                // Several codes share one message here. A code not listed in any branch falls into
                // else and redirects the page instead of showing a toast.
                txt = stringProvider.getString(R.string.pay_19996)
                showResultToast(txt, message, errCode)
            }
            "10050" -> {
                txt = stringProvider.getString(R.string.pay_19994)
                showResultToast(txt, message, errCode)
            }
            "10051", "10057" -> {
                txt = stringProvider.getString(R.string.pay_19993)
                showResultToast(txt, message, errCode)
            }
            "10043" -> {
                txt = stringProvider.getString(R.string.pay_19990)
                showResultToast(txt, message, errCode)
            }
            "10044" -> {
                txt = stringProvider.getString(R.string.pay_19989)
                showResultToast(txt, message, errCode)
            }
            "1012" -> {
                notifyPayResult(message, errCode)
            }
            else -> {
                // Marks history for clearing before the result page replaces the current one. This
                // is skipped if the listener reference is gone.
                pageRef?.get()?.setClearHistory(true)
                // Reads source and showInNewPage from the URL the page currently shows, not from
                // weburl. An unavailable page gives an empty string.
                val currentUrl = webPageJsInterface.get()?.getUrl() ?: ""
                val uri = Uri.parse(currentUrl)
                YoliLog.info(TAG, "payResultAction: uri= $uri")

                // For example, errCode "1001" with source=vip gives a URL ending in
                // &source=vip...&isSuccess=success&errCode=1001.
                val url = buildResultUrl(errCode, uri.getQueryParameter("source"))

                val showInNewPage = uri.getQueryParameter("showInNewPage") ?: ""
                // Any value other than exactly "true", including a missing parameter, loads the
                // result URL into the current web view through loadRef.
                if (showInNewPage != "true") {
                    loadRef?.get()?.onLoadUrl(url, true)
                } else {
                    val oldContext = mJsApiProxy.webViewContext
                    val routerBuilder = ARouter.getInstance().build("/YoliH5/detail").withString("url", url)
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK; otherwise Android throws.
                    if (oldContext !is Activity) {
                        routerBuilder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    routerBuilder.navigation(oldContext)
                }
            }
        }
    }

    /**
     * Shows the text and then tells page script the result, so the toast branches still reach
     * window.payResultCallBack.
     */
    private fun showResultToast(content: String, message: String?, errCode: String?) {
        ToastUtils.showToast(AppContextHolder.getInstance().appContext, content, false)
        notifyPayResult(message, errCode)
    }

    /**
     * Appends the result and the parent page statistics as query parameters. Only spageValue is
     * URL-encoded; the other values are inserted as they are, and a null source or errCode becomes
     * the text null.
     */
    private fun buildResultUrl(errCode: String?, source: String?): String {
        var payParams = ""
        val context = AppContextHolder.getInstance().appContext
        // 获取和拼接进入页面携带的统计参数
        val statisticsPageTracker = StatisticsPageTracker
        val spageId = statisticsPageTracker.getParentPageId()
        val spageConfigureId = statisticsPageTracker.getParentPageConfigureId()
        val spageValue = statisticsPageTracker.getParentPageValue()
        val isSuccess = resolveResultStatus(errCode)
        payParams = "?immersive=2&hideTopbar=0&source=$source" +
                    "&spageID=$spageId" +
                    "&spageConfigureID=$spageConfigureId" +
                    "&spageValue=${encodeParams(spageValue)}" +
                    "&payAPKVersion=${PluginInstallChecker.getPayApkVersion(context)}" +
                    "&isSuccess=$isSuccess" +
                    "&errCode=$errCode"

        // An env config of "0" selects ORDER_DETAIL_URL, and any other number selects the test
        // URL. A non-numeric config makes parseInt throw NumberFormatException.
        return (if (Integer.parseInt(PrefsHelper.getEnvConfig()) == 0) ORDER_DETAIL_URL
        else TEST_ORDER_DETAIL_URL) + payParams
    }

    /**
     * Maps a code to the status text sent to the page: "1001" gives success, "1004" gives
     * cancellation, and anything else gives others plus the code. For example, "10040" gives
     * others10040 and null gives othersnull.
     */
    private fun resolveResultStatus(errCode: String?): String {
        return when (errCode) {
            "1001" -> RESULT_SUCCESS
            "1004" -> RESULT_CANCELLATION
            else -> {
                RESULT_OTHERS + errCode
            }
        }
    }

    private fun encodeParams(srcParams: String?): String {
        // Null or empty input returns an empty string without encoding. Otherwise UTF-8 form
        // encoding turns, for example, "a b&c" into a+b%26c.
        if (srcParams == null || srcParams.isEmpty()) {
            return ""
        }
        return URLEncoder.encode(srcParams, Charsets.UTF_8.name())
    }

    /**
     * 支付结果返回前端
     */
    private fun notifyPayResult(message: String?, errCode: String?) {
        // Produces, for example,
        // javascript:window.payResultCallBack({"isSuccess":"cancellation","msg":"..."}). A null
        // message drops the msg key.
        val jsonObj = JSONObject()
        try {
            jsonObj.put(KEY_IS_SUCCESS, resolveResultStatus(errCode))
            jsonObj.put(KEY_MSG, message)
        } catch (e: JSONException) {
            // nothing
        }
        // The JSON object's toString is embedded directly as the call argument, so the page
        // receives an object literal rather than a quoted string.
        val url = "javascript:window.payResultCallBack($jsonObj)"
        // This does nothing once the load callback has been cleared, and the page then gets no
        // result.
        loadRef?.get()?.onLoadUrl(url, false)
    }

    // 校验是否I登白名单
    private fun checkJumpUrl(): Boolean {
        // Accepts an empty weburl as well as a white-listed one.
        return TextUtils.isEmpty(weburl) || DomainWhiteListManager.isWhiteListedUrl(weburl)
    }

    /**
     * bindWebView and unbindWebView pass this name to the proxy.
     */
    override fun getJsName() = "Pay"


}
