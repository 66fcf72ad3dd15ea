/*
 * A NestedScrollView whose automatic scrolling to bring a requested child rectangle on screen can
 * be switched off.
 */
package com.oplus.video.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class LimitScrollChildNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    var limitScrollToChild = true

    public override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        // Returning 0 cancels that automatic scroll while limitScrollToChild is true.
        return if (limitScrollToChild) 0 else super.computeScrollDeltaToGetChildRectOnScreen(rect)
    }

}
