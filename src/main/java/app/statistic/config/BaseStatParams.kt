/*
 * Builds the string parameter map for a statistic event: every extra of the event is turned into
 * text, then every entry of the optional base data is merged in. The event id is whatever
 * getEventName() returns, and the base data lives in one field that either setter replaces.
 */
package app.statistic.config

import com.heytap.unified.statistic.UnifiedStatBaseData
import app.event4.EventData
import app.event4.EventDataProvider

/**
 * 将事件附加参数转换为字符串参数，并附加全部基础统计数据
 */
abstract class BaseStatParams : EventDataProvider {
    private var baseData: UnifiedStatBaseData? = null

    /**
     * The event's name; providers that name their event this way report it as the event id.
     */
    open fun getEventName(): String = ""

    override fun getEventId(): String = getEventName()

    override fun toParams(bundle: EventData): Map<String, String> {
        val params = bundle.extras
        val newParams: MutableMap<String, String> = HashMap()
        if (params != null) {
            for (key in params.keys) {
                // A null extra value becomes the text "null".
                newParams[key] = params[key].toString()
            }
        }
        baseData?.let {
            // Merged after the extras, so a base data key overwrites an extra of the same name.
            newParams.putAll(it.toMap())
        }

        return newParams
    }

    fun getBaseData(): UnifiedStatBaseData? {
        return baseData
    }

    fun setBaseData(baseData: UnifiedStatBaseData?) {
        this.baseData = baseData
    }

    fun setBaseDataNonNull(baseData: UnifiedStatBaseData) {
        this.baseData = baseData
    }
}
