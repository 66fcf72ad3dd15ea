/*
 * A chip that, while the device has no network, consumes touches and shows a hint toast instead of
 * passing them to the chip. With a network connection, touches go to the base chip unchanged.
 */
package com.heytap.longvideo.detail.telvenex.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.garberex.appcompat.chip.COUIChip
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.support.appcompat.R
import app.log4.YoliLog
import app.AppContextHolder
import app.common3.BuildFlags

@SuppressLint("ViewConstructor")
class CustomChip @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.couiSwitchStyle
) : COUIChip(context, attrs, defStyleAttr) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While offline, touches are consumed and a throttled hint is shown instead
        if (!NetworkUtils.isNetworkAvailable()) {
            // A repeated touch within 500 ms returns false without a toast, so that touch is left
            // unconsumed rather than handled by the chip.
            if (ClickThrottle.isRepeatWithin(500L)) {
                return false
            }
            ToastUtils.showToast(AppContextHolder.getInstance().getContext().getResources().getString(2131886678));
            // The message is logged only in debug builds.
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "there is currently no network interception of Touch events");
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val TAG = "CustomChip"
    }
}
