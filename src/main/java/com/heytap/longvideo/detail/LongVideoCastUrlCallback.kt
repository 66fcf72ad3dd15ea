/*
 * Handles the result of a cast-URL request for long video. A failure stops the cast service. A
 * success is dropped unless the owner's checkValid lambda passes and the user is both verified and
 * registered. If the login check fails, it reports a failed URL result, asks the login service to
 * require login on the current activity, and records a cast stat. Otherwise it reports success and
 * starts a cast task with the returned URL.
 */
package com.heytap.longvideo.detail

import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.detail.castscreen.util.CastStatReporter
import com.heytap.longvideo.protocols.cast.GetCastUrlCallback
import com.heytap.longvideo.protocols.cast.ICastReportService
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

class LongVideoCastUrlCallback(
    private val castService: ICastService,
    private val checkValid: () -> Boolean
): GetCastUrlCallback {
    private val tag = "LongVideoGetCast"
    /**
     * Both verification and registration must hold. If either is missing, the failure is reported,
     * login is requested, and false is returned, so the caller skips casting.
     */
    private fun checkLoginStatus(): Boolean {
        if (ServiceRouter.getService(IUniformLoginService::class.java).isUserVerified && ServiceRouter
                .getService(IUniformLoginService::class.java).isRegistered) {
            YoliLog.info(tag, "onLoginStatusAuth:  success")
            return true
        }
        getCastReportService()
            ?.reportGetCastUrlResult(
                castService.getResultResolution(), "failure",
                "1"
            )
        ServiceRouter.getService(IUniformLoginService::class.java).isLoginRequired(
            ServiceRouter.getService(IAppService::class.java)
                .getFragmentActivity()
        )
        return false
    }

    override fun onGetCastUrlFail(errorCode: Int, msg: String) {
        YoliLog.info(tag, "onGetCastUrlFail:$errorCode,$msg")
        //重置投屏激活状态
        castService.stopCastService(true)
    }

    override fun onGetCastUrlSuccess(castUrl: String) {
        YoliLog.info(tag, "onGetCastUrlSuccess " + castUrl)
        // The owner supplies checkValid. A false result means this callback must not act, so
        // nothing is reported or started.
        if (!checkValid()){
            YoliLog.info(tag, "invalid callback, do not handle " + castUrl)
            return
        }
        if (!checkLoginStatus()) {
            YoliLog.info(tag, "onGetCastUrlSuccess:  !onLoginStatusAuth")
            CastStatReporter.reportCastStat(
                castService.getStartCastReason(), castService.getCurrentScreenCastType(),
                2,
                1016,
                "long video get url"
            )
            return
        }
        getCastReportService()?.reportGetCastUrlResult(castService.getResultResolution(), "success", "")
        castService.startCastTask(
            2, castService
                .getCurrentScreenCastType(), castUrl, "1.0f"
        )
    }

    /**
     * Uses the same type value 2 that is passed to startCastTask. A null result means there is no
     * reporter, and each report is skipped.
     */
    private fun getCastReportService(): ICastReportService? {
        return castService.getCastReportService(2)
    }
}
