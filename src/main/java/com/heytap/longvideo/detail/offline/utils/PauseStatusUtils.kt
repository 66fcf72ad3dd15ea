/*
 * Chooses the user-facing pause tip and the numeric pause code for a download task. getPauseTip
 * checks the error code, network, login session, pay status against the VIP service, and
 * mobile-data permission in that order; the first check that fails picks the message.
 * getPauseTypeCode turns a PauseType code string into a small integer. The VIP service is resolved
 * lazily through ServiceRouter. isAllowMobileDownload is shared state that must be set before tips
 * are built.
 */
package com.heytap.longvideo.detail.offline.utils

import app.AppContextHolder
import app.service.ServiceRouter
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.download.PauseType
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

object PauseStatusUtils {
    /**
     * Read by getPauseTip; while this is false, any non-Wi-Fi connection gives the mobile-network
     * tip.
     */
    var isAllowMobileDownload = false

    /**
     * Resolved on first access only, so the lookup happens when a task on the MG, FS or SH channel
     * first reaches the pay check.
     */
    val filmVipServer: IFilmVipService by lazy {
        ServiceRouter.getService(IFilmVipService::class.java)
    }

    /**
     * Channel MG asks isPaying, while FS and SH ask isFilmPreviewing; a null or other channel
     * gives false.
     */
    private fun isVipRequired(channel: FilmDownloadChannel?): Boolean {
        return when (channel) {
            FilmDownloadChannel.MG -> filmVipServer.isPaying
            FilmDownloadChannel.FS -> filmVipServer.isFilmPreviewing
            FilmDownloadChannel.SH -> filmVipServer.isFilmPreviewing
            else -> false
        }
    }

    fun getPauseTip(entity: FilmDownloadEntity?): String {
        // An error code of "0" returns the waiting tip before any network or login check runs.
        if (entity?.errorCode == "0") {
            return getStringById(R.string.download_wait)
        }
        // With a null entity, only the network, login and mobile-data checks can pick the tip,
        // since the pay check needs downloadPayStatus 1.
        if (!NetworkUtils.isNetworkAvailable()) {
            return getStringById(R.string.download_no_network)
        } else if (!ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid) {
            return getStringById(R.string.download_not_login)
        } else if (entity?.downloadPayStatus == 1
            && !isVipRequired(entity.filmDownloadChannel)
        ) {
            return getStringById(R.string.download_no_login)
        } else if (!NetworkUtils.isWifi() && !isAllowMobileDownload) {
            return getStringById(R.string.download_on_mobile_network)
        }
        return getStringById(R.string.download_wait)
    }

    fun getPauseTypeCode(pauseTypeCode: String?): Int {
        // Codes zero and eleven, null, and any unmatched value all give 3. Types two, one, three,
        // four and five map to 4 through 8 in that order.
        var pauseStatus = 3
        if (pauseTypeCode == PauseType.pauseTypeZero.toString() ||
            pauseTypeCode == PauseType.pauseTypeEleven.toString()
        ) {
            pauseStatus = 3
        } else if (pauseTypeCode == PauseType.pauseTypeTwo.toString()) {
            pauseStatus = 4
        } else if (pauseTypeCode == PauseType.pauseTypeOne.toString()) {
            pauseStatus =
                5
        } else if (pauseTypeCode == PauseType.pauseTypeThree.toString()) {
            pauseStatus = 6
        } else if (pauseTypeCode == PauseType.pauseTypeFour.toString()) {
            pauseStatus = 7
        } else if (pauseTypeCode == PauseType.pauseTypeFive.toString()) {
            pauseStatus = 8
        }
        return pauseStatus
    }

    private fun getStringById(id: Int): String {
        return AppContextHolder.getInstance().appContext.getString(id)
    }
}
