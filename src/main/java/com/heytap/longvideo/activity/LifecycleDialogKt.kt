/*
 * Lets any lifecycle owner queue a dialog request on the shared show manager, holding the owner
 * only through a weak reference, with a fixed value of 30 and the block to run.
 */
@file:JvmName("LifecycleDialogKt")

package com.heytap.longvideo.activity

import androidx.lifecycle.LifecycleOwner
import com.heytap.yoli.component.utils.DialogCommonLevelShowManager
import com.heytap.yoli.component.utils.DialogMessage
import java.lang.ref.WeakReference

fun LifecycleOwner.showWithLifecycle(block: () -> Boolean) {
    DialogCommonLevelShowManager.sendDialogMessage(
        DialogMessage(
            WeakReference(this),
            30,
            block
        )
    )
}
