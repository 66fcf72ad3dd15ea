package com.heytap.yoli.component.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical list layout of the detail feed's play pages; the pages read its last visible item.
 * As a [Toggleable] it switches the list's vertical scrolling on and off (an item shown to the
 * user may hold the list still for a moment).
 */
open class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context), Toggleable {

    private var scrollEnabled = true

    override fun isChecked(): Boolean = scrollEnabled

    override fun setChecked(checked: Boolean) {
        scrollEnabled = checked
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
