/*
 * Receives LoginStatus updates and may expose an Android lifecycle, or null.
 */
package com.heytap.unified.login_framework

import androidx.lifecycle.Lifecycle

interface LoginCallback {
    fun onLoginStatusChanged(status: LoginStatus)
    fun getLifecycle(): Lifecycle?
}
