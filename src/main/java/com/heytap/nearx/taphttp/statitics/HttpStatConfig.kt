package com.heytap.nearx.taphttp.statitics

/**
 * Whether network statistics are reported, through which callback (null: the default trackers)
 * and for what share of the events, as a percentage (0..100).
 */
data class HttpStatConfig @JvmOverloads constructor(
    val enable: Boolean = false,
    val statisticCallback: StatisticCallback? = null,
    val sampleRatio: Int = 0
)
