/*
 * Runs the steps that follow the user's agreement to the privacy policy. agreePrivacy records the
 * agreement in preferences, clears open activities and starts AppInitiator. For users who are not
 * logged in, it then calls syncUserAgeState. That method uses the cached login user to choose
 * which age-level value to save through the login service, and whether to turn on auto-login or
 * call performLogin. Every service is fetched again from ServiceRouter each time it is used.
 */
package privacy.startup

import android.text.TextUtils
import app.init.AppInitiator
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.login.UserInfo
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.videoguide.provide.connector.IAppSettingsService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import kotlin.jvm.JvmStatic
import version.VersionParser

/**
 * 描述：隐私协议同意后，启动流程相关的处理事项。
 */
object PrivacyStartup {

    /**
     * With needSync false, only a token value is saved: "ADULT" when there is no cached uid;
     * ageLevel2 when it is set and account info exists, otherwise "ADULT"; nothing when ageLevel2
     * is empty. With needSync true, the method also turns on auto-login, or calls updateUserInfo
     * followed by auto-login or performLogin.
     */
    private fun syncUserAgeState(needSync: Boolean) {
        val userInfo: UserInfo? =
            ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
        if (userInfo == null || TextUtils.isEmpty(userInfo.uid)) {
            ServiceRouter.getService(IUniformLoginService::class.java)
                .saveAccessToken("ADULT")
            if (needSync) {
                ServiceRouter.getService(IUniformLoginService::class.java).setAutoLogin(true)
            }
        } else {
            if (needSync) {
                ServiceRouter.getService(IUniformLoginService::class.java)
                    .updateUserInfo(userInfo, false)
            }
            if (TextUtils.isEmpty(userInfo.ageLevel2)) {
                if (!needSync) {
                    return
                }
                ServiceRouter.getService(IUniformLoginService::class.java).setAutoLogin(true)
            } else {
                val accountInfo = ServiceRouter.getService(IUniformLoginService::class.java)
                    .getAccountInfo(userInfo.uid)
                if (accountInfo != null) {
                    ServiceRouter.getService(IUniformLoginService::class.java)
                        .saveAccessToken(userInfo.ageLevel2)
                } else {
                    ServiceRouter.getService(IUniformLoginService::class.java)
                        .saveAccessToken("ADULT")
                }
                if (!needSync) {
                    return
                }
                ServiceRouter.getService(IUniformLoginService::class.java).performLogin(
                    userInfo.uid,
                    userInfo.ageLevel2,
                    false,
                    VersionParser.getDefaultVersion()
                )
            }
        }
    }

    @JvmStatic
    fun agreePrivacy(isUserLoggedIn: Boolean, needSync: Boolean) {
        ServiceRouter.getService(IAppSettingsService::class.java).openSwitch()
        PrefsHelper.savePrivacyAgreeVersion("privacyAgree")
        PrefsHelper.savePrivacyAgree(
            true,
            true
        )
        PrefsHelper.setWithdrawPolicy(false)
        // Logged-in users get the user-base flag and have the current token saved again before the
        // restart; syncUserAgeState runs only on the other branch, after AppInitiator starts.
        if (isUserLoggedIn) {
            PrefsHelper.setPrivacyUserBase(true)
            ServiceRouter.getService(IUniformLoginService::class.java)
                .saveAccessToken(ServiceRouter.getService(IUniformLoginService::class.java).accessToken)
            ServiceRouter.getService(IAppService::class.java).clearActivities()
            AppInitiator.getInstance().start()
        } else {
            ServiceRouter.getService(IAppService::class.java).clearActivities()
            AppInitiator.getInstance().start()
            syncUserAgeState(needSync)
        }
    }
}
