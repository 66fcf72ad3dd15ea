/*
 * Subclasses COUIButton with the three usual view constructors and redraws the button whenever its
 * drawable colour changes.
 */
package com.heytap.yoli.component.view.button

import android.content.Context
import android.util.AttributeSet
import com.garberex.appcompat.button.COUIButton

class YoliCOButton : COUIButton {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun setDrawableColor(color: Int) {
        super.setDrawableColor(color)
        // Forces a redraw so the new colour appears on the next draw pass.
        invalidate()
    }

}
