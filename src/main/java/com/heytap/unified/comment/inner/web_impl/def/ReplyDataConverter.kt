/*
 * Rewrites reply JSON in both directions by parsing it into CommentBean.Reply, adjusting the
 * parent reply and serialising it again; only the nested factory constructs it. formatJson copies
 * a non-empty parentId onto the parent reply's id. toJson fills the parent reply's parentId and
 * parentOwnerNickname from the grandparent reply, empty when there is none. Parse failures give
 * null.
 */
package com.heytap.unified.comment.inner.web_impl.def

import app.comment.config2.JsonConverter
import app.config9.LogDispatcher
import com.heytap.unified.comment.base.common.CommentBean

class ReplyDataConverter private constructor() : JsonConverter<String> {

  companion object {
    private const val LOG_TAG = "UnifiedReplyDataConverter"
  }

  override fun formatJson(reply: String): String? {
    return try {
      CommentBean.Reply.parseFrom(reply)?.let {
        it.parentReply?.let { parentReply ->
          val parentId = it.parentId?.takeUnless(String::isEmpty)
          if (parentId != null) {
            parentReply.id = parentId
          }
        }

        it.parse2JSONStr()
      }
    } catch (e: Exception) {
      LogDispatcher.instance.logError(
        LOG_TAG,
        "convertToAndroid: parse data error: ${e.message}"
      )
      null
    }
  }

  override fun toJson(data: String): String? {
    return try {
      CommentBean.Reply.parseFrom(data)?.let {
        it.parentReply?.let { parentReply ->
          parentReply.parentId = parentReply.parentReply?.id ?: ""
          parentReply.parentOwnerNickname = parentReply.parentReply?.owner?.nickname ?: ""
        }

        it.parse2JSONStr()
      }
    } catch (e: Exception) {
      LogDispatcher.instance.logError(
        LOG_TAG,
        "convertFromAndroid: parse data error: ${e.message}"
      )
      null
    }
  }

  class ReplyConverterFactory : JsonConverter.ConverterFactory<String> {

    override fun create(): JsonConverter<String> {
      return ReplyDataConverter()
    }

  }

}
