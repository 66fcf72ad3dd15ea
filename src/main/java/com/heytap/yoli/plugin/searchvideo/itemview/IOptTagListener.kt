package com.heytap.yoli.plugin.searchvideo.itemview

/**
 * 点击标签、按钮等item时对应的点击策略。
 */
interface IOptTagListener {
    /**
     * 将点击对应的item，交由外部处理
     */
    fun clickOptItem(position: Int) {}
}
