/*
 * Forwards a payment result to a weakly held callback, so a pending payment does not keep the
 * callback's owner alive. A callback that implements ExtraPayCallback also gets the extra map
 * given at construction; any other callback gets the plain result.
 */
package app.pay

import app.log4.YoliLog
import java.lang.ref.WeakReference

/**
 * 弱引用支付回调
 */
class WeakPayCallback(callback: PayCallback?, private val extra: Map<String, String> = emptyMap()) : PayCallback {
    private val callbackRef =  WeakReference<PayCallback?>(callback)

    override fun onPayResult(success: Boolean, orderId: String?, errorMsg: String?) {
        val cb = callbackRef.get()
        // Once the callback has been collected, the result is logged and dropped.
        if (cb == null) {
            YoliLog.info(TAG, "callback has been recycled")
            return
        }
        if (cb is ExtraPayCallback) {
            cb.onResultWithExtra(success, orderId, errorMsg, extra)
        } else {
            cb.onPayResult(success, orderId, errorMsg)
        }
    }

    companion object {
        private const val TAG = "WeakPayCallBack"
    }
}
