/*
 * Bridges page script to the comment UI: setCommentIdAndUserV2 parses a JSON payload and posts one
 * of two events on the private bus keyed by mPrivateBusKey. With neither a comment id nor a
 * nickname it asks for the plain comment input dialog. Otherwise it wraps the target in a
 * placeholder CommentBean and asks for a reply to it. Malformed input is logged and dropped.
 */
package com.heytap.unified.comment.inner.web_impl.def

import android.webkit.JavascriptInterface
import app.config9.LogDispatcher
import app.event4.EventData
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.jsapi.IUnifiedCommentV2JSInterface
import org.json.JSONObject

open class CommentJsInterfaceV2 : PrivateBusPoster(), IUnifiedCommentV2JSInterface {

  companion object {
    const val LOG_TAG = "UnifiedCommentJsApiV2"
  }

  private var privateBusKey: String = ""

  @JavascriptInterface
  override fun setCommentIdAndUserV2(params: String?) {
    LogDispatcher.instance.logDebug(LOG_TAG, "setCommentIdAndUserV2")
    if (params.isNullOrEmpty()) return
    // Expected shape is {"data":{"commentId","nickname","behaviorSource"},"extension":...}.
    // getJSONObject throws when data is missing, which lands in the catch, while optString yields
    // an empty string for any other absent key.
    try {
      val uriInfo = JSONObject(params)
      val data =  uriInfo.getJSONObject("data")
      val extensionInfo = uriInfo.optString("extension")
      val commentId = data.optString("commentId")
      val nickname = data.optString("nickname")
      val behaviorSource = data.optString("behaviorSource")
      // Example: {"data":{"commentId":"42"}} has an empty nickname but a non-empty id, so it takes
      // the reply branch with an empty nickname.
      if (commentId.isEmpty() && nickname.isEmpty()) {
        //没有commentId、nickname
        postDataBundle(
          mPrivateBusKey, "event_comment_input_dialog_show",
          EventData.obtain().apply {
            put("key_behavior_source", behaviorSource)
            put("key_comment_extension_info", extensionInfo)
          }
        )
      } else {
        val sourceComment = SourceCommentData(
          buildComment("", commentId, nickname ?: "", "", ""),
          nickname ?: "",
          "",
          false,
          false
        )
        postDataBundle(
          mPrivateBusKey, "event_reply_comment",
          EventData.obtain().apply {
            put("key_source_comment", sourceComment)
            put("key_behavior_source", behaviorSource)
            put("key_comment_extension_info", extensionInfo)
          }
        )
      }
    } catch (e: Exception) {
      LogDispatcher.instance.logError(LOG_TAG, "setCommentIdAndUserV2: error = ${e.message}")
    }
  }


  /**
   * Only commentId and nickname carry real values from the caller; the document id, text and user
   * id are passed empty.
   */
  private fun buildComment(
    docId: String,
    commentId: String,
    nickname: String,
    text: String,
    userId: String
  ): CommentBean {
    // Counts and times use -1 as an unknown marker.
    return CommentBean(
      id = commentId,
      articleId = docId,
      owner = CommentBean.Owner(
        id = userId,
        nickname = nickname,
        avatarUrl = ""
      ),
      content = text,
      imageList = emptyArray(),
      status = 0,
      thumbupCount = -1,
      isThumbUp = null,
      replySize = -1,
      replies = null,
      postAt = -1,
      updateAt = -1,
      tag = null,
      tagList = null,
      ip = null,
      seqId = -1,
      totalScore = 0,
      dataType = null,
      lvAdInfo = null
    )

  }


  override var mPrivateBusKey: String
    get() = privateBusKey
    set(value) {
      privateBusKey = value
    }

  override fun getInterfaceId(): String =
    "SDKComment"
}
