package app.player.callback

/**
 * 长按回调
 */
interface LongClickListener {
    /**
     * 长按开始
     */
    fun onLongClickStart()

    /**
     * 长按结束
     */
    fun onLongClickEnd()

    /**
     * 当前是否可以长按
     */
    fun canLongClick(): Boolean
}
