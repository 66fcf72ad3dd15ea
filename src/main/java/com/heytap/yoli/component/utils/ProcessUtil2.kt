/*
 * Finds and caches the current process's name in a companion-level field shared by all callers.
 * getProcessNameOrFetch returns the cached value if it is non-empty. Otherwise it asks
 * Application.getProcessName on Android P and later, then falls back to reading
 * /proc/<pid>/cmdline. setCachedProcessName can overwrite the cache directly at any time.
 */
package com.heytap.yoli.component.utils

import android.app.Application
import android.os.Build
import android.os.Process
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class ProcessUtil2 {
    companion object {

        /* ======= Process Name ======= */
        private var processName: String? = null

        /* ======= Class Name ======= */

        private val className: String = ProcessUtil2::class.java.toString()

        /**
         * 获取当前类名
         */
        fun getClassName() = className

        /**
         * 获取进程名
         */
        fun getCachedProcessName(): String? {
            return processName
        }

        /**
         * 获取进程名
         */
        fun getProcessNameOrFetch(): String? {
            // An empty cached value counts as absent, so a failed lookup that stored "" is retried
            // on the next call.
            if (!TextUtils.isEmpty(getCachedProcessName())) {
                return getCachedProcessName()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setCachedProcessName(Application.getProcessName())
            }
            if (TextUtils.isEmpty(getCachedProcessName())) {
                setCachedProcessName(readCmdline())
            }
            return getCachedProcessName()
        }

        /**
         * Reads the process name from cmdline one character at a time. ISO_8859_1 maps each byte
         * to exactly one char. Any exception while opening or reading gives "".
         */
        private fun readCmdline(): String {
            var reader: BufferedReader? = null
            return try {
                reader =
                    BufferedReader(
                        InputStreamReader(
                            FileInputStream("/proc/" + Process.myPid() + "/cmdline"),
                            StandardCharsets.ISO_8859_1
                        )
                    )
                val ret = StringBuilder()
                var c: Int
                // read returns 0 at the NUL byte that ends the first argument, and -1 at end of
                // file. Either stops the loop, so only the name before the first NUL is kept.
                while (reader.read().also { c = it } > 0) {
                    ret.append(c.toChar())
                }
                ret.trimToSize()
                ret.toString()
            } catch (ignored: Exception) {
                ""
            } finally {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (ignored: IOException) {
                        // ignored
                    }
                }
            }
        }

        fun setCachedProcessName(name: String?) {
            processName = name
        }
    }
}
