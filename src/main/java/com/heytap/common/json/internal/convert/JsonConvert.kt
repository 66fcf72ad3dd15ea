/*
 * Strategy contract: match decides applicability, then convert does the conversion.
 */
package com.heytap.common.json.internal.convert

interface JsonConvert {
    fun match(from: Any, to: Class<*>): Boolean
    fun convert(from: Any, to: Class<*>): Any?
}
