/*
 * A file-level flag records whether main-thread code is running inside runWithSyncFlag, and
 * isSyncing reads it. applyIf runs a block on a value only when a condition holds.
 */
package app.diff

import androidx.annotation.MainThread

private var syncing = false

@MainThread
fun <R> runWithSyncFlag(o: R, blockSync: (R) -> Unit) {
    // The flag is reset whether blockSync returns normally or throws.
    setSyncing(true)
    try {
        blockSync(o)
    } finally {
        setSyncing(false)
    }
}

fun isSyncing(): Boolean = syncing

fun <T> applyIf(obj: T, condition: Boolean, block: (T) -> Unit): T{
    return if (condition) {
        block(obj)
        obj
    }else{
        obj
    }
}

fun setSyncing(syncing: Boolean){
    app.diff.syncing = syncing
}
