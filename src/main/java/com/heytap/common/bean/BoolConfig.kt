package com.heytap.common.bean

/**
 * A per-request switch that may be left unset: NONE keeps the client's own setting, TRUE and FALSE
 * override it.
 */
enum class BoolConfig {
    NONE,
    TRUE,
    FALSE
}
