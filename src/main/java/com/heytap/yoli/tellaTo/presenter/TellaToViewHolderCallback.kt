/*
 * Declares the click and scroll callbacks an item view uses to reach its presenter.
 */
package com.heytap.yoli.tellaTo.presenter

interface TellaToViewHolderCallback {

    fun onAvatarClick()

    fun onReportClick()

    fun onMuteClick()

    fun scrollToPosition(position: Int)
}
