/*
 * Drives a comment report screen. It keeps the submit button and a free-text field in step with
 * the set of ticked reasons, and turns that set into strings or JSON for submission. Selections
 * live in the inherited selectedReasons array. onSelectChanged runs after each toggle and reads
 * the report view's input field, keyboard manager and submit button. Reason details are looked up
 * in the list adapter's reason list, and reason 9999 also carries the trimmed text from the input
 * field.
 */
package comment.report

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import android.widget.EditText

import androidx.annotation.CallSuper
import androidx.core.util.keyIterator
import androidx.core.util.size
import androidx.fragment.app.FragmentActivity

import com.heytap.common.json.JsonUnified
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.stat.IDurationRecord
import com.heytap.unified.comment.interaction.controller.DefaultUnifiedCommentReportController
import com.heytap.yoli.common.comment.view.YoliCommentReportView
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.ReportInfo

abstract class BaseReportController : DefaultUnifiedCommentReportController() {
    /**
     * Taken from the report view on each onSelectChanged call, so it is null before the first
     * toggle.
     */
    var inputView: EditText? = null
    /**
     * Reflects only whether any reason was selected at the last onSelectChanged call.
     */
    var isSubmitEnabled = false
    val selectedReasons2: SparseIntArray
        get() = selectedReasons
    val durationRecord: IDurationRecord = UnifiedImplementsFactory.createDurationRecord()


    /**
     * Scans the adapter's reasons in order and returns the first detail with this code. Returns
     * null if the adapter, its list or a matching code is absent.
     */
    fun getReasonDetail(code: Int): String? {
        listAdapter?.let {
            val reportReasons = it.reportReasons
            reportReasons?.let {
                for (reason in reportReasons) {
                    if (reason.code == code) {
                        return reason.detail
                    }
                }
            }
        }
        return null
    }

    /**
     * 拼接所选举报原因code为字符串返回，以逗号间隔
     */
    fun getSelectedCodes(): String? {
        // SparseIntArray keys iterate in ascending order, so codes 7 and 3 yield "3,7". No
        // selection yields an empty string.
        val keyIterator = selectedReasons.keyIterator()
        var reasonCodes: String? = ""
        var counter = 0
        while (keyIterator.hasNext()) {
            val reasonCode = keyIterator.next()
            if (counter == 0) {
                reasonCodes += reasonCode
            } else {
                reasonCodes += "," + reasonCode
            }
            counter++
        }
        return reasonCodes
    }

    /**
     * 拼接所选举报原因为字符串返回，以逗号间隔
     */
    fun getSelectedDetails(): String? {
        // Details come out in the same ascending code order as getSelectedCodes.
        val keyIterator = selectedReasons.keyIterator()
        var reasonDetails: String? = ""
        var counter = 0
        while (keyIterator.hasNext()) {
            val reasonCode = keyIterator.next()
            if (counter == 0) {
                reasonDetails += getReasonDetail(reasonCode)
            } else {
                reasonDetails += "," + getReasonDetail(reasonCode)
            }
            counter++
        }
        return reasonDetails
    }

    @CallSuper
    override fun onCreate(activity: FragmentActivity) {
        super.onCreate(activity)
        // Resize mode lets the layout shrink so the input field can stay above the keyboard.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity.setTheme(com.support.appcompat.R.style.Theme_COUI_Red)
    }

    @CallSuper
    override fun onSelectChanged(
        view: Checkable,
        code: Int,
        detail: String,
        selected: Boolean
    ) {
        super.onSelectChanged(view, code, detail, selected)
        // reportView must be a YoliCommentReportView, or these casts throw ClassCastException.
        inputView = (reportView as YoliCommentReportView).inputEditText
        val inputMethodManager =
            (reportView as YoliCommentReportView).inputMethodManager
        val submitButton =
            (reportView as YoliCommentReportView).submitButton
        // Default rule: the button is enabled with one color when any reason is selected, and
        // disabled with the other color when none is.
        submitButton?.isEnabled = selectedReasons.size > 0
        if (selectedReasons.size > 0) {
            submitButton?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            submitButton?.setTextColor(Color.parseColor("#BBC0CB"))
        }


        // code 9999 is the reason that shows the text input
        if (code == 9999 && selected) {
            inputView?.visibility = View.VISIBLE
            // With 9999 as the only reason, submit is disabled again right after the default rule
            // enabled it.
            if (selectedReasons.size == 1) {
                submitButton?.isEnabled = false
                submitButton?.setTextColor(Color.parseColor("#BBC0CB"))
            }
            inputView?.requestFocus()
            inputMethodManager?.showSoftInput(inputView, 0)
        } else if (code == 9999 && !selected) {
            // Unticking 9999 clears its text and reapplies the default rule before hiding the
            // field and keyboard.
            inputView?.setText(null)
            submitButton?.isEnabled = selectedReasons.size > 0
            if (selectedReasons.size > 0) {
                submitButton?.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                submitButton?.setTextColor(Color.parseColor("#BBC0CB"))
            }
            inputView?.visibility = View.INVISIBLE
            inputMethodManager?.hideSoftInputFromWindow(inputView?.windowToken, 0)
        } else {
            // Toggling another reason so that only 9999 remains, with an empty field, disables
            // submit again.
            if (selectedReasons.size == 1 && selectedReasons.get(9999) == 1) {
                if (inputView?.text?.length == 0) {
                    submitButton?.isEnabled = false
                    submitButton?.setTextColor(Color.parseColor("#BBC0CB"))
                }

            }
        }
        isSubmitEnabled = selectedReasons.size > 0
    }

    /**
     * Trims characters at or below the space character from both ends. For example, "  ab " gives
     * "ab", and an empty or all-blank field gives an empty string. Returns null when there is no
     * input view.
     */
    fun getTrimmedInput(): String? {
        val text = inputView?.getText()?.toString()
        if (text == null) {
            return null
        }
        var start = 0
        var end = text.length - 1
        var startFound = false
        while (start <= end) {
            val charAt = text[if (startFound) end else start]
            val isWhiteSpace = charAt <= ' '
            if (startFound) {
                if (isWhiteSpace) {
                    // trim
                    end--
                } else {
                    break
                }
            } else {
                if (!isWhiteSpace) {
                    startFound = true
                } else {
                    start++
                }
            }
        }
        return text.subSequence(start, end + 1)
            .toString()
    }

    fun buildReportJson(): String? {
        val list: MutableList<ReportInfo> = mutableListOf()
        var contentCodeDetail: String?
        for (reportCode in selectedReasons.keyIterator()) {
            contentCodeDetail = getReasonDetail(reportCode)
            val reportInfo = ReportInfo(contentCodeDetail, reportCode)
            // Only reason 9999 gets a colon and the trimmed input appended to its reportText.
            if (reportCode == 9999) {
                reportInfo.reportText = reportInfo.reportText + ":" + getTrimmedInput()
            }
            list.add(reportInfo)
        }
        return JsonUnified.toJson(list)

    }

}
