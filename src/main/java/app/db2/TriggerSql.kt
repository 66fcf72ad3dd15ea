/*
 * Builds a "create trigger if not exists" statement from a name, a table, optional WHEN text, body
 * SQL, a before/after flag and an operation type.
 */
package app.db2

import android.text.TextUtils

class TriggerSql(
    private val mName: String,
    private val mTableName: String,
    private val mWhen: String,
    private val mDoSql: String,
    private val isAfter: Boolean,
    private val mOperationType: Int,
) {
    companion object {
        const val TYPE_INSERT = 0
        const val TYPE_UPDATE = 1
        const val TYPE_DELETE = 2
    }

    /**
     * Returns null if the name, table or body is empty, or if the type is not 0 to 2. For example,
     * name t, table a, empty when, body x, after and insert give "create trigger if not exists t
     * after insert on a for each row begin x; end;".
     */
    fun toSql(): String? {
        if (mName.isEmpty() || mTableName.isEmpty() || mDoSql.isEmpty()) {
            return null
        }
        val op = operationKeyword(mOperationType)
        if (TextUtils.isEmpty(op)) {
            return null
        }
        val sb = StringBuilder()
        sb.append("create trigger if not exists ")
            .append(mName)
            .append(if (isAfter) " after " else " before ")
            .append(op)
            .append(mTableName)
            .append(" for each row")
        // An empty mWhen is left out entirely; any other value is inserted as written after the
        // row clause.
        if (mWhen.isNotEmpty()) {
            sb.append(" ").append(mWhen)
        }
        sb.append(" begin ")
            .append(mDoSql)
            .append("; end;")
        return sb.toString()
    }

    /**
     * Each keyword ends with " on ", so the table name can be appended directly after it.
     */
    private fun operationKeyword(t: Int): String? {
        when (t) {
            TYPE_INSERT -> return "insert on "
            TYPE_UPDATE -> return "update on "
            TYPE_DELETE -> return "delete on "
            else -> return null
        }
    }
}
