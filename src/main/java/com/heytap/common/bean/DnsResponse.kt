package com.heytap.common.bean

import okhttp3.httpdns.IpInfo

/**
 * The answer of a HeyCenter lookup step: a code (100 found, other values a miss), an optional
 * object the step attaches (for instance the sort strategy) and the addresses found.
 */
class DnsResponse private constructor(
    val request: DnsRequest?,
    val code: Int,
    val msg: String,
    val obj: Any?,
    private val ipList: List<IpInfo>?
) {

    companion object {
        const val CODE_SUCCESS = 100
        const val CODE_MISS = 120
    }

    /** A copy of the addresses, empty when there are none; changing it leaves this answer as it is. */
    fun ipInfoList(): MutableList<IpInfo> = ipList?.toMutableList() ?: mutableListOf()

    fun isSuccess(): Boolean = code == CODE_SUCCESS && !ipList.isNullOrEmpty()

    fun newBuilder(): Builder = Builder(this)

    class Builder() {
        private var request: DnsRequest? = null
        private var code: Int = CODE_SUCCESS
        private var msg: String = ""
        private var obj: Any? = null
        private var ipList: List<IpInfo>? = null

        constructor(response: DnsResponse) : this() {
            request = response.request
            code = response.code
            msg = response.msg
            obj = response.obj
            ipList = response.ipList
        }

        fun request(request: DnsRequest?) = apply { this.request = request }

        fun code(code: Int) = apply { this.code = code }

        fun msg(msg: String) = apply { this.msg = msg }

        fun obj(obj: Any?) = apply { this.obj = obj }

        fun ipList(ipList: List<IpInfo>?) = apply { this.ipList = ipList?.toList() }

        fun buildIpResult(): DnsResponse = DnsResponse(request, code, msg, obj, ipList)
    }

    override fun toString(): String = "DnsResponse(code=$code, msg=$msg, ipList=$ipList)"
}
