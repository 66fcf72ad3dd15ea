package com.heytap.common.iinterface

/** A network call as event listeners see it: only its request tags, without OkHttp types. */
interface ICall {

    fun <T : Any> tag(type: Class<out T>): T?
}
