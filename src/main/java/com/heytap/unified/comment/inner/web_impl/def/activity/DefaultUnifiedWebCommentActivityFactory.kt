/*
 * Supplies the default web comment activity parts: each call builds a fresh controller or a fresh
 * view, with no caching or shared state, so the caller gets a new unlinked pair and must connect
 * them itself.
 */
package com.heytap.unified.comment.inner.web_impl.def.activity

import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentActivityController
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentActivityFactory
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentActivityView

class DefaultUnifiedWebCommentActivityFactory: IUnifiedWebCommentActivityFactory {
    override fun createWebCommentActivityController(): IUnifiedWebCommentActivityController {
        return DefaultUnifiedWebCommentActivityController()
    }

    override fun createWebCommentActivityView(): IUnifiedWebCommentActivityView {
        return DefaultUnifiedWebCommentActivityView()
    }
}
