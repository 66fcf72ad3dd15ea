/*
 * Replaces the library input dialog's layout and wiring so the comment box can take colours from a
 * DesignThemeRes, and so its listeners and handler are released along with the host. initListeners
 * sets the layout and hands its views to the controller. It then binds the listeners, registers a
 * window-attach listener and a lifecycle observer on the context, and applies theme colours.
 * Detaching the window runs dismiss cleanup, unbinds listeners and drains Dialog's internal
 * listener handler, and reattaching rebinds them. The host's onDestroy unbinds, drains and nulls
 * that handler.
 */
package com.heytap.yoli.common.comment.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garberex.appcompat.button.COUIButton
import com.garberex.appcompat.edittext.COUIEditText
import com.heytap.unified.comment.interaction.util.InputMethodHelper
import com.heytap.unified.comment.interaction.view.dialog.InputDialog
import com.heytap.unified.comment.interaction.view.dialog.InputDialogController
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.common.comment.view.YoliAppCompatEditText
import app.log4.YoliLog
import java.lang.reflect.Field

/**
 * 覆写InputDialog 提供更高的适配暗黑模式的能力
 */
class YoliInputDialog(
    val mContext: Context,
    themeResId: Int,
    lifecycleOwner: LifecycleOwner,
    val designTheme: DesignThemeRes?
) :
    InputDialog(mContext, themeResId, lifecycleOwner),
    YoliAppCompatEditText.KeyboardHideListener, TextView.OnEditorActionListener,
    ViewTreeObserver.OnWindowAttachListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener,
    DialogInterface.OnKeyListener {

    /**
     * Created in initListeners and kept so that the same observer can be removed in
     * onWindowDetached and re-added in onWindowAttached.
     */
    private var destroyObserver: DefaultLifecycleObserver? = null

    /**
     * Reads Dialog's private mListenersHandler by reflection and removes all its pending callbacks
     * and messages, so queued show or dismiss dispatches are dropped. With clear set, the field is
     * also nulled, which only the onDestroy path does. Any failure, such as a missing field or a
     * null handler failing the cast, is only logged.
     */
    private fun clearListenersHandler(clear: Boolean) {
        try {
            val field: Field = Dialog::class.java.getDeclaredField("mListenersHandler")
            field.isAccessible = true
            val handler = field[this] as Handler
            handler.removeCallbacksAndMessages(null)
            if (clear) {
                field[this] = null
            }
        } catch (e: Exception) {
            YoliLog.debug(
                "Exception",
                "Class：YoliInputDialog → Method：removeHandlerMessages → ErrorMessage：" + e.message
            )
        }
    }

    /**
     * Inverse of bindListeners. The edit-text calls are skipped when the controller's input view
     * is not a YoliAppCompatEditText.
     */
    private fun unbindListeners() {
        setOnKeyListener(null)
        setOnShowListener(null)
        setOnDismissListener(null)
        (controller.getInputEditText() as? YoliAppCompatEditText)?.setOnkeyBoardHideListener(null)
        (controller.getInputEditText() as? YoliAppCompatEditText)?.setOnEditorActionListener(null)
    }

    private fun bindListeners() {
        setOnDismissListener(this)
        setOnKeyListener(this)
        setOnShowListener(this)

        (controller.getInputEditText() as? YoliAppCompatEditText)?.setOnkeyBoardHideListener(this)
        (controller.getInputEditText() as? YoliAppCompatEditText)?.setOnEditorActionListener(this)

        // Switches full-screen layout with the controller's visibility; unbindListeners leaves
        // this listener in place.
        controller.setOnVisibleChangeListener(object : InputDialogController.OnVisibleChangeListener {
            override fun onVisibleChange(visible: Boolean) {
                setFillScreen(visible)
            }
        })
    }


    override fun applyWindowLayout() {
        super.applyWindowLayout()
        // Returns without changes if the dialog has no window yet.
        val window = window ?: return
        window.attributes.apply {
            // 满足条件时使用默认的刘海屏显示模式
            if (ComponentUtils.shouldUseDefaultCutoutMode()) {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
        }
    }

    /**
     * Also called directly from onWindowDetached, so this cleanup runs on both normal dismissal
     * and window detachment.
     */
    override fun onDismiss(dialog: DialogInterface?) {

        InputMethodHelper.releaseInputMethodViews(mContext)
        controller.onDialogDismiss()
    }

    /**
     * Maps the keyboard's send action to a send-button click only while that button is enabled;
     * returning false lets the edit text continue its own handling.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {

            val sendButton = controller.getSendButton()

            if (sendButton?.isEnabled == true) {
                controller.getSendButton()?.performClick()
            }
        }
        return false
    }


    /**
     * Dismiss cleanup runs first, then listeners are unbound and pending handler work dropped. The
     * handler itself is kept (clear is false), so a later onWindowAttached can rebind and the
     * dialog can be used again.
     */
    override fun onWindowDetached() {
        onDismiss(this)
        unbindListeners()
        clearListenersHandler(false)
        InputMethodHelper.releaseInputMethodViews(mContext)
        destroyObserver?.let { (mContext as? LifecycleOwner)?.lifecycle?.removeObserver(it) }
    }

    override fun initListeners() {
        // Overrides the base layout; every findViewById below depends on ids in this layout.
        setContentView(R.layout.unified_comment_dialog_input_layout)
        val inputText = findViewById<COUIEditText>(R.id.comment_edittext)
        inputText.setBackgroundResource(R.drawable.unified_comment_bg_comment_input_rectangle)

        controller.setInputEditText(inputText)
        controller.setSendButton(findViewById(R.id.send_btn))
        controller.setEmojiButton(findViewById(R.id.smiley))
        controller.setAtButton(findViewById(R.id.at))
        controller.getAtButton()?.isSelected = false
        controller.setEmojiViewPager(findViewById(R.id.emoji_group))
        controller.setGifLayout(findViewById(R.id.gif_group))
        controller.setAtLayout(findViewById(R.id.at_group))
        // The at button starts unselected and the mention panel hidden, and the dialog is then set
        // collapsed.
        controller.getAtLayout()?.visibility = View.GONE

        val dialog = this
        val maskView = findViewById<View>(R.id.mask_view)
        // Tapping the mask area outside the input dismisses the dialog.
        maskView.setOnClickListener { dismiss() }
        bindListeners()

        controller.setExpanded(false)
        onShown()


        window?.decorView?.viewTreeObserver?.addOnWindowAttachListener(this)

        // owner is null when the context is not a LifecycleOwner; the observer is then built but
        // not registered here.
        val owner = mContext as? LifecycleOwner
        destroyObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                unbindListeners()
                InputMethodHelper.releaseInputMethodViews(mContext)
                clearListenersHandler(true)
                // Passes the dialog captured above, because this inside the observer refers to the
                // observer.
                window?.decorView?.viewTreeObserver?.removeOnWindowAttachListener(dialog)
            }
        }
        destroyObserver?.let { owner?.lifecycle?.addObserver(it) }

        // Theme overrides apply only when a DesignThemeRes was given; otherwise the layout's own
        // colours remain.
        designTheme?.apply {
            val rootContainer = findViewById<View>(R.id.input_layout)
            rootContainer.setBackgroundColor(backgroundColor)

            val bottomView = findViewById<View>(R.id.input_bottom_view)
            bottomView.setBackgroundColor(backgroundColor)

            val inputTextView = findViewById<TextView>(R.id.comment_edittext)
            inputTextView?.apply {
                // Force dark is turned off on Android 10 and later so the system does not recolour
                // the colours set here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setForceDarkAllowed(false)
                }

                background.setTint(Color.parseColor("#26FFFFFF"))
                setTextColor(resolveColor(R.color.color_comment_input_text))
                setHintTextColor(resolveColor(R.color.color_comment_input_hint_text))
            }

            val atBtn = findViewById<ImageView>(R.id.at)
            atBtn.setImageResource(R.drawable.unified_comment_icon_at_black)

            val emojiBtn = findViewById<ImageView>(R.id.smiley)
            emojiBtn.setImageResource(R.drawable.unified_comment_icon_emotion_black)

            val sendBtn = findViewById<COUIButton>(R.id.send_btn)
            sendBtn?.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setForceDarkAllowed(false)
                }

                setDisabledColor(resolveColor(R.color.unified_comment_input_send_disable))
            }
        }

    }

    @ColorInt
    private fun resolveColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    /**
     * Hiding the keyboard closes the whole dialog.
     */
    override fun onKeyboardHide() {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * The clear key empties the input; returning false leaves the key to normal dispatch.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_CLEAR) {
            controller.setInputText("")
        }
        return false
    }

    override fun onShow(dialog: DialogInterface?) {
        controller.onShow()
    }

    /**
     * Counterpart of onWindowDetached, rebinding the same listeners and re-adding the observer.
     */
    override fun onWindowAttached() {
        bindListeners()
        destroyObserver?.let { (mContext as? LifecycleOwner)?.lifecycle?.addObserver(it) }
    }


    override fun onShown() {
        controller.onDialogShown()
    }
}
