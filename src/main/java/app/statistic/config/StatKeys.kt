/*
 * Holds the key names picked from base data for common statistic parameters, plus a one-entry
 * topic key list; both getters hand out the backing mutable lists themselves, so a change made by
 * one caller is seen by all.
 */
package app.statistic.config

/**
 * 统计事件需要的常用参数key
 */
object StatKeys {
    private val commonKeys: MutableList<String> = ArrayList<String>().apply {
        add("brand")
        add("ssoid")
        add("appSession")
        add("abtCookies")
        add("businessType")
        add("serverTime")
        add("iflowSource")
    }

    private val topicKeys: MutableList<String> = ArrayList<String>().apply {
        add("topicList")
    }

    fun getTopicList(): MutableList<String> {
        return topicKeys
    }

    fun getCommonKeys(): MutableList<String> {
        return commonKeys
    }
}
