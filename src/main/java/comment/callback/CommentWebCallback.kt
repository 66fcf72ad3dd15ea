/*
 * Gives comment WebView hosts a partial IUnifiedCommentCallBack whose show, close, count change
 * and private bus key callbacks do nothing by default. Subclasses must decide whether the WebView
 * may load and show, bind the JS API entry, attach the view to a container and configure its
 * settings.
 */
package comment.callback

import android.webkit.WebSettings
import android.widget.RelativeLayout
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentCallBack
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSAPIEntry
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedCommentWebView

/**
 * 评论 WebView 回调基类
 */
abstract class CommentWebCallback : IUnifiedCommentCallBack {

    override fun onShowComment(info: String) {}

    override fun onCloseComment() {}

    override fun onCommentNumChange(info: Int) {}

    override fun onInitPrivateBusKey(privateBusKey: String) {}

    abstract fun canLoadWebView(webView: IUnifiedCommentWebView): Boolean
    abstract fun canShowWebView(webView: IUnifiedCommentWebView): Boolean

    abstract fun bindJsapiEntry(jsapiEntry: IUnifiedJSAPIEntry)
    /**
     * This is an optional hook: unlike bindJsapiEntry, subclasses need not override it.
     */
    open fun onJsapiEntry(jsapiEntry: IUnifiedJSAPIEntry) {}

    abstract fun attachWebView(topContainer: RelativeLayout, webview: IUnifiedCommentWebView)
    abstract fun configureWebSettings(webSettings: WebSettings): Boolean
}
