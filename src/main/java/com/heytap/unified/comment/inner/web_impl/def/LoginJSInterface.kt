/*
 * Answers login queries from page script by reading the shared UnifiedLoginProxy login object, and
 * starts an interactive login when script asks for it or requests user info while signed out.
 * Login results are not returned to script directly; a lifecycle-bound callback posts
 * event_login_state_change with a boolean on the private bus under mPrivateBusKey. The activity is
 * needed to start login and is dropped in onDestroy.
 */
package com.heytap.unified.comment.inner.web_impl.def

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.heytap.login.UserInfo
import com.heytap.unified.comment.base.common.jsapi.ILoginJSInterface
import com.heytap.unified.login_framework.LoginCallback
import com.heytap.unified.login_framework.LoginStatus
import com.heytap.unified.login_framework.UnifiedLoginProxy
import app.config9.LogDispatcher
import org.json.JSONObject

// H5 侧与 SDK 相关的登录JS API的默认实现

open class LoginJSInterface(
    var activity: Activity?,
    var lifecycleOwner: LifecycleOwner,
) : PrivateBusPoster(), ILoginJSInterface {

    private val logTag: String = "BaseLoginInterface"
    override var mPrivateBusKey: String = ""
    /**
     * Null fields become empty strings so script receives all four keys; the token value is taken
     * from token2.
     */
    private fun toUserInfoJson(it: UserInfo): String {
        val obj = JSONObject()
        obj.put("uid", it.uid ?: "")
        obj.put("nick_name", it.nickname ?: "")
        obj.put("avatar", it.avatar ?: "")
        obj.put("token", it.token2 ?: "")
        return obj.toString()
    }

    /**
     * 触发登录回调
     */
    private fun startLoginFlow() {
        // Each call registers another callback tied to lifecycleOwner's lifecycle, and
        // registration comes before startLogin so the callback is in place when the login flow
        // reports back.
        UnifiedLoginProxy.getLogin().registerLoginCallback(object : LoginCallback {
            override fun onLoginStatusChanged(status: LoginStatus) {
                // A cancelled login reports false even when loggedIn is set.
                val loginState = if (status.loggedIn && !status.cancelled) {
                    bundleOf("key_login_state" to true)
                } else {
                    bundleOf("key_login_state" to false)
                }

                postPrivateBusEvent(
                    mPrivateBusKey,
                    "event_login_state_change", loginState
                )
            }

            override fun getLifecycle(): Lifecycle = lifecycleOwner.lifecycle
        })
        // After onDestroy clears the activity, the callback is still registered but no login
        // screen is started.
        activity?.let { UnifiedLoginProxy.getLogin().startLogin(it) }
    }

    @JavascriptInterface
    override fun getAgeLevel(): String {
        LogDispatcher.d(logTag, "getAgeLevel")
        val ageLevel = UnifiedLoginProxy.getLogin().getAgeLevel()
        LogDispatcher.d(logTag, "getAgeLevel ageLevel = $ageLevel")
        return ageLevel
    }

    @JavascriptInterface
    override fun getSession(): String {
        val session = UnifiedLoginProxy.getLogin().getSession()
        LogDispatcher.d(logTag, "getSession")
        return session ?: ""
    }

    @JavascriptInterface
    override fun getUserInfo(): String {
        LogDispatcher.d(logTag, "getUserInfo")
        // A logged-in state with an empty uid is treated as signed out; the empty string returned
        // then means script must wait for the login state event instead.
        if (UnifiedLoginProxy.getLogin().isLoggedIn() && UnifiedLoginProxy.getLogin().getUid().isNotEmpty()) {
            val info = UnifiedLoginProxy.getLogin().getUserData() as UserInfo
            return toUserInfoJson(info)
        } else {
            // 触发登录流程
            startLoginFlow()
        }
        return ""
    }

    @JavascriptInterface
    override fun getUserInfoImmediately(): String {
        // Reads the user data without checking login state, unlike getUserInfo.
        val info = UnifiedLoginProxy.getLogin().getUserData() as UserInfo
        LogDispatcher.d(logTag, "getUserInfoImmediately$info")
        return toUserInfoJson(info)
    }

    @JavascriptInterface
    override fun isAlreadyCommentVerify(): Boolean {
        LogDispatcher.d(logTag, "isAlreadyCommentVerify")
        return UnifiedLoginProxy.getLogin().isLoggedIn()
    }

    @JavascriptInterface
    override fun startLogin(callback: String) {
        LogDispatcher.d(logTag, "startLogin")
        startLoginFlow()
    }

    override fun getInterfaceId(): String = "Login"

    override fun onDestroy() {
        activity = null
    }
}
