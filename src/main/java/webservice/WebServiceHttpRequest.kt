/*
 * Creates service proxies through WebServiceFactory, using the request bundle's domain class,
 * environment and HTTPS flag, and an OkHttp client carrying the request's interceptors.
 */
package webservice

import com.heytap.struct.webservice.WebServiceFactory
import com.heytap.unifiedcomment.webservice.AbstractUnifiedHttpRequest
import okhttp3.OkHttpClient

class WebServiceHttpRequest : AbstractUnifiedHttpRequest() {

    override fun <T> get(service: Class<T>): T {
        // A new builder on each call means interceptors added here do not build up across calls.
        val okHttpClientBuilder = OkHttpClient.Builder()
        addInterceptor(okHttpClientBuilder)
        val retrofit = WebServiceFactory.createRetrofit(unifiedRequestBundle.domainClass, okHttpClientBuilder.build(),
                unifiedRequestBundle.env, unifiedRequestBundle.useHttps)
        return retrofit.create(service)
    }
}
