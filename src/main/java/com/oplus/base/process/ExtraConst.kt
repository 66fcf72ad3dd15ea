/*
 * Builds fixed key strings for process extras by wrapping each name through the shared process
 * lambda.
 */
package com.oplus.base.process

/**
 * Extra keys, each wrapped as `##PROCESS_<name>##`.
 */
object ExtraConst {

    private val process: (String) -> String = {
        "##PROCESS_" + it + "##"
    }

    /**
     * JvmName gives Java callers a getter named like the field, such as eventKey() instead of
     * getEventKey().
     */
    @get:JvmName("eventKey")
    val eventKey = process("event")

    @get:JvmName("isBatchKey")
    val isBatchKey = process("is_batch")

    @get:JvmName("isFileKey")
    val isFileKey = process("is_file")


    @get:JvmName("requestKey")
    val requestKey = process("request")

    @get:JvmName("handlerKey")
    val handlerKey = process("handler")

    @get:JvmName("contextKey")
    val contextKey = process("context")

    @get:JvmName("pidKey")
    val pidKey = process("pid")

    @get:JvmName("clientIdKey")
    val clientIdKey = process("clientId")
}
