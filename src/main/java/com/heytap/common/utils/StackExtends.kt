/*
 * Treats the list's end as the stack top; pop and peek return null when empty.
 */
package com.heytap.common.utils

fun <T> MutableList<T>.push(o: T) = add(o)
fun <T> MutableList<T>.pop() = if (isNotEmpty()) removeAt(lastIndex) else null
fun <T> List<T>.peek() = if (isNotEmpty()) get(lastIndex) else null
