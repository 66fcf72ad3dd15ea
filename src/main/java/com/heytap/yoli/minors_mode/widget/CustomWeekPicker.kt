/*
 * Shows a row of day chips inside an inflated ConstraintLayout, labels each with the locale's
 * narrow standalone weekday name, and passes chip clicks to one registered listener as a day
 * index. The index is the chip's child position, and setChecked uses the same number as the bit
 * position, so click indexes and mask bits line up.
 */
package com.heytap.yoli.minors_mode.widget

import android.content.Context
import android.icu.text.DateFormatSymbols
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.heytap.yoli.R

/**
 * 周期时间的控件
 */
class CustomWeekPicker @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context!!, attrs, defStyleAttr) {

    private val rootView: ConstraintLayout

    private var listener: OnWeekClickListener? = null

    interface OnWeekClickListener {
        fun onWeekClicked(view: View, dayIndex: Int)
    }

    init {
        inflate(context, R.layout.yoli_minors_mode_layout_week_picker, this)
        rootView = findViewById(R.id.root_view)

        initWeekLabels()
    }

    private fun initWeekLabels() {
        val dateFormatSymbols = DateFormatSymbols()
        val weekdays = dateFormatSymbols.getWeekdays(DateFormatSymbols.STANDALONE, DateFormatSymbols.NARROW)
        val childCount = rootView.childCount
        // Child j gets weekdays[j + 1] because the ICU weekday array is one-based, with index 1
        // for Sunday, so child 0 is labelled Sunday. A child that is not a Chip gets no label and
        // no click handler.
        for (j in 0..childCount) {
            (rootView.getChildAt(j) as? Chip).let {
                it?.text = weekdays[j + 1]
                it?.setOnClickListener { view ->
                    onDayClicked(j, view)
                }
            }
        }
    }

    fun setChecked(dayMask: Int) {
        // Bit n of dayMask checks child n. For example, mask 5 (binary 101) checks children 0 and
        // 2. Chips are only ever set checked here, so a chip that is already checked stays checked
        // whatever the mask.
        for (dayIndex in DAY_INDEX_0..DAY_INDEX_6) {
            //如果此位对应的日期是打开的话，同时设置选中态
            if ((1 shl dayIndex and dayMask) != 0) {
                (rootView.getChildAt(dayIndex) as? Chip)?.let {
                    it.isChecked = true
                }
            }
        }
    }

    private fun onDayClicked(dayIndex: Int, view: View) {
        listener?.onWeekClicked(view, dayIndex)
    }

    /**
     * 点击事件
     */
    fun setOnWeekPickerClickListener(listener: OnWeekClickListener) {
        this.listener = listener
    }

    companion object {
        const val DAY_INDEX_0 = 0
        const val DAY_INDEX_1 = 1
        const val DAY_INDEX_2 = 2
        const val DAY_INDEX_3 = 3
        const val DAY_INDEX_4 = 4
        const val DAY_INDEX_5 = 5
        const val DAY_INDEX_6 = 6
        const val DAY_INDEX_7 = 7
    }
}
