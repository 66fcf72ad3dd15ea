/*
 * Adds two abstract setters that web fragment builders must provide, one for the web comment view
 * factory and one for the JS API entry. Each returns the builder so calls can be chained.
 */
package app.comment.config

import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSAPIEntry
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentViewFactory
import com.heytap.unified.comment.web.ui.UnifiedBaseWebCommentFragment

/**
 * Web评论模块构造器基类
 * 子类：
 * 1.WebCommentFragmentBuilder
 */
abstract class WebCommentBuilderBase<T : UnifiedBaseWebCommentFragment<*>> :
    CommentBuilder<T>() {
    abstract fun setWebCommentViewFactory(viewFactory: IUnifiedWebCommentViewFactory): WebCommentBuilderBase<T>;

    abstract fun setJsApiEntry(apiEntry: IUnifiedJSAPIEntry): WebCommentBuilderBase<T>;
}
