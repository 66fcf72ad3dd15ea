package com.heytap.common.ad.scene.patch.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 *贴片广告的展现形式：0 短视频类型，1 中长视频类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AldaNorMode
