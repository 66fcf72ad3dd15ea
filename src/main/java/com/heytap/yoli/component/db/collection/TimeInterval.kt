/*
 * Look-back windows that CollectionHelper turns into query start times.
 */
package com.heytap.yoli.component.db.collection

enum class TimeInterval(code: Int) {
    ONE_YEAR(0),
    SEVEN_DAYS(10000),
    ONE_MONTH(30000),
    THREE_MONTH(31700),
}
