/*
 * Wraps the mutable list of report reasons shown for minors as a single data object.
 */
package com.heytap.longvideo.detail.viewmodel.bean

data class MinorsReportReasonBean(
    val minorsReportReason: MutableList<FilmReportBean>
)
