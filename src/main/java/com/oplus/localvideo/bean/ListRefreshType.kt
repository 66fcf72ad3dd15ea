/*
 * Lists the kinds of list refresh: one full reload and two partial updates.
 */
package com.oplus.localvideo.bean

enum class ListRefreshType {

    /**
     * 刷新全部
     */
    REFRESH_TYPE_ALL,

    /**
     * 局部刷新
     */
    REFRESH_TYPE_DATA_POS_CHANGE,

    /**
     * 局部刷新
     */
    REFRESH_TYPE_DATA_VALUE_CHANGE
}
