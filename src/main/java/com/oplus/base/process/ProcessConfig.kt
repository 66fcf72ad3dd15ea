/*
 * Bundles the settings for one process connection: its tag, keep-alive count, binding, batching
 * limits, init message, constraint policy, optional constraints and executor.
 */
package com.oplus.base.process

/**
 * A default tag takes the next value of the shared counter, so configs built without a tag get
 * increasing numeric tags.
 */
data class ProcessConfig(
    val tag: String? = ProcessFiles.counter.incrementAndGet().toString(),
    val keepAlive: Int = 5,
    val bindService: Boolean = true,
    val batchNoBlock: Boolean = true,
    val batchTimeout: Long = 5 * 60 * 1000L,
    val batchMaxSize: Int = 10,
    val initMsg: String? = null,
    val constraintPolicy: Int = POLICY_SERIAL,
    val netConstraint: NetConstraint? = null,
    val delayConstraint: DelayConstraint? = null,
    val executor: ((Runnable) -> Unit)? = null
) {
    companion object {
        const val POLICY_NONE = 0
        const val POLICY_PARALLEL = 1
        const val POLICY_SERIAL = 2
    }
}
