package web.bridge

/**
 * 控制台消息
 */
private const val TAG = "ConsoleMessager"
