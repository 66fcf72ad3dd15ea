/*
 * Exposes the height and width from the layout's layout params through get and set methods.
 */
package com.heytap.yoli.shortvideohome.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

class AnimLinearLayout : LinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Writes into the current layoutParams and assigns them back, so the new size is laid out. The
     * view must already have layout params.
     */
    fun setParamHeight(mHeight: Int) {
        // 获取当前控件的布局对象
        val params: ViewGroup.LayoutParams = layoutParams
        params.height = mHeight // 设置高度
        invalidate()
        layoutParams = params // 将设置好的布局参数应用到控件中
    }

    fun setParamWidth(mWidth: Int) {
        val params: ViewGroup.LayoutParams = layoutParams
        params.width = mWidth
        invalidate()
        layoutParams = params
    }

    fun getParamHeight(): Int {
        return  layoutParams.height
    }

    fun getParamWidth(): Int {
        return  layoutParams.width
    }
}
