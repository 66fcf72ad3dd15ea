/*
 * Counter that calls fire() once its count reaches a positive threshold. Reset sets the count back
 * to zero.
 */
package com.oplus.base.utils

class CountingTrigger(private val threshold: Int) : ResettableTrigger() {
    override fun onStart() {}
    override fun onReset() {
        count = 0
    }

    private var count = 0
    fun setCount(count: Int) {
        this.count = count
        // A threshold of zero or less never fires. With threshold 3, every set to 3 or above calls
        // fire(), so 3→4 fires again.
        if (threshold > 0 && count >= threshold) {
            fire()
        }
    }

    fun decrement() {
        setCount(this.count - 1)
    }

    fun increment() = setCount(this.count + 1)

}
