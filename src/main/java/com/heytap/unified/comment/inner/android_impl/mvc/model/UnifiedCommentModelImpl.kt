/*
 * Wires a comment web API to paged comment and reply lists exposed as LiveData, plus one-shot
 * suspend calls for posting, deleting, liking, fetching status or GIFs, and uploading images. The
 * comment list comes from a LivePagedListBuilder over CommentPageDataSourceFactory, which shares
 * loadStatus and commentLoadCallback with this class; the callback's counters then drive the
 * comment count and the load-more text. Reply lists are built per comment id and cached in
 * replyListMap, each with its own ReplyLoadCallback in replyCallbackMap, whose results are
 * appended into the current comment paged list. Most network calls run inside
 * SessionExpiredProcessor.process and fall back to a response whose code is -1 when the body is
 * null.
 */
package com.heytap.unified.comment.inner.android_impl.mvc.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.heytap.unified.comment.android.mvc.model.AbstractUnifiedCommentModel
import com.heytap.unified.comment.android.param.RequestCommentListParam
import com.heytap.unified.comment.android.response.CommentListResponse
import com.heytap.unified.comment.android.response.CommentResponse
import com.heytap.unified.comment.android.response.CommentStatusResponse
import com.heytap.unified.comment.android.response.DeleteResponse
import com.heytap.unified.comment.android.response.GifListResponse
import com.heytap.unified.comment.android.response.ReplyListResponse
import com.heytap.unified.comment.android.response.ReplyResponse
import com.heytap.unified.comment.android.response.UploadUrlResponse
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.base.common.LoadStatus
import com.heytap.unified.comment.base.common.StrategyListType
import com.heytap.unified.comment.base.common.ui.android.IUnifiedPagingStrategy
import com.heytap.unified.comment.base.common.utils.HttpUtil
import com.heytap.unified.comment.inner.android_impl.mvc.model.datasource.comment.CommentPageDataSourceFactory
import com.heytap.unified.comment.inner.android_impl.mvc.model.datasource.reply.ReplyPageDataSourceFactory
import com.heytap.unified.comment.inner.android_impl.utils.ImageFileUtil
import com.heytap.unified.comment.inner.android_impl.utils.PagedListHookUtil
import com.heytap.unifiedcomment.webservice.BaseResponse
import com.heytap.unifiedcomment.webservice.SessionExpiredProcessor
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory
import app.comment.model.DocumentRef
import app.comment.service.ApiEnvironments
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.config9.LogDispatcher
import network.CommentApi
import app.comment.param.ReplyPageParam
import app.toast.ToastManager
import java.io.FileInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

open class UnifiedCommentModelImpl : AbstractUnifiedCommentModel() {

    companion object {

        const val TAG = "UnifiedCommentModelImpl"
    }

    /**
     * Registered under CoroutineExceptionHandler.Key, so a launch given this element sends any
     * uncaught failure here, where it is only logged.
     */
    private class CountExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogDispatcher.instance.error(TAG, "getCommentListCountLiveData exception: msg=${exception.message}")
        }
    }

    /**
     * Handed to each data-source factory when a list is built, so a new strategy affects only
     * lists built afterwards; the load-more text reads it on every call, and when it is null the
     * string-resource defaults are used.
     */
    private var pagingStrategy: IUnifiedPagingStrategy? = null

    private val api: CommentApi

    /**
     * Stays null until the first getCommentPagedList; refreshCommentList swaps in a new LiveData
     * instance, so observers of the old one must fetch and observe the new one.
     */
    private var commentPagedList: LiveData<PagedList<FlatCommentBean<*>>>? = null

    /**
     * Shared with the comment data-source factory and the boundary callback; postValue lets paging
     * background threads write it.
     */
    private val loadStatus = MutableLiveData<LoadStatus>()

    private val commentCount = MutableLiveData<Int>()

    /**
     * Fires when the paged list reaches its last loaded item (NO_MORE_DATA) or when the initial
     * load returns nothing (ZERO_DATA).
     */
    private val boundaryCallback =
        object : PagedList.BoundaryCallback<FlatCommentBean<*>>() {

            override fun onItemAtEndLoaded(itemAtEnd: FlatCommentBean<*>) {
                super.onItemAtEndLoaded(itemAtEnd)
                loadStatus.postValue(LoadStatus.NO_MORE_DATA)
            }

            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                loadStatus.postValue(LoadStatus.ZERO_DATA)
            }

        }

    /**
     * Shared with every comment data source, so its totalCount, leftCount and lastPagingSize
     * reflect the latest comment page and feed updateCommentCount and getBaseUrl.
     */
    private val commentLoadCallback = object : CommentLoadCallback() {

        override fun loadMoreReplies(
            commentId: String,
            startOffset: Int,
            repliesCount: Int
        ) {
            // The middle argument is the number of replies not yet shown, for example startOffset
            // 3 and repliesCount 10 give updatePagingInfo(3, 7, 10).
            getReplyLoadCallback(commentId).updatePagingInfo(startOffset, repliesCount - startOffset, repliesCount)
        }

    }

    /**
     * An entry stays until a pull refresh, or until setEventListener finds its list empty, so a
     * later call for the same comment id reuses the list.
     */
    private val replyListMap by lazy { HashMap<String, LiveData<PagedList<FlatCommentBean<*>>>>() }

    /**
     * Keeps one callback per comment id so its cursor and paging counters survive across repeated
     * load-more requests and new reply lists.
     */
    private val replyCallbackMap by lazy { HashMap<String, ReplyLoadCallback>() }

    init {
        // The API client is built once per instance from the "comment" scope's environment and
        // HTTPS flag.
        val environment = UnifiedScopedHttpRequestFactory.getEnv("comment")
        api = createHttpRequestImpl(
            ApiEnvironments.CommentServiceConfig::class.java,
            environment,
            UnifiedScopedHttpRequestFactory.useHttps("comment")
        ).get(CommentApi::class.java)
    }

    // Serializes the params as JSON, with "imageList" always written as a JSON array
    private fun buildParamJson(request: UnifiedRequestParam): String {
        val paramJson =
            JSONObject().apply {
                // Every key except imageList is copied as is; imageList is written below in every
                // case.
                for (key in request.params.keys) {
                    if (key != "imageList") {
                        put(key, request.params[key])
                    }
                }
            }
        val imageList = JSONArray()
        request.params["imageList"]?.let {
            // Only an Array<String> is read, so a missing imageList or one of another type (a
            // List, say) yields "imageList":[].
            val imageListReq = it as? Array<String>
            imageListReq?.let { data ->
                for (url in data) {
                    imageList.put(url)
                }
            }
        }
        paramJson.put("imageList", imageList)
        return paramJson.toString()
    }

    private suspend fun cancelThumbupComment(params: UnifiedRequestParam): BaseResponse {
        // A null body, for example from a non-2xx response, becomes code -1, so callers test the
        // code rather than null; the other wrappers below follow the same pattern.
        val defaultResponse = BaseResponse(-1, "")
        val response = SessionExpiredProcessor.process(params) {
            api.cancelThumbup(params.params).execute().body()
        }
        return response ?: defaultResponse
    }

    override suspend fun deleteComment(params: UnifiedRequestParam): DeleteResponse {
        val defaultResponse = DeleteResponse(-1, "", null)
        val response = SessionExpiredProcessor.process(params) {
            api.deleteComment(params.params).execute().body()
        }
        return response ?: defaultResponse
    }

    override suspend fun deleteReply(params: UnifiedRequestParam): DeleteResponse {
        val defaultResponse = DeleteResponse(-1, "", null)
        val response = SessionExpiredProcessor.process(params) {
            api.deleteReply(params.params).execute().body()
        }
        return response ?: defaultResponse
    }

    private fun createCommentPagedList(isPullRefresh: Boolean = false): LiveData<PagedList<FlatCommentBean<*>>> {
        // No placeholders; the first load asks for 20 items, two pages of 10, and a further page
        // is requested once the user is within 10 items of the end.
        val config =
            PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setPageSize(10)
                    .setInitialLoadSizeHint(20)
                    .setPrefetchDistance(10)
                    .build()
        // Without a controller, a default BaseParam is used, so the list can still be built.
        val baseParam = getController()?.getBaseParam() ?: BaseParam()
        return LivePagedListBuilder(
            CommentPageDataSourceFactory(
                getController(),
                commentLoadCallback,
                loadStatus,
                baseParam,
                getScope(),
                pagingStrategy,
                isPullRefresh
            ),
            config
        )
            .setBoundaryCallback(boundaryCallback)
            .build()
    }

    // Reply lists are cached per comment id
    private fun createReplyPagedList(replyListParam: ReplyPageParam):
            LiveData<PagedList<FlatCommentBean<*>>>? {
        // Returns null when there is no comment id. A cached list is returned unchanged, so the
        // param passed on a later call for the same id is ignored.
        val commentId =
            replyListParam.commentId ?: return null
        replyListMap[commentId]?.run { return this }
        // Replies load 2 items first, then pages of 12, and prefetch only 1 item ahead, so more
        // replies load just as the last one is reached.
        val config =
            PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setPageSize(12)
                    .setInitialLoadSizeHint(2)
                    .setPrefetchDistance(1)
                    .build()
        return LivePagedListBuilder(
            ReplyPageDataSourceFactory(
                getController(),
                getReplyLoadCallback(commentId),
                replyListParam,
                getScope(),
                pagingStrategy
            ),
            config
        ).build().also { replyListMap[commentId] = it }
    }

    fun getCommentPagedList(): LiveData<PagedList<FlatCommentBean<*>>> {
        if (commentPagedList == null) {
            commentPagedList = createCommentPagedList()
        }
        // Never null here, since the branch above assigns it before the cast.
        return commentPagedList as LiveData<PagedList<FlatCommentBean<*>>>
    }

    fun getCommentCountLiveData(): MutableLiveData<Int> = commentCount

    /**
     * Returns the cached callback for the id, or creates and caches one, so reply paging state is
     * per comment.
     */
    private fun getReplyLoadCallback(commentId: String): ReplyLoadCallback {
        replyCallbackMap[commentId]?.run {
            return this
        }
        return object : ReplyLoadCallback() {

            override fun onResult(data: List<FlatCommentBean<CommentBean.Reply>>) {
                // Splices the replies into the current comment list after this callback's cursor
                // (set in setEventListener), building the comment list first if none exists;
                // resetCommentList then lets the controller show the new rows.
                PagedListHookUtil.hookPagedList(getCommentPagedList())
                    ?.appendReplies(data, cursor)
                getController()?.resetCommentList()
            }

        }.also { replyCallbackMap[commentId] = it }
    }

    /**
     * Unlike the other wrappers this is not suspend, so it blocks the calling thread; the fallback
     * also carries 0 in its last field.
     */
    private fun getUploadUrl(request: UnifiedRequestParam): UploadUrlResponse {
        val defaultResponse = UploadUrlResponse(-1, "", "", 0)
        val response = SessionExpiredProcessor.process(request) {
            api.uploadUrl(request.params).execute().body()
        }
        return response ?: defaultResponse
    }

    fun getLoadStatusLiveData(): MutableLiveData<LoadStatus> = loadStatus

    private suspend fun insertComment(request: UnifiedRequestParam): CommentResponse {
        val defaultResponse = CommentResponse(-1, "", null)
        val response = SessionExpiredProcessor.process(request) {
            api.insertComment(request.params).execute().body()
        }
        return response ?: defaultResponse
    }

    private suspend fun replyComment(request: UnifiedRequestParam): ReplyResponse {
        val defaultResponse = ReplyResponse(-1, "", null)
        val response = SessionExpiredProcessor.process(request) {
            api.replyComment(request.params).execute().body()
        }
        return response ?: defaultResponse
    }

    private suspend fun replyReply(request: UnifiedRequestParam): ReplyResponse {
        val defaultResponse = ReplyResponse(-1, "", null)
        val response = SessionExpiredProcessor.process(request) {
            api.replyComment(request.params).execute().body()
        }
        return response ?: defaultResponse
    }

    open suspend fun requestCommentList(request: UnifiedRequestParam): CommentListResponse {
        // Mutates the caller's request by adding version 113. This call and requestTagCommentList
        // bypass SessionExpiredProcessor.
        request.addParam("version", 113)
        // The fallback holds an empty DataBean (three nulls, two zeros), so callers get a non-null
        // data object with code -1.
        val defaultResponse = CommentListResponse(CommentListResponse.DataBean(null, null, null, 0, 0), -1, "", null, 0)
        return api.commentList(request.params).execute().body() ?: defaultResponse
    }

    suspend fun requestTagCommentList(param: RequestCommentListParam): CommentListResponse {
        val defaultResponse = CommentListResponse(CommentListResponse.DataBean(null, null, null, 0, 0), -1, "", null, 0)
        return api.commentListByParam(param).execute().body() ?: defaultResponse
    }

    /**
     * Sends a hand-built JSON body, not form params, with businessType and an array of {docId, id}
     * objects taken from the DocumentRef list.
     */
    private suspend fun requestCommentStatus(request: UnifiedRequestParam): CommentStatusResponse {
        val defaultResponse = CommentStatusResponse(-1, "", null)
        val response = SessionExpiredProcessor.process(request) {
            val requestJson = JSONObject()
            requestJson.put("businessType", request.params["businessType"])
            val commentGetInfos = JSONArray()
            (request.params["commentGetInfos"] as List<*>?)?.forEach {
                val info = it as DocumentRef
                val infoJson = JSONObject()
                infoJson.put("docId", info.docId)
                infoJson.put("id", info.id)
                commentGetInfos.put(infoJson)
            }
            requestJson.put("commentGetInfos", commentGetInfos)
            val requestBody = RequestBody.create(MediaType.parse("application/json"), requestJson.toString())
            api.getCommentStatus(requestBody).execute().body()
        }
        return response ?: defaultResponse
    }

    private suspend fun requestGifList(request: UnifiedRequestParam): GifListResponse {
        val defaultResponse = GifListResponse(-1, 0, null)
        val response = SessionExpiredProcessor.process(request) {
            api.gifList(request.params).execute().body()
        }
        return response ?: defaultResponse
    }

    private suspend fun requestReplyList(request: UnifiedRequestParam): ReplyListResponse {
        val defaultResponse = ReplyListResponse(-1, "", null)
        // Adds version 113 to the caller's request, as requestCommentList does.
        request.addParam("version", 113)
        return api.replyList(request.params).execute().body() ?: defaultResponse
    }

    private suspend fun thumbupComment(params: UnifiedRequestParam): BaseResponse {
        val defaultResponse = BaseResponse(-1, "")
        val response = SessionExpiredProcessor.process(params) {
            api.thumbupComment(params.params).execute().body()
        }
        return response ?: defaultResponse
    }

    // PUTs the file to the upload url; larger uncompressed images are compressed first
    private suspend fun uploadFileToUrl(url: URL, filePath: String): Int {
        // Returns the HTTP status code; -1 means there was no activity or an exception, which is
        // logged.
        if (getController()?.getActivity() != null) {
            try {
                val urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.doOutput = true
                urlConnection.requestMethod = "PUT"
                val out = urlConnection.outputStream
                var fslocal: InputStream
                // Only still images (not GIFs) of at least 1024 KB go through compressToStream;
                // everything else is streamed from disk unchanged.
                fslocal = if (!ImageFileUtil.isGifFile(filePath) && ImageFileUtil.getImageFileSize(filePath) >= 1024L) {
                    ImageFileUtil.compressToStream(getController()?.getActivity()!!, filePath)
                } else {
                    FileInputStream(filePath)
                }
                // Copies in 1024-byte chunks; the nested use blocks close both the source stream
                // and the connection's output stream.
                val buffer = ByteArray(1024)
                try {
                    fslocal.use {
                        out.use {
                            var n = fslocal.read(buffer)
                            while (n != -1) {
                                out.write(buffer, 0, n)
                                n = fslocal.read(buffer)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Disconnects before rethrowing; the outer catch then logs and returns -1.
                    urlConnection.disconnect()
                    throw e
                }
                // The first read of responseCode waits for the server's reply, and the later reads
                // reuse that cached code.
                urlConnection.responseCode
                LogDispatcher.instance.logInfo(TAG, "HTTP response code: ${urlConnection.responseCode}")
                urlConnection.disconnect()
                return urlConnection.responseCode
            } catch (e: java.lang.Exception) {
                LogDispatcher.instance.logError(TAG, "e:${e.message}")
            }
        }
        return -1
    }

    /**
     * Each call adds another observer. Every emission of completedLiveData recomputes the count in
     * the controller scope, failures go to CountExceptionHandler, and nothing runs when getScope()
     * is null.
     */
    override fun observeCommentCount(lifecycle: LifecycleOwner): MutableLiveData<Int> {
        commentLoadCallback.completedLiveData.observe(
            lifecycle,
            Observer {
                getScope()?.launch(CountExceptionHandler(CoroutineExceptionHandler)) {
                    updateCommentCount(0)
                }
            }
        )
        return getCommentCountLiveData()
    }

    private fun onReplyListChanged(list: PagedList<FlatCommentBean<*>>?) {

    }

    /**
     * Only a pull refresh drops the reply caches, so expanded reply lists rebuild from scratch; a
     * plain refresh keeps them. Callers must observe the new LiveData from getCommentPagedList.
     */
    fun refreshCommentList(isPullRefresh: Boolean = false) {
        if (isPullRefresh) {
            replyListMap.clear()
            replyCallbackMap.clear()
        }
        commentPagedList = createCommentPagedList(isPullRefresh)
    }

    private fun updateCommentCount(dbSize: Int) {
        // For example, dbSize 0 and a callback total of 25 give 25; if commentCount already holds
        // 25, nothing is posted, which avoids redundant observer updates.
        val totalCount = dbSize + commentLoadCallback.totalCount
        // value does not yet reflect a postValue still pending, so a repeated count can be posted
        // twice.
        commentCount.value?.run {
            if (totalCount == this) {
                return
            }
        }
        commentCount.postValue(totalCount)
    }

    /**
     * Returns the comment list's load-more label from the strategy, using the shared callback's
     * counters, or from a string resource; "Load more..." when there is no activity.
     */
    override fun getBaseUrl(): String {
        getController()?.getActivity()?.let { activity ->
            val defaultHint = activity.getString(2131888294)
            return pagingStrategy?.provideLoadMoreText(
                StrategyListType.COMMENT,
                activity,
                commentLoadCallback.lastPagingSize,
                commentLoadCallback.leftCount,
                commentLoadCallback.totalCount
            )
                    ?: defaultHint
        }
        return "Load more..."
    }

    override fun getCommentLink(commentId: String): String {
        getController()?.getActivity()?.let { activity ->
            val defaultHint = String.format(activity.getString(2131888295), 12)
            // Creates and caches a callback if the comment has none yet, so asking for the label
            // sets up reply paging state.
            val loadCallback = getReplyLoadCallback(commentId)
            return pagingStrategy?.provideLoadMoreText(
                StrategyListType.REPLY,
                activity,
                loadCallback.lastPagingSize,
                loadCallback.leftCount,
                loadCallback.totalCount
            )
                    ?: defaultHint
        }
        return "Load more..."
    }

    /**
     * Loads the next page of replies for one comment: shows a toast and stops when offline, then
     * positions the cursor and builds or reuses the cached reply list.
     */
    override fun setEventListener(param: ReplyPageParam) {
        getController()?.getActivity()?.let {
            if (!HttpUtil.isNetworkAvailable(it)) {
                ToastManager.showResourceToast(it, 2131888307, 300)
                return
            }
        }
        param.commentId?.let {
            // The cursor is where onResult splices replies; without lastReplyId it becomes an
            // empty string.
            getReplyLoadCallback(it).cursor = param.lastReplyId ?: ""
        }
        getController()?.getActivity()?.let { activity ->
            val pagedList = createReplyPagedList(param)
            // Observed with the activity as lifecycle owner, so the observer is removed when the
            // activity is destroyed.
            pagedList?.observe(activity, Observer {
                onReplyListChanged(it)
            })
            // value can still be null right after a list is first built, and then nothing more
            // happens here; this branch acts on a list that has already loaded.
            pagedList?.value?.also {
                if (it.size > 0) {
                    // Touching the last item makes the paged list fetch its next page.
                    it.loadAround(it.size - 1)
                } else {
                    param.commentId?.run {
                        // An empty list is dropped from the cache so that the next call rebuilds
                        // it rather than reusing the empty one.
                        replyListMap.remove(this)
                    }
                    ToastManager.showResourceToast(
                        activity,
                        2131888334,
                        300
                    )
                }
            }
        }
    }

    override suspend fun updateCommentState(request: UnifiedRequestParam): BaseResponse {
        // Despite the name, this sends the cancel-thumbup request.
        return cancelThumbupComment(request)
    }

    override suspend fun fetchCommentListPage(request: UnifiedRequestParam): CommentListResponse {
        return requestCommentList(request)
    }

    override suspend fun fetchCommentList(param: RequestCommentListParam): CommentListResponse {
        return requestTagCommentList(param)
    }

    override suspend fun fetchCommentStatus(request: UnifiedRequestParam): CommentStatusResponse {
        return requestCommentStatus(request)
    }

    override suspend fun fetchGifList(request: UnifiedRequestParam): GifListResponse {
        return requestGifList(request)
    }

    override suspend fun fetchReplyList(request: UnifiedRequestParam): ReplyListResponse {
        return requestReplyList(request)
    }

    override suspend fun fetchUploadUrl(request: UnifiedRequestParam): UploadUrlResponse {
        return getUploadUrl(request)
    }

    suspend fun removeComment(request: UnifiedRequestParam): DeleteResponse {
        return deleteComment(request)
    }

    suspend fun removeReply(request: UnifiedRequestParam): DeleteResponse {
        return deleteReply(request)
    }

    override suspend fun postComment(request: UnifiedRequestParam): CommentResponse {
        return insertComment(request)
    }

    override suspend fun postReply(request: UnifiedRequestParam): ReplyResponse {
        // postReply and postSubReply both reach api.replyComment; they differ only in the wrapper
        // method used.
        return replyComment(request)
    }

    override suspend fun postSubReply(request: UnifiedRequestParam): ReplyResponse {
        return replyReply(request)
    }

    override suspend fun updateCommentStatus(request: UnifiedRequestParam): BaseResponse {
        // Sends the thumbup request, the opposite of updateCommentState.
        return thumbupComment(request)
    }

    override suspend fun uploadFile(url: URL, filePath: String): Int {
        return uploadFileToUrl(url, filePath)
    }

    /**
     * The load-more labels pick this up at once, but existing paged lists keep the strategy they
     * were built with until refreshed.
     */
    fun setPagingStrategy(strategy: IUnifiedPagingStrategy?) {
        this.pagingStrategy = strategy
    }

    fun getPagingStrategy(): IUnifiedPagingStrategy? {
        return pagingStrategy
    }

}
