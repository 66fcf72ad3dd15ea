/*
 * Top-level helpers for Android views, text, drawables, orientation, network and debug status,
 * toasts, one-shot layout and lifecycle callbacks, and running code under a lock. The JvmName
 * annotation makes Java callers reach them as static methods of APIExtendKt. No state is shared
 * between the functions. Each one works on the receiver or argument it is given, the
 * NetworkObserver cache, or the application held by AppContextHolder. Several defaults are read
 * from the receiver itself, so any argument left out keeps its current value.
 */
@file:JvmName("APIExtendKt")

package com.heytap.yoli.component.extendskt

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.AppContextHolder
import app.common3.BuildFlags
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 自动获取默认的bounds
 */
fun <T : Drawable> T.setBoundsGeneric(
        left: Int = 0,
        top: Int = 0,
        right: Int = intrinsicWidth,
        bottom: Int = intrinsicHeight
): T = apply {
    // The defaults come from intrinsicWidth and intrinsicHeight, so a call with no arguments on a
    // 24x24 icon sets bounds (0, 0, 24, 24). The drawable is returned so the call can be chained.
    setBounds(left, top, right, bottom)
}

/**
 * 异步执行
 */
inline fun asyncRun(crossinline block: () -> Unit) {
    // GlobalScope is not tied to any lifecycle, so the block is not cancelled when its caller goes
    // away. By default it runs on a background dispatcher, not the main thread.
    GlobalScope.launch { block() }
}

fun createViewIntent(action: String, uri: String): Intent {
    val viewIntent = Intent(action)
    // Only the action and data are set; no package, component or flags are set, so the caller
    // decides how the intent is resolved and started.
    viewIntent.data = Uri.parse(uri)
    return viewIntent
}

/**
 * 扩展TextView，设置带颜色的文本
 */
fun TextView.appendColoredText(text1Res: Int, text_color: Int, text_end: Int) {

    val start = resources.getString(text1Res)
    val end = resources.getString(text_end)
    val spannableString = SpannableString(start + end)
    val colorSpan = ForegroundColorSpan(resources.getColor(text_color))
    // The colour covers only the second string. For a start of "Agree " (6 chars) and an end of
    // "Terms", the span runs from 6 to 11. With EXCLUSIVE_INCLUSIVE, text later inserted at the
    // end also takes the colour. text_color is a colour resource id, not a colour value.
    spannableString.setSpan(colorSpan, start.length, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    text = spannableString
}

/**
 * 判断横竖屏
 */
fun Context.isLandscape(): Boolean =
        this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.isPortrait(): Boolean =
        this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Configuration.isOrientationLandscape(): Boolean = orientation == Configuration.ORIENTATION_LANDSCAPE

fun Configuration.isOrientationPortrait(): Boolean = orientation == Configuration.ORIENTATION_PORTRAIT


fun TextView.setCompoundDrawablesDefault(
        left: Drawable? = compoundDrawables[0],
        top: Drawable? = compoundDrawables[1],
        right: Drawable? = compoundDrawables[2],
        bottom: Drawable? = compoundDrawables[3]
) {
    // The defaults read compoundDrawables in left, top, right, bottom order, so only the sides
    // that are named change. setCompoundDrawables uses each drawable's existing bounds, which
    // setBoundsGeneric can supply.
    setCompoundDrawables(left, top, right, bottom)
}

/**
 * 设置可变文本颜色
 */
fun TextView.setTextColorRes(@ColorRes colorResId: Int) {
    // A ColorStateList keeps the state-dependent colours of a selector resource, such as pressed
    // or disabled. setTextColorCompat below resolves a single colour instead.
    setTextColor(resources.getColorStateList(colorResId, null))
}
fun TextView.setTextColorCompat(@ColorRes colorId: Int) {
   setTextColor(resources.getColor(colorId,null))
}

/**
 * Defaults read the current start and end padding, so they match in either layout direction.
 */
fun View.setPaddingRelativeDefault(
        start: Int = paddingStart,
        top: Int = paddingTop,
        end: Int = paddingEnd,
        bottom: Int = paddingBottom
) {
    setPaddingRelative(start, top, end, bottom)
}

/**
 * 判断当前手机网络环境
 */
fun isNetworkConnected() = NetworkObserver.NetworkCacheUtils.isNetworkConnected()

fun isMobileNetwork() = NetworkObserver.NetworkCacheUtils.isMobileNetwork()

/** Java callers' name for [isNetworkConnected]. */
fun isNetworkAvailable() = isNetworkConnected()

/** Whether this is a debug build (the build flag, fixed at build time). */
fun isDebugMode(): Boolean = BuildFlags.DEBUG

/** Whether the installed application is marked debuggable in its manifest. */
fun isDebuggable(): Boolean =
    (AppContextHolder.getInstance().getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/**
 * Whether a page reload goes back to the URL the page was opened with once the WebView has moved
 * elsewhere (for instance to an error page), rather than reloading where it stands.
 */
fun shouldLoadOriginalUrl(): Boolean = true

//<editor-fold desc="View 扩展">
fun View.setVisibilityIfChanged(visibility: Int) {
    // The property is written only when the value differs.
    if (this.visibility != visibility) {
        this.visibility = visibility
    }
}

fun View.setAlphaIfChanged(alpha: Float) {
    if (alpha != this.alpha) {
        this.alpha = alpha
    }
}

/**
 * True maps to VISIBLE and false to GONE, never INVISIBLE. Each branch writes only when the state
 * actually changes.
 */
fun View.setVisibleOrGone(value: Boolean) {
    if (value) {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    } else {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }
}
//</editor-fold> View 扩展

//<editor-fold desc="并发扩展">
inline fun <R> withLock(lock: ReentrantLock, block: () -> R): R {
    try {
        lock.lock()
        // The finally block unlocks even when the block throws. Because the function is inline, a
        // return inside the block also passes through the finally.
        return block()
    } finally {
        lock.unlock()
    }
}
//</editor-fold> 并发扩展

//<editor-fold desc="显示Toast">
fun showToastDefault(resId: String, context: Context? = null) {
    ToastEx.makeText(AppContextHolder.getInstance().getApplication(), resId).show()
}

fun @receiver:StringRes Int.showToastResDefault(context: Context? = null) {
    // The receiver is a string resource id. The passed context is used when given; otherwise the
    // application context is used.
    ToastEx.makeText(context ?: AppContextHolder.getInstance().getApplication(), this).show()
}
//</editor-fold> 显示Toast

fun View.doOnGlobalLayout(block: () -> Unit) {
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before running the block, so the block runs only on the
            // first global layout after registration.
            this@doOnGlobalLayout.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            block.invoke()
        }
    }
    this.viewTreeObserver?.addOnGlobalLayoutListener(listener)
}

inline fun Lifecycle.doOnDestroy(crossinline block: () -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // The observer unregisters before calling the block, so each registration fires the
            // block once.
            removeObserver(this)
            block()
        }
    })
}

/**
 * This is a getter rather than a constant, and its value is always false. Java calls it as
 * alwaysFalse().
 */
val alwaysFalse: Boolean
    @JvmName("alwaysFalse")
    get() = false

/**
 * The stack trace is printed to standard error; the function returns Unit.
 */
fun logError(e: Throwable) = e.printStackTrace()
