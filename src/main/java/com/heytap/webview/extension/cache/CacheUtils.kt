/*
 * Stateless helpers for the web cache. They turn bytes into lowercase hex, hash a file with SHA-1
 * and pull a charset out of a Content-Type value. They also filter response headers, parse a
 * stored header file, read a whole file as text, and take a file name and MIME type from a URL.
 * getCharsetFromHeaders builds on getCharset, getHeaderFromLocalCache builds on readFile, and
 * bufferToHex(bytes) forwards to the ranged overload; no state is kept between calls. Failures are
 * mostly swallowed and shown by a fallback result: an empty string, null, an empty map or the
 * platform default charset.
 */
package com.heytap.webview.extension.cache

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

object CacheUtils {
    private val tag = "CacheUtils"

    /**
     * Indexed by a 4-bit value from 0 to 15 to give that value's lowercase hex digit.
     */
    val hexDigits =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    /**
     * 用于建立十六进制字符的输出的小写字符数组
     *
     * @param bytes
     * byte[]
     * @return String
     */
    fun bufferToHex(bytes: ByteArray): String {
        // Covers the whole array, with start 0 and end bytes.size.
        return bufferToHex(bytes, 0, bytes.size)
    }

    /**
     * 使用指定的字符转换缓冲区转换为十六进制字符
     *
     * @param bytes
     * byte[]
     * @param m
     * int
     * @param n
     * int
     * @return String
     */
    fun bufferToHex(bytes: ByteArray, m: Int, n: Int): String {
        // m is the first index and n the exclusive end index; a capacity of 2*n holds two digits
        // per byte when m is 0.
        val stringBuffer = StringBuffer(2 * n)
        // Worked example: byte 0xAB is -85 as a signed Byte and is sign-extended by toInt().
        // Masking with 0xf0 and shifting gives 10 ('a'), and masking with 0xf gives 11 ('b'), so
        // "ab" is appended.
        for (l in m until n) {
            // 高四位和低四位分别转换为十六进制字符
            val c0 = hexDigits[(bytes[l].toInt() and 0xf0) shr 4]
            val c1 = hexDigits[bytes[l].toInt() and 0xf]
            stringBuffer.append(c0)
            stringBuffer.append(c1)
        }
        return stringBuffer.toString()
    }

    /**
     * 计算文件的sha1
     *
     * @param file
     */
    fun getSha1(file: File): String {
        // Opening is kept apart from hashing so that a file that cannot be opened returns ""
        // before the finally block that closes the stream.
        var fis: FileInputStream
        try {
            fis = FileInputStream(file)
        } catch (e: Throwable) {
            return ""
        }

        try {
            val sha1 = MessageDigest.getInstance("SHA-1")
            // The file is read in chunks of 1024 * 10240 bytes (10 MiB), and each chunk is fed to
            // the digest until read reports end of file.
            val buffer = ByteArray(1024 * 10240)
            var read: Int
            while (fis.read(buffer).also { read = it } > 0) {
                sha1.update(buffer, 0, read)
            }
            // Signum 1 makes BigInteger treat the 20-byte digest as unsigned, but toString(16)
            // drops leading zeros. A digest starting 0x00 0x1f gives only 38 digits, so the loop
            // below prepends two '0's to restore the fixed 40-character length.
            var sb = BigInteger(1, sha1.digest()).toString(16)
            val digsize = 40 - sb.length
            if (digsize > 0) {
                for (i in 0 until digsize) {
                    sb = "0$sb"
                }
            }
            return sb
        } catch (e: Throwable) {
        } finally {
            try {
                fis.close()
            } catch (e: Throwable) {
            }
        }
        // Reached only when reading or hashing threw; by then the finally block has closed the
        // stream.
        return ""
    }

    /**
     * headerValue 就是Content-Type=text/html; charset=gbk 中的 text/html; charset=gbk 部分
     * 如果不存在, 则默认为系统默认字符集
     *
     */
    fun getCharset(headerValue: String?): String? {
        // The platform default charset name is returned when the value is empty, when it has no
        // "charset" token, or when nothing follows the token.
        var charset = Charset.defaultCharset().name()
        if (!TextUtils.isEmpty(headerValue)) {
            val lowerValue = headerValue!!.lowercase(Locale.getDefault())
            var position = lowerValue.indexOf("charset")
            if (position != -1) {
                // Everything from the token onward is kept after lowercasing. For example,
                // "text/html; charset=GBK" becomes "charset=gbk" here and "gbk" once the prefix is
                // dropped below.
                charset = lowerValue.substring(position)
                charset = charset.replace(" ", "").replace("\"", "")
                // Index 8 skips the eight characters "charset=" and quotes are removed above, so
                // "charset=\"utf-8\"" leaves "utf-8".
                charset = charset.substring(8)
                if (TextUtils.isEmpty(charset)) {
                    charset = Charset.defaultCharset().name()
                }
            }
        }
        return charset
    }

    /**
     * headers结构如下
     * key:  Cache-Control value: [no-cache]
     * key:  Content-Type value: [text/html; charset=gbk]
     * key:  Transfer-Encoding value: [chunked]
     * key:  null value: [HTTP/1.1 200 OK]
     * Content-Type: key 是大小写混跑
     * 如果headers不存在, 则默认为系统默认字符集
     *
     */
    fun getCharsetFromHeaders(headers: HashMap<String, String>?): String? {
        var charset = Charset.defaultCharset().name()
        // The lookup is an exact HashMap match on the lowercase key "content-type", so an entry
        // stored as "Content-Type" leaves the default charset in place.
        val key = "Content-Type".lowercase(Locale.getDefault())
        if (headers != null && headers.containsKey(key)) {
            val value = headers[key]
            // A value that is present but empty also keeps the default.
            if (!TextUtils.isEmpty(value)) charset = getCharset(value)
        }
        return charset
    }

    /**
     * 从Headers中过滤掉Set-Cookie 和 Cache-Control 以及其他组织缓存的字段
     *
     */
    fun getFilteredHeaders(srcHeaders: Map<String, List<String>?>?): HashMap<String, String>? {
        // A new map is returned even for null input, so callers get an empty map rather than null.
        val dstHeaders = HashMap<String, String>()
        if (srcHeaders == null) return dstHeaders
        try {
            for ((key, value) in srcHeaders) {
                // Set-Cookie, Cache-Control, Expires and ETag are dropped, with names compared
                // without regard to case.
                if (key.equals("Set-Cookie", ignoreCase = true)
                    || key.equals("Cache-Control", ignoreCase = true)
                    || key.equals("Expires", ignoreCase = true)
                    || key.equals("ETag", ignoreCase = true)
                ) continue
                if (value == null) continue
                // Only single-valued headers are copied, since the flat String map holds one value
                // per key. Keys with zero or several values are left out, and copied keys keep
                // their original case.
                if (1 == value.size) dstHeaders[key] = value[0]
            }
        } catch (thr: Throwable) {
            // An exception ends the copy, but the entries gathered before it are still returned.
            Log.e(tag, "getFilteredHeaders error! " + thr.message)
        }
        return dstHeaders
    }

    /**
     * 从本地文件获取解析缓存的header
     */
    fun getHeaderFromLocalCache(headerPath: String?): Map<String, List<String?>>? {
        // The result is empty when the file is missing, unreadable or has no well-formed lines.
        val headers = HashMap<String, MutableList<String?>>()
        val headerFile = File(headerPath)
        if (headerFile.exists()) {
            val headerString: String? = readFile(headerFile)
            if (!TextUtils.isEmpty(headerString)) {
                // The stored format is one header per CRLF-separated line, written as "name :
                // value". For example, "Content-Type : text/html; charset=gbk" gives key
                // "content-type" with value "text/html; charset=gbk".
                val entryArr = headerString!!.split("\r\n").toTypedArray()
                if (entryArr.isNotEmpty()) {
                    for (entry in entryArr) {
                        val keyValueArr = entry.split(" : ").toTypedArray()
                        // Lines without the " : " separator, or with it more than once, are
                        // skipped.
                        if (keyValueArr.size == 2) {
                            // Names are trimmed and lowercased with the default locale, so
                            // repeated names in any case collect into one list in file order.
                            var valueList = headers[keyValueArr[0].trim { it <= ' ' }.lowercase(Locale.getDefault())]
                            if (valueList == null) {
                                valueList = ArrayList(1)
                                headers[keyValueArr[0].trim { it <= ' ' }.lowercase(Locale.getDefault())] = valueList
                            }
                            valueList.add(keyValueArr[1].trim { it <= ' ' })
                        }
                    }
                }
            }
        }
        return headers
    }

    /**
     * 读取文件的内容
     *
     * @param file
     * File
     * @return String
     */
    fun readFile(file: File?): String? {
        // Returns null for a missing or unreadable file, and also when reading throws.
        if (file == null || !file.exists() || !file.canRead()) {
            return null
        }
        var bufferedInputStream: BufferedInputStream? = null
        var inputStreamReader: InputStreamReader? = null
        try {
            bufferedInputStream = BufferedInputStream(FileInputStream(file))
            // Characters are decoded with the platform default charset.
            inputStreamReader = InputStreamReader(bufferedInputStream)
            // The byte length chooses the strategy. Above 12 KiB (12288 bytes), the reader is
            // drained in 4096-char chunks; otherwise a char array of that byte length is filled by
            // a single read call.
            val length = file.length().toInt()
            if (length > 1024 * 12) {
                val buff = CharArray(1024 * 4)
                val sb = StringBuilder(1024 * 12)
                var len = 0
                while (-1 != inputStreamReader.read(buff)
                        .also { len = it }
                ) {
                    sb.append(buff, 0, len)
                }
                return sb.toString()
            } else {
                val buff = CharArray(length)
                val len = inputStreamReader.read(buff)
                return String(buff, 0, len)
            }
        } catch (throwable: Throwable) {
            Log.e(tag, "readFile error:(" + file.name + ")  " + throwable.message)
        } finally {
            try {
                // The two wrappers are closed in separate try blocks, so a failure closing one
                // still lets the other be attempted.
                bufferedInputStream?.close()
            } catch (e: Exception) {
                Log.e(tag, "readFile close error:(" + file.name + ") " + e.message)
            }
            try {
                inputStreamReader?.close()
            } catch (e: Exception) {
                Log.e(tag, "readFile close error:(" + file.name + ") " + e.message)
            }
        }
        return null
    }

    /**
     * 按url获取请求文件名
     */
    fun getUlrRequestFile(url: String): String {
        val paramIndex = url.lastIndexOf("/")
        return if (paramIndex == -1 || paramIndex == url.length - 1) {
            ""
        } else {
            url.substring(paramIndex + 1)
        }
    }

    // 根据url路径的后缀推断mime类型
    fun getMime(url: String): String {
        val uri = Uri.parse(url)
        val path = uri.path
        // Stays "text/html" only when the URL has no path. The suffix checks are case-sensitive,
        // and an unmatched suffix gives "text/plain".
        var mime = "text/html"
        if (path != null) {
            if (path.endsWith(".css")) {
                mime = "text/css"
            } else if (path.endsWith(".js")) {
                mime = "text/javascript"
            } else if (path.endsWith(".jpg") || path.endsWith(".gif") || path.endsWith(".png") || path.endsWith(".jpeg") || path.endsWith(".webp") || path.endsWith(".bmp") || path.endsWith(".ico")) {
                mime = "image/*"
            } else if (path.endsWith(".html")) {
                mime = "text/html"
            } else if (path.endsWith(".svg")) {
                mime = "image/svg+xml"
            } else {
                mime = "text/plain"
            }
        }
        return mime
    }
}
