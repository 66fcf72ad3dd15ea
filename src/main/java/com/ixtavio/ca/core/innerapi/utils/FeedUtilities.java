package com.ixtavio.ca.core.innerapi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.ixtavio.ca.core.utils.StatMonitorUtilities;
import com.ixtavio.cmn.an.logan.LogTool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Helpers shared by the feed ad code: exception text for stats, network state, dp conversion,
 * JSON and map conversion, package checks.
 */
public final class FeedUtilities {
    /** Commas separate the fields of a stat line, so they are swapped out of free text. */
    private static final String COMMA = ",";
    private static final String COMMA_REPLACEMENT = "，";

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    private FeedUtilities() {
    }

    /** The exception's class, message and stack, as one line-free string for a stat message. */
    public static String getExceptionMessage(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return replaceComma(sw.toString().replace('\n', ' ').replace('\t', ' '));
    }

    /** The class and message of the exception and of each of its causes. */
    public static String getSubExceptionMessage(Throwable t) {
        StringBuilder sb = new StringBuilder();
        Throwable cur = t;
        int depth = 0;
        while (cur != null && depth < 10) {
            if (sb.length() > 0) {
                sb.append(" <- ");
            }
            sb.append(cur.getClass().getName()).append(": ").append(cur.getMessage());
            cur = cur.getCause() == cur ? null : cur.getCause();
            depth++;
        }
        return sb.toString();
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** 0 no network, 1 Wi-Fi, 2 mobile (or any other connected network). */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static Resources getResources() {
        Context context = AppContext.get();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static int dp2px(float dp) {
        return (int) (convertDpToPixelFloat(dp) + 0.5f);
    }

    public static float convertDpToPixelFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static Point getScreenSize(Context context) {
        Point point = new Point();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getRealSize(point);
        } catch (Throwable e) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            point.set(dm.widthPixels, dm.heightPixels);
        }
        return point;
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The colour with its RGB channels scaled by brightness (0..1); alpha is kept. */
    public static int getBrightnessColor(int color, float brightness) {
        float b = clamp(brightness, 0f, 1f);
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * b),
                (int) (Color.green(color) * b), (int) (Color.blue(color) * b));
    }

    public static String replaceComma(String s) {
        return s == null ? null : s.replace(COMMA, COMMA_REPLACEMENT);
    }

    public static String replaceCommaInverse(String s) {
        return s == null ? null : s.replace(COMMA_REPLACEMENT, COMMA);
    }

    public static String urlEncode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Throwable e) {
            return s;
        }
    }

    /** A value for a URL macro: never null, URL-encoded. */
    public static String formatValue(String value) {
        return TextUtils.isEmpty(value) ? "" : urlEncode(value);
    }

    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            String host = Uri.parse(url).getHost();
            return host == null ? "" : host;
        } catch (Throwable e) {
            return "";
        }
    }

    public static Activity scanForActivity(Context context) {
        Context cur = context;
        while (cur != null) {
            if (cur instanceof Activity) {
                return (Activity) cur;
            }
            if (!(cur instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) cur).getBaseContext();
            if (base == cur) {
                return null;
            }
            cur = base;
        }
        return null;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isAppExist(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean launchApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                return false;
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static Map<String, String> jsonToMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    public static Map<String, String> jsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        try {
            return jsonToMap(new JSONObject(json));
        } catch (Throwable e) {
            return new HashMap<>();
        }
    }

    public static List<String> jsonToList(String json) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (Throwable ignored) {
        }
        return list;
    }

    public static String listToJSONArray(List<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String s : list) {
                array.put(s);
            }
        }
        return array.toString();
    }

    public static JSONObject mapToJSONObject(Map<String, ?> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                putObject(json, e.getKey(), e.getValue());
            }
        }
        return json;
    }

    public static void putObject(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (Throwable ignored) {
        }
    }

    public static boolean isDBTableFieldExist(SQLiteDatabase db, String table, String field) {
        if (db == null || TextUtils.isEmpty(table) || TextUtils.isEmpty(field)) {
            return false;
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT name FROM pragma_table_info(?) WHERE name = ?",
                    new String[]{table, field});
            return cursor.moveToFirst();
        } catch (Throwable ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    private static final Map<View, String> sClickPositionOverlay = new WeakHashMap<>();

    /**
     * Marks a view with the click position code reported when it is clicked, instead of the code
     * derived from its type.
     */
    public static void setClickPositionOverlay(View view, String clickPositionType) {
        if (view == null) {
            return;
        }
        synchronized (sClickPositionOverlay) {
            if (clickPositionType == null) {
                sClickPositionOverlay.remove(view);
            } else {
                sClickPositionOverlay.put(view, clickPositionType);
            }
        }
    }

    public static String getClickPositionOverlay(View view) {
        if (view == null) {
            return null;
        }
        synchronized (sClickPositionOverlay) {
            return sClickPositionOverlay.get(view);
        }
    }

    /** All views of the groups in one array, nulls left out. */
    public static View[] concat(View[][] groups) {
        List<View> all = new ArrayList<>();
        if (groups != null) {
            for (View[] group : groups) {
                if (group == null) {
                    continue;
                }
                for (View v : group) {
                    if (v != null) {
                        all.add(v);
                    }
                }
            }
        }
        return all.toArray(new View[0]);
    }

    /** Developer-facing exception notice: logged; users never see it. */
    public static void showDevExceptionToast(String message) {
        LogTool.w("FeedUtilities", "dev exception: " + message);
    }

    public static void showDevExceptionToast(String title, String message) {
        LogTool.w("FeedUtilities", "dev exception: " + title + ", " + message);
    }

    /**
     * The body of an HTTP(S) GET as text, or null when the request fails or the status is not
     * 2xx. Runs on the calling thread.
     */
    public static String getContentFromHttpUrl(Context context, String url, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Throwable e) {
            LogTool.w("FeedUtilities", "getContentFromHttpUrl", e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static String urlEncode(Object value) {
        return urlEncode(value == null ? null : String.valueOf(value));
    }

    /** Key in an ad's mutable info: show the ad's web page over the lock screen. */
    public static final String KEY_SHOW_WHEN_LOCKED = "show_when_locked";

    /** A placeholder ad carrying only the ad uid, for callbacks and stats when the real ad is gone. */
    public static com.ixtavio.ca.core.innerapi.provider.FeedAdImpl createMockFeedAd(String adUid) {
        com.ixtavio.feed.nativead.impl.FeedNativeAdImpl nativeAd = new com.ixtavio.feed.nativead.impl.FeedNativeAdImpl.Builder()
                .setId(adUid == null ? "" : adUid)
                .build();
        return new com.ixtavio.ca.core.innerapi.provider.FeedAdImpl(nativeAd);
    }

    public static boolean isShowWhenLocked(com.ixtavio.feed.nativead.FeedNativeAd nativeAd) {
        if (nativeAd == null || nativeAd.getMutableInfo() == null) {
            return false;
        }
        return nativeAd.getMutableInfo().getBoolean(KEY_SHOW_WHEN_LOCKED, false);
    }

    /** Lets the activity show over the lock screen (a locked-screen ad page). */
    public static void setShowWhenLocked(android.app.Activity activity) {
        if (activity == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= 27) {
            activity.setShowWhenLocked(true);
        } else {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    /** The splash ad view factory's class (in the splash module, which this class does not link). */
    private static final String SPLASH_FACTORY_CLASS = "com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.factory.SplashAdViewFactory2";

    /** True when the ad views come from the splash factory (or a subclass of it). */
    public static boolean isSplashAd(com.ixtavio.feed.api.AbsAdViewFactory factory) {
        if (factory == null) {
            return false;
        }
        for (Class<?> c = factory.getClass(); c != null; c = c.getSuperclass()) {
            if (SPLASH_FACTORY_CLASS.equals(c.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Remembers where the ad's video stopped, so a replay or a landing page can resume there. */
    public static void recordVideoPosition(com.ixtavio.feed.nativead.FeedNativeAd nativeAd, long position) {
        if (nativeAd == null || nativeAd.getMutableInfo() == null) {
            return;
        }
        nativeAd.getMutableInfo().put(com.ixtavio.feed.nativead.impl.MutableInfoImpl.VIDEO_PROGRESS, Math.max(0L, position));
    }

    public static void recordVideoPosition(com.ixtavio.feed.nativead.FeedNativeAd nativeAd, com.ixtavio.feed.api.view.PlayerView playerView) {
        if (playerView == null) {
            return;
        }
        recordVideoPosition(nativeAd, playerView.getCurrentPosition());
    }

    /** The recorded video position in ms, 0 when none was recorded. */
    public static long getVideoPosition(com.ixtavio.feed.nativead.FeedNativeAd nativeAd) {
        if (nativeAd == null || nativeAd.getMutableInfo() == null) {
            return 0L;
        }
        Object value = nativeAd.getMutableInfo().get(com.ixtavio.feed.nativead.impl.MutableInfoImpl.VIDEO_PROGRESS);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /** A market download request for the ad's app, keyed by its package name. */
    public static com.ixtavio.ca.core.innerapi.provider.AppDownloader.Request createDownloadRequest(Context context, String packageName,
            com.ixtavio.feed.nativead.impl.FeedNativeAdImpl nativeAd) {
        return createDownloadRequest(context, packageName, nativeAd, false);
    }

    public static com.ixtavio.ca.core.innerapi.provider.AppDownloader.Request createDownloadRequest(Context context, String packageName,
            com.ixtavio.feed.nativead.impl.FeedNativeAdImpl nativeAd, boolean useRestoreApp) {
        com.ixtavio.ca.core.innerapi.provider.AppDownloader.Request.Builder builder =
                new com.ixtavio.ca.core.innerapi.provider.AppDownloader.Request.Builder(packageName)
                        .setPackageName(packageName)
                        .setUseRestoreApp(useRestoreApp);
        if (nativeAd != null) {
            builder.setNativeAd(nativeAd);
            com.ixtavio.feed.nativead.impl.ExtraInfoImpl extraInfo = nativeAd.getExtraInfo();
            if (extraInfo != null) {
                builder.setChannel(extraInfo.getChannel())
                        .setTraceId(extraInfo.getTraceId())
                        .setTkCon(extraInfo.getTkCon())
                        .setTkRef(extraInfo.getTkRef())
                        .setDownloadToken(extraInfo.getDownloadToken());
            }
            if (nativeAd.getMutableInfo() != null) {
                builder.setShareData(nativeAd.getMutableInfo().getRequestSharedData());
            }
        }
        return builder.build();
    }

    /**
     * Runs an ad action through the interceptor chain, ending with the given interceptor, and
     * tells the listener when the chain finishes.
     */
    public static void startActionInterceptor(com.ixtavio.ca.core.innerapi.provider.FeedAdImpl feedAd, int actionType,
            com.ixtavio.feed.nativead.Action action, View view,
            com.ixtavio.ca.core.innerapi.provider.RealActionInterceptorChain.OnActionFinishListener listener, String scenes,
            com.ixtavio.ca.core.innerapi.provider.ActionInterceptor interceptor) {
        List<com.ixtavio.ca.core.innerapi.provider.ActionInterceptor> interceptors = new ArrayList<>();
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
        com.ixtavio.ca.core.innerapi.provider.RealActionInterceptorChain.startAction(interceptors, actionType, action, view,
                listener, scenes, feedAd == null ? null : feedAd.getNativeAd());
    }

    /** The click handler the ad's own views use (opens the ad's action), or null for other ads. */
    public static View.OnClickListener getAdClickListener(com.ixtavio.feed.api.ad.FeedAd feedAd) {
        if (feedAd instanceof com.ixtavio.ca.core.innerapi.provider.FeedAdImpl) {
            return ((com.ixtavio.ca.core.innerapi.provider.FeedAdImpl) feedAd).getOnClickListener();
        }
        return null;
    }

    /** Hands the view that plays the ad's video to the ad's view monitor. */
    public static void bindPlayerView(com.ixtavio.feed.api.ad.FeedAd feedAd, com.ixtavio.feed.api.view.PlayerView playerView) {
        if (feedAd instanceof com.ixtavio.ca.core.innerapi.provider.FeedAdImpl) {
            ((com.ixtavio.ca.core.innerapi.provider.FeedAdImpl) feedAd).bindPlayerView(playerView);
        }
    }

    /**
     * Reports a stat event for an ad; the ad's transparent string (its server-side pass-through)
     * goes along under "transparent" when there is one.
     */
    public static void reportStEvent(Context context, String transparent, Map<String, String> map) {
        if (map != null && !TextUtils.isEmpty(transparent)) {
            map.put("transparent", transparent);
        }
        StatMonitorUtilities.reportStEvent(context, map);
    }
}
