/*
 * Passes the value through unchanged when its class, after boxing, equals the target, so an
 * Integer requested as int.class is returned as is.
 */
package com.heytap.common.json.internal.convert

import com.heytap.common.json.internal.JsonLog
import com.heytap.common.json.internal.getPackClass

class PackTypeJsonConvert : JsonConvert {
    override fun match(from: Any, to: Class<*>): Boolean = from.getPackClass() == to.getPackClass()

    override fun convert(from: Any, to: Class<*>): Any {
        var result: Any? = null
        JsonLog.d { "isSameType ${from.getPackClass()}, as return." }
        result = from
        return result
    }
}
