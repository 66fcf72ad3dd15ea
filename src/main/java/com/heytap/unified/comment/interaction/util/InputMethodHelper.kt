/*
 * Uses reflection on InputMethodManager to set up to three of its view fields to null when they
 * hold a View belonging to the given context.
 */
package com.heytap.unified.comment.interaction.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object InputMethodHelper {
    fun releaseInputMethodViews(context: Context?) {
        if (context == null) {
            return
        }
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val fieldNames =
            arrayOf("mCurRootView", "mServedView", "mNextServedView")
        // A missing or inaccessible field is caught and logged, and the loop continues. A null or
        // non-View value is skipped. A View from another context stops the loop, leaving the later
        // fields untouched.
        for (fieldName in fieldNames) {
            try {
                val field = imm.javaClass.getDeclaredField(fieldName)
                if (!field.isAccessible) {
                    field.isAccessible = true
                }
                val fObj = field[imm]
                if (fObj is View) {
                    if (fObj.context == context)
                        field[imm] = null
                    else {
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
