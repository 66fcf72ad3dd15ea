/*
 * Passes the image string unchanged to activity.getImmersiveIconRes and returns its Int result.
 */
package com.heytap.yoli.h5

/**
 * 滑动时获取左侧图标
 */
internal class ScrollLeftIconFunction(private val activity: HtmlDetailActivityN) :
    Function1<String, Int> {

    override fun invoke(image: String): Int {
        return activity.getImmersiveIconRes(image)
    }
}
