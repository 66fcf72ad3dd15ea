/*
 * A paging load callback for flat comment items that discards delivered pages and instead holds
 * paging counters and a cursor. updatePagingInfo stores the counters and then posts true to
 * completedLiveData, so observers learn that a load step has finished.
 */
package com.heytap.unified.comment.inner.android_impl.mvc.model

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.FlatCommentBean

abstract class CommentLoadCallback : ItemKeyedDataSource.LoadCallback<FlatCommentBean<CommentBean>>() {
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
     * 数据加载完成的LiveData
     */
    val completedLiveData = MutableLiveData<Boolean>()

    /**
     * Empty: items passed in here are dropped, not forwarded.
     */
    override fun onResult(data: MutableList<FlatCommentBean<CommentBean>>) {
    }

    /**
     * 加载更多回复
     */
    abstract fun loadMoreReplies(
            commentId: String,
            prependReplySize: Int,
            totalReplyCount: Int)

    /**
     * Leaves cursor unchanged; callers update it separately.
     */
    fun updatePagingInfo(lastPagingSize: Int, leftCount: Int, totalCount: Int) {
        this.lastPagingSize = lastPagingSize
        this.leftCount = leftCount
        this.totalCount = totalCount
        // postValue may be called from any thread. Several posts close together can reach
        // observers as one update.
        completedLiveData.postValue(true)
    }
}
