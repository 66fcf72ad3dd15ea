/*
 * Exposes an IOnKeyDownDispatcher so holders can share key-event registration.
 */
package com.heytap.mid_kit.common.utils

interface IOnKeyDownDispatcherHolder {
    fun getOnKeyDownDispatcher(): IOnKeyDownDispatcher
}
