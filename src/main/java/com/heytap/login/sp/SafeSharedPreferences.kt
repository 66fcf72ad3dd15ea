/*
 * Reads and writes login strings in SharedPreferences under hashed key names, and encrypts values
 * when the stored proguard_mode is "hash", which is also the default when it is unset. The reader
 * checks the stored uniform.login.sp_version first and throws SpVersionUpdateException unless it
 * equals "1.0", so a caller must catch that and stamp the version before reads succeed. Values
 * pass through CipherUtil with AES/CFB/PKCS5Padding and URL-safe unpadded Base64 on the way in,
 * and the reverse on the way out. A cipher result equal to its input raises
 * EncryptDecryptException for the caller to handle.
 */
package com.heytap.login.sp

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import com.heytap.browser.common.log.Log
import com.heytap.browser.tools.PrivateConstants
import com.heytap.browser.tools.util.CipherUtil
import java.util.Arrays

/**
 * SP 版本与当前版本不一致时抛出 SpVersionUpdateException，由调用方迁移旧数据
 */
fun SharedPreferences.getSafeString2(key: String, defValue: String): String {
    val oldSpVersion = getString("uniform.login.sp_version", "")
    val proguardMode = getString("proguard_mode", "hash")
    val spVersion = "1.0"
    Log.i("ExtendSharedPreferences",
        "UniformLoginPersistence getSafeString() oldSpVersion = $oldSpVersion , spVersion = $spVersion")
    var value: String
    // A missing version reads as "", so a fresh or cleared file also throws here instead of
    // returning defValue.
    if (spVersion == oldSpVersion) {
        val keyHash = MD5CacheUtils.instance.hashKey(key)
        value = this.getString(keyHash, defValue) ?: defValue
        if (proguardMode == "hash") {
            Log.i("ExtendSharedPreferences",
                "UniformLoginPersistence getSafeString() proguard_mode == PROGUARD_MODE_HASH")
            // defValue also goes through decryptAES: an empty default passes through unchanged,
            // while a non-empty one would be Base64-decoded.
            value = decryptAES(value)
        } else {
            Log.i("ExtendSharedPreferences",
                "UniformLoginPersistence getSafeString() proguard_mode != PROGUARD_MODE_HASH")
        }
    } else {
        throw SpVersionUpdateException()
    }
    return value
}

/**
 * Empty input is returned as is, so stored empty values read back without a cipher call.
 * Base64.decode throws IllegalArgumentException on malformed text, and that exception propagates
 * out of getSafeString2.
 */
private fun decryptAES(content: String): String {
    var deContent = content
    if (TextUtils.isEmpty(deContent)) {
        Log.i("ExtendSharedPreferences",
            "UniformLoginPersistence decryptBytesAES content is empty")
    } else {
        Log.i("ExtendSharedPreferences",
            "UniformLoginPersistence decryptBytesAES   start decrypt")
        val base64Bytes = Base64.decode(deContent, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val decryptBytes = CipherUtil.decryptAES(
            base64Bytes, PrivateConstants.v3text(0).toByteArray(Charsets.UTF_8),
            "AES/CFB/PKCS5Padding", null
        )
        // 解密结果与原文相同视为解密失败
        if (Arrays.equals(base64Bytes, decryptBytes)) {
            throw EncryptDecryptException()
        }
        deContent = String(decryptBytes, Charsets.UTF_8)
        Log.i("ExtendSharedPreferences",
            "UniformLoginPersistence decryptBytesAES   end   decrypt")
    }

    Log.i("ExtendSharedPreferences",
        "UniformLoginPersistence decryptBytesAES   deContent length=${deContent.length}")

    return deContent
}

/**
 * The key is always hashed, whatever the mode. The mode is read from sp's stored values, so a
 * proguard_mode change still pending in this editor has no effect here.
 */
fun SharedPreferences.Editor.putSafeString2(sp: SharedPreferences, key: String, value: String) {
    val proguardMode = sp.getString("proguard_mode", "hash")
    val spVersion = "1.0"
    Log.i("ExtendSharedPreferences",
        "UniformLoginPersistence putSafeString()  spVersion = $spVersion")
    if (proguardMode == "hash") {
        val enValue = encryptAES(value)
        this.putString(MD5CacheUtils.instance.hashKey(key), enValue)
        Log.i("ExtendSharedPreferences",
            "UniformLoginPersistence putSafeString() proguard_mode == PROGUARD_MODE_HASH")
    } else {
        this.putString(MD5CacheUtils.instance.hashKey(key), value)
        Log.i("ExtendSharedPreferences",
            "UniformLoginPersistence putSafeString() proguard_mode != PROGUARD_MODE_HASH")
    }
}

/**
 * Uses the same key bytes, transformation and Base64 flags as decryptAES, so its output
 * round-trips through it. For example, a 16-byte cipher result becomes 22 characters, because
 * NO_PADDING drops the two trailing '=' signs.
 */
private fun encryptAES(content: String): String {
    var enContent = content
    if (TextUtils.isEmpty(enContent)) {
        Log.i("ExtendSharedPreferences",
            "UniformLoginPersistence encryptBytesAES content is empty")
    } else {
        Log.i("ExtendSharedPreferences",
            "UniformLoginPersistence encryptBytesAES   start encrypt")
        val srcBytes = content.toByteArray(Charsets.UTF_8)
        val encryptBytes = CipherUtil.encryptAES(
            srcBytes, PrivateConstants.v3text(0).toByteArray(Charsets.UTF_8),
            "AES/CFB/PKCS5Padding", null
        )
        // 加密结果与原文相同视为加密失败
        if (Arrays.equals(encryptBytes, srcBytes)) {
            throw EncryptDecryptException()
        }
        enContent = Base64.encodeToString(
            encryptBytes,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        Log.i("ExtendSharedPreferences",
            "UniformLoginPersistence encryptBytesAES   end encrypt")
    }
    Log.i("ExtendSharedPreferences",
        "UniformLoginPersistence encryptBytesAES   enContent length=${enContent.length}")
    return enContent
}
