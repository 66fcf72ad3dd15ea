/*
 * Logs whether a refresh token is present and the privacy-agreement flag (logged as isLocalLogin),
 * then resets the uniform login service. Both values are read for the log before the reset runs.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

private fun updateLoginState() {
    YoliLog.info("MineFragment", "updateLoginState " +
            "hasRefreshToken=${!ServiceRouter.getService(IUniformLoginService::class.java).getRefreshToken().isNullOrEmpty()}, " + "isLocalLogin=${ServiceRouter.getService(
            IBaseUserPrivacyService::class.java).isPrivacyAgreed()}")
    ServiceRouter.getService(IUniformLoginService::class.java).reset()
}
