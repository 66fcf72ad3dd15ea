/*
 * Value object holding a network policy code, which defaults to DEFAULT_POLICY.
 */
package com.oplus.base.process

data class NetConstraint(
    @NetPolicy
    val policy: Int = DEFAULT_POLICY,
) {
    companion object {
        const val DEFAULT_POLICY = 1
    }
}
