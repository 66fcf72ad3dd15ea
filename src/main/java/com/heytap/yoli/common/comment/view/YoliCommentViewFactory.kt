/*
 * Builds the view holders for comment list rows. Normal comments and replies each inflate their
 * own layout into a holder that receives the shared config, the context and the controller. Plain
 * items get an empty UnknownItemHolder. NewCommentItemHolder adds a rule that hides a zero like
 * count after the base binding.
 */
package com.heytap.yoli.common.comment.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.comment.ui.CommentItemHolderFactory
import holder.ItemSelector
import com.heytap.unified.comment.android.mvc.controller.UnifiedCommentController
import com.heytap.unified.comment.android.ui.AbstractUnifiedCommentItemHolder
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.inner.android_impl.UnifiedCommentItemHolder
import com.heytap.unified.comment.inner.android_impl.UnifiedUnknownItemHolder

/**
 * 创建、绑定 Item 相关的 holder 布局
 */
open class YoliCommentViewFactory : CommentItemHolderFactory<FlatCommentBean<*>> {

    /**
     * Set from outside and copied into each holder as it is created, so it must be assigned before
     * the first holder is built.
     */
    override var commentConfig: UnifiedCommentConfig? = null

    /**
     * viewType is not used; every normal comment row uses the same item_comment layout.
     */
    override fun createCommentItemHolder(
        controller: UnifiedCommentController?, ctx: Context, parent: ViewGroup, viewType: Int
    ): AbstractUnifiedCommentItemHolder<FlatCommentBean<*>> {
        val itemView =
            LayoutInflater.from(ctx).inflate(R.layout.item_comment, parent, false)
        val itemHolder = NewCommentItemHolder(itemView)
        itemHolder.config = commentConfig
        itemHolder.context = ctx
        itemHolder.controller = controller
        // The cast is unchecked. It relies on UnifiedCommentItemHolder binding FlatCommentBean
        // items.
        return itemHolder as AbstractUnifiedCommentItemHolder<FlatCommentBean<*>>
    }

    override fun createCommentRichItemHolder(
        controller: UnifiedCommentController?,
        ctx: Context,
        parent: ViewGroup
    ): AbstractUnifiedCommentItemHolder<FlatCommentBean<*>> {
        val itemView =
            LayoutInflater.from(ctx).inflate(R.layout.item_comment_reply, parent, false)
        val itemHolder = YoliReplyItemHolder(itemView)
        itemHolder.config = commentConfig
        itemHolder.context = ctx
        itemHolder.controller = controller
        return itemHolder as AbstractUnifiedCommentItemHolder<FlatCommentBean<*>>
    }

    override fun createCommentPlainItemHolder(
        controller: UnifiedCommentController?,
        context: Context,
        parent: ViewGroup
    ): AbstractUnifiedCommentItemHolder<FlatCommentBean<*>> {
        // Uses a bare View with no layout, so plain items take up no visible content.
        return UnifiedUnknownItemHolder(View(context)) as AbstractUnifiedCommentItemHolder<FlatCommentBean<*>>
    }

    override val itemSelector: ItemSelector
        get() = TODO("not implemented")

    inner class NewCommentItemHolder(itemView: View) : UnifiedCommentItemHolder(itemView) {
        override fun bindItem(i: Int, bean: FlatCommentBean<CommentBean>?) {
            super.bindItem(i, bean)
            thumbUpCountView?.let {
                // Reads the count text the base bindItem has just written, so super must run
                // first. A count of "0" turns the view INVISIBLE, which keeps its space in the
                // layout.
                it.visibility = if (thumbUpCountView?.text.toString() == "0") View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
