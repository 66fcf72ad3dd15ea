/*
 * Shows or hides a time seek bar. ItemContext holds one as timeSeekBarListener.
 */
package adapteritem

interface TimeSeekBarController {
    /*
    * show时间选择条
    * */
    fun showTimeSeekBar(showSeekBar: Boolean)
}
