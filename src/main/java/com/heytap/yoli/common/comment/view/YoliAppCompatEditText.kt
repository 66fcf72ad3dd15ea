/*
 * EditText that reports a released back key to a listener before the input method consumes it,
 * then keeps the default handling.
 */
package com.heytap.yoli.common.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.transition.R

class YoliAppCompatEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    private var keyboardHideListener: KeyboardHideListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        //返回键抬起时通知键盘隐藏监听
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            keyboardHideListener?.onKeyboardHide()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnkeyBoardHideListener(listener: KeyboardHideListener?) {
        keyboardHideListener = listener
    }

    interface KeyboardHideListener {
        fun onKeyboardHide()
    }
}
