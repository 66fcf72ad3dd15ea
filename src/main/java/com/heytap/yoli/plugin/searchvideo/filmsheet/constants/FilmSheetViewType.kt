/*
 * Source-retained annotation whose companion holds the view-type ints for a film sheet list item:
 * normal item or no-more item.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.constants

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class FilmSheetViewType {
    companion object {

        /**
         * 普通item
         */
        var NORMAL_SHEET_ITEM = 0
        /**
         * 无更多item
         */
        var NO_MORE_ITEM = 1
    }
}
