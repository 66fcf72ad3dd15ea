package com.heytap.yoli.component.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES helpers for the values the app sends or keeps encrypted (report ids, request payloads,
 * stored settings). Keys are taken as UTF-8 text and fitted to 16 bytes (cut, or padded with
 * zeros); IVs travel as Base64 text next to the cipher text; cipher texts are Base64 text.
 */
object CryptoUtils {

    private const val KEY_ALGORITHM = "AES"
    private const val CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val ECB_TRANSFORMATION = "AES/ECB/PKCS5Padding"
    private const val KEY_LENGTH = 16
    private const val IV_LENGTH = 16

    private fun keySpec(key: String): SecretKeySpec {
        val raw = key.toByteArray(StandardCharsets.UTF_8)
        return SecretKeySpec(raw.copyOf(KEY_LENGTH), KEY_ALGORITHM)
    }

    private fun toBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun fromBase64(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)

    /** The bytes of an IV sent as Base64 text (see [AesUtils.generateIv]). */
    @JvmStatic
    fun toIvBytes(iv: String): ByteArray = fromBase64(iv)

    /** The same as [toIvBytes]. */
    @JvmStatic
    fun parseIv(iv: String): ByteArray = toIvBytes(iv)

    /** The IV bytes kept beside a stored value under its "_iv" key. */
    @JvmStatic
    fun deriveKey(iv: String): ByteArray = toIvBytes(iv)

    /**
     * [text] encrypted with [key] (AES/ECB), as Base64 text. Null or empty text gives "".
     */
    @JvmStatic
    fun encrypt(text: String?, key: String): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        val cipher = Cipher.getInstance(ECB_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key))
        return toBase64(cipher.doFinal(text.toByteArray(StandardCharsets.UTF_8)))
    }

    /** AES/CBC with a fresh IV for each value. */
    object AesUtils {

        /** A random 16-byte IV as Base64 text. */
        @JvmStatic
        fun generateIv(): String {
            val iv = ByteArray(IV_LENGTH)
            SecureRandom().nextBytes(iv)
            return toBase64(iv)
        }

        @JvmStatic
        fun encrypt(text: String, key: String, iv: ByteArray): String {
            val cipher = Cipher.getInstance(CBC_TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), IvParameterSpec(iv))
            return toBase64(cipher.doFinal(text.toByteArray(StandardCharsets.UTF_8)))
        }

        /** The text of [cipherText]; "" when it cannot be decrypted with this key and IV. */
        @JvmStatic
        fun decrypt(cipherText: String, key: String, iv: ByteArray): String {
            return try {
                val cipher = Cipher.getInstance(CBC_TRANSFORMATION)
                cipher.init(Cipher.DECRYPT_MODE, keySpec(key), IvParameterSpec(iv))
                String(cipher.doFinal(fromBase64(cipherText)), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                ""
            }
        }
    }

    /** Payload encryption of the task reports (AES/ECB, Base64). */
    object Encryptor {

        @JvmStatic
        fun encrypt(data: String?, key: String): String = CryptoUtils.encrypt(data, key)
    }
}
