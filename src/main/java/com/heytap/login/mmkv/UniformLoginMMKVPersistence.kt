/*
 * Keeps the logged-in user's profile in an MMKV store, opened by name in multi-process mode.
 * saveInfo writes every UserInfo field under its LoginPersistenceConstant key, together with a
 * version marker. getUserInfo checks that marker first. When the marker is missing or different,
 * it imports the old SharedPreferences file into MMKV once, and then it rebuilds a UserInfo from
 * the stored keys with fixed defaults. loadInfo never reads the store: it queues cookie-domain
 * registration and returns an empty UserInfo. clear wipes every key, the version marker included.
 */
package com.heytap.login.mmkv

import android.content.Context
import androidx.annotation.Keep
import com.heytap.browser.common.log.Log
import com.heytap.browser.tools.PrivateConstants
import com.heytap.login.LoginPersistence
import com.heytap.login.LoginPersistenceConstant
import com.heytap.login.UserInfo
import com.heytap.login.runIfLoggedIn
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.usercenter.accountsdk.utils.GsonUtil
import com.tencent.mmkv.MMKV
import app.task3.NamedTask
import cookie.CookieDomains

/**
 * the persistence for the uniform login.
 */
@Keep
internal class UniformLoginMMKVPersistence (
    val context: Context,
    name: String) : LoginPersistence<UserInfo> {

    companion object {
        /**
         * Written on every save and compared on every read. Any stored value other than VERSION
         * makes getUserInfo run the SharedPreferences migration.
         */
        const val VERSION_KEY = "uniform.login.mmkv_version"
        const val VERSION = "1.0"
    }

    private val tag = "UniformLoginMMKVPersistence"
    /**
     * Multi-process mode lets other processes of the app open the same store under this name.
     */
    private val mmkv = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE, PrivateConstants.v3text(0))

    // migration from sp to mmkv.
    private fun migrateFromSharedPreferences() {
        val spFileName = LoginPersistenceConstant.configKey
        context.getSharedPreferences(spFileName, Context.MODE_MULTI_PROCESS).let {
            // Copies every entry of the old preferences file into MMKV. The file is then emptied,
            // so a later migration, such as one after clear(), finds nothing to copy over newer
            // MMKV values.
            mmkv.importFromSharedPreferences(it)
            it.edit().clear().apply()
        }
    }

    /**
     * The cookie-domain task runs on a background thread and may finish after this method has
     * returned. The UserInfo returned is always a fresh, empty one, whatever the store holds.
     */
    override fun loadInfo(): UserInfo {
        // 在后台添加 cookie 域名
        AppExecutors.runOnBackground(object : NamedTask("") {
            override fun execute() {
                CookieDomains.add("*.toutiao.com")
                CookieDomains.add("*.365yg.com")
            }
        })

        Log.i(tag, "emptyUserInfo()")
        return UserInfo()
    }

    override fun saveInfo(info: UserInfo) {
        // Writing the marker along with the data means a later getUserInfo sees the current
        // version and skips migration, even when the store was created by this save.
        mmkv.encode(VERSION_KEY, VERSION)
        mmkv.encode(LoginPersistenceConstant.KEY_TOKEN, info.token)
        mmkv.encode(LoginPersistenceConstant.KEY_NICK_NAME, info.nickname)
        mmkv.encode(LoginPersistenceConstant.KEY_FAKEUID, info.fakeUid)
        mmkv.encode(LoginPersistenceConstant.KEY_BOUND_PHONE, info.boundPhone)
        mmkv.encode(LoginPersistenceConstant.KEY_HEAD_PATH, info.avatar)
        mmkv.encode(LoginPersistenceConstant.KEY_UID, info.uid)
        mmkv.encode(LoginPersistenceConstant.KEY_USER_NAME, info.username)
        mmkv.encode(LoginPersistenceConstant.KEY_SESSION, info.session)
        mmkv.encode(LoginPersistenceConstant.KEY_DOMAIN, info.domainList)
        mmkv.encode(LoginPersistenceConstant.KEY_SOURCE, info.userSource)
        mmkv.encode(LoginPersistenceConstant.KEY_FEEDSESSION, info.feedSession)
        // These fields are read back with decodeLong and decodeInt, so the encode overload chosen
        // for each must match those types or the reads fall back to their defaults.
        mmkv.encode(LoginPersistenceConstant.buuidKey, info.buuid)
        mmkv.encode(LoginPersistenceConstant.userTypeKey, info.userType)
        mmkv.encode(LoginPersistenceConstant.serverStateKey, info.serverState)
        mmkv.encode(LoginPersistenceConstant.userCenterStateKey, info.userCenterState)
        mmkv.encode(LoginPersistenceConstant.KEY_AGE_LEVEL, info.ageLevel)
        mmkv.encode(LoginPersistenceConstant.KEY_SEX, info.sex)
        mmkv.encode(LoginPersistenceConstant.KEY_BIRTHDAY, info.birthDay)

        mmkv.encode(LoginPersistenceConstant.KEY_MASK_ID_NUMBER, info.maskIdNumber)
        mmkv.encode(LoginPersistenceConstant.KEY_MASK_REAL_NAME, info.maskRealName)
        mmkv.encode(LoginPersistenceConstant.KEY_MASK_EMAIL, info.maskEmail)
        mmkv.encode(LoginPersistenceConstant.KEY_REGION, info.region)

        mmkv.encode(LoginPersistenceConstant.KEY_ACCONT_DEVICEID, info.accountDeviceId)
        mmkv.encode(LoginPersistenceConstant.refreshTimeKey, info.updateTime)

        // The token is printed as "***" when it is non-empty and as nothing when it is empty. The
        // nickname and the account device id are printed as they are.
        Log.i(tag, "save( ) info.token = ${if (info.token.isEmpty()) "" else "***"},info.nickname = ${info.nickname}, info.accountDeviceId = ${info.accountDeviceId}")
    }

    /**
     * Removes every key, the version marker included, so the next getUserInfo runs the migration
     * again. That migration imports only what the preferences file holds at that moment.
     */
    fun clear() {
        mmkv.clearAll()
        Log.i(tag, "clear()")
    }

    override fun getUserInfo(): UserInfo {
        val userInfo = UserInfo()
        // A store that has never been written returns the default "", which never equals VERSION,
        // so the first read on a new store always migrates.
        val version = mmkv.decodeString(VERSION_KEY, "")
        if (version != VERSION) {
            migrateFromSharedPreferences()
            mmkv.encode(VERSION_KEY, VERSION)
        }
        // decodeString is a Java call that can return null, so the elvis operator keeps every
        // string field non-null and defaults a missing key to "".
        userInfo.token = mmkv.decodeString(LoginPersistenceConstant.KEY_TOKEN, "") ?: ""
        userInfo.nickname = mmkv.decodeString(LoginPersistenceConstant.KEY_NICK_NAME, "") ?: ""
        userInfo.fakeUid = mmkv.decodeString(LoginPersistenceConstant.KEY_FAKEUID, "") ?: ""
        userInfo.boundPhone = mmkv.decodeString(LoginPersistenceConstant.KEY_BOUND_PHONE, "") ?: ""
        userInfo.avatar = mmkv.decodeString(LoginPersistenceConstant.KEY_HEAD_PATH, "") ?: ""
        userInfo.uid = mmkv.decodeString(LoginPersistenceConstant.KEY_UID, "") ?: ""
        userInfo.username = mmkv.decodeString(LoginPersistenceConstant.KEY_USER_NAME, "") ?: ""
        userInfo.session = mmkv.decodeString(LoginPersistenceConstant.KEY_SESSION, "") ?: ""
        userInfo.domainList = mmkv.decodeString(LoginPersistenceConstant.KEY_DOMAIN, "") ?: ""
        userInfo.userSource = mmkv.decodeString(LoginPersistenceConstant.KEY_SOURCE, "") ?: ""

        // Numeric defaults for missing keys are 0 for buuid, serverState, userCenterState and
        // updateTime. For userType the default is -1, which lies outside the 0 to 4 range of
        // UserType.
        userInfo.buuid = mmkv.decodeLong(LoginPersistenceConstant.buuidKey, 0)
        userInfo.userType = mmkv.decodeInt(LoginPersistenceConstant.userTypeKey, -1)
        userInfo.serverState = mmkv.decodeInt(LoginPersistenceConstant.serverStateKey, 0)
        userInfo.userCenterState = mmkv.decodeInt(LoginPersistenceConstant.userCenterStateKey, 0)
        userInfo.feedSession = mmkv.decodeString(LoginPersistenceConstant.KEY_FEEDSESSION, "") ?: ""
        userInfo.ageLevel = mmkv.decodeString(LoginPersistenceConstant.KEY_AGE_LEVEL, "") ?: ""
        userInfo.sex = mmkv.decodeString(LoginPersistenceConstant.KEY_SEX, "") ?: ""
        userInfo.birthDay = mmkv.decodeString(LoginPersistenceConstant.KEY_BIRTHDAY, "") ?: ""

        userInfo.maskIdNumber = mmkv.decodeString(LoginPersistenceConstant.KEY_MASK_ID_NUMBER, "") ?: ""
        userInfo.maskRealName = mmkv.decodeString(LoginPersistenceConstant.KEY_MASK_REAL_NAME, "") ?: ""
        userInfo.maskEmail = mmkv.decodeString(LoginPersistenceConstant.KEY_MASK_EMAIL, "") ?: ""
        userInfo.region = mmkv.decodeString(LoginPersistenceConstant.KEY_REGION, "") ?: ""

        userInfo.accountDeviceId = mmkv.decodeString(LoginPersistenceConstant.KEY_ACCONT_DEVICEID, "") ?: ""
        userInfo.updateTime = mmkv.decodeLong(LoginPersistenceConstant.refreshTimeKey, 0)

        Log.i(tag, "getUserInfo() info.token = ${if (userInfo.token.isEmpty()) "" else "***"},info.nickname = ${userInfo.nickname},info.accountDeviceId = ${userInfo.accountDeviceId}")
        // The user type and states are logged only when logged in.
        runIfLoggedIn {
            Log.i(tag, "getUserInfo() info.userType = ${userInfo.userType}, info.serverState = ${userInfo.serverState}, info.userCenterState = ${userInfo.userCenterState}")
        }
        return userInfo
    }

}
