/*
 * Handles any Number source by delegating to numberToClass; unsupported targets give null, which
 * obj2Class logs as a failed conversion.
 */
package com.heytap.common.json.internal.convert

import com.heytap.common.json.internal.JsonLog
import com.heytap.common.json.internal.numberToClass

class NumberConvert : JsonConvert {
    override fun match(from: Any, to: Class<*>) = from is Number

    override fun convert(from: Any, to: Class<*>): Any? {
        var result: Any? = null
        JsonLog.d { "is Number, call numberToClass." }
        result = numberToClass(from as Number, to)
        return result
    }
}
