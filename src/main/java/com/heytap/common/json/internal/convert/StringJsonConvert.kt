/*
 * Turns any value into its toString text whenever String is the target.
 */
package com.heytap.common.json.internal.convert

class StringJsonConvert : JsonConvert {
    override fun match(from: Any, to: Class<*>) = String::class.java == to

    override fun convert(from: Any, to: Class<*>): Any {
        return from.toString()
    }
}
