/*
 * Runnable that sends one HTTPS request to the feedback API and reports the outcome to a Handler.
 * The request URL is built from FeedbackApiConfig, and the headers come from HeaderInfoHelper. The
 * response is parsed as JSON and its boolean "data" field is read. The outcome is posted as
 * message 1011 with a Boolean obj; any failure along the way becomes false.
 */
package feedback.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.customer.feedback.sdk.util.HeaderInfoHelper;
import com.customer.feedback.sdk.util.LogUtil;

import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import config.FeedbackApiConfig;
import net.RequestSender;
import app.util3.StreamUtils;

public class SendRequestTask implements Runnable {
    public final Context context;
    public final Handler handler;

    public SendRequestTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Without a context the task returns at once, and the handler gets no message at all.
        if (context == null) {
            return;
        }
        RequestSender sender = new RequestSender(context);
        String requestUrl = FeedbackApiConfig.baseUrl + FeedbackApiConfig.apiPath;
        LogUtil.d("FeedbackActivity", "request data=" + requestUrl);
        String result = null;
        String url = FeedbackApiConfig.baseUrl + FeedbackApiConfig.apiPath;
        HttpsURLConnection con = null;
        try {
            con = (HttpsURLConnection) new URL(url).openConnection();
            // Both the connect and read timeouts are 30000 ms, i.e. 30 seconds.
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            con.setDoOutput(true);
            con.addRequestProperty("Content-type", "application/json");
            Map<String, String> header = HeaderInfoHelper.getHeader(sender.context, true);
            if (header != null) {
                // A non-empty FB-SLANGUAGE value overwrites FB-LANGUAGE before the headers are
                // copied, so the request carries that language.
                if (header.containsKey("FB-SLANGUAGE")) {
                    String hkey = header.get("FB-SLANGUAGE");
                    if (!TextUtils.isEmpty(hkey)) {
                        header.put("FB-LANGUAGE", hkey);
                        LogUtil.d("feedbacke.feedbackc", "replace language -> " + hkey);
                    }
                }
                for (String key : header.keySet()) {
                    // The FB-IP entry is never sent as a request header; the key is matched
                    // case-insensitively.
                    if (key.equalsIgnoreCase("FB-IP")) {
                        continue;
                    }
                    con.addRequestProperty(key, header.get(key));
                }
            }
            con.connect();
            result = StreamUtils.readStreamToString(con.getInputStream());
        } catch (Exception e) {
            LogUtil.e("feedbacke.feedbackc", "SendAndWaitResponse IOException:" + e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        LogUtil.d("FeedbackActivity", "result=" + result);
        boolean isBackSuccess = false;
        // A null body, or JSON lacking a boolean "data" field, leaves isBackSuccess false.
        if (result == null) {
            isBackSuccess = false;
        } else {
            try {
                JSONObject reqSuccess = new JSONObject(result);
                isBackSuccess = reqSuccess.getBoolean("data");
            } catch (JSONException e) {
                LogUtil.e("JsonParser", "exceptionInfo：" + e);
            }
        }
        Message msg = Message.obtain();
        msg.what = 1011;
        msg.obj = isBackSuccess;
        // With a null handler the message is built but never delivered.
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }
}
