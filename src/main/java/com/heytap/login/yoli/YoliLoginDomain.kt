/*
 * Extends UniformLoginDomain so that both OkHttp builders, with and without login, are set up the
 * same way. After the superclass setup, each adds the signing interceptor, applies the optional
 * global customizer, adds NetLogInterceptor, and then configures the HTTP engine. Application
 * interceptors run in the order they are added. Signing therefore comes before interceptors the
 * customizer adds with addInterceptor, and logging sees the request after them.
 */
package com.heytap.login.yoli

import android.app.Application
import app.request.sign.SignHandlerProvider
import com.heytap.login.webservice.UniformLoginDomain
import com.heytap.yoli.component.utils.HttpConfigUtils
import okhttp3.OkHttpClient

class YoliLoginDomain(
    clz: Class<*>,
    domainType: Int,
    enableAccountSdkCache: Boolean,
    private val appContext: Application,
    private val debug: Boolean = false,
    private val isGamePlatform: Boolean = false
) : UniformLoginDomain(clz, domainType, enableAccountSdkCache, appContext, isGamePlatform) {
    companion object {
        /**
         * One customizer is held in the companion and shared by every instance. It must be set
         * before initLoginOkhttp or initWithoutLoginOkhttp runs to affect that builder.
         */
        private var okHttpCustomizer: OkHttpCustomizer? = null

        fun getCustomizer(): OkHttpCustomizer? = okHttpCustomizer

        fun setCustomizer(customizer: OkHttpCustomizer?) {
            okHttpCustomizer = customizer
        }
    }

    override fun initLoginOkhttp(builder: OkHttpClient.Builder) {
        super.initLoginOkhttp(builder)
        
        // 注册签名拦截器
        builder.addInterceptor(SignHandlerProvider())

        // 应用自定义的OkHttpClient配置
        getCustomizer()?.customizeWithLogin(builder)

        // 注册日志拦截器
        builder.addInterceptor(NetLogInterceptor(debug))

        // 配置HTTP引擎
        HttpConfigUtils.configureHttpEngine(builder, appContext)
    }

    /**
     * Same order as initLoginOkhttp; only the customizer method that is called differs.
     */
    override fun initWithoutLoginOkhttp(builder: OkHttpClient.Builder) {
        super.initWithoutLoginOkhttp(builder)

        // 注册签名拦截器
        builder.addInterceptor(SignHandlerProvider())

        // 应用自定义的OkHttpClient配置
        getCustomizer()?.customizeWithoutLogin(builder)

        // 注册日志拦截器
        builder.addInterceptor(NetLogInterceptor(debug))

        // 配置HTTP引擎
        HttpConfigUtils.configureHttpEngine(builder, appContext)
    }
}
