package com.heytap.mid_kit.common.base

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.heytap.yoli.component.utils.SystemBarUtils

/**
 * Base of the detail pages (video detail, H5 detail): a rotatable page.
 */
open class DetailBaseActivity : RotatableActivity() {

    /** Set by a detail page that forced landscape when it was created (it was opened held upright). */
    var initPort = false

    /** Whether the soft keyboard is shown, as seen by [attachKeyboardListeners]. */
    var mIsShowSoft = false

    private var keyboardRoot: View? = null

    /**
     * Detects the soft keyboard by comparing the root view height with the visible window frame:
     * a gap larger than the system bars plus 100px is the keyboard.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = keyboardRoot ?: return@OnGlobalLayoutListener
        val rect = Rect()
        root.getWindowVisibleDisplayFrame(rect)
        val navigationBarHeight = SystemBarUtils.getNavigationBarSize(this).y
        val statusBarHeight = SystemBarUtils.getStatusBarHeight(this)
        val rootInvisibleHeight = root.rootView.height - (rect.bottom - rect.top)
        if (rootInvisibleHeight > navigationBarHeight + 100 + statusBarHeight) {
            mIsShowSoft = true
            onShowKeyboard(rootInvisibleHeight)
        } else if (mIsShowSoft) {
            onHideKeyboard()
            mIsShowSoft = false
        }
    }

    /** Starts watching the content view for the soft keyboard; later calls do nothing. */
    fun attachKeyboardListeners() {
        if (keyboardRoot != null) {
            return
        }
        keyboardRoot = findViewById(android.R.id.content)
        keyboardRoot?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        keyboardRoot = null
    }

    open fun onShowKeyboard(keyboardHeight: Int) {
    }

    open fun onHideKeyboard() {
    }
}
