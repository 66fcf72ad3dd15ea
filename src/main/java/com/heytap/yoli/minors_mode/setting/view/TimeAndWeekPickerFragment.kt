/*
 * Lets the user edit the minors-mode start time, end time and repeat weekdays in a three-group
 * expandable list, and saves them to MinorsModeStore when the panel is confirmed. The fields are
 * seeded from the store. The picker and day-click callbacks set up in onViewCreated change only
 * these fields and the groupItems header texts, and nothing reaches the store until onConfirm. The
 * expand and collapse callbacks track open groups in expandedStates, keep the other groups
 * collapsed, and hand groupItems back to the adapter on collapse. Repeat days are a seven-bit
 * mask, one bit for each day index 0 to 6.
 */
package com.heytap.yoli.minors_mode.setting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.COUILinearLayoutManager
import androidx.recyclerview.widget.COUIRecyclerView
import app.common3.BuildFlags
import app.log4.YoliLog
import app.minors.MinorsDownTimeUtils
import app.reminder.ReminderConfig
import app.reminder.TimePickerItem
import app.reminder.WeekPickerItem
import com.garberex.appcompat.expandable.COUIExpandableRecyclerView
import com.garberex.appcompat.picker.COUITimeLimitPicker
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.minors_mode.setting.panel.ExpandableAdapter
import com.heytap.yoli.minors_mode.setting.panel.PanelActionListener
import com.heytap.yoli.minors_mode.setting.panel.TimeLimitPanelListener
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineTimePickerContentFragmentBinding
import minors.MinorsModeStore

/**
 * Acts both as the panel's action listener and as the list's group expand and collapse listener;
 * onConfirm is the only path here that writes MinorsModeStore.
 */
class TimeAndWeekPickerFragment : BaseFragment(),
    PanelActionListener, COUIExpandableRecyclerView.OnGroupExpandListener,
    COUIExpandableRecyclerView.OnGroupCollapseListener {

    /**
     * Bit flags for repeat days
     */
    private var repeatDays: Int = MinorsModeStore.week

    /**
     * Time edited by the first group's picker, saved as the mode start time
     */
    private var endTime = MinorsModeStore.modeStartTime

    /**
     * Time edited by the second group's picker, saved as the mode end time
     */
    private var startTime = MinorsModeStore.modeEndTime

    /**
     * Inflated on first use, from onCreateView, with no parent view; NONE skips locking, so the
     * binding must be touched from one thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        YoliMineTimePickerContentFragmentBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    /**
     * The adapter for the time picker
     */
    private var expandableAdapter: ExpandableAdapter? = null

    /**
     * The states of the expandable groups
     */
    private var expandedStates: HashMap<Int, Boolean> = HashMap()

    /**
     * The list of reminder configurations
     */
    private val groupItems: ArrayList<ReminderConfig> = arrayListOf()

    /**
     * The list of week names
     */
    private var weekNames = ResourceUtils.getStringArray(R.array.minors_week_names)

    /**
     * Initialize the list of reminder configurations
     */
    init {
        // Group 0 shows the stored start time as plain HH:mm, and its picker starts from
        // modeStartTime, the same value the endTime field starts from and that group 0 edits.
        groupItems.add(ReminderConfig(title = ResourceUtils.getString(R.string.minors_exit), time = formatHourMinute(), timePickers = arrayListOf(MinorsModeStore.modeStartTime)))
        // Group 1 shows the stored end time, in the summary form when it falls before the start
        // time, and its picker starts from modeEndTime.
        groupItems.add(ReminderConfig(title = ResourceUtils.getString(R.string.minors_enter), time = formatTimeRange(), timePickers = arrayListOf(MinorsModeStore.modeEndTime)))
        // Group 2 has no time picker; its week picker holds the initial mask, and onItemClicked
        // keeps that value in step with repeatDays.
        groupItems.add(ReminderConfig(title = ResourceUtils.getString(R.string.minors_repeat), time = buildRepeatText(), enabled = false, weekPickers = arrayListOf(WeekPickerItem(repeatDays))))
    }

    /**
     * Collapses each group other than expandedGroup that expandedStates marks as open; before any
     * group has reported an expand or collapse, the map is empty and nothing happens.
     */
    private fun collapseOtherGroups(expandedGroup: Int) {
        if (expandedStates.isEmpty()) {
            return
        }
        for ((key, value) in expandedStates) {
            if (key != expandedGroup && value) {
                binding.expandList.collapseGroup(key)
            }
        }
    }

    /**
     * Format a time, adding the range summary when it is earlier than the reference time
     * @param time1 The hour of the time to show
     * @param time2 The minute of the time to show
     * @param time3 The hour of the reference time
     * @param time4 The minute of the reference time
     * @return The formatted time
     */
    private fun formatTimeRange(
        time1: Int = MinorsModeStore.modeEndTime.hour,
        time2: Int = MinorsModeStore.modeEndTime.minute,
        time3: Int = MinorsModeStore.modeStartTime.hour,
        time4: Int = MinorsModeStore.modeStartTime.minute,
    ): String {
        // Only values 0 to 9 get a leading zero; any other value is printed as it is, so time1 = 7
        // and time2 = 5 give 07:05.
        val hour = if (time1 in 0..9) "0$time1" else time1.toString()
        val minute = if (time2 in 0..9) "0$time2" else time2.toString()
        // The shown time gets the summary wording when it is earlier than the reference time.
        // Example: shown 06:30 against reference 22:00 takes the summary, while 22:30 against
        // 22:30 stays plain 22:30.
        return if (time1 < time3) {
            ResourceUtils.getFormattedString(
                R.string.minors_time_range_picker_layout_time_range_summary,
                "$hour:$minute"
            )
        } else {
            // Equal hours fall through to the minute check, so 22:10 against 22:40 takes the
            // summary and 22:40 against 22:10 does not.
            if (time1 == time3 && time2 < time4) {
                ResourceUtils.getFormattedString(
                    R.string.minors_time_range_picker_layout_time_range_summary,
                    "$hour:$minute"
                )
            } else {
                "$hour:$minute"
            }
        }
    }

    /**
     * Format the hour and minute.
     * @param hour The hour
     * @param minute The minute
     * @return The formatted hour and minute
     */
    private fun formatHourMinute(
        hour: Int = MinorsModeStore.modeStartTime.hour,
        minute: Int = MinorsModeStore.modeStartTime.minute
    ): String {
        // Pads each part to two digits only for 0 to 9, so 9 and 5 give 09:05 and 12 and 30 give
        // 12:30.
        val hour = if (hour in 0..9) "0$hour" else hour.toString()
        val minute = if (minute in 0..9) "0$minute" else minute.toString()
        return "$hour:$minute"
    }

    /**
     * Build the repeat text
     */
    private fun buildRepeatText(): String {
        // An exact match picks a fixed label: 0 gives the once text, 62 the weekdays text and 127
        // the every-day text. Any other mask lists its days.
        val strRepeat = when (repeatDays) {
            REPEAT_NONE -> ResourceUtils.getString(R.string.minors_repeat_once)
            WEEKDAYS_MASK -> ResourceUtils.getString(R.string.minors_repeat_weekdays)
            ALL_DAYS_MASK -> ResourceUtils.getString(R.string.minors_repeat_everyday)
            else -> {
                val stringBuilder = StringBuilder()
                // With an empty name array the text is empty; otherwise the array must hold at
                // least seven names, since indexes 0 to 6 are read.
                if (weekNames.isEmpty()) "" else {
                    for (i in 0..6) {
                        // Tests bit i for day i and appends that name plus a space, so the text
                        // keeps a trailing space and bits above 6 are ignored. Example: mask 3
                        // gives names 0 and 1, and mask 65 gives names 0 and 6.
                        if ((repeatDays shr i) and 1 != 0) {
                            stringBuilder.append(weekNames[i])
                            stringBuilder.append(" ")
                        }
                    }
                    stringBuilder.toString()
                }
            }
        }
        return strRepeat
    }

    /**
     * Clear the executed-once flag when no repeat days are set and a time changed.
     */
    private fun resetTimeIfChanged() {
        // Compares the stored values with the edited fields, so it has to run before onConfirm
        // overwrites the store; it checks the stored week, not the new repeatDays.
        if (MinorsModeStore.week == REPEAT_NONE && (MinorsModeStore.modeStartTime != endTime || MinorsModeStore.modeEndTime != startTime)) {
            MinorsModeStore.executedOnceOnWeek = false
        }
    }

    /**
     * Confirm the time range.
     * @param view The view
     */
    override fun onConfirm(view: View?) {
        // Must come first, because it reads the old stored times before the assignments below
        // replace them.
        resetTimeIfChanged()
        MinorsModeStore.week = repeatDays
        // endTime holds group 0's picker value and is written as the start time; startTime holds
        // group 1's and is written as the end time.
        MinorsModeStore.modeStartTime = endTime
        MinorsModeStore.modeEndTime = startTime
        ToastUtils.showToast(
            context,
            ResourceUtils.getString(R.string.minors_setting_saved),
            false
        )
        // Runs only after the new week and times are in the store; canJumpToDownTime then decides
        // whether openOverlayScreen is called.
        MinorsDownTimeUtils.resetDownTimeFlag()
        if (MinorsDownTimeUtils.canJumpToDownTime()) {
            if (BuildFlags.isDebug) YoliLog.debug("MinorsModeEntrance", "TimeAndWeekPickerFragment:jumpToDownTimeOverlayScreenActivity")
            MinorsDownTimeUtils.openOverlayScreen()
        }
    }

    /**
     * Nothing to do on cancel.
     * @param view The view
     */
    override fun onCancel(view: View?) {
    }

    /**
     * Called when an expandable group collapses.
     * @param groupPosition The position of the group
     */
    override fun onGroupCollapse(groupPosition: Int) {
        // Records the group as closed and passes the current groupItems to the adapter with this
        // position, so header text edited while the group was open is handed over.
        expandedStates[groupPosition] = false
        expandableAdapter?.updateData(groupItems, groupPosition)
    }

    /**
     * Called when an expandable group expands; collapses the other groups.
     * @param groupPosition The position of the group
     */
    override fun onGroupExpand(groupPosition: Int) {
        // Marks this group open before collapsing the others, so the loop in collapseOtherGroups
        // skips it.
        expandedStates[groupPosition] = true
        collapseOtherGroups(groupPosition)
    }

    /**
     * Builds the adapter over groupItems with the picker and day-click callbacks, then wires the
     * list to this fragment's expand and collapse listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val timePickerAdapter = ExpandableAdapter(context, groupItems).apply {
            setListener(object : TimeLimitPanelListener {
                override fun onTimeRangeChanged(picker: COUITimeLimitPicker, hour: Int, minute: Int, groupPosition: Int, itemPosition: Int) {
                    // Picker callbacks that arrive before any group has expanded or collapsed are
                    // dropped, as are callbacks for a group not marked open below.
                    if (expandedStates.isEmpty()) {
                        return
                    }
                    // Holder at adapter position groupPosition, cast to ParentViewHolder; when it
                    // is absent or of another type, only groupItems changes.
                    val parentViewHolder = binding.expandList.findViewHolderForAdapterPosition(groupPosition) as? ExpandableAdapter.ParentViewHolder

                    // Group 0 edits the start time, so group 1's summary, which compares the end
                    // time against it, is recomputed as well. Example: an end time of 07:00 with a
                    // new start of 21:00 gives the summary form for 07:00.
                    if (expandedStates[groupPosition] == true && groupPosition == 0) {
                        endTime = TimePickerItem(hour, minute)
                        groupItems[groupPosition].time = formatHourMinute(hour, minute)
                        groupItems[groupPosition].timePickers[itemPosition] = endTime
                        // The holder at adapter position 2 receives the new group 1 text, and its
                        // text is written only when it differs.
                        val viewHolder = binding.expandList.findViewHolderForAdapterPosition(2) as? ExpandableAdapter.ParentViewHolder
                        val timesRange = formatTimeRange(startTime.hour, startTime.minute, hour, minute)
                        groupItems[1].time = timesRange
                        viewHolder?.timeView?.let { timeView ->
                            if (timeView.text != timesRange) {
                                timeView.text = timesRange
                                groupItems.forEachIndexed { index, config ->
                                    if (index == 1) {
                                        config.time = timesRange
                                    }
                                }
                            }
                        }
                        parentViewHolder?.timeView?.text = formatHourMinute(hour, minute)
                    }
                    // Group 1 edits the end time and compares it with endTime, the pending start
                    // time, to pick the summary form.
                    if (expandedStates[groupPosition] == true && groupPosition == 1) {
                        startTime = TimePickerItem(hour, minute)
                        groupItems[groupPosition].time = formatTimeRange(hour, minute, endTime.hour, endTime.minute)
                        groupItems[groupPosition].timePickers[itemPosition] = startTime
                        parentViewHolder?.timeView?.text = formatTimeRange(hour, minute, endTime.hour, endTime.minute)
                    }
                }

                override fun onItemClicked(groupPosition: Int, textView: TextView?, view: View, position: Int) {
                    when (position) {
                        // Positions 0 to 6 flip the matching day bit, 1 shl position, and any
                        // other position clears every day. Example: mask 62 with position 0
                        // becomes 63, which lists every day but day 6; position 6 then gives 127
                        // and the every-day label.
                        0 -> repeatDays = repeatDays xor 1
                        1 -> repeatDays = repeatDays xor 2
                        2 -> repeatDays = repeatDays xor 4
                        3 -> repeatDays = repeatDays xor 8
                        4 -> repeatDays = repeatDays xor 16
                        5 -> repeatDays = repeatDays xor 32
                        6 -> repeatDays = repeatDays xor 64
                        else -> repeatDays = 0
                    }
                    // The header text, the group's week picker value and the clicked view are all
                    // refreshed from the new mask.
                    groupItems[groupPosition].time = buildRepeatText()
                    groupItems[groupPosition].weekPickers[0].value = repeatDays
                    textView?.text = buildRepeatText()
                }
            })
        }
        expandableAdapter = timePickerAdapter
        binding.expandList.apply {
            setOverScrollEnable(false)
            setPressHideDivider(true)
            setOnGroupExpandListener(this@TimeAndWeekPickerFragment)
            setOnGroupCollapseListener(this@TimeAndWeekPickerFragment)

            val itemDecoration = COUIRecyclerView.COUIRecyclerViewItemDecoration(this.context)
            layoutManager = COUILinearLayoutManager(binding.expandList.context)
            setAdapter(timePickerAdapter)
            addItemDecoration(itemDecoration)
            // Returns true, marking the click as handled so the group is neither expanded nor
            // collapsed, when it comes within 500 ms of the last throttled click or when the group
            // has no children. With no adapter, the count falls back to -1 and the click is also
            // taken.
            setOnGroupClickListener { _, _, groupPosition, _ ->
                if (ClickThrottle.isRepeatWithin(500L)) return@setOnGroupClickListener true
                (expandableAdapter?.getChildrenCount(groupPosition) ?: -1) <= 0
            }
            ViewCompat.setNestedScrollingEnabled(binding.expandList, true)
        }
    }

    /**
     * Returns the lazily inflated binding root and ignores inflater and container, so the layout
     * is inflated without a parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    companion object {
        /**
         * Constants for repeat bit flags
         */
        private const val REPEAT_NONE = 0
        private const val REPEAT_ONCE = 1

        /**
         * Bit positions for the seven days of the week
         */
        private const val DAY_BIT_0 = 0
        private const val DAY_BIT_1 = 1
        private const val DAY_BIT_2 = 2
        private const val DAY_BIT_3 = 3
        private const val DAY_BIT_4 = 4
        private const val DAY_BIT_5 = 5
        private const val DAY_BIT_6 = 6

        /**
         * Mask with all seven day bits set, and mask with bits 1 to 5 set
         */
        private const val ALL_DAYS_MASK = 127
        /**
         * 62 is bits 1 to 5, that is 2+4+8+16+32, and 127 is bits 0 to 6.
         */
        private const val WEEKDAYS_MASK = 62
        /**
         * Default repeat days
         */
        const val REPEAT_DEFAULT = REPEAT_NONE
    }
}
