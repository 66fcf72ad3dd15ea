package com.heytap.unified.comment.base.common

/**
 * Version of the unified comment module, carried by its request params.
 */
object VersionConstant {
    const val VERSION_CODE = 1
}
