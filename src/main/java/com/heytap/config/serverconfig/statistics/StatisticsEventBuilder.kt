package com.heytap.config.serverconfig.statistics

import android.content.Context
import android.text.TextUtils

/**
 * EventBuilder
 *
 * @param context
 * @param eventId
 */
class StatisticsEventBuilder(private val context: Context, private val eventId: String) {

    companion object {
        private const val TAG = "StatisticsEvent"
    }

    /**
     * Shared with StatisticsHelper.report, which adds APP_ID and CLIENT_TIMESTAMP to this same
     * map, so calling report twice keeps those entries and refreshes the timestamp.
     */
    private val eventParams = HashMap<String, String>()

    /**
     * put event params
     *
     * @param key
     * @param value 仅限String
     */
    fun put(key: String, value: String): StatisticsEventBuilder {
        // Pairs with an empty key or empty value are skipped without error; a repeated key
        // replaces the earlier value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            eventParams[key] = value
        }
        return this
    }

    /**
     * putDouble
     *
     * @param key
     * @param value 仅限Double
     */
    fun putDouble(key: String, value: Double): StatisticsEventBuilder {
        // Numbers go through toString, for example 1.5 becomes "1.5", and so are never empty.
        return put(key, value.toString())
    }

    /**
     * putFloat
     *
     * @param key
     * @param value 仅限Float
     */
    fun putFloat(key: String, value: Float): StatisticsEventBuilder {
        return put(key, value.toString())
    }

    /**
     * putInt
     *
     * @param key
     * @param value 仅限Int
     */
    fun putInt(key: String, value: Int): StatisticsEventBuilder {
        return put(key, value.toString())
    }

    /**
     * putLong
     *
     * @param key
     * @param value 仅限Long
     */
    fun putLong(key: String, value: Long): StatisticsEventBuilder {
        return put(key, value.toString())
    }

    /**
     * report
     */
    fun report() {
        // The event type is always DATA_REQUEST, whatever eventId is.
        StatisticsHelper.getInstance()
            .report(context, StatisticsEventKeys.DATA_REQUEST, eventId, eventParams)
    }

}
