/*
 * Describes one data-storage statistic holding a single integer value, with a fixed interval of 7,
 * a count key and a stat name. Reporting, the value list and JSON conversion go through
 * AppUsageStatsUtils, and the keys come from RecyclerViewCompat.
 */
package app.analytics4

import org.json.JSONObject

class StatisticsReporter internal constructor(val statValue: Int) :
    StatisticsItem {
    override fun getInterval(): Int {
        return 7
    }

    override fun getCountKey(): String {
        return "data_storage_count"
    }

    override fun getStatName(): String {
        return "data_statistics"
    }

    override fun getValue(): Any {
        return statValue
    }

    override fun report(params: JSONObject) {
        AppUsageStatsUtils.report(params)
    }

    /**
     * Recomputed on every access rather than stored.
     */
    override val values: MutableList<Number>
        get() = AppUsageStatsUtils.getValues(
            this
        )
    override val keys: MutableList<String>
        get() = RecyclerViewCompat.getKeys()

    override fun toJson(): JSONObject {
        return AppUsageStatsUtils.toJson(this)
    }
}
