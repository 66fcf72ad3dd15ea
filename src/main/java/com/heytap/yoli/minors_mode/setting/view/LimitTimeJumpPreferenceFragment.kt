/*
 * Shows two menu preferences, one for the workday and one for the weekend daily allowance. Their
 * options come from a string array, and their initial text and checked item come from the types
 * stored in MinorsModeStore. Picking an option only records its array index in workDayIndex or
 * weekendDayIndex, and nothing is written until the hosting panel calls onConfirm. onConfirm first
 * shifts today's remaining time by the difference between the stored limit and the newly picked
 * one, then stores the new types and shows a toast. onCancel changes nothing.
 */
package com.heytap.yoli.minors_mode.setting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.preference.Preference
import app.AppContextHolder
import listener.JumpPreferenceListener
import app.log4.YoliLog
import app.minors.MinorsLimitTimeUtils
import app.pref.PrefsHelper
import com.garberex.appcompat.poplist.PopupListItem
import com.garberex.appcompat.preference.COUIMenuPreference
import com.garberex.appcompat.preference.COUIPreferenceWithAppbarFragment
import com.google.android.material.appbar.AppBarLayout
import com.heytap.common.utils.toast.ToastEx
import com.heytap.yoli.commoninterface.youthmode.constants.MinorsModeConstants
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.minors_mode.R
import com.heytap.yoli.minors_mode.setting.panel.PanelActionListener
import minors.MinorsModeStore

/**
 * Implements PanelActionListener so the enclosing panel's toolbar buttons decide when the picks
 * are saved.
 */
class LimitTimeJumpPreferenceFragment(
) : COUIPreferenceWithAppbarFragment(), JumpPreferenceListener, PanelActionListener {

    /**
     * 工作日可用时长的选项
     */
    private val workDayPreference by lazy(LazyThreadSafetyMode.NONE) {
        findPreference<COUIMenuPreference>(KEY_WORK_DAY_PREFERENCE)
    }

    /**
     * 周末可用时长的选项
     */
    private val weekendDayPreference by lazy(LazyThreadSafetyMode.NONE) {
        findPreference<COUIMenuPreference>(KEY_WEEKEND_DAY_PREFERENCE)
    }

    /**
     * Option labels, where an option's position in this array is the index passed to
     * MinorsModeConstants.mapOpenTypeToLimitType, so its order has to match that mapping.
     */
    private val timeSelectGroups by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(R.array.minors_mode_time_limits)
    }

    override fun onCancel(view: View?) {
    }

    override fun onConfirm(view: View?) {
        // Must run before the store writes below, because it reads the still-stored old type as
        // the starting duration; saving first would make the difference zero.
        applySelectedLimit()
        //保存设置
        workDayIndex.let {
            // A category the user did not touch keeps UNINITIALIZED_INDEX, and its stored type is
            // left unchanged.
            if (it != UNINITIALIZED_INDEX) {
                MinorsModeStore.workDayLimitTimeType =
                    MinorsModeConstants.mapOpenTypeToLimitType(it)
            }
        }
        weekendDayIndex.let {
            if (it != UNINITIALIZED_INDEX) {
                MinorsModeStore.weekendDayLimitTimeType =
                    MinorsModeConstants.mapOpenTypeToLimitType(weekendDayIndex)
            }
        }

        val tipsStr = ResourceUtils.getString4(R.string.minors_mode_limit_time_tost_msg)
        ToastEx.makeText(AppContextHolder.getAppHolder().getContext(), tipsStr,Toast.LENGTH_SHORT).show()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        addPreferencesFromResource(R.xml.minors_mode_prefs_jump_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before super.onCreateView; if findPreference yields null, the ?. calls skip that
        // row instead of failing.
        initView()
        // Each callback only remembers the picked index; persisting waits for onConfirm.
        bindOptionPicker(getWorkDayPreference()){
            workDayIndex =it
        }
        bindOptionPicker(getWeekendDayPreference()){
            weekendDayIndex = it
        }
        // The !! throws if the superclass returns no view.
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<View>(com.support.appcompat.R.id.app_bar)
                as? AppBarLayout)?.run {
            // Both bars are hidden because MinorsLimitTimeFragment supplies its own toolbar with a
            // title, a close button and a done button.
            visibility = View.GONE
        }
        toolbar.visibility = View.GONE
    }


    private fun getTimeOptions(): Array<String> = timeSelectGroups

    /**
     * JvmName keeps this function's JVM name from clashing with the getter generated for the
     * delegated property of the same name.
     */
    @JvmName("findWorkDayPreference")
    private fun getWorkDayPreference(): COUIMenuPreference? = workDayPreference

    @JvmName("findWeekendDayPreference")
    private fun getWeekendDayPreference(): COUIMenuPreference? = weekendDayPreference

    private fun initView(){
        val limitWorkDayTime = MinorsModeStore.workDayLimitTimeType
        val limitWeekendDayTime = MinorsModeStore.weekendDayLimitTimeType
        // With fewer than MIN_OPTION_COUNT labels the summary text stays unset, but the pickers
        // are still bound afterwards in onCreateView.
        if (getTimeOptions().size < MIN_OPTION_COUNT) {
            return
        }
        getWorkDayPreference()?.assignment =
            MinorsModeConstants.selectByType(limitWorkDayTime, getTimeOptions())
        getWeekendDayPreference()?.assignment =
            MinorsModeConstants.selectByType(limitWeekendDayTime, getTimeOptions())
    }

    override fun getTitle() = ""

    /**
     * Index in timeSelectGroups picked for workdays, or UNINITIALIZED_INDEX while the picker is
     * untouched; it is not reset after a confirm or a cancel.
     */
    private var workDayIndex : Int  = UNINITIALIZED_INDEX

    private var weekendDayIndex : Int = UNINITIALIZED_INDEX

    // 按新旧时长之差调整今天的剩余可用时间
    private fun applySelectedLimit() {
        // Remaining time is adjusted only while minors mode is on; onConfirm still saves the new
        // types otherwise.
        if (!PrefsHelper.isMinorsModeState) {
            return
        }
        // Only today's category matters: on a weekday, an untouched workday picker means no
        // adjustment, even if the weekend pick changed.
        if (MinorsLimitTimeUtils.isWeekday){
            if (workDayIndex == UNINITIALIZED_INDEX){
                return
            }
        }else{
            if (weekendDayIndex == UNINITIALIZED_INDEX){
                return
            }
        }

        val startTimeInMillis: Long
        val endTimeInMillis: Long

        if (MinorsLimitTimeUtils.isWeekday) {
            startTimeInMillis = MinorsModeConstants.getLimitTimeMillis(
                MinorsModeStore.workDayLimitTimeType
            )
            endTimeInMillis = MinorsModeConstants.getLimitTimeMillis(
                MinorsModeConstants.mapOpenTypeToLimitType(workDayIndex)
            )
        } else {
            startTimeInMillis = MinorsModeConstants.getLimitTimeMillis(
                MinorsModeStore.weekendDayLimitTimeType
            )
            endTimeInMillis = MinorsModeConstants.getLimitTimeMillis(
                MinorsModeConstants.mapOpenTypeToLimitType(weekendDayIndex)
            )
        }

        // For example, if the stored type maps to 3,600,000 ms and the new pick to 5,400,000 ms,
        // timeDiff is 1,800,000 ms and is added to the remaining time; lowering the limit gives a
        // negative difference, which subtracts.
        val timeDiff = durationBetween(startTimeInMillis,endTimeInMillis)

        // 更新剩余时间
        MinorsLimitTimeUtils.setRemainingTime(MinorsLimitTimeUtils.remainingTime + timeDiff)
        // Tracking is stopped and started again after the remaining time has been replaced.
        MinorsLimitTimeUtils.stopTracking()
        MinorsLimitTimeUtils.startTracking()
    }


    /**
     * Fills the preference's entries, entry values and popup list with the same labels, checks the
     * one whose mapped type equals the stored type, and passes each selection's array index to
     * callBack.
     */
    private fun bindOptionPicker(optionPreference: COUIMenuPreference? , callBack : (index:Int)->Unit) {
        val popupListItems = arrayListOf<PopupListItem>()
        val entries = arrayOfNulls<CharSequence>(getTimeOptions().size)
        val entryValues = arrayOfNulls<CharSequence>(getTimeOptions().size)

        val sBuilder = PopupListItem.Builder()
        for (i in getTimeOptions().indices) {
            popupListItems.add(
                sBuilder.reset()
                    .setTitle(getTimeOptions()[i])
                    .setIsChecked(isOptionChecked(i, optionPreference)).build()
            )
            entries[i] = getTimeOptions()[i]
            entryValues[i] = getTimeOptions()[i]
        }

        optionPreference?.run {
            setEntryValues(entryValues)
            setEntries(entries)
            setPopupList(popupListItems)
            setOnPreferenceChangeListener { _: Preference,
                                            kNewValue ->
                setAssignment(kNewValue.toString())
                // The new value is the label itself, so its position in the option array gives
                // back the index; a value not found is logged and callBack is skipped, which keeps
                // the previous index.
                getTimeOptions().indexOf(kNewValue).let {
                    if (it != -1){
                        callBack(it)
                    } else{
                        YoliLog.error(LOG_TAG, "$kNewValue NOT FOUND ")
                    }
                }
                // Returning true lets the preference accept the change.
                true
            }
        }
    }

    /**
     * Any preference whose key is not the workday key, including a null preference, is compared
     * against the weekend type.
     */
    private fun isOptionChecked(
        index: Int,
        pref: COUIMenuPreference?
    ) = if (pref?.key == KEY_WORK_DAY_PREFERENCE) {
        MinorsModeConstants.mapOpenTypeToLimitType(index) ==
                MinorsModeStore.workDayLimitTimeType
    } else {
        MinorsModeConstants.mapOpenTypeToLimitType(index) ==
                MinorsModeStore.weekendDayLimitTimeType
    }

    /**
     * 计算两个时长之差
     * @param startTime 原时长（毫秒）
     * @param endTime 新时长（毫秒）
     * @return endTime 与 startTime 之差（毫秒）
     */
    private fun durationBetween(startTime: Long, endTime: Long): Long {
        return endTime - startTime
    }

    companion object {
        /**
         * Sentinel meaning the picker for that day category has not been changed.
         */
        private const val UNINITIALIZED_INDEX = -1
        private const val LOG_TAG = "LimitTimeJumpPreferenceFragment"
        private const val MIN_OPTION_COUNT = 3
        private const val KEY_WORK_DAY_PREFERENCE = "minors_time_limit_work_day"
        private const val KEY_WEEKEND_DAY_PREFERENCE = "minors_time_limit_weekend_day"
    }
}
