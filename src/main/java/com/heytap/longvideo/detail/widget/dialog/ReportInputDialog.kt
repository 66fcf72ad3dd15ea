/*
 * Shows a full-screen bottom sheet where the user types report text, capped at MAX_LENGTH
 * characters, and hands that text to a ReportListener. onCreateDialog builds an immersive window
 * that keeps the keyboard open, and onCreateView wires the edit field, the counter and both
 * buttons. onStart stretches the window over the screen. Each text change runs updateCount, which
 * refreshes the counter and trims overlong input, and a pause closes the dialog.
 */
package com.heytap.longvideo.detail.widget.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import cardbackground.RoundOutlineProvider
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.heytap.common.utils.getPx
import com.heytap.longvideo.detail.databinding.FilmMinorsInputBottomDialogBinding
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.BaseDialogFragment
import com.support.appcompat.R

class ReportInputDialog : BaseDialogFragment() {

    private var binding: FilmMinorsInputBottomDialogBinding? = null
    var listener: ReportListener? = null

    /**
     * Text put into the field when the view is built; it starts empty.
     */
    private var content: String = ""


    companion object {
        const val TAG = "tag_report_input_dialog"
        private const val MAX_LENGTH = 50
    }

    /**
     * Refreshes the counter directly, because the TextWatcher is attached only after the first
     * call in onCreateView.
     */
    private fun setContent(content: String) {
        this.content = content
        binding?.reportCouiEditText?.setText(content)
        updateCount(content)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
                 val dialog = Dialog(requireContext(), com.heytap.longvideo.detail.R.style.Film_Minor_Report_Dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.run {
            // ALWAYS_VISIBLE raises the keyboard as the dialog opens, and ADJUST_RESIZE shrinks
            // the window so the bottom input stays above the keyboard.
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            applyImmersiveWindow(this)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FilmMinorsInputBottomDialogBinding.inflate(LayoutInflater.from(context))

        binding?.reportCouiEditText?.apply {
            // The two IME flags stop the keyboard from replacing the dialog with its own
            // full-screen editor.
            imeOptions = EditorInfo.IME_ACTION_SEND or
                    EditorInfo.IME_FLAG_NO_EXTRACT_UI or
                    EditorInfo.IME_FLAG_NO_FULLSCREEN
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            setEditTextDeleteIconNormal(
                ResourceUtils.getDrawableById(
                    com.heytap.longvideo.detail.R.drawable.oplus_nx_ic_public_input_clear
                )
            )
            setEditTextDeleteIconPressed(
                ResourceUtils.getDrawableById(
                    com.heytap.longvideo.detail.R.drawable.oplus_nx_ic_public_input_clear
                )
            )
        }

        binding?.reportContentRoot?.apply {          clipToOutline = true
            outlineProvider = RoundOutlineProvider(getPx(8F))
        }

        binding?.outView?.setOnClickListener { dismiss() }
        binding?.completed?.setOnClickListener {
            // Submits the field's current text, not the stored content, then closes the dialog.
            listener?.onSubmit(binding?.reportCouiEditText?.text.toString())
            dismiss()
        }

        // Runs before the watcher is added, so this fill refreshes the counter only through
        // setContent.
        setContent(content)

        binding?.reportCouiEditText?.setBoxBackgroundMode(0)

        binding?.reportCouiEditText?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                updateCount(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        setupFocusListener()
        return binding?.root
    }

    /**
     * Below the cap the counter shows the real length in the normal color, so 12 characters give
     * "12/50". At or above 50 it shows "50/50" in the error color. Input of 53 characters, such as
     * a paste, is cut back to its first 50.
     */
    private fun updateCount(text: String) {
        val length = text.length
        if (length < MAX_LENGTH) {
            binding?.count?.text = "$length/$MAX_LENGTH"
            binding?.count?.setTextColor(ResourceUtils.getColor(R.color.coui_m3s_sys_color_on_surface_variant))
        } else {
            binding?.count?.text = "$MAX_LENGTH/$MAX_LENGTH"
            binding?.count?.setTextColor(
                COUIContextUtil.getAttrColor(
                    context,
                    com.support.appcompat.R.attr.couiColorError
                )
            )
            // Cut the input back to the maximum length
            if (length > MAX_LENGTH) {
                binding?.reportCouiEditText?.setText(text.subSequence(0, MAX_LENGTH))
            }
        }
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode, so a swipe brings them back
     * only for a moment. Above Android Q the window also draws behind the system bars and gets a
     * transparent navigation bar.
     */
    private fun applyImmersiveWindow(window: Window) {
        val decorView = window.decorView
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setNavigationBarColor(0)
        }
    }

    /**
     * Any pause closes the dialog, and typed text is not kept, because content changes only
     * through setContent.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }


    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.attributes?.apply {
                // Full width and height with bottom gravity. The edited attributes are assigned
                // back to the window so they take effect.
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }.let {
                dialog.window?.attributes = it
            }
        }
    }


    private fun setupFocusListener() {
        // Only a loss of focus is reported to the listener; gaining focus is ignored.
        binding?.reportCouiEditText?.setEditFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                listener?.onFocusLost()
            }
        }
    }
    interface ReportListener {
        fun onSubmit(content: String)

        fun onFocusLost()
    }
}
