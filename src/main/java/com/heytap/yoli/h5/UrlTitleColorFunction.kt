/*
 * Passes the nullable URL unchanged to activity.getTitleBarColor and returns that Int result.
 */
package com.heytap.yoli.h5

/**
 * 根据 Url 获取标题颜色
 */
internal class UrlTitleColorFunction(private val activity: HtmlDetailActivityN)
    : Function1<String?, Int> {

    override fun invoke(url: String?): Int {
        return activity.getTitleBarColor(url)
    }
}
