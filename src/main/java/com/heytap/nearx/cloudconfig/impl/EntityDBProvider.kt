package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.api.EntityProvider
import com.heytap.nearx.cloudconfig.bean.CoreEntity
import org.json.JSONArray
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** A config of rows (type 1): its stored version, read into [CoreEntity] rows. */
class EntityDBProvider(override val configId: String) : EntityProvider<CoreEntity> {

    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    @Volatile
    private var rows: List<CoreEntity> = emptyList()

    @Volatile
    private var version = -1

    override fun onConfigChanged(configId: String, version: Int, configPath: String) {
        if (configId != this.configId || version < this.version) return
        val file = File(configPath)
        if (!file.exists()) return
        rows = parseRows(file.readText())
        this.version = version
        listeners.forEach { it() }
    }

    override fun hasInit(): Boolean = version >= 0

    override fun queryEntities(queryMap: Map<String, String>): List<CoreEntity> =
        if (queryMap.isEmpty()) rows else rows.filter { it.matches(queryMap) }

    override fun addChangeListener(listener: () -> Unit) {
        listeners.addIfAbsent(listener)
    }

    override fun removeChangeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    private fun parseRows(text: String): List<CoreEntity> {
        val array = JSONArray(text)
        return (0 until array.length()).mapNotNull { i ->
            val o = array.optJSONObject(i) ?: return@mapNotNull null
            val columns = HashMap<Int, String>()
            o.keys().forEach { k -> k.toIntOrNull()?.let { columns[it] = o.optString(k) } }
            CoreEntity(columns)
        }
    }
}
