/*
 * Supplies Paging's DataSource.Factory for top-level comment lists. Each create() call builds a
 * fresh CommentPageDataSource from the constructor arguments. As a result, every data source
 * Paging requests after an invalidation shares this factory's controller, callback, load-status
 * LiveData, parameters, coroutine scope and paging strategy.
 */
package com.heytap.unified.comment.inner.android_impl.mvc.model.datasource.comment

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.heytap.unified.comment.android.mvc.controller.AbstractUnifiedCommentController
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.base.common.LoadStatus
import com.heytap.unified.comment.base.common.ui.android.IUnifiedPagingStrategy
import com.heytap.unified.comment.inner.android_impl.mvc.model.CommentLoadCallback

import kotlinx.coroutines.CoroutineScope

class CommentPageDataSourceFactory(
    private val controller: AbstractUnifiedCommentController?,
    private val globalCallback: CommentLoadCallback,
    private val loadStatusLiveData: MutableLiveData<LoadStatus>,
    private val baseParam: BaseParam?,
    private val coroutineScope: CoroutineScope?,
    private val listPagingStrategy: IUnifiedPagingStrategy?,
    private val isPullRefresh: Boolean
) : DataSource.Factory<String, FlatCommentBean<*>>() {


     override fun create(): DataSource<String, FlatCommentBean<*>> {
        // A new instance is needed on each call because a Paging DataSource cannot be reused once
        // invalidated; isPullRefresh stays fixed for this factory's lifetime.
        val dataSource = CommentPageDataSource(
            controller,
            globalCallback,
            loadStatusLiveData,
            baseParam,
            coroutineScope,
            listPagingStrategy,
            isPullRefresh
        )
        return dataSource
    }
}
