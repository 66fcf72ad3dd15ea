/*
 * Shows a notice dialog after a runtime permission request, but only on Android 13 or later and
 * only while the change-subtitle permission is missing. checkWhetherPermissionRequestCallback
 * waits 300 ms on a main-thread handler, then uses the rationale check and the public
 * checkPermissionRequestCallback flag to decide whether to show it. All methods share one dialog
 * reference: noticeTipsReCreate swaps a showing dialog for a new one. noticeTipsExecutionOnDestroy
 * cancels pending checks and drops the dialog unless whetherToSwitchUIModel has flagged a UI mode
 * change.
 */
package com.heytap.mid_kit.common.permission

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.mid_kit.common.permission.constants.PermissionGroupType
import com.heytap.mid_kit.common.permission.ui.RuntimePermissionDialog
import com.heytap.yoli.component.compat.PermissionCompat
import com.heytap.yoli.component.utils.ComponentUtils

/**
 *   动态权限申请提示文案辅助类
 */
open class PermissionTipsSupport {

    private var mPermissionNoticeDialog: AlertDialog? = null
    /**
     * this field is used to check if the UI model is being changed,
     * to check if the dialog need to be dismissed.
     */
    private var isChangeUIModel: Boolean = false
    /**
     * whether the dialog can be showing based on the permission status returned by the permission request callback.
     */
    var checkPermissionRequestCallback = false
    /**
     * The handler is bound to the main looper, so delayed checks and dialog creation run on the UI
     * thread whatever thread posts them.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        const val TAG = "PermissionStatementSupport"
        const val CALLBACK_DELAY = 300L
    }

    private fun checkIfItCanShowPermissionNoticeTips(activity: Activity): Boolean {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "isPermissionNoticeDialogShowing: ${isPermissionNoticeTipsShowing()}")
            YoliLog.debug(TAG, "isHasChangeSubTitlePermission: ${PermissionCompat.hasChangeSubTitlePermission(activity)}")
        }
        // All three conditions must hold. For example, on an older Android release, or while a
        // dialog is already showing, no new dialog is created.
        return ComponentUtils.isAndroid13OrLater()
                && !isPermissionNoticeTipsShowing()
                && !PermissionCompat.hasChangeSubTitlePermission(activity)
    }

    private fun isPermissionNoticeTipsShowing(): Boolean {
        return (mPermissionNoticeDialog != null && mPermissionNoticeDialog!!.isShowing)
    }

    private fun showNoticeTips(activity: Activity) {
        if (!checkIfItCanShowPermissionNoticeTips(activity)) return
        // The new dialog overwrites the reference, so later dismiss and recreate calls act only on
        // it.
        mPermissionNoticeDialog = RuntimePermissionDialog.createNoticeDialog(activity)
    }

    fun noticeTipsDismiss() {
        if (mPermissionNoticeDialog == null) {
            return
        }
        if (isPermissionNoticeTipsShowing()) {
            mPermissionNoticeDialog!!.dismiss()
        }
    }

    fun noticeTipsExecutionOnDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        if (mPermissionNoticeDialog == null) {
            return
        }
        // During a UI mode change a showing dialog is kept and its reference stays, so
        // noticeTipsReCreate can rebuild it. Otherwise a showing dialog is dismissed and the
        // reference cleared.
        if (mPermissionNoticeDialog!!.isShowing && !isChangeUIModel) {
            mPermissionNoticeDialog!!.dismiss()
            mPermissionNoticeDialog = null
        }
    }

    fun noticeTipsReCreate(activity: Activity) {
        if (mPermissionNoticeDialog == null) {
            return
        }
        if (mPermissionNoticeDialog!!.isShowing) {
            mPermissionNoticeDialog!!.dismiss()
            // The replacement passes through the same checks, so it appears only if the permission
            // is still missing.
            showNoticeTips(activity)
        }
    }

    /**
     * 延迟检查权限请求结果，必要时显示权限提示
     */
    fun checkWhetherPermissionRequestCallback(
        activity: Activity,
        permissionGroupType: PermissionGroupType
    ) {
        mHandler.postDelayed({
            if (ComponentUtils.isRationaleCheckEnabled()) {
                val status: Boolean =
                    PermissionCompat.shouldShowRationale(
                        activity,
                        permissionGroupType.permissions
                    )
                if (status) {
                    // 状态：用户点了取消但未勾选【不再提醒】：要求下次授权时仍弹窗申请
                    showNoticeTips(activity)
                } else {
                    /*checkPermissionRequestCallback true : permission granted*/
                    /*Do not ask again or user withdraws permissions*/
                    if (!checkPermissionRequestCallback) {
                        showNoticeTips(activity)
                    }
                }
            } else if (!checkPermissionRequestCallback) {
                // When rationale checking is disabled, only the callback flag decides.
                showNoticeTips(activity)
            }
        }, CALLBACK_DELAY)
    }

    /**
     * 切换UI模式
     *
     * @param changeUIModel
     */
    fun whetherToSwitchUIModel(changeUIModel: Boolean) {
        isChangeUIModel = changeUIModel
    }
}
