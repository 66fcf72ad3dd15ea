package com.heytap.nearx.cloudconfig.bean

/** One row of a config, column index (from 1, see FieldIndex) to value. */
data class CoreEntity(val columns: Map<Int, String>) {

    operator fun get(index: Int): String? = columns[index]

    /** Whether every key of [query] ("1", "2", ... or a column index) matches this row. */
    fun matches(query: Map<String, String>): Boolean =
        query.all { (k, v) -> k.toIntOrNull()?.let { columns[it] == v } ?: true }
}
