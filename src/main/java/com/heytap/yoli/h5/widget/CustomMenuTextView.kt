/*
 * An EditText whose text-selection action mode shows a custom menu when ComponentUtils reports
 * support. The callback rebuilds the menu from R.menu.action_menu each time the mode is prepared.
 * Item clicks go to the listener set through setOnMenuItemClickListener if there is one, and
 * otherwise to built-in copy and select-all handling. The copy path reports through the optional
 * callback set with setCopyStatCallback.
 */
package com.heytap.yoli.h5.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ScreenUtils

/**
 * 自定义 actionMode支持
 */
class CustomMenuTextView : AppCompatEditText {

    /**
     * Stays null when custom action modes are unsupported; then no custom selection callback is
     * installed and the platform's default selection menu is used.
     */
    private var actionModeCallback: ActionMode.Callback2? = null

    private var menuClickListener: MenuItemClickListener? = null

    private var copyStatCallback: (() -> Unit)? = null

    interface MenuItemClickListener {
        fun onMenuItemClick(itemId: Int?)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors chain here with a null attribute set and a zero default style.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (ComponentUtils.supportsCustomActionMode()) {
            actionModeCallback = object : ActionMode.Callback2() {
                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                    // A listener takes over every item, including copy and select all, and the
                    // mode stays open. The copy stat callback is not called on this path.
                    if (menuClickListener != null) {
                        menuClickListener?.onMenuItemClick(item?.itemId)
                    } else {
                        when (item?.itemId) {
                            R.id.copy -> {
                                // 选中的文字
                                val selectText =
                                    text?.subSequence(selectionStart, selectionEnd)?.toString()
                                ScreenUtils.copyToClipboard(
                                    context,
                                    selectText,
                                    R.string.common_comment_copy_success_toast_tips
                                )
                                // Closes the selection menu before reporting the copy.
                                mode?.finish()
                                copyStatCallback?.invoke()
                                return true
                            }
                            R.id.select_all -> {
                                selectAll()
                                return true
                            }
                            else -> {}
                        }
                    }
                    // Every item, handled or not, is reported as consumed.
                    return true
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    // Clearing first keeps items from being added twice when the mode is prepared
                    // again.
                    menu?.clear()
                    mode?.menuInflater?.inflate(R.menu.action_menu, menu)
                    return true
                }

                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = true

                override fun onDestroyActionMode(mode: ActionMode?) {}

                override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
                    super.onGetContentRect(mode, view, outRect)
                }
            }
            customSelectionActionModeCallback = actionModeCallback
        }
    }

    fun setCopyStatCallback(block: () -> Unit) {
        copyStatCallback = block
    }

    fun setOnMenuItemClickListener(menuItemClickListener: MenuItemClickListener) {
        menuClickListener = menuItemClickListener
    }
}
