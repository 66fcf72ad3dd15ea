package com.heytap.common.iinterface

/** Reads the headers of a response for url; headerGet gives a header's value by name, or null. */
interface IRspHeaderChain {

    fun handleRspHeader(url: String, headerGet: (headerName: String) -> String?)
}
