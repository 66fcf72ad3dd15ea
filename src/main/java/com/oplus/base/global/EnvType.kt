/*
 * Integer codes for the environment an AppContext2 reports in env.
 */
package com.oplus.base.global

object EnvType {
    const val ENV_RELEASE: Int = 0
    const val ENV_DEBUG: Int = 1
}
