package com.heytap.yoli.component.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical list layout of the detail feed's play pages; the pages read its last visible item.
 */
open class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context)
