/*
 * Registers the JS call "open"; all behaviour comes from BaseJsApiExecutor.
 */
package jsapi.handlers

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.BaseJsApiExecutor

@JsApi(method = "open")
class OpenJsApi : BaseJsApiExecutor()
