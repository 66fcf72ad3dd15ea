@file:JvmName("ContentStatReports")

package com.heytap.yoli.component.stat

/**
 * Short forms of the content reports, for the pages that report a tap on an item (a message, a
 * followed author) without choosing among the content events.
 */

/** Reports a tap on the content this builder describes (the normal content click). */
fun ContentStatBuilder.reportStat() = reportNormalContentClick()

/** The normal content click with the module click sent first. */
fun ContentStatBuilder.reportNormalContentClickDefault() = reportNormalContentClick()
