/*
 * Wraps an InstallResultCallback and forwards each success and failure to it unchanged.
 */
package com.heytap.yoli.tellaTo.fragment

import app.drama.listener.InstallResultCallback

internal class DelegatingCallback(private val delegate: InstallResultCallback) :
    InstallResultCallback {

    override fun onSuccess() {
        delegate.onSuccess()
    }

    override fun onFailed() {
        delegate.onFailed()
    }

}
