/*
 * Handles taps on minors-mode setting preferences by sending the user either through a password
 * screen or straight to the matching dialog, bottom-sheet panel or activity, chosen by the
 * preference key. The class observes a lifecycle, so its onCreate must run before jumpToSetting;
 * until then passwordLauncher is null when it is handed to MinorsPasswordActivity.launch. The age
 * dialog and both panels are cached in fields and reused on later taps, the relax-time dialog is
 * rebuilt on each tap, and onDestroy dismisses them and clears the fields. Relax-time choices are
 * converted between picker indices and millisecond durations, then saved and used to restart
 * rest-reminder tracking.
 */
package com.heytap.yoli.minors_mode.setting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.preference.Preference
import app.AppContextHolder
import app.log4.YoliLog
import app.minors.AgeChoiceManager
import app.minors.MinorsLimitTimeUtils
import app.minors.MinorsPickerDialog
import app.minors.MinorsRestReminderUtils
import app.pref.PrefsHelper
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.framework.utils.MinorsDialogManager
import com.heytap.yoli.commoninterface.youthmode.constants.MinorsModeConstants
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.mine.setting.view.JumpPreference
import com.heytap.yoli.minors_mode.setting.panel.TimeAndWeekPickerPanelFragment
import com.heytap.yoli.minors_mode.setting.view.MinorsLimitTimeFragment
import com.heytap.yoli.minors_mode.setting.view.MinorsPasswordActivity
import com.heytap.yoli.minors_mode.setting.view.MinorsSecretSecurityActivity
import minors.MinorsModeStore
import com.heytap.yoli.minors_mode.R

/**
 * 青少年模式设置事件处理辅助类
 */
class MinorsJumpProcessManager : DefaultLifecycleObserver {
    /**
     * Set only in onCreate, and only when the owner is a FragmentActivity.
     */
    private var passwordLauncher: ActivityResultLauncher<Intent>? = null
    private val childAgeHelper = AgeChoiceManager()
    /**
     * Created on first use and reused by later calls to showTimeLimitPanel.
     */
    private var limitTimeFragment: COUIBottomSheetDialogFragment? = null
    private var relaxTimeDialog: AlertDialog? = null
    private val relaxTimeHelper = MinorsPickerDialog()
    /**
     * Created on first use and reused. onDestroy clears it only if the panel is added at that
     * moment.
     */
    private var deactivatePanel: COUIBottomSheetDialogFragment? = null
    private var childAgeDialog: AlertDialog? = null

    /**
     * Loaded once when the object is built. getChildAgeIndex looks up the stored age in this
     * array.
     */
    private val childAgeOptions = ResourceUtils.getStringArray2(R.array.custom_child_age)
    /**
     * Positions 0 to 3 match the 10, 20, 30 and 40 minute durations used by getRelaxTimeMillis and
     * millisToRelaxIndex.
     */
    private val relaxTimeOptions = ResourceUtils.getStringArray2(R.array.custom_relax_time)
    /**
     * Written on every jumpToSetting call and read later by routing and by the picker callbacks,
     * so the most recent tap decides which preference is updated.
     */
    private var preference: Preference? = null

    /**
     * Stays -1 until a password launch. The password callback continues routing only when this
     * equals 4.
     */
    private var openType: Int = -1

    /**
     * 功能: 单例辅助工具类
     */
    companion object {
        private const val LOG_TAG = "MinorsPwdCheckManager"
        private const val VALUE_10 = 10
        private const val VALUE_20 = 20
        private const val VALUE_30 = 30
        private const val VALUE_40 = 40

        // 时长选项索引的常量
        private const val INDEX_0 = 0  // 10分钟
        private const val INDEX_1 = 1  // 20分钟
        private const val INDEX_2 = 2  // 30分钟
        private const val INDEX_3 = 3  // 40分钟
        private const val TIME_LIMIT_PANEL_TAG = "time_limit_panel"
        private const val TIME_DEACTIVATION_PANEL_TAG = "time_deactivation_panel"

        /**
         * 功能: 使用某个状态开启青少年模式弹窗
         */
        fun startMinorsFlow(activity: Activity, style: Int, onlyOpen: Boolean) {
            // 设置模式状态
            PrefsHelper.setMinorsModeState(onlyOpen)
            MinorsLimitTimeUtils.updateLimitState()
            showMinorsDialog(
                activity,
                style
            )
        }

        /**
         * 功能: 使用某个状态开启青少年模式弹窗
         */
        fun showMinorsDialog( activity: Activity, style: Int) {
            MinorsDialogManager.showDialogByType(style, activity)
        }
    }

    /**
     * Needs a password first when minors mode is on or comfirm is true. Otherwise it routes right
     * away by the preference key.
     */
    fun jumpToSetting(
        activity: FragmentActivity?, comfirm: Boolean = false, preference: Preference? = null,
        @MinorsModeConstants.MinorsOpenType openType: Int
    ) {
        // Stored before the null check, so the preference is replaced even when the jump is
        // abandoned.
        this.preference = preference
        if (activity == null) {
            YoliLog.error(
                LOG_TAG,
                "jump fail, activity is null"
            )
            return
        }
        if (PrefsHelper.isMinorsModeState() || comfirm) {
            // Updated only on the password path, where the launcher callback will read it.
            this.openType = openType
            MinorsPasswordActivity.launch(
                passwordLauncher,
                activity,
                openType
            )

        } else {
            routeByPreferenceKey(activity)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Any other owner gets no launcher, so later password launches receive null.
        val activity = owner as? FragmentActivity ?: return
        passwordLauncher =
            MinorsPasswordActivity.registerForResult(activity) { success: Boolean, _: Int ->
                // 密码验证通过后，仅对该打开类型继续跳转
                if (success && openType == 4) {
                    // Routes with whatever preference is stored when the result arrives, not
                    // necessarily the one from the tap that opened the password screen.
                    routeByPreferenceKey(activity)
                }
            }
    }

    private fun routeByPreferenceKey(activity: FragmentActivity) {
        // A null preference or an unrecognised key does nothing.
        preference?.apply {
            when (key) {
                "minors_relax_time_setting" -> showRelaxTimeDialog(activity)

                "minors_time_deactivate_setting" ->
                    showTimeDeactivatePanel(activity)

                "minors_limit_time_setting" -> showTimeLimitPanel(activity)
                "minors_child_age_setting" -> showChildAgeDialog(activity)
                "minors_secret_security_setting" ->
                    activity.startActivity(
                        Intent(context, MinorsSecretSecurityActivity::class.java)
                    )

                else -> {

                }
            }
        }
    }

    private fun showChildAgeDialog(activity: FragmentActivity) {
        // The dialog is built once, with the age index read at that time. Later taps show the same
        // dialog, so that starting index is not read again.
        if (childAgeDialog == null) {
            childAgeDialog = childAgeHelper.showAgePicker(
                activity,
                { _, _ ->
                    preference.let {
                        // A null preference fails the type check, so the status text is left
                        // unchanged.
                        if (it is JumpPreference) {
                            it.statusText1 = childAgeHelper.selectedValue
                        }
                    }
                    // Confirms the selection after the preference text shows the picked value.
                    childAgeHelper.confirmAgeSelection(activity)
                }, null,
                childAgeOptions,
                getChildAgeIndex()
            )
        } else {
            childAgeDialog?.show()
        }
    }

    private fun showTimeDeactivatePanel(activity: FragmentActivity) {
        // Both branches show the same cached fragment under the same tag. The first branch also
        // builds it as a non-draggable panel holding TimeAndWeekPickerPanelFragment.
        if (deactivatePanel == null) {
            deactivatePanel = COUIBottomSheetDialogFragment().apply {
                setMainPanelFragment(TimeAndWeekPickerPanelFragment())
                setDraggable(false)
            }
            deactivatePanel?.show(activity.supportFragmentManager, TIME_DEACTIVATION_PANEL_TAG)
        } else {
            deactivatePanel?.show(activity.supportFragmentManager, TIME_DEACTIVATION_PANEL_TAG)
        }
    }


    private fun showTimeLimitPanel(activity: FragmentActivity) {
        // 使用防抖动处理
        if (ClickThrottle.isRapidClick()) {
            return
        }

        if (limitTimeFragment == null) {
            limitTimeFragment = COUIBottomSheetDialogFragment().apply {
                setMainPanelFragment(MinorsLimitTimeFragment())
                setDraggable(false)
            }
            limitTimeFragment?.show(activity.supportFragmentManager, TIME_LIMIT_PANEL_TAG)
        } else {
            // 重用前先从FragmentManager中移除
            activity.supportFragmentManager.beginTransaction().remove(limitTimeFragment!!).commit()
            // Shows the same cached fragment again once the removal has been committed.
            limitTimeFragment?.show(activity.supportFragmentManager, TIME_LIMIT_PANEL_TAG)
        }
    }

    /**
     * Shared by every relax-time dialog. It updates the preference text, shows a toast, saves the
     * chosen duration and restarts rest-reminder tracking with it.
     */
    private val itemClickListener =
        DialogInterface.OnClickListener { _, _ ->
            preference?.let {
                if (it is JumpPreference) {
                    it.statusText1 = relaxTimeHelper.selectedValue
                }
            }
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(),
                ResourceUtils.getString4(R.string.shield_time_relaxation_toast),
                Toast.LENGTH_SHORT)
                .show()
            // For example, picking the second option gives index 1, which becomes 1_200_000 ms for
            // both the saved limit and the new tracking.
            relaxTimeHelper.saveLimit(getRelaxTimeMillis())
            // Stops the current tracking before starting it again with the newly chosen duration.
            MinorsRestReminderUtils.stopTracking()
            MinorsRestReminderUtils.startTracking(getRelaxTimeMillis())
        }

    private fun showRelaxTimeDialog(activity: FragmentActivity) {
        // 使用防抖动处理
        if (ClickThrottle.isRapidClick()) {
            return
        }

        // A new dialog is built on each tap, starting at the stored duration's index. For example,
        // 1_800_000 gives index 2, and any value outside the four known durations also gives index
        // 2.
        relaxTimeDialog = relaxTimeHelper.showValuePickerDialog(
            activity,
            itemClickListener, null,
            relaxTimeOptions,
            millisToRelaxIndex(MinorsModeStore.restReminderMillis)
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        
        // 清理面板资源
        deactivatePanel?.let {
            // If the panel is not added, it is neither dismissed nor cleared, so the same instance
            // is kept for reuse.
            if (it.isAdded) {
                it.dismiss()
                deactivatePanel = null
            }
        }
        
        // 清理弹窗资源
        childAgeDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            // Cleared whether or not the dialog was showing, so the next age tap builds a fresh
            // dialog.
            childAgeDialog = null
        }

        //清理时间限制弹窗资源
        limitTimeFragment?.let {
            // Dismissed without an isAdded check, unlike deactivatePanel above.
            it.dismiss()
            limitTimeFragment = null
        }
        //清理时长弹窗
        relaxTimeDialog?.let {
            it.dismiss()
            relaxTimeDialog = null
        }
    }

    /**
     * 获取当前年龄选项索引
     */
    private fun getChildAgeIndex(): Int {
        val currentAge = MinorsModeStore.age
        val index = childAgeOptions.indexOf(currentAge)
        // A stored age that is not among the options selects the first entry.
        return if (index == -1) 0 else index
    }

    /**
     * 获取当前休息提醒时间（毫秒）
     */
    private fun getRelaxTimeMillis(): Long {
        // The index comes from the picker's selected text. A value not found in the options gives
        // -1 and falls back to 30 minutes.
        return when (relaxTimeOptions.indexOf(relaxTimeHelper.selectedValue)) {
            INDEX_0 -> 600_000L // 10分钟
            INDEX_1 -> 1_200_000L // 20分钟
            INDEX_2 -> 1_800_000L // 30分钟（默认值）
            INDEX_3 -> 2_400_000L // 40分钟
            else -> 1_800_000L // 默认30分钟
        }
    }

    /**
     * 从毫秒转换为休息提醒时长索引
     */
    private fun millisToRelaxIndex(millis: Long): Int {
        // The reverse of getRelaxTimeMillis for the four known durations. Any other value falls
        // back to index 2.
        return when (millis) {
            600_000L -> INDEX_0 // 10分钟
            1_200_000L -> INDEX_1 // 20分钟
            1_800_000L -> INDEX_2 // 30分钟（默认值）
            2_400_000L -> INDEX_3 // 40分钟
            else -> INDEX_2 // 默认值，对应30分钟
        }
    }
}
