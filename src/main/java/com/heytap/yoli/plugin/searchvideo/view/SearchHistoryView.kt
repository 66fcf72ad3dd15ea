/*
 * Restyles the library search history view after construction: top padding becomes 12.dp while the
 * other sides are kept, and the title gets 16sp text with a medium typeface.
 */
package com.heytap.yoli.plugin.searchvideo.view

import android.content.Context
import android.util.AttributeSet
import com.garberex.appcompat.searchhistory.COUISearchHistoryView
import com.garberex.appcompat.textview.COUITextView
import com.heytap.common.utils.dp
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.plugin.searchvideo.R

class SearchHistoryView : COUISearchHistoryView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * init bodies run after whichever super constructor is used, so both constructors get this
     * styling.
     */
    init {
        setPaddingRelative(
            paddingStart,
            12.dp,
            paddingEnd,
            paddingBottom
        )
        val textView = findViewById<COUITextView>(R.id.coui_search_history_title)
        textView.textSize = 16F
        textView.setMediumTypeface()
    }
}
