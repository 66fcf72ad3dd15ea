package app.analytics4

import org.json.JSONObject

/** An object stored as JSON (SpCache.putObject/getObject): it writes itself and reads itself back. */
abstract class JsonEntity {
    abstract fun toJson(): JSONObject

    abstract fun readJson(json: JSONObject)

    companion object {
        /** A new instance of clazz (no-argument constructor) filled from json. */
        @JvmStatic
        fun <T : JsonEntity> fromJson(json: JSONObject, clazz: Class<T>): T {
            val entity = clazz.getDeclaredConstructor().newInstance()
            entity.readJson(json)
            return entity
        }
    }
}
