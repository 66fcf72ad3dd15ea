/*
 * Manages an optional single header row above the comment list that shows loading, success or
 * failure text. The state field decides both the item count (zero for VIEW_TYPE_NONE, otherwise
 * one) and the view type. The show and hide methods change state together with the matching
 * insert, change or remove notification, so RecyclerView's count stays consistent.
 */
package com.heytap.unified.comment.inner.android_impl.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class CommentHeaderAdapter : RecyclerView.Adapter<CommentHeaderAdapter.HeaderViewHolder>() {
    private var text = ""
    var state: Int = VIEW_TYPE_NONE
        private set

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.header_item_hint)

    }

    /**
     * Unknown view types, including VIEW_TYPE_NONE, throw; NONE is never requested through the
     * show and hide methods because the count is then zero.
     */
    private fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view: View
        if (viewType == VIEW_TYPE_LOADING) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout._comment_layout_list_header_loading, parent, false)
            // Text is also resolved from the view type at bind, so a reused holder shows the text
            // for its own type.
            text = "load..."
        } else if (viewType == VIEW_TYPE_SUCCESS) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout._comment_layout_list_header_success, parent, false)
            text = "load success"
        } else if (viewType == VIEW_TYPE_FAILED) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout._comment_layout_list_header_failed, parent, false)
            text = "load failed"
        } else {
            throw IllegalStateException("Unexpected viewType: $viewType")
        }
        return HeaderViewHolder(view)
    }

    fun showFailed() {
        // Going from no header to a header inserts row 0; from another visible state the row is
        // only changed, which rebinds it under its new view type.
        if (state == VIEW_TYPE_NONE) {
            state = VIEW_TYPE_FAILED
            notifyItemInserted(0)
        } else {
            state = VIEW_TYPE_FAILED
            notifyItemChanged(0)
        }
    }

    fun hide() {
        // Removes row 0 only if a header is shown, so a second hide sends no further removal.
        if (state != VIEW_TYPE_NONE) {
            state = VIEW_TYPE_NONE
            notifyItemRemoved(0)
        }
    }

    fun showSuccess() {
        if (state == VIEW_TYPE_NONE) {
            state = VIEW_TYPE_SUCCESS
            notifyItemInserted(0)
        } else {
            state = VIEW_TYPE_SUCCESS
            notifyItemChanged(0)
        }
    }

    fun showLoading() {
        if (state == VIEW_TYPE_NONE) {
            state = VIEW_TYPE_LOADING
            notifyItemInserted(0)
        } else {
            state = VIEW_TYPE_LOADING
            notifyItemChanged(0)
        }
    }

    override fun getItemCount(): Int {
        return if (state == VIEW_TYPE_NONE) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return state
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // The shared text field serves only as a fallback for view types not listed here.
        holder.textView.text = when (holder.itemViewType) {
            VIEW_TYPE_LOADING -> "load..."
            VIEW_TYPE_SUCCESS -> "load success"
            VIEW_TYPE_FAILED -> "load failed"
            else -> text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return createHeaderViewHolder(parent, viewType)
    }

    /**
     * Sets state without sending any notification; only the show and hide methods notify
     * RecyclerView.
     */
    fun setState(state: Int) {
        this.state = state
    }

    companion object {
        const val VIEW_TYPE_NONE: Int = 0
        const val VIEW_TYPE_LOADING: Int = 1
        const val VIEW_TYPE_SUCCESS: Int = 2
        const val VIEW_TYPE_FAILED: Int = 3
    }
}
