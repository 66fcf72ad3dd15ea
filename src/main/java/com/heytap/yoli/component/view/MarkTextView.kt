/*
 * Shows a text with every occurrence of a mark string colored. setHighlightText first sets the
 * plain text, so the text is shown even when nothing can be marked. It then scans left to right
 * and replaces the plain text with a spannable. The default-color variant passes a color resolved
 * from resources.
 */
package com.heytap.yoli.component.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils

class MarkTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {}

    fun setHighlightTextDefaultColor(
        text: String?,
        mark: String?,
    ) {
        setHighlightText(text,mark,ResourceUtils.getColor(R.color.gradient_text_color_start))
    }

    fun setHighlightText(
        text: String?,
        mark: String?,
        @ColorInt markColor : Int?,
    ) {
        val _text = text ?: ""
        setText(_text)
        // Null text is shown as empty. An empty or null mark, or a null color, leaves the plain
        // text in place.
        if (_text.isEmpty() || mark.isNullOrEmpty() || markColor == null) {
            return
        }

        val spannableString = SpannableString(_text)
        var index = _text.indexOf(mark, 0)
        while (index >= 0) {
            val endIndex = index + mark.length
            spannableString.setSpan(
                ForegroundColorSpan(markColor),
                index,
                endIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Searching from the end of each match keeps matches from overlapping. For example,
            // mark "aa" in "aaa" colors only the first two characters.
            val searchStartIndex = endIndex
            index = _text.indexOf(mark, searchStartIndex)
        }

        setText(spannableString)
    }
}
