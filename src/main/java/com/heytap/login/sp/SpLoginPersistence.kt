/*
 * Persists a UserInfo in one SharedPreferences file opened with MODE_MULTI_PROCESS. Most fields
 * use plain keys, while token, nickname and username go through the hashed and optionally
 * encrypted helpers. getUserInfo reads everything back and, when those helpers throw, repairs the
 * file's version and proguard_mode markers, importing unversioned data through importOldSp.
 * saveInfo and importOldSp both write through writeUserInfo, which either owns and applies its
 * editor or leaves applying to the caller that passed one. loadInfo never reads the file; it only
 * schedules AddTrustedDomainsTask and returns an empty UserInfo.
 */
package com.heytap.login.sp

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.task3.NamedTask
import com.heytap.browser.common.log.Log
import com.heytap.login.LoginPersistence
import com.heytap.login.LoginStorageKeys
import com.heytap.login.UserInfo
import com.heytap.struct.webservice.executor.AppExecutors
import cookie.CookieDomains
import java.util.Calendar

class SpLoginPersistence(val context: Application, name: String) :
    LoginPersistence<UserInfo> {
    private val mLogTag = "UniformLoginPersistence"
    private val mPreferences = context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS)

    /**
     * Compares the stored timestamp with now by calendar day and only logs when they differ. A
     * missing timestamp reads as 0, the epoch, so it counts as another day.
     */
    private fun recordLoginStat(loginMode: Int) {
        Log.i(mLogTag, "UniformLoginPersistence loginStat type ")
        val updateTime = mPreferences.getLong(LoginStorageKeys.timestampKey, 0)
        val isToday = isSameDay(System.currentTimeMillis(), updateTime)
        if (!isToday) {
            Log.i(mLogTag, "UniformLoginPersistence，loginState upload)")
        }
    }

    /**
     * Returns a fresh UserInfo without touching mPreferences. The task runs on a background
     * executor, so its cookie domains may be added after this returns.
     */
    override fun loadInfo(): UserInfo {
        AppExecutors.runOnBackground(AddTrustedDomainsTask())
        Log.i(mLogTag, "UniformLoginPersistence， emptyUserInfo!")
        return UserInfo()
    }

    /**
     * Removes every entry, the version and mode markers included. The next getUserInfo therefore
     * finds an empty version, takes the import path and writes back default values.
     */
    fun clear3() {
        mPreferences.edit().clear().apply()
        Log.i(mLogTag, "UniformLoginPersistence，" + " spClear()")
    }

    /**
     * Uses the default time zone through Calendar.getInstance and reuses one Calendar for both
     * times. Calendar.DATE is the day of the month, which is why year and month are compared too.
     * For example, 23:59 and 00:01 of the next day are two minutes apart, yet the result is false.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = time1
        val year1 = cal1[Calendar.YEAR]
        val month1 = cal1[Calendar.MONTH]
        val day1 = cal1[Calendar.DATE]
        cal1.timeInMillis = time2
        val year2 = cal1[Calendar.YEAR]
        val month2 = cal1[Calendar.MONTH]
        val day2 = cal1[Calendar.DATE]
        Log.i(mLogTag, "UniformLoginPersistence isSameDay?")
        return year1 == year2 && month1 == month2 && day1 == day2
    }

    /**
     * The token is read first, so a version mismatch throws before any field is set, and info
     * stays an empty UserInfo unless the import replaces it.
     */
    override fun getUserInfo(): UserInfo {
        var info = UserInfo()
        try {
            info.token = mPreferences.getSafeString2(LoginStorageKeys.tokenKey, "")
            info.nickname = mPreferences.getSafeString2(LoginStorageKeys.nicknameKey, "")
            // fakeUid comes from fakeUidAltKey and uid from fakeUidKey, the same pairing that
            // writeUserInfo uses when saving.
            info.fakeUid = mPreferences
                .getString(LoginStorageKeys.fakeUidAltKey, "") ?: ""
            info.boundPhone = mPreferences.getString(LoginStorageKeys.boundPhoneKey, "") ?: ""
            info.avatar = mPreferences.getString(LoginStorageKeys.headPathKey, "") ?: ""
            info.uid = mPreferences.getString(LoginStorageKeys.fakeUidKey, "") ?: ""/* 真实保存fakeUid */
            info.username = mPreferences.getSafeString2(LoginStorageKeys.usernameKey, "")
            info.session = mPreferences.getString(LoginStorageKeys.sessionKey, "") ?: ""
            info.domainList = mPreferences.getString(LoginStorageKeys.domainKey, "") ?: ""
            info.userSource = mPreferences.getString(LoginStorageKeys.sourceKey, "") ?: ""
            info.buuid = mPreferences.getLong(LoginStorageKeys.buuidKey, 0)
            info.userType = mPreferences.getInt(LoginStorageKeys.userTypeKey, -1)
            info.serverState = mPreferences.getInt(LoginStorageKeys.serverStateKey, 0)
            info.userCenterState = mPreferences.getInt(LoginStorageKeys.userCenterStateKey, 0)
            info.feedSession = mPreferences.getString(LoginStorageKeys.feedSessionKey, "") ?: ""
            info.ageLevel = mPreferences.getString(LoginStorageKeys.ageLevelKey, "") ?: ""
            info.sex = mPreferences.getString(LoginStorageKeys.sexKey, "") ?: ""
            info.birthDay = mPreferences.getString(LoginStorageKeys.birthdayKey, "") ?: ""
            info.maskIdNumber = mPreferences.getString(LoginStorageKeys.maskIdNumberKey,"") ?: ""
            info.maskRealName = mPreferences.getString(LoginStorageKeys.maskRealNameKey, "") ?: ""
            info.maskEmail = mPreferences.getString(LoginStorageKeys.maskEmailKey, "") ?: ""
            info.region = mPreferences.getString(LoginStorageKeys.regionKey, "") ?: ""
            info.accountDeviceId =
                mPreferences.getString(LoginStorageKeys.accountDeviceIdKey, "") ?: ""
            info.updateTime = mPreferences.getLong(LoginStorageKeys.refreshTimeKey, 0)
            Log.i(
                mLogTag, ("YoliLoginPersistence info.nickname=" + info.nickname)
                        + ",info.accountDeviceId=" + info.accountDeviceId
            )
        } catch (e: Exception) {
            // An exception of any other type matches neither branch, so the editor applies nothing
            // and info keeps the fields read before the failure.
            val editor = mPreferences.edit()
            if (e is EncryptDecryptException) {
                // A decrypt failure wipes the whole file and switches to text mode with the
                // current version, so the next read does not reach decryption. The returned info
                // holds only the fields read before the failing one.
                editor.clear()
                editor.putString("proguard_mode", "text")
                editor.putString("uniform.login.sp_version", "1.0")
                Log.e(
                    mLogTag,
                    "UniformLoginPersistence，getUserInfo()，EncryptDecryptException"
                )
            } else if (e is SpVersionUpdateException) {
                // Only an absent or empty version is treated as the old plain-key layout and
                // imported. A different non-empty version is just restamped, and info stays empty.
                if (TextUtils.isEmpty(mPreferences.getString("uniform.login.sp_version", ""))) {
                    info = importOldSp(mPreferences, editor)
                }
                // When an Android Editor commits, it performs clear() before the puts, so these
                // markers survive the clear inside importOldSp whatever the call order.
                editor.putString("uniform.login.sp_version", "1.0")
                editor.putString(
                    "proguard_mode",
                    "hash"
                )
                Log.e(
                    mLogTag, "UniformLoginPersistence，getUserInfo()，" + "SpVersionUpdateException"
                )
            }
            editor.apply()
        }
        return info
    }

    override fun saveInfo(info: UserInfo) {
        writeUserInfo(info, null)
    }

    /**
     * Adds two wildcard domains to CookieDomains when run; loadInfo schedules a new instance on
     * each call.
     */
    class AddTrustedDomainsTask : NamedTask("") {
        override fun execute() {
            CookieDomains.add("*.toutiao.com")
            CookieDomains.add("*.365yg.com")
        }
    }

    /**
     * 从旧版本 SP 读取数据，清空后按当前格式重新写入
     **/
    private fun importOldSp(sp: SharedPreferences, edit: SharedPreferences.Editor): UserInfo {
        // Reads the unversioned layout, where token, nickname and username sit under their plain
        // keys. Sex, birthday, the masked fields, region and accountDeviceId are not read, so they
        // are written back as UserInfo() starts them.
        Log.i(mLogTag, "UniformLoginPersistence spImportOldSP")
        val info = UserInfo()
        info.token = sp.getString(LoginStorageKeys.tokenKey, "") ?: ""
        info.nickname = sp.getString(LoginStorageKeys.nicknameKey, "") ?: ""
        info.fakeUid = sp.getString(LoginStorageKeys.fakeUidAltKey, "") ?: ""
        info.boundPhone = sp.getString(LoginStorageKeys.boundPhoneKey, "") ?: ""
        info.avatar = sp.getString(LoginStorageKeys.headPathKey, "") ?: ""
        info.uid = sp.getString(LoginStorageKeys.fakeUidKey, "") ?: ""
        info.username = sp.getString(LoginStorageKeys.usernameKey, "") ?: ""
        info.session = sp.getString(LoginStorageKeys.sessionKey, "") ?: ""
        info.domainList = sp.getString(LoginStorageKeys.domainKey, "") ?: ""
        info.userSource = sp.getString(LoginStorageKeys.sourceKey, "") ?: ""
        info.buuid = sp.getLong(LoginStorageKeys.buuidKey, 0)
        info.userType = sp.getInt(LoginStorageKeys.userTypeKey, -1)
        info.serverState = sp.getInt(LoginStorageKeys.serverStateKey, 0)
        info.userCenterState = sp.getInt(LoginStorageKeys.userCenterStateKey, 0)
        info.feedSession = sp.getString(LoginStorageKeys.feedSessionKey, "") ?: ""
        info.ageLevel = sp.getString(LoginStorageKeys.ageLevelKey, "") ?: ""
        info.updateTime = sp.getLong(LoginStorageKeys.refreshTimeKey, 0L)
        // The pending clear does not affect the reads above, which already came from sp.
        // writeUserInfo then queues the current format into the same editor and leaves apply to
        // getUserInfo.
        edit.clear()
        writeUserInfo(info, edit)
        return info
    }

    private fun writeUserInfo(info: UserInfo, edit: SharedPreferences.Editor?) {
        // Only a serverState of 2 triggers the daily login-stat check before writing.
        if (info.serverState == 2) {
            recordLoginStat(info.userType)
            Log.i(
                mLogTag,
                "UniformLoginPersistence loginState times"
            )
        }
        var editor = edit
        if (editor == null) {
            editor = mPreferences.edit()
        }
        // Each putSafeString2 call runs separately. If the nickname write fails, the token is
        // already queued under its hashed key before the fallback also writes it under the plain
        // key.
        try {
            editor?.putSafeString2(mPreferences, LoginStorageKeys.tokenKey, info.token)
            editor?.putSafeString2(mPreferences, LoginStorageKeys.nicknameKey, info.nickname)
            editor?.putSafeString2(mPreferences, LoginStorageKeys.usernameKey, info.username)
        } catch (e: Exception) {
            // The fallback stores the three values as plain text under unhashed keys and marks the
            // file as text mode. Any other exception is dropped, and those three fields are
            // skipped.
            if (e is EncryptDecryptException) {
                editor?.putString(LoginStorageKeys.tokenKey, info.token)
                editor?.putString(LoginStorageKeys.nicknameKey, info.nickname)
                editor?.putString(LoginStorageKeys.usernameKey, info.username)
                editor?.putString("proguard_mode", "text")
                editor?.putString("uniform.login.sp_version", "1.0")
                Log.e(
                    mLogTag,
                    "UniformLoginPersistence，save()，EncryptDecryptException"
                )
            }
        }
        // The version is stamped on every write, even after a failed encryption, so reads after
        // this write pass getSafeString2's version check.
        editor?.putString("uniform.login.sp_version", "1.0")
        editor?.putString(LoginStorageKeys.boundPhoneKey, info.boundPhone)
        editor?.putString(LoginStorageKeys.headPathKey, info.avatar)
        editor?.putString(LoginStorageKeys.fakeUidKey, info.uid)
        editor?.putString(LoginStorageKeys.fakeUidAltKey, info.fakeUid)
        editor?.putString(LoginStorageKeys.sessionKey, info.session)
        editor?.putString(LoginStorageKeys.domainKey, info.domainList)
        editor?.putString(LoginStorageKeys.sourceKey, info.userSource)
        editor?.putString(LoginStorageKeys.feedSessionKey, info.feedSession)
        editor?.putString(LoginStorageKeys.ageLevelKey, info.ageLevel)
        editor?.putString(LoginStorageKeys.sexKey, info.sex)
        editor?.putString(LoginStorageKeys.birthdayKey, info.birthDay)
        editor?.putString(LoginStorageKeys.maskIdNumberKey, info.maskIdNumber)
        editor?.putString(LoginStorageKeys.maskRealNameKey, info.maskRealName)
        editor?.putString(LoginStorageKeys.maskEmailKey, info.maskEmail)
        editor?.putString(LoginStorageKeys.regionKey, info.region)
        editor?.putString(LoginStorageKeys.accountDeviceIdKey, info.accountDeviceId)
        editor?.putLong(LoginStorageKeys.buuidKey, info.buuid)
        editor?.putInt(LoginStorageKeys.userTypeKey, info.userType)
        editor?.putInt(LoginStorageKeys.serverStateKey, info.serverState)
        editor?.putInt(LoginStorageKeys.userCenterStateKey, info.userCenterState)
        editor?.putLong(LoginStorageKeys.refreshTimeKey, info.updateTime)
        if (edit == null) { //edit是内部提供
            editor?.apply()
        }
        Log.i(
            mLogTag, ("UniformLoginPersistence，"
                    + " info.nickname=" + info.nickname) + " info.accountDeviceId= " + info.accountDeviceId
        )
    }
}
