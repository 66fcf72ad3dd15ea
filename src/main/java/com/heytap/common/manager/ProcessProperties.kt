/*
 * Works out the name of the current Android process and turns it into a per-process preference
 * file name. The name is resolved once, lazily, by trying four sources in order and keeping the
 * first non-empty one: the API 28+ Application call, a reflective ActivityThread call, the
 * ActivityManager process list matched by pid, and /proc cmdline. processFlag takes the part after
 * the first colon as a suffix, and prefName joins it to the base name and the suffix given to the
 * constructor.
 */
package com.heytap.common.manager

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.heytap.common.Logger
import com.heytap.common.util.default_
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class ProcessProperties(
    val context: Context,
    val logger: Logger? = null,
    appIdSuffix: String = ""
) {

    private val TAG = "properties"

    private val PREF_NET_OKHTTP_BASE = "pref_net_misarex_v2"

    val prefName: String by lazy {
        // Each process gets its own preference file so processes don't share one; the main process
        // (no flag) keeps the base name plus the suffix, e.g. "pref_net_misarex_v2" + suffix +
        // "_push".
        if (processFlag != null) PREF_NET_OKHTTP_BASE + appIdSuffix + "_" + processFlag else PREF_NET_OKHTTP_BASE + appIdSuffix
    }

    val processName by lazy {
        getProcessName(context).apply {
            logger?.i(TAG, "buildProperties process($this)")
        }
    }

    /**
     * Recomputed on every read, not cached. It is null when the name is null, has no colon, or the
     * colon is the first character.
     */
    val processFlag: String?
        get() {
            var tag: String? = null
            val indexOf = processName?.indexOf(":")
            val realIndexOf = default_(param = indexOf)
            if (realIndexOf > 0) {
                // Later colons become underscores, e.g. "com.app:a:b" gives "a_b".
                tag = processName!!.substring(realIndexOf + 1).replace(":".toRegex(), "_")
                logger?.i(TAG, "buildProperties processFlag ($tag)")
            }
            return tag
        }

    /**
     * A source that returns null or an empty string falls through to the next one. The cmdline
     * result is returned as is, even if it is null.
     */
    private fun getProcessName(context: Context): String? {
        val processName = getProcessNameByApplication()
        if (!TextUtils.isEmpty(processName)) {
            return processName
        }

        val processName2 = getProcessNameByActivityThread()
        if (!TextUtils.isEmpty(processName2)) {
            return processName2
        }

        val processName3 = getProcessNameByActivityManager(context)
        if (!TextUtils.isEmpty(processName3)) {
            return processName3
        }

        return getProcessNameByCmdline(context)
    }

    private fun getProcessNameByActivityManager(context: Context): String? {
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
                as ActivityManager

            // The list can be null or leave out entries, so a missed match returns null. A failed
            // service lookup or cast is caught and also returns null.
            activityManager.runningAppProcesses?.forEach {
                it?.apply {
                    val pid = android.os.Process.myPid()
                    if (this.pid == pid) {
                        return processName
                    }
                }
            }
            return null
        } catch (t: Throwable) {
            return null
        }
    }

    private fun getProcessNameByCmdline(context: Context): String? {
        val pid = android.os.Process.myPid()
        var reader: BufferedReader? = null

        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))

            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // cmdline arguments are separated by NUL characters, so trimming every char with
                // code 32 or lower strips the trailing NULs as well as whitespace.
                processName = processName.trim { ch -> ch.code <= 32 }
            }

            return processName
        } catch (throwable: Throwable) {
            // The error is only printed; the finally block closes the reader and the method then
            // returns null.
            throwable.printStackTrace()
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
        }

        return null
    }

    fun getProcessNameByActivityThread(): String? {
        var processName: String? = null
        try {
            // currentProcessName is a hidden static method, so it is reached through reflection.
            // Any failure, such as the class or method being absent, leaves the result null.
            val declaredMethod = Class.forName(
                "android.app.ActivityThread", false,
                Application::class.java.classLoader
            ).getDeclaredMethod("currentProcessName", *arrayOfNulls<Class<*>?>(0))
            declaredMethod.isAccessible = true
            val result = declaredMethod.invoke(null, *arrayOfNulls<Any?>(0))
            if (result is String) {
                processName = result
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return processName
    }

    fun getProcessNameByApplication(): String? {
        // Application.getProcessName only exists from API 28 on, so older devices return null
        // here.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName()
        }
        return null
    }
}
