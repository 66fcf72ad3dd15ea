/*
 * Collects socket and TLS outcomes for one allnet report; getResultCode gives 2 when both succeed,
 * 1 for socket only, else 0.
 */
package com.heytap.httpdns

class HttpDnsReportState {
    var isSocketOk: Boolean = false
    var isTlsOk: Boolean = false
    var errorMsg: String? = null

    fun reset() {
        this.isSocketOk = false
        this.isTlsOk = false
        this.errorMsg = null
    }

    fun getResultCode(): Int {
        return if (this.isSocketOk && this.isTlsOk) {
            2
        } else if (this.isSocketOk) {
            1
        } else {
            0
        }
    }
}
