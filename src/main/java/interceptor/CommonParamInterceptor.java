/*
 * Rewrites each outgoing request's URL by appending query parameters, then passes it down the
 * chain. It adds a requestId when the URL lacks a non-empty one, the current millisecond
 * timestamp, a fresh nonce, and every entry of the constructor's map. Existing query parameters
 * are kept, and the new values are appended after them.
 */
package interceptor;

import android.text.TextUtils;

import com.heytap.yoli.component.utils.RequestIdUtil;

import app.log4.YoliLog;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Common parameter
 * 1， requestId: added when missing
 * 2， nonce：16 random characters
 * 3， timestamp：system time
 */
public class CommonParamInterceptor implements Interceptor {

    private HashMap<String, String> extraParams;

    public CommonParamInterceptor(HashMap<String, String> params) {
        extraParams = params;
    }

    private String generateNonce() {
        StringBuilder nonceStr = new StringBuilder();
        SecureRandom random = new SecureRandom();
        // Sixteen iterations, each appending one character: a digit, an uppercase letter or a
        // lowercase letter, chosen with equal odds.
        for (int i = 16; i > 0; i--) {
            switch (random.nextInt(3)) {
                case 0:
                    nonceStr.append(random.nextInt(10));
                    break;
                case 1:
                    // nextInt(25) gives 0 to 24, so letters run from 'A' (65) to 'Y' (89); case 2
                    // likewise gives 'a' to 'y'.
                    nonceStr.append((char) (random.nextInt(25) + 65));
                    break;
                case 2:
                    nonceStr.append((char) (random.nextInt(25) + 97));
                    break;
            }
        }
        YoliLog.debug("CommonParamInterceptor", "nonce:" + nonceStr.toString());
        return nonceStr.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        HttpUrl.Builder urlBuilder = original.url().newBuilder();
        HashMap<String, String> params = new HashMap<>(20);

        //add if requestId is not there
        if (TextUtils.isEmpty(original.url().queryParameter("requestId"))){
            params.put("requestId", RequestIdUtil.createRequestId());
        }

        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("nonce", generateNonce());

        // Merged after the generated entries, so a caller key such as timestamp replaces the
        // generated value; a null map throws here.
        params.putAll(extraParams);
        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            // For URLs containing /video/getAds, the parameter named f is sent as pb whatever
            // value the map holds.
            if ("f".equals(entry.getKey()) && (original.url().toString().contains("/video/getAds"))){
                urlBuilder.addQueryParameter(entry.getKey(), "pb");
            }else{
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        HttpUrl commonUrl = urlBuilder.build();
        Request request = requestBuilder.url(commonUrl).build();
        return chain.proceed(request);
    }
}
