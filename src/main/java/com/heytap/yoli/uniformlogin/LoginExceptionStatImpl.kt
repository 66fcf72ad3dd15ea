/*
 * Receives login lifecycle callbacks and reports the start event and the result codes to the login
 * statistics singleton. Each login start also registers a user info callback with the uniform
 * login service. The first user info delivery or observe error unregisters that callback again. A
 * delivered user info has its profile fields stored through the collection helper.
 */
package com.heytap.yoli.uniformlogin

import com.heytap.login.UserInfo
import com.heytap.login.yoli.LoginStatisticImpl
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import app.log4.YoliLog
import app.login2.LoginCallback
import user.info.callback.UserInfoCallback

class LoginExceptionStatImpl(private val uniformLoginService: IUniformLoginService) : LoginCallback {

    /**
     * One callback instance is kept for the object's lifetime, so the add and remove listener
     * calls receive the same object.
     */
    private val userInfoCallback = object : UserInfoCallback {

        override fun onUserInfoBack(userInfo: UserInfo?) {
            // A null user info saves nothing, but the callback still stops observing.
            userInfo?.let {
                saveCollectionInfo(it)
            }
            stopObservingUserInfo()
        }

        override fun onUserInfoObserveError(throwable: Throwable) {
            stopObservingUserInfo()
        }
    }


    override fun onLoginStarted() {
        YoliLog.debug(TAG, "loginStart")
        // Listening is registered before the start event is reported.
        startObservingUserInfo()
        LoginStatisticImpl.getInstance().reportEvent()
    }

    override fun onLoginCancelled() {
        YoliLog.info(TAG, "accountInfoStart")
    }

    override fun onAccountInfoResult(accountInfoRet: Int?) {
        YoliLog.info(TAG, "accountInfoStat, accountInfoRet=" + accountInfoRet)
    }

    override fun onUniformLoginResult(ret: Int?) {
        YoliLog.debug(TAG, "loginStatus retCode $ret")
        // A null code is reported as -256, so every result call produces exactly one status
        // report. For example, ret = 3 reports 3 and ret = null reports -256.
        if (ret == null) {
            LoginStatisticImpl.getInstance().reportStatus(-256)
            return
        }
        LoginStatisticImpl.getInstance().reportStatus(ret)
    }

    private fun startObservingUserInfo() {
        uniformLoginService.addLoginListener(userInfoCallback)
    }

    private fun stopObservingUserInfo() {
        uniformLoginService.removeLoginListener(userInfoCallback)
    }

    /**
     * Six records are inserted, one per data type. Values are passed exactly as user info holds
     * them, including the masked name and masked email, and the second age and phone fields are
     * the ones used.
     */
    private fun saveCollectionInfo(userInfo: UserInfo) {
        YoliLog.debug(TAG, "saveCollectionInfo userInfo : $userInfo")
        CollectionHelper.insertRecord(DataType.USER_NAME, userInfo.maskRealName)
        CollectionHelper.insertRecord(DataType.USER_ACCOUNT, userInfo.username)
        CollectionHelper.insertRecord(DataType.USER_GENDER, userInfo.sex)
        CollectionHelper.insertRecord(DataType.USER_AGE, userInfo.ageLevel2)
        CollectionHelper.insertRecord(DataType.USER_PHONE_NUMBER, userInfo.boundPhone2)
        CollectionHelper.insertRecord(DataType.USER_EMAIL, userInfo.maskEmail)
    }

    companion object LoginExceptionStatCompanion {

        private const val TAG = "LoginExceptionStatImpl"
    }
}
