package com.oplus.nearx.net

/** Tells the oplus cloud config whether it may use the network. */
interface NetworkCallback {
    fun isNetworkAvailable(): Boolean

    companion object {
        private val DEFAULT: NetworkCallback = object : NetworkCallback {
            override fun isNetworkAvailable(): Boolean = true
        }

        /** Without the app's callback the network counts as available (the request then says). */
        @JvmStatic
        fun defaultCallback(): NetworkCallback = DEFAULT
    }
}
