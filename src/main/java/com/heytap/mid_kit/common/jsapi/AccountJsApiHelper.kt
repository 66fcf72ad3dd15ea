/*
 * Supplies account data to web-page JavaScript APIs by asking the uniform login service, looked up
 * through ServiceRouter afresh on every call. Getters turn a missing user or a null field into an
 * empty string, so the JS side always receives a string and never null. Methods that show UI post
 * the work to the main thread and return at once, so what they return never reflects the login
 * that follows.
 */
package com.heytap.mid_kit.common.jsapi

import android.app.Activity
import android.util.Base64
import android.view.View
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.login.UserInfo
import com.heytap.login.usercenter.LoginCallback
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ClickThrottle
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object AccountJsApiHelper {
    const val TAG = "AccountJsApiHelper"
    
    @JvmStatic
    fun getUserInfoImmediately(): String {
        val userInfo = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
        // Returns an empty string when no user is cached, without prompting a login.
        return userInfo?.let { getJSONObjectStringFromUserInfo(it) } ?: ""
    }
    
    @JvmStatic
    fun getUserInfoWithLogin(activity: Activity): String {
        val userInfo = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
        return if (userInfo != null) {
            getJSONObjectStringFromUserInfo(userInfo)
        } else {
            // The login page opens later on the main thread while this call returns an empty
            // string, so the page has to ask again after login to get the user.
            AppExecutors.runOnMainThread {
                ServiceRouter.getService(IUniformLoginService::class.java).openLoginPage(activity)
            }
            ""
        }
    }
    
    /**
     * Builds a JSON string with uid, nick_name, avatar and token keys, each null field replaced by
     * an empty string; e.g. a user with uid "u1" and no nickname gives
     * {"uid":"u1","nick_name":"",...}. A JSONException is printed and the result becomes an empty
     * string.
     */
    @JvmStatic
    fun getJSONObjectStringFromUserInfo(info: UserInfo): String {
        return try {
            val jObject = JSONObject()
            jObject.put("uid", info.uid ?: "")
            jObject.put("nick_name", info.nickname ?: "")
            jObject.put("avatar", info.avatar ?: "")
            // The token value comes from getOldToken, which reads getEmail of the login service.
            jObject.put("token", getOldToken())
            jObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }
    
    @JvmStatic
    fun getSession(): String {
        // No cached user gives an empty string, while a cached user with a null session is encoded
        // from an empty string.
        val userInfo = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo ?: return ""
        var session = userInfo.session ?: ""
        // Base64-encodes the UTF-8 bytes of the session; with Base64.DEFAULT the output carries
        // line breaks, including a trailing one for non-empty input.
        session = String(Base64.encode(session.toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
        return session
    }
    
    private fun getOldToken(): String {
        return ServiceRouter.getService(IUniformLoginService::class.java).getEmail() ?: ""
    }
    
    private fun getH5Token(): String {
        // Blocks the calling thread waiting for the login service callback, for at most two
        // seconds. A failure callback is logged and resolved as an empty token, as is a success
        // without an access token.
        return Single.create { source: SingleEmitter<String> ->
            ServiceRouter.getService(IUniformLoginService::class.java).getH5Token(object : LoginCallback {
                override fun onSuccess(token: AcAccountToken?) {
                YoliLog.info("AccountJsApiHelper", "getH5Token success, hasToken=${token?.accessToken != null}")
                source.onSuccess(token?.accessToken ?: "")
            }
                override fun onFail(code: Int, msg: String?) {
                YoliLog.info(TAG, "getH5Token error, code=$code, msg=$msg")
                source.onSuccess("")
            }
            })
        }.onErrorReturnItem("")
         .timeout(2L, TimeUnit.SECONDS)
         .blockingGet()
    }
    
    @JvmStatic
    fun isLogin(): Boolean {
        return ServiceRouter.getService(IUniformLoginService::class.java).isRegistered
    }
    
    @JvmStatic
    fun getFeedsSession(): String {
        return ServiceRouter.getService(IUniformLoginService::class.java).getCookie() ?: ""
    }
    
    @JvmStatic
    fun startLogin(webView: View?) {
        AppExecutors.runOnMainThread {
            // When ClickThrottle reports that the call falls within its 200 interval, nothing
            // happens.
            if (!ClickThrottle.isWithinInterval(200)) {
                // If the privacy statement check returns false, the flow stops here; with a null
                // webView the check is skipped, but no activity is found either, so only the log
                // line runs.
                if (webView != null && !ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                        .isLoginWithBaseUserStatement((webView.context as Activity), null, false)) {
                    return@runOnMainThread
                }
                val activity = webView?.context as? Activity
                if (activity != null) {
                    // Opens the account center, not the login page used by getUserInfoWithLogin.
                    ServiceRouter.getService(IUniformLoginService::class.java).openAccountCenter(activity)
                } else {
                    YoliLog.info(TAG, "startLogin activity is null")
                }
            }
        }
    }
}
