/*
 * Provides the hex and MD5 helpers used by AppSignatureHelper.
 */
package app.security

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object Md5Util {
    fun md5(message: String): String {
        val messageDigest = try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e.message)
        }
        // Hashes the string's UTF-8 bytes; the digest becomes 32 lowercase hex characters.
        messageDigest.update(message.toByteArray())
        return digestToHex32(messageDigest.digest())
    }

    fun bytesToHex(bArray: ByteArray): String {
        val sNew = StringBuilder(bArray.size)
        var sTemp: String
        for (i in bArray.indices) {
            sTemp = Integer.toHexString(0xFF and bArray[i].toInt())
            // Pads single-digit values, so byte 0x0A becomes 0A and -1 becomes FF, two characters
            // per byte.
            if (sTemp.length < 2) sNew.append(0)
            sNew.append(sTemp.uppercase(Locale.getDefault()))
        }
        return sNew.toString()
    }

    fun digestToHex32(bs: ByteArray?): String {
        val bigInt = BigInteger(1, bs)
        return try {
            // %032x left-pads with zeros, so a 16-byte digest always gives exactly 32 characters.
            String.format("%032x", bigInt)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
