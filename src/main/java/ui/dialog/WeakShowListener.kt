/*
 * Forwards dialog show events to a listener held only weakly, so this wrapper does not keep that
 * listener alive.
 */
package ui.dialog

import android.content.DialogInterface
import android.content.DialogInterface.OnShowListener

import java.lang.ref.WeakReference

/**
 * 对弱引用的回调封装
 */
class WeakShowListener(listener: OnShowListener?) : DialogInterface.OnShowListener {
    private val listenerRef: WeakReference<OnShowListener?> =
        WeakReference<OnShowListener?>(listener)

    override fun onShow(dialog: DialogInterface?) {
        // Once the listener is collected, get returns null and the show event is dropped.
        val listener = listenerRef.get()
        if (listener != null) {
            listener.onShow(dialog)
        }
    }
}
