/*
 * Pairs a weakly held lifecycle owner with an integer level and a block that returns a Boolean.
 */
package com.heytap.yoli.component.utils

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

data class DialogMessage(
    val ownerWeakRef: WeakReference<LifecycleOwner>,
    val level: Int,
    val block: () -> Boolean
)
