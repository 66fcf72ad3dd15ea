package com.oplus.nearx.cloudconfig.stat

import java.util.concurrent.CopyOnWriteArrayList

/** The steps and errors of one config task (download, unpack, check), in order. */
class TaskStat(val configId: String) {

    val steps = CopyOnWriteArrayList<Pair<Int, String?>>()
    val errors = CopyOnWriteArrayList<Throwable>()

    fun recordStep(step: Int, msg: String? = null) {
        steps.add(step to msg)
    }

    fun recordError(e: Throwable) {
        errors.add(e)
    }
}
