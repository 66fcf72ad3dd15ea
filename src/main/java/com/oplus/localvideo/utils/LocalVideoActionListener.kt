/*
 * Callbacks for local video edit mode, selection, deletion, recovery and list refresh, with empty
 * default bodies so implementers override only what they need.
 */
package com.oplus.localvideo.utils

import com.oplus.localvideo.bean.LocalVideoInfoBean

/**
 * 这个类是一个接口，用来监听本地视频的各个操作
 */
interface LocalVideoActionListener {
    fun onEditModeEnter() {}
    fun onEditModeExit() {}
    fun onDelete(deleteInfo: ArrayList<LocalVideoInfoBean>) {}
    fun onSelectionChanged() {}
    fun onListRefresh() {}
    fun onRecover(recoverInfo: ArrayList<LocalVideoInfoBean>) {}
}
