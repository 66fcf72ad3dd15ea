/*
 * Decides whether to offer the dialog that asks the user to add the floating back widget, and
 * shows that dialog. Each time the dialog is shown, the current time is appended to a
 * comma-separated list in shared preferences. A show is allowed only if a config has been applied,
 * fewer than showLimit shows fall inside the last displayInterval hours, and the widget is
 * supported but not yet enabled.
 */
package com.heytap.yoli.widget

import android.content.Context
import android.view.View
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.heytap.common.utils.ConvertUtils
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.widget.databinding.YoliWidgetAddFloatBackDialogBinding
import io.reactivex.Single

object RetainDialogManager {
    const val ONE_MINUTE_MS = 1000 * 60
    const val ONE_HOUR_MS = ONE_MINUTE_MS * 60
    const val ONE_DAY_MS = ONE_HOUR_MS * 24
    const val SP_GROUP_NAME = "yoli_widget"
    const val DIALOG_COUNT_LIST_KEY = "retain_dialog_count_list"

    var config: RetainDialogConfig? = null

    private fun loadShowTimestamps(): MutableList<Long> {
        val raw = SpManager.getString(SP_GROUP_NAME, DIALOG_COUNT_LIST_KEY, null)

        return if (raw.isNullOrEmpty()) {
            mutableListOf()
        } else {
            // Any non-numeric entry makes toLong throw NumberFormatException.
            raw.split(",").map { it.toLong() }.toMutableList()
        }
    }

    private fun isShowLimitReached(): Boolean {
        val now = System.currentTimeMillis()
        // The interval is converted to Long before being multiplied, so large hour counts do not
        // overflow Int.
        val duration = now - (config?.displayInterval ?: 0).toLong() * ONE_HOUR_MS

        val filtered = loadShowTimestamps().filter { it > duration }

        // For example, with displayInterval 24 and showLimit 2, shows 30h and 5h ago leave one
        // entry in the window, so the limit is not reached.
        return filtered.count() >= (config?.showLimit ?: 0)
    }

    private fun recordShowTime() {
        val timestamps = loadShowTimestamps()
        timestamps.add(System.currentTimeMillis())
        SpManager.putString(
            SP_GROUP_NAME,
            DIALOG_COUNT_LIST_KEY,
            timestamps.joinToString(",")
        )
    }

    fun queryCanShowRetainDialog(): Single<Boolean> {
        // The local limit is checked synchronously at call time; the two widget queries run only
        // when it passes.
        return if (config == null || isShowLimitReached()) {
            Single.just(false)
        } else {
            Single.zip(
                VideoWidgetManager.queryFloatSupported(),
                VideoWidgetManager.queryFloatEnabled()
            ) { isSupportWidget, isWidgetAdded ->
                isSupportWidget && !isWidgetAdded
            }
        }
    }

    fun showRetainDialog(
        context: Context,
        confirm: () -> Unit,
        cancel: () -> Unit
    ) {
        val dialog = COUIBottomSheetDialog(context)
        val dialogView = YoliWidgetAddFloatBackDialogBinding.inflate(dialog.layoutInflater, null, false)
        dialog.setHeight(ConvertUtils.dp2px(393f))
        dialog.setContentView(dialogView.root)
        // The dialog cannot be dismissed by back, an outside tap or dragging, so only the two
        // buttons end it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.behavior.isDraggable = false
        dialog.dragableLinearLayout.dragView.visibility = View.INVISIBLE

        dialogView.cover.setImageUrl(config?.picUrl)
        // Config text replaces a layout default only when it is non-empty.
        if (!config?.mainTitle.isNullOrEmpty()) {
            dialogView.title.text = config?.mainTitle
        }
        if (!config?.subTitle.isNullOrEmpty()) {
            dialogView.subTitle.text = config?.subTitle
        }
        if (!config?.cancelText.isNullOrEmpty()) {
            dialogView.btnBack.text = config?.cancelText
        }
        if (!config?.confirmText.isNullOrEmpty()) {
            dialogView.btnBackAdd.text = config?.confirmText
        }

        // The listeners only forward to the callbacks; the dialog is not dismissed here.
        dialogView.btnBack.setOnClickListener {
            cancel()
        }
        dialogView.btnBackAdd.setOnClickListener {
            confirm()
        }

        dialog.show()
        // Recorded after show() so that this display counts toward the next limit check.
        recordShowTime()
    }

    fun applyConfig(retainDialogConfig: RetainDialogConfig) {
        config = retainDialogConfig
    }
}
