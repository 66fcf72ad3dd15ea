/*
 * Wraps a PopDialogStatusListener in a WeakReference and forwards each popup callback to it while
 * it is still reachable, so holding this wrapper does not keep the real listener alive. Once that
 * listener is collected, every callback does nothing except dismissal, which still notifies
 * DialogCommonLevelShowManager.
 */
package app.popup

import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.yoli.component.utils.DialogCommonLevelShowManager
import java.lang.ref.WeakReference

class WeakPopListener(
    listener: PopDialogStatusListener
) : PopDialogStatusListener {
    private val listenerRef = WeakReference<PopDialogStatusListener>(listener)

    override fun onDismiss(msg: String?, popType: Int) {
        listenerRef.get()?.onDismiss(msg, popType)
        DialogCommonLevelShowManager.onDismiss()
    }

    override fun onShow() {
        listenerRef.get()?.onShow()
    }

    override fun onHide() {
        listenerRef.get()?.onHide()
    }

    override fun onClick(msg: String?, popType: Int) {
        listenerRef.get()?.onClick(msg, popType)
    }

    override fun onPositionChanged(configResponse: PopPositionConfig?) {
        listenerRef.get()?.onPositionChanged(configResponse)
    }

    override fun onCancel() {
        listenerRef.get()?.onCancel()
    }
}
