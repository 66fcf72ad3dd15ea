/*
 * A fallback comment item holder in which every binding hook and setup hook does nothing, so rows
 * given to it show only their inflated view. It is open, so a subclass can override just the hooks
 * it needs.
 */
package com.heytap.unified.comment.inner.android_impl

import android.view.View
import app.event4.BaseEvent
import com.heytap.unified.comment.android.ui.AbstractUnifiedCommentItemHolder
import com.heytap.unified.comment.base.common.FlatCommentBean

open class UnifiedUnknownItemHolder(itemView: View)
    : AbstractUnifiedCommentItemHolder<FlatCommentBean<*>?>(itemView) {

    override fun <T : BaseEvent> clearEvent(eventType: Class<T>) {}

    override fun bindPosition(position: Int) {}

    override fun bindTimeContent(time: String?, timeIndex: Int, content: String) {}

    override fun bindItem(position: Int, itemData: FlatCommentBean<*>?) {}

    override fun initItemView(root: View) {}
}
