package com.calnotec

import android.content.Context
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.apis.AcCallback
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse

/**
 * The ID account's app-wide parts for one app context. Its token refresh goes to the account
 * SDK's client of the app's package, the sign-in stand-in (AcAccountManager).
 */
class AppContainer private constructor(private val context: Context) {

    fun refreshToken(callback: AcCallback<AcApiResponse<AcAccountToken>>) {
        AcAccountManager.getClient(context.packageName).refreshToken(callback)
    }

    companion object {
        @Volatile
        private var instance: AppContainer? = null

        fun getInstance(context: Context): AppContainer =
            instance ?: synchronized(this) {
                instance ?: AppContainer(context.applicationContext ?: context).also { instance = it }
            }
    }
}
