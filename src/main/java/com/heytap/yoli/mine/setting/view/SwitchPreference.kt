/*
 * A switch row that passes both toggles and clicks to an optional listener as the row key, instead
 * of changing its own checked state.
 */
package com.heytap.yoli.mine.setting.view

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.garberex.appcompat.preference.COUISwitchPreference
import listener.JumpPreferenceListener

class SwitchPreference(context: Context?, attrs: AttributeSet?) :
    COUISwitchPreference(context, attrs) {

    private var listener: JumpPreferenceListener? = null

    init {
        // Returning false rejects the new value, so the checked state is not changed by the toggle
        // itself.
        onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any? ->
                listener?.onSwitchClick(key)
                false
            }
    }

    /**
     * The superclass click handling is skipped, and the only effect is notifying the listener.
     */
    override fun onClick() {
        listener?.onSwitchClick(key)
    }

    fun setSwitchListener(listener: JumpPreferenceListener) {
        this.listener = listener
    }
}
