package app.analytics4

import org.json.JSONObject

/** A periodic statistic: every getInterval days its value is reported under getStatName. */
interface StatisticsItem {
    fun getInterval(): Int
    fun getCountKey(): String
    fun getStatName(): String
    fun getValue(): Any
    fun report(params: JSONObject)
    val values: MutableList<Number>
    val keys: MutableList<String>
    fun toJson(): JSONObject
}
