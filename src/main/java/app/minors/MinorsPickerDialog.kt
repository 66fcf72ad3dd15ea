/*
 * Shows an alert dialog with a number picker over the given strings and keeps selectedValue in
 * step with the picked entry. showValuePickerDialog stores the array, sets the initial selection
 * from currentIndex and attaches the change listener. The caller's positive-button listener can
 * then read selectedValue. saveLimit separately stores a millisecond value as the rest-reminder
 * interval.
 */
package app.minors

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.picker.COUINumberPicker
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.minors_mode.R
import minors.MinorsModeStore

class MinorsPickerDialog {
    /**
     * This is kept so the change listener can map a picker index back to its string.
     */
    private var displayedValues: Array<String?>? = null
    var selectedValue: String = ""
        private set
    /**
     * A single listener instance is reused across dialogs shown by this object.
     */
    private val mValueChangeListener =
        COUINumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            onPickerValueChanged(picker,
                oldVal,
                newVal)
        }

    fun showValuePickerDialog(context: Context,
                              listener: DialogInterface.OnClickListener?,
                              cancelListener: DialogInterface.OnClickListener?,
                              displayedValues: Array<String?>,
                              currentIndex: Int): AlertDialog {
        this.displayedValues = displayedValues
        val deleteView = LayoutInflater.from(context).inflate(R.layout.youth_minors_picker,
            null)
        val valuePicker = deleteView.findViewById<COUINumberPicker>(R.id.picker)
        valuePicker.setDisplayedValues(displayedValues)
        valuePicker.setMinValue(0)
        // Picker indexes run from 0 to size - 1 and match the positions in the array.
        valuePicker.setMaxValue(displayedValues.size - 1)
        valuePicker.setHasBackground(true)
        valuePicker.setOnValueChangedListener(mValueChangeListener)
        val builder = COUIAlertDialogBuilder(context)
        builder.setTitle(ResourceUtils.getString(R.string.youth_settings_item_limit_title))
        builder.setMessage(ResourceUtils.getString(R.string.youth_settings_item_limit_msg))
        builder.setView(deleteView)
        // The positive button (OK) gets listener and the negative button (Cancel) gets cancelListener.
        builder.setPositiveButton(ResourceUtils.getString(R.string.youth_settings_yes),
            listener)
        builder.setNegativeButton(ResourceUtils.getString(R.string.youth_settings_cancel),
            cancelListener)
        // Setting this before the dialog appears gives selectedValue a value even if the user
        // never scrolls. A null entry becomes "", and an index outside the array throws.
        selectedValue = displayedValues[currentIndex] ?: ""
        valuePicker.setValue(currentIndex)
        val dialog = builder.show()
        return dialog
    }

    private fun onPickerValueChanged(picker: COUINumberPicker?, oldVal: Int, newVal: Int) {
        // A null entry, or no stored array, gives "".
        selectedValue = displayedValues?.get(newVal) ?: ""
    }

    fun saveLimit(currentLimit: Long) {
        // MinorsRestReminderUtils.restartTimer reads this value the next time it starts a
        // countdown.
        MinorsModeStore.restReminderMillis = currentLimit
    }
}
