/*
 * Shows a danmu input panel in a dialog fragment, either windowed or fullscreen depending on the
 * constructor flag. That flag picks the dialog theme and the layout, and decides whether the
 * system bars are hidden. In fullscreen mode, a listener on the host activity's decor view hides
 * the bars again whenever the status bar comes back, and onDestroyView removes that listener. The
 * validator and the send handler can be set before or after the view exists: sends always go
 * through the sendHandler field, and the validator is both stored and forwarded.
 */
package com.heytap.longvideo.detail.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import com.heytap.longvideo.detail.R
import com.heytap.yoli.component.view.BaseDialogFragment
import com.heytap.yoli.danmu.widget.DanMuPublishView

class DanMuPublishDialog(
    private var fullscreen: Boolean
) : BaseDialogFragment() {

    /**
     * Null until initView runs; it lets setDanMuValidator reach a panel that already exists.
     */
    private var publishView: DanMuPublishView? = null

    /**
     * Read at send time rather than captured, so replacing it after the view is built still takes
     * effect; while it is null, sends are dropped.
     */
    private var sendHandler: ((content: String) -> Unit)? = null

    private var validator: ((content: CharSequence) -> Boolean)? = null

    /**
     * The no-argument constructor gives the windowed variant; fullscreen lives only in this field,
     * not in the arguments bundle.
     */
    constructor() : this(false)

    /**
     * Stores the validator for a panel built later and also applies it to the current panel, so it
     * works whether called before or after view creation.
     */
    fun setDanMuValidator(validator: (content: CharSequence) -> Boolean) {
        this.validator = validator
        publishView?.setDanMuValidator(validator)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val theme = if (fullscreen) com.heytap.longvideo.detail.R.style.BottomDialogStyle else com.heytap.longvideo.detail.R.style.DanMuPublishDialog
        val dialog = Dialog(requireContext(), theme)
        dialog.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                // ADJUST_RESIZE shrinks the window to sit above the keyboard, and
                // STATE_ALWAYS_VISIBLE shows the keyboard when the dialog window gets focus.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                if (fullscreen) {
                    applyFullscreenFlags(this)
                }
            }
        }
        return dialog
    }

    private fun applyFullscreenFlags(window: Window) {
        val decorView: View = window.decorView
        //取消状态栏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        //取消导航栏
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Only on API levels above Q does the window draw the navigation bar background and make
        // it transparent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = Color.TRANSPARENT
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = when {
            fullscreen -> inflater.inflate(com.heytap.longvideo.detail.R.layout.detail_fragment_dialog_danmu_publish_fullscreen, container, false)
            else -> inflater.inflate(com.heytap.longvideo.detail.R.layout.detail_fragment_dialog_danmu_publish, container, false)
        }
        initView(view)
        if (fullscreen) {
            // hide the system bars again once the status bar shows up
            activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
                // Bit test: a zero FULLSCREEN bit means the status bar has become visible.
                if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                    hideSystemBars(activity)
                }
            }
        }
        return view
    }

    /**
     * The attributes are changed in place and then assigned back, because the window applies
     * layout changes through that setter; the dialog fills the screen and is anchored at the
     * bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            window?.attributes = window?.attributes
        }
    }

    override fun onDestroyView() {
        if (fullscreen) {
            // Removes the listener from the activity's decor view so it does not outlive this
            // fragment's view.
            activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        }
        super.onDestroyView()
    }

    /**
     * Any pause, such as the app going to the background, closes the dialog instead of keeping it
     * for resume.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    private fun initView(view: View) {
        view.findViewById<View>(R.id.view_overlay).setOnClickListener(::onDismissClick)
        // Applies a validator that was set before the view existed.
        val publishView = view.findViewById<DanMuPublishView>(R.id.publish_view).apply { validator?.let { setDanMuValidator(it) } }
        publishView.setDanMuSendHandler {
            sendHandler?.invoke(it)
        }
        publishView.getDanMuEditText()?.apply {
            // The send action plus the no-fullscreen and no-extract flags keep the keyboard from
            // covering the panel with its own editor; requesting focus lets the always-visible
            // soft input open on this field.
            imeOptions = EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        this.publishView = publishView
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    fun setSendHandler(handler: ((content: String) -> Unit)?) {
        sendHandler = handler
    }

    /**
     * Unlike applyFullscreenFlags, this also sets the LAYOUT_ flags, so content keeps laying out
     * as if the bars were hidden.
     */
    private fun hideSystemBars(activity: Activity?) {
        activity?.window?.decorView?.apply {
            systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

}
