/*
 * Turns a nullable Gson array into a mutable list of unwrapped values; null gives an empty list.
 */
package com.heytap.common.json

internal fun com.google.gson.JsonArray?.toList(): MutableList<Any?> {
    this ?: return mutableListOf()
    val iterator = iterator() ?: return mutableListOf()
    val list = mutableListOf<Any?>()
    while (iterator.hasNext()) {
        val element = iterator.next()
        // Elements that unwrap to null are dropped, so later indices can shift.
        element.unwrap()?.let {
            list.add(it)
        }
    }
    return list
}
