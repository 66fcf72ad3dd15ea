/*
 * Gson-mapped JsApi entries for one domain, read from the JSON key apis; toString wraps each
 * entry's own text in braces.
 */
package com.heytap.unified.jsapi_permission.bean

import com.google.gson.annotations.SerializedName

class JsApiResult {
    var domain: String = ""

    @SerializedName(value = "apis")
    var jsApiInfos: List<JsApiInfo> = ArrayList()
    override fun toString(): String {
        var result = ""
        result += "domain: ${domain}" + ","
        result += "jsApiInfos: ["
        for (apiInfo in jsApiInfos) {
            result += "{ $apiInfo }"
        }
        result += "]"
        return result
    }
}
