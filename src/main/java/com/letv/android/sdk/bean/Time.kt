/*
 * Mutable holder for one time string, the type AppApi.getTime returns.
 */
package com.letv.android.sdk.bean

data class Time(var time: String)
