package com.heytap.nearx.cloudconfig.datasource

import org.json.JSONArray
import org.json.JSONObject

/**
 * A config package as the hardcode sources and the update answer carry it (JSON):
 * `{"productVersion": n, "configs": [{"configId": "..", "configType": 1, "version": n,
 * "data": [{"1": "..", "2": ".."}]}]}`; a file config (type 2 or 3) carries "content" or "url"
 * in place of "data".
 */
class ConfigPackage(val productVersion: Int, val configs: List<Item>) {

    class Item(
        val configId: String,
        val configType: Int,
        val version: Int,
        val rows: JSONArray?,
        val content: String?,
        val url: String?
    )

    companion object {
        @JvmStatic
        fun parse(bytes: ByteArray): ConfigPackage = parse(JSONObject(String(bytes, Charsets.UTF_8)))

        @JvmStatic
        fun parse(json: JSONObject): ConfigPackage {
            val items = ArrayList<Item>()
            val array = json.optJSONArray("configs") ?: JSONArray()
            for (i in 0 until array.length()) {
                val o = array.optJSONObject(i) ?: continue
                val id = o.optString("configId")
                if (id.isEmpty()) continue
                items.add(
                    Item(
                        id, o.optInt("configType", 1), o.optInt("version", 0),
                        o.optJSONArray("data"),
                        if (o.has("content")) o.optString("content") else null,
                        if (o.has("url")) o.optString("url") else null
                    )
                )
            }
            return ConfigPackage(json.optInt("productVersion", 0), items)
        }
    }
}
