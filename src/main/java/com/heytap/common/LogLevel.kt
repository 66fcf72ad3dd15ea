package com.heytap.common

/**
 * How much the networking SDK logs, from everything (VERBOSE) to errors only (ERROR) or nothing.
 */
enum class LogLevel(val value: Int) {
    LEVEL_VERBOSE(0),
    LEVEL_DEBUG(1),
    LEVEL_INFO(2),
    LEVEL_WARNING(3),
    LEVEL_ERROR(4),
    LEVEL_NONE(5)
}
