/*
 * Shows an age picker dialog and turns the chosen label into stored minors-mode settings.
 * showAgePicker keeps the label array and seeds selectedValue, and the picker's change listener
 * rewrites selectedValue on each scroll. confirmAgeSelection then writes that value to
 * MinorsModeStore with matching limit-time types and refreshes the limit state. If it is called
 * before any picker has been shown, it stores an empty age.
 */
package app.minors

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.pref.PrefsHelper
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.picker.COUINumberPicker
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.minors_mode.R
import com.heytap.yoli.minors_mode.setting.MinorsJumpProcessManager
import minors.MinorsModeStore

class AgeChoiceManager {
    /**
     * Label of the current picker row. Only this class writes it, and nothing here clears it when
     * the dialog is cancelled, so it keeps the last picked label.
     */
    var selectedValue: String = ""
        private set

    private var displayedValues: Array<String?>? = null

    fun showAgePicker(
        context: Context,
        positiveButtonListener: DialogInterface.OnClickListener? = null,
        negativeButtonListener: DialogInterface.OnClickListener? = null,
        displayedValues: Array<String?>,
        selectedIndex: Int
    ): AlertDialog {
        this.displayedValues = displayedValues
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.layout_dialog_default_number_value_picker, null)
        val picker = dialogView.findViewById<COUINumberPicker>(R.id.layoutDefaultNumberPicker).apply {
            this.displayedValues = displayedValues
            minValue = 0
            maxValue = displayedValues.size - 1
            // 显示COUIPicker上方和下方的渐变
            hasBackground = true
            setOnValueChangedListener(valueChangeListener)
        }
        val builder = COUIAlertDialogBuilder(context).apply {
            setTitle(ResourceUtils.getString(R.string.minors_setting_age))
            setView(dialogView)
            setPositiveButton(ResourceUtils.getString(R.string.action_ok), positiveButtonListener)
            setNegativeButton(ResourceUtils.getString(R.string.action_cancel), negativeButtonListener)
        }
        // Seeded before the dialog appears, so confirming without scrolling still yields the
        // preselected label. selectedIndex must lie within the array, and a null entry becomes an
        // empty string.
        selectedValue = displayedValues[selectedIndex] ?: ""
        picker.value = selectedIndex
        return builder.show()
    }

    private val valueChangeListener = COUINumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
        onPickerValueChanged(picker, oldVal, newVal)
    }

    private fun onPickerValueChanged(picker: COUINumberPicker, oldVal: Int, newVal: Int) {
        // Maps the new row index to its label: newVal 2 picks displayedValues[2], and a null entry
        // stores an empty string.
        val ageStr = displayedValues?.get(newVal) ?: "" // 更新 selectedValue
        selectedValue = ageStr
    }

    fun confirmAgeSelection(activity: FragmentActivity) {
        // The comparison runs before the age is overwritten below. The dialog with code 7 appears
        // only when the age changed while minors mode is on.
        if (!MinorsModeStore.age.equals(selectedValue)) {   //年龄区间变化
            if (PrefsHelper.isMinorsModeState) {
                MinorsJumpProcessManager.showMinorsDialog(activity, 7)
            }
        }
        MinorsModeStore.age = selectedValue
        // This is a substring test on adultAge: any label containing it sets both limit-time types
        // to 4, and every other label sets both to 2.
        if (selectedValue.contains(adultAge)) {
            MinorsModeStore.workDayLimitTimeType = 4
            MinorsModeStore.weekendDayLimitTimeType = 4
        } else {
            MinorsModeStore.workDayLimitTimeType = 2
            MinorsModeStore.weekendDayLimitTimeType = 2
        }
        // Runs last so the limit state is recomputed from the age and types just written.
        MinorsLimitTimeUtils.updateLimitState()
    }

    companion object {
        const val TAG = "AgeChoiceManager"
        private const val adultAge = "16"
    }
}
