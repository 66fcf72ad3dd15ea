package app.ui.state

/**
 * 当模式改变时执行操作
 */
interface ModeChangeListener {
    /**
     *
     * @param newModel 新模式
     */
    fun onModeChanged(newModel: Int, modeChangeMode: Boolean, isScrolling: Boolean)
}
