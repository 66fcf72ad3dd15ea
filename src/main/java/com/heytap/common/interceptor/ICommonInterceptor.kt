package com.heytap.common.interceptor

import com.heytap.common.bean.DnsRequest
import com.heytap.common.bean.DnsResponse

/**
 * One step of a HeyCenter DNS lookup. It may answer on its own or pass the request on with
 * chain.proceed and work on what the later steps answer.
 */
interface ICommonInterceptor {

    fun intercept(chain: Chain): DnsResponse

    interface Chain {

        fun request(): DnsRequest

        fun proceed(request: DnsRequest): DnsResponse
    }
}
