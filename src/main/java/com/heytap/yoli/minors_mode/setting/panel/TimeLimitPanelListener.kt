/*
 * Callbacks for a time-limit panel: an item click reported with its id, title view, anchor view
 * and position, and a new start-to-end time range from the picker.
 */
package com.heytap.yoli.minors_mode.setting.panel

import android.view.View
import android.widget.TextView
import com.garberex.appcompat.picker.COUITimeLimitPicker

interface TimeLimitPanelListener {

    fun onItemClicked(itemId: Int, titleTv: TextView?, anchor: View, position: Int)

    fun onTimeRangeChanged(
        picker: COUITimeLimitPicker,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int
    )
}
