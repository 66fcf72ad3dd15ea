package app.jsapi

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.tbl.jsapi.BaseJsApiExecutor

/**
 * 用这个作为占位实现
 */
@JsApi(method = "open")
class OpenJsApi : BaseJsApiExecutor()
