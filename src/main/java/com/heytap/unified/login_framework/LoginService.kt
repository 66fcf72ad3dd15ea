package com.heytap.unified.login_framework

import android.app.Activity

interface LoginService {
    fun isLoggedIn(): Boolean

    fun startLogin(activity: Activity)

    fun registerLoginCallback(callBack: LoginCallback)
    fun openAccountPage(activity: Activity)
    fun refreshSession()
    fun refreshUserInfo()
    fun loginFromSource(source: String)
    /**
     * Takes no argument, so it removes whichever callback is registered rather than a chosen one.
     */
    fun unregisterLoginCallback()
    fun clearSession()
    fun clearLoginCache()
    fun onDestroy()

    fun getUserData(): Any
    fun getUid(): String
    fun getSession(): String
    fun getNickname(): String
    fun getAvatar(): String
    fun getAgeLevel(): String
    fun isRealNameVerified(): Boolean
    fun getAccountName(): String
    fun getBuuid(): Long

    /** Whether a logged-in user's comments are held to the send interval; on unless an implementation lifts it. */
    fun isSendLimitEnabled(): Boolean = true
}
