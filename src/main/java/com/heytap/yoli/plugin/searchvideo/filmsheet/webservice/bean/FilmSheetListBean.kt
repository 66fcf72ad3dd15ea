/*
 * Response body for one film sheet: its films in albumDetails, plus the title, subtitle,
 * background styling, total item count and favorite status.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean

class FilmSheetListBean {
    /**
     * 片单能否收藏
     */
    var favoriteStatus: Int = 0
    var albumDetails: MutableList<FilmSheetBean>? = null
    var backgroundColor: String? = null
    var backgroundImage: String? = null
    var totalItemSize: Int = 0
    var albumListTitle: String? = null
    var albumListSubTitle: String? = null
}
