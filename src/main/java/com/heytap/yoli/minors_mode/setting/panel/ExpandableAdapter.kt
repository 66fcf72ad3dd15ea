/*
 * Shows reminder configs as an expandable card list: each group row is a ReminderConfig and its
 * child rows are that config's time pickers. groupList and childList are filled together from the
 * same source in init and updateData, so the same index in both refers to one config. A group row
 * shows an expandable header when the config is enabled, and a week picker otherwise. Each child
 * row shows a 24-hour time picker. Edits in either picker are passed to the listener with their
 * group and child positions, and each row's card background is chosen from its position so that
 * headers and expanded children draw as one continuous card.
 */
package com.heytap.yoli.minors_mode.setting.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.media.R
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.RecyclerView

import app.reminder.ReminderConfig
import app.reminder.TimePickerItem

import com.garberex.appcompat.cardlist.COUICardListHelper
import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout
import com.garberex.appcompat.expandable.COUIExpandableRecyclerView
import com.garberex.appcompat.picker.COUITimeLimitPicker
import com.garberex.appcompat.rotateview.COUIRotateView
import com.heytap.common.utils.getDp
import com.heytap.yoli.minors_mode.widget.CustomWeekPicker

class ExpandableAdapter(private val context: Context?, dataList: List<ReminderConfig>) :
    COUIExpandableRecyclerView.Adapter() {

    /**
     * Stays null until setListener is called; every callback reaches it through a safe call, so
     * edits made before then are dropped.
     */
    private var listener: TimeLimitPanelListener? = null
    /**
     * Kept parallel to childList: childList[i] is always groupList[i].timePickers, and the lookups
     * below rely on both having the same size.
     */
    private val groupList: MutableList<ReminderConfig> = ArrayList()

    private val childList: MutableList<List<TimePickerItem>> = ArrayList()

    init {
        for (config in dataList) {
            groupList.add(config)
            childList.add(config.timePickers)
        }
    }

    /**
     * Replaces both lists wholesale and rebinds every row; index plays no part in the result.
     */
    fun updateData(dataList: List<ReminderConfig>, index: Int) {
        groupList.clear()
        childList.clear()
        for (config in dataList) {
            groupList.add(config)
            childList.add(config.timePickers)
        }
        notifyDataSetChanged()
    }

    override fun onCreateGroupView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val groupView: View =
            LayoutInflater.from(context).inflate(R.layout.panel_group_time_picker_item, parent, false)
        return ParentViewHolder(groupView)
    }

    /**
     * Tags the row view with its adapter position so code holding only the view can recover which
     * row it is.
     */
    override fun onRestoreView(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setTag(position)
    }

    /**
     * A recycled card may still be mid-animation; resetting it keeps the stale highlight off the
     * next row that reuses the view.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder?, recyclerView: RecyclerView) {
        val itemView = holder?.itemView
        if (itemView is COUICardListSelectedItemLayout) {
            itemView.resetBackgroundAnimation()
        }
    }

    override fun onCreateChildView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val childView: View =
            LayoutInflater.from(context).inflate(R.layout.panel_child_time_picker_item, parent, false)
        return ChildrenViewHolder(childView)
    }

    override fun onBindGroupView(groupPosition: Int, isExpanded: Boolean, holder: RecyclerView.ViewHolder) {
        if (holder is ParentViewHolder) {
            holder.bind(groupPosition, isExpanded)
        }

        // a single collapsed group (or one without children) is drawn as a standalone card
        val groupSize = if (groupList.size == 1 && (!isExpanded || childList[0].isEmpty())) 1 else 3
        val positionInGroup = when {
            groupSize == 1 -> 0
            groupSize == 3 && groupPosition == 0 -> 0
            groupSize == 3 && groupPosition == childList.size - 1 && !isExpanded -> 2
            else -> 1
        }
        COUICardListHelper.setItemCardBackground(
            holder.itemView,
            COUICardListHelper.getPositionInGroup(groupSize, positionInGroup)
        )
    }

    override fun onBindChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean,
        holder: RecyclerView.ViewHolder
    ) {
        (holder as? ChildrenViewHolder)?.bindChild(groupPosition, childPosition)
        // Only the last child of the last group closes the card. With child counts [2, 3], child
        // (1, 2) gets 2, but (0, 1) gets 1 even though it ends group 0, because group 1's header
        // follows it.
        val positionInGroup = if ((groupPosition == childList.size - 1
                    && childPosition == childList[groupPosition].size - 1)
        ) {
            2
        } else {
            1
        }

        COUICardListHelper.setItemCardBackground(
            holder.itemView,
            COUICardListHelper.getPositionInGroup(3, positionInGroup)
        )
    }

    fun setListener(listener: TimeLimitPanelListener) {
        this.listener = listener
    }

    /**
     * These lookups do no bounds checks; positions outside the lists throw rather than return
     * null.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childList[groupPosition][childPosition]
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childList[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groupList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    override fun onGroupCollapsed(groupPosition: Int) {
        super.onGroupCollapsed(groupPosition)
    }

    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
    }

    /**
     * Holds two alternative layouts in one row, and only one is visible at a time. titleView and
     * timeView are re-pointed at the visible container on every bind, so they refer to different
     * views depending on the last config bound.
     */
    inner class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        COUIRecyclerView.ICOUIDividerDecorationInterface {
        private var expandableContainer: View? = itemView.findViewById(R.id.expandable_container)
        private var weekContainer: View? = itemView.findViewById(R.id.week_container)
        private var rotateView: COUIRotateView? = expandableContainer?.findViewById(R.id.rotate_view)
        private var weekPicker: CustomWeekPicker? = weekContainer?.findViewById(R.id.week_picker)
        private var titleView: TextView? = null
        var timeView: TextView? = null
        /**
         * Out-of-range positions leave the row untouched.
         */
        fun bind(groupPosition: Int, isExpanded: Boolean) {
            if (groupPosition >= 0 && groupPosition < groupList.size) {
                val item = groupList[groupPosition]
                if (item.enabled) {
                    bindExpandable(groupPosition, isExpanded, item)
                } else {
                    bindWeekPicker(groupPosition, item)
                }
                // Has to run after the branch above, because that branch is what repoints
                // titleView and timeView to the container now shown.
                titleView?.text = groupList[groupPosition].title
                timeView?.text = groupList[groupPosition].time
            }
        }

        private fun bindExpandable(groupPosition: Int, isExpanded: Boolean, item: ReminderConfig) {
            weekContainer?.apply {
                // Visibility is written only when it differs, which skips redundant layout
                // requests on rebinds.
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }

            expandableContainer?.apply {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
                titleView = findViewById(R.id.title)
                timeView = findViewById(R.id.time)
            }
            rotateView?.apply {
                // INVISIBLE instead of GONE keeps the arrow's space, so headers line up whether or
                // not the config has time pickers.
                visibility = if (childList[groupPosition].isEmpty()) View.INVISIBLE else View.VISIBLE
                setExpanded(isExpanded)
            }
        }

        private fun bindWeekPicker(groupPosition: Int, item: ReminderConfig) {
            expandableContainer?.apply {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }

            weekContainer?.apply {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
                titleView = findViewById(R.id.title)
                timeView = findViewById(R.id.time)
            }
            weekPicker?.apply {
                // Reads weekPickers[0], so a disabled config must carry at least one week picker
                // or this throws. The click listener is replaced on every bind so it reports the
                // position this row now shows.
                setChecked(item.weekPickers[0].value)
                setOnWeekPickerClickListener(object : CustomWeekPicker.OnWeekClickListener {
                    override fun onWeekClicked(view: View, reminderConfig: Int) {
                        // timeView here is the week container's time text, handed over so the
                        // listener can update it.
                        listener?.onItemClicked(groupPosition, timeView, view, reminderConfig)
                    }
                })
            }
        }

        override fun drawDivider(): Boolean {
            return true
        }

        /**
         * Both holders inset dividers by 32 dp on each side.
         */
        override fun getDividerStartInset(): Int {
            return getDp(32)
        }

        override fun getDividerEndInset(): Int {
            return getDp(32)
        }
    }

    inner class ChildrenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        COUIRecyclerView.ICOUIDividerDecorationInterface {
        private val timePicker: COUITimeLimitPicker? = itemView.findViewById(R.id.time_limit_picker)

        /**
         * The time-change listener is replaced on every bind so that callbacks carry the positions
         * of the item now shown, not those of whatever the recycled view held before.
         */
        fun bindChild(groupPosition: Int, childPosition: Int) {
            val item = childList[groupPosition][childPosition]
            timePicker?.apply {
                setIs24HourView(true)
                setTextVisibility(false)
                setCurrentHour(item.hour)
                setCurrentMinute(item.minute)
                setOnTimeChangedListener(object : COUITimeLimitPicker.OnTimeChangedListener {
                    override fun onTimeChanged(picker: COUITimeLimitPicker, hours: Int, minutes: Int) {
                        listener?.onTimeRangeChanged(
                            picker,
                            hours,
                            minutes,
                            groupPosition,
                            childPosition
                        )
                    }
                })
            }
        }

        override fun drawDivider(): Boolean {
            return true
        }

        override fun getDividerStartInset(): Int {
            return getDp(32)
        }

        override fun getDividerEndInset(): Int {
            return getDp(32)
        }
    }
}
