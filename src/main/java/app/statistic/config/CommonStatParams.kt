/*
 * Replaces the parent's merge step: after the extras are turned into text, only the keys from
 * StatKeys.getCommonKeys() are copied from the base data, a missing one as an empty string, and
 * with no base data only the extras are returned.
 */
package app.statistic.config

import app.event4.EventData

/**
 * 只附加基础统计数据中的常用参数，缺失的参数填空字符串
 */
abstract class CommonStatParams : BaseStatParams() {
    override fun toParams(bundle: EventData): Map<String, String> {
        val params = bundle.extras
        val newParams: MutableMap<String, String> = HashMap()
        if (params != null) {
            for (key in params.keys) {
                newParams[key] = params[key].toString()
            }
        }

        getBaseData()?.toMap()?.let {
            for (key in StatKeys.getCommonKeys()) {
                newParams[key] = it[key] ?: ""
            }
        }
        return newParams
    }
}
