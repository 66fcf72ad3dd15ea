/*
 * Turns statistics calls from page script into keyed EventBus posts. commonStat expects a JSON
 * array of event id, category and an optional JSON object of extra parameters, and copies them
 * into one EventData. It posts that data under mPrivateBusKey, using CommentPageParams as the
 * event class when the parameters carry a module key and ConfigurableTrack otherwise.
 */
package com.heytap.unified.comment.inner.web_impl.def

import android.webkit.JavascriptInterface
import app.config9.LogDispatcher
import app.event.track.CommentPageParams
import app.event.track.ConfigurableTrack
import app.event4.EventBus
import app.event4.EventData
import com.heytap.unified.comment.base.common.jsapi.IUnifiedStatJsInterface
import com.heytap.unified.comment.base.common.utils.isJsonArray
import org.json.JSONArray
import org.json.JSONObject

internal open class CommonStatJsInterface : IUnifiedStatJsInterface {

  private var privateBusKey: String = ""

  @JavascriptInterface
  override fun commonStat(params: String?) {
    LogDispatcher.instance.logDebug(LOG_TAG, "commonStat: json = $params")
    if (params.isNullOrEmpty()) return

    try {
      // The arguments may arrive wrapped in an inner JSON array
      val array = JSONArray(params).let {
        // Example: in [["click","comment","{}"]] the first element is accepted by isJsonArray, so
        // that inner array is used, while ["click","comment"] is used as is.
        if (it.optString(0).isJsonArray()) JSONArray(it.optString(0)) else it
      }

      val eventId = array.optString(0)
      val category = array.optString(1)
      val eventParams = array.optString(2)
      val eventData = EventData.obtain()
      eventData.put("category", category)
      eventData.put("eventId", eventId)
      // A missing third element, or a literal pair of quotes, means there are no extra parameters.
      if (eventParams.isNullOrEmpty() || eventParams == "\"\"") {
        EventBus.instance.postKeyed(
          mPrivateBusKey,
          ConfigurableTrack::class.java, eventData
        )
      } else {
        val paramsJson = JSONObject(eventParams)
        val iterator = paramsJson.keys()
        while (iterator.hasNext()) {
          val key = iterator.next()
          // Every parameter value is stored as a string via optString, so numbers and nested
          // objects arrive as their text.
          val value = paramsJson.optString(key)
          eventData.put(key, value)
        }
        EventBus.instance.postKeyed(
          mPrivateBusKey,
          if (eventData.extras?.containsKey("module") == true) CommentPageParams::class.java else ConfigurableTrack::class.java,
          eventData
        )
      }
    } catch (e: Exception) {
      LogDispatcher.instance.logError(LOG_TAG, "commonStat: error = ${e.message}")
    }
  }

  companion object {
    val LOG_TAG = "UnifiedCommonStatJsApi"
  }

  override var mPrivateBusKey: String
    get() = privateBusKey
    set(value) {
      privateBusKey = value
    }

  override fun getInterfaceId(): String =
    "SDKBrowserStat"
}
