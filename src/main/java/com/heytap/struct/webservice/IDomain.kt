/*
 * Lets callers get a typed service instance for a given interface class.
 */
package com.heytap.struct.webservice

interface IDomain {
    fun <T> service(clz: Class<T>): T
}
