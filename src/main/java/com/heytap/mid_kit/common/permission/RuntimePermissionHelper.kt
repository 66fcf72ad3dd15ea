/*
 * Drives runtime permission requests for a page: the checkPermissionIfNeed overloads route an
 * activity or fragment into checkPermissionInner, which does nothing when the permissions are
 * already held, a dialog is up, or the group's strategy rejects the check, and otherwise requests
 * the permissions directly or first shows a statement dialog. The first accepted check registers
 * the helper as a lifecycle observer and stores the page id sent with every stat report. The host
 * must forward onRequestPermissionsResult and configuration changes here. A denied result may open
 * a guide-to-settings dialog whose dismissal finishes the activity or jumps elsewhere, depending
 * on the scene. onDestroy dismisses and clears both dialogs.
 */
package com.heytap.mid_kit.common.permission

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.heytap.mid_kit.common.permission.constants.PermissionGroupType
import com.heytap.mid_kit.common.permission.listener.DialogClickListener
import com.heytap.mid_kit.common.permission.strategy.CheckImeiStrategy
import com.heytap.mid_kit.common.permission.strategy.CheckStorageStrategy
import com.heytap.mid_kit.common.permission.strategy.ICheckPermissionStrategy
import com.heytap.mid_kit.common.permission.ui.PermissionTipsTools
import com.heytap.mid_kit.common.permission.ui.RuntimePermissionDialog
import com.heytap.yoli.component.compat.PermissionCompat
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.DeviceUtil
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.PermissionDialogStats
import com.heytap.yoli.component.utils.ActivityStateUtils

import java.util.HashMap
import java.util.HashSet
import java.util.Locale

import app.AppContextHolder

/**
 * Uses the notice-tips methods and the checkPermissionRequestCallback field of
 * PermissionTipsSupport. Observer registration and the page id happen only on the first accepted
 * check, so later checks on the same instance keep the first page id.
 */
class RuntimePermissionHelper : PermissionTipsSupport(), DefaultLifecycleObserver {

    companion object {
        /**
         * Sent with every permission request; onRequestPermissionsResult ignores results that
         * carry any other code.
         */
        private const val REQUEST_CODE = 1000
        /**
         * Scene values passed into onRequestPermissionsResult; whenDialogIsDismiss finishes the
         * activity for MODEL, opens a deeplink for TAB, and does nothing for SF or any other
         * value.
         */
        const val MODEL = 0
        const val TAB = 1
        const val SF = 2
        /**
         * Only the two group types put here in init have a strategy; getPermissionStrategy throws
         * IllegalArgumentException for any other type, so a check for another group throws instead
         * of returning false.
         */
        private val CHECK_PERMISSION_STRATEGY_MAP: HashMap<PermissionGroupType, ICheckPermissionStrategy> = hashMapOf()

        init {
        CHECK_PERMISSION_STRATEGY_MAP[PermissionGroupType.storagePermissionCompatible] = CheckStorageStrategy()
        CHECK_PERMISSION_STRATEGY_MAP[PermissionGroupType.IMEI] = CheckImeiStrategy()
    }
    private fun getPermissionStrategy(permissionGroupType: PermissionGroupType): ICheckPermissionStrategy {
        val strategy = CHECK_PERMISSION_STRATEGY_MAP[permissionGroupType]
        requireNotNull(strategy) { "the " + permissionGroupType.value + " do not have strategy, this should not happened" }
        return strategy
    }
}

    /**
     * Set by the first accepted check and never reset; until then the configuration, destroy and
     * result callbacks return at once.
     */
    private var isCheckPermissionStarted = false
    /**
     * Scene from the last onRequestPermissionsResult call, read when the guide dialog is dismissed
     * or cancelled.
     */
    private var isScenes: Int = 0
    /**
     * Group resolved from the last result's permission list; showPermissionTips does nothing while
     * it is null.
     */
    private var permissionGroupType: PermissionGroupType? = null
    private var mPermissionStatementDialog: COUIBottomSheetDialog? = null
    private var mPermissionGuideToSettingDialog: AlertDialog? = null
    private val mSourcePageInfo = SourcePageInfo()
    /**
     * Groups this instance has requested; results for a group not in this set are ignored.
     */
    private val mPermissionGroupTypeSet: MutableSet<PermissionGroupType> = HashSet()

    /**
     * The host calls this on configuration change. It re-creates the notice tips and refreshes a
     * showing statement dialog, then re-applies its title colour. A showing guide dialog is
     * dismissed and rebuilt for the new configuration.
     */
    fun onActivityConfigurationChanged(activity: Activity) {
        if (!isCheckPermissionStarted) {
            return
        }
        noticeTipsReCreate(activity)
        if (mPermissionStatementDialog != null && isStatementDialogShowing) {
            mPermissionStatementDialog?.refresh()
            // title text color resource
            val color: Int = activity.getResources().getColor(2131103386)
            var contentView: View? = mPermissionStatementDialog?.contentView
            if (contentView != null) {
                contentView.findViewById<TextView>(com.support.appcompat.R.id.txt_title)?.setTextColor(color)
            }
        }
        if (mPermissionGuideToSettingDialog != null && mPermissionGuideToSettingDialog?.isShowing() == true) {
            mPermissionGuideToSettingDialog?.dismiss()
            showPermissionTips(activity)
        }
    }

    /**
     * Runs for whichever lifecycle the first accepted check attached to, the fragment's if one was
     * given, else the activity's. Both fields are nulled so that the dialogs and the activity
     * captured in their listeners are not held after destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (!isCheckPermissionStarted) {
            return
        }
        noticeTipsExecutionOnDestroy()
        if (mPermissionStatementDialog != null) {
            if (mPermissionStatementDialog!!.isShowing()) {
                mPermissionStatementDialog!!.dismiss(false)
            }
            mPermissionStatementDialog = null
        }

        if (mPermissionGuideToSettingDialog != null) {
            if (mPermissionGuideToSettingDialog!!.isShowing) {
                mPermissionGuideToSettingDialog!!.dismiss()
            }
            mPermissionGuideToSettingDialog = null
        }
    }

    fun checkPermissionIfNeed(
        activity: FragmentActivity,
        permissionGroupType: PermissionGroupType,
        pageId: String
    ): Boolean {
        return checkPermissionInner(activity, null, permissionGroupType, pageId)
    }

    /**
     * Only a FragmentActivity goes on to the check; any other activity returns false without a
     * request.
     */
    fun checkPermissionIfNeed(
        activity: Activity,
        permissionGroupType: PermissionGroupType,
        pageId: String
    ): Boolean {
        return if (activity is FragmentActivity) {
            this.checkPermissionIfNeed(activity as FragmentActivity, permissionGroupType, pageId)
        } else false
    }

    /**
     * Passing the fragment makes the request and the lifecycle observer go through the fragment
     * instead of its host activity.
     */
    fun checkPermissionIfNeed(
        fragment: Fragment,
        permissionGroupType: PermissionGroupType,
        pageId: String
    ): Boolean {
        return checkPermissionInner(fragment.activity!!, fragment, permissionGroupType, pageId)
    }

    /**
     * Method to check whether required permission group is granted. If so, the method will return false.
     *
     * @param activity            must be an active [Activity], other situations will return false directly.
     * @param fragment            associated with the [Activity], can be null.
     * @param permissionGroupType the permissionGroup which is needed to be checked.
     */
    private fun checkPermissionInner(
        activity: Activity,
        fragment: Fragment?,
        permissionGroupType: PermissionGroupType,
        pageId: String
    ): Boolean {
        // Returns true only when a request or a statement dialog was started; every early false
        // means nothing was shown. For example, a second call for the same group while the
        // statement dialog is up returns false at the dialog check.
        if (activity !is FragmentActivity) return false
        if (!ActivityStateUtils.isActivityAlive(activity)) return false
        val context = activity

        if (PermissionCompat.hasPermissions(
                context.applicationContext,
                permissionGroupType.permissions
            )
        ) {
            // Already has required permissions, nothing to be done.
            return false
        }

        if (isStatementDialogShowing || isGuideToSettingDialogShowing) {
            return false
        }

        val checkStrategy = getPermissionStrategy(permissionGroupType)
        if (checkStrategy.isCheckConditionInvalid(permissionGroupType)) {
            return false
        }
        if (!isCheckPermissionStarted) {
            // Adding LifecycleObserver is to automatically dismiss dialog on Lifecycle destroy
            if (fragment != null && fragment.lifecycle != null) {
                fragment.lifecycle.addObserver(this)
            } else {
                context.lifecycle.addObserver(this)
            }
            isCheckPermissionStarted = true
            mSourcePageInfo.pageID = pageId
        }
        // Recorded before the request so that the matching result passes the set check in
        // onRequestPermissionsResult.
        mPermissionGroupTypeSet.add(permissionGroupType)
        checkStrategy.onReadyToCheckPermission(permissionGroupType)
        // The base class field is reset before each request and set to true again in
        // onRequestPermissionsResult.
        checkPermissionRequestCallback = false
        // On API 24 and above the system request is made at once; below it, a statement dialog
        // comes first unless ComponentUtils says to request directly, and the request is then sent
        // from the dialog's positive button.
        if (DeviceUtil.isApiLevelAtLeast24(activity)) {
            requestPermissionAndReportStat(activity, fragment, permissionGroupType)
        } else {
            if (ComponentUtils.shouldRequestPermissionDirectly()) {
                requestPermissionAndReportStat(activity, fragment, permissionGroupType)
            } else {
                showStatementDialogIfNeed(activity, fragment, permissionGroupType)
            }
        }
        return true
    }

    /**
     * Returns true only when the code matches, the permissions map to a group this instance
     * requested, and all results are granted. A denial returns false whether or not it opens the
     * guide dialog; without the dialog, a click stat with -1 is reported.
     */
    fun onRequestPermissionsResult(
        activity: Activity?,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        isScenes: Int
    ): Boolean {
        if (!isCheckPermissionStarted) {
            return false
        }
        if (!ActivityStateUtils.isActivityAlive(activity)) {
            return false
        }
        // Set once the started and alive checks pass, so results later ignored for their code or
        // group still set it.
        checkPermissionRequestCallback = true
        noticeTipsDismiss()
        this.isScenes = isScenes
        permissionGroupType =
            PermissionGroupType.getPermissionGroupTypeByPermissions(permissions)
        if (requestCode == REQUEST_CODE && permissionGroupType != null && permissionGroupType in mPermissionGroupTypeSet) {
            // Local copy gives a non-null value; the mutable field itself cannot be smart-cast.
            val permissionGroupType = permissionGroupType ?: return false
            if (PermissionCompat.allGranted(grantResults)) {
                // all granted.
                permissionDialogClickStat(0, permissionGroupType)
                return true
            } else {
                if (getPermissionStrategy(permissionGroupType).shouldShowGuideDialogWhenNotGranted(
                        permissionGroupType
                    )
                ) {
                    // When the guide dialog is shown, the -1 denial stat is skipped.
                    if (showGuideDialogIfNeed(activity!!)) {
                        return false
                    }
                }
                permissionDialogClickStat(-1, permissionGroupType)
            }
        }
        return false
    }

    /**
     * Returns false only when a guide dialog is already showing, so a repeated denial does not
     * stack a second one.
     */
    private fun showGuideDialogIfNeed(activity: Activity): Boolean {
        if (isGuideToSettingDialogShowing) {
            return false
        }
        showPermissionTips(activity)
        return true
    }

    /**
     * Both showing flags read the live dialog, so a field still set after its window closed reads
     * false.
     */
    private val isGuideToSettingDialogShowing: Boolean
        get() = mPermissionGuideToSettingDialog != null && mPermissionGuideToSettingDialog!!.isShowing

    private val isStatementDialogShowing: Boolean
        get() = mPermissionStatementDialog != null && mPermissionStatementDialog!!.isShowing

    /**
     * Shows the guide dialog that leads to the settings page to open permission.
     */
    private fun showPermissionTips(activity: Activity) {
        var permissionGroupType = permissionGroupType
        if (permissionGroupType != null) {
            // The first lambda applies the scene exit through whenDialogIsDismiss; the trailing
            // one opens the permission page and reports click 1.
            mPermissionGuideToSettingDialog = PermissionTipsTools().createBlockedPanel(
                activity,
                { whenDialogIsDismiss(activity, isScenes) }
            ) {
                PermissionResponsive.jumpToPermissionPage(
                    activity,
                    PermissionCompat.getStoragePermissions()
                )
                permissionGroupType?.let {
                    permissionDialogClickStat(
                        1, it
                    )
                }

            }
            // Outside touches no longer close it; a cancel, such as from back, clears the field
            // and applies the same scene exit as the first lambda.
            if (mPermissionGuideToSettingDialog != null) {
                mPermissionGuideToSettingDialog!!.setCanceledOnTouchOutside(false)
                mPermissionGuideToSettingDialog!!
                    .setOnCancelListener(DialogInterface.OnCancelListener { dialog: DialogInterface? ->
                        mPermissionGuideToSettingDialog = null
                        whenDialogIsDismiss(activity, isScenes)
                    })
            } else {
                mPermissionGuideToSettingDialog = null
            }
        }
    }

    /**
     * For example, scene 0 finishes the activity and 1 opens the deeplink; 2 (SF) falls through
     * with no action.
     */
    private fun whenDialogIsDismiss(activity: Activity, scenes: Int) {
        if (scenes == MODEL) {
            activity.finish()
        } else if (scenes == TAB) {
            JumpHelper.jumpByDeeplink("yoli://yoli.com/yoli/main/longvideo", activity)
        }
    }


    /**
     * Suppresses the lint check for Activity.requestPermissions, which this calls without its own
     * API level check.
     */
    @SuppressLint("NewApi")
    private fun requestPermissionAndReportStat(
        activity: Activity, fragment: Fragment?,
        permissionGroupType: PermissionGroupType
    ) {
        // A fragment is used only while attached, with both activity and fragment manager present;
        // a detached fragment or a dead activity makes the call do nothing, with no stat reported.
        if (fragment != null) {
            if (fragment.activity != null && fragment.fragmentManager != null) {
                fragment.requestPermissions(
                    permissionGroupType.permissions,
                    REQUEST_CODE
                )
                needToBeExecutedAfterPermissionRequest(activity, permissionGroupType)
            }
        } else {
            if (ActivityStateUtils.isActivityAlive(activity)) {
                activity.requestPermissions(
                    permissionGroupType.permissions, REQUEST_CODE
                )
                needToBeExecutedAfterPermissionRequest(activity, permissionGroupType)
            }
        }
    }

    /**
     * Runs right after each request is sent: the base class check first, then the exposure stat.
     */
    private fun needToBeExecutedAfterPermissionRequest(
        activity: Activity,
        permissionGroupType: PermissionGroupType
    ) {
        checkWhetherPermissionRequestCallback(activity, permissionGroupType)
        permissionDialogExposeStat(permissionGroupType)
    }

    /**
     * The positive button sends the same request as the direct path; dismissal clears the field so
     * isStatementDialogShowing and onDestroy see no dialog.
     */
    private fun showStatementDialogIfNeed(
        activity: Activity,
        fragment: Fragment?,
        permissionGroupType: PermissionGroupType
    ) {
        mPermissionStatementDialog = RuntimePermissionDialog.showPermissionStatementDialog(
            activity,
            getPermissionStrategy(permissionGroupType),
            object : DialogClickListener() {
            override fun onPositive() {
                requestPermissionAndReportStat(activity, fragment, permissionGroupType)
            }

        })
        mPermissionStatementDialog?.setOnDismissListener(
            DialogInterface.OnDismissListener { dialog: DialogInterface? ->
                mPermissionStatementDialog = null
            })
    }

    /**
     * Report permission dialog expose stat
     */
    private fun permissionDialogExposeStat(permissionGroupType: PermissionGroupType) {
        // which is null here because an exposure has no click; the strategy maps the group to the
        // frame id and name.
        val frameId = getPermissionStrategy(permissionGroupType).getFrameId(null, permissionGroupType)
        val frameName = getPermissionStrategy(permissionGroupType).getFrameName(null, permissionGroupType)
        PermissionDialogStats.reportPermissionDialogShow(
            AppContextHolder.getInstance().appContext,
            mSourcePageInfo,
            frameId,
            frameName
        )
    }

    /**
     * Report permission dialog click stat.
     */
    private fun permissionDialogClickStat(which: Int, permissionGroupType: PermissionGroupType) {
        // The click type's value is lower-cased with Locale.ROOT so the reported string does not
        // vary with the device locale.
        val clickType = getPermissionStrategy(permissionGroupType).getDialogClickType(which)
        val frameId = getPermissionStrategy(permissionGroupType).getFrameId(which, permissionGroupType)
        val frameName = getPermissionStrategy(permissionGroupType).getFrameName(which, permissionGroupType)
        PermissionDialogStats.reportPermissionDialogClick(
            AppContextHolder.getInstance().appContext,
            mSourcePageInfo,
            frameId, frameName,
            clickType.value.lowercase(Locale.ROOT)
        )
    }
}
