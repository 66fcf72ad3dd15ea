/*
 * Sends a blocking POST over HttpURLConnection with the given headers and optional body, and
 * delivers the result to an AuthCallback. On HTTP 200 the whole response is read into memory, then
 * passed either as a UTF-8 String or as the raw byte stream, depending on callBackGenericType.
 * Non-200 codes and IOExceptions go through postFailure. All network I/O runs on the calling
 * thread; only the callbacks are posted to the main handler from AsyncExecutors.
 */
package app.net2

import async.AsyncExecutors
import com.heytap.mspsdk.auth.api.inter.AuthCallback
import httplog.HttpLogger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

object HttpUtils {
    fun <T> request(
        url: String,
        headers: Map<String, String>,
        body: ByteArray?,
        callBackGenericType: Class<*>,
        callBack: AuthCallback<T>
    ) {
        HttpLogger.d("HttpUtils", "url = $url")
        val sb = StringBuffer()
        var connection: HttpURLConnection? = null
        try {
            val requestUrl = URL(url)
            val openConnection: HttpURLConnection = requestUrl.openConnection() as HttpURLConnection
            connection = openConnection
            // Headers must be set before getOutputStream connects, since HttpURLConnection rejects
            // request properties once connected.
            for (key in headers.keys) {
                openConnection.setRequestProperty(key, headers.get(key))
            }
            openConnection.requestMethod = "POST"
            // Connect and read each time out after 15000 ms; a timeout is an IOException and is
            // reported as code -1.
            openConnection.connectTimeout = 15000
            openConnection.readTimeout = 15000
            openConnection.doInput = true
            openConnection.doOutput = true
            openConnection.useCaches = false
            // urlParam is the UTF-8 form of sb and is written before the body only when it is
            // non-empty.
            val urlParam = sb.toString().toByteArray(Charsets.UTF_8)
            val outputStream: OutputStream = openConnection.getOutputStream()
            // The finally block closes the output stream even if a write throws, before the
            // response code is requested.
            try {
                if (urlParam.isNotEmpty()) {
                    outputStream.write(urlParam)
                }
                if (body != null) {
                    outputStream.write(body)
                }
                HttpLogger.i("headers = $headers")
                HttpLogger.i("queryParams = $sb  ")
                HttpLogger.i("body = " + (body ?: ""))
            } finally {
                outputStream.close()
            }
            HttpLogger.i("responseCode = " + openConnection.getResponseCode())
            // Only 200 counts as success; any other code, e.g. 204 or 500, is reported with the
            // server's code and message.
            if (HttpURLConnection.HTTP_OK == openConnection.getResponseCode()) {
                val inputStream: InputStream? = openConnection.getInputStream()
                val byteArrayOutputStream = ByteArrayOutputStream()
                // Reads in 1024-byte chunks until read returns -1; e.g. a 2500-byte response takes
                // reads of 1024, 1024 and 452 bytes.
                val bArr = ByteArray(1024)
                if (inputStream != null) {
                    while (true) {
                        val read: Int = inputStream.read(bArr)
                        if (-1 == read) {
                            break
                        }
                        byteArrayOutputStream.write(bArr, 0, read)
                    }
                    inputStream.close()
                    // Class names are compared, so only a String type gets a decoded String; any
                    // other type gets the ByteArrayOutputStream itself. The cast to
                    // AuthCallback<Any> is unchecked.
                    if (callBackGenericType.name == String::class.java.name) {
                        val str = String(
                            byteArrayOutputStream.toByteArray(),
                            Charset.forName("utf-8")
                        )
                        HttpLogger.d("HttpUtils", "response = $str")
                        AsyncExecutors.mainExecutor.handler
                            .post(StringSuccessRunnable(callBack as AuthCallback<Any>, str))
                        return
                    } else {
                        AsyncExecutors.mainExecutor.handler
                            .post(BytesSuccessRunnable(callBack as AuthCallback<Any>, byteArrayOutputStream))
                        return
                    }
                } else {
                    // With a null input stream the method returns without posting either a success
                    // or a failure.
                    return
                }
            } else {
                postFailure(
                    callBack,
                    openConnection.getResponseCode(),
                    openConnection.getResponseMessage()
                )
                return
            }
        } catch (e: IOException) {
            postFailure(callBack, -1, e.message)
        } finally {
            // Runs on every exit, including the early returns, so the connection is always
            // released.
            connection?.disconnect()
        }
    }

    /**
     * Logs the error, then posts onFailed to the main handler, so the callback runs on the main
     * thread whatever thread called request.
     */
    fun <T> postFailure(callback: AuthCallback<T>, errorCode: Int, err: String?) {
        HttpLogger.e("HttpUtils", "error = $err")
        AsyncExecutors.mainExecutor.handler
            .post(Runnable { callback.onFailed(errorCode, err) })
    }
}
