/*
 * Base for short-lived toast-like popups shown in a Dialog whose content is a layout chosen by the
 * subclass. Subclasses supply the layout id, the icon and text views, and the window position; the
 * setters here write into those views. show() sets the shared isShowing flag, shows the dialog and
 * schedules dismiss on the main thread after SHOW_TIME. dismiss clears the flag and closes the
 * dialog if it is still up. Clicking the root view dismisses before calling the caller's listener.
 */
package com.heytap.common.ad.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import app.log4.YoliLog
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.ActivityStateUtils

abstract class AbsCustomToast(val context: Context) {

    val dialog = Dialog(context, R.style.DialogFullScreen)
    /**
     * Inflated on first access, which is the init block below, so layout is read during base-class
     * construction: subclasses must return it without relying on their own fields.
     */
    val rootView: View by lazy {
        LayoutInflater.from(context).inflate(layout, null)
    }

    companion object {
        private const val TAG ="AdCustomToast"
        private const val SHOW_TIME = 3000L
        /**
         * One flag for all instances, so the last show or dismiss on any instance decides its
         * value.
         */
        var isShowing = false
    }

    abstract val layout: Int

    abstract val iconView: ImageView

    abstract val actionTextView: TextView

    abstract val contentTextview: TextView

    init {
        dialog.setContentView(rootView)
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        rootView.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }
    }

    open fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
    }

    fun setActionText(@StringRes id: Int) {
        actionTextView.setText(id)
    }

    open fun setContentText(text: String?) {
        contentTextview.text = text
    }

    fun setActionText(text: String?) {
        actionTextView.text = text
    }

    /**
     * Set the message of toast.
     */
    fun setContextResId(id: Int) {
        contentTextview.setText(id)
    }

    /**
     * Set the message of toast.
     */
    fun setMessage(text: String?) {
        contentTextview.text = text
    }

    /**
     * The Int is applied as a colour: a CardView root takes it as its card background colour, and
     * any other root as its plain background colour.
     */
    fun setBackground(drawable: Int) {
        if (rootView is CardView) {
            (rootView as CardView).setCardBackgroundColor(drawable)
        } else {
            rootView.setBackgroundColor(drawable)
        }
    }

    abstract fun setPosition(position: Int)

    fun show() {
        YoliLog.debug(TAG,"Show Toast content ${contentTextview.text}  action ${actionTextView.text}")
        // Reset on every show, overriding any colour set earlier on the action text.
        actionTextView.setTextColor(context.resources.getColor(R.color.color_f7aa00))
        try {
            // Set before show, so if show throws the flag stays true until the scheduled dismiss
            // runs.
            isShowing = true
            dialog.show()
        } catch (e: Exception) {
            YoliLog.error(TAG, "Show Exception", e)
        }
        // Posted even when show failed; an earlier click-dismiss does not cancel it, so dismiss
        // runs again after 3000 ms.
        AppExecutors.runOnMainThread(
            {
                dismiss()
            },
            SHOW_TIME
        )
    }

    fun dismiss() {
        isShowing = false
        // Guard makes repeat calls, such as a click followed by the timer, only clear the flag.
        if (dialog.isShowing) {
            ActivityStateUtils.dismissSafely(dialog)
        }
    }
}
