/*
 * Gives page script two hooks. getGlobalColor returns the app's global color as a hex string.
 * pubArticleInfo forwards the article's comment count and more-comments URL to the host as one
 * EventData posted on UnifiedLiveDataBus under mPrivateBusKey.
 */
package com.heytap.unified.comment.inner.web_impl.def

import android.content.Context
import android.webkit.JavascriptInterface
import app.config9.LogDispatcher
import app.event4.EventData
import com.heytap.unified.comment.base.common.jsapi.IUnifiedCommentCommonDataJSInterface
import com.heytap.unified.comment.base.common.utils.UnifiedColorUtils
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import org.json.JSONObject

internal open class CommonDataJsInterface(private val context: Context?) :
  IUnifiedCommentCommonDataJSInterface {

  private var privateBusKey: String = ""

  @JavascriptInterface
  override fun getGlobalColor(): String {
    // Integer.toHexString prints the ARGB int unsigned, so opaque 0xFF3366CC becomes "#ff3366cc";
    // a null context yields an empty string.
    val colorString = context?.let {
      val colorInt = UnifiedColorUtils.getNXGlobalColor(it)

      "#" + Integer.toHexString(colorInt)
    } ?: ""

    return colorString
  }

  @JavascriptInterface
  override fun pubArticleInfo(articleInfo: String?) {
    if (articleInfo.isNullOrEmpty()) return

    try {
      val data = JSONObject(articleInfo)
      // An absent comment_count becomes -1 and an absent comment_more_url an empty string, so
      // partial payloads still post, while invalid JSON is only logged.
      val count = data.optInt("comment_count", -1)
      val moreUrl = data.optString("comment_more_url")
      val liveDataBus = UnifiedLiveDataBus.get().with(mPrivateBusKey,"event_comment_common_data")
      val eventData = EventData.obtain()
      eventData.put("key_comment_common_comment_count", count)
      eventData.put("key_comment_more_url", moreUrl)
      liveDataBus.postValue(eventData)
    } catch (e: Exception) {
      LogDispatcher.instance.logError(LOG_TAG, "pubArticleInfo: error = ${e.message}")
    }
  }

  override var mPrivateBusKey: String
    get() = privateBusKey
    set(value) {
      privateBusKey = value
    }

  override fun getInterfaceId(): String =
    "SDKCommentCommon"

  companion object {
    const val LOG_TAG = "UnifiedCommentCommonDataJsApi"
  }
}
