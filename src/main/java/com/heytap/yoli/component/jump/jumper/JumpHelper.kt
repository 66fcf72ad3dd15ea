/*
 * Gathers the app's jump entry points for deeplinks, ARouter paths, http links and prepared
 * postcards. Every JumpHelper alias forwards to one of four jump overloads, which drop null or
 * empty input and then call the top-level functions. Url jumps use jumpPathWithFallback, callback
 * jumps use jumpPath, and postcards use navigatePostcard. Each url and path jump wraps the context
 * in a RouterNavigationCallback, so the listeners in YoliRouterCallbackRegister see lost and
 * arrived routes.
 */
package com.heytap.yoli.component.jump.jumper

import android.content.Context
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper as DeeplinkNavigator
import com.heytap.yoli.component.utils.ClickThrottle

/*
 * 用于跳转，包括 H5、App 跳转
 */

fun openH5Detail(url: String, context: Context) {
    // Only this entry point is throttled: a call that ClickThrottle.isClickTooFast reports as too
    // fast returns without navigating.
    if (ClickThrottle.isClickTooFast()) return

    // Uses the same "/YoliH5/detail" route that DeeplinkJumper builds for http backup urls,
    // passing the link as the "url" string extra.
    DeeplinkNavigator.router.build(Uri.parse("/YoliH5/detail"))
        .withString("url", url)
        .navigation(context)
}

/**
 * 按 url 跳转，使用 DeeplinkJumper 处理 backUpUrl
 */
fun jumpPathWithFallback(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) {
    // firstOrNewBuilder reduces the vararg to the single builder that jumpPath takes, so callers
    // may pass none.
    val commonBuilder = DeeplinkNavigator.firstOrNewBuilder(*builder)
    // A new DeeplinkJumper is made per call. The RouterNavigationCallback has no RouterCallback,
    // so a lost route goes only to the registered listeners and then finalOnLostCallback.
    DeeplinkNavigator.jumpPath(
        url,
        context,
        RouterNavigationCallback(context),
        DeeplinkJumper(),
        commonBuilder
    )
}

/**
 * isSync defaults to true. A callback passed in is used only in RouterNavigationCallback.onLost,
 * at the position of the registered listener whose key equals its own; onArrival ignores it.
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
    // A true result from runRedirectInterceptors means the postcard was taken over, so navigation
    // is skipped.
    if (CommonDeeplink.DeeplinkHelper.runRedirectInterceptors(postcard, null)) {
        return
    }
    // ARouter's navigation(Context) runs without a NavigationCallback, so registered listeners
    // hear nothing about this jump.
    postcard.navigation(context)
}

/**
 * 跳转入口：deeplink / ARouter 路径 / http 链接 / Postcard。
 * The names below are the forms the pages call; each one ends in one of the functions above.
 */
object JumpHelper {

    private fun isHttp(url: String) =
        url.startsWith("http://", true) || url.startsWith("https://", true)

    /**
     * Jumps to [url] (scheme, "/path" or http link); a failed jump falls back to its backurl.
     * Null or empty urls do nothing.
     */
    @JvmStatic
    fun jump(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) {
        if (url.isNullOrEmpty()) return
        // Non-empty urls always take the fallback path, so this overload reports no result.
        jumpPathWithFallback(url, context, *builder)
    }

    /**
     * Jumps to [url] from [view]: nothing happens when the view has no context.
     */
    @JvmStatic
    fun jump(url: String?, view: View?, vararg builder: CommonDeeplink.Builder) {
        jump(url, view?.context ?: return, *builder)
    }

    /**
     * Jumps to [path]; [callback] takes the place of the registered listener with its key.
     * Returns whether the jump succeeded (for a sync jump).
     */
    @JvmStatic
    fun jump(
        path: String?,
        context: Context?,
        callback: RouterCallback?,
        isSync: Boolean,
        vararg builder: CommonDeeplink.Builder
    ): Boolean {
        if (path.isNullOrEmpty()) return false
        return jumpPath(path, context, callback, isSync, *builder)
    }

    /**
     * Navigates a prepared ARouter postcard, unless a redirect interceptor takes it over.
     */
    @JvmStatic
    fun jump(postcard: Postcard?, context: Context?) {
        navigatePostcard(postcard ?: return, context)
    }

    /**
     * Opens an http link in the H5 page; other links are jumped to as deeplinks.
     */
    @JvmStatic
    fun openWebUrl(url: String?, context: Context?) {
        // The context is checked here because openH5Detail needs a non-null Context, while jump
        // accepts null.
        if (url.isNullOrEmpty() || context == null) return
        if (isHttp(url)) openH5Detail(url, context) else jump(url, context)
    }

    /**
     * The aliases below only forward. Those taking callback and isSync return the jump's Boolean.
     * Those taking a url or path with builders return Unit. Those taking a postcard end in
     * navigatePostcard.
     */
    @JvmStatic
    fun openDeeplinkSync(
        path: String?,
        context: Context?,
        callback: RouterCallback?,
        isSync: Boolean,
        vararg builder: CommonDeeplink.Builder
    ): Boolean = jump(path, context, callback, isSync, *builder)

    @JvmStatic
    fun openUrl(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(url, context, *builder)

    @JvmStatic
    fun openUrl(
        path: String?,
        context: Context?,
        callback: RouterCallback?,
        isSync: Boolean,
        vararg builder: CommonDeeplink.Builder
    ): Boolean = jump(path, context, callback, isSync, *builder)

    @JvmStatic
    fun navigate(postcard: Postcard?, context: Context?) = jump(postcard, context)

    /**
     * Although it takes a path, this resolves to the url overload of jump, so the path goes
     * through jumpPathWithFallback rather than jumpPath. The same holds for openPath, openPage,
     * open and navigateTo.
     */
    @JvmStatic
    fun navigate(path: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(path, context, *builder)

    @JvmStatic
    fun navigate(
        path: String?,
        context: Context?,
        callback: RouterCallback?,
        isSync: Boolean,
        vararg builder: CommonDeeplink.Builder
    ): Boolean = jump(path, context, callback, isSync, *builder)

    @JvmStatic
    fun openDeeplink(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(url, context, *builder)

    @JvmStatic
    fun openDeepLink(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(url, context, *builder)

    @JvmStatic
    fun openDeepLinkWithParams(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) =
        jump(url, context, *builder)

    @JvmStatic
    fun jumpByDeeplink(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(url, context, *builder)

    @JvmStatic
    fun jumpByDeeplink(url: String?, view: View?, vararg builder: CommonDeeplink.Builder) = jump(url, view, *builder)

    @JvmStatic
    fun jumpByDeepLink(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(url, context, *builder)

    @JvmStatic
    fun jumpDeeplink(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(url, context, *builder)

    @JvmStatic
    fun jumpDeepLink(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(url, context, *builder)

    @JvmStatic
    fun jumpToDeepLink(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(url, context, *builder)

    @JvmStatic
    fun jumpToUrl(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(url, context, *builder)

    @JvmStatic
    fun jumpTo(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(url, context, *builder)

    @JvmStatic
    fun openJumpUrl(url: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(url, context, *builder)

    @JvmStatic
    fun openPath(path: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(path, context, *builder)

    @JvmStatic
    fun openPage(path: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(path, context, *builder)

    @JvmStatic
    fun open(path: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(path, context, *builder)

    @JvmStatic
    fun navigateTo(path: String?, context: Context?, vararg builder: CommonDeeplink.Builder) = jump(path, context, *builder)

    @JvmStatic
    fun openPostcard(postcard: Postcard?, context: Context?) = jump(postcard, context)

    @JvmStatic
    fun startPostcard(postcard: Postcard?, context: Context?) = jump(postcard, context)

    @JvmStatic
    fun jumpWithPostcard(postcard: Postcard?, context: Context?) = jump(postcard, context)

    @JvmStatic
    fun jumpPostcard(postcard: Postcard?, context: Context?) = jump(postcard, context)

    @JvmStatic
    fun jumpByPostcard(postcard: Postcard?, context: Context?) = jump(postcard, context)
}
