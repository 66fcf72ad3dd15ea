/*
 * Callback that receives the download red dot count.
 */
package com.heytap.yoli.maintabact.utils

interface RedDotCountListener {
    /**
     * 我的下载红点数量变化回调
     */
    fun onRedDotCountChanged(count: Int)
}
