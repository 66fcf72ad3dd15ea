/*
 * Source-retained marker for parameters that take the string constants online or offline; the
 * compiler discards it, so nothing checks the value at runtime.
 */
package com.heytap.longvideo.framework.download.constant

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class DownloadType {
    companion object {
        const val ONLINE = "online"
        const val OFFLINE = "offline"
    }
}
