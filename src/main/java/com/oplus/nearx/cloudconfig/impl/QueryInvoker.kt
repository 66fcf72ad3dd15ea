/*
 * Runs a query for an entity type, shaping results through an adapter.
 */
package com.oplus.nearx.cloudconfig.impl

import java.lang.reflect.Type

interface QueryInvoker<out ResultT> {
    fun <ReturnT> invoke(isAsync: Boolean, entityType: Type, args: Array<Any?>, adapter: QueryResultAdapter): ReturnT?
}
