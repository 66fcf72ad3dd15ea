/*
 * Wraps the JCE DESede (triple DES) algorithm: toKey turns byte keys into SecretKeys, encrypt and
 * decrypt run one doFinal with the given IV, and genKey produces fresh encoded keys. Every caught
 * failure is rethrown as RuntimeException.
 */
package com.heytap.common.util

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec

object ThreeDes {
    object CBC {
        /**
         * DESede 解密，失败时抛出 RuntimeException
         */
        fun decrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
            try {
                val deskey = toKey(key)
                // The transformation names only the algorithm, so mode and padding are the
                // provider's defaults for DESede.
                val cipher = Cipher.getInstance(CBC)
                cipher.init(Cipher.DECRYPT_MODE, deskey, IvParameterSpec(iv))
                return cipher.doFinal(data)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }


        /**
         * DESede 加密，失败时抛出 RuntimeException
         */
        fun encrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
            try {
                val deskey = toKey(key)
                val cipher = Cipher.getInstance(CBC)
                cipher.init(Cipher.ENCRYPT_MODE, deskey, IvParameterSpec(iv))
                return cipher.doFinal(data)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        val CBC = "DESede"
    }

    private fun toKey(key: ByteArray): Key {
        try {
            // DESedeKeySpec reads the first 24 bytes of key and fails when fewer are given.
            val dks = DESedeKeySpec(key)
            val kf = SecretKeyFactory.getInstance("DESede")
            val skey = kf.generateSecret(dks)
            return skey
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun genKey(length: Int): ByteArray {
        try {
            val kg = KeyGenerator.getInstance("DESede")
            // The key size is in bits and is checked by the provider for DESede, typically 112 or
            // 168.
            kg.init(length)
            val key = kg.generateKey()
            return key.getEncoded()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
