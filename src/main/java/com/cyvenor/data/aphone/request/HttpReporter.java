/*
 * Sends event reports over HTTP or HTTPS, either as JSON POST bodies or as GET query strings, and
 * wraps each outcome in an HttpResult2. post and requestGet pick the plain or TLS path from the
 * URL prefix, and getResponse chooses between them by method name. A POST that gets a status below
 * 200 or from 400 up is stored in the failed-event table through recordEvent, except for two event
 * types. Static maps hold common parameters filled by setCommonParams and buildCommonParams. The
 * synchronized instance methods run one at a time on the same instance.
 */
package com.cyvenor.data.aphone.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.imgo.b.PlaySettings;
import com.rallerel.imgo.util.AppInfo2;
import com.cyvenor.data.aphone.core.bean.CommonParamsBean;
import com.cyvenor.data.aphone.core.bean.EventBean;
import com.cyvenor.data.aphone.core.constants.EventContants;
import com.cyvenor.data.aphone.core.db.TableNames;
import com.cyvenor.data.aphone.core.proxy.ProxyInfoProvider;
import com.cyvenor.data.aphone.core.util.DeviceUtils;
import com.cyvenor.data.aphone.core.util.EventDbHelper;
import com.cyvenor.data.aphone.core.util.Logger2;
import com.cyvenor.data.aphone.core.util.NetworkUtils2;
import com.cyvenor.data.aphone.core.util.ParamUtils;
import com.cyvenor.data.aphone.core.util.StringUtils2;
import com.cyvenor.data.aphone.core.util.TimeUtils2;
import com.cyvenor.data.aphone.request.bean.HttpResult2;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONObject;

public class HttpReporter {

    /**
     * Accepts a host only if it is non-empty, contains one of two fixed substrings, and also
     * passes the platform's default hostname verifier.
     */
    public static class SafeHostnameVerifier implements HostnameVerifier {
        /**
         * Private, so only code inside HttpReporter can create one; the HTTPS request paths make a
         * new one for each connection.
         */
        private SafeHostnameVerifier() {
        }

        @Override
        public boolean verify(String host, SSLSession session) {
            // The checks short-circuit: a host that lacks both substrings is rejected before the
            // default verifier sees the session.
            return (!TextUtils.isEmpty(host)&&((host.contains("mgtv")) || host.contains("rallerel")))
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        }
    }


    /**
     * Static so it outlives any one caller. Only the first Context constructor call sets it;
     * buildCommonParams and recordEvent read it, and the no-arg constructor leaves it untouched.
     */
    private static Context  appContext;

    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built instance to
     * another thread.
     */
    private static volatile HttpReporter instance;
    private static final String logTag = "a";

    /**
     * Shared by all instances. Every call to the Context constructor replaces these maps with new
     * empty ones, which drops values put in by earlier setCommonParams calls.
     */
    private static Map<String, String> commonParams;
    private static Map<String, String> requestHeaders;
    private static Map<String, String> pendingParams;

    /**
     * Last values passed to setCommonParams, kept as public static copies alongside the map
     * entries.
     */
    public static String guid;
    public static String sid;
    public static String channel;
    /**
     * Starts as "" so buildCommonParams has a value for the "p2p" key before setCommonParams runs.
     */
    public static String p2pId = "";
    public static String tag;
    public static String uuid;
    public static String runSid;

    /**
     * Milliseconds, held in a short; 5000 fits well below the short maximum of 32767. Only the
     * plain HTTP paths use these two fields, while the HTTPS paths use a fixed 25000.
     */
    public static short connectTimeout = 5000;
    public static short readTimeout = 5000;


    /**
     * Fresh maps are created on every call, but appContext is set only once, from the first
     * context seen.
     */
    public HttpReporter(Context context) {
        commonParams = new HashMap<>();
        requestHeaders = new HashMap<>();
        pendingParams = new HashMap<>();
        if (appContext == null)
            appContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking: the context is used only on the first call that actually builds the
     * instance; later calls ignore it.
     */
    public static HttpReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpReporter.class) {
                if (instance == null)
                    instance = new HttpReporter(context);
            }
        }
        return instance;
    }

    /**
     * Leaves the static maps and appContext as they are. If no Context constructor has run yet,
     * commonParams is null, putParam then ignores every write, and buildCommonParams returns null.
     */
    public HttpReporter() {

    }

    /**
     * Plain HTTP POST: serializes the map to JSON, adjusts it with formatEventParams, sends it,
     * and reads the body only on status 200.
     */
    private synchronized HttpResult2 postHttp(String httpUrl, String eventId, String bid, HashMap<String,String> encodeMap) {
        HttpResult2 r = new HttpResult2();
        String responseStr = "";
        int httpStatus = 0;
        try {
            // Map values stay strings in the JSON, so a value holding an array comes out as a
            // quoted string, which formatEventParams then unquotes for the listed events.
            JSONObject json = new JSONObject(encodeMap);
            String useragent = AppInfo2.getUserAgent();
            String paramsStr = formatEventParams(eventId, json.toString());

            // Uses UTF-8 bytes, so the fixed length below counts bytes rather than chars. For
            // example, a two-char Chinese value adds 6 bytes.
            byte[] output = paramsStr.getBytes("UTF-8");
            HttpURLConnection uc = (HttpURLConnection) new URL(httpUrl).openConnection();
            uc.setConnectTimeout(connectTimeout);
            uc.setReadTimeout(readTimeout);
            uc.setUseCaches(false);
            uc.setDoOutput(true);
            uc.setDoInput(true);
            uc.setRequestMethod("POST");
            // Fixed-length streaming has to be set before connect(), and its length must match the
            // bytes written or the write fails.
            uc.setFixedLengthStreamingMode(paramsStr.getBytes("UTF-8").length);
            uc.setRequestProperty("Content-Type", "application/json");
            uc.addRequestProperty("User-Agent",useragent);
            uc.connect();
            DataOutputStream dos = new DataOutputStream(uc.getOutputStream());
            dos.write(output);
            dos.flush();
            dos.close();

            // If an exception is thrown before this line, httpStatus stays 0, and the final block
            // then reports failure with httpStatus 0.
            httpStatus = uc.getResponseCode();

            if (uc.getResponseCode() == 200) {
                InputStream in = uc.getInputStream();
                responseStr = ParamUtils.readStream(in);
                Logger2.debug("big_data_sdk", "####################  上报成功  "+ "initPostHttp"+"  " + "Url:" + httpUrl + "   参数："+paramsStr);
            } else if (isFailStatus(uc.getResponseCode())) {
                Logger2.debug("big_data_sdk", "####################  上报失败  "+ "initPostHttp"+"  " + "httpStatus: " + uc.getResponseCode() + "   Url:" + httpUrl + "   参数："+paramsStr);
                //上报失败事件 AppLS  phone&wifi 不保存到db
                if (!EventContants.EventType.EVENT_APPLS.getEventId().equals(eventId) && !EventContants.EventType.EVENT_PHONEWIFI.getEventId().equals(eventId)) {
                    // Stores the formatted body string, not the raw map, so a later resend can
                    // post exactly what was sent here.
                    recordEvent(httpUrl,"POST", eventId, bid, paramsStr, httpStatus, null);
                }
            }
            uc.disconnect();
        } catch (Exception e) {
            Logger2.debug("big_data_sdk", "####################  "+ "initPostHttp"+"  catch: " + e.toString());
            r.resultCode = -1;
            r.message = e.getMessage();
        }

        // Outcome depends only on httpStatus. On success, data is set only when the body is
        // non-empty. On failure, data is the empty string, because the body is read only on 200.
        if (httpStatus == 200) {
            r.resultCode = 0;
            r.httpStatus = httpStatus;
            if (!StringUtils2.isEmpty(responseStr))
                r.data = responseStr;
            r.message = "请求成功";
        } else {
            r.resultCode = -1;
            r.httpStatus = httpStatus;
            r.message = "请求失败";
            r.data = responseStr;
        }
        return r;
    }

    /**
     * TLS version of postHttp. It adds a "_support" key, installs the custom hostname verifier,
     * and uses fixed 25-second timeouts instead of the shared fields.
     */
    private synchronized HttpResult2 postHttps(String httpUrl, String eventId, String bid, HashMap<String, String> encodeMap) {
        HttpResult2 r = new HttpResult2();
        String responseStr = "";
        int httpStatus = 0;
        try {
            // Written into the caller's own map, so the map passed in still holds this key after
            // the call returns.
            encodeMap.put("_support", "10100001");
            JSONObject json = new JSONObject(encodeMap);
            String useragent = AppInfo2.getUserAgent();
            String paramsStr = formatEventParams(eventId, json.toString());

            byte[] output = paramsStr.getBytes("UTF-8");
            HttpsURLConnection uc = (HttpsURLConnection) new URL(httpUrl).openConnection();
            // Each connection gets its own verifier instance; the process-wide default verifier is
            // not changed.
            uc.setHostnameVerifier(new HttpReporter.SafeHostnameVerifier());
            uc.setConnectTimeout(25000);
            uc.setReadTimeout(25000);
            uc.setUseCaches(false);
            uc.setDoOutput(true);
            uc.setDoInput(true);
            uc.setRequestMethod("POST");
            uc.setFixedLengthStreamingMode(paramsStr.getBytes("UTF-8").length);
            uc.setRequestProperty("Content-Type", "application/json");
            uc.addRequestProperty("User-Agent",useragent);
            uc.connect();
            DataOutputStream dos = new DataOutputStream(uc.getOutputStream());
            dos.write(output);
            dos.flush();
            dos.close();


            httpStatus = uc.getResponseCode();

            if (uc.getResponseCode() == 200) {
                InputStream in = uc.getInputStream();
                responseStr = ParamUtils.readStream(in);
                Logger2.debug("big_data_sdk", "####################  上报成功  "+ "initPostHttps"+"  " + "Url:" + httpUrl + "   参数："+paramsStr);
            } else if (isFailStatus(uc.getResponseCode())) {
                Logger2.debug("big_data_sdk", "####################  上报失败  "+ "initPostHttps"+"  " + "httpStatus: " + uc.getResponseCode() + "   Url:" + httpUrl + "   参数："+paramsStr);
                //上报失败事件 AppLS  phone&wifi 不保存到db
                if (!EventContants.EventType.EVENT_APPLS.getEventId().equals(eventId) && !EventContants.EventType.EVENT_PHONEWIFI.getEventId().equals(eventId)) {
                    recordEvent(httpUrl,"POST", eventId, bid, paramsStr, httpStatus, null);
                }
            }
            uc.disconnect();
        } catch (Exception e) {
            Logger2.debug("big_data_sdk", "####################  "+ "initPostHttps"+"  catch: " + e.toString());
            r.resultCode = -1;
            r.message = e.getMessage();
        }

        if (httpStatus == 200) {
            r.resultCode = 0;
            r.httpStatus = httpStatus;
            if (!StringUtils2.isEmpty(responseStr))
                r.data = responseStr;
            r.message = "请求成功";
        } else {
            r.resultCode = -1;
            r.httpStatus = httpStatus;
            r.message = "请求失败";
            r.data = responseStr;
        }
        return r;
    }

    /**
     * Dispatches on the case-sensitive "https" prefix, checked by isHttps.
     */
    public synchronized HttpResult2 post(String httpUrl, String eventId, String bid, HashMap<String,String> encodeMap) {
        if (isHttps(httpUrl)) {
            return postHttps(httpUrl, eventId, bid, encodeMap);
        } else {
            return postHttp(httpUrl, eventId, bid, encodeMap);
        }
    }


    /**
     * Percent-encodes each key and non-null value with Uri.encode into a new map, so "a b" becomes
     * "a%20b". Null values stay null. The caller's map is untouched, and null or empty input gives
     * an empty map.
     */
    private synchronized Map<String,String> encodeMap2(Map<String,String> map)
    {
        HashMap<String,String> encodeMap = new HashMap<>();
        try {
            if (map != null && !map.isEmpty()) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    encodeMap.put(Uri.encode(entry.getKey()), entry.getValue() != null ? Uri.encode(entry.getValue()) : null);
                }
            }
        }
        catch (Exception e)
        {
            Logger2.debug("big_data_sdk", "####################  encodeMap()   e.toString():" + e.toString());
        }
        return encodeMap;
    }


    /**
     * For example, 199 and 404 are failures, while 302 is not; 200 is handled before this is
     * called.
     */
    private boolean isFailStatus(int httpStatus) {
        return (httpStatus < 200 || httpStatus >= 400);
    }

    /**
     * Channel is stored under "ch" and runSid under "runsid". tag is stored only in the static
     * field; no map key is written for it.
     */
    public void setCommonParams(String guid, String sid, String channel, String p2pId, String uuid, String tag, String runSid) {

        HttpReporter.guid = guid;
        HttpReporter.sid = sid;
        HttpReporter.channel = channel;
        HttpReporter.p2pId = p2pId;
        HttpReporter.uuid = uuid;
        HttpReporter.tag = tag;
        HttpReporter.runSid = runSid;

        // Locks on the class, the same monitor that the static synchronized buildCommonParams
        // holds, so these map writes cannot interleave with it.
        synchronized (HttpReporter.class) {
            putParam(commonParams, "guid", guid);
            putParam(commonParams, "sid", sid);
            putParam(commonParams, "ch", channel);
            putParam(commonParams, "uuid", uuid);
            putParam(commonParams, "runsid", runSid);
            putParam(commonParams, "p2p", p2pId);
        }
    }

    @NonNull
    private synchronized static String joinUrl(String errorUrl, String key, String value) {
        return errorUrl + "?" + key + value;
    }

    // GET 请求，参数拼接到 URL 上
    private synchronized HttpResult2 getHttps(String httpUrl, HashMap<String,String> encodeMap) {
        // GET over TLS. It starts the query with the "_support" pair, adds the encoded map entries
        // through appendParams, and uses 25-second timeouts. GETs never call recordEvent.
        HttpResult2 r = new HttpResult2();
        String responseStr = "";
        int httpStatus = 0;
        try {
            String useragent = AppInfo2.getUserAgent();
            // Because the query already starts here, setUrlParam finds '?' and adds the map
            // entries with '&'. For example, "base" becomes "base?_support=10100001", and then key
            // a with value b adds "&a=b".
            String errorUrl = httpUrl+"?_support=10100001";

            // Keys and values are percent-encoded before insertion, so '&' or '=' inside a value
            // cannot split the query.
            errorUrl = appendParams(errorUrl, encodeMap2(encodeMap));

            // encodeMap2 is called a second time only to build this log text.
            Logger2.debug("big_data_sdk","####################  initGetHttps  " + "Url:" + errorUrl+"   encodeMap:"+encodeMap2(encodeMap));
            HttpsURLConnection uc = (HttpsURLConnection) new URL(errorUrl).openConnection();
            uc.setHostnameVerifier(new HttpReporter.SafeHostnameVerifier());
            uc.setConnectTimeout(25000);
            uc.setReadTimeout(25000);
            uc.setDoOutput(false);
            // Response caching is allowed for GET, unlike the POST paths.
            uc.setUseCaches(true);
            uc.setRequestMethod("GET");
            uc.addRequestProperty("Connection", "Keep-Alive");
            uc.addRequestProperty("User-Agent",useragent);
            uc.connect();
            httpStatus = uc.getResponseCode();
            Logger2.debug("big_data_sdk", "####################  "+"initGetHttps"+"   Url:" + httpUrl +"   httpStatus:" + httpStatus);
            InputStream in = null;
            if (httpStatus == 200) {
                in = uc.getInputStream();
                responseStr = ParamUtils.readStream(in);
                Logger2.debug("big_data_sdk","####################  上报成功  " + "initGetHttps" + "  " + "Url:" + httpUrl+"   参数："+errorUrl);
            } else if (isFailStatus(uc.getResponseCode())) {
                Logger2.debug("big_data_sdk","####################  上报失败  " + "initGetHttps" + "  " + "httpStatus: " + httpStatus +"  Url:" + httpUrl+"   参数："+errorUrl);
            }
            uc.disconnect();
        } catch (Exception e) {
            Log.e("big_data_sdk", e.toString());
            r.resultCode = -1;
            r.message = e.getMessage();
            Logger2.debug("big_data_sdk",
                    "################  initGetHttps  catch" + "  url： " + httpUrl + "  method: " + "GET" + "   e.toString(): "+ e.toString());
            e.printStackTrace();
        }
        // Same outcome rules as the POST paths: only status 200 gives resultCode 0.
        if (httpStatus == 200) {
            r.resultCode = 0;
            r.httpStatus = httpStatus;
            if (!StringUtils2.isEmpty(responseStr))
                r.data = responseStr;
            r.message = "请求成功";
        } else {
            r.resultCode = -1;
            r.httpStatus = httpStatus;
            r.message = "请求失败";
            r.data = responseStr;
        }
        return r;
    }

    /**
     * Refreshes device and app fields in the shared map and returns that same map object, not a
     * copy. Callers therefore hold a map that the next call overwrites; for example, "time" gets
     * the current clock on every call.
     */
    public synchronized static Map<String, String> buildCommonParams() {
        putParam(commonParams, "isdebug", DeviceUtils.getDebugFlag());
        putParam(commonParams, "did", AppInfo2.getDeviceId());
        putParam(commonParams, "time", TimeUtils2.formatReportTime(System.currentTimeMillis()));
        putParam(commonParams, "net", NetworkUtils2.getNetworkType(appContext));
        putParam(commonParams, "mf", DeviceUtils.getManufacturer());
        putParam(commonParams, "mod", DeviceUtils.getModel());
        putParam(commonParams, "sver", AppInfo2.getOsVersion());
        putParam(commonParams, "bdsv",DeviceUtils.getSdkVersion());
        putParam(commonParams, "aver", AppInfo2.getVersionName());
        putParam(commonParams,"patver", AppInfo2.getVersionNameWithPatchinfo());
        // An empty or null value would become "" in putParam anyway; the ternary just makes the
        // fallback explicit.
        putParam(commonParams, "rdc",!StringUtils2.isEmpty(CommonParamsBean.appVersion)?CommonParamsBean.appVersion:"");
        putParam(commonParams, "rch",!StringUtils2.isEmpty(CommonParamsBean.channel)?CommonParamsBean.channel:"");
        putParam(commonParams, "runsid",ProxyInfoProvider.getInstance().getDeviceId());
        putParam(commonParams, "uuid",AppInfo2.getUuid());
        putParam(commonParams, "src",AppInfo2.getSource());
        putParam(commonParams, "mac",AppInfo2.getMac());
        // A level text of "-1" is reported as "0", and any other text is sent as it is.
        putParam(commonParams, "abroad",PlaySettings.getLevelText().equals("-1")?"0":PlaySettings.getLevelText());
        putParam(commonParams, "p2p",p2pId);
        return commonParams;
    }

    /**
     * Removes the six listed keys from the caller's map in place and returns that same map. The
     * first pass removes all of them, so later passes find none; an empty map skips the loop.
     */
    public synchronized static Map<String, String> stripKeys(Map<String, String> params) {
        //客户端不再上报 t  av  sv  nt   md  &  tst 字段
        for (int i = 0; i < params.size(); i++) {
            if(params.containsKey("t")){
                params.remove("t");
            }
            if(params.containsKey("av")){
                params.remove("av");
            }
            if(params.containsKey("sv")){
                params.remove("sv");
            }
            if(params.containsKey("nt")){
                params.remove("nt");
            }
            if(params.containsKey("md")){
                params.remove("md");
            }
            if(params.containsKey("tst")){
                params.remove("tst");
            }
        }
        return params;
    }

    /**
     * Adds '&' unless the URL already ends in '&' or '?'. key carries its "=", so "b?x=1" with
     * "k=" and "v" gives "b?x=1&k=v".
     */
    private synchronized static String appendParam(@NonNull String url, String key, String value) {
        StringBuilder urlBuilder = new StringBuilder(url);
        if (!url.endsWith("&") && !url.endsWith("?"))
            urlBuilder.append('&');
        urlBuilder.append(key).append(value);
        return urlBuilder.toString();
    }

    /**
     * A null map or an empty key is ignored. A null or empty value is stored as "", so a key that
     * is written is always present with a non-null value.
     */
    public static void putParam(Map<String, String> paramsTemp, String key, String value) {
        if (paramsTemp == null || TextUtils.isEmpty(key)) {

        } else {
            if (!TextUtils.isEmpty(value))
                paramsTemp.put(key, value);
            else paramsTemp.put(key, "");
        }
    }

    /**
     * method is compared case-sensitively, and anything other than "GET" or "POST" returns null.
     * The GET path does not use eventId or bid.
     */
    public synchronized HttpResult2 getResponse(String httpUrl, String eventId, String bid, String method, HashMap<String,String> encodeMap) throws UnsupportedEncodingException {

        Logger2.debug("big_data_sdk","####################  getResponse  "  + "Url:" + httpUrl+"   参数："+encodeMap);
        if(method.equals("GET")) {
            return requestGet(httpUrl,  eventId, bid,  encodeMap);
        }else if(method.equals("POST")){
            return post(httpUrl,  eventId, bid,  encodeMap);
        }else{
            return null;
        }
    }

    /**
     * Dispatches on the case-sensitive "https" prefix, like post.
     */
    public synchronized HttpResult2 requestGet(String httpUrl, String eventId ,String bid, HashMap<String,String> encodeMap) {

            Logger2.debug("big_data_sdk","####################  requestGet  "  + "Url:" + httpUrl+"   参数："+encodeMap);
            if (isHttps(httpUrl)) {
                return getHttps(httpUrl,encodeMap);
            }else {
                return getHttp(httpUrl,encodeMap);
            }
    }

    // GET 请求，参数拼接到 URL 上
    private synchronized HttpResult2 getHttp(String httpUrl, HashMap<String,String> encodeMap) {

        // Plain-HTTP version of getHttps. It uses the shared short timeouts, and no hostname
        // verifier applies.
        HttpResult2 r = new HttpResult2();
        String responseStr = "";
        int httpStatus = 0;
        try {
            String useragent = AppInfo2.getUserAgent();

            String errorUrl = httpUrl+"?_support=10100001";
            errorUrl = appendParams(errorUrl, encodeMap2(encodeMap));
            Logger2.debug("big_data_sdk","####################  initGetHttp  " + "Url:" + errorUrl+"   encodeMap:"+encodeMap2(encodeMap));
            HttpURLConnection uc = (HttpURLConnection) new URL(errorUrl).openConnection();


            uc.setConnectTimeout(connectTimeout);
            uc.setReadTimeout(readTimeout);
            uc.setDoOutput(false);
            uc.setUseCaches(true);
            uc.setRequestMethod("GET");
            uc.addRequestProperty("Connection", "Keep-Alive");
            uc.addRequestProperty("User-Agent",useragent);
            uc.connect();
            httpStatus = uc.getResponseCode();
            Logger2.debug("big_data_sdk", "####################  "+"initGetHttp"+"   Url:" + httpUrl +"   httpStatus:" + httpStatus);
            InputStream in = null;
            if (httpStatus == 200) {
                in = uc.getInputStream();
                responseStr = ParamUtils.readStream(in);
                Logger2.debug("big_data_sdk","####################  上报成功  " + "initGetHttp" + "  " + "Url:" + httpUrl+"   参数："+errorUrl);
            } else if (isFailStatus(uc.getResponseCode())) {
                Logger2.debug("big_data_sdk","####################  上报失败  " + "initGetHttp" + "  " + "httpStatus: " + httpStatus +"  Url:" + httpUrl+"   参数："+errorUrl);
            }
            uc.disconnect();
        } catch (Exception e) {
            Log.e("big_data_sdk", e.toString());
            r.resultCode = -1;
            r.message = e.getMessage();
            Logger2.debug("big_data_sdk",
                    "################  initGetHttp  catch" + "  url： " + httpUrl + "  method: " + "GET" + "   e.toString(): "+ e.toString());
            e.printStackTrace();
        }
        if (httpStatus == 200) {
            r.resultCode = 0;
            r.httpStatus = httpStatus;
            if (!StringUtils2.isEmpty(responseStr))
                r.data = responseStr;
            r.message = "请求成功";
        } else {
            r.resultCode = -1;
            r.httpStatus = httpStatus;
            r.message = "请求失败";
            r.data = responseStr;
        }
        return r;
    }


    /**
     * Sends the caller's string exactly as given. There is no formatEventParams step, no
     * User-Agent header and no "_support" key. For an https URL the cast still works, because
     * HttpsURLConnection extends HttpURLConnection, but the default verifier is used.
     */
    public synchronized HttpResult2 postBody(String httpUrl, String eventId,String bid, String paramsStr)  {
        HttpResult2 r = new HttpResult2();
        String responseStr = "";
        int httpStatus = 0;
        try {
            byte[] output = paramsStr.getBytes("UTF-8");
            HttpURLConnection uc = (HttpURLConnection) new URL(httpUrl).openConnection();
            uc.setConnectTimeout(connectTimeout);
            uc.setReadTimeout(readTimeout);
            uc.setUseCaches(false);
            uc.setDoOutput(true);
            uc.setDoInput(true);
            uc.setRequestMethod("POST");
            uc.setFixedLengthStreamingMode(paramsStr.getBytes("UTF-8").length);
            uc.setRequestProperty("Content-Type", "application/json");

            uc.connect();
            DataOutputStream dos = new DataOutputStream(uc.getOutputStream());
            dos.write(output);
            dos.flush();
            dos.close();

            httpStatus = uc.getResponseCode();

            if (uc.getResponseCode() == 200) {
                InputStream in = uc.getInputStream();
                responseStr = ParamUtils.readStream(in);
                Logger2.debug("big_data_sdk", "####################  上报成功  "+  "  " + "Url:" + httpUrl + "   参数："+paramsStr);
            } else if (isFailStatus(uc.getResponseCode())) {
                Logger2.debug("big_data_sdk", "####################  上报失败  " + "httpStatus: " + uc.getResponseCode() + "   Url:" + httpUrl + "   参数："+paramsStr);
                //上报失败事件 AppLS  phone&wifi 不保存到db
                if (!EventContants.EventType.EVENT_APPLS.getEventId().equals(eventId) && !EventContants.EventType.EVENT_PHONEWIFI.getEventId().equals(eventId)) {
                    recordEvent(httpUrl,"POST", eventId, bid, paramsStr, httpStatus, null);
                }
            }
            uc.disconnect();
        } catch (Exception e) {
            // Logs under the one-letter tag instead of the tag the other methods use.
            Log.e(logTag, e.toString());
            r.resultCode = -1;
            r.message = e.getMessage();
        }

        if (httpStatus == 200) {
            r.resultCode = 0;
            r.httpStatus = httpStatus;
            if (!StringUtils2.isEmpty(responseStr))
                r.data = responseStr;
            r.message = "请求成功";
        } else {
            r.resultCode = -1;
            r.httpStatus = httpStatus;
            r.message = "请求失败";
            r.data = responseStr;
        }
        return r;
    }

    /**
     * Saves a failed request to the failed-event table only when DeviceUtils reports available
     * space above 100. Every call in this class passes "POST", so params is always the body
     * string.
     */
    private void recordEvent(String httpUrl, String method, String eventId, String bid, String paramsStr, int httpStatus, HashMap<String, String> encodeMap) {
        if(DeviceUtils.getAvailableSpace() > 100L) {
            EventBean event = new EventBean();
            event.create_time = TimeUtils2.formatCreateTime(System.currentTimeMillis());
            event.eventId = eventId;
            event.bid = bid;
            event.url = httpUrl;
            event.method = method;
            if (method.equals("GET")) {
                event.params = new JSONObject(encodeMap).toString();
            } else {
                event.params = paramsStr;
            }
            event.status = httpStatus;
            EventDbHelper.insert(appContext, event, TableNames.FAILED_EVENT);
        }
    }

    /**
     * Case-sensitive check, so a URL starting with "HTTPS" takes the plain-HTTP path.
     */
    private static boolean isHttps(String httpUrl) {
        return httpUrl.startsWith("https");
    }

    /**
     * Applies setUrlParam once for each entry, in HashMap order, which is unspecified. If an entry
     * throws, the exception is logged and the URL built so far is returned.
     */
    public synchronized String appendParams(String url, @Nullable Map<String, String> params) {
        try {
            if(params!=null&&!params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    url = setUrlParam(url, entry.getKey(), entry.getValue());
                }
            }
        }
        catch (Exception e)
        {
            Logger2.debug("big_data_sdk","####################  addParams()   e.toString():"+e.toString());
        }
        return url;
    }

    /**
     * Strips the fragment first. With no '?', it starts a query. Otherwise it replaces an existing
     * "key=" value or appends a new pair, then puts the fragment back at the end.
     */
    public synchronized String setUrlParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url))
            return url;
        String paramName = key;
        String[] fragment = new String[1];
        url = splitFragment(url, fragment);
        paramName += "=";
        int queryPart = url.indexOf('?');
        if (queryPart < 0)
            return joinUrl(url, paramName, value) + fragment[0];
        // Searching for "&key=" or "?key=" instead of bare "key=" keeps "xa=1" from matching key
        // "a".
        int pos = url.indexOf("&" + paramName, queryPart);
        if (pos == -1)
            pos =  url.indexOf("?" + paramName, queryPart);
        // For example, with "b?a=1&c=2", key c and value 9: pos is 5, the value starts at 5+1+2=8,
        // and the result is "b?a=1&c=9".
        if (pos != -1)
            return replaceParamValue(url, value, pos + 1 + paramName.length()) + fragment[0];
        else return appendParam(url, paramName, value) + fragment[0];
    }

    /**
     * Returns the part before the first '#'. fragment[0] gets the rest including '#', or "" when
     * there is none, so callers can always append it.
     */
    @NonNull
    private static String splitFragment(@NonNull String url, @Nullable String[] fragment) {
        int pos = url.indexOf('#');
        if (pos < 0) {
            if (fragment != null)
                fragment [0] = "";
            return url;
        }
        if (fragment != null)
            fragment[0] = url.substring(pos);
        return url.substring(0, pos);
    }

    /**
     * Replaces from afterPos up to the next '&', or to the end when there is no '&', so only that
     * one value changes.
     */
    private synchronized static String replaceParamValue(@NonNull String url, String value, int afterPos) {
        int endPos = url.indexOf('&', afterPos);
        if (endPos == -1)
            endPos = url.length();
        StringBuilder urlBuilder = new StringBuilder(url);
        urlBuilder.replace(afterPos, endPos, value);
        return urlBuilder.toString();
    }


    /** 拼成上报数据结构体，AppLS、phone&wifi、oflhb 事件去掉内嵌数组的转义 */
    private String formatEventParams(String eventId, String paramsStr) {
        // Removes every backslash and unquotes bracketed strings. For example,
        // {"list":"[{\"a\":1}]"} becomes {"list":[{"a":1}]}. Backslashes in other values of the
        // same event are removed too.
        if (eventId.equals(EventContants.EventType.EVENT_APPLS.getEventId())||eventId.equals(EventContants.EventType.EVENT_PHONEWIFI.getEventId())||eventId.equals(EventContants.EventType.EVENT_OFLHB.getEventId())) {
            paramsStr = paramsStr.toString().replace("\\","").replace("\"[","[").replace("]\"","]");
        }
        else {
            // Other events are sent exactly as JSONObject serialized them.
            paramsStr = paramsStr.toString();
        }
        return paramsStr;
    }


}
