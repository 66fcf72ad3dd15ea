/*
 * Static helpers for the account-center UI: a same-day check, a small HttpURLConnection POST path,
 * sign-in launching that first deals with a locked keyguard, and text styling and logging.
 * postRequest gets a configured connection from createConnection, writes the body, then passes the
 * connection to readResponse, which connects, checks for HTTP 200 and reads the bytes, gunzipping
 * them when needed. jumpToLogin checks that the user-center package is enabled before calling
 * reqSignIn. reqSignIn calls the account SDK directly, or, when the keyguard is locked, schedules
 * dismissKeyguard on the UI thread with a KeyguardSignInCallback that wraps the caller's callback.
 */
package com.pribemex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.heytap.usercenter.accountsdk.AccountAgent;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.platform.sdk.center.utils.AcAppUtils;
import com.platform.sdk.center.utils.AcKeyguardUtils;
import com.platform.sdk.center.utils.AcKeyguardUtils$1;
import com.platform.sdk.center.utils.AcNameTask;
import com.platform.usercenter.mbaforceenabled.OutsideApk;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.tools.thread.BackgroundExecutor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class AccountCenterUtils {

    /**
     * Compares the year and day-of-year of time with those of now, in the default time zone. So
     * 23:59 and 00:01 on the next day give false even though they are two minutes apart.
     */
    public static boolean isSameDay(long time) {
        long now = System.currentTimeMillis();

        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(new Date(now));

        Calendar yesterdayCalendar = Calendar.getInstance();
        yesterdayCalendar.setTime(new Date(time));
        // Both fields must match because a day-of-year number recurs every year; the subtraction
        // compared with 0 is plain equality.
        return yesterdayCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) && yesterdayCalendar.get(Calendar.DAY_OF_YEAR) - todayCalendar.get(Calendar.DAY_OF_YEAR) == 0;
    }

    /**
     * Returns null when urlStr is empty, when no connection could be created, or when readResponse
     * sees a non-200 status. IOExceptions from writing or connecting propagate to the caller.
     */
    public static byte[] postRequest(String urlStr,String body, Map<String, String> header) throws IOException {

        if (TextUtils.isEmpty(urlStr)) {
            return null;
        }

        HttpURLConnection con = createConnection("POST", urlStr, header);
        if (null == con) {
            return null;
        }
        con.setUseCaches(false);
        con.setDoInput(true);
        con.setDoOutput(true);

        // The output stream is opened even when the body is empty, so a zero-length POST is still
        // sent. PrintWriter encodes with the platform default charset.
        PrintWriter writer = new PrintWriter(con.getOutputStream());

        if (!TextUtils.isEmpty(body)) {
            writer.print(body);
        }

        // The writer is flushed and closed before readResponse connects and reads, so the body is
        // complete before the response is requested.
        writer.flush();
        writer.close();
        byte[] response = readResponse(con);

        return response;
    }

    /**
     * Sign-in is requested only when AcAppUtils.checkEnable accepts the user-center package from
     * OutsideApk. Otherwise the MBA dialog is shown and the callback is never handed on.
     */
    public static void jumpToLogin(Context mContext, AcNameTask.onReqAccountCallback<SignInAccount> callback) {
        String pkg = OutsideApk.userCenterPackageName(mContext);
        if (AcAppUtils.checkEnable(mContext, pkg)) {
            reqSignIn(mContext, callback);
        } else {
            // 未启用时，提示开启MBA
            AcAppUtils.showMBADialog(mContext, pkg);
        }
    }
    /**
     * Uses the medium sans-serif typeface when the ROM version code is 12 or higher, or on Android
     * Q and later; otherwise it falls back to fake bold on the paint. In the first branch, passing
     * false resets the view to Typeface.DEFAULT.
     */
    public static void setBoldText(TextView textView, boolean isBold) {
        if (UCRuntimeEnvironment.mRomVersionCode >= 12 || Version.hasQ()) {
            textView.setTypeface(isBold ? Typeface.create("sans-serif-medium", Typeface.NORMAL) : Typeface.DEFAULT);
        } else {
            textView.getPaint().setFakeBoldText(isBold);
        }
    }
    /**
     * Adds the "UCHttpHelper " prefix so the messages from createConnection and readResponse can
     * be grouped in the log.
     */
    public static void logInfo(String log){
        UCLogUtil.i("UCHttpHelper "+log);
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Activity.KEYGUARD_SERVICE);
        // Below Android O this returns false whatever the lock state, so reqSignIn goes straight
        // to the account SDK.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && km.isKeyguardLocked();
    }

    /**
     * Subtracts shift from each UTF-16 code unit, wrapping through the char cast; for example 'b'
     * with shift 1 becomes 'a', and a negative shift adds instead. A null str throws.
     */
    public static String shiftChars(String str, int shift) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] - shift);
        }
        return new String(chars);
    }

    /**
     * Starts an unlock activity by action, then waits for the unlock. An AppCompatActivity gets a
     * lifecycle observer built from cb; any other context registers a UserPresentReceiver for
     * ACTION_USER_PRESENT. The waiting step is set up even if startActivity threw.
     */
    @SuppressLint("NewApi")
    public static void dismissKeyguard(Context context, AcKeyguardUtils.KeyguardDismissCallback cb) {
        if (context == null) {
            UCLogUtil.d("KeyguardUtil", "context == null");
            return;
        }

        // 直接“拉起解锁页”
        try {
            Intent intent = new Intent();
            intent.setAction("com.heytap.pictorial.UnlockActivity");
            intent.setComponent(null);
            intent.setSelector(null);
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            UCLogUtil.e("KeyguardUtil", e);
        }

        // 成功的解锁后会发送该广播
        if (context instanceof AppCompatActivity) {
            UCLogUtil.d("KeyguardUtil", "context instanceof AppCompatActivity");
            ((AppCompatActivity) context).getLifecycle().addObserver(new AcKeyguardUtils$1(cb));
        } else {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            UserPresentReceiver userPresentReceiver = new UserPresentReceiver(cb);
            // From Tiramisu on, the registerReceiver overload that takes an export flag is used;
            // older versions use the two-argument form.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(userPresentReceiver, intentFilter);
            } else {
                context.registerReceiver(userPresentReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            }
        }
    }

    /**
     * A null context returns silently, and the callback is never called.
     */
    public static void reqSignIn(final Context context, AcNameTask.onReqAccountCallback<SignInAccount> callback) {
        if (context == null) {
            return;
        }
        if (isKeyguardLocked(context)) {
            UCLogUtil.d("AcJumpHelper", "not isKeyguardLocked");
            // On Android P and earlier, dismissKeyguard runs 500 ms later; on newer versions it is
            // posted with no delay.
            long postDelayed = 0L;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                postDelayed = 500L;
            }
            BackgroundExecutor.runOnUiThread(() -> {
                dismissKeyguard(context, new KeyguardSignInCallback(context, callback));
            }, postDelayed);
        } else {
            AccountAgent.reqSignInAccount(context, context.getPackageName(), new SignInAccountCallback(callback));
        }
    }
    /**
     * 读取网络请求返回的结果
     */
    public static final byte[] readResponse(HttpURLConnection con) throws IOException {

        // Returns null for any status other than 200, including other 2xx codes. Otherwise it
        // returns the body bytes, gunzipped when Content-Encoding contains "gzip". The stream is
        // closed in the finally block, and errors on close are ignored.
        InputStream is = null;
        try {
            con.connect();

            if (200 != con.getResponseCode()) {
                logInfo("HTTP code: " + con.getResponseCode() + ", url = " + con.getURL());
                return null;
            }

            String encoding = con.getContentEncoding();
            if ((encoding != null) && encoding.contains("gzip")) {
                is = new GZIPInputStream(con.getInputStream());
            } else {
                is = con.getInputStream();
            }
            byte[] buf = null;
            if (is != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                // Reads in 4096-byte chunks and stops when read returns 0 or -1.
                while ((n = is.read(b, 0, b.length)) > 0) {
                    bos.write(b, 0, n);
                }
                buf = bos.toByteArray();
            }
            return buf;

        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * 创建一个Http连接
     *
     * @param method  访问方法,GET或POST
     * @param urlStr  请求的完整URL
     * @param headers 访问Header数据
     * @return Http连接实例，出错时为null
     */
    public static final HttpURLConnection createConnection(String method, String urlStr,
                                                           Map<String, String> headers) {
        // Sets the default headers first and the caller's headers after, so a caller header with
        // the same name replaces the default. Any exception, including a malformed URL or a method
        // rejected by setRequestMethod, is logged and gives null. The connection is returned
        // unconnected.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            logInfo("request url: " + urlStr);

            connection.setRequestProperty("Accept", "*/*");
            connection.setRequestProperty("Accept-Language", "zh-cn");
            connection.setRequestProperty("Accept-Charset", "utf-8");
            connection.setRequestProperty("Connection", "Keep-Alive");

            if (null != headers) {
                for (String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }

            // The connect timeout is 10 seconds and the read timeout is 30 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(method);
            return connection;

        } catch (MalformedURLException e) {
            logInfo("error: " + e.getMessage());
        } catch (IOException e) {
            logInfo("error: " + e.getMessage());
        } catch (Exception e) {
            logInfo("error: " + e.getMessage());
        }
        return null;
    }
}
