/*
 * Immutable report payload holding a video id and a report reason, both nullable.
 */
package com.heytap.longvideo.detail.viewmodel.bean

data class FilmReportBean(
    /**
     * 视频id
     */
    val id: String? = "",

    /**
     * 举报类型
     */
    val reason: String? = ""
)
