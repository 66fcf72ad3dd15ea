/*
 * Marks Int parameters of pause calls as a pause reason, and is kept at runtime. The companion
 * holds the reason codes 0 through 11.
 */
package com.heytap.longvideo.protocols.download

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 暂停下载的类型
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class PauseType {
    companion object {
        var pauseTypeZero = 0
        var pauseTypeOne = 1
        var pauseTypeTwo = 2
        var pauseTypeThree = 3
        var pauseTypeFour = 4
        var pauseTypeFive = 5
        var pauseTypeSix = 6
        var pauseTypeSeven = 7
        var pauseTypeEight = 8
        var pauseTypeNine = 9
        var pauseTypeTen = 10
        var pauseTypeEleven = 11
    }
}
