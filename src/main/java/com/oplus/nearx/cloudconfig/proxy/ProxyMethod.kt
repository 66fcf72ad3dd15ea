package com.oplus.nearx.cloudconfig.proxy

/** Puts one service method argument into the query's conditions. */
interface ProxyMethod<H> {
    fun apply(queryMap: MutableMap<String, String>, value: H?)
}
