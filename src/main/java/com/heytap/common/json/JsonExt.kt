package com.heytap.common.json

/**
 * [JsonUnified.toJson] as a top-level function, for callers that write `toJson(obj)`.
 */
fun toJson(o: Any?): String = JsonUnified.toJson(o)

/**
 * [JsonUnified.toJson] on the object itself, for callers that write `obj.toJson()`.
 */
@JvmName("toJsonOf")
fun Any?.toJson(): String = JsonUnified.toJson(this)

/**
 * The keys of this object, for Kotlin callers that write the Java form `json.keySet()`.
 */
@JvmName("keySetOf")
fun JsonObject.keySet(): MutableSet<String> = keys
