/*
 * Declares the contract between JSON text and objects: toJson serializes with an optional
 * SerializeConfig, and the parse methods accept null text and return nullable results.
 */
package com.heytap.common.json.internal

import com.heytap.common.json.JsonArray
import com.heytap.common.json.JsonObject
import com.heytap.common.json.config.SerializeConfig
import java.lang.reflect.Type

interface JsonHandler {
    fun toJson(obj: Any?, config: SerializeConfig? = null): String
    fun <T> fromJson(json: String?, type: Type): T?
    fun <T> fromJson(json: String?, clazz: Class<T>): T?
    fun parseArray(json: String?): JsonArray?
    fun parseObj(json: String?): JsonObject?
    fun <T> parseList(json: String?, clazz: Class<T>): List<T>?
}
