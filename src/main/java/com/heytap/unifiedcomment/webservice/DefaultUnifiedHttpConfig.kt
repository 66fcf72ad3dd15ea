/*
 * Supplies fallback settings: the OkHttp request class looked up by name, the Gson converter
 * factory, no call adapter, no interceptors and env 0.
 */
package com.heytap.unifiedcomment.webservice

import com.heytap.unifiedcomment.webservice.gsonconverter.UnifiedGsonDataConverterFactory

class DefaultUnifiedHttpConfig : UnifiedHttpConfig(UNIFIED_OK_HTTP_IMPL_CLASS, UNIFIED_GSON_DATA_CONVERTER_CLASS, null, emptyList(), 0) {

    companion object {

        /**
         * Resolved once, on first use. If the class cannot be loaded, Any is used instead, and a
         * later cast of that instance to IUnifiedService fails.
         */
        val UNIFIED_OK_HTTP_IMPL_CLASS: Class<*> by lazy {
            try {
                Class.forName("com.heytap.unified.inner.unified_http_impl.UnifiedRequestOKHttpImpl")
            } catch (e: Exception) {
                Any::class.java
            }
        }

         val UNIFIED_GSON_DATA_CONVERTER_CLASS: Class<*> by lazy {
            try {
                UnifiedGsonDataConverterFactory::class.java
            } catch (e: Exception) {
                Any::class.java
            }
        }
    }
}
