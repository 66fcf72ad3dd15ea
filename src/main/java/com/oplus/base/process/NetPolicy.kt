package com.oplus.base.process

/**
 * The network condition a process call waits for ([NetConstraint.policy]): none, or a
 * connected network (the default, which [NetBlocker] waits for).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class NetPolicy {
    companion object {
        const val NONE = 0
        const val CONNECTED = 1
    }
}
