package com.heytap.webpro.jsapi

data class ExecutorInfo(val executor: AdLoadCallback, val uiThread: Boolean)
