package com.heytap.unified.unified_topic.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A topic's description: shown on three lines at first, in full once tapped (a second tap folds
 * it again).
 */
class UnifiedTopicExpandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val describeView = TextView(context).apply {
        maxLines = FOLDED_LINES
        ellipsize = TextUtils.TruncateAt.END
    }
    private var expanded = false

    init {
        addView(describeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            expanded = !expanded
            describeView.maxLines = if (expanded) Int.MAX_VALUE else FOLDED_LINES
        }
    }

    fun setDescribeText(text: String) {
        describeView.text = text
    }

    private companion object {
        const val FOLDED_LINES = 3
    }
}
