/*
 * Forwards dialog dismiss events to a listener held only weakly, so this wrapper does not keep
 * that listener alive.
 */
package ui.dialog

import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener

import java.lang.ref.WeakReference

/**
 * 对弱引用的回调封装
 */
class WeakDismissListener(listener: OnDismissListener?) : DialogInterface.OnDismissListener {
    private val listenerRef: WeakReference<OnDismissListener?> =
        WeakReference<OnDismissListener?>(listener)

    override fun onDismiss(dialog: DialogInterface?) {
        // If the listener was null or has been collected, get returns null and the dismiss is
        // dropped.
        val listener = listenerRef.get()
        if (listener != null) {
            listener.onDismiss(dialog)
        }
    }
}
