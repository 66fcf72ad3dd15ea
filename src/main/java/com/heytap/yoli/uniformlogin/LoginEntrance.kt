/*
 * Builds the login library's configuration from stored environment flags and the caller's inputs,
 * then initialises the shared login manager with it. The caller supplies the login source, the
 * privacy consent flag and the callback that receives login events and statistics.
 */
package com.heytap.yoli.uniformlogin

import android.app.Application
import app.AppContextHolder
import com.heytap.login.LoginConfig
import com.heytap.login.LoginManager
import app.log4.YoliLog
import app.login2.LoginCallback
import app.login4.MmkvHolder

object LoginEntrance {
    private const val TAG = "LoginEntrance"
    fun initLogin(userSource: String, privacyConfirmed: Boolean, loginExceptionStat: LoginCallback) {
        // This one stored flag picks the account app id and key below, and it is read again for
        // the account release environment setting, so all three follow the same stored value.
        val isLoginEnvValid = MmkvHolder.EnvStore.isLoginEnvValid()
        val appId = AppIdConfig.getAppId(isLoginEnvValid)
        val appKey = AppIdConfig.getAppKey(isLoginEnvValid)
        // The context from the holder is cast to Application, so a context of any other type makes
        // this cast throw ClassCastException.
        val builder = LoginConfig.newBuilder(
            AppContextHolder.getInstance().getContext() as Application,
            MmkvHolder.EnvStore.getLoginEnv()
        )
            .withAccountReleaseEnv(MmkvHolder.EnvStore.isLoginEnvValid())
            .withAppId("video")
            .withAccountAppId(appId)
            .withAccountAppKey(appKey)
            .withScope("country&maskphone&sex&maskemail")
            .withLoginSource(userSource)
            .withLoginExStat(loginExceptionStat)
            .apply {
                // Forced-login interception and background login are turned off, nonblocking mode
                // and worker-thread initialisation are turned on, and privacy consent is taken
                // from the caller.
                withForceLoginInterceptorBlock(false)
                withAllowLoginBackground(false)
                withPrivacyConfirmed(privacyConfirmed)
                withAllowNonblocking(true)
                withAllowWorkThreadInit(true)
            }
        // The config is created only after every builder option has been set, and that finished
        // config is what the login manager receives.
        val loginConfig: LoginConfig = LoginConfig(builder)
        LoginManager.instance.init(loginConfig)
        YoliLog.info(TAG, "initLogin done!")
    }
}
