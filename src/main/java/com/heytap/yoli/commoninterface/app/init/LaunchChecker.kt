/*
 * Decides whether an init task may start. Each check returns true to allow; otherwise it calls
 * logRefuse, which writes only when logEnabled is set. canLaunch runs the process, debug-only,
 * privacy-auth and network checks in that order and stops at the first refusal, so only that
 * reason is logged. Privacy state is read from PrefsHelper on every call, so results can change
 * between calls.
 */
package com.heytap.yoli.commoninterface.app.init

import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.yoli.component.extendskt.hasText
import kotlin.jvm.JvmStatic

object LaunchChecker {
    const val TAG = "launch_check"
    private var logEnabled = false

    /**
     * Evaluated once when the object is initialised; a true value lets debug-only tasks pass.
     */
    private val DEBUG_CHECK_DISABLED = BuildFlags.isDebug

    /**
     * 如果debugOnly为true并且处于非debug模式，则返回false
     */
    @JvmStatic
    fun checkDebugOnly(debugOnly: Boolean, taskName: String = ""): Boolean = when {
        !debugOnly || DEBUG_CHECK_DISABLED -> true
        else -> {
            logRefuse(taskName, "only when debug")
            false
        }
    }

    /**
     * 如果needNetPermission为true，netPermissionGot为false，则返回false
     */
    @JvmStatic
    fun checkNetworkPermission(needNetPermission: Boolean, taskName: String = ""): Boolean {
        return when {
            // Network permission here means the stored privacy agreement flag, not a system
            // permission.
            !needNetPermission || isPrivacyAgreed() -> true
            else -> {
                logRefuse(taskName, "need network permission")
                false
            }
        }
    }

    /**
     * 如果needPrivacyAuth为true，并且privacyAuth为false，则返回false
     */
    @JvmStatic
    fun checkPrivacyAuth(needPrivacyAuth: Boolean, taskName: String = ""): Boolean = when {
        !needPrivacyAuth || hasPrivacyAuth() -> true
        else -> {
            logRefuse(taskName, "need privacy auth")
            false
        }
    }

    /**
     * 如果处于允许进程中，并且没有在禁止进程中，则返回true
     */
    @JvmStatic
    fun checkProcess(
        allowedProcesses: Int,
        ignoreProcesses: Int,
        taskName: String = ""
    ): Boolean {
        // Order matters because the current value is a single bit, or 0 for an unknown process,
        // and a 0 would satisfy the ignore test for every mask, so the unknown cases must be
        // handled first. For example, in the media process (value 2) with allowed main|media = 3
        // and ignore 0, (0 and 2) != 2 and (3 and 2) = 2, so the task is allowed; adding 2 to
        // ignore refuses it.
        return when {
            //首次启动数据还未初始化
            ProcessInfoSupplier.isProcessUnknownName() -> true

                //未知进程
            (ProcessInfoSupplier.isUnknownProcess()) -> {
                // An unknown process only runs tasks whose allowed mask is exactly the ALL value,
                // so a combination such as main|media is refused.
                val isAllProcess = ProcessInfoSupplier.isAllProcess(allowedProcesses)
                if (!isAllProcess) {
                    logRefuse(
                        taskName,
                        "unknown process--current process name:${ProcessInfoSupplier.getFullProcessName()}"
                    )
                }
                isAllProcess
            }

                // 在忽略进程中的不启动
            (ignoreProcesses and ProcessInfoSupplier.getProcessValue2()) == ProcessInfoSupplier.getProcessValue2() -> {
                logRefuse(
                    taskName,
                    "ignore process--current process name:${ProcessInfoSupplier.getFullProcessName()}"
                )
                false
            }

            (allowedProcesses and ProcessInfoSupplier.getProcessValue2()) == 0 -> {
                logRefuse(
                    taskName,
                    "different process--current process name:${ProcessInfoSupplier.getFullProcessName()}"
                )
                false
            }

            else -> true
        }
    }

    /**
     * 检查任务是否允许被启动
     */
    fun canLaunch(task: InitTask): Boolean {
        val strategy = task.getStrategy()
        val allowProcess = checkProcess(strategy.getAllowedProcesses(), strategy.getIgnoreProcesses(), task.getTaskName())
        if (!allowProcess) {
            return false
        }
        val allowDebug = checkDebugOnly(strategy.isDebugOnly(), task.getTaskName())
        if (!allowDebug) {
            return false
        }
        val allowPrivacy = checkPrivacyAuth(strategy.isNeedPrivacyAuth(), task.getTaskName())
        if (!allowPrivacy) {
            return false
        }
        val allowNetwork = checkNetworkPermission(strategy.isNeedNetPermission(), task.getTaskName())
        if (!allowNetwork) {
            return false
        }
        return true
    }

    /**
     * True once a privacy agree version that passes hasText has been stored.
     */
    @JvmStatic
    fun hasPrivacyAuth(): Boolean = PrefsHelper.getPrivacyAgreeVersion().hasText()

    /**
     * The launch gates that hold back the init tasks (privacy authorisation and agreement) are open.
     */
    @JvmStatic
    fun isInitialized(): Boolean = hasPrivacyAuth() && isPrivacyAgreed()

    @JvmStatic
    private fun isPrivacyAgreed(): Boolean {
        return PrefsHelper.isPrivacyAgreed()
    }

    @JvmStatic
    fun logMessage(msg: String) {
        if (logEnabled) {
            YoliLog.info(TAG, msg)
        }
    }

    @JvmStatic
    fun logRefuse(taskName: String?, reason: String) {
        // A null task name logs nothing, while the default empty name still logs.
        if (taskName != null) {
            logMessage("$taskName-- REFUSE --$reason")
        }
    }

    fun isLogEnabled() = logEnabled

    fun setLogEnabled(logEnabled: Boolean) {
        this.logEnabled = logEnabled
    }
}
