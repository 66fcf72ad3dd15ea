/*
 * Builds Typefaces from font family names held in string resources and applies them to TextViews.
 * Medium and semi-bold both resolve through getMediumTypeface, and regular and plain both resolve
 * through getRegularTypeface. setRegularTypefaceByFamily repeats the regular lookup inline. Each
 * call reads the string resource again.
 */
@file:JvmName("TypefaceKt")

package com.heytap.yoli.component.extendskt

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView
import com.heytap.yoli.component.R
import com.heytap.yoli.component.utils.ResourceUtils

fun getMediumTypeface(): Typeface {
    val familyName = ResourceUtils.getString(R.string.large_text_medium)
    // On API 28 and above the medium family is requested with NORMAL style; below that, the same
    // family is requested as BOLD.
    return if (Build.VERSION.SDK_INT >= 28) {
        Typeface.create(familyName, Typeface.NORMAL)
    } else {
        Typeface.create(familyName, Typeface.BOLD)
    }
}

fun getRegularTypeface(): Typeface {
    val familyName: String = ResourceUtils.getString(R.string.large_text_regular)
    return Typeface.create(familyName, Typeface.NORMAL)
}

fun TextView.setRegularTypefaceByFamily() {
    val familyName: String = ResourceUtils.getString(R.string.large_text_regular)
    typeface = Typeface.create(familyName, Typeface.NORMAL)
}

fun TextView.setMediumTypeface() {
    typeface = getMediumTypeface()
}

fun TextView.setRegularTypeface() {
    typeface = getRegularTypeface()
}

fun TextView.setSemiBoldTypeface() {
    typeface = getMediumTypeface()
}

fun TextView.setPlainTypeface() {
    typeface = getRegularTypeface()
}
