/*
 * View half of the detail screen; content creation may return null.
 */
package app.comment.ui

import android.view.View

interface MultiPicDetailView {
    fun createContentView(): View?
    fun attachController(unifiedMultiPicDetailController: MultiPicDetailController)
}
