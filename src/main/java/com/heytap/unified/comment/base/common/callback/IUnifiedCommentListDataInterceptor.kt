package com.heytap.unified.comment.base.common.callback

import com.heytap.unified.comment.base.common.FlatCommentBean

/**
 * Sees the flattened comment list of each loaded page (with the server's total) before it is
 * shown, and returns the list to show: interceptors run in turn, each on the previous output.
 */
interface IUnifiedCommentListDataInterceptor {

    fun doCommentListFilter(list: Array<FlatCommentBean<*>>, total: Int): List<FlatCommentBean<*>>
}
