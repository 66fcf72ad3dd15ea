/*
 * Listener for danmu show, hide, select and dismiss events, each reported with an Int.
 */
package danmu.listener

interface DanmuActionListener {

    fun onShow(danMu: Int)

    fun onHide(danMu: Int)

    fun onSelect(danMu: Int)

    fun onDismiss(danMu: Int)
}
