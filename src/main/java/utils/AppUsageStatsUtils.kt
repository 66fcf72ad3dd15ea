package utils

/** The tab layout callback of the comment lists, under the name the comment service interfaces use. */
typealias AppUsageStatsUtils = tab.TabLayoutCallback
