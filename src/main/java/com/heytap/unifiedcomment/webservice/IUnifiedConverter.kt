/*
 * Converts one value of type F into type T and may throw IOException.
 */
package com.heytap.unifiedcomment.webservice

import java.io.IOException

interface IUnifiedConverter<F, T> {
    @Throws(IOException::class)
    fun convert(value: F): T
}
