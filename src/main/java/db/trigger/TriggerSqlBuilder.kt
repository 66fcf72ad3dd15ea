/*
 * Builds the text of a CREATE TRIGGER statement from its parts. It returns null when the name,
 * table or body is empty, or when the operation type is not one of the three constants.
 */
package db.trigger

import android.text.TextUtils

/**
 * trigger sql.
 */
class TriggerSqlBuilder(
    private val mName: String,
    private val mTableName: String,
    private val mWhen: String,
    private val mDoSql: String,
    private val isAfter: Boolean,
    //操作类型
    private val mOperationType: Int
) {

    fun buildSql(): String? {
        if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mTableName) ||
            TextUtils.isEmpty(mDoSql)) {
            return null
        }
        val operationKeyword = operationKeyword(mOperationType)
        if (TextUtils.isEmpty(operationKeyword)) {
            return null
        }
        // Parts are joined without quoting, so each must already be valid SQL as written. Example:
        // name t1, table a, no condition, body delete from b, after, OP_DELETE gives create
        // trigger if not exists t1 after delete on a for each row begin delete from b; end;
        val sqlBuilder = StringBuilder()
        //直接拼接
        sqlBuilder.append("create trigger if not exists ").append(mName).append(
            if (isAfter) " after " else " before "
        ).append(operationKeyword).append(mTableName).append(" for each row")
        if (!TextUtils.isEmpty(mWhen)) {
            // When a condition is given, mWhen must include its own WHEN keyword, since only a
            // space is added before it; it follows the row clause.
            sqlBuilder.append(" ").append(mWhen)
        }
        sqlBuilder.append(" begin ").append(mDoSql).append(";").append(" end;")
        return sqlBuilder.toString()

    }

    /**
     * Each keyword ends with " on " so the table name can follow directly; any other type gives
     * null.
     */
    private fun operationKeyword(operationType: Int): String? {
        var toBindArgs: String? = null
        when (operationType) {
            OP_INSERT -> {
                toBindArgs = "insert on "
            }
            OP_UPDATE -> {
                toBindArgs = "update on "
            }
            OP_DELETE -> {
                toBindArgs = "delete on "
            }
            else -> {
            }
        }
        return toBindArgs
    }

    companion object {
        //插入操作
        const val OP_INSERT = 0

        //更新操作
        const val OP_UPDATE = 1

        //删除操作
        const val OP_DELETE = 2
    }

}
