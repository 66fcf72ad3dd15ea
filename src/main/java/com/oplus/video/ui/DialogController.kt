/*
 * Contract for showing, dismissing and querying a dialog and observing its visibility.
 */
package com.oplus.video.ui

interface DialogController {

    fun isShowing(): Boolean

    fun show()

    fun dismiss()

    /**
     * 设置可见性监听者
     *
     * @param listener 可见性监听者
     */
    fun setListener(listener: VisibilityListener?)
}
