package app.listener

/**
 * 视频播放器与播放器Fragment交互接口
 *
 */
interface PlayerCallback {
    /**
     * 播放器Fragment被打开
     */
    fun onFragmentResume()

    /**
     * 播放器Fragment被关闭
     */
    fun onFragmentPause(bySystem: Boolean = false)

    /**
     * 播放进度更新
     *
     * @param currentPos 当前播放位置
     */
    fun onProgressChanged(currentPos: Int)

    /**
     * 拖动进度条
     *
     * @param seekPos 拖动位置
     */
    fun onSeekTo(seekPos: Int)

    /**
     * 当前播放状态
     */
    fun getPlayState(): Int

    /**
     * Called when the video size mode changes; the meaning of each mode value is defined by the
     * implementation.
     */
    fun onVideoSizeChanged(mode: Int)

    /**
     * Called when the play mode changes; the mode values are decided by the implementation.
     */
    fun onPlayModeChanged(mode: Int)

    /**
     * 取消播放
     *
     */
    fun onStop()

    /**
     * 停止播放
     *
     */
    fun onStopPlay()
}
