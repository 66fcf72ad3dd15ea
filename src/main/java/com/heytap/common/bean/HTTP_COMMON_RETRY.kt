/*
 * Mutable holder for an HTTP retry count and a retry-status flag.
 */
package com.heytap.common.bean

class HTTP_COMMON_RETRY (var retryTime: Int, var isRetryStatus: Boolean = false)
