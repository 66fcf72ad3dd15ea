/*
 * Performs AES in GCM mode with a fixed key from PrivateConstants and a caller-supplied 16-byte
 * vector, converting between UTF-8 strings, raw bytes and NO_WRAP Base64. encrypt and decrypt are
 * the string-level entry points; both pass through encryptByte or decryptByte, which skip the
 * cipher when any input is null, and realCalculate, which runs Cipher and turns any exception into
 * an empty array.
 */
package com.heytap.unified.comment.base.common.utils

import android.util.Base64

import com.heytap.browser.tools.PrivateConstants

import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

import app.config9.LogDispatcher

/**
 * 评论加解密工具类
 */
object CommentCipherUtils {
    // Inside the object: a top-level TAG clashes with the package's public TAG in ExtensionsKt.kt.
    private const val TAG = "CommentCipherUtils"

    /**
     * 获取验证信息的长度为16
     */
    const val GCM_IV_LENGTH = 16

    /**
     * 算法定义
     */
    private const val AES_ALGORITHM = "AES"

    /**
     * 指定Cipher的填充算法为NoPadding
     */
    private const val GCM_TRANSFORMATION = "AES/GCM/NoPadding"

    /**
     * 编码转换
     */
    fun encrypt(content: String?, iv: ByteArray?): String? {
        LogDispatcher.instance.logInfo(TAG, "encrypt")
        var result: String? = null

        val startTime = System.currentTimeMillis()
        result = byteToBase64(
            encryptByte(
                content?.toByteArray(Charsets.UTF_8),
                PrivateConstants.v3text(0).toByteArray(Charsets.UTF_8), iv
            )
        )
        LogDispatcher.instance.logDebug(
            TAG,
            "encrypt cost: ${System.currentTimeMillis() - startTime}"
        )

        return result
    }

    /**
     * 解码转换
     */
    fun decrypt(content: String?, iv: ByteArray?): String? {
        LogDispatcher.instance.logInfo(TAG, "decrypt")
        var result: String? = null

        val startTime = System.currentTimeMillis()
        val byteResult = decryptByte(
            base64ToByte(content),
            PrivateConstants.v3text(0).toByteArray(Charsets.UTF_8), iv
        )
        if (byteResult == null) {
            // Reached only when the decoded content is null, that is when content was null or
            // empty; a missing vector instead returns the decoded bytes as text, and a failed
            // decryption yields an empty string.
            return content
        }
        LogDispatcher.instance.logDebug(
            TAG,
            "decrypt cost: ${System.currentTimeMillis() - startTime}"
        )
        result = String(byteResult, Charsets.UTF_8)

        return result
    }

    /**
     * 加解密核心代码
     */
    private fun realCalculate(
        mode: Int,
        content: ByteArray,
        key: ByteArray,
        iv: ByteArray
    ): ByteArray {
        LogDispatcher.instance.logInfo(TAG, "realCalculate")
        // This empty default is what callers get on any exception, and byteToBase64 turns it into
        // null.
        var result: ByteArray = ByteArray(0)

        try {
            val mKeySpec = SecretKeySpec(key, AES_ALGORITHM)
            val cipher = Cipher.getInstance(GCM_TRANSFORMATION)
            // 128 is the GCM authentication tag length in bits; encryption appends the tag to the
            // output and decryption checks it, so altered data or a wrong vector throws and ends
            // in the catch.
            val spec = GCMParameterSpec(128, iv)
            cipher.init(mode, mKeySpec, spec)
            result = cipher.doFinal(content)
        } catch (e: Exception) {
            LogDispatcher.instance.logWarn(TAG, "realCalculate, error = $e")
        }
        return result
    }

    private fun encryptByte(
        content: ByteArray?,
        key: ByteArray?,
        iv: ByteArray?
    ): ByteArray? {
        return if (content != null && key != null && iv != null) {
            realCalculate(Cipher.ENCRYPT_MODE, content, key, iv)
        } else {
            // Without content, key or vector nothing is encrypted and the plain bytes, possibly
            // null, are returned.
            content
        }
    }

    private fun decryptByte(
        content: ByteArray?,
        key: ByteArray?,
        iv: ByteArray?
    ): ByteArray? {
        return if (content != null && key != null && iv != null) {
            realCalculate(Cipher.DECRYPT_MODE, content, key, iv)
        } else {
            content
        }
    }

    /**
     * 随机生成验证信息
     */
    fun getRandomVector(): ByteArray {
        LogDispatcher.instance.logInfo(TAG, "getRandomVector")
        val random = SecureRandom()
        val initialVector = ByteArray(GCM_IV_LENGTH)
        random.nextBytes(initialVector)
        return initialVector
    }

    /**
     * Base64与Byte转换
     */
    fun byteToBase64(bytes: ByteArray?): String? {
        // Null or empty arrays map to null, so an empty cipher result never becomes an empty
        // Base64 string.
        if (bytes == null || bytes.isEmpty()) {
            return null
        }
        var result: String? = null
        result = Base64.encodeToString(bytes, Base64.NO_WRAP)
        return result
    }

    fun base64ToByte(str: String?): ByteArray? {
        if (str == null || str.isEmpty()) {
            return null
        }
        var result: ByteArray? = null
        // Decoding uses the same NO_WRAP flag as encoding; malformed input makes Base64.decode
        // throw IllegalArgumentException.
        result = Base64.decode(str, Base64.NO_WRAP)
        return result
    }
}
