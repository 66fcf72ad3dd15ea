/*
 * Enumerates update package download states, each with a fixed integer code.
 */
package com.heytap.yoli.appupdate.sauupdate.bean

enum class ApkDownStatus(val value: Int) {
    START(0), RUNNING(1), PAUSE(2), INSTALL(3), CANCEL(4), SUCCESS(5), FAILURE(6)
}
