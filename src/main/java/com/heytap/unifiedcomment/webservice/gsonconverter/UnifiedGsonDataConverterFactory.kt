/*
 * Supplies Gson-backed response converters: each call looks up Gson's type adapter for the
 * requested class and wraps it, together with the shared lazily created Gson, in a
 * UnifiedGsonConverter.
 */
package com.heytap.unifiedcomment.webservice.gsonconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.heytap.unifiedcomment.webservice.IUnifiedConverter
import com.heytap.unifiedcomment.webservice.IUnifiedDataConverterFactory
import okhttp3.ResponseBody

class UnifiedGsonDataConverterFactory : IUnifiedDataConverterFactory {
    private val gson: Gson by lazy {
        Gson()
    }

    override fun <T> createResponseBodyConverter(type: Class<T>): IUnifiedConverter<ResponseBody, T> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return UnifiedGsonConverter(gson, adapter)
    }
}
