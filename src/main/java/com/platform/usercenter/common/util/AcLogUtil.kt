/*
 * Sends SDK log calls to an injected IAcLogImpl and prefixes every tag with AC_SDK and a module
 * name set by init. Most levels print only when getDebugSwitch is true, which holds in a debug
 * environment, after switchDebug(true), or when either of two system properties reads true. If no
 * implementation has been injected, only the error calls fall back to android.util.Log, and the
 * other levels drop the message. i_ignore ignores the switch, and s depends only on the debug
 * environment.
 */
package com.platform.usercenter.common.util

import android.util.Log
import androidx.annotation.Keep
import com.platform.usercenter.ac.env.AccountUrlProvider

/**
 * @描述:账号SDK日志管理。默认DEBUG日志关闭
 * 1、init用于设置统一的module名；
 * 2、App层注入一个 IAcLogImpl, 以便执行日志打印。
 */
@Keep
object AcLogUtil {

    private const val PREFIX: String = "AC_SDK"

    private var module: String = "AMS"
    private var debugSwitch: Boolean = false

    private const val PERSIST_SYS_ASSERT_PANIC = "persist.sys.assert.panic"

    private const val PERSIST_SYS_ASSERT_ENABLE = "persist.sys.assert.enable"
    /**
     * 日志实现类
     */
    private var logImpl: IAcLogImpl? = null

    /**
     * debug
     */
    @JvmStatic
    fun d(tag: String, msg: String) {
        if (getDebugSwitch()) {
            logImpl?.d(getTag(tag), msg)
        }
    }

    /**
     * info
     */
    @JvmStatic
    fun i(tag: String, msg: String) {
        if (getDebugSwitch()) {
            logImpl?.i(getTag(tag), msg)
        }
    }

    /**
     * info, printed regardless of the debug switch
     */
    @JvmStatic
    fun i_ignore(tag: String, msg: String) {
        logImpl?.i(getTag(tag), msg)
    }

    private fun isOpenSysLog(): Boolean {
        val atlasDebugMode: String =
            AcSystemPropertyUtils.get(PERSIST_SYS_ASSERT_PANIC, "false")
        val baseLogDebugMode: String =
            AcSystemPropertyUtils.get(PERSIST_SYS_ASSERT_ENABLE, "false")
        // Either property counts when it equals true in any letter case, such as TRUE, and a
        // missing property reads as the default false.
        return atlasDebugMode.equals("true", ignoreCase = true)
                || baseLogDebugMode.equals("true", ignoreCase = true)
    }

    /**
     * info, printed only in a debug environment
     */
    @JvmStatic
    fun s(tag: String, msg: String) {
        if (AccountUrlProvider.isDebug()) {
            logImpl?.i(getTag(tag), msg)
        }
    }

    /**
     * warn
     */
    @JvmStatic
    fun w(tag: String, msg: String) {
        if (getDebugSwitch()) {
            logImpl?.w(getTag(tag), msg)
        }
    }

    /**
     * error
     */
    @JvmStatic
    fun e(tag: String, msg: String) {
        if (getDebugSwitch()) {
            if (logImpl != null) {
                logImpl?.e(getTag(tag), msg)
            } else {
                Log.e(getTag(tag), msg)
            }
        }
    }

    /**
     * error with stack trace
     */
    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable) {
        if (getDebugSwitch()) {
            if (logImpl != null) {
                // The stack trace is added after a newline, so the message and trace go out as one
                // log entry.
                logImpl?.e(getTag(tag), "${msg}\n${Log.getStackTraceString(t)}")
            } else {
                Log.e(getTag(tag), "${msg}\n${Log.getStackTraceString(t)}")
            }
        }
    }

    @JvmStatic
    fun getDebugSwitch(): Boolean {
        // The check short-circuits, so the system properties are read only when neither the debug
        // environment nor the manual switch is on.
        return AccountUrlProvider.isDebug() || debugSwitch || isOpenSysLog()
    }

    private fun getTag(tag: String): String {
        // For example, init("Login") with tag "Net" gives AC_SDK_Login_Net, and before init is
        // called the module is AMS.
        return "${PREFIX}_${module}_${tag}"
    }

    /**
     * 初始化
     *
     * @param module 模块名
     */
    @JvmStatic
    fun init(module: String) {
        this.module = module
    }

    /**
     * 设置日志impl
     *
     * @param logImpl logImpl
     */
    @JvmStatic
    fun setLogImpl(logImpl: IAcLogImpl) {
        this.logImpl = logImpl
    }

    @JvmStatic
    fun switchDebug(debugSwitch: Boolean) {
        this.debugSwitch = debugSwitch
    }

}
