/*
 * Callback that receives one batch of loaded videos together with a flag saying whether the list
 * has ended.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel.dataprovider

@JvmSuppressWildcards
interface IVideosReceiver<T> {
    fun onVideosRequestComplete(videos: List<T>, isEnd: Boolean)
}
