/*
 * Mutable result envelope that UnifiedJsBridge fills in and serializes with Gson for JavaScript.
 */
package com.heytap.unified.jsapi_framework

class JsResponse(
    var code: Int,
    var message: String?,
    var data: Any?,
)
