/*
 * Talks to the user-trace server over plain HttpURLConnection. checkUpload fetches a trace config
 * with a GET and parses it into a config DTO. uploadFile POSTs a file's raw bytes and returns the
 * status and body. uploadCode POSTs with no body and returns only the status. Every method catches
 * all exceptions, prints them, and falls back to a config parsed from an empty result or to a null
 * result instead of throwing.
 */
package app.tracelog

import com.oplus.nearx.track.internal.common.JsonResolver
import com.oplus.nearx.track.internal.utils.TrackLogger
import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto
import usertrace.UploadResult
import usertrace.UserTraceApi
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * <p>Description:[UserTraceApi 实现].
 */
class TraceConfigUploader : UserTraceApi {

    override fun checkUpload(url: String): UserTraceConfigDto {
        // The debug call only logs the url; let runs the request block, and its last value, the
        // parsed DTO, becomes the return value.
        return TrackLogger.getLogger().debug("HLog", "checkUpload url:$url").let {
            var inputStream: InputStream? = null
            var result = ""
            var conn: HttpURLConnection? = null
            try {
                val u = URL(url)
                conn = u.openConnection() as HttpURLConnection
                conn.apply {
                    requestMethod = "GET"
                    //超時設置,防止網絡異常的情況：請求超时
                    connectTimeout = 5000
                    readTimeout = 5000
                    //設置返回值格式 -json
                    setRequestProperty("Accept", "application/json")
                    // connect sends the GET; for a status of 400 or more, reading conn.inputStream
                    // below throws, so result stays empty and the error body is never read.
                    connect()
                }

                "executeByGET_code:${conn.responseCode},message:${conn.responseMessage}"

                // 取得輸入流，並使用Reader讀取
                inputStream = conn.inputStream
                val sb = StringBuilder()
                //讀取服務器返回過來的json字符串數據
                val reader: BufferedReader
                reader = BufferedReader(InputStreamReader(inputStream))
                var strReader: String? = reader.readLine()
                // Lines are joined without separators, so multi-line JSON arrives as a single
                // line.
                while (strReader != null) {
                    sb.append(strReader)
                    strReader = reader.readLine()
                }
                result = sb.toString()

                try {
                    conn.disconnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                inputStream?.close()
                conn?.disconnect()
            }

            // Runs even after a failure, so a failed fetch still yields a DTO parsed from the
            // empty result.
            parseConfigDto(result)
        }
    }


    override fun uploadFile(url: String, file: File): UploadResult? {
        var outStream: DataOutputStream? = null
        var `is`: InputStream? = null
        var fis: FileInputStream? = null
        try {
            val u = URL(url)
            val conn = u.openConnection() as HttpURLConnection
            conn.apply {
                doInput = true
                doOutput = true
                useCaches = false
                requestMethod = "POST"
                setRequestProperty("Connection", "Keep-Alive")
                setRequestProperty("Charset", "UTF-8")
                setRequestProperty("Content-Type", "application/octet-stream")
                setRequestProperty("Accept", "application/json")
            }
            outStream = DataOutputStream(conn.outputStream)
            fis = FileInputStream(file)

            // The file is streamed as the request body in reads of at most 1024 bytes, so a
            // 2500-byte file goes out as 1024, 1024 and 452 bytes; the loop stops when read
            // returns -1.
            val buffer = ByteArray(1024)
            while (true) {
                val count = fis.read(buffer)
                if (count == -1) break
                outStream.write(buffer, 0, count)
            }
            outStream.flush()
            // The body must be fully written and flushed first, because reading the input stream
            // completes the request and waits for the server's reply.
            `is` = conn.inputStream
            val sb = StringBuilder()
            var oneline: String?
            val reader = BufferedReader(InputStreamReader(`is`))
            oneline = reader.readLine()
            while (oneline != null) {
                sb.append(oneline)
                oneline = reader.readLine()
            }
            val result = sb.toString()
            // On success the caller gets the status and the body; any exception ends the method
            // with null below.
            return UploadResult(conn.responseCode, result)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing runs whether or not the upload succeeded, and any stream that was never
            // opened is still null.
            fis?.close()
            outStream?.close()
            `is`?.close()
        }
        return null
    }

    override fun uploadCode(url: String): UploadResult? {
        var conn: HttpURLConnection? = null
        try {
            val u = URL(url)
            conn = u.openConnection() as HttpURLConnection
            conn.apply {
                doInput = true
                doOutput = true
                useCaches = false
                requestMethod = "POST"
                setRequestProperty("Connection", "Keep-Alive")
                setRequestProperty("Charset", "UTF-8")
                setRequestProperty("Accept", "application/json")
                connect()
            }

            // responseCode is read before finally disconnects, because the return value is
            // evaluated before the finally block runs.
            return UploadResult(conn.responseCode)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            conn?.disconnect()
        }

        return null
    }


    private fun parseConfigDto(dataJson: String): UserTraceConfigDto {
        TrackLogger.getLogger().debug("HLog", "parseUserTraceConfigDto:$dataJson")

        return UserTraceConfigDto().apply {
            // A fresh DTO is built on each call; the JSON key force fills isForce, and the other
            // keys match their field names.
            val jsonResolver = JsonResolver.Companion.parse(dataJson)
            traceId = jsonResolver.getLong("traceId")
            imei = jsonResolver.getString("imei")
            beginTime = jsonResolver.getLong("beginTime")
            endTime = jsonResolver.getLong("endTime")
            isForce = jsonResolver.getBoolean("force")
            tracePkg = jsonResolver.getString("tracePkg")
            openId = jsonResolver.getString("openId")
            registrationId = jsonResolver.getString("registrationId")
        }
    }
}
