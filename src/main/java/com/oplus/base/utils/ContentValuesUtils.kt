/*
 * Joins ContentValues into one string of their toString forms, separated by commas.
 */
package com.oplus.base.utils

import android.content.ContentValues

object ContentValuesUtils {
    @JvmStatic
    fun join(cvs: Array<ContentValues>): String {
        return cvs.joinToString()
    }
}
