/*
 * JsonHandler backed by Gson: one shared GSON instance, built once in the companion's init with
 * the common adapters and exclusion strategies, serves every parse and the default toJson. Each
 * method catches any Throwable, reports it through JsonLog.printError, and returns null for
 * parsers or an empty string for toJson, so callers see failure as a missing value rather than an
 * exception. parseArray and parseObj hand off to the private json2Array and json2obj helpers. A
 * GsonSerializeConfig passed to toJson builds a separate Gson for that call.
 */
package com.heytap.common.json.internal

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.`$Gson$Types`
import com.heytap.common.json.JsonArray
import com.heytap.common.json.JsonObject
import com.heytap.common.json.config.GsonSerializeConfig
import com.heytap.common.json.config.SerializeConfig
import com.heytap.common.json.config.SerializeFieldStrategyFrom
import com.heytap.common.json.config.SerializeFieldStrategyTo
import java.lang.reflect.Type

class GsonJsonHandler : JsonHandler {

    companion object {
        val GSON: Gson
        /**
         * Mutates and returns the given builder. The deserializers wrap Gson tree nodes, and a
         * node of the wrong kind, such as an array read as JsonObject, reaches the wrapper as null
         * through as?.
         */
        private fun registerCommonAdapter(builder: GsonBuilder): GsonBuilder {
            //JsonObject和JsonArray由对应的gson节点包装而成
            builder.registerTypeAdapter(
                JsonObject::class.java,
                JsonDeserializer { json, _, _ ->
                    JsonObject(json as? com.google.gson.JsonObject)
                })
            builder.registerTypeAdapter(
                JsonArray::class.java,
                JsonDeserializer { json, _, _ ->
                    JsonArray(json as? com.google.gson.JsonArray)
                })
            builder.addSerializationExclusionStrategy(SerializeFieldStrategyTo())
            builder.addDeserializationExclusionStrategy(SerializeFieldStrategyFrom())
            return builder
        }
        init {
            GSON = registerCommonAdapter(GsonBuilder()).create()
        }
    }

    private fun json2Array(json: String?): JsonArray? {
        // Null or empty text returns null without calling Gson, unlike fromJson with a Class,
        // which passes its input straight to Gson.
        if (json.isNullOrEmpty())  return null
        return try {
            GSON.fromJson(json, JsonArray::class.java)
        } catch (e: Throwable) {
            JsonLog.printError(e, "by json5:$json")
            null
        }
    }

    private fun json2obj(json: String?): JsonObject? {
        if (json.isNullOrEmpty())  return null
        return try {
            GSON.fromJson(json, JsonObject::class.java)
        } catch (e: Throwable) {
            JsonLog.printError(e, "by json4:$json")
            null
        }
    }

    override fun <T> parseList(data: String?, childClass: Class<T>): List<T>? {
        if (data.isNullOrEmpty())  return null
        return try {
            // Erasure hides the element type, so an ArrayList type parameterized with childClass
            // is built; for childClass Foo this is ArrayList<Foo>, letting Gson create Foo
            // elements.
            val type = `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, childClass)
            GSON.fromJson<List<T>>(data, type)
        } catch (e: Throwable) {
            JsonLog.printError(e, "by json3:$data")
            null
        }
    }

    override fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        return try {
            GSON.fromJson(json, clazz)
        } catch (e: Throwable) {
            JsonLog.printError(e, "by json1:$json")
            null
        }
    }

    override fun toJson(data: Any?, serializeConfig: SerializeConfig?): String {
        return try {
            //如果有特殊配置,则使用该配置.
            val gsonSerializeConfig = serializeConfig as? GsonSerializeConfig
            if (gsonSerializeConfig == null) {
                GSON.toJson(data)
            } else {
                // The common adapters and both exclusion strategies are added to the caller's
                // builder on every call before a new Gson is created from it.
                val gson = registerCommonAdapter(gsonSerializeConfig.builder).create()
                if (data is JsonElement) {
                    gson.toJson(data)
                } else {
                    gson.toJson(data)
                }
            }
        } catch (e: Throwable) {
            JsonLog.printError(e)
            ""
        }
    }

    override fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty())  return null
        return try {
            GSON.fromJson(json, type)
        } catch (e: Throwable) {
            JsonLog.printError(e, "by json2:$json")
            null
        }
    }

    override fun parseArray(data: String?): JsonArray? {
        return json2Array(data)
    }

    override fun parseObj(data: String?): JsonObject? {
        return json2obj(data)
    }
}
