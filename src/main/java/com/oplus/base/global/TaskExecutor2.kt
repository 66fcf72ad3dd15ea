/*
 * Runs a Runnable, with the threading left to the implementation.
 */
package com.oplus.base.global

interface TaskExecutor2 {
    fun execute(runnable: Runnable)
}
