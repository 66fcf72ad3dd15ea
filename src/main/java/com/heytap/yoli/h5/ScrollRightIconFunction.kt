/*
 * Forwards the image, scroll fraction and like flag unchanged to activity.getScrollIconRes and
 * returns its Int result.
 */
package com.heytap.yoli.h5

/**
 * 滑动时获取右侧图标
 */
internal class ScrollRightIconFunction(private val activity: HtmlDetailActivityN) :
    Function3<String, Float, Boolean, Int> {

    override fun invoke(image: String, scrollFraction: Float, showLike: Boolean): Int {
        return activity.getScrollIconRes(image, scrollFraction, showLike)
    }
}
