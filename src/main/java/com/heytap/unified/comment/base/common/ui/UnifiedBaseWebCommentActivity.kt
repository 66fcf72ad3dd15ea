/*
 * Base class for web comment pages whose subclasses supply only a factory. onCreate asks the
 * factory for a controller and a view, and hides the status bar when the controller requests it.
 * It then links the activity, controller and view to each other before calling the parent
 * onCreate.
 */
package com.heytap.unified.comment.base.common.ui

import android.os.Bundle

import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentActivityController
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentActivityFactory
import com.heytap.unified.comment.base.common.utils.UnifiedImmersiveUtils

abstract class UnifiedBaseWebCommentActivity : UnifiedBaseActivity() {
    companion object {
        private const val TAG = "UnifiedBaseWebCommentActivity"
    }

    /**
     * Built on first access, which is the first line of onCreate, so a subclass must be able to
     * create its factory by that point.
     */
    private val mFactory: IUnifiedWebCommentActivityFactory by lazy {
        createUnifiedWebCommentActivityFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        controller = mFactory.createWebCommentActivityController()
        if (controller().hideStatusBar()) {
            UnifiedImmersiveUtils.hideStatusBar(this)
        }
        controller().setActivity(this)
        val view = mFactory.createWebCommentActivityView()
        controller().setWebCommentActivityView(view)
        view.setWebCommentActivityController(controller())

        super.onCreate(savedInstanceState)
    }

    abstract fun createUnifiedWebCommentActivityFactory(): IUnifiedWebCommentActivityFactory

    /**
     * Casts the inherited controller field with as, which throws if the field holds null or
     * another type; onCreate sets the field before its first call here.
     */
    open fun controller(): IUnifiedWebCommentActivityController =
        controller as IUnifiedWebCommentActivityController
}
