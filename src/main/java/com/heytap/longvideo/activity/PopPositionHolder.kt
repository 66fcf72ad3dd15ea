/*
 * Carries an optional lifecycle, pop position config and result callback together with a one-way
 * flag: once consume() is called, isConsumed stays true, since nothing resets it.
 */
package com.heytap.longvideo.activity

import androidx.lifecycle.Lifecycle
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import app.dialog.DialogResultCallback

class PopPositionHolder(
    val lifecycle: Lifecycle?,
    val popPositionConfig: PopPositionConfig?,
    val listener: DialogResultCallback?
) {
    private var consumed = false

    val isConsumed: Boolean get() = consumed
    fun consume() { consumed = true }
}
