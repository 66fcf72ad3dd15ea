package com.oplus.common

/** The oplus cloud config's log levels: the network SDK's (com.heytap.common.LogLevel). */
typealias LogLevel = com.heytap.common.LogLevel
