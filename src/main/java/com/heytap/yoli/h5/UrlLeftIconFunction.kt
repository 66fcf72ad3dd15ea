/*
 * Passes the URL string unchanged to activity.getImmersiveIconRes and returns its Int result.
 */
package com.heytap.yoli.h5

/**
 * 根据 Url 获取左侧图标
 */
internal class UrlLeftIconFunction(private val activity: HtmlDetailActivityN) :
    Function1<String, Int> {

    override fun invoke(url: String): Int {
        return activity.getImmersiveIconRes(url)
    }
}
