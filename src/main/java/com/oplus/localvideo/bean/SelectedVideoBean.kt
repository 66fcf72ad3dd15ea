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
)
