/*
 * Produces converters that turn an OkHttp ResponseBody into the requested class.
 */
package com.heytap.unifiedcomment.webservice

import okhttp3.ResponseBody

interface IUnifiedDataConverterFactory {

    fun <T> createResponseBodyConverter(type: Class<T>): IUnifiedConverter<ResponseBody, T>
}
