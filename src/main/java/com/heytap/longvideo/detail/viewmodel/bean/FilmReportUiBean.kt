/*
 * Data holder for a report item: an id, a reason text and an item type, which defaults to 1.
 */
package com.heytap.longvideo.detail.viewmodel.bean

data class FilmReportUiBean(
    val id: String = "",
    val reason: String = "",
    val itemType: Int = 1
)
