/*
 * Callback that NetworkManager invokes with the new network type constant.
 */
package com.oplus.base.global.sys

interface NetTypeListener {

    fun onNetTypeChanged(netType: Int)

}
