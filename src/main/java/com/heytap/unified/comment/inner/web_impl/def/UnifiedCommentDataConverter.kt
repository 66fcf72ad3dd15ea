/*
 * Normalises comment JSON through CommentBean. formatJson parses one comment and serialises it
 * back, and toJson turns a list of DocumentInfo into a single JSON array of comments via
 * GsonUtils. Errors are logged and give null.
 */
package com.heytap.unified.comment.inner.web_impl.def

import app.comment.config2.JsonConverter
import app.config9.LogDispatcher
import app.model3.DocumentInfo
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.utils.GsonUtils

class UnifiedCommentDataConverter :JsonConverter<List<DocumentInfo>> {

  companion object {
    const val LOG_TAG = "UnifiedCommentDataConverter"
  }

  override fun formatJson(json: String): String? {
    return try {
      CommentBean.parseFrom(json)?.parse2JSONStr()
    } catch (e: Exception) {
      LogDispatcher.instance.logError(
        LOG_TAG,
        "convertToAndroid: parse data error: ${e.message}"
      )
      null
    }
  }

  override fun toJson(commentInfos: List<DocumentInfo>): String? {
    return try {
      // Documents whose json parses to null are dropped, so three inputs with one unparseable give
      // a two-element array; an exception during any parse makes the whole result null.
      commentInfos.mapNotNull { CommentBean.parseFrom(it.json) }
        .let(GsonUtils::toJson)
    } catch (e: Exception) {
      LogDispatcher.instance.logError(
        LOG_TAG,
        "convertFromAndroid: parse data error: ${e.message}"
      )
      null
    }
  }


  class ConverterFactory : JsonConverter.ConverterFactory<List<DocumentInfo>> {

    override fun create(): UnifiedCommentDataConverter {
      return UnifiedCommentDataConverter()
    }

  }

}
