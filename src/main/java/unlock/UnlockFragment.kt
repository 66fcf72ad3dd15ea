package unlock

import app.drama.listener.InstallResultCallback

/**
 * A drama page that records unlocked episodes: [unlock] syncs the unlock of the episodes from
 * [start] to [end] and answers on [callback].
 */
interface UnlockFragment {
    fun unlock(start: Int, end: Int, callback: InstallResultCallback)
}
