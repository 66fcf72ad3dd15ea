package com.heytap.yoli.plugin.detailfeed.common.listener

/**
 * Only onCommentClick must be implemented; onWindowTypeChange defaults to a no-op, and
 * isPausePlayer defaults to false.
 */
interface ICommentClickListener {

    /**
     * 评论按钮点击
     *
     * @param showInput    是否是点击评论输入框
     * @param isPausePlayer  关闭评论弹窗后，是否应该恢复播放
     */
    fun onCommentClick(showInput: Boolean, isPausePlayer: Boolean = false)


    /**
     * 切换半屏与全屏模式
     */
    fun onWindowTypeChange() {

    }
}
