/*
 * Exposes string key-value storage through ContentProvider.call. A caller names a preferences file
 * as the call argument and passes the key, the value and an encryption flag in the extras Bundle.
 * call dispatches LOAD, SAVE and CLEAR_CACHE to private helpers under one shared read-write lock,
 * so loads may overlap while saves and clears run alone. Each helper uses the flag to pick an
 * encrypted or plain PrefsWrapper from PrefsFactory, and reports back in a Bundle under
 * EXTRA_RESULT. The URI-based query, insert, update and delete methods serve nothing.
 */
package com.platform.usercenter.account.ams.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import androidx.annotation.Keep

import com.calnotec.PrefsFactory
import com.calnotec.PrefsWrapper
import com.platform.usercenter.common.util.AcAppHelper
import com.platform.usercenter.common.util.AcLogUtil

import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.concurrent.read
import kotlin.concurrent.write

@Keep
class AcAccountSdkInitProvider : ContentProvider() {
    companion object {
        private const val TAG = "AcAccountSdkInitProvider"

        /**
         * Matched exactly and case-sensitively against call's method argument; any other name
         * falls through to the base ContentProvider.call.
         */
        private const val METHOD_LOAD = "LOAD"
        private const val METHOD_SAVE = "SAVE"
        private const val METHOD_CLEAR_CACHE = "CLEAR_CACHE"

        /**
         * Public so callers can build the extras Bundle. EXTRA_RESULT holds a String for LOAD and
         * a Boolean for SAVE and CLEAR_CACHE.
         */
        const val EXTRA_SP_KEY = "EXTRA_SP_KEY"
        const val EXTRA_SP_VALUE = "EXTRA_SP_VALUE"
        const val EXTRA_SP_MUST_ENCRYPTED = "EXTRA_SP_MUST_ENCRYPTED"
        const val EXTRA_RESULT = "EXTRA_RESULT"
    }

    /**
     * Created on first use by call and shared by all three operations, since call may run on
     * several binder threads at once.
     */
    private val lock by lazy { ReentrantReadWriteLock() }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    /**
     * Returns false only when no context is attached; otherwise it logs the SDK version and
     * package name and reports success.
     */
    override fun onCreate(): Boolean {
        val context = context ?: run {
            AcLogUtil.e(TAG, "initialization context is null ")
            return false
        }
        AcLogUtil.i(TAG, "initialization accountSDKVersion=${AcAppHelper.getSdkVersionName()} pkg name = ${context.packageName}")
        return true
    }

    // 读操作持读锁, 写入和清除持写锁
    override fun call(method: String, fileName: String?, extras: Bundle?): Bundle? {
        AcLogUtil.i(TAG, "call method: $method, fileName: $fileName")
        // A null or empty file name returns null before any lock is taken, so on LOAD the caller
        // cannot tell it apart from a missing value.
        if (fileName.isNullOrEmpty()) {
            return null
        }
        return when (method) {
            METHOD_LOAD -> {
                lock.read {
                    loadFromFile(fileName, extras)
                }
            }
            METHOD_SAVE -> {
                lock.write {
                    saveToFile(fileName, extras)
                }
            }
            METHOD_CLEAR_CACHE -> {
                lock.write {
                    clearCache(fileName, extras)
                }
            }
            else -> super.call(method, fileName, extras)
        }
    }

    /**
     * With no key in extras the whole file is cleared, otherwise only that key is removed. A null
     * context yields false. A thrown error is logged and leaves the Bundle without an EXTRA_RESULT
     * entry, which a caller's getBoolean reads as false.
     */
    private fun clearCache(fileName: String, extras: Bundle?): Bundle {
        val context = context
        val resultBundle = Bundle()
        if (context == null) {
            AcLogUtil.e(TAG, "clearCache error! context is null")
            resultBundle.putBoolean(EXTRA_RESULT, false)
            return resultBundle
        }
        try {
            var sp: PrefsWrapper? = null
            // Null extras or an absent flag selects the plain store.
            if (extras?.getBoolean(EXTRA_SP_MUST_ENCRYPTED) == true) {
                sp = PrefsFactory.getEncryptedSp(fileName, context)
            } else {
                sp = PrefsFactory.getSp(fileName, context)
            }
            val spKey = extras?.getString(EXTRA_SP_KEY)
            var res = false
            if (sp != null) {
                res = if (spKey == null) sp.clear(context) else sp.remove(spKey)
            }
            AcLogUtil.i(TAG, "clearCache file $fileName $res")
            resultBundle.putBoolean(EXTRA_RESULT, res)
        } catch (e: Throwable) {
            AcLogUtil.e(TAG, "clearCache file $fileName error! $e")
        }
        return resultBundle
    }

    /**
     * Returns null for null extras, for a null or empty key, or when the stored value is absent or
     * empty; only a non-empty string comes back, under EXTRA_RESULT.
     */
    private fun loadFromFile(fileName: String, extras: Bundle?): Bundle? {
        val extras = extras ?: run {
            AcLogUtil.e(TAG, "loadFromFile $fileName error! extras is null.")
            return null
        }
        val spKey = extras.getString(EXTRA_SP_KEY)
        if (spKey.isNullOrEmpty()) {
            AcLogUtil.e(TAG, "loadFromFile $fileName error! sp key is null.")
            return null
        }
        val sp: PrefsWrapper? = if (extras.getBoolean(EXTRA_SP_MUST_ENCRYPTED)) {
            PrefsFactory.getEncryptedSp(fileName, context!!)
        } else {
            PrefsFactory.getSp(fileName, context!!)
        }
        // The empty default makes a missing key look like an empty stored value: either gives ""
        // here, and the method then returns null.
        val value: String? = sp?.getString(spKey, "")
        AcLogUtil.i(TAG, "loadFromFile $fileName finish, value is null? ${value.isNullOrEmpty()}")
        var resultBundle: Bundle? = null
        if (!value.isNullOrEmpty()) {
            resultBundle = Bundle()
            resultBundle.putString(EXTRA_RESULT, value)
        }
        return resultBundle
    }

    /**
     * Null extras, an empty key or an empty value each return false, so SAVE cannot store an empty
     * string; removal goes through CLEAR_CACHE instead.
     */
    private fun saveToFile(fileName: String, extras: Bundle?): Bundle {
        val resultBundle = Bundle()
        val extras = extras ?: run {
            resultBundle.putBoolean(EXTRA_RESULT, false)
            AcLogUtil.e(TAG, "saveToFile $fileName error! extras is null.")
            return resultBundle
        }
        val spKey = extras.getString(EXTRA_SP_KEY)
        if (spKey.isNullOrEmpty()) {
            resultBundle.putBoolean(EXTRA_RESULT, false)
            AcLogUtil.e(TAG, "saveToFile $fileName error! sp key is null.")
            return resultBundle
        }
        val spValue = extras.getString(EXTRA_SP_VALUE)
        if (spValue.isNullOrEmpty()) {
            resultBundle.putBoolean(EXTRA_RESULT, false)
            AcLogUtil.e(TAG, "saveToFile $fileName error! sp value is null.")
            return resultBundle
        }
        val sp: PrefsWrapper? = if (extras.getBoolean(EXTRA_SP_MUST_ENCRYPTED)) {
            PrefsFactory.getEncryptedSp(fileName, context!!)
        } else {
            PrefsFactory.getSp(fileName, context!!)
        }
        var res = false
        // If the factory gives no wrapper, the result stays false.
        if (sp != null) {
            res = sp.putString(spKey, spValue)
        }
        AcLogUtil.i(TAG, "write file $fileName $res")
        resultBundle.putBoolean(EXTRA_RESULT, res)
        return resultBundle
    }

    /**
     * These stubs only satisfy the abstract ContentProvider contract; all access goes through
     * call.
     */
    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
