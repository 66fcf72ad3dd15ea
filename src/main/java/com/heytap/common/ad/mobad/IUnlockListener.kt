/*
 * Callbacks through which an ad-based unlock reports loading, errors, countdown ticks, ad page
 * events and a successful unlock.
 */
package com.heytap.common.ad.mobad

interface IUnlockListener {
    fun onUnlockLoading(fromUser : Boolean)
    fun onUnlockError(code: Int, msg: String?, isFromUser: Boolean)
    fun onUnlocked()
    fun onTiming(time: Long, total: Long)
    fun onStopTiming()
    fun onAdPageShow()
    fun onAdPageClose()
    fun onAdClicked()
}
