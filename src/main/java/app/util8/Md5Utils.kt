/*
 * Computes MD5 digests and renders them as lowercase hex; md5String encodes text as UTF-8 and
 * delegates to md5, which returns null on null input or any thrown error.
 */
package app.util8

import java.security.MessageDigest

object Md5Utils {

    /** This object, for callers that write Md5Utils.instance. */
    val instance: Md5Utils
        get() = this
    private fun toHex(hash: ByteArray?): String? {
        if (hash == null || hash.isEmpty()) return null
        val count = hash.size
        val buffer = StringBuilder()
        var i = 0
        while (i < count) {
            // Masking turns a signed byte like -1 into 255, giving ff instead of a negative value.
            val number = hash[i].toInt() and 0xff
            var hex = Integer.toHexString(number)
            // Pads values below 16, e.g. 10 becomes 0a, so each byte adds two characters.
            if (hex.length < 2) {
                buffer.append("0")
            }
            buffer.append(hex)
            i++
        }
        return buffer.toString()
    }

    /**
     * md5 digest
     *
     * @return if error, return null
     */
    fun md5(content: ByteArray?): String? {
        if (content == null) return null
        var hash: String? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(content)
            hash = toHex(digest.digest())
        } catch (ignore: Throwable) {
        }

        return hash
    }

    /**
     * md5 digest
     *
     * @return if error, return null
     */
    fun md5String(content: String?): String? {
        if (content == null) return null
        val content_ = content.toByteArray()
        return md5(content_)
    }
}
