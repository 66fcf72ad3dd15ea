/*
 * Combines several ResettableTriggers: starting or resetting it starts or resets every child. It
 * also registers itself as each child's callback, and invoking that callback fires the composite.
 */
package com.oplus.base.utils

class CompositeTrigger(private val triggers: List<ResettableTrigger>) :
    ResettableTrigger(), () -> Unit {
    init {
        triggers.forEach {
            it.addCallback(this)
        }
    }

    override fun onStart() {
        triggers.forEach { it.start() }
    }

    override fun onReset() {
        triggers.forEach { it.reset() }
    }

    fun fireAll() = fire()

    /**
     * Lets the composite itself be the function passed to each child's addCallback in init.
     */
    override operator fun invoke() = fireAll()
}
