/*
 * Host view sink for download progress, label text and an integer state.
 */
package com.heytap.common.ad.market.interf

/**
 * 用于更新宿主视图显示下载状态
 */
interface IDownloadStateView {

    fun setProgress(progress: Int)

    fun setText(text: String?)

    fun setState(state:Int)

}
