/*
 * Builds two pieces of permission UI: a two-button dialog for when a permission is blocked, and a
 * snackbar with one action. Both take caller lambdas that default to doing nothing, so callers
 * pass only the callbacks they need. The dialog is shown here and its title is filled in
 * afterwards. The snackbar is returned without `show` being called on it here.
 */
package com.heytap.mid_kit.common.permission.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SourceNameHelper

/**
 * Holds no state, so the two methods are independent of each other.
 */
class PermissionTipsTools {
    /**
     * 创建权限被拦截时的提示弹窗
     *
     * Params:
     * -  [positive] 确定事件的回调
     * -  [negative] 取消事件的回调
     */
    fun createBlockedPanel(
        context: Context,
        negative: () -> Unit = {},
        positive: () -> Unit = {}
    ): AlertDialog? {
        // Because of the `?.` chain, a null from `showDialog` is returned as is and the title step
        // is skipped.
        return DialogHelper.Params()
            .setTheme(R.style.RequestLocationPermissionDialog)
            .setNegativeButton(ResourceUtils.getString(R.string.open_source_name_easy_go_dialog_button_cancel)) { dialog, _ ->
                negative()
                // The caller's `negative` runs before `dismiss`, so it sees the dialog still open.
                // The positive button follows the same order.
                dialog.dismiss()

            }
            .setPositiveButton(ResourceUtils.getString(R.string.open_source_name_easy_go_dialog_button_confirm)) { dialog, _ ->
                positive()
                dialog.dismiss()
            }.build().showDialog(context)?.apply {
                // The title view is looked up on the dialog that is already showing. If the layout
                // has no view with this id, the title is left as the layout set it.
                this.findViewById<TextView>(R.id.open_system_set_location_title)
                    ?.setText(
                        ResourceUtils.getFormattedString(
                            id = R.string.open_source_name_easy_go,
                            SourceNameHelper.getDefaultSourceName()
                        )
                    )
            }
    }

    /**
     * 创建一个ColorSnackBar
     *
     * Params
     * - [view] 底部显示的view，一般是某个当前Activity中最底部的view
     * - [title] snackBar的标题
     * - [duration] 显示时长 [BaseTransientBottomBar.LENGTH_LONG]
     * - [actionMsg] Action显示的文字
     * - [action] Action点击事件的回调
     */
    fun createSnackBar(
        view: View,
        title: String,
        duration: Int,
        actionMsg: String,
        action: () -> Unit = {}
    ): COUISnackBar {
        // `duration` is passed straight through, so any duration value `make` accepts works here.
        return COUISnackBar.make(
            view,
            title,
            duration
        ).apply {
            // Each tap on the action text calls `action`.
            setOnAction(actionMsg, View.OnClickListener {
                action()
            })
        }
    }
}
