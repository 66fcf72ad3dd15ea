/*
 * Business kinds whose strings differ from constant names for BROWSER and PICTORIAL.
 */
package com.heytap.mid_kit.common.message.sdk.bean

enum class BusinessType constructor(val type: String){
    VIDEO("VIDEO"),
    BROWSER("FEEDS"),
    PICTORIAL("MAGAZINE"),
    BAOZAN("BAOZAN")
}
