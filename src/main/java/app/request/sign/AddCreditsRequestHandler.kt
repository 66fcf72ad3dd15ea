/*
 * Request filter that re-signs form posts sent to the add-credits path. filterRequest copies every
 * form field except an incoming sign, keeps the data, source, timestamp and type values, and reads
 * feedssession from the URL query. It then appends a new sign, an MD5 checksum over those values
 * plus the current version code. Requests whose body is not a FormBody pass through unchanged.
 */
package app.request.sign

import app.common3.BuildFlags
import app.log4.YoliLog
import app.network.filter.RequestFilter
import app.network3.VersionUtils
import com.heytap.browser.tools.util.MD5Utils
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody

class AddCreditsRequestHandler : RequestFilter {

    /**
     * Matches by substring, so any URL that contains the path is handled, whatever its host or
     * query.
     */
    override fun matchesUrl(url: String): Boolean {
        return url.contains(ADD_CREDITS_PATH)
    }

    override fun filterRequest(request: Request): Request {
        val oldBody = request.body()
        val feedsSession: String? = request.url().queryParameter(FEEDS_SESSION_KEY)
        var timestamp = ""
        var source = ""
        var data = ""
        var type = ""
        val newBody: RequestBody
        if (oldBody is FormBody) {
            val builder = FormBody.Builder()
            for (i in 0 until oldBody.size()) {
                val name = oldBody.encodedName(i)
                val value = oldBody.encodedValue(i)
                // An incoming sign field is dropped, so the rebuilt body ends with exactly one
                // freshly computed sign.
                if (SIGN_KEY != name) {
                    when (name) {
                        SOURCE_KEY -> {
                            source = value
                        }
                        DATA_KEY -> {
                            data = value
                        }
                        TYPE_KEY -> {
                            type = value
                        }
                        TIMESTAMP_KEY -> {
                            timestamp = value
                        }
                    }
                    // Fields are re-added in encoded form, so values keep the encoding they
                    // arrived with. The captured values used in the sign are also the encoded
                    // forms.
                    builder.addEncoded(name, value)
                }
            }
            val versionCode: String = VersionUtils.currentVersionCode()
            if (BuildFlags.isDebug) YoliLog.debug(TAG, "data:$data,feedssession:$feedsSession,source:${source},timestamp:${timestamp},type:${type},version:${versionCode}")
            // Concatenation order is data, feedssession, source, timestamp, type, version, with no
            // separators. A missing form field adds an empty string, and a missing feedssession
            // query parameter adds the text "null".
            builder.add(SIGN_KEY, MD5Utils.checkSum(data + feedsSession + source + timestamp + type + versionCode))
            newBody = builder.build()
            // Rebuilt as a POST with the new body; the URL and headers carry over.
            return request.newBuilder().post(newBody).build()
        }
        return request
    }

    companion object {
        private val TAG = "AddCreditsRequestHandle"
        const val ADD_CREDITS_PATH = "/videoActivity/addActivityCredits"
        private const val SIGN_KEY = "sign"
        private const val DATA_KEY = "data"
        private const val FEEDS_SESSION_KEY = "feedssession"
        private const val SOURCE_KEY = "source"
        private const val TIMESTAMP_KEY = "timestamp"
        private const val TYPE_KEY = "type"
    }
}
