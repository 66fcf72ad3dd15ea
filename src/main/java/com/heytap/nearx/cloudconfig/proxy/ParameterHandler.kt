package com.heytap.nearx.cloudconfig.proxy

/** Puts the value of one service method argument into the query of the call. */
abstract class ParameterHandler<H> {

    abstract fun apply(queryMap: MutableMap<String, String>, value: H?)

    /** The argument's value is matched against column [index]. */
    class Column<H>(private val index: Int) : ParameterHandler<H>() {
        override fun apply(queryMap: MutableMap<String, String>, value: H?) {
            if (value != null) queryMap[index.toString()] = value.toString()
        }
    }
}
