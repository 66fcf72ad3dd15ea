package com.heytap.webview.extension.jsapi

data class ExecutorInfo(val executor: IJsApiExecutor, val uiThread: Boolean)
