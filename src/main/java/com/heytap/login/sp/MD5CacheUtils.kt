/*
 * Keeps one lazily built, process-wide cache from preference key names to their MD5Utils checksum,
 * filled up front for the token, nickname and username keys.
 */
package com.heytap.login.sp

import android.text.TextUtils
import com.heytap.browser.tools.util.MD5Utils
import com.heytap.login.LoginStorageKeys

class MD5CacheUtils {

    private val mMD5Map: HashMap<String, String>

    init {
        val tempMD5Map = HashMap<String, String>()
        tempMD5Map[LoginStorageKeys.tokenKey] = MD5Utils.checkSum(LoginStorageKeys.tokenKey)
        tempMD5Map[LoginStorageKeys.nicknameKey] = MD5Utils.checkSum(LoginStorageKeys.nicknameKey)
        tempMD5Map[LoginStorageKeys.usernameKey] = MD5Utils.checkSum(LoginStorageKeys.usernameKey)
        mMD5Map = tempMD5Map
    }

    /**
     * A missing or empty entry is computed and stored once, and each later call for that key
     * returns the cached string.
     */
    fun hashKey(key: String): String {
        if (TextUtils.isEmpty(mMD5Map[key])) {
            mMD5Map[key] = MD5Utils.checkSum(key)
            return mMD5Map[key] ?: ""
        }

        return mMD5Map[key] ?: ""
    }

    companion object {
        val instance: MD5CacheUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MD5CacheUtils() }
    }
}
