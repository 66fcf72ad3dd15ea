/*
 * Immutable snapshot of one download's status and progress, handed to observers to refresh their
 * views.
 */
package com.heytap.common.ad.market.bean

data class ApkDownInfo(val id: Int,
                  val status: DownStatus,
                  val totalByes: Long,
                  val currentBytes: Long,
                  val currentPercent: Float,
                  val errorMsg: String,
                  val failReason: String,
                  val pkgName: String,
                  val appName: String = "",
                  val apkVersionName: String = ""
                    ){

    /**
     * Sets totalByes to 100 and currentBytes to 0; the error, reason, package and version strings
     * stay empty.
     */
    constructor(
        id: Int,
        status: DownStatus,
        percent: Float,
        appName: String
    ) : this(id, status, 100L, 0L, percent, "", "", "", appName, "")

    /**
     * True only for RUNNING, PAUSED or PREPARE.
     */
    fun isRegistrableStatus(): Boolean {
        if (status == DownStatus.RUNNING || status == DownStatus.PAUSED || status == DownStatus.PREPARE) {
            return true
        }
        return false
    }
}
