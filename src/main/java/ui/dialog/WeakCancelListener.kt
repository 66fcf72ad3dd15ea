/*
 * Forwards dialog cancel events to a listener held only weakly, so this wrapper does not keep that
 * listener alive.
 */
package ui.dialog

import android.content.DialogInterface

import java.lang.ref.WeakReference

/**
 * 对弱引用的回调封装
 */
class WeakCancelListener(listener: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {
    private val listenerRef: WeakReference<DialogInterface.OnCancelListener?> =
        WeakReference<DialogInterface.OnCancelListener?>(listener)

    override fun onCancel(dialog: DialogInterface?) {
        // Once the listener is collected, get returns null and the cancel event is dropped.
        val listener = listenerRef.get()
        if (listener != null) {
            listener.onCancel(dialog)
        }
    }
}
