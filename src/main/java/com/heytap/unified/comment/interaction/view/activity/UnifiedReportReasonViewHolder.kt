/*
 * Binds one report-reason entry to a list row and passes the user's choice to an
 * IUnifiedReportReasonSelectChanged listener. Child views are looked up by tag once and then kept.
 * A row may hold a CheckBox, a CheckedTextView or both, and each one present reports its checked
 * state with the reason's code and detail. bind must run before the user can touch the row, since
 * it looks up the views and attaches the handlers.
 */
package com.heytap.unified.comment.interaction.view.activity

import android.widget.Checkable
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.heytap.unified.comment.android.response.ReportReasonListResponse.DataBean
import com.heytap.unified.comment.base.common.callback.IUnifiedReportReasonSelectChanged

open class UnifiedReportReasonViewHolder(
    itemView: View,
    var listener: IUnifiedReportReasonSelectChanged,
) : RecyclerView.ViewHolder(itemView) {

    var describeText: TextView? = null
    var checkBox: CheckBox? = null
    var checkedTextView: CheckedTextView? = null
    /**
     * Makes initView look up the tags only on the first bind; a reused holder keeps the views it
     * found then.
     */
    var viewsInitialized = false

    open fun bind(item: DataBean) {
        initView()

        describeText?.text = item.detail

        // The handler is replaced on every bind, so a recycled row reports the item it shows now,
        // not the one it showed before.
        checkBox?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            buttonView?.let {
                onCheckBoxCheckChanged(item, it, isChecked)
            }
        }

        checkedTextView?.text = item.detail
        checkedTextView?.setOnClickListener {
            onCheckedTextViewClick(item, it)
        }
    }

    private fun onCheckBoxCheckChanged(
        item: DataBean,
        view: View,
        isChecked: Boolean,
    ) {
        listener.onSelectChanged(view as Checkable, item.code, item.detail, isChecked)
    }

    private fun onCheckedTextViewClick(
        item: DataBean,
        view: View,
    ) {
        val checkedTextView = view as CheckedTextView
        // A CheckedTextView does not toggle itself on click, so the state is flipped here before
        // the new value is reported.
        checkedTextView.toggle()

        listener.onSelectChanged(view, item.code, item.detail, checkedTextView.isChecked)
    }


    open fun initView() {
        if (viewsInitialized) {
            return
        }
        // findViewWithTag returns null when no child has the tag; the field then stays null and
        // bind skips that view.
        describeText = itemView.findViewWithTag("describe")
        checkBox = itemView.findViewWithTag("check_box")
        checkedTextView = itemView.findViewWithTag("checked_text_view")
        viewsInitialized = true
    }

}
