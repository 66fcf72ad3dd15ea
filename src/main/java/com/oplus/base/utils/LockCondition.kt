/*
 * Wraps one ReentrantLock and its Condition so threads can wait until woken, gated by an optional
 * predicate that is evaluated under the lock. await takes the lock, checks the predicate, and
 * blocks until another thread calls signal or signalAll. Those two run an optional block under the
 * same lock before waking one or all waiters, so state the block changes is seen by later
 * predicate checks. Interrupts end a wait silently.
 */
package com.oplus.base.utils

import com.oplus.base.global.Logger2
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class LockCondition(private val catchThrowable: Boolean = true) {

    private val TAG = "LockCondition"

    /**
     * When catchThrowable is true, exceptions are logged and turned into null. When it is false,
     * they propagate to the caller.
     */
    private fun <T> call(block: () -> T): T? {
        return if (catchThrowable) {
            runCatching { block() }.getOrElse {
                Logger2.error(TAG, { "call" }, it)
                null
            }
        } else {
            block()
        }
    }

    private val lock = ReentrantLock()
    private val condition: Condition = lock.newCondition()

    @JvmOverloads
    fun await(condition: ((LockCondition) -> Boolean)? = null) {
        call {
            lock.lock()
            try {
                // A null predicate always waits, and a false predicate returns at once. There is
                // no re-check loop, so a single wakeup ends the wait.
                if (condition == null || condition(this)) {
                    this.condition.await()
                }
            } catch (e: InterruptedException) {
                // ignored
            } finally {
                lock.unlock()
            }
        }
    }

    @JvmOverloads
    fun await(time: Long, unit: TimeUnit, condition: ((LockCondition) -> Boolean)? = null): Boolean {
        // A non-positive timeout returns false without locking or evaluating the predicate.
        if (time <= 0L) {
            return false
        }
        return call {
            var hasAwait = false
            lock.lock()
            try {
                if (condition == null || condition(this)) {
                    hasAwait = this.condition.await(time, unit)
                }
            } catch (e: InterruptedException) {
                hasAwait = false
            } finally {
                lock.unlock()
            }
            // True only if signalled before the timeout. It is false on timeout, on interruption,
            // when the predicate is false, or when an exception is swallowed.
            return@call hasAwait
        } ?: false
    }

    @JvmOverloads
    fun signal(block: ((LockCondition) -> Unit)? = null) {
        call {
            lock.lock()
            try {
                block?.invoke(this)
                condition.signal()
            } finally {
                lock.unlock()
            }
        }
    }

    @JvmOverloads
    fun signalAll(block: ((LockCondition) -> Unit)? = null) {
        call {
            lock.lock()
            try {
                block?.invoke(this)
                condition.signalAll()
            } finally {
                lock.unlock()
            }
        }
    }
}
