/*
 * Builds cache file paths under the app cache directory and checks payload size. It also keeps the
 * shared counter used for default config tags.
 */
package com.oplus.base.process

import android.content.Context
import java.io.File
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

internal object ProcessFiles {
    val counter = AtomicInteger(0)

    private const val MAX_CONTENT_SIZE = 512 * 1024

    /**
     * Uses a UUID with underscores in place of dashes. If UUID generation throws, it falls back to
     * the current time plus a random long.
     */
    private fun createFileName(): String {
        return kotlin.runCatching {
            UUID.randomUUID().toString().replace("-", "_")
        }.getOrElse { "${System.currentTimeMillis()}_${Random().nextLong()}" }
    }

    fun getCacheDir2(context: Context): File = File(context.cacheDir, "dcc/process")

    fun getCachePath(context: Context): String = File(getCacheDir2(context), createFileName()).absolutePath

    /**
     * True only when there is a service and the content has at least 512 * 1024 (524288)
     * characters.
     */
    fun isMaxContentSize(hasService: Boolean, content: String): Boolean {
        return hasService && content.length >= MAX_CONTENT_SIZE
    }
}
