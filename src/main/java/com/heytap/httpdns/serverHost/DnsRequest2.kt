package com.heytap.httpdns.serverHost

/**
 * One request to the DNS server: its API path, whether the answer must carry the server's
 * signature ([isCheckSign], "secure"), its headers and query parameters, whether it is sent as a
 * POST, whether it carries the TAP-GSLB cache-time header in place of the GSLB key, and how the
 * answer is parsed and validated. DnsServerClient sends it.
 */
class DnsRequest2<RESULT>(
    val path: String,
    secure: Boolean = false,
    headers: MutableMap<String, String> = mutableMapOf(),
    params: MutableMap<String, String> = mutableMapOf(),
    val isPost: Boolean = false,
    addTapGlsbHeader: Boolean = false
) {

    val isCheckSign: Boolean = secure
    val header: MutableMap<String, String> = headers
    val params: MutableMap<String, String> = params
    val isAddTapGlsbHeader: Boolean = addTapGlsbHeader

    var parser: ((result: HttpResult2) -> RESULT?)? = null
    var validator: ((body: RESULT?) -> Boolean)? = null

    fun addHeader(name: String, value: String) {
        header[name] = value
    }

    fun addParam(name: String, value: String) {
        params[name] = value
    }

    fun withParser(action: (result: HttpResult2) -> RESULT?): DnsRequest2<RESULT> {
        this.parser = action
        return this
    }

    fun validateWith(action: (body: RESULT?) -> Boolean): DnsRequest2<RESULT> {
        validator = action
        return this
    }
}
