package com.heytap.unified.comment.base.common.widget.title_bar

import android.view.View

/**
 * The title bar of a comment page; its [contentView] is what the page adds to its bar container.
 */
interface IUnifiedCommentTitleBarView {

    val contentView: View?
}
