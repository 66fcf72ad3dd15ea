/*
 * Supplies Paging's DataSource.Factory for reply lists, building a new ReplyPageDataSource on each
 * create() call from the controller, reply callback, ReplyPageParam, coroutine scope and paging
 * strategy held here.
 */
package com.heytap.unified.comment.inner.android_impl.mvc.model.datasource.reply

import androidx.paging.DataSource

import com.heytap.unified.comment.android.mvc.controller.AbstractUnifiedCommentController
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.base.common.ui.android.IUnifiedPagingStrategy
import com.heytap.unified.comment.inner.android_impl.mvc.model.ReplyLoadCallback

import app.comment.param.ReplyPageParam

import kotlinx.coroutines.CoroutineScope

class ReplyPageDataSourceFactory(
    private val controller: AbstractUnifiedCommentController?,
    private val globalCallback: ReplyLoadCallback,
    private val replyListParam: ReplyPageParam?,
    private val coroutineScope: CoroutineScope?,
    private val listPagingStrategy: IUnifiedPagingStrategy?
) : DataSource.Factory<String, FlatCommentBean<*>>() {

     override fun create(): DataSource<String, FlatCommentBean<*>> {
        // Unlike the comment factory, no load-status LiveData or pull-refresh flag is passed, and
        // every source produced shares the one replyListParam reference.
        return ReplyPageDataSource(
            controller,
            globalCallback,
            replyListParam,
            coroutineScope,
            listPagingStrategy
        )
    }
}
