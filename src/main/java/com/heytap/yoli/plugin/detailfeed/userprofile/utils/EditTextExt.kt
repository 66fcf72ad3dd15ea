package com.heytap.yoli.plugin.detailfeed.userprofile.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * True when the field holds something other than blanks.
 */
fun EditText.trimNotEmpty(): Boolean = text?.toString()?.trim()?.isNotEmpty() == true

/**
 * Hides the soft keyboard opened for this field.
 */
fun EditText.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(windowToken, 0)
}
