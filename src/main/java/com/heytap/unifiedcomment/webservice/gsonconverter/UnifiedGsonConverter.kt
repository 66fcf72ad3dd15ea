package com.heytap.unifiedcomment.webservice.gsonconverter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.heytap.unifiedcomment.webservice.IUnifiedConverter
import okhttp3.ResponseBody

/**
 * Reads a response body into T with the adapter its factory looked up; the body is always closed.
 */
class UnifiedGsonConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
    IUnifiedConverter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        value.use { body ->
            val jsonReader = gson.newJsonReader(body.charStream())
            val result = adapter.read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }
    }
}
