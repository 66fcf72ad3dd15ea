/*
 * Mutable holder for one flag that marks QUIC retry status.
 */
package com.heytap.common.bean

class QUIC_RETRY(var isRetryStatus: Boolean = false)
