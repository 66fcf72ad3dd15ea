/*
 * Passes ARouter navigation results to the registered RouterCallback listeners in priority order,
 * stopping at the first one that returns true.
 */
package com.heytap.yoli.component.jump.jumper

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

class RouterNavigationCallback(
    private val context: Context?,
    private val callback: RouterCallback? = null,
) : NavigationCallback {
    override fun onArrival(postcard: Postcard?) {
        for (it in YoliRouterCallbackRegister.listeners) {
            if (it.onArrive(context, postcard)) break
        }
    }

    override fun onFound(postcard: Postcard?) {

    }

    override fun onInterrupt(postcard: Postcard?) {

    }

    override fun onLost(postcard: Postcard?) {
        for (it in YoliRouterCallbackRegister.listeners) {
            if (it.key == callback?.key) {
                // The caller's callback stands in for the registered listener with its key.
                // callback is non-null here because a null callback never matches a listener's
                // key.
                if (callback!!.onLost(context, postcard)) return
            } else {
                if (it.onLost(context, postcard)) return
            }
        }
        context?.let {
            YoliRouterCallbackRegister.finalOnLostCallback(it, postcard)
        }
    }

}
