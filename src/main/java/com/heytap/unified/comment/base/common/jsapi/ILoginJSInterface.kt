/*
 * Declares login calls for the web page: user info as a String that may throw JSONException,
 * session, age level and comment-verify flag. startLogin takes a callbackId, the same kind of id
 * that IUnifiedJSAPIEntry.onCallBack receives.
 */
package com.heytap.unified.comment.base.common.jsapi

import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister
import org.json.JSONException

/**
 * 登录的 JSAPI
 */
interface ILoginJSInterface: IUnifiedJSInterface, IUnifiedPrivateBusKeyRegister,ILifecycleJSInterface {

    @Throws(JSONException::class)
    fun getUserInfo(): String

    @Throws(JSONException::class)
    fun getUserInfoImmediately(): String

    fun getSession(): String

    fun startLogin(callbackId: String)

    fun isAlreadyCommentVerify() : Boolean

    fun getAgeLevel() : String
}
