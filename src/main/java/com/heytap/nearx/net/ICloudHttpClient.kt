package com.heytap.nearx.net

/** Sends a request for the cloud-config and tracking clients. */
interface ICloudHttpClient {

    fun sendRequest(request: IRequest): IResponse
}
