/*
 * A log message for a position that already has an ad fill, built only when invoked.
 */
package com.heytap.yoli.tellaTo.fragment

class AdFillSkipMessage(private val position: Int) : () -> String {
    override fun invoke(): String {
        return "$position already has ad fill, skip."
    }
}
