package com.heytap.unified.jsapi_framework

/**
 * Result codes that UnifiedJsBridge puts in a JsResponse; the same numbers the bridge object
 * (UnifiedJsBridgeObject) sends back for a missing api (-100), a refused permission (-101), a bad
 * parameter list (-102) and any other failure (-103).
 */
enum class JSResultCode(val code: Int, val message: String) {
    SUCCESS(0, "success"),
    API_NOT_FOUND(-100, "no such jsapi method"),
    NO_PERMISSION(-101, "check permission failed"),
    ERROR_PARAM(-102, "invoke api param list error"),
    ERROR_OTHER(-103, "unknown error"),
}
