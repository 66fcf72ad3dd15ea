package com.heytap.webview.extension.jsapi

import com.heytap.webpro.jsapi.c_2

/**
 * Hands a JS API call's result back to the page, in the web bridge's result form (code, msg,
 * data: see com.heytap.webpro.jsapi.JsApiResponse); success() answers code 0.
 */
interface IJsApiCallback : c_2
