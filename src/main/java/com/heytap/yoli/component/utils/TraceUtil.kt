package com.heytap.yoli.component.utils

import android.os.Trace

/**
 * systrace 打点与调用栈信息。
 * Section names longer than the 127 characters systrace accepts are cut.
 */
object TraceUtil {

    private const val MAX_SECTION_NAME = 127

    @JvmStatic
    fun beginSection(name: String?) {
        Trace.beginSection((name ?: "").take(MAX_SECTION_NAME))
    }

    @JvmStatic
    fun endSection() {
        Trace.endSection()
    }

    /**
     * Opens a section that a later [end] closes.
     */
    @JvmStatic
    fun begin(name: String?) = beginSection(name)

    @JvmStatic
    fun end() = endSection()

    /**
     * The [depth] frames above the caller of this method, one "class.method(file:line)" a line.
     */
    @JvmStatic
    fun getCallStack(depth: Int): String {
        val frames = Throwable().stackTrace
        // frames[0] is this method, frames[1] its caller; the stack above the caller follows.
        return frames.drop(2).take(depth).joinToString("\n") { it.toString() }
    }

    /**
     * The frame [depth] levels above the caller of this method, as "class.method(file:line)";
     * empty when the stack is shorter.
     */
    @JvmStatic
    fun getCallerInfo(depth: Int): String {
        val frames = Throwable().stackTrace
        val index = depth + 1
        return if (index in frames.indices) frames[index].toString() else ""
    }
}
