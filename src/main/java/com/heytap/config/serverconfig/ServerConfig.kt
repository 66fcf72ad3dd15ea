/*
 * Holds the settings for the server-config SDK as mutable fields with defaults, filled in either
 * through Builder or by newConfig followed by direct field writes. Each Builder setter writes into
 * one ServerConfig that the builder creates and returns the builder for chaining. There is no
 * build step, so callers read Builder.config, and setter calls made after that still change the
 * same object. Extra accessors expose enabled, debugEnabled and four other fields under alternate
 * JVM names.
 */
package com.heytap.config.serverconfig

import app.callback2.EventReporter
import app.callback2.ParamLookup
import app.callback2.ValueProvider
import app.storage2.ConfigStore
import okhttp3.CookieJar

/**
 * The constructor is private, so instances come only from Builder or Companion.newConfig.
 */
class ServerConfig private constructor() {

    companion object {
        /**
         * Each call returns a fresh Builder, and with it a separate ServerConfig.
         */
        fun newBuilder(): ServerConfig.Builder {
            return ServerConfig.Builder()
        }

        /** This factory, for callers that write ServerConfig.getInstance().newConfig(). */
        @JvmStatic
        fun getInstance(): Companion = this

        /** A config with every default, for callers that set its fields directly. */
        fun newConfig(): ServerConfig = ServerConfig()
    }

    var appSecret = "";
    /**
     * When this is left null, UnifiedStaticFileManager.init falls back to
     * DefaultPersistentStrategy.
     */
    var persistentStrategy: ConfigStore? = null;
    var autoUpdate = true
    var kkuaHelper: ValueProvider? = null
    var localPath: String? = null
    var cookieJar: CookieJar? = null
    var cookieEnabled = false
    var statisticsCallback: EventReporter? = null
    var verifyEnabled = true
    var cacheEnabled = true
    var packageName: String = ""
    var pollingEnabled = false
    var enabled = false
    var helper: ParamLookup? = null
    var debugEnabled = true
    var downloadPath: String? = null
    var retryEnabled = true
    /**
     * The default is two hours: 1000 * 60 * 60 * 2 = 7,200,000 ms, computed as Int and widened to
     * Long.
     */
    var cacheTimeMillis: Long = 1000 * 60 * 60 * 2
    var cachePath: String? = null

    /** [enabled] under the name the config helper and NetRequest use. */
    var isEnabled: Boolean
        get() = enabled
        /**
         * The setter is renamed because it would otherwise compile to setEnabled(Boolean), the
         * same JVM signature as the setter of the enabled property.
         */
        @JvmName("setEnabledFlag")
        set(value) {
            enabled = value
        }

    /** [debugEnabled] under the name the config helper uses. */
    var isDebugEnabled: Boolean
        get() = debugEnabled
        /**
         * This is the same clash as with isEnabled: the default setter name,
         * setDebugEnabled(Boolean), is already taken by the debugEnabled property.
         */
        @JvmName("setDebugEnabledFlag")
        set(value) {
            debugEnabled = value
        }

    // The getter forms UnifiedServerConfig calls.
    @JvmName("autoUpdateOf")
    fun getAutoUpdate(): Boolean = autoUpdate

    /**
     * Each of these functions gets its own JVM name because the property it reads already compiles
     * to a getter with the same name and signature, for example cacheTimeMillis to
     * getCacheTimeMillis().
     */
    @JvmName("cacheTimeMillisOf")
    fun getCacheTimeMillis(): Long = cacheTimeMillis

    @JvmName("pollingEnabledOf")
    fun getPollingEnabled(): Boolean = pollingEnabled

    @JvmName("retryEnabledOf")
    fun getRetryEnabled(): Boolean = retryEnabled

    /**
     * Setters apply in call order, so calling the same setter twice leaves the last value.
     */
    class Builder {

        /**
         * This object is created once per builder and exposed directly as the result, with no copy
         * made.
         */
        val config: ServerConfig = ServerConfig()

        @Suppress("unused")
        fun setAppSecret(appSecret: String): Builder {
            config.appSecret = appSecret
            return this
        }

        @Suppress("unused")
        fun setVerifyEnabled(verifyEnabled: Boolean): Builder {
            config.verifyEnabled = verifyEnabled
            return this
        }

        @Suppress("unused")
        fun setRetryEnabled(retryEnabled: Boolean): Builder {
            config.retryEnabled = retryEnabled
            return this
        }

        @Suppress("unused")
        fun setDownloadPath(path: String): Builder {
            config.downloadPath = path
            return this
        }

        @Suppress("unused")
        fun setAutoUpdate(autoUpdate: Boolean): Builder {
            config.autoUpdate = autoUpdate
            return this
        }

        @Suppress("unused")
        fun setCookieJar(cookieJar: CookieJar): Builder {
            config.cookieJar = cookieJar
            return this
        }

        @Suppress("unused")
        fun setEnabled(enabled: Boolean): Builder {
            config.enabled = enabled
            return this
        }

        @Suppress("unused")
        fun setDebugEnabled(debugEnabled: Boolean): Builder {
            config.debugEnabled = debugEnabled
            return this
        }

        @Suppress("unused")
        fun setLocalPath(path: String): Builder {
            config.localPath = path
            return this
        }

        @Suppress("unused")
        fun setKkuaHelper(kkuaHelper: ValueProvider): Builder {
            config.kkuaHelper = kkuaHelper
            return this
        }

        @Suppress("unused")
        fun setPollingEnabled(pollingEnabled: Boolean): Builder {
            config.pollingEnabled = pollingEnabled
            return this
        }

        fun setHelper(helper: ParamLookup): Builder {
            config.helper = helper
            return this
        }

        @Suppress("unused")
        fun setPackageName(packageName: String): Builder {
            config.packageName = packageName
            return this
        }

        /**
         * A store set here is used by UnifiedStaticFileManager.init in place of its default.
         */
        @Suppress("unused")
        fun setPersistentStrategy(persistentStrategy: ConfigStore): Builder {
            config.persistentStrategy = persistentStrategy
            return this
        }

        /**
         * The value is in milliseconds and is stored without a range check, so zero or negative
         * values pass through unchanged.
         */
        @Suppress("unused")
        fun setCacheTimeMillis(cacheTimeMillis: Long): Builder {
            config.cacheTimeMillis = cacheTimeMillis
            return this
        }

        @Suppress("unused")
        fun setCachePath(path: String): Builder {
            config.cachePath = path
            return this
        }

        @Suppress("unused")
        fun setCookieEnabled(enabled: Boolean): Builder {
            config.cookieEnabled = enabled
            return this
        }

        @Suppress("unused")
        fun setCacheEnabled(cacheEnabled: Boolean): Builder {
            config.cacheEnabled = cacheEnabled
            return this
        }

        fun setStatisticsCallback(statisticsCallback: EventReporter): Builder {
            config.statisticsCallback = statisticsCallback
            return this
        }
    }
}
