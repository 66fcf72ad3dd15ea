package com.heytap.common.iinterface

/**
 * Adds headers to an outgoing request for url. An empty value asks for that header to be
 * removed.
 */
interface IReqHeaderChain {

    fun addRequestHeader(url: String): Map<String, String>
}
