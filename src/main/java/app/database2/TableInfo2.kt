/*
 * Holds mutable table settings, defaulting to no indexes, null name and version 0.
 */
package app.database2

import com.heytap.baselib.database.annotation.Index

class TableInfo2 {
     var indexes: Array<Index> = arrayOf()
     var tableName: String? = null
     var version = 0
}
