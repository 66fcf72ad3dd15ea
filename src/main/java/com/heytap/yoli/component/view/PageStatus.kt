/*
 * Named page states, each carrying a fixed integer value from 0 to 5.
 */
package com.heytap.yoli.component.view

enum class PageStatus(val value: Int) {
    NORMAL(0),
    LOADING(1),
    NODATA(2),
    NONET(3),
    FAILURE(4),
    SUCCESS(5),
}
