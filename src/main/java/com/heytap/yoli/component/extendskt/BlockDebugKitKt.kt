/*
 * Helpers that run, log or time blocks only when a switch is on. The switches are
 * BuildFlags.isDebug, BuildFlags.isMemTestBuild, PrefsHelper's auto-test/debug setting and
 * LaunchTracer's stats permission, and each is checked on every call. Most of the helpers are
 * inline, so the block's code is placed at the call site and can return from the caller.
 * showDebugInfo adds one TextView, found by a fixed id, to a ViewGroup and reuses it on later
 * calls. Clicking that view copies its text to the clipboard.
 */
@file:JvmName("BlockDebugKitKt")

package com.heytap.yoli.component.extendskt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatTextView
import app.AppContextHolder
import app.valdanix.LaunchTracer
import app.common3.BuildFlags
import logging.AppLog
import app.pref.PrefsHelper
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.toast.ToastEx
import com.heytap.yoli.component.R
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.TraceUtil

/**
 * Kotlin 代码块扩展函数
 */

private val debugViewId = R.id.debug_view

/**
 * 只有在debug模式下才运行，并返回自身.
 */
inline fun <T> T.applyDebug(block: T.() -> Unit): T {
    if (BuildFlags.isDebug) block()
    return this
}

/**
 * debug模式下打印代码块返回的日志.
 */
inline fun logBlock(tag: String, block: () -> String) {
    // The block is called only in debug builds, so the log string is never built in other builds.
    if (BuildFlags.isDebug) AppLog.debug(tag, block())
}

/**
 * debug模式下运行代码块，代码块拿到 tag 作为日志信息.
 */
fun runInDebug(tag: String, block: (String) -> Unit) {
    if (BuildFlags.isDebug) block(tag)
}

fun logCallerLocation(tag: String) {
    if (BuildFlags.isDebug) {
        // Frame 0 is this function and frame 1 is its direct caller, so caller[2] is one level
        // further up. The size check avoids an out-of-range index on a short stack.
        val caller = Throwable("栈收集").stackTrace
        if (caller.size >= 3) {
            AppLog.debug(tag, "Caller at " + caller[2])
        }
    }
}

fun printDebugStackTrace(error: Throwable?) {
   if (BuildFlags.isDebug && error != null) error.printStackTrace()
}

inline fun withWrapperEnvironment(block: () -> Unit) {
    // The switch comes from PrefsHelper, which is read on every call, unlike the BuildFlags
    // checks.
    if (PrefsHelper.isUseAutoTestEnvOrDebug()) block()
}

inline fun runIfAllowed(block: () -> Unit) {
    // The block runs only while LaunchTracer reports that stats are allowed.
    if (LaunchTracer.isAllowStats()) block()
}

/**
 * 只有在开启内存测试时才运行.
 */
inline fun doOnlyMemTest(block: () -> Unit) {
    if (BuildFlags.isMemTestBuild) {
        block.invoke()
    }
}

/**
 * 只有在非内存测试的时才运行.
 */
inline fun doOnlyNoMemTest(block: () -> Unit) {
    if (!BuildFlags.isMemTestBuild) {
        block.invoke()
    }
}

/**
 * 在内存测试时运行，不在内存测试运行另一外代码.
 */
inline fun run4MemTest(memTestBlock: () -> Unit, notMemTestBlock: () -> Unit) {
    if (BuildFlags.isMemTestBuild) {
        memTestBlock.invoke()
    } else {
        notMemTestBlock.invoke()
    }
}

/**
 * 在打印debug模式下，执行函数前后调用钩子，并返回函数的结果。
 *
 * before：执行函数前的钩子，block：执行的函数，after：执行函数后的钩子
 */
inline fun <T, R> T.run4DebugAround(before: () -> Unit, after: () -> Unit, block: () -> R): R {
    // The flag is read once, so before and after either both run or both skip. The block itself
    // always runs, and its result is returned.
    val isDebug = BuildFlags.isDebug
    if (isDebug) {
        before.invoke()
    }
    val result = block.invoke()
    if (isDebug) {
        after.invoke()
    }
    return result
}

/**
 * 追踪此方法块的耗时,注意返回值T是为了进行链式调用
 */
@MainThread
inline fun <T> T.runTraceBlock(method: String, block: () -> Unit): T {
    val isDebug = BuildFlags.isDebug
    if (isDebug) TraceUtil.beginSection(method)
    // The time is measured in every build but only logged in debug. beginSection and endSection
    // are paired under the same isDebug value. The block's result is discarded, and the receiver
    // is returned for chaining.
    val startTime = System.currentTimeMillis()
    block.invoke()
    val cost = System.currentTimeMillis() - startTime
    if (isDebug) {
        AppLog.info("TraceBlock", "$method currentTime: $cost")
        TraceUtil.endSection()
    }
    return this
}


/**
 * 扩展一个方法，debug模式下显示一些调试信息.
 */
fun ViewGroup.showDebugInfo(debugInfo: String? = ""): TextView? {
    if (BuildFlags.isDebug) {
        // Looking the view up by debugViewId lets repeated calls update one label instead of
        // adding more TextViews.
        var debugView = findViewById<TextView>(debugViewId)
        if (debugView == null) {
            debugView = AppCompatTextView(context).apply {
                id = debugViewId
                setTextColor(0xffCCCCCC.toInt())
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundColor(ResourceUtils.getColor(2131103333))
            }.apply {
                // A click copies the current text to the clipboard and shows a toast. Any failure
                // is printed, and the text is logged in every case.
                clickWithTrigger {
                    try {
                        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                                .setPrimaryClip(ClipData.newPlainText("Label", this.text))
                        ToastEx.makeText(AppContextHolder.getInstance().getApplication(), "调试：信息已复制", Toast.LENGTH_SHORT).show()
                    } catch (t: Exception) {
                        t.printStackTrace()
                    } finally {
                        AppLog.debug("DebugInfo", "debugInfo=${this.text}")
                    }
                }
            }.also {
                //添加到ViewGroup布局中
                addView(it)
            }
        }
        return debugView.apply {
            text = debugInfo
            // The label shows only when the preference is on and the text is non-empty; otherwise
            // it stays in the layout as GONE. The view is returned in debug builds, and null in
            // all others.
            visibility = if (PrefsHelper.isShowDebugInfo() && !debugInfo.isNullOrEmpty()){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }
    return null
}

/**
 * 计算代码块执行时间
 */
inline fun <T> measureBlockTime(blockDescription: String = "", block: () -> T): T {
    val cur = System.currentTimeMillis()
    val result = block()
    val spentTime = System.currentTimeMillis() - cur
    if (BuildFlags.isDebug) {
        // A space follows the description only when it is non-empty. This gives "Method load cost
        // time 12ms" or "Method cost time 12ms".
        AppLog.debug("TraceBlock", "Method ${if (blockDescription.isNotEmpty()) "$blockDescription " else blockDescription}cost time ${spentTime}ms")
    }
    return result
}
