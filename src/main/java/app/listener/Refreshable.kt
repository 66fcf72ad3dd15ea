package app.listener

/**
 * 可刷新的基准接口
 *
 */
interface Refreshable {
    /**
     * 刷新操作
     */
    fun refresh()
}
