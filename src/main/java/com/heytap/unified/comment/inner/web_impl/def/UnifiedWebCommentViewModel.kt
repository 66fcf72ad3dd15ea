/*
 * Connects JSON requests from an H5 web page to a local comment database. Each write method parses
 * a JSON string, builds a DocumentInfo or CommentReplyInfo record and passes it to dbSource in a
 * fire-and-forget viewModelScope coroutine on the IO dispatcher; failures there reach
 * CoroutineExceptionLogger. The read methods block the caller with runBlocking until an async
 * query finishes, catch failures themselves and return a JSON string, or "" when nothing is found.
 * Comment and reply payloads pass through lazily built converters. Thumb records are keyed by the
 * current user id, which falls back to "anonymous_user".
 */
package com.heytap.unified.comment.inner.web_impl.def

import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.lifecycle.viewModelScope
import com.heytap.unified.comment.android.bean.VerifyStatus
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.CommentReplyType
import com.heytap.unified.comment.base.common.db.AbsUnifiedCommentDBSource
import com.heytap.unified.comment.base.common.utils.GsonUtils
import com.heytap.unified.comment.web.viewmodel.AbstractWebCommentViewModel
import com.heytap.unified.login_framework.UnifiedLoginProxy
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.config9.LogDispatcher
import app.model3.CommentReplyInfo
import app.model3.DocumentInfo
import org.json.JSONObject

internal class UnifiedWebCommentViewModel : AbstractWebCommentViewModel() {

    // 本地数据库操作类
    private val dbSource: AbsUnifiedCommentDBSource = UnifiedWebCommentDBSource()

    // 统一异常处理入口, 用于捕获本地数据库操作异常
    private val dbContext = Dispatchers.IO + CoroutineExceptionLogger()

    /**
     * Plain lazy values rather than delegated properties, so callers read them through
     * getCommentDataConverter and getReplyDataConverter, and each converter is built on first use.
     */
    private val replyDataConverter = lazy {
        ReplyDataConverter.ReplyConverterFactory().create()
    }
    private val commentDataConverter = lazy {
        UnifiedCommentDataConverter.ConverterFactory().create()
    }

    /**
     * The type string is mapped to a CommentReplyType value, stamped with the current time and
     * marked as pending review. An unknown type stores "" as both its type and its payload after
     * logging a warning.
     */
    private fun createCommentRecord(docId: String, id: String, data: String, type: String) =
        DocumentInfo(
            docId,
            id,
            convertToCommentReplyType(type),
            System.currentTimeMillis(),
            VerifyStatus.CHECKPEND.value,
            when {
                isCommentType(type) -> getCommentDataConverter().formatJson(data).orEmpty()
                isReplyType(type) -> getReplyDataConverter().formatJson(data).orEmpty()
                else -> ""
            }
        )

    /**
     * Stores status 1 for a thumb-up and 2 otherwise; getThumbUpFromDBByH5 reads back only status
     * 1 as true.
     */
    private fun createThumbRecord(commentId: String, replyId: String, status: Boolean) =
        CommentReplyInfo(
            commentId,
            getCurrentUserId(),
            replyId,
            if (status) 1 else 2
        )

    override fun addCommentReplyToDBByH5(json: String) {
        viewModelScope.launch(dbContext) {

            var type = ""
            var commentId = ""
            var replyId = ""
            var docId = ""
            var data = ""

            try {
                val jsonObject = JSONObject(json)
                commentId = jsonObject.optString("commentId")
                replyId = jsonObject.optString("replyId")
                docId = jsonObject.optString("docId")
                data = jsonObject.optString("data")
                type = jsonObject.optString("type")
            } catch (e: Exception) {
                LogDispatcher.e(TAG, "addCommentReplyToDBByH5: parse json error: ${e.message}")
            }

            // Any non-comment type stores the replyId as the record id, e.g.
            // {"type":"reply","replyId":"r1","docId":"d1"} stores id r1 under d1.
            if (!isCommentType(type)) {
                commentId = replyId
            }

            // A record needs both a document id and an id; otherwise nothing is written.
            if (docId.isEmpty() || commentId.isEmpty()) {
                return@launch
            }

            dbSource.insert(delegate, createCommentRecord(docId, commentId, data, type))
        }
    }

    @WorkerThread
    override fun addThumbUpToDBByH5(json: String) {
        // Unlike the comment insert, this path has no emptiness check. A malformed request still
        // inserts a thumb record with empty ids and status 2.
        viewModelScope.launch(dbContext) {

            var commentId = ""
            var replyId = ""
            var status = false

            try {
                val jsonObject = JSONObject(json)
                commentId = jsonObject.optString("commentId")
                replyId = jsonObject.optString("replyId")
                status = jsonObject.optBoolean("isThumbUp")
            } catch (e: Exception) {
                LogDispatcher.e(TAG, "deleteThumbUpFromDBByH5: parse json error: ${e.message}")
            }

            dbSource.insertThumb(delegate, createThumbRecord(commentId, replyId, status))
        }
    }

    override fun deleteCommentReplyFromDBByH5(json: String) {
        viewModelScope.launch(dbContext) {

            var id = ""

            try {
                val jsonObject = JSONObject(json)
                jsonObject.optString("docId")
                id = jsonObject.optString("id")
            } catch (e: Exception) {
                LogDispatcher.e(TAG, "deleteThumbUpFromDBByH5: parse json error: ${e.message}")
            }

            // A malformed request reaches the delete with an empty id.
            dbSource.deleteCommentReplyInfo(delegate, id)
        }
    }

    @WorkerThread
    override fun getAllCommentReplyFromDBByH5(json: String): String {
        // Blocks the calling thread until the IO query completes. If viewModelScope has been
        // cancelled, await throws a CancellationException, which the catch below turns into "".
        return runBlocking {
                // The CoroutineExceptionHandler is not consulted for async, so a database
                // exception is rethrown by await and is logged below instead.
                try {
                viewModelScope.async(dbContext) {
                    var docId = ""
                    var type = ""

                    try {
                        val jsonObject = JSONObject(json)
                        docId = jsonObject.optString("docId")
                        type = jsonObject.optString("type")
                    } catch (e: Exception) {
                        LogDispatcher.e(TAG, "getAllCommentReplyFromDBByH5: parse json error: ${e.message}")
                    }

                    when {
                        isCommentType(type) -> {
                            val commentReplyInfoList =
                                dbSource.getAllCommentReplyInfoByType(
                                    delegate,
                                    CommentReplyType.COMMENT.value,
                                    docId
                                )

                            // Only null yields "" here; an empty list is still passed to the
                            // converter.
                            if (commentReplyInfoList == null) {
                                return@async ""
                            }

                            return@async getCommentDataConverter().toJson(commentReplyInfoList)
                                .orEmpty()
                        }

                        isReplyType(type) -> {
                            val commentReplyInfoList =
                                dbSource.getAllCommentReplyInfoByType(
                                    delegate,
                                    CommentReplyType.REPLY.value,
                                    docId
                                )

                            // The reply branch returns "" for both a null list and an empty list.
                            if (commentReplyInfoList.isNullOrEmpty()) {
                                return@async ""
                            }

                            val replyList = mutableListOf<CommentBean.Reply>()

                            // Each stored payload is re-serialized by the reply converter and
                            // parsed into a CommentBean.Reply. Entries that fail either step are
                            // dropped silently.
                            commentReplyInfoList.forEach {
                                val json = getReplyDataConverter().toJson(it.json)
                                val reply = if (json == null) {
                                    null
                                } else {
                                    CommentBean.Reply.parseFrom(json)
                                }
                                if (reply != null) {
                                    replyList.add(reply)
                                }
                            }

                            // The reply result is an object keyed by comment id, e.g. replies r1
                            // and r2 on c1 and r3 on c2 give {"c1":[r1,r2],"c2":[r3]}.
                            val map = groupRepliesByCommentId(replyList)

                            return@async GsonUtils.toJson(map).orEmpty()
                        }

                        else -> ""
                    }
                }.await()
                } catch (e: Exception) {
                    LogDispatcher.e(TAG, "getAllCommentReplyFromDBByH5: db error: ${e.message}")
                    ""
                }
            }
    }

    @WorkerThread
    override fun getThumbUpFromDBByH5(json: String): String {
        return runBlocking {
            try {
            viewModelScope.async(dbContext) {
                // The user id is resolved inside the coroutine, so the lookup runs on the IO
                // dispatcher.
                val userId = getCurrentUserId()
                var commentId = ""
                var replyId = ""

                try {
                    val jsonObject = JSONObject(json)
                    commentId = jsonObject.optString("commentId")
                    replyId = jsonObject.optString("replyId")
                } catch (e: Exception) {
                    LogDispatcher.e(TAG, "getThumbUpFromDBByH5: parse json error: ${e.message}")
                }

                val thumbStatusInfo =
                    dbSource.getThumbStatusInfoById(delegate, userId, commentId, replyId)

                // A missing row returns "". Otherwise the result is {"isThumbUp":true} for status
                // 1 and false for any other status.
                return@async if (thumbStatusInfo == null) {
                    LogDispatcher.w("UnifiedWebCommentViewModel", "getThumbUpFromDBByH5: thumbStatusInfo == null")
                    ""
                } else {
                    val dataJson = JSONObject()
                    dataJson.put("isThumbUp", thumbStatusInfo.status == 1)
                    dataJson.toString()
                }
            }.await()
            } catch (e: Exception) {
                LogDispatcher.e(TAG, "getThumbUpFromDBByH5: db error: ${e.message}")
                ""
            }
        }
    }

    override fun deleteThumbUpFromDBByH5(json: String) {
        viewModelScope.launch(dbContext) {
            val userId = getCurrentUserId()
            var commentId = ""
            var replyId = ""

            try {
                val jsonObject = JSONObject(json)
                commentId = jsonObject.optString("commentId")
                replyId = jsonObject.optString("replyId")
            } catch (e: Exception) {
                LogDispatcher.e(TAG, "deleteThumbUpFromDBByH5: parse json error: ${e.message}")
            }

            // Without a comment id the thumb is removed by reply id alone. Otherwise both ids
            // identify it, together with the user id.
            if (commentId.isEmpty()) {
                dbSource.deleteThumbStatusByReplyId(delegate, userId, replyId)
            } else {
                dbSource.deleteThumbStatusById(delegate, userId, commentId, replyId)
            }
        }
    }

    /**
     * Matches only the exact lowercase strings that isCommentType and isReplyType also test.
     */
    private fun convertToCommentReplyType(type: String): String {
        return when(type) {
            "comment" -> CommentReplyType.COMMENT.value
            "reply" -> CommentReplyType.REPLY.value
            else -> {
                LogDispatcher.w(TAG, "convertToCommentReplyType: wrong type = $type")
                ""
            }
        }
    }

    private fun groupRepliesByCommentId(replies: List<CommentBean.Reply>): Map<String, List<CommentBean.Reply>> {
        val map = mutableMapOf<String, MutableList<CommentBean.Reply>>()

        for (reply in replies) {
            val commentId = reply.commentId
            // mutableMapOf keeps insertion order, so groups appear in the order of each comment's
            // first reply, and replies keep their database order within a group.
            map.getOrPut(commentId) { mutableListOf() }.add(reply)
        }

        return map
    }

    private fun getCurrentUserId(): String {
        // A uid is read only while logged in. A null or empty result becomes "anonymous_user", and
        // the trailing orEmpty only narrows the nullable branch type to String.
        val userId = if (UnifiedLoginProxy.getLogin().isLoggedIn()) {
            UnifiedLoginProxy.getLogin().getUid()
        } else {
            null
        }
        return if (TextUtils.isEmpty(userId)) {
            "anonymous_user"
        } else {
            userId
        }.orEmpty()
    }

    private fun getCommentDataConverter() = commentDataConverter.value

    private fun getReplyDataConverter() = replyDataConverter.value

    private fun isCommentType(type: String) = type == "comment"

    private fun isReplyType(type: String) = type == "reply"

    private companion object {
        private const val TAG = "UnifiedWebCommentViewModel"
    }

    /**
     * Registered under the CoroutineExceptionHandler key so the coroutine machinery finds it in
     * dbContext. Only the exception message is logged, not the stack trace.
     */
    class CoroutineExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogDispatcher.e(TAG, "CoroutineExceptionHandler exception: ${exception.message}")
        }
    }
}
