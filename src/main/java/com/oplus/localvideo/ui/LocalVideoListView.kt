package com.oplus.localvideo.ui

/**
 * A page of the local video channel that shows a video list: the channel page asks the current
 * one to scroll back to its top (a tap on the selected tab).
 */
interface LocalVideoListView {
    fun scrollToTop()
}
