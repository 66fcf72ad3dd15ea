/*
 * Shows a report panel for one danmu in a dialog fragment pinned to the top-start of the screen,
 * with a height supplied at creation. newInstance packs the text and the optional height into
 * arguments, onCreate reads them back, initView hands the text to the panel, and onStart sizes the
 * window. The report handler and the validator are read from fields at call time, so their setters
 * can be called before or after the view is built.
 */
package com.heytap.longvideo.detail.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.heytap.longvideo.detail.R
import com.heytap.yoli.component.view.BaseDialogFragment
import com.heytap.yoli.danmu.widget.DanMuReportPanelView

class DanMuReportDialog : BaseDialogFragment() {

    companion object Factory {

        /**
         * Bundle keys that newInstance writes and onCreate reads.
         */
        const val KEY_CONTENT = "key_content"
        const val KEY_HEIGHT = "key_height"

        fun newInstance(content: String?, height: Int?): DanMuReportDialog {
            val danMuReportDialog = DanMuReportDialog()
            danMuReportDialog.apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT, content)
                    // A null height is left out of the bundle, so onCreate keeps the existing
                    // dialogHeight.
                    height?.let { putInt(KEY_HEIGHT, it) }
                }
            }
            return danMuReportDialog
        }

    }

    private var content: String = ""
        set(value) {
            field = value
        }

    private var reportHandler: ((content: String) -> Unit)? = null

    private var reportValidator: ((content: String) -> Boolean)? = null

    private var reportPanel: DanMuReportPanelView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Missing or null content becomes an empty string.
            content = getString(KEY_CONTENT, "") ?: ""
            // The current dialogHeight is the default, so it stays unchanged when no height was
            // given.
            dialogHeight = getInt(KEY_HEIGHT, dialogHeight)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.DanMuReportDialog)
        dialog.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                // FLAG_NOT_FOCUSABLE stops this window from taking key input focus.
                addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
            setCancelable(true)
        }
        return dialog
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.detail_fragment_dialog_danmu_report, container, false)
        initView(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                // Uses the dialogHeight read in onCreate; the width spans the screen.
                height = dialogHeight
                gravity = Gravity.TOP or Gravity.START
            }
            window?.attributes = window?.attributes
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(view: View) {
        // Any touch on the overlay, including the first down event, dismisses the dialog and
        // consumes the event.
        view.findViewById<View>(R.id.view_overlay).setOnTouchListener(::onTouchDismiss)
        reportPanel = view.findViewById<DanMuReportPanelView>(R.id.report_view).apply {
            enableCustomButtonStyle()
            setDanMu(content)
            setDanMuReportHandler { reportHandler?.invoke(it) }
            // When no validator is set, every report is allowed.
            setDanMuReportValidator { reportValidator?.invoke(it) ?: true }
            // A click on the panel itself closes the dialog.
            setOnClickListener(::onCloseClick)
        }
    }

    private fun onTouchDismiss(view: View, event: MotionEvent): Boolean {
        dismiss()
        return true
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun setReportHandler(handler: ((content: String) -> Unit)?) {
        this.reportHandler = handler
    }

    fun setReportValidator(validator: (content: String) -> Boolean) {
        this.reportValidator = validator
    }

}
