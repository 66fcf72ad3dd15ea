/*
 * Shows permission dialogs for an activity: a guide bottom sheet, a full-page statement bottom
 * sheet and a notice dialog anchored to the top. Guide and statement content come from an
 * `ICheckPermissionStrategy`. When that content is empty, or the guide title id is 0, no dialog is
 * built and null is returned. Both bottom sheets go through `createDialog`, which blocks outside
 * touches, back presses and dragging. The buttons wired here are therefore the way out, and each
 * one dismisses the sheet before it calls the `DialogClickListener`.
 */
package com.heytap.mid_kit.common.permission.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.statement.COUIFullPageStatement
import com.garberex.appcompat.tips.def.COUIDefaultTopTips
import com.garberex.appcompat.tips.def.COUIDefaultTopTipsView
import com.heytap.common.utils.getDp
import com.heytap.mid_kit.common.permission.listener.DialogClickListener
import com.heytap.mid_kit.common.permission.strategy.ICheckPermissionStrategy
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.SourceNameHelper
import com.support.appcompat.R

/**
 * Keeps no mutable state, so every call builds a new dialog.
 */
object RuntimePermissionDialog {

    /**
     * Android never assigns 0 as a resource id, so a guide title of 0 means the strategy supplied
     * no title.
     */
    private const val INVALID_RESOURCE_ID = 0

    /**
     * Builds the common small-size bottom sheet used by both the guide and the statement dialogs.
     */
    private fun createDialog(activity: Activity, view: View): COUIBottomSheetDialog {
        return COUIBottomSheetDialog(
            activity,
            com.support.appcompat.R.style.COUIBottomSheetDialog_SmallSize
        ).apply {
            setCanceledOnTouchOutside(false)
            // With both flags set, neither an outside touch nor the back key closes the sheet.
            setCancelable(false)
            // Stops the user from swiping the sheet down to dismiss it.
            behavior.isDraggable = false
            setContentView(view)
            // Hides the drag handle, since dragging is turned off above.
            dragableLinearLayout.dragView.visibility = View.GONE
        }
    }

    /**
     * Returns null when either part is missing. For example, empty content with a valid title
     * still gives null, and the caller then shows nothing.
     */
    private fun createGuideDialogViews(
        activity: Activity,
        strategy: ICheckPermissionStrategy
    ): View? {
        val guideContent: CharSequence = strategy.getGuideDialogContent()
        val guideTitle: Int = strategy.getGuideDialogTitle()
        if (guideContent.isEmpty() || guideTitle == INVALID_RESOURCE_ID) {
            return null
        }
        // The layout is inflated with no parent. `setContentView` in `createDialog` attaches it
        // later.
        return LayoutInflater.from(activity).inflate(R.layout.layout_dialog_geo_permission, null).apply {
            val tvTitle = findViewById<TextView>(R.id.request_geo_permission_title)
            val tvContent = findViewById<TextView>(R.id.txt_user_privacy_summary)
            // The `Int` overload of `setText` treats `guideTitle` as a string resource id.
            tvTitle.setText(guideTitle)
            tvContent.text = guideContent
        }
    }

    /**
     * 创建顶部提示框
     */
    fun createNoticeDialog(activity: Activity): AlertDialog? {
        // The theme is a centered dialog theme, but the window gravity is forced to the top.
        return DialogHelper.Params()
            .setTheme(R.style.DefaultCenterDialogTheme)
            .setWindowGravity(Gravity.TOP).build().showDialog(activity)?.apply {
                // All customising depends on this tips view existing. Without it, the dialog is
                // returned shown but unchanged.
                val tipsView = this.findViewById<COUIDefaultTopTips>(R.id.request_location_geo_tip_view)
                if (tipsView != null) {
                    val window = this.window
                    if (window != null) {
                        // With top gravity, `y` is an offset down from the top edge, so this moves
                        // the window down by `12.getDp()`.
                        window.attributes = window.attributes.apply { y = 12.getDp() }
                    }
                    tipsView.setTipsText(
                        activity.resources.getString(
                            R.string.exo_player_error_no_internet,
                            SourceNameHelper.getDefaultSourceName()
                        )
                    )
                    val contentView = tipsView.contentView
                    // The background color and `changeType(1)` are applied only when the content
                    // view has this type.
                    if (contentView is COUIDefaultTopTipsView) {
                        var topTipsContentView: COUIDefaultTopTipsView? = contentView
                        topTipsContentView?.setBackgroundColor(activity.resources.getColor(R.color.source_name_agreement_dialog_bg))
                        topTipsContentView?.changeType(1)
                    }
                    // The icon, close, action and ignore views are hidden so that only the text
                    // shows. Each lookup is null-safe, so a missing view is skipped.
                    tipsView.findViewById<ImageView>(R.id.image)?.apply {
                        this.visibility = View.GONE
                    }
                    tipsView.findViewById<ImageView>(R.id.close)?.apply {
                        this.visibility = View.GONE
                    }
                    tipsView.findViewById<TextView>(R.id.action)?.apply {
                        this.visibility = View.GONE
                    }
                    tipsView.findViewById<TextView>(R.id.ignore)?.apply {
                        this.visibility = View.GONE
                    }
                }
            }
    }


    /**
     * 初始化声明界面
     */
    private fun initStatementView(activity: Activity, statementTxtContent: String): View {
        val statementView: COUIFullPageStatement = COUIFullPageStatement(activity)
        // Hides the exit control, which leaves the confirm button as the only control on the
        // statement page.
        statementView.findViewById<View>(com.support.appcompat.R.id.txt_exit).visibility = View.GONE
        statementView.titleText = activity.getString(R.string.exo_player_hot_request_permission)
        statementView.appStatement.text = statementTxtContent
        statementView.buttonText = activity.getString(R.string.exo_player_hot_btn_sure)
        return statementView
    }

    /**
     * 展示权限申请说明窗口
     */
    fun showPermissionGuideDialog(
        activity: Activity,
        checkPermissionStrategy: ICheckPermissionStrategy,
        listener: DialogClickListener?
    ): COUIBottomSheetDialog? {
        // A null view means no dialog is built and the screen orientation is not touched.
        val view = createGuideDialogViews(activity, checkPermissionStrategy)
        if (view != null) {
            val dialog = createDialog(activity, view)
            // 弹窗显示期间锁定屏幕方向，关闭后恢复
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            // Every dismiss path, including both buttons below, resets the orientation to
            // `SCREEN_ORIENTATION_USER`.
            dialog.setOnDismissListener { activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER }
            // The sheet is dismissed before the listener runs. A null listener still closes the
            // sheet.
            view.findViewById<View>(R.id.dialog_geo_permission_sure)?.setOnClickListener {
                dialog.dismiss()
                listener?.onPositive()
            }
            view.findViewById<View>(R.id.dialog_geo_permission_cancel)?.setOnClickListener {
                dialog.dismiss()
                listener?.onNegative()
            }
            // Shown only after the click handlers are attached, so a tap can't land before they
            // exist.
            dialog.show()
            return dialog
        }
        return null
    }

    /**
     * 展示声明窗口
     */
    fun showPermissionStatementDialog(
        activity: Activity,
        checkPermissionStrategy: ICheckPermissionStrategy,
        listener: DialogClickListener?
    ): COUIBottomSheetDialog? {
        val content = checkPermissionStrategy.getStatementDialogContent()
        // Empty statement text means no dialog and a null return.
        if (content.isEmpty()) {
            return null
        }
        val view = initStatementView(activity, content)
        return createDialog(activity, view).apply {
            // This sheet has only a confirm handler, so `onNegative` is never called from it.
            view.findViewById<View>(com.support.appcompat.R.id.btn_confirm).setOnClickListener {
                dismiss()
                listener?.onPositive()
            }
            // `show` runs inside `apply`, so the returned dialog is already visible.
            show()
        }
    }
}
