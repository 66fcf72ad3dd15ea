/*
 * Declares one blocking hook that turns an IRequest into an IResponse and may fail with
 * IOException.
 */
package com.heytap.common.iinterface

import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse

import java.io.IOException

interface IRequestHandler {

    /**
     * @throws IOException
     */
    @Throws(IOException::class)
    fun doRequest(request: IRequest): IResponse
}
