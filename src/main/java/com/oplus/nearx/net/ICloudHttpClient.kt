package com.oplus.nearx.net

import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse

/** Sends the oplus cloud config's requests. */
interface ICloudHttpClient {
    fun sendRequest(request: IRequest): IResponse

    companion object {
        private val DEFAULT: ICloudHttpClient = object : ICloudHttpClient {
            override fun sendRequest(request: IRequest): IResponse =
                com.heytap.nearx.net.ICloudHttpClient.DEFAULT.sendRequest(request)
        }

        /** The network SDK's plain HTTP client. */
        @JvmStatic
        fun defaultClient(): ICloudHttpClient = DEFAULT
    }
}
