/*
 * Serializable value holding a name, a module and a time in milliseconds.
 */
package com.heytap.yoli.log.bean

import java.io.Serializable

data class XLogInfo(val name: String, val module: String, val timeMillis: Long) : Serializable
