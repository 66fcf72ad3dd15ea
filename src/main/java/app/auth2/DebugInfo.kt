package app.auth2

/**
 * 调试信息数据类
 * 用于存储调试相关的配置信息
 *
 * @property methodInvokeDebugInterval 方法调用间隔
 * @property minInvokeCnt 最小调用次数
 */
data class DebugInfo(
    val methodInvokeDebugInterval: Long = 60000L,
    val minInvokeCnt: Int = 10
) {
    /**
     * Same text as the generated data class toString; a field added later will not appear here
     * unless it is listed by hand.
     */
    override fun toString(): String {
        return "DebugInfo(methodInvokeDebugInterval=$methodInvokeDebugInterval, minInvokeCnt=$minInvokeCnt)"
    }
}
