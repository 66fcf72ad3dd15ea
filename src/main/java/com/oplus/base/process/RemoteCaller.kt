/*
 * Contract for a call that takes meta and request strings and may throw RemoteException.
 */
package com.oplus.base.process

import android.os.RemoteException

interface RemoteCaller {
    @Throws(RemoteException::class)
    fun call(meta: String?, request: String?): String?
}
