/*
 * Drives a single-row footer beneath the comment list that reflects the latest load state. Callers
 * set the status through setStatus or setLoadStatus, which maps LoadStatus values to the VIEW_TYPE
 * constants. getItemViewType returns that status, so RecyclerView inflates a different layout for
 * each state. Text comes from a RecordInfo given to setFooterTextSet, falling back to string
 * resources, and the bottom placeholder's height is the default height plus an extra amount for
 * visible states. No setter notifies the adapter, so a change appears only once the list rebinds.
 */
package com.heytap.unified.comment.inner.android_impl.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.comment.model.RecordInfo

import com.heytap.unified.comment.base.common.LoadStatus
import com.heytap.unified.comment.base.common.utils.DimenUtils

class CommentFooterAdapter : RecyclerView.Adapter<CommentFooterAdapter.FooterViewHolder>() {
    /**
     * Shared across holders; holds the text computed by the last holder creation or bind.
     */
    private var text = ""
    private var footerTextSet: RecordInfo = RecordInfo()
    private var defaultHeight = 0
    /**
     * Height computed when the most recent non-empty footer holder was created; bind applies it
     * for every status other than VIEW_TYPE_NO_FOOTER.
     */
    private var height = 0
    private var status = VIEW_TYPE_NO_FOOTER

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView? = view.findViewById(R.id._comment_footer_text_view)
        val bottomPlaceholder: View = view.findViewById(R.id.bottom_placeholder)
    }

    fun setStatus(status: Int) {
        this.status = status
    }

    /**
     * Takes the RecordInfo field matching the status (label, iconUrl, summary, coverUrl or
     * subtitle) when it is non-null, else the string resource; for VIEW_TYPE_NO_FOOTER the text is
     * left as it was.
     */
    private fun updateText(context: Context) {
        if (status == VIEW_TYPE_LOADING) {
            text = footerTextSet.label ?: context
                .getString(R.string.unified_loading_tip)
        } else if (status == VIEW_TYPE_NO_MORE_DATA) {
            text = footerTextSet.iconUrl ?: context
                .getString(R.string.unified_no_more_data_tip)
        } else if (status == VIEW_TYPE_NET_ERROR) {
            text = footerTextSet.summary ?: context
                .getString(R.string.unified_net_error_tip)
        } else if (status == VIEW_TYPE_SERVER_ERROR) {
            text = footerTextSet.coverUrl ?: context
                .getString(R.string.unified_server_error_tip)
        } else if (status == VIEW_TYPE_TIMEOUT) {
            text = footerTextSet.subtitle ?: context
                .getString(R.string.unified_timeout_error_tip)
        }
    }

    private fun createFooterViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val view: View
        // Any viewType outside 0..5 reaches the throw below, so setStatus must only receive one of
        // the companion constants.
        if (viewType == VIEW_TYPE_NO_FOOTER) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout._comment_layout_no_footer, parent, false)
            height = defaultHeight
        } else if (viewType == VIEW_TYPE_LOADING) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout._comment_layout_load_progress_footer, parent, false)
            val t =
                footerTextSet.label ?: parent.context
                    .getString(R.string.unified_loading_tip)
            text = t
            // For example, a defaultHeight of 20 and a dp2px result of 138 make height 158.
            height = defaultHeight + DimenUtils.dp2px(parent.context, 46f)
        } else if (viewType == VIEW_TYPE_NO_MORE_DATA) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout._comment_layout_no_more_data_footer, parent, false)
            val t =
                footerTextSet.iconUrl ?: parent.context
                    .getString(R.string.unified_no_more_data_tip)
            text = t
            height = defaultHeight + DimenUtils.dp2px(parent.context, 46f)
        } else if (viewType == VIEW_TYPE_NET_ERROR) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout._comment_layout_net_error_footer, parent, false)
            val t =
                footerTextSet.summary ?: parent.context
                    .getString(R.string.unified_net_error_tip)
            text = t
            height = defaultHeight + DimenUtils.dp2px(parent.context, 46f)
        } else if (viewType == VIEW_TYPE_SERVER_ERROR) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout._comment_layout_server_error_footer, parent, false)
            val `val` =
                footerTextSet.coverUrl ?: parent.context
                    .getString(R.string.unified_server_error_tip)
            text = `val`
            height = defaultHeight + DimenUtils.dp2px(parent.context, 46f)
        } else if (viewType == VIEW_TYPE_TIMEOUT) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout._comment_layout_timeout_error_footer, parent, false)
            val value =
                footerTextSet.subtitle ?: parent.context
                    .getString(R.string.unified_timeout_error_tip)
            text = value
            height = defaultHeight + DimenUtils.dp2px(parent.context, 46f)
        } else {
            throw IllegalStateException("Unexpected viewType: $viewType")
        }
        return FooterViewHolder(view)
    }

    fun setFooterTextSet(footerTextSet: RecordInfo) {
        this.footerTextSet = footerTextSet
    }

    fun setLoadStatus(loadStatus: LoadStatus) {
        // LoadStatus values not listed here leave the current status unchanged.
        when (loadStatus) {
            LoadStatus.LOADING -> setStatus(VIEW_TYPE_LOADING)
            LoadStatus.SUCCESS -> setStatus(VIEW_TYPE_NO_FOOTER)
            LoadStatus.ERROR_NET -> setStatus(VIEW_TYPE_NET_ERROR)
            LoadStatus.ERROR_SERVER -> setStatus(VIEW_TYPE_SERVER_ERROR)
            LoadStatus.ERROR_TIMEOUT -> setStatus(VIEW_TYPE_TIMEOUT)
            LoadStatus.NO_MORE_DATA -> setStatus(VIEW_TYPE_NO_MORE_DATA)
            else ->                 // ignore
                Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        return createFooterViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        // Text follows the adapter's current status rather than the holder's view type.
        updateText(holder.itemView.context)
        holder.textView?.text = text
        val params = holder.bottomPlaceholder.layoutParams
        // Only the layout params height is assigned; with no footer the placeholder still takes
        // defaultHeight of space.
        params.height = if (status == VIEW_TYPE_NO_FOOTER) defaultHeight else height
    }

    override fun getItemCount(): Int {
        // The row is always present, even in VIEW_TYPE_NO_FOOTER, where its placeholder is sized
        // to defaultHeight.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return status
    }

    /**
     * Holders already created keep the height computed from the old value until a new holder is
     * made, while VIEW_TYPE_NO_FOOTER picks up the new value at the next bind.
     */
    fun setDefaultHeight(height: Int) {
        defaultHeight = height
    }

    companion object {
        const val VIEW_TYPE_NO_FOOTER = 0
        const val VIEW_TYPE_LOADING = 1
        const val VIEW_TYPE_NO_MORE_DATA = 2
        const val VIEW_TYPE_NET_ERROR = 3
        const val VIEW_TYPE_SERVER_ERROR = 4
        const val VIEW_TYPE_TIMEOUT = 5
    }
}
