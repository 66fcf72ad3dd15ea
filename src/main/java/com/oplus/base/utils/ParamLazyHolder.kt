/*
 * Lazily builds one value from the parameter of the first getOrCreate call, using double-checked
 * locking on the holder; later parameters are ignored until reset clears it.
 */
package com.oplus.base.utils

class ParamLazyHolder<T, P>(
    private val creator: (P) -> T
) {
    /**
     * Volatile, so the unlocked read sees a value that was published inside the lock.
     */
    @Volatile
    private var value: T? = null

    fun getOrCreate(param: P): T {
        var result = value
        if (result == null) {
            synchronized(this) {
                result = value
                if (result == null) {
                    result = creator(param)
                    value = result
                }
            }
        }
        return result!!
    }

    fun peek(): T? {
        return if (value == null) {
            synchronized(this) { value }
        } else {
            value
        }
    }

    fun reset() {
        synchronized(this) {
            value = null
        }
    }
}
