/*
 * Holds integer page-type codes for feed, detail and portal pages on a source-retained annotation.
 */
package com.heytap.yoli.commoninterface.ellatia.constants

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Source retention drops the annotation at compile time, so only the constants matter.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TellaToPageType {
    companion object {
        const val TYPE_FEED = 1
        const val TYPE_DETAIL = 2
        const val TYPE_PORTAL_PAGE = 3
    }
}
