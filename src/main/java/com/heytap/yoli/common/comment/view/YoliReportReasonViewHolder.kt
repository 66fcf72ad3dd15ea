/*
 * Report reason row that replaces the base checkbox listener. Each toggle reports the reason's
 * code, detail and checked state to the listener, and checking code 9999 reveals an attached
 * custom-reason input.
 */
package com.heytap.yoli.common.comment.view

import android.view.View
import android.widget.EditText
import com.heytap.unified.comment.android.response.ReportReasonListResponse
import com.heytap.unified.comment.base.common.callback.IUnifiedReportReasonSelectChanged
import com.heytap.unified.comment.interaction.view.activity.UnifiedReportReasonViewHolder

class YoliReportReasonViewHolder(itemView: View, listener: IUnifiedReportReasonSelectChanged) :
    UnifiedReportReasonViewHolder(itemView, listener) {

    /**
     * Supplied from outside through setCustomReasonInput; the holder never creates it.
     */
    private var customReasonInput: EditText? = null

    override fun bind(data: ReportReasonListResponse.DataBean) {
        super.bind(data)
        checkBox?.apply {
            setOnCheckedChangeListener { button, isChecked ->
                if (button != null) {
                    this@YoliReportReasonViewHolder.listener
                        .onSelectChanged(
                            button,
                            data.code,
                            data.detail,
                            isChecked
                        )
                }

                // Runs on both check and uncheck, and only ever makes the input visible; nothing
                // happens while no input has been set.
                if (data.code == 9999) {
                    customReasonInput?.visibility = View.VISIBLE
                }
            }
        }
    }

    fun getCustomReasonInput(): EditText? {
        return customReasonInput
    }

    fun setCustomReasonInput(customReasonInput: EditText?) {
        this.customReasonInput = customReasonInput
    }

}
