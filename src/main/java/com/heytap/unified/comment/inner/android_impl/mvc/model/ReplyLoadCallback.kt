/*
 * Holds paging counters and a cursor for reply loading, typed for flat replies. Unlike the comment
 * callback, it has no completion LiveData and leaves onResult to subclasses.
 */
package com.heytap.unified.comment.inner.android_impl.mvc.model

import androidx.paging.ItemKeyedDataSource
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.FlatCommentBean

abstract class ReplyLoadCallback : ItemKeyedDataSource.LoadCallback<FlatCommentBean<CommentBean.Reply>>() {
    /**
     * 上一次分页加载的size
     */
    var lastPagingSize: Int = 0
    /**
     * 剩余数量
     */
    var leftCount: Int = 0
    /**
     * 全部数量
     */
    var totalCount: Int = 0

    /**
     * 游标
     */
    var cursor: String = ""

    /**
     * Only stores the three counters: cursor is left as is and no observer is notified.
     */
    fun updatePagingInfo(lastPagingSize: Int, leftCount: Int, totalCount: Int) {
        this.lastPagingSize = lastPagingSize
        this.leftCount = leftCount
        this.totalCount = totalCount
    }
}
