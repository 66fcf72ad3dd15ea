/*
 * Creates a new OkHttpClient on each call. HttpConfigUtils configures the builder first. The
 * builder then gets a NorraVexInterceptor, then the caller's application interceptors, then the
 * caller's network interceptors.
 */
package net.misarex

import android.content.Context
import com.heytap.yoli.component.utils.HttpConfigUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import norravex.NorraVexInterceptor

/**
 * OkHttpClient工厂类，用于创建配置好的OkHttpClient实例
 */
object NetworkClientFactory {

    private const val tag = " OkhttpClientBuilder"

    /**
     * 构建OkHttpClient
     * @param context 应用上下文
     * @param networkInterceptors 网络拦截器列表
     * @param interceptors 增强拦截器列表
     * @return 配置好的OkHttpClient实例
     */
    @JvmStatic
    fun buildClient(
        context: Context,
        networkInterceptors: List<Interceptor>,
        interceptors: List<Interceptor>
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // configureBuilder passes the builder and context to HttpConfigUtils.configureHttpEngine,
        // and this runs before any interceptor is added here.
        configureBuilder(
            context = context,
            builder = builder,
            compressedRequestEnabled = false,
            interceptAsLongAsPossible = false,
            interactWithServerCenter = true
        )

        // 添加OkhttpDnsInterceptor
        builder.addInterceptor(NorraVexInterceptor())

        // 添加传入的拦截器
        interceptors.forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }

        // 添加网络拦截器
        networkInterceptors.forEach { interceptor ->
            builder.addNetworkInterceptor(interceptor)
        }

        // OkHttp runs application interceptors in the order they were added, so
        // NorraVexInterceptor sees each request before the caller's interceptors. Network
        // interceptors run after those, and only for calls that reach the network.
        return builder.build()
    }

    /**
     * 配置OkHttpClient.Builder
     * @param context 应用上下文
     * @param builder OkHttpClient.Builder
     * @param compressedRequestEnabled 是否启用压缩请求
     * @param interceptAsLongAsPossible 是否尽可能拦截
     * @param interactWithServerCenter 是否与服务中心交互
     */
    private fun configureBuilder(
        context: Context,
        builder: OkHttpClient.Builder,
        compressedRequestEnabled: Boolean,
        interceptAsLongAsPossible: Boolean,
        interactWithServerCenter: Boolean
    ) {
        // 调用HttpConfigUtils配置HTTP引擎
        HttpConfigUtils.configureHttpEngine(
            builder,
            context
        )
    }
}
