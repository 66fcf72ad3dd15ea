package app.database.schema

import column.ColumnInfo

/**
 * Builds SQLite statement strings from ColumnInfo; names are pasted in unquoted and unescaped.
 */
class SqlSchemaBuilder {
    companion object {
        /**
         * Int, Long and Boolean all map to SQLite "integer", Float and Double to "real", and List
         * is stored as "text". Any other type, or null, gives null.
         */
        private fun sqlTypeOf(columnType: Class<*>?): String? {
            columnType ?: return null

            return when (columnType) {
                Int::class.javaPrimitiveType, Int::class.java -> "integer"
                Long::class.javaPrimitiveType, Long::class.java -> "integer"
                Boolean::class.javaPrimitiveType, Boolean::class.java -> "integer"
                Double::class.javaPrimitiveType, Double::class.java -> "real"
                Float::class.javaPrimitiveType, Float::class.java -> "real"
                ByteArray::class.java -> "blob"
                String::class.java, List::class.java -> "text"
                else -> null
            }
        }

        fun createIndexSql(
            indexName: String,
            tableName: String,
            indexColumnList: List<String>?
        ) : String? {
            // A blank table name yields null instead of a statement that would not parse.
            val tableNameLength = tableName.length
            if (tableNameLength == 0) return null
            val builder = StringBuilder()
            // CREATE INDEX IF NOT EXISTS [索引名称] ON [表名] (字段列表)
            builder.append("CREATE INDEX IF NOT EXISTS $indexName ON $tableName")
            // Without columns, the statement ends after the table name with no column list at all.
            if (!indexColumnList.isNullOrEmpty()) {
                builder.append("(")
                var p = 0
                for (column in indexColumnList) {
                    // The first column is written bare and every later one is preceded by ", ".
                    if (p == 0)
                        builder.append(column)
                    else builder.append(", $column")
                    p++
                }
                builder.append(")")
            }
            return builder.toString()
        }

        /**
         * @param tableName 表名
         * @param columnMap 字段列表
         *
         * @return null if error parameters found or something wrong happen.
         */
        fun createTableSql(
            tableName: String?,
            columnMap: Map<String, ColumnInfo>?
        ): String? {
            if (tableName == null || tableName.isEmpty()) return null
            if (columnMap == null) return null
            val builder = StringBuilder()

            var index = 0
            // Every table starts with an autoincrement _id column, so a trailing ", " is always
            // present before the first mapped column.
            builder.append("create table ").append(tableName).append(" ( _id integer primary key autoincrement").append(", ")
            val size = columnMap.size
            for ((key, value) in columnMap) {
                // The index counts skipped entries too, so the closing ")" is written only when
                // the last map entry is reached. If that entry has an empty key, or the map is
                // empty, the trailing ", " is replaced by ")" after the loop.
                index++
                if (key.isEmpty()) continue
                val columnName = value.name
                val type = value.type
                val sqlType = sqlTypeOf(type)

                // An unmapped column type is appended as the text "null".
                builder.append(columnName).append(" ").append(sqlType)
                if (value.unique) builder.append(" not null unique")
                if (index == size)
                    builder.append(")")
                else builder.append(", ")
            }
            if (builder.endsWith(", ")) {
                builder.setLength(builder.length - 2)
                builder.append(")")
            }

            return builder.toString()
        }

        fun addColumnSql(
            tableName: String,
            column: ColumnInfo
        ): String? {
            if (tableName.isEmpty()) return null
            // ALTER TABLE 表名 ADD COLUMN 新列名 新列类型 [NOT NULL UNIQUE]
            val builder = StringBuilder()
            builder.append("ALTER TABLE $tableName")
            builder.append(" ADD COLUMN ${column.name}")
            builder.append(" ${sqlTypeOf(column.type)}")
            // ADD COLUMN puts NOT NULL UNIQUE on the new column whenever the ColumnInfo is marked
            // unique.
            if (column.unique) builder.append(" NOT NULL UNIQUE")
            return builder.toString()
        }
    }
}
