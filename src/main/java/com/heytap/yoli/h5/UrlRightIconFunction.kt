/*
 * Forwards the URL, scroll fraction and like flag unchanged to activity.getScrollIconRes and
 * returns its Int result.
 */
package com.heytap.yoli.h5

/**
 * 根据 Url 获取右侧图标
 */
internal class UrlRightIconFunction(private val activity: HtmlDetailActivityN) :
    Function3<String, Float, Boolean, Int> {

    override fun invoke(url: String, scrollFraction: Float, showLike: Boolean): Int {
        return activity.getScrollIconRes(url, scrollFraction, showLike)
    }
}
