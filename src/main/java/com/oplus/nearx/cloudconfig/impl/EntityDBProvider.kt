package com.oplus.nearx.cloudconfig.impl

import cloudconfig.support.CacheProvider
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import com.oplus.nearx.cloudconfig.bean.QueryParams
import org.json.JSONArray
import java.io.File

/** A config of rows (type 1): its stored version's rows; a query keeps the rows matching its conditions. */
class EntityDBProvider(override val configId: String) : CacheProvider<CoreEntity> {

    @Volatile
    private var rows: List<CoreEntity> = emptyList()

    @Volatile
    private var version = -1

    override fun onConfigChanged(configId: String, version: Int, configPath: String) {
        if (configId != this.configId || version < this.version) return
        val file = File(configPath)
        if (!file.exists()) return
        val array = JSONArray(file.readText())
        rows = (0 until array.length()).mapNotNull { i ->
            val o = array.optJSONObject(i) ?: return@mapNotNull null
            val columns = HashMap<Int, String>()
            o.keys().forEach { k -> k.toIntOrNull()?.let { columns[it] = o.optString(k) } }
            CoreEntity(columns)
        }
        this.version = version
    }

    override fun hasInit(): Boolean = version >= 0

    override fun query(queryParams: QueryParams): List<CoreEntity> {
        val conditions = HashMap<String, String>()
        queryParams.queryMap?.let { conditions.putAll(it) }
        queryParams.extraQueryMap?.let { conditions.putAll(it) }
        return if (conditions.isEmpty()) rows else rows.filter { it.matches(conditions) }
    }
}
