/*
 * Reads a URI query parameter converted to the reified type Int, Float, Boolean, Long or String.
 * get returns null when the parameter is absent, while get_ throws. Both log and rethrow parse
 * errors and unsupported types.
 */
package com.heytap.common.utils

import android.net.Uri

import logging.AppLog

inline fun<reified T>Uri.get(key:String):T?{
return try {
    getQueryParameter(key).let {
        when (T::class) {
            Int::class -> it?.toInt()
            Float::class -> it?.toFloat()
            // toBoolean gives true only for "true" in any case; any other text gives false rather
            // than throwing.
            Boolean::class -> it?.toBoolean()
            Long::class -> it?.toLong()
            String::class -> it
            else -> error("wrong type ${T::class}")
        }
    } as T?
}catch (e:Exception){
    AppLog.error("Uri", "get key: $key error. ", e)
    throw e
}
}


inline fun<reified T>Uri.get_(key:String):T{
    return try {
        getQueryParameter(key).let {
            when (T::class) {
                // An absent parameter throws IllegalStateException, which the catch below logs and
                // rethrows along with parse errors.
                Int::class -> it?.toInt() ?: error("empty query $key")
                Float::class -> it?.toFloat() ?: error("empty query $key")
                Boolean::class -> it?.toBoolean() ?: error("empty query $key")
                Long::class -> it?.toLong() ?: error("empty query $key")
                String::class -> it ?: error("empty query $key")
                else -> error("wrong type ${T::class}")
            }
        } as T
    }catch (e:Exception){
        AppLog.error("Uri", "get key: $key error. ", e)
    throw e
    }

}
