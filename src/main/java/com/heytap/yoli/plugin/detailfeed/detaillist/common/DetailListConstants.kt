/*
 * Integer codes for the detail list's loading, success, empty and error states.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.common

object DetailListConstants {

    const val STATUS_LOADING = 1
    const val STATUS_SUCCESS = 2
    const val STATUS_EMPTY = 3
    const val STATUS_ERROR = 4
}
