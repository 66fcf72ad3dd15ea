/*
 * Turns the platform zoom-window observer into a plain Boolean callback: a window show is passed
 * on as true and a hide as false, while input-method and died events are only logged. Any
 * Throwable from getting the manager or registering is caught and logged, so the caller gets no
 * failure signal and the callback simply never fires.
 */
package com.heytap.common.utils

import logging.AppLog
import com.oplus.zoomwindow.IOplusZoomWindowObserver
import com.oplus.zoomwindow.OplusZoomWindowInfo
import com.oplus.zoomwindow.OplusZoomWindowManager

object ZoomWindowManager {
    private const val TAG = "ZoomWindowManager"

    fun registerZoomWindowObserver(zoomWindowStateChangeCallback: (isShow: Boolean) -> kotlin.Unit) {
        try {
            val oplusZoomWindowManager = OplusZoomWindowManager.getInstance()
            // Each call registers a new anonymous observer that holds the caller's callback.
            oplusZoomWindowManager.registerZoomWindowObserver(object : IOplusZoomWindowObserver.Stub() {
                override fun onInputMethodChanged(isVisible: Boolean) {
                    AppLog.debug(TAG, "onInputMethodChanged")
                }

                override fun onZoomWindowShow(info: OplusZoomWindowInfo?) {
                    AppLog.debug(TAG, "onZoomWindowShow")
                    zoomWindowStateChangeCallback(true)
                }

                override fun onZoomWindowHide(info: OplusZoomWindowInfo?) {
                    AppLog.debug(TAG, "onZoomWindowHide")
                    zoomWindowStateChangeCallback(false)
                }

                override fun onZoomWindowDied(error: String?) {
                    AppLog.debug(TAG, "onZoomWindowDied")
                }
            })
        } catch (t: Throwable) {
            // Only the message is logged, not the stack frames, and it may be null.
            val stackTrace: String? = t.getLocalizedMessage()
            AppLog.error(TAG, "registerZoomWindowObserver error: $stackTrace")
        }
    }
}
