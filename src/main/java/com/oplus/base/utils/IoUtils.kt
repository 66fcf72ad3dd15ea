/*
 * Closes a possibly null Closeable and swallows every Throwable that close throws.
 */
package com.oplus.base.utils

import java.io.Closeable

object IoUtils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Throwable) {
            // ignore
        }
    }
}
