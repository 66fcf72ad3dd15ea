package com.heytap.unified.comment.base.common.ui.webview

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.heytap.unified.comment.base.common.widget.IUnifiedTopicActivityBottomBarView
import com.heytap.unified.comment.base.common.widget.title_bar.IUnifiedCommentTitleBarView

/**
 * The view side of a web comment activity; its controller is set before [createContentView]
 * and [init] run.
 */
interface IUnifiedWebCommentActivityView {

    fun setWebCommentActivityController(controller: IUnifiedWebCommentActivityController)

    fun createActivityTitleBar(): IUnifiedCommentTitleBarView?

    fun createActivityBottomBar(): IUnifiedTopicActivityBottomBarView?

    fun createContentView(activity: FragmentActivity): View?

    fun init()

    /**
     * The container the comment bottom bar goes into, or null when the page has none.
     */
    fun getCommentBottomBarContainer(): ViewGroup?
}
