package com.heytap.unified.comment.inner.android_impl.ui

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.comment.ui.CommentItemHolderFactory
import app.comment.ui.ItemBinder
import com.heytap.unified.comment.android.mvc.controller.UnifiedCommentController
import com.heytap.unified.comment.android.ui.AbstractUnifiedCommentItemHolder
import com.heytap.unified.comment.base.common.FlatCommentBean

/**
 * The comment rows of [CommentRootLayout]: the model's paged list of flattened comments, replies
 * and ads, each row's holder made by the host's [CommentItemHolderFactory] after its rawType.
 */
class UnifiedCommentAdapter :
    PagedListAdapter<FlatCommentBean<*>, RecyclerView.ViewHolder>(DIFF) {

    private var presenter: UnifiedCommentController? = null
    private var viewHolderFactory: CommentItemHolderFactory<*>? = null

    fun setPresenter(presenter: UnifiedCommentController?) {
        this.presenter = presenter
    }

    fun setViewHolderFactory(factory: CommentItemHolderFactory<*>?) {
        viewHolderFactory = factory
    }

    /** The row of the comment or reply [id] among the loaded rows, -1 when it is not loaded. */
    fun indexOfId(id: String): Int {
        return currentList?.indexOfFirst { it?.id == id } ?: -1
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.rawType ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val factory = viewHolderFactory
            ?: throw IllegalStateException("no item holder factory set")
        val context = parent.context
        val holder: RecyclerView.ViewHolder = when (viewType) {
            FlatCommentBean.TYPE_COMMENT -> factory.createCommentItemHolder(presenter, context, parent)
            FlatCommentBean.TYPE_REPLY -> factory.createCommentRichItemHolder(presenter, context, parent)
            FlatCommentBean.TYPE_AD -> factory.createCommentAdItemHolder(presenter, context, parent)
                ?: factory.createCommentPlainItemHolder(presenter, context, parent)
            else -> factory.createCommentPlainItemHolder(presenter, context, parent)
        }
        (holder as? AbstractUnifiedCommentItemHolder<*>)?.let {
            it.setContext(context)
            it.setController(presenter)
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemBinder<FlatCommentBean<*>>)?.bindItem(position, getItem(position))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FlatCommentBean<*>>() {
            override fun areItemsTheSame(oldItem: FlatCommentBean<*>, newItem: FlatCommentBean<*>) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FlatCommentBean<*>, newItem: FlatCommentBean<*>) =
                oldItem.value == newItem.value && oldItem.hasMoreReply == newItem.hasMoreReply &&
                    oldItem.expandType == newItem.expandType
        }
    }
}
