/*
 * Starts VIP payments and builds member-page URLs. startPrePay and startSubscriptionPay fill a
 * request from PrivaRiaConfig, the account token and app info. Each then registers a
 * BroadcastReceiver under the prepay token or order ID before launching the payment. The receiver
 * turns a pay-response or web-exit broadcast into one PayCallback result and calls
 * releaseCallBack, which unregisters every receiver stored under that key. buildVipPageUrl takes a
 * purchase URL from IFilmVipService, or a built-in fallback, and appends tracking and source
 * parameters.
 */
package com.heytap.longvideo.framework.pay

import com.heytap.longvideo.framework.R

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.webkit.URLUtil
import app.AppContextHolder
import app.launch.LaunchParamsUtil
import logging.AppLog
import app.pay.PayCallback
import app.pay.WeakPayCallback
import app.pay2.PayPluginLauncher
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import com.client.platform.opensdk.pay.AtlasRsa
import com.client.platform.opensdk.pay.PayRequest
import com.client.platform.opensdk.pay.PayTask
import com.heytap.browser.tools.util.AppUtils
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.oplus.pay.opensdk.model.PreOrderParameters
import com.platform.usercenter.account.ams.AcAccountManager
import java.lang.ref.WeakReference
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject
import promo.PrivaRiaConfig

object LongvideoPay {
    val TAG: String = "LongvideoPay"
    private const val ACTION_PAY_RESPONSE = "nearme.pay.response"
    private const val ACTION_WEB_EXIT = "com.heytap.vip.sdk.action_web_activity_exit"
    private val URL_MEMBER_PAGE = "https://video.image-host.example/userfiles/cms/video_member_page/index.html"
    private val URL_MEMBER_PAGE_DHFS = "https://dhfs.image-host.example/userfiles/cms/video_member_page/index.html"
    private val URL_MONGO_VIP = "${URL_MEMBER_PAGE}?vipTabType=${VipTabType.MONGO_VIDEO_VIP}&hideCloseBtn=1"
    private val URL_VIDEO_VIP = "${URL_MEMBER_PAGE}?vipTabType=${VipTabType.VIDEO_VIP}&hideCloseBtn=1"
    private val URL_TEST_PAGE = "https://dhfs-test-cpc.test-env.example/userfiles/cms/video_member_page/index.html"
    private val URL_TEST_MONGO_VIP = "${URL_TEST_PAGE}?vipTabType=${VipTabType.MONGO_VIDEO_VIP}&hideCloseBtn=1"
    private val URL_TEST_VIDEO_VIP = "${URL_TEST_PAGE}?vipTabType=${VipTabType.VIDEO_VIP}&hideCloseBtn=1"
    val VIP_TAB_TYPE_PARAM = "vipTabType"

    internal object VipTabType {
        const val MONGO_VIDEO_VIP = "mongo_video_vip"
        const val VIDEO_VIP = "video_vip"
    }


    /**
     * Maps an order key to every receiver registered under it, each paired with its callback.
     * Entries accumulate per key until releaseCallBack removes the whole list.
     */
    private var callbackNameMap: MutableMap<String, MutableList<Pair<BroadcastReceiver?, WeakReference<PayCallback?>?>>?> = mutableMapOf()

    /**
     * Registering twice under one key appends a second pair instead of replacing the first, so one
     * release unregisters both receivers.
     */
    private fun addReceiver(key: String, receiver: BroadcastReceiver?, callback: PayCallback?) {
        if (callbackNameMap[key] == null) {
            callbackNameMap[key] = mutableListOf<Pair<BroadcastReceiver?, WeakReference<PayCallback?>?>>(Pair(receiver, WeakReference(callback)))
        } else {
            callbackNameMap[key]?.add(Pair<BroadcastReceiver?, WeakReference<PayCallback?>?>(receiver, WeakReference(callback)))
        }
    }

    /**
     * Any type other than MONGO_VIDEO_VIP, including an unknown one, gets the video VIP page.
     */
    private fun getVipUrl(type: String): String {
        return if (type == VipTabType.MONGO_VIDEO_VIP) {
            URL_MONGO_VIP
        } else {
            URL_VIDEO_VIP
        }
    }

    /**
     * Prefers the service's purchase URL for this type and falls back to the built-in page only
     * when that URL is null. An empty string is returned as it is.
     */
    private fun getVipPurchaseUrl(type: String): String {
        val service = ServiceRouter.of(IFilmVipService::class.java)
        return service.getVipInfo(type).vipPurchasePageUrl ?: getVipUrl(type)
    }

    /**
     * The receiver listens for both actions and does not check which order a broadcast belongs to,
     * so any matching broadcast completes the callback registered under this key.
     */
    private fun registerPayCallBack(key: String, callback: WeakPayCallback?) {
        val receiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                val response = intent?.getStringExtra("response")
                // A missing or empty response extra is reported as a failure with an empty message
                // and an empty code.
                if (response.isNullOrEmpty()) {
                    callback?.onPayResult(false, "", "")
                    releaseCallBack(key)
                    AppLog.info(TAG, "buy vip callback is false ")
                    return
                }
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(response)
                    var errorCode = ""
                    var message = ""
                    if (jsonObject.has("errCode")) {
                        errorCode = jsonObject.getString("errCode")
                    }
                    if (jsonObject.has("msg")) {
                        message = jsonObject.getString("msg")
                    }
                    // Success requires msg to equal exactly "success"; errCode is only passed
                    // along. {"errCode":"0","msg":"success"} gives (true, "success", "0"), while a
                    // reply without msg gives (false, "", code).
                    callback?.onPayResult("success" == message, message, errorCode)
                } catch (e: JSONException) {
                    AppLog.error(TAG, e.toString())
                    callback?.onPayResult(false, "", "")

                }
                AppLog.info(TAG, "buy vip callback is true " + jsonObject?.toString())
                releaseCallBack(key)
            }
        }
        // The pair is stored before the receiver is registered, so the entry already exists for
        // releaseCallBack when a broadcast arrives.
        addReceiver(key, receiver, callback)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_PAY_RESPONSE)
        intentFilter.addAction(ACTION_WEB_EXIT)
        // Registered on the application context, the same context that releaseCallBack unregisters
        // from.
        AppContextHolder.getContextHolder().appContext.applicationContext.registerReceiver(receiver, intentFilter)
    }

    /**
     * Builds the sign content from eight request fields and signs it through AtlasRsa with
     * PrivaRiaConfig.publicKey.
     */
    private fun signRequest(request: PayRequest): String {
        val sign = AtlasRsa.sign(AtlasRsa.getSignContent(request.mToken, request.mPackageName, request.mPartnerId,
                request.mPartnerOrder, request.mProductName, request.mProductDesc, request.mAmount, request.mCount),
                PrivaRiaConfig.publicKey)
        return sign
    }

    /**
     * The source parameter is source, then _subFrom when subFrom is not null, then the session ID.
     * Source "home", subFrom "banner" and session "s1" give home_banner_s1; a null subFrom gives
     * home_s1.
     */
    fun buildVipPageUrl(vipType: String, source: String, subFrom: String?): String {
        val baseUrl = getVipPurchaseUrl(vipType)
        val vipInfoPageUri = Uri.parse(baseUrl)
        var spageId = StatisticsPageTracker.getParentPageId()
        var spageConfigureId = StatisticsPageTracker.getParentPageConfigureId()
        var spageValue = StatisticsPageTracker.getParentPageValue()
        // Only a spageValue that parses as a URL is percent-encoded as UTF-8. spageId and
        // spageConfigureId are inserted without encoding.
        if (URLUtil.isValidUrl(spageValue)) {
            spageValue = URLEncoder.encode(spageValue, Charsets.UTF_8.displayName())
        }
        val fromWithSessionId = "$source${if (subFrom != null) "_$subFrom" else ""}_${LaunchParamsUtil.sessionId}"
        // The separator depends on whether the base URL already has a query. The built-in
        // fallbacks carry vipTabType and hideCloseBtn, so they get &immersive=1; a bare URL gets
        // ?immersive=1. The parameters that follow are the same in both cases.
        return "$baseUrl${if (vipInfoPageUri.queryParameterNames.size > 0) {
            "&immersive=1" +
                    "&hideTopbar=1" +
                    "&$VIP_TAB_TYPE_PARAM=${vipType}" +
                    "&source=$fromWithSessionId" +
                    "&spageID=$spageId" +
                    "&spageConfigureID=$spageConfigureId" +
                    "&spageValue=$spageValue"
        } else {
            "?immersive=1" +
                    "&hideTopbar=1" +
                    "&$VIP_TAB_TYPE_PARAM=${vipType}" +
                    "&source=$fromWithSessionId" +
                    "&spageID=$spageId" +
                    "&spageConfigureID=$spageConfigureId" +
                    "&spageValue=$spageValue"
        }
        }"
    }

    fun getMemberPageUrl(): String {
        return URL_MEMBER_PAGE
    }

    fun getMemberPageDhfsUrl(): String {
        return URL_MEMBER_PAGE_DHFS
    }

    /**
     * The prepay token is also the callback key, so releaseCallBack must be given that token to
     * drop this registration. The receiver is registered before the launch.
     */
    fun startPrePay(context: Context, prePayToken: String, orderChannel: String, callback: WeakPayCallback?) {
        val preOrderParameters = PreOrderParameters()
        preOrderParameters.mAutoOrderChannel = orderChannel
        preOrderParameters.prePayToken = prePayToken
        preOrderParameters.mCountryCode = PrivaRiaConfig.countryCode
        preOrderParameters.mToken = AcAccountManager.getOldToken(AppContextHolder.getContextHolder().appContext)
        preOrderParameters.mCurrencyName = PrivaRiaConfig.currencyName
        preOrderParameters.mPackageName = AppContextHolder.getContextHolder().appContext.packageName
        preOrderParameters.mAppVersion = AppUtils.getVersionName(AppContextHolder.getContextHolder().appContext)
        registerPayCallBack(prePayToken, callback)
        PayPluginLauncher.launchPrePay(context, preOrderParameters, false)
    }

    /**
     * An unknown key makes remove return null, and nothing happens. Otherwise the key leaves the
     * map first, then each receiver is unregistered and each weak reference is cleared.
     */
    fun releaseCallBack(orderKey: String) {
        val pair = callbackNameMap.remove(orderKey)
        pair?.forEach {
            AppContextHolder.getContextHolder().appContext.applicationContext.unregisterReceiver(it.first)
            it.second?.clear()
        }
        pair?.clear()
    }

    fun startSubscriptionPay(context: Context,
                             price: String,
                             orderID: String,
                             partnerId: String,
                             name: String,
                             desc: String,
                             notifyUrl: String,
                             renewProductCode: String,
                             mAutoRenew: Int,
                             partnerOrder: String,
                             sign: String,
                             orderChannel: String,
                             returnUrl: String,
                             callback: WeakPayCallback?) {
        val payRequest = PayRequest()
        val jsonObject = JSONObject()
        jsonObject.put("renewProductCode", renewProductCode)
        jsonObject.put("signPartnerOrder", partnerOrder)
        jsonObject.put("autoRenewReturnPkgName", context.packageName)
        jsonObject.put("autoRenewReturnUrl", returnUrl)
        // A price that is not a number makes parseDouble throw NumberFormatException before any
        // receiver is registered.
        payRequest.mAmount = java.lang.Double.parseDouble(price)
        payRequest.mCountryCode = PrivaRiaConfig.countryCode
        payRequest.mCurrencyCode = PrivaRiaConfig.currencyCode
        payRequest.mCurrencyName = PrivaRiaConfig.currencyName
        payRequest.mPartnerId = partnerId
        payRequest.mProductName = name
        // An empty description falls back to the product name.
        payRequest.mProductDesc = if (desc.isEmpty()) name else desc
        payRequest.mAutoRenew = mAutoRenew
        payRequest.mNotifyUrl = notifyUrl
        // One notify URL serves both the payment notification and the agreement-signing
        // notification.
        payRequest.signAgreementNotifyUrl = notifyUrl
        // renewalExtra is a JSON string holding the renew product code, the signed partner order,
        // this app's package name and the return URL.
        payRequest.renewalExtra = jsonObject.toString()
        payRequest.mSource = AppContextHolder.getContextHolder().appContext.resources.getString(R.string.source_pay)
        payRequest.mPackageName = AppContextHolder.getContextHolder().appContext.packageName
        payRequest.mAppVersion = AppUtils.getVersionName(AppContextHolder.getContextHolder().appContext)
        payRequest.mType = 2
        // orderID becomes both the partner order here and the callback key below, while the
        // separate partnerOrder argument goes only into renewalExtra.
        payRequest.mPartnerOrder = orderID
        payRequest.mToken = AcAccountManager.getOldToken(AppContextHolder.getContextHolder().appContext)
        payRequest.mSign = sign
        payRequest.mAutoOrderChannel = orderChannel
        val payTask = PayTask(context, payRequest, 1002)
        // Registered before pay(), so the receiver is in place when the response broadcast is
        // sent.
        registerPayCallBack(orderID, callback)
        payTask.pay()

    }

}
