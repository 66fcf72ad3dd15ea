package com.heytap.okhttp.trace

import com.heytap.annotation.Keep
import com.heytap.nearx.cloudconfig.anotation.FieldIndex

/**
 * @Description 采样率 配置对象
 * sampleRatio 采样率
 * updatePeriod 配置有效时长
 * uploadUrl 上传地址
 */
@Keep
data class SampleRatioEntity(
    @FieldIndex(index = 1)
    val sampleRatio: Int = 0,
    @FieldIndex(index = 2)
    val updatePeriod: Int = 0,
    @FieldIndex(index = 3)
    val uploadUrl: String = ""
)
