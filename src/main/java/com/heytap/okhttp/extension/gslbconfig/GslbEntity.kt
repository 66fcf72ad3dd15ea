package com.heytap.okhttp.extension.gslbconfig

import com.heytap.annotation.Keep
import com.heytap.nearx.cloudconfig.anotation.FieldIndex

/**
 * Description： GSLB 云控配置项，url 与其对应的 gslb 值
 */
@Keep
data class GslbEntity(
    @FieldIndex(index = 1)
    val url: String = "",
    @FieldIndex(index = 2)
    var gslbValue: String = ""
)
