package com.oplus.localvideo.bean

import java.util.ArrayList

/**
 * Selection snapshot; isAllDataSelected travels alongside the list rather than being derived from
 * it.
 */
data class SelectedVideoBean(
    val selectedLocalVideoList: ArrayList<LocalVideoInfoBean>,
    val isAllDataSelected: Boolean,
    val videoSelectType: VideoSelectType
) {
    /** The names the menus, tips and operations read these fields by. */
    val selectedVideos: ArrayList<LocalVideoInfoBean> get() = selectedLocalVideoList
    val isAllSelected: Boolean get() = isAllDataSelected
    val selectionType: VideoSelectType get() = videoSelectType
}
