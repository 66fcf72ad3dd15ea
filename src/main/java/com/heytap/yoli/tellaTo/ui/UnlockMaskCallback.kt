/*
 * Declares the two actions an unlock overlay reports back: unlock tapped and retry tapped.
 */
package com.heytap.yoli.tellaTo.ui

interface UnlockMaskCallback {
    fun onUnlockClick()

    fun onClickRetry()
}
