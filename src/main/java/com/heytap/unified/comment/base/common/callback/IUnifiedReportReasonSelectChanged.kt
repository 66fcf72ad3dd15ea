package com.heytap.unified.comment.base.common.callback

import android.widget.Checkable

/**
 * Told when the user checks or unchecks one report reason.
 */
interface IUnifiedReportReasonSelectChanged {
    fun onSelectChanged(view: Checkable, reasonId: Int, detail: String, checked: Boolean)
}
