/*
 * Pages replies for a paging list, keyed by reply id, forward only. loadInitial resets the
 * counters and loadAfter picks the next page size; both then call requestReplyList, which writes
 * offset, lastReplyId and pageSize into the shared replyListParam. A coroutine then fetches the
 * remote page and the local reply status side by side, hands the local replies to the controller,
 * and flattens the remote replies. The shared counters are then updated and the page goes to both
 * the paging callback and globalCallback. The counters carry over between calls, so each page's
 * offset follows from the earlier ones.
 */
package com.heytap.unified.comment.inner.android_impl.mvc.model.datasource.reply

import androidx.paging.ItemKeyedDataSource
import app.comment.param.ReplyPageParam
import app.config9.LogDispatcher
import com.heytap.unified.comment.android.mvc.controller.AbstractUnifiedCommentController
import com.heytap.unified.comment.android.response.ReplyListResponse
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.CommentReplyType
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.base.common.StrategyListType
import com.heytap.unified.comment.base.common.ui.android.IUnifiedPagingStrategy
import com.heytap.unified.comment.inner.android_impl.mvc.model.ReplyLoadCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * When replyListParam or coroutineScope is null, loads return without calling any callback.
 */
internal class ReplyPageDataSource(
    private val controller: AbstractUnifiedCommentController?,
    private val globalCallback: ReplyLoadCallback,
    private val replyListParam: ReplyPageParam?,
    private val coroutineScope: CoroutineScope?,
    private val listPagingStrategy: IUnifiedPagingStrategy?
) : ItemKeyedDataSource<String, FlatCommentBean<*>>() {

    private var totalCount: Int = 0
    /**
     * Set to totalCount minus loadedCount after each page and passed to the paging strategy.
     */
    private var leftCount: Int = 0
    // 累加已经载入的回复
    private var loadedCount: Int = 0
    /**
     * Also read by ExceptionHandler through its source reference.
     */
    private val TAG = "ReplyPageDataSource"

    /**
     * The flattened item's id is the reply id, which getKey returns as the paging key.
     */
    private fun flattenReply(
        reply: CommentBean.Reply,
        flattedList: MutableList<FlatCommentBean<CommentBean.Reply>>
    ) {
        flattedList.add(
            // 打平回复 TYPE_REPLY
            FlatCommentBean(
                value = reply,
                id = reply.id,
                rawType = FlatCommentBean.TYPE_REPLY
            )
        )
    }

    private fun requestReplyList(
        callback: LoadCallback<FlatCommentBean<*>>,
        key: String?
    ) {
        if (replyListParam == null) {
            return
        }
        // loadAfter passes the last item's id; the initial load passes null, so any earlier
        // lastReplyId is kept.
        if (key != null) {
            replyListParam.lastReplyId = key
        }
        // For example, after two full pages of 12 the offset is 24.
        replyListParam.offset = loadedCount

        val unifiedCommentBeanList = mutableListOf<FlatCommentBean<CommentBean.Reply>>()
        var localReplyList: List<CommentBean.Reply>? = null

        // Exceptions that are not caught below go to ExceptionHandler, which only logs them.
        coroutineScope?.launch(
            ExceptionHandler(this)
        ) {
            try {
                val controller = controller ?: return@launch
                var response: ReplyListResponse? = null
                withContext(coroutineScope.coroutineContext) {
                    // A null docId ends the block early, so response and localReplyList stay null
                    // and the page comes back empty with totalCount 0.
                    val docId = replyListParam.docId ?: return@withContext null
                    // 请求加载回复
                    val task1 = async { controller.queryReplyList(replyListParam) }
                    // 查询本地回复状态
                    val task2 = async {
                        controller.requestDocParams(CommentReplyType.REPLY, docId)
                    }
                    // Both tasks are awaited before merging, so the remote query and the local
                    // status lookup overlap.
                    response = task1.await()
                    val statusList = task2.await()
                    // 合并本地回复数据
                    localReplyList = controller.fetchReplies(statusList, docId)

                    localReplyList?.let {
                        LogDispatcher.instance.debug(TAG, "=== localReplyList list start ===")
                        it.forEach { replyBean ->
                            LogDispatcher.instance.debug(TAG, replyBean.parse2JSONStr())
                        }
                        LogDispatcher.instance.debug(TAG, "=== localReplyList list end   ===")
                    }
                }
                // Local replies reach the controller before the remote page is flattened, with no
                // change notice.
                controller.refreshCommentList(replyList = localReplyList, commentList = null, isNeedNotifyDataChanged = false)
                totalCount = response?.data?.count ?: 0
                response?.data?.replies?.forEach { reply ->
                    // 回复的打平
                    flattenReply(reply, unifiedCommentBeanList)
                    loadedCount++
                }
                // Example: totalCount 30 and loadedCount 12, plus 12 new replies, gives
                // loadedCount 24 and leftCount 6.
                leftCount = totalCount - loadedCount
                if (unifiedCommentBeanList.isNotEmpty()) {
                    // Only the last item carries the flag; in the example 30 > 24, so it is true.
                    unifiedCommentBeanList.last().hasMoreReply = totalCount > loadedCount
                    LogDispatcher.instance.debug(TAG, "requestCommentList LoadStatus.SUCCESS, totalCount = $totalCount, leftCount = $leftCount")
                    controller.saveFlatComments(unifiedCommentBeanList)
                }
                //通知数据源已经更新数据结果
                callback.onResult(unifiedCommentBeanList as List<FlatCommentBean<*>>)
                globalCallback.onResult(unifiedCommentBeanList)
                //通知更新分页信息
                globalCallback.updatePagingInfo(lastPagingSize = replyListParam.pageSize ?: 12, leftCount = leftCount, totalCount = totalCount)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<FlatCommentBean<*>>
    ) {
        // The strategy sees the previous size and counts; without a strategy the current size is
        // kept.
        var pageSize = replyListParam?.pageSize ?: 12
        replyListParam?.pageSize = listPagingStrategy?.provideNextPagingSize(
            listType = StrategyListType.REPLY,
            lastPagingSize = pageSize,
            leftCount = leftCount,
            totalCount = totalCount
        ) ?: pageSize
        requestReplyList(callback, params.key)
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<FlatCommentBean<*>>
    ) {
        // Starting from the param's offset lets the first page skip replies already counted
        // elsewhere.
        loadedCount = replyListParam?.offset ?: 0
        leftCount = 0
        totalCount = 0
        replyListParam?.pageSize = listPagingStrategy?.provideInitPagingSize(StrategyListType.REPLY) ?: 12
        requestReplyList(callback, null)
    }

    /**
     * Left empty, so the list only grows forward from the initial page.
     */
    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<FlatCommentBean<*>>
    ) {

    }

    /**
     * 返回为T的key值嘛？这里的key是String也就是抽象类中的KeyType也就是返回的key类型为String
     */
    override fun getKey(item: FlatCommentBean<*>): String {
        // Becomes params.key in loadAfter and then replyListParam.lastReplyId.
        return item.id
    }

    /**
     * 异常处理
     */
    private class ExceptionHandler(
        val source: ReplyPageDataSource
    ): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Only the message and TAG are logged; no callback is invoked here.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogDispatcher.instance.error(source.TAG, "requestReplyList exception: msg=${exception.message}")
        }
    }
}
