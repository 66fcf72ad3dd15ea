/*
 * Request filter for the grant red packet path that encrypts and signs the JSON body. It reads
 * appId and requestId from the query and orderId and rpBatchNo from the body, then AES-encrypts
 * the whole body with a fresh IV. It builds a sign string of key=value pairs in alphabetical key
 * order, with the key parameter last. The uppercased MD5 of that string goes onto the URL together
 * with f=pb, pdata, iv and timestamp, and the original body stays in place.
 */
package app.request.sign

import app.network.filter.RequestFilter
import com.heytap.browser.tools.util.MD5Utils
import com.heytap.yoli.component.utils.CryptoUtils
import okhttp3.Request
import okio.Buffer
import org.json.JSONObject
import java.nio.charset.Charset

class GrantRedPacketRequestHandler :RequestFilter {

    override fun matchesUrl(url: String): Boolean {
        return url.contains(GRANT_PATH)
    }

    override fun filterRequest(request: Request): Request {
        val url =  request.url()
        val appId = url.queryParameter(APP_ID_KEY);
        val requestId = url.queryParameter(REQUEST_ID_KEY);
        val buffer = Buffer();
        val body = request.body()
        body?.writeTo(buffer);
        val bodyUtf8 = buffer.readByteString().string(Charset.forName("UTF-8"));
        // The body must be a JSON object with orderId and rpBatchNo. A null or empty body, or a
        // missing key, makes JSONObject or getString throw, and then no rewritten request is
        // returned.
        val jsonObject = JSONObject(bodyUtf8)
        val orderId = jsonObject.getString(ORDER_ID_KEY);
        val rpBatchNo = jsonObject.getString(RP_BATCH_NO_KEY);
        // Milliseconds since the epoch as a decimal string. The same value is used in the sign and
        // in the timestamp query parameter.
        val requestTime = "${System.currentTimeMillis()}";

        // Each request gets a new IV. The same IV string is signed, sent as iv, and converted by
        // toIvBytes for the encryption.
        val iv = CryptoUtils.AesUtils.generateIv();
        val pdataStr = CryptoUtils.AesUtils.encrypt(bodyUtf8, SIGN_SECRET, CryptoUtils.toIvBytes(iv))

        // 拼接待签名串
        val stringBuilder  = StringBuilder()
        stringBuilder.append(APP_ID_KEY)
            .append('=').append(appId)
            .append('&').append(FORMAT_KEY)
            .append('=').append(PB_VALUE)
            .append('&').append(IV_KEY)
            .append('=').append(iv)
            .append('&').append(ORDER_ID_KEY)
            .append('=').append(orderId)
            .append('&').append(PDATA_KEY)
            .append('=').append(pdataStr)
            .append('&').append(REQUEST_ID_KEY)
            .append('=').append(requestId)
            .append('&').append(RP_BATCH_NO_KEY)
            .append('=').append(rpBatchNo)
            .append('&').append(TIMESTAMP_KEY)
            .append('=').append(requestTime)
            .append('&').append(KEY_PARAM)
            .append('=').append(KEY_SECRET)
        // Existing query parameters stay and the new ones are appended. A null appId or requestId
        // is signed as "null" but is not added again.
        val newUrl = request.url().newBuilder()
            .addQueryParameter(FORMAT_KEY, PB_VALUE)
            .addQueryParameter(SIGN_KEY, MD5Utils.checkSum(stringBuilder.toString()).uppercase())
            .addQueryParameter(PDATA_KEY, pdataStr)
            .addQueryParameter(IV_KEY, iv)
            .addQueryParameter(TIMESTAMP_KEY, requestTime)
            .build()


        // Only the URL changes; the method, headers and plaintext body are kept.
        return request.newBuilder().url(newUrl).build()
    }


    companion object{

        const val GRANT_PATH = "/v1/videoActivity/grantRedPacket"

        private const val SIGN_KEY = "sign"
        /**
         * app id
         */
        private const val APP_ID_KEY = "appId"
        /**
         * 固定参数，取值pb
         */
        private const val FORMAT_KEY = "f"
        /**
         * Sent as the value of f and also included in the sign string.
         */
        private const val PB_VALUE = "pb"

        /**
         * 请求体中必传
         */
        private const val ORDER_ID_KEY = "orderId"

        private const val REQUEST_ID_KEY = "requestId"

        /**
         * 请求体中必传
         */
        private const val RP_BATCH_NO_KEY = "rpBatchNo"

        /**
         * 签名串末尾拼接的固定key
         */
        private const val KEY_PARAM = "key"
        /**
         * Appended last as key=value in the sign string, but never sent as a query parameter.
         */
        private const val KEY_SECRET = "<SIGN_KEY_SECRET>"

        /**
         * pdata的AES加密密钥
         */
        private const val SIGN_SECRET = "<AES_KEY_SECRET>"

        private const val TIMESTAMP_KEY = "timestamp"

        private const val IV_KEY = "iv"

        private const val PDATA_KEY  ="pdata"

    }
}
