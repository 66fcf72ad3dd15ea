package com.heytap.msp.pay

import com.heytap.msp.bean.Response

/** A pay call's outcome inside PayHandler: checked or not, the checked intent (as a URI) and the response. */
class PayPerResponse {
    var result: Boolean = false
    var params: String? = null
    lateinit var response: Response
}
