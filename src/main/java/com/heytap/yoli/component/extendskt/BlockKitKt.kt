/*
 * Guards that run a block only when every vararg is non-null, and a shortcut that launches work in
 * a LifecycleOwner's coroutine scope.
 */
@file:JvmName("BlockKitKt")

package com.heytap.yoli.component.extendskt

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 多参数数组，判断是否都为非空.
 */
inline fun <T> T.runIfAllNotNull(vararg args: T?, block: () -> T?) {
    // filterNotNull drops nulls, so equal sizes mean no argument was null. With no arguments, the
    // block runs.
    if (args.filterNotNull().size == args.size) {
        block.invoke()
    }
}

/**
 * 多参数数组，判断是否都为非空.
 */
inline fun <T> T.runIfAllNotNullElse(vararg args: T?, block: () -> T?, elseBlock: () -> T?) {
    if (args.filterNotNull().size == args.size) {
        block.invoke()
    } else {
        elseBlock.invoke()
    }
}
fun LifecycleOwner.launch(block: () -> Unit) {
    // lifecycleScope cancels the coroutine when the owner is destroyed.
    lifecycleScope.launch {
        block()
    }
}
