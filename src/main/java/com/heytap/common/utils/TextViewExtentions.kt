/*
 * Counts how many lines a TextView's text would take at a given width by building a StaticLayout
 * from the view's own paint, spacing, padding and ellipsize settings. getStaticLayout first takes
 * the compound paddings off the width, then uses the builder on API 23 and above or the older
 * constructor below it. getTextViewFullLines reads lineCount from that layout.
 */
package com.heytap.common.utils

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.widget.TextView

import androidx.annotation.RequiresApi

/**
 * StaticLayout.Builder needs API 23; callers check the version before reaching this.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
private fun TextView.generateStaticLayout(width: Int): StaticLayout {
    // Max lines is set to Int.MAX_VALUE, so the view's own maxLines does not cap the layout and
    // lineCount reflects the whole text.
    return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .setIncludePad(this.includeFontPadding)
        .setBreakStrategy(this.breakStrategy)
        .setHyphenationFrequency(this.hyphenationFrequency)
        .setMaxLines(Int.MAX_VALUE).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setJustificationMode(this@generateStaticLayout.justificationMode)
            }

            // Ellipsizing is applied only when the view has no key listener.
            if (this@generateStaticLayout.ellipsize != null && this@generateStaticLayout.keyListener == null) {
                setEllipsize(this@generateStaticLayout.ellipsize).setEllipsizedWidth(width)
            }
        }
        .build()
}


private fun TextView.generateStaticLayoutCompat23(width: Int): StaticLayout {
    // This constructor takes no break strategy, hyphenation or justification, so line counts below
    // API 23 can differ from what the view shows.
    return StaticLayout(text, 0, text.length, paint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, this.includeFontPadding, this.ellipsize, width)
}


fun TextView.getStaticLayout(width: Int): StaticLayout {
    // For example, a width of 500 with compound paddings of 16 and 24 lays the text out at 460.
    val w = width - compoundPaddingLeft - compoundPaddingRight
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        generateStaticLayout(w)
    } else {
        generateStaticLayoutCompat23(w)
    }
}

fun TextView.getTextViewFullLines(width : Int): Int {
    return getStaticLayout(width).lineCount
}
