package com.heytap.okhttp.extension

import android.content.Context
import com.heytap.common.LogLevel
import com.heytap.common.Logger
import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.nearx.taphttp.statitics.HttpStatConfig
import okhttp3.OkHttpClient

/**
 * The network engine's settings for one OkHttp client: HTTP DNS, statistics, environment and
 * logging, made with [Builder]. Only the settings that the compiled callers set stand here.
 */
class HeyConfig private constructor(builder: Builder, val context: Context) {

    val httpDnsConfig: HttpDnsConfig = builder.httpDnsConfig
    val statConfig: HttpStatConfig = builder.statConfig
    val apiEnv: ApiEnv = builder.apiEnv
    val logLevel: LogLevel = builder.logLevel
    val logHook: Logger.ILogHook? = builder.logHook

    override fun toString(): String {
        return "HeyConfig(env=$apiEnv, logLevel=$logLevel, httpDns=$httpDnsConfig, stat=$statConfig)"
    }

    class Builder {
        internal var httpDnsConfig: HttpDnsConfig = HttpDnsConfig()
        internal var statConfig: HttpStatConfig = HttpStatConfig()
        internal var apiEnv: ApiEnv = ApiEnv.RELEASE
        internal var logLevel: LogLevel = LogLevel.LEVEL_WARNING
        internal var logHook: Logger.ILogHook? = null

        fun useHttpDns(config: HttpDnsConfig): Builder = apply { httpDnsConfig = config }

        fun useHttpStat(config: HttpStatConfig): Builder = apply { statConfig = config }

        fun setEnv(env: ApiEnv): Builder = apply { apiEnv = env }

        fun setLogLevel(level: LogLevel): Builder = apply { logLevel = level }

        fun setLogHook(hook: Logger.ILogHook?): Builder = apply { logHook = hook }

        /**
         * Keeps the application context, so a config never holds an activity.
         */
        fun build(context: Context): HeyConfig {
            return HeyConfig(this, context.applicationContext ?: context)
        }
    }

    companion object {
        /**
         * Stands for `OkHttpClient.Builder.config(HeyConfig)` of the vendor's OkHttp fork, which
         * the served OkHttp 3.12 does not have: the fork wires HTTP DNS and statistics into the
         * client. The stock client keeps its own DNS and collects no statistics, so the builder is
         * returned as it is.
         */
        @JvmStatic
        fun config(builder: OkHttpClient.Builder, config: HeyConfig): OkHttpClient.Builder {
            return builder
        }
    }
}
