/*
 * Keeps one process-wide lock state: showOnLock stores the given code and opens the unlock
 * activity, reset returns it to STATE_NONE, and both queries compare it against LockMode codes.
 */
package app.lock

import android.app.Activity
import com.heytap.yoli.component.utils.ShowOnLock

object ShowOnLockManager {
    private var currentState: Int = LockStatus.STATE_NONE

    fun showOnLock(activity: Activity, state: Int) {
        currentState = state
        ShowOnLock.gotoUnlockActivity(activity)
    }

    private fun getState(): Int {
        return currentState
    }

    fun reset() {
        currentState = LockStatus.STATE_NONE
    }

    fun isShowingOnLock() = getState() == LockStatus.LockMode.STATE_UNLOCKED

    fun isPendingOnLock(): Boolean = getState() == LockStatus.LockMode.STATE_LOCKED
}
