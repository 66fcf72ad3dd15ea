package com.heytap.unified.comment.base.common.widget

import android.view.View

/**
 * The bottom bar of a topic page; its [contentView] is what the page adds to its bar container.
 */
interface IUnifiedTopicActivityBottomBarView {

    val contentView: View?
}
