/*
 * Shows a bottom-anchored text input dialog. Editing, sending, topics and config are handed to an
 * InputDialogController, while this class adds window and lifecycle wiring. initListeners must run
 * once before showing: it attaches the key, show and lifecycle hooks, sets up the controller's
 * views and takes the host activity's window. While attached, the dialog watches the host window's
 * layout. When the config asks for auto-dismiss, a change of the keyboard from shown to hidden
 * clears focus and dismisses. When the lifecycle owner is destroyed, the dialog drops its
 * listeners.
 */
package com.heytap.unified.comment.interaction.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.heytap.unified.comment.base.common.TopicBean
import com.heytap.unified.comment.base.common.UnifiedInputDialogConfig
import com.heytap.unified.comment.base.common.utils.DimenUtils
import com.heytap.unified.comment.interaction.R
import com.heytap.unified.comment.interaction.util.InputMethodHelper

open class InputDialog(
    private val mContext: Context,
    theme: Int,
    private val mLifecycleOwner: LifecycleOwner,
) : Dialog(mContext, theme), ViewTreeObserver.OnGlobalLayoutListener {

    private val tag = "comment_InputDialog"

    val inputController = InputDialogController(mContext)
    private var mTopicBean: TopicBean? = null
    /**
     * Window of the host activity, or one given through setWindow; its decor view supplies the
     * layout callbacks and the visible frame used to measure the keyboard.
     */
    private var hostWindow: Window? = null
    /**
     * Last keyboard state seen; only a change from shown to hidden dismisses, and dismiss resets
     * it to false.
     */
    private var mIsSoftKeyboardShow = false
    private var contentContainer: ViewGroup? = null

    /**
     * Keeps initListeners from running more than once per dialog.
     */
    private var initialize = false

    val controller: InputDialogController
        get() = inputController

    override fun dismiss() {
        inputController.onDismiss()
        super.dismiss()
        mIsSoftKeyboardShow = false
    }

    fun clearAndDismiss() {
        inputController.clearInput()
        dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers only if hostWindow is already set, so initListeners or setWindow must be
        // called before the dialog is shown.
        hostWindow?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hostWindow?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // Runs on every layout pass of the host window; it is skipped when the config does not
        // enable auto-dismiss or the controller asks to ignore a keyboard hide.
        if (controller.getDialogConfig()?.autoDismissWhenSoftKeyboardHide == true && !controller.shouldIgnoreKeyboardHide()) {
            updateKeyboardState()
        }
    }

    // Dismisses the dialog once the soft keyboard of the host window is hidden.
    private fun updateKeyboardState() {
        // Goes on only while the dialog window lacks FLAG_LAYOUT_IN_SCREEN, is showing, and has
        // its content container present and attached.
        if (window != null && isFullscreenFlagClear(window!!) && isShowing && findViewById<ConstraintLayout?>(
                R.id.content_container
            ) != null && findViewById<ConstraintLayout>(R.id.content_container).isAttachedToWindow
        ) {
            hostWindow?.let {
                val visibleHeight = computeKeyboardHeight(it)
                val keyboardShowing = visibleHeight > 0
                // Only a change of state acts, so further layouts with the keyboard down do not
                // dismiss again.
                if (keyboardShowing != mIsSoftKeyboardShow) {
                    mIsSoftKeyboardShow = keyboardShowing
                    if (!keyboardShowing) {
                        clearFocusAndDismiss()
                    }
                }
            }
        }
    }

    private fun computeKeyboardHeight(activityWindow: Window): Int {
        val rect = Rect()
        hostWindow?.decorView?.getWindowVisibleDisplayFrame(rect)
        // Keyboard height is the part of the decor view below the visible frame. For example, a
        // decor height of 2400 with a frame bottom of 1500 gives 900, which counts as shown; any
        // gap under 60 dp counts as zero.
        val height = activityWindow.decorView.height - rect.bottom
        return if (height < DimenUtils.dp2px(context, 60f)) 0 else height
    }

    private fun isFullscreenFlagClear(dialogWindow: Window) =
        (dialogWindow.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) == 0

    private fun clearFocusAndDismiss() {
        if (isShowing) {
            controller.getEditText()?.clearFocus()
            dismiss()
        }
    }

    open fun initListeners() {
        if (initialize) return
        initialize = true

        onInitialize()

        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_CLEAR) {
                controller.setInputText("")
            }
            false
        }
        // showWithKeyboard(true) replaces this listener, after which showing calls showSoftInput
        // instead of onShow.
        setOnShowListener {
            controller.onShow()
        }

        controller.initView()

        // Cleanup is tied to the owner's destroy, not to dismiss, so the dialog can be shown and
        // dismissed many times.
        mLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                setOnKeyListener(null)
                setOnShowListener(null)
                InputMethodHelper.releaseInputMethodViews(mContext)
                removeDialogListeners()
            }
        })

        // Only an Activity context gives a host window; with any other context it stays null, and
        // keyboard tracking does nothing. This also overwrites a window set earlier through
        // setWindow.
        hostWindow = (mContext as? Activity)?.window
        contentContainer = this.findViewById(R.id.content_container)
    }

    fun showWithKeyboard(needShowKeyBoard: Boolean) {
        if (needShowKeyBoard) {
            setOnShowListener {
                controller.showSoftInput()
            }
        }
        val editText = getEditText()
        val inputText = editText?.text
        // A stored topic is inserted only into an empty field, so reopening the dialog over a
        // draft keeps the draft.
        if (editText != null && inputText != null && inputText.isEmpty() && mTopicBean != null) {
            controller.insertTopic(mTopicBean!!)
        }

        super.show()
    }

    // Clears pending messages and detaches the Dialog's internal listener handler via reflection.
    private fun removeDialogListeners() {
        try {
            Handler(Looper.getMainLooper()).removeCallbacksAndMessages(null)
            // Reflection reaches Dialog's private listener handler, drops its queued messages and
            // sets it to null; any exception, such as the field being absent, is ignored.
            val mListenersHandler = Dialog::class.java.getDeclaredField("mListenersHandler")
            mListenersHandler.isAccessible = true
            (mListenersHandler.get(this) as Handler).removeCallbacksAndMessages(null)
            mListenersHandler.set(this, null)
        } catch (e: Exception) {
        }
    }

    open fun applyWindowLayout() {
        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            val windowManager = dialogWindow.windowManager
            val defaultDisplay = windowManager.defaultDisplay
            val lp = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT

            setCancelable(true)
            setCanceledOnTouchOutside(true)

            dialogWindow.attributes = lp

            // Asks the system to show the soft keyboard whenever this window gets focus.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    fun getEditText(): EditText? {
        return inputController.getEditText()
    }

    fun setSendEnabled(enable: Boolean) {
        inputController.setSendEnabled(enable)
    }

    fun getLifecycleOwner(): LifecycleOwner {
        return mLifecycleOwner
    }

    fun getHostWindow(): Window? {
        return hostWindow
    }

    fun getTopic(): TopicBean? {
        return mTopicBean
    }

    fun setInputText(content: String) {
        controller.setInputText(content)
    }

    fun setInputFocusable(focusable: Boolean) {
        controller.setInputFocusable(focusable)
    }

    fun setHint(hint: String?) {
        controller.setHint(hint)
    }

    fun setFillScreen(isFillScreen: Boolean) {
        val window = getWindow()
        if (isFillScreen) {
            // Fill-screen mode adds FLAG_LAYOUT_IN_SCREEN, which also turns off the auto-dismiss
            // in updateKeyboardState; the other mode resizes the window for the keyboard and
            // clears all three flags.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            window?.addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        } else {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    fun setPrivateBusKey(privateBusKey: String?) {
        inputController.setPrivateBusKey(privateBusKey)
    }

    fun setConfig(config: UnifiedInputDialogConfig?) {
        controller.setDialogConfig(config)
    }

    fun setTopicBtnClickListener(listener: InputDialogController.OnTopicBtnClickListener) {
        controller.setTopicListListener(listener)
    }

    fun setTopic(topic: TopicBean?) {
        this.mTopicBean = topic
    }

    fun setOnSendListener(onSendListener: InputDialogController.OnSendListener?) {
        inputController.setOnSendListener(onSendListener)
    }

    fun setMaxLength(maxLength: Int) {
        controller.setMaxLength(maxLength)
    }

    fun setWindow(window: Window?) {
        // initListeners replaces this value, so a custom window must be set after it, and before
        // the dialog attaches, for the layout listener to use it.
        this.hostWindow = window
    }

    /**
     * Hook called once from initListeners, before the listeners and the controller's views are set
     * up.
     */
    open fun onInitialize() {

    }

    open fun onImageSelected(uri: Uri?) {


    }

    open fun onGifListLoaded(gifList: ArrayList<String>) {

    }

    fun clearContent() {
        inputController.clearContent()
    }

    fun resetInput() {
        // Only asks the controller to show the soft keyboard again.
        inputController.showSoftInput()
    }

    open fun onShown() {


    }

    open fun onReset() {


    }

}
