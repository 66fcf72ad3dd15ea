/*
 * Maps the LoginService interface onto the LoginManager singleton, and most members delegate
 * straight to LoginManager.instance. Where LoginManager can return null, the result becomes an
 * empty string, zero or a new UserInfo. registerLoginCallback subscribes to userInfoObservable and
 * delivers results on the main thread. It turns each emitted UserInfo, or an error, into a
 * LoginStatus for the callback. The subscription ends only when the callback's lifecycle reaches
 * onDestroy.
 */
package com.heytap.unified.login_impl

import android.app.Activity
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.login.LoginManager
import com.heytap.login.UserInfo
import com.heytap.unified.login_framework.LoginCallback
import com.heytap.unified.login_framework.LoginService
import com.heytap.unified.login_framework.LoginStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

open class UnifiedLoginImpl : LoginService {

    companion object {
        private const val TAG = "UnifiedLoginImpl"
    }

    override fun isLoggedIn(): Boolean {
        return LoginManager.instance.isLocalLogin
    }

    override fun loginFromSource(source: String) {
        LoginManager.instance.loginSource = source
    }

    override fun openAccountPage(activity: Activity) {
        LoginManager.instance.manageProfile(activity)
    }

    override fun startLogin(activity: Activity) {
        LoginManager.instance.loginLocalAndServer(activity)
    }

    override fun isRealNameVerified(): Boolean {
        return LoginManager.instance.isServerLogin
    }

    override fun clearSession() {
        LoginManager.instance.logout()
    }

    override fun refreshSession() {
        LoginManager.instance.serverSessionExpired()
    }

    override fun refreshUserInfo() {
        LoginManager.instance.clear()
    }

    override fun clearLoginCache() {

    }

    override fun onDestroy() {
        LoginManager.instance.updateUserInfo()
    }

    /**
     * Returns a freshly built UserInfo when no in-memory copy exists, so callers never receive
     * null.
     */
    override fun getUserData(): UserInfo = LoginManager.instance.userInfoFromMem ?: UserInfo()

    /**
     * Each call opens its own subscription, so registering the same callback twice delivers every
     * update to it twice.
     */
    override fun registerLoginCallback(callBack: LoginCallback) {
        val disposable: Disposable = LoginManager.instance.userInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleLoginStatus(callBack, it)
                }, {
                    handleLoginError(callBack, it)
                })
        // If getLifecycle() returns null, no observer is attached and nothing in this class ever
        // disposes the subscription.
        callBack.getLifecycle()?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // After an error the subscription has already ended and reports itself disposed,
                // so this check skips a second dispose.
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
                // Removing the observer drops the lifecycle's reference to this object, which
                // holds both the disposable and the callback.
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun unregisterLoginCallback() {
        LoginManager.instance.serverSessionExpired()
    }

    /**
     * The error is not rethrown; the callback gets a logged-out, unverified status instead. The Rx
     * stream has terminated by this point, so this callback receives no later updates.
     */
    private fun handleLoginError(callBack: LoginCallback, e: Throwable) {
        e.printStackTrace()
        Log.e(TAG, "getLoginStatusAsync failed, error = $e")
        LoginStatus().apply {
            loggedIn = false
            isAgeVerified = false
            callBack.onLoginStatusChanged(this)
        }
    }

    /**
     * Example: userCenterState 3 with serverState 1 fails the check, giving loggedIn false and
     * isAgeVerified false. Both flags are always set together.
     */
    private fun handleLoginStatus(callBack: LoginCallback, userInfo: UserInfo) {
        LoginStatus().apply {
            // Logged in only when both the user-center state and the server state agree
            if (userInfo.userCenterState == 3 && userInfo.serverState == 2) {
                loggedIn = true
                isAgeVerified = true
            } else {
                loggedIn = false
                isAgeVerified = false
            }
            // The user info is attached in both branches, so a logged-out status still carries it.
            data = userInfo
            callBack.onLoginStatusChanged(this)
        }
    }

    override fun getAvatar(): String {
        return LoginManager.instance.avatar
    }

    /**
     * A null session from LoginManager is returned as an empty string.
     */
    override fun getSession(): String = LoginManager.instance.session ?: ""

    override fun getUid(): String {
        return LoginManager.instance.uid
    }

    override fun getAccountName(): String {
        return LoginManager.instance.feedSession ?: ""
    }

    override fun getAgeLevel(): String {
        return ""
    }

    override fun getBuuid(): Long {
        // Returns 0 when no user is held in memory.
        return LoginManager.instance.userInfoFromMem?.buuid ?: 0
    }

    override fun getNickname(): String = LoginManager.instance.nickname

}
