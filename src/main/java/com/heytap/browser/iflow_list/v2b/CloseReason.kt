/*
 * Integer codes for why a page closed; IntDef lets lint flag other values, and SOURCE retention
 * keeps the annotation out of compiled code.
 */
package com.heytap.browser.iflow_list.v2b

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(CloseReason.REASON_NONE, CloseReason.REASON_TAB, CloseReason.REASON_KILL)
@Retention(AnnotationRetention.SOURCE)
annotation class CloseReason {

    companion object {
        const val REASON_NONE = 0

        const val REASON_TAB = 1

        const val REASON_KILL = 2
    }
}
