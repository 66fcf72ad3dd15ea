/*
 * Keeps one app-wide LiveData of sign-in info and refreshes it whenever the login service reports
 * user info. The single instance is built eagerly in the companion, and its init registers the
 * listener. Each callback goes to queryInfo, which asks SignManager on GlobalScope to fill
 * integrationData.
 */
package com.heytap.mid_kit.common.taskcenter.task

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.login.UserInfo
import com.heytap.mid_kit.common.taskcenter.business.model.SignInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import user.info.callback.UserInfoCallback

@SuppressLint("CheckResult")
class IntegrationModel private constructor() {
    val integrationData =  MutableLiveData<SignInfo>()

    private val mUserInfoBack = object : UserInfoCallback {
        override fun onUserInfoBack(info: UserInfo?) {
            YoliLog.debug(TAG,"userInfoObservable queryInfo")
            queryInfo()
        }

    }

    init {
        YoliLog.debug(TAG,"init function,begin userInfoObservable userInfo")
        ServiceRouter.getService(IUniformLoginService::class.java).addLoginListener(mUserInfoBack)
    }

    fun queryInfo() {
        // The coroutine is tied to no lifecycle. Each call starts a new query, even while an
        // earlier one is still running.
        GlobalScope.launch {
            YoliLog.debug(TAG, "queryInfo")
            SignManager.getSignInfo(integrationData, 0)
        }
    }

    companion object {
        private const val TAG = "IntegrationModel"
        private var instance: IntegrationModel = IntegrationModel()
        @JvmStatic
        fun getInstance(): IntegrationModel {
            return instance
        }
    }
}
