/*
 * Builds Retrofit service proxies whose converter and call adapter factories are named by class in
 * getConfig() and created reflectively. get requires a base URL for the request bundle, adds a
 * converter factory, then a call adapter factory if one is configured, then applies interceptors
 * and builds the OkHttp client. clientBuilder is one builder for the instance, used on every get
 * call and handed out by getClientBuilder.
 */
package webservice

import com.heytap.unifiedcomment.webservice.AbstractUnifiedHttpRequest
import com.heytap.unifiedcomment.webservice.UnifiedUrlHelper
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Modifier

class ReflectiveRetrofitRequest : AbstractUnifiedHttpRequest() {

    private val clientBuilder = OkHttpClient.Builder()

    private fun applyCallAdapter(builder: Retrofit.Builder) {
        // No call adapter class means no factory is added, so Retrofit keeps its built-in
        // adapters.
        val callAdapterClass = getConfig().callAdapterClass
        if (callAdapterClass != null) {
            var hasCreate = false
            // Scans the public methods, inherited ones included, for a static create that takes no
            // parameters. Finding one only sets the flag.
            callAdapterClass.methods?.forEach {
                if ("create" == it.name && Modifier.isStatic(it.modifiers) && it.parameterTypes.isEmpty()) {
                    hasCreate = true
                    return@forEach
                }
            }
            var callAdapterFactory: CallAdapter.Factory
            if (hasCreate) {
                val create = callAdapterClass.getMethod("create")
                // A static method is invoked with a null receiver. The cast throws if the result
                // is not a CallAdapter.Factory.
                callAdapterFactory = create?.invoke(null) as CallAdapter.Factory
            } else {
                // With no static create, the class needs a public no-argument constructor, or
                // getConstructor throws.
                val createCallAdapter = callAdapterClass.getConstructor()
                callAdapterFactory = createCallAdapter?.newInstance() as CallAdapter.Factory
            }
            builder.addCallAdapterFactory(callAdapterFactory)
        }
    }

    private fun applyConverter(builder: Retrofit.Builder) {
        val responseDataConverterFactoryClass = getConfig().responseDataConverterFactoryClass
        var hasCreate = false
        responseDataConverterFactoryClass?.methods?.forEach {
            if ("create" == it.name && Modifier.isStatic(it.modifiers) && it.parameterTypes.isEmpty()) {
                hasCreate = true
                return@forEach
            }
        }
        var converterFactory: Converter.Factory
        // The factory is chosen the same way as the call adapter: a static no-argument create if
        // one exists, otherwise the public no-argument constructor.
        if (hasCreate) {
            val create = responseDataConverterFactoryClass?.getMethod("create")
            converterFactory = create?.invoke(null) as Converter.Factory
        } else {
            converterFactory = responseDataConverterFactoryClass?.getConstructor()?.newInstance() as Converter.Factory
        }
        builder.addConverterFactory(converterFactory)
    }


    override fun <T> get(service: Class<T>): T {
        // requireNotNull throws IllegalArgumentException with this message when the bundle yields
        // no base URL.
        val domain: String = requireNotNull(UnifiedUrlHelper.getBaseUrl(unifiedRequestBundle)) { "no base url for this request" }
        val retrofit = Retrofit.Builder()
                .baseUrl(domain)
        applyConverter(retrofit)
        applyCallAdapter(retrofit)
        addInterceptor(clientBuilder)
        // build() takes a snapshot of the builder as it is now, so later changes to clientBuilder
        // do not affect this Retrofit instance.
        retrofit.callFactory(clientBuilder.build())
        return retrofit.build().create(service)
    }

    fun getClientBuilder(): OkHttpClient.Builder {
        return clientBuilder
    }

}
