/*
 * Integer codes for the lock display state kept by ShowOnLockManager.
 */
package app.lock

object LockStatus {

    object LockMode {
        const val STATE_LOCKED = 1
        const val STATE_UNLOCKED = 2
    }

    const val STATE_NONE = 0
}
