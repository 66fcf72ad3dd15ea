/*
 * Configures an SSLContext's client session cache and, below Android P when a cache is given,
 * attaches an android.net.SSLSessionCache through reflection.
 */
package com.heytap.common.util

import android.net.SSLSessionCache
import android.os.Build
import javax.net.ssl.SSLContext

@Deprecated(
    message = "move to okhttp3_extension module",
    replaceWith = ReplaceWith(
        "com.heytap.okhttp.extension.util.SSLUtils"
    )
)
object SSLUtils {
    /**
     * 启用SSLSessionCache特性.
     * Cache超时设置7天。
     * API 28以下通过反射调用 SSLSessionCache.install 安装缓存.
     * [cache] android.net.SSLSessionCache
     */
    fun installSSLSessionCache(cache: SSLSessionCache?, context: SSLContext) {
        // In JSSE a size of 0 sets no limit on cached sessions; the timeout is in seconds, and
        // 604800 is 7 days.
        context.clientSessionContext.sessionCacheSize = 0
        context.clientSessionContext.sessionTimeout = 604800
        if (cache != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                val installMethod = SSLSessionCache::class.java.getMethod(
                    "install",
                    SSLSessionCache::class.java,
                    SSLContext::class.java
                )
                // install is static, hence the null receiver; any reflection failure is swallowed,
                // leaving only the settings above.
                installMethod.invoke(null, cache, context)
            } catch (e: Throwable) {
                // ignore
            }
        }
    }
}
