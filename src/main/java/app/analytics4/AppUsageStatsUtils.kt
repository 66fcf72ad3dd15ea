package app.analytics4

import com.bytedance.applog.AppLog
import org.json.JSONObject

/** A statistic's values, its JSON (keys paired with values, and its name) and its report through AppLog. */
object AppUsageStatsUtils {
    const val KEY_STAT_NAME = "stat_name"

    @JvmStatic
    fun getValues(item: StatisticsItem): MutableList<Number> {
        val value = item.getValue()
        return if (value is Number) mutableListOf(value) else mutableListOf()
    }

    @JvmStatic
    fun toJson(item: StatisticsItem): JSONObject {
        val json = JSONObject()
        json.put(KEY_STAT_NAME, item.getStatName())
        val keys = item.keys
        val values = item.values
        for (i in 0 until minOf(keys.size, values.size)) {
            json.put(keys[i], values[i])
        }
        return json
    }

    @JvmStatic
    fun report(params: JSONObject) {
        AppLog.onEventV3(params.optString(KEY_STAT_NAME), params)
    }
}
