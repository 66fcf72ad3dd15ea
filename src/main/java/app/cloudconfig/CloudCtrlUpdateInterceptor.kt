/*
 * Adds a configuration-version header to each outgoing OkHttp request and applies any update the
 * server returns in the same header. The outgoing value is built from the configured apps as
 * comma-separated "key:version" pairs. A response value is parsed into key and result code pairs
 * and applied in one of two ways. Keys containing "compass_" are pushed to every app at once. Any
 * other key is passed to the upload manager with a random delay.
 */
package app.cloudconfig

import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.internal.common.content.ContextManager
import com.oplus.nearx.track.internal.upload.TrackUploadManager
import com.oplus.nearx.track.internal.utils.Logger
import com.oplus.nearx.track.internal.utils.s_2
import kotlin.random.Random
import okhttp3.Interceptor
import okhttp3.Response

class CloudCtrlUpdateInterceptor : Interceptor {


    companion object {
        private const val HEADER_APP_CONF_VER = "TAP-APP-CONF-VER"
        private const val TAG = "CloudCtrlUpdateInterceptor"
        /**
         * This is 600000 milliseconds; Random.nextLong treats it as an exclusive upper bound.
         */
        private const val MAX_UPLOAD_DELAY = 10L * 60L * 1000L      // 最多延迟10分钟
    }

    /**
     * 遍历已接入的App，收集各配置的版本号，拼接为 key:version 形式的请求头值
     */
    private fun buildAppVersionHeader(): String {
        val appVersionMap = mutableMapOf<String, String>()
        val list = ContextManager.b.d()
        // A null app list gives an empty header value. When several apps report the same key, the
        // last one wins.
        list?.forEach { appId ->
            TrackApi.y.i(appId).E().j().forEach {
                Logger.b(s_2.b(), TAG, "appId=[$appId] productVersion=$it")
                val first = it.first
                val second = it.second
                appVersionMap[first] = "$second"
            }
        }
        // For example, pairs (cfgA, 3) and (cfgB, 7) produce "cfgA:3,cfgB:7".
        return appVersionMap.map { "${it.key}:${it.value}" }.joinToString(",")
    }

    fun applyGatewayUpdate(value: String) {
        Logger.b(s_2.b(), "GatewayUpdate", "gateway exists update, result=[$value]")
        // 格式示例：compass_1:result,compass_2:result,old_1:result,old_3:result

        value.split(",").forEach { item ->

            val split = item.split(":")
            // An item without a colon is skipped. A non-numeric code becomes 0, so
            // "compass_1:5,old_3:x,abc" applies compass_1 with 5 and old_3 with 0, and skips abc.
            if (split.size >= 2) {
                val configKey = split.first()
                val resultCode = split[1].toIntOrNull() ?: 0

                // Any failure here is logged and stops the loop over apps, but it does not stop
                // the other items.
                if (configKey.contains("compass_")) {
                    // 更新所有已接入App的对应配置
                    kotlin.runCatching {
                        ContextManager.b.d()?.forEach {
                            TrackApi.y
                                .i(it).E()
                                .t(configKey, resultCode)
                        }
                    }.onFailure {
                        Logger.d(s_2.b(), TAG, "Throwable error=[${it}]")
                    }
                } else {
                    // 随机延迟后交由上传管理器处理该配置更新
                    val trackApi = TrackApi.y.j()
                    if (trackApi != null) {
                        val uploadManager = trackApi.J() as TrackUploadManager
                        val delayTime = Random.nextLong(0, MAX_UPLOAD_DELAY)
                        // The key "50351" is passed with 50351 as the first argument. Every other
                        // non-compass key is passed with 1281.
                        if (configKey == "50351") {
                            uploadManager.s().c(50351, delayTime, configKey, resultCode)
                        } else {
                            uploadManager.s().c(1281, delayTime, configKey, resultCode)
                        }
                    } else {
                        Logger.u(s_2.b(), TAG, "trackApi for app is null")
                    }
                }
            }
        }
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        // 构建版本信息请求头的值
        val versionInfo = buildAppVersionHeader()

        // 添加自定义请求头
        val newRequest = chain.request().newBuilder().header(HEADER_APP_CONF_VER, versionInfo).build()
        // 调用下一个拦截器，最终将请求发送到服务器
        val response = chain.proceed(newRequest)
        // 从响应头中获取更新信息
        val gatewayUpdateInfo = response.header(HEADER_APP_CONF_VER)
        // The update runs on the calling thread before the response is returned. A response
        // without the header changes nothing.
        if (gatewayUpdateInfo != null) {
            applyGatewayUpdate(gatewayUpdateInfo)
        }

        return response
    }
}
