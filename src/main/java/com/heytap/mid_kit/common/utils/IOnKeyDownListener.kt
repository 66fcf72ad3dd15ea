/*
 * Callback that receives key events forwarded by an IOnKeyDownDispatcher.
 */
package com.heytap.mid_kit.common.utils

import android.view.KeyEvent

interface IOnKeyDownListener {
    fun onKeyDown(event: KeyEvent)
}
