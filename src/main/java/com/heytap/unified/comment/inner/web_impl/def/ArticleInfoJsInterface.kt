/*
 * Receives article info from page script and reads its comment_count. It posts that number on the
 * private bus under the key held in mPrivateBusKey, after first passing the page's JSON through
 * getRealData.
 */
package com.heytap.unified.comment.inner.web_impl.def

import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import app.config9.LogDispatcher
import com.heytap.unified.comment.base.common.jsapi.ISyncWebInfoJSInterface
import com.heytap.unified.comment.base.common.utils.getRealData
import org.json.JSONObject

internal open class ArticleInfoJsInterface : PrivateBusPoster(), ISyncWebInfoJSInterface {
  /**
   * Used only as the log tag; the bridge identifies itself through getInterfaceId instead.
   */
  private val interfaceName = "BaseMessageInterface"

  private var privateBusKey: String = ""

  @JavascriptInterface
  override fun getArticleInfo(json: String) {
    val realDataInfo = json.getRealData()
    LogDispatcher.instance.logDebug(interfaceName, "getArticleInfo${realDataInfo}")
    val bundle = bundleOf(
      "key_article_info" to getCommentCount(realDataInfo)
    )
    postPrivateBusEvent(mPrivateBusKey, "event_comment_get_article_info", bundle)
  }

  /**
   * Requires an integer comment_count at the top level; JSONObject.getInt throws JSONException
   * when it is absent or not numeric, and nothing in getArticleInfo catches it.
   */
  private fun getCommentCount(info: String): Int {
    return JSONObject(info).getInt("comment_count")
  }

  override var mPrivateBusKey: String
    get() = privateBusKey
    set(value) {
      privateBusKey = value
    }

  override fun getInterfaceId(): String =
    "Message"
}
