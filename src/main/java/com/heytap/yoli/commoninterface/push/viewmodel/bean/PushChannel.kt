/*
 * Names the two push channels the push code distinguishes between.
 */
package com.heytap.yoli.commoninterface.push.viewmodel.bean

enum class PushChannel {
    OPUSH_APP,

    OPUSH_SPT
}
