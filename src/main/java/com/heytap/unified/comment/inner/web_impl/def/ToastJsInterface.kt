/*
 * Lets page script show a toast: showToast passes its JSON argument through getRealData and posts
 * the result as key_toast_tip in a show-toast event on the private bus keyed by mPrivateBusKey.
 */
package com.heytap.unified.comment.inner.web_impl.def

import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import app.config9.LogDispatcher
import com.heytap.unified.comment.base.common.jsapi.IWebActionJSInterface
import com.heytap.unified.comment.base.common.utils.getRealData

internal open class ToastJsInterface : PrivateBusPoster(), IWebActionJSInterface {
  /**
   * Used only as the log tag; the bridge identifies itself through getInterfaceId.
   */
  private val interfaceName = "BaseWebActionJSInterface"

  private var privateBusKey: String = ""

  @JavascriptInterface
  override fun showToast(json: String) {
    val tip = json.getRealData()
    LogDispatcher.instance.logDebug(interfaceName, "showToast${tip}")
    val bundle = bundleOf(
      "key_toast_tip" to tip
    )
    postPrivateBusEvent(mPrivateBusKey, "event_comment_show_toast", bundle)
  }

  override var mPrivateBusKey: String
    get() = privateBusKey
    set(value) {
      privateBusKey = value
    }

  override fun getInterfaceId(): String =
    "BaseWebAction"
}
