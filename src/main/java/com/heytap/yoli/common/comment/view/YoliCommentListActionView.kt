/*
 * Customizes the comment action view in several ways. Copying is blocked while a locked activity
 * is handled, the list title is suppressed, and opening the action dialog is throttled. The dialog
 * uses a non-dimming style and a recolored second button.
 */
package com.heytap.yoli.common.comment.view

import app.event4.EventData
import android.app.Dialog
import android.widget.Button
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.interaction.view.DefaultUnifiedCommentListActionView
import com.heytap.yoli.component.utils.FastCallConfig
import com.heytap.yoli.component.utils.FastCallUtil
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ShowOnLock

open class YoliCommentListActionView(val component: UnifiedComponent) :
        DefaultUnifiedCommentListActionView(component) {

    /**
     * One throttle config per view, shared by every showCommentActionDialog call, so repeated taps
     * are filtered against the same state.
     */
    private val clickThrottle = FastCallConfig()
    override fun copyContent(): Boolean {
        // When ShowOnLock handles the locked activity, copying is refused and false is reported.
        if (ShowOnLock.handleLockedActivity(component.context)) {
            return false
        }
        return super.copyContent()
    }

    // 评论不添加头部标题
    override fun shouldShowContentAtListTitle(): Boolean {
        return false
    }

    override fun showCommentActionDialog(data: EventData) {
        FastCallUtil.runThrottled(clickThrottle) {
            super.showCommentActionDialog(data)
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.CustomAlertDialogThemeNotDim
    }

    override fun createActionDialog(data: EventData, items: Array<String>): Dialog? {
        return super.createActionDialog(data, items)?.apply {
            // The button is looked up in the show listener so the recolor applies once the
            // dialog's views exist; a missing button is skipped.
            setOnShowListener {
                val button2: Button? = findViewById(android.R.id.button2)
                button2?.setTextColor(
                    ResourceUtils.getColor(
                        R.color.ucb_dialog_text_item_pressed_color
                    )
                )
            }
        }
    }
}
