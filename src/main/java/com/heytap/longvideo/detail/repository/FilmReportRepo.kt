/*
 * Loads film report reasons from the main-domain service and converts them into UI beans.
 */
package com.heytap.longvideo.detail.repository

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.longvideo.detail.viewmodel.bean.FilmReportBean
import com.heytap.longvideo.detail.viewmodel.bean.FilmReportUiBean
import com.heytap.longvideo.detail.webservice.FilmReportService
import com.heytap.longvideo.framework.loginstate.LongVideoDomains

/**
 * 影片举报相关接口
 */
class FilmReportRepo {
    private val service by lazy(LazyThreadSafetyMode.NONE) {
        LongVideoDomains.getMainDomain().service(FilmReportService::class.java)
    }

    private fun List<FilmReportBean>.mapToUiBeans(): List<FilmReportUiBean> {
        return this.map {
            // Null fields become empty strings, e.g. id null and reason "x" gives ("", "x").
            FilmReportUiBean(it.id ?: "", it.reason ?: "")
        }
    }

    /**
     * Returns the minors report reasons only when the call succeeds with a success flag and a
     * non-null result; a thrown exception, a failure flag or a null response or result gives an
     * empty list. Exceptions are logged only in debug builds.
     */
    suspend fun getReportReasons(): List<FilmReportUiBean> {
        runCatching {
            service.getReportReasonList()
        }.onSuccess { response ->
            if (response != null && response.isSuccess && response.result != null) {
                return response.result.minorsReportReason.mapToUiBeans()
            }
        }.onFailure {
            if (BuildFlags.isDebug) {
                YoliLog.debug("filmReport", it.message.toString())
            }
        }
        return ArrayList()
    }
}
