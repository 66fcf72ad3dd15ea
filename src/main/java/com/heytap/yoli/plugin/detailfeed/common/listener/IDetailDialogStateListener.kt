package com.heytap.yoli.plugin.detailfeed.common.listener

/**
 * 详情弹窗状态查询接口
 */
interface IDetailDialogStateListener {
    
    /**
     * 检查评论弹窗是否已打开
     * 
     * @return 如果评论弹窗已打开返回 true，否则返回 false
     */
    fun isCommentDialogOpened(): Boolean
}
