/*
 * Pages a comment list for a paging adapter by merging comments from the server with comments and
 * replies held on the phone, flattening each comment and its replies into rows of FlatCommentBean.
 * loadInitial resets the counters and requests with no key, and loadAfter resizes the page through
 * the strategy and requests with the last row's id as key. requestCommentList launches a coroutine
 * that fetches both sources in parallel, adds the hot and local comments on the first page, runs
 * the controller's interceptors, updates the paging counts and posts LoadStatus values to the
 * shared LiveData. The counters are shared across calls and decide both the next request offset
 * and when paging stops.
 */
package com.heytap.unified.comment.inner.android_impl.mvc.model.datasource.comment

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import app.config9.LogDispatcher
import com.heytap.unified.comment.android.mvc.controller.AbstractUnifiedCommentController
import com.heytap.unified.comment.android.param.RequestCommentListParam
import com.heytap.unified.comment.android.response.CommentListResponse
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.CommentStatusType
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.base.common.LoadStatus
import com.heytap.unified.comment.base.common.StrategyListType
import com.heytap.unified.comment.base.common.ui.android.IUnifiedPagingStrategy
import com.heytap.unified.comment.base.common.utils.BitSetUtil
import com.heytap.unified.comment.base.common.utils.HttpUtil
import com.heytap.unified.comment.inner.android_impl.mvc.model.CommentLoadCallback
import com.heytap.unified.comment.inner.android_impl.utils.CommentLabelReporter
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Rows are keyed by their id through getKey, and loadBefore is empty, so the list only grows
 * forward.
 */
class CommentPageDataSource(
    private val controller: AbstractUnifiedCommentController?,
    private val globalCallback: CommentLoadCallback,
    private val loadStatusLiveData: MutableLiveData<LoadStatus>,
    private val baseParam: BaseParam?,
    private val coroutineScope: CoroutineScope?,
    private val listPagingStrategy: IUnifiedPagingStrategy?,
    private val isPullRefresh: Boolean
) : ItemKeyedDataSource<String, FlatCommentBean<*>>() {

    private val TAG = "CommentPageDataSource"
    /**
     * Counts rows consumed so far and is sent as the request offset: it goes up once per flattened
     * comment and once per server reply inside flattenComment.
     */
    private var offset = 0
    /**
     * Recomputed after each response as totalCount minus offset.
     */
    private var leftCount = 0
    private var totalCount = 0
    /**
     * Set when the remaining count equals foldedRepliedCount; loadAfter then returns an empty page
     * without a request.
     */
    private var noMore = false

    /**
     * Built once on first use and then mutated across requests (offset, lastCommentId, limit); the
     * first page size falls back to 12 without a strategy.
     */
    private val commentListParam: RequestCommentListParam by lazy {
        RequestCommentListParam().apply {
            baseParam?.let {
                init(it)
            }
            this.limit = listPagingStrategy?.provideInitPagingSize(StrategyListType.COMMENT) ?: 12
        }
    }

    /**
     * Sum over flattened comments of replySize minus the replies delivered inline.
     */
    private var foldedRepliedCount = 0 // 被折叠的回复条数

    /**
     * Appends one row for the comment, then its phone-local replies, then its server replies, and
     * records on the last row whether more replies exist.
     */
    private fun flattenComment(
        comment: CommentBean,
        flattedList: MutableList<FlatCommentBean<*>>,
        phoneLocalReplies: List<CommentBean.Reply>?
    ) {
        // Ad items become a single TYPE_AD row and skip all reply handling.
        if ("ad" == comment.dataType) {
            flattedList.add(
                FlatCommentBean(
                    comment,
                    comment.id,
                    FlatCommentBean.TYPE_AD
                )
            )
            return
        } else {
            flattedList.add(
                FlatCommentBean(
                    comment,
                    comment.id,
                    FlatCommentBean.TYPE_COMMENT
                )
            )
        }
        // 即时回复
        phoneLocalReplies?.forEach { reply ->
            if (comment.id == reply.commentId) {
                flattedList.add(
                    FlatCommentBean(
                        reply,
                        reply.id,
                        FlatCommentBean.TYPE_REPLY
                    )
                )
            }
        }

        // Only server replies advance offset; phone-local replies add rows without counting.
        comment.replies?.forEach { reply ->
            ++offset
            flattedList.add(
                FlatCommentBean(
                    reply,
                    reply!!.id,
                    FlatCommentBean.TYPE_REPLY
                )
            )
        }

        // Example: replySize 5 with 2 inline replies gives hasMoreReply true and initialSize 2 on
        // the last reply row, and adds 3 to foldedRepliedCount; with no replies the flags land on
        // the comment row itself.
        val repliesCount = comment.replies?.size ?: 0
        val replySize = comment.replySize
        val hasMoreReply = replySize > repliesCount
        flattedList.last().hasMoreReply = hasMoreReply
        flattedList.last().initialSize = repliesCount
        if (hasMoreReply) {
            foldedRepliedCount += replySize - repliesCount
        }
        // The callback is told about inline replies only when at least one was delivered.
        if (repliesCount > 0) {
            globalCallback.loadMoreReplies(comment.id, repliesCount, comment.replySize)
        }
    }

    /**
     * A null key means the first page; a non-null key is the id of the last row already shown.
     */
    private fun requestCommentList(
        loadCallback: LoadCallback<FlatCommentBean<*>>,
        key: String?,
        isLoadAfterType: Boolean = false
    ) {
        // Without an activity the network check is skipped; when offline, offset 0 picks NO_NET
        // and any later page ERROR_NET, and loadCallback is not called.
        controller?.getActivity()?.let {
            if (!HttpUtil.isNetworkAvailable(it)) {
                if (offset == 0) {
                    loadStatusLiveData.postValue(LoadStatus.NO_NET)
                } else {
                    loadStatusLiveData.postValue(LoadStatus.ERROR_NET)
                }
                return
            }
        }

        val param = commentListParam
        if (null != key) {
            loadStatusLiveData.postValue(LoadStatus.LOADING)
        } else {
            loadStatusLiveData.postValue(LoadStatus.LOAD_INITIAL)
        }
        var flattedList: MutableList<FlatCommentBean<*>> = mutableListOf()
        var commentListRsp: CommentListResponse? = null
        var phoneLocalComments: List<CommentBean>? = null
        var topCommentList: MutableList<CommentBean> = mutableListOf()
        var phoneLocalReplies: List<CommentBean.Reply>? = null

        // These fields are written on the shared param before launch, so the error handler reads
        // the offset this request used.
        param.offset = offset
        if (null != key) {
            param.lastCommentId = key
        }
        param.needHotComment = true
        // Exceptions rethrown in the catch below reach CommentListErrorHandler, which posts an
        // error status.
        coroutineScope?.launch((CommentListErrorHandler(param)))
        {
            try {
                controller ?: return@launch
                // Server comments and local doc data are fetched concurrently; when docId is null
                // neither runs, the response stays null and the page comes back empty.
                withContext(coroutineScope.coroutineContext) {
                    param.docId?.let { docId ->
                        LogDispatcher.instance.debug(TAG, "localCommentList docId = " + docId)
                        val loadType = getLoadType(isPullRefresh, isLoadAfterType)
                        val serverRspApi = async { controller.requestCommentList(param, loadType) }
                        val phoneLocalCommentsApi = async { controller.requestDocParams(null, docId) }
                        commentListRsp = serverRspApi.await()
                        val localCommentStatusData = phoneLocalCommentsApi.await()
                        phoneLocalComments = controller.fetchComments(localCommentStatusData, docId)
                        phoneLocalReplies = controller.fetchReplies(localCommentStatusData, docId)
                        if (null != phoneLocalComments) {
                            LogDispatcher.instance.debug(TAG, "=== localCommentList list start ===")
                            for (comment in phoneLocalComments!!) {
                                LogDispatcher.instance.debug(TAG, comment.parse2JSONStr())
                            }
                            LogDispatcher.instance.debug(TAG, "=== localCommentList list end   ===")
                        }
                        phoneLocalReplies?.let { replies ->
                            LogDispatcher.instance.debug(TAG, "=== localReplyList list start ===")
                            for (reply in replies) {
                                LogDispatcher.instance.debug(TAG, reply.parse2JSONStr())
                            }
                            LogDispatcher.instance.debug(TAG, "=== localReplyList list end   ===")
                        }
                    } ?: LogDispatcher.instance.debug(TAG, "localCommentList docId = " + param.docId)
                }

                // Only on the first page: hot comments are marked TOP and local ones LOCAL,
                // filtered by the controller, and their ids are recorded in BitSetUtil, which
                // loadInitial clears.
                if (key == null) {
                    commentListRsp?.data?.hotComments?.let {
                        it.forEach { item ->
                            item.commentStatusType = CommentStatusType.TOP
                        }
                        topCommentList.addAll(it)
                    }
                    phoneLocalComments?.let {
                        it.forEach { item ->
                            item.commentStatusType = CommentStatusType.LOCAL
                        }
                        topCommentList.addAll(it)
                    }
                    topCommentList = controller.filterComments(topCommentList).toMutableList()
                    topCommentList.forEach {
                        BitSetUtil.set(it.id)
                    }

                    // When the controller holds no comments yet, the top comments become rows of
                    // this page and count toward offset; otherwise they go to refreshCommentList
                    // and not into this page.
                    if (controller.commentCount <= 0) {
                        topCommentList.forEach {
                            flattenComment(it, flattedList, phoneLocalReplies)
                            offset++
                        }
                    } else {
                        controller.refreshCommentList(
                            null,
                            topCommentList,
                            true
                        )
                    }
                }
                // offset goes up per comment after flattenComment has already counted that
                // comment's server replies.
                commentListRsp?.data?.comments?.forEach {
                    flattenComment(it, flattedList, phoneLocalReplies)
                    offset++
                }

                val total = commentListRsp?.data?.total ?: 0
                // Interceptors run in order, each receiving the previous one's output.
                controller.getListDataInterceptors()?.forEach {
                    flattedList = it.doCommentListFilter(flattedList.toTypedArray(), total).toMutableList()
                }
                // Example: server total 30 plus 2 local comments gives totalCount 32; with offset
                // 14, leftCount is 18.
                totalCount = total + (phoneLocalComments?.size ?: 0)
                leftCount = totalCount - offset
                globalCallback.updatePagingInfo(param.limit ?: 12, leftCount, totalCount)
                controller.saveFlatComments(flattedList)

                if (key == null) {
                    loadStatusLiveData.postValue(LoadStatus.LOAD_INITIAL_SUCCESS)
                } else {
                    loadStatusLiveData.postValue(LoadStatus.SUCCESS)
                }
                LogDispatcher.instance.debug(TAG, "requestCommentList LoadStatus.SUCCESS, totalCount = " + totalCount +
                        ", leftCount = " + leftCount + ", foldedRepliedCount = " + foldedRepliedCount)
                // The page is delivered before noMore is updated, so the end check applies to the
                // next loadAfter.
                loadCallback.onResult(flattedList)
                noMore = leftCount == foldedRepliedCount
            } catch (e: Exception) {
                // A DNS failure only posts NO_NET and leaves loadCallback uncalled; any other
                // exception is rethrown to the error handler.
                if (e is UnknownHostException) {
                    loadStatusLiveData.postValue(LoadStatus.NO_NET)
                } else {
                    LogDispatcher.instance.error(TAG, "requestCommentList exception: msg=" + e.message)
                    throw e
                }
            }
        }
    }

    /**
     * Stops immediately when noMore was set by the previous response.
     */
    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<FlatCommentBean<*>>) {
        if (noMore) {
            callback.onResult(emptyList())
            return
        }
        // The strategy picks the next size from the current limit, leftCount and totalCount;
        // without a strategy the current limit (or 12) is kept.
        commentListParam.limit = listPagingStrategy?.provideNextPagingSize(
            StrategyListType.COMMENT,
            commentListParam.limit ?: 12, leftCount, totalCount
        ) ?: (commentListParam.limit ?: 12)
        requestCommentList(callback, params.key, true)
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<FlatCommentBean<*>>
    ) {
        // Counters and the id bit set are reset before the first request so offsets start from
        // zero.
        offset = 0
        leftCount = 0
        totalCount = 0
        BitSetUtil.clear()
        // requestCommentList returns once the coroutine is launched, so this cache clear does not
        // wait for the response.
        requestCommentList(callback, null)
        CommentLabelReporter.clearCache()
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<FlatCommentBean<*>>
    ) {
    }

    override fun getKey(item: FlatCommentBean<*>): String {
        return item.id
    }

    /**
     * Reports coroutine failures as a LoadStatus, choosing by the offset recorded on the request
     * param.
     */
    private inner class CommentListErrorHandler(private val param: RequestCommentListParam) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.cause?.printStackTrace()
            LogDispatcher.instance.error(TAG, "requestCommentList exception: msg=" + exception.message)
            // A non-zero offset means a later page failed (ERROR_SERVER); zero means the first
            // load failed (LOAD_INITIAL_ERROR).
            if (0 != param.offset) {
                // 翻页错误
                loadStatusLiveData.postValue(LoadStatus.ERROR_SERVER)
            } else {
                // 首次加载其他错误
                loadStatusLiveData.postValue(LoadStatus.LOAD_INITIAL_ERROR)
            }
        }
    }

    companion object {
        private const val ENTER_LOAD = "enterLoad"
        private const val REFRESH_LOAD = "refreshLoad"
        private const val OTHER_LOAD = "otherLoad"
    }

    /**
     * Paging takes priority: a loadAfter request is always OTHER_LOAD even when the source was
     * created for a pull refresh; otherwise REFRESH_LOAD or ENTER_LOAD.
     */
    private fun getLoadType(isPullRefresh: Boolean, isLoadAfter: Boolean) = when {
        isLoadAfter -> OTHER_LOAD
        isPullRefresh -> REFRESH_LOAD
        else -> ENTER_LOAD
    }
}
