/*
 * Passes the nullable URL unchanged to activity.getTitleBarColor and returns its Int result.
 */
package com.heytap.yoli.h5

/**
 * 滑动时获取标题颜色
 */
internal class ScrollTitleColorFunction(private val activity: HtmlDetailActivityN) :
    Function1<String?, Int> {

    override fun invoke(url: String?): Int {
        return activity.getTitleBarColor(url)
    }
}
