package web.bridge

/**
 * Web页面错误处理
 */
private const val TAG = "DefaultErrorHandler"
