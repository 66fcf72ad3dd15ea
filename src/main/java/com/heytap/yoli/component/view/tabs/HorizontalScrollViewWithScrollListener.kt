package com.heytap.yoli.component.view.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The horizontal scroller that holds a channel tab strip; a [com.heytap.yoli.shortvideohome.view.SilderLayout]
 * follows its scroll position.
 */
open class HorizontalScrollViewWithScrollListener @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr)
