/*
 * Defines the callbacks for the external DNS: one that decides whether to intercept a host, and
 * one that receives the result of connecting to a resolved IP.
 */
package com.heytap.httpdns.allnetHttpDns

import android.content.Context

interface ExtDnsCallback {

    fun shouldIntercept(
        context: Context?,
        host: String?,
        port: Int?,
        url: String?
    ): Boolean {
        return false
    }
    
    fun onResult(
        context: Context,
        url: String,
        ip:String,
        socket: Boolean,
        tls: Boolean,
        msg: String
    )
}
