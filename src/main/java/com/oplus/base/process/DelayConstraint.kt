/*
 * Holds a delay value and a policy code, which defaults to POLICY_NONE.
 */
package com.oplus.base.process

data class DelayConstraint(val delay: Long, val policy: Int = POLICY_NONE) {
    companion object {
        const val POLICY_NONE = 0
        const val POLICY_LINEAR = 1
    }
}
