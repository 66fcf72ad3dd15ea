/*
 * Produces on invocation a message that a value failed conversion to a class.
 */
package com.heytap.common.json.internal

internal class Obj2ClassErrorMessage(
    private val result: Any?,
    private val clazz: Class<*>
) : () -> String {
    override fun invoke(): String {
        return "$result can't trans to $clazz, as error."
    }
}
