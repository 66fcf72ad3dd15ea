package com.heytap.common.ad.bean

/**
 * 广告业务类型（切片广告等），取值由服务端下发
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class AdBizType

/**
 * 广告类型，取值为 AdType 的 type
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class AdTypeCode

/**
 * 广告位类型，取值为 SpecCode 的 code
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class AdSpecCode
