package com.heytap.yoli.minors_mode.setting

import androidx.lifecycle.ViewModel
import app.reminder.QuestionItem
import com.heytap.yoli.component.utils.ResourceUtils
import minors.MinorsModeStore
import com.heytap.yoli.minors_mode.R

class MinorsSettingViewModel : ViewModel() {

    /**
     * Get current selected secret security question, falling back to MinorsModeStore
     *
     * @return Current security question, null if not set
     */
    fun getSelectedValue(): String? {
        val savedQuestion = MinorsModeStore.secretSecurityQuestion

        // Return saved question directly when no options are loaded
        if (options.isEmpty()) {
            return savedQuestion
        }

        // Find the checked option
        val selectedOption = options.find { it.isChecked }

        // Return selected option or saved question as fallback
        return selectedOption?.question ?: savedQuestion
    }

    /**
     * Secret security question options with checked state
     */
    var options = ArrayList<QuestionItem>()
        set(value) {
            // The setter copies into the existing list instead of replacing it, so references held
            // elsewhere see the new contents; assigning the same list to itself would clear it.
            field.clear()
            field.addAll(value)
        }


    fun loadOptions() {
        // Runs only once per ViewModel; reloading would append duplicate questions.
        if (options.isNotEmpty()) {
            return
        }
        val resources = ResourceUtils.getStringArray2(R.array.minors_secret_security)
        for (i in resources.indices) {
            resources[i]?.let {
                // Null entries are skipped; the stored question is marked checked.
                options.add(QuestionItem(it, it == MinorsModeStore.secretSecurityQuestion))
            }
        }
    }
}
