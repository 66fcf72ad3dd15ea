package com.heytap.yoli.plugin.detailfeed.userprofile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scrolling holder of the empty state under the profile header. It fills its viewport, so the
 * empty state is centred in the space left below the header, and it scrolls as a nested child, so
 * dragging it still collapses the header of the enclosing CoordinatorLayout.
 */
class UserProfileScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    init {
        isFillViewport = true
        isNestedScrollingEnabled = true
        overScrollMode = OVER_SCROLL_NEVER
    }
}
