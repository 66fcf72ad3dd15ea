/*
 * Groups three compile-time string names, for frame, UI and page, under one companion.
 */
package app.datalist2

class DataListNames {
    companion object {
        const val FRAME_NAME = "DataListFrame"
        const val UI_NAME = "DataListUI"
        const val PAGE_NAME = "DataListPage"
    }
}
