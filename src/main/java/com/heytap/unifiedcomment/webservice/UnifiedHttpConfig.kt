/*
 * Holds the settings a request service is built from: the request class to instantiate, the
 * converter factory, an optional call adapter, the interceptors, env and an optional business
 * domain class that overrides the domain passed to domain(). Builder starts from
 * DefaultUnifiedHttpConfig's classes, an empty interceptor list, env 0 and no call adapter or
 * domain. Each setter returns the builder so calls can be chained.
 */
package com.heytap.unifiedcomment.webservice

import okhttp3.Interceptor

/**
 * 通用网络接口请求配置信息
 */
open class UnifiedHttpConfig(
    val requestImplClassType: Class<*>,
    val responseDataConverterFactoryClass: Class<*>,
    val callAdapterClass: Class<*>?,
    val interceptors: List<Interceptor>,
    val env: Int,
    val bizDomains: Class<*>? = null
) {

    class Builder {

        private var requestImplClassType: Class<*> = DefaultUnifiedHttpConfig.UNIFIED_OK_HTTP_IMPL_CLASS

        private var responseDataConverterFactory: Class<*> = DefaultUnifiedHttpConfig.UNIFIED_GSON_DATA_CONVERTER_CLASS

        private var retrofitCallAdapterClass: Class<*>? = null

        /**
         * build hands over this list itself, so interceptors added after build also appear in
         * configs that were already built.
         */
        private var interceptors: ArrayList<Interceptor> = ArrayList()

        private var env = 0

        private var bizDomain: Class<*>? = null

        fun setUnifiedDataConverterFactory(converterFactory: Class<*>): Builder {
            this.responseDataConverterFactory = converterFactory
            return this
        }

        fun setRequestImplClassType(type: Class<*>): Builder {
            this.requestImplClassType = type
            return this
        }

        fun setRetrofitCallAdapterClass(retrofitCallAdapter: Class<*>): Builder {
            this.retrofitCallAdapterClass = retrofitCallAdapter
            return this
        }

        /**
         * Interceptors keep their insertion order, and addInterceptor replays them onto the OkHttp
         * builder in that order.
         */
        fun addInterceptors(interceptor: Interceptor): Builder {
            this.interceptors.add(interceptor)
            return this
        }

        fun setENV(evn: Int): Builder {
            this.env = evn
            return this
        }

        fun setBizDomain(bizDomain: Class<*>): Builder {
            this.bizDomain = bizDomain
            return this
        }

        fun build(): UnifiedHttpConfig {
            return UnifiedHttpConfig(
                requestImplClassType,
                responseDataConverterFactory,
                retrofitCallAdapterClass,
                interceptors,
                env,
                bizDomain
            )
        }
    }
}
