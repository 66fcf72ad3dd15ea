package com.heytap.yoli.component.jump.jumper

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.deeplink.DeeplinkNavigator
import com.heytap.yoli.component.utils.ClickThrottle

/*
 * 用于跳转，包括 H5、App 跳转
 */

fun openH5Detail(url: String, context: Context) {
    // Repeated fast taps are dropped so the page is not opened twice.
    if (ClickThrottle.isClickTooFast()) return

    DeeplinkNavigator.router.build(Uri.parse("/YoliH5/detail"))
        .withString("url", url)
        .navigation(context)
}

/**
 * 按 url 跳转，使用 DeeplinkJumper 处理 backUpUrl
 */
fun jumpPathWithFallback(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) {
    // Reuses the first supplied builder, or a new one when none is passed.
    val commonBuilder = DeeplinkNavigator.firstOrNewBuilder(*builder)
    DeeplinkNavigator.jumpWithHandler(
        url,
        context,
        RouterNavigationCallback(context),
        DeeplinkJumper(),
        commonBuilder
    )
}

/**
 * A callback with the same key as a registered listener overrides it for this jump only; one with
 * an unregistered key is never consulted.
 */
fun jumpPath(
    path: String,
    context: Context?,
    callback: RouterCallback? = null,
    isSync: Boolean = true,
    vararg builder: CommonDeeplink.Builder
): Boolean {
    return DeeplinkNavigator.jumpPathSync(
        path,
        context,
        RouterNavigationCallback(context, callback),
        DeeplinkNavigator.firstOrNewBuilder(*builder),
        isSync
    )
}

/**
 * 规范 Postcard 的外链跳转
 */
fun navigatePostcard(postcard: Postcard, context: Context?) {
    // A redirect interceptor returning true takes over the jump, and the postcard is not
    // navigated.
    if (CommonDeeplink.DeeplinkHelper.runRedirectInterceptors(postcard, null)) {
        return
    }
    postcard.navigation(context)
}
