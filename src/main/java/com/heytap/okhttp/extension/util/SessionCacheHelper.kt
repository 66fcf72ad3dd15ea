/*
 * Sets up SSL client session caching on two kinds of context. For a platform SSLContext, an
 * SSLSessionCache is installed through reflection, only on Android O_MR1 and below. For a
 * Conscrypt OpenSSLContextImpl, a FileClientSessionCache is attached as a persistent cache. Every
 * entry point returns early on null input, sets the session cache size and timeout, and swallows
 * failures while attaching a cache. After such a failure the context keeps its in-memory settings.
 */
package com.heytap.okhttp.extension.util

import android.net.SSLSessionCache
import android.os.Build
import com.heytap.conscrypt.Strategy
import com.heytap.okhttp.extension.HeyConfig
import java.io.File
import java.io.IOException
import javax.net.ssl.SSLContext
import org.conscrypt.ClientSessionContext
import org.conscrypt.FileClientSessionCache
import org.conscrypt.OpenSSLContextImpl
import org.conscrypt.SSLClientSessionCache

/**
 * Session Cache 配置辅助工具
 * SSL 会话缓存策略、文件缓存的配置管理
 */
object SessionCacheHelper {

    /**
     * cache is already built by the caller; the variant below builds one from a directory instead.
     */
    fun configureSessionCache(cache: SSLSessionCache?, sslContext: SSLContext) {
        cache ?: return

        // 1.setConfiguration
        val sslClientSessionContext = sslContext.clientSessionContext
        // The size and timeout are applied on every API level; only the install step below depends
        // on the SDK version.
        sslClientSessionContext.sessionCacheSize = 800
        sslContext.clientSessionContext.sessionTimeout = 604800
        // This is true only when the device's SDK_INT is at most O_MR1.
        if (Build.VERSION_CODES.O_MR1 >= Build.VERSION.SDK_INT) {
            try {
                val method = SSLSessionCache::class.java.getMethod(
                    "install",
                    SSLSessionCache::class.java,
                    SSLContext::class.java
                )
                // install is static, so the receiver passed is null. Any failure, such as a
                // missing method, is dropped by the catch.
                method.invoke(null, cache, sslContext)
            } catch (ignore: Throwable) {
            }
        }
    }

    fun configureFileSessionCache(cacheDirectory: File?, sslContext: SSLContext) {
        cacheDirectory ?: return

        // 1.setConfiguration
        val sslClientSessionContext = sslContext.clientSessionContext
        sslClientSessionContext.sessionCacheSize = 800
        sslContext.clientSessionContext.sessionTimeout = 604800
        if (Build.VERSION_CODES.O_MR1 >= Build.VERSION.SDK_INT) {
            try {
                val sslSessionCache = SSLSessionCache(cacheDirectory)
                val method = SSLSessionCache::class.java.getMethod(
                    "install",
                    SSLSessionCache::class.java,
                    SSLContext::class.java
                )
                method.invoke(null, sslSessionCache, sslContext)
            } catch (ignore: Throwable) {
            }
        }
    }

    fun configureConscryptFileCache(cacheDirectory: File?, sslContext: OpenSSLContextImpl) {
        cacheDirectory ?: return

        var cache: SSLClientSessionCache? = null
        try {
            // If the directory cannot be used, the stack trace is printed and cache stays null.
            // The size and timeout are still applied below.
            cache = FileClientSessionCache.usingDirectory(cacheDirectory)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val sslClientSessionContext = sslContext.engineGetClientSessionContext()
        // The persistent cache is attached only when the context is Conscrypt's
        // ClientSessionContext and a cache was created.
        if (sslClientSessionContext is ClientSessionContext && cache != null) {
            sslClientSessionContext.setPersistentCache(cache)
        }
        val sslClientSessionContext1 = sslContext.engineGetClientSessionContext()
        sslClientSessionContext1.sessionCacheSize = 800

        // 设置缓存过期时间
        sslContext.engineGetClientSessionContext().sessionTimeout = 604800
    }

    /**
     * Unlike the previous method, this takes its cache path and strategy from HeyConfig and
     * tolerates a null session context.
     */
    fun configureSessionStrategy(config: HeyConfig?, sslContext: OpenSSLContextImpl) {
        config ?: return

        val sslStrategy = config.sslStrategy
        val sslSessionCachePath = config.sslSessionCachePath
        var cache: SSLClientSessionCache? = null
        // A null path, or an IOException while opening it, leaves cache null and skips only the
        // persistent-cache step.
        if (sslSessionCachePath != null) {
            try {
                cache = FileClientSessionCache.usingDirectory(sslSessionCachePath)
            } catch (e: IOException) {
            }
        }
        val clientSessionContext = sslContext.engineGetClientSessionContext()
        if (clientSessionContext != null) {
            clientSessionContext.sessionCacheSize = 800
            clientSessionContext.sessionTimeout = 604800
            if (clientSessionContext is org.conscrypt.ClientSessionContext) {
                try {
                    // Only the value 1 selects Strategy.OPEN; any other value, including 0,
                    // selects GOOGLE_RECOMMEND.
                    if (1 == sslStrategy) {
                        // 策略
                        clientSessionContext.setStrategy(Strategy.OPEN)
                    } else {
                        clientSessionContext.setStrategy(Strategy.GOOGLE_RECOMMEND)
                    }
                } catch (ignore: Throwable) {
                }
                // This runs even if setStrategy threw, because that failure is caught separately
                // above.
                if (cache != null) {
                    clientSessionContext.setPersistentCache(cache)
                }
            }
        }
    }
}
