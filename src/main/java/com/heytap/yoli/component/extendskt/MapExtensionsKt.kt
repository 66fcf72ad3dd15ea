/*
 * Helpers for nullable maps: pick a value by key order, strip null values in place, and insert
 * only non-null pairs.
 */
@file:JvmName("MapExtensionsKt")

package com.heytap.yoli.component.extendskt

/**
 * Scans keys from highest to lowest; for {1:"a", 2:"b", 3:""} the result is "b".
 */
fun Map<Int, String>?.lastNonEmptyValue(): String? = when {
    this.isNullOrEmpty() -> null
    else -> entries.sortedBy { it.key }.reversed().firstOrNull { it.value.isNotEmpty() }?.value
}

fun <K, V> MutableMap<K, V>?.removeNullValues(): MutableMap<K, V>? {
    if (this == null) return null
    // Removal goes through the iterator so the map is changed safely while it is being walked.
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        if (iterator.next().value == null) {
            iterator.remove()
        }
    }
    return this
}

fun <K, V> MutableMap<K, V>.putIfNotNull(key: K?, value: V?) {
    if (key != null && value != null) {
        this[key] = value
    }
}
