/*
 * Builds oaps request maps for book SQL operations and hands them to OapsProvider, with a
 * SqlResponseHandler receiving each reply. Each public method fills a fresh HashMap through
 * OapsParams with a type number, scheme, host and path. sendWithData then adds app key, channel
 * and payload before inserting, while sendRequest adds app key and channel for a query without
 * data. Methods on /book/sql2 route by the type field: "12" targets host gc, "13" host mk, and any
 * other value sends nothing and hands result "0" straight to the callback. checkSqlSupport probes
 * which endpoint can be launched.
 */
package bookrequest;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import app.bookutil.BytesToString;
import app.bookutil.PackageNames;
import app.install.OapsProvider;
import app.install.OapsRequest;
import app.launch2.AppLauncher;
import app.alnero.OapsParams;
import app.query.QueryCallback;
import app.result.ResultCallback;

public class BookSqlRequester {
    private Context appContext;
    private String type;
    private String channel;

    /**
     * Keeps the application context of the passed one; type is used both as the app key and to
     * choose the host for /book/sql2 calls, and channel is sent with every request.
     */
    public BookSqlRequester(Context appContext, String type, String channel) {
        this.appContext = appContext.getApplicationContext();
        this.type = type;
        this.channel = channel;
    }

    /**
     * The handler has no callback, so the reply cursor is read and closed but nobody is told. The
     * /book/sql path always uses host mk, whatever the type.
     */
    public void sendSqlTypeThree(byte[] sqlBytes) {
        Map<String, Object> params = new HashMap<>();
        OapsParams.fromMap(params)
                .setType(3)
                .setScheme("oaps")
                .setHost("mk")
                .setPath("/book/sql");
        SqlResponseHandler handler = new SqlResponseHandler(appContext);
        sendWithData(params, handler, sqlBytes);
    }

    /**
     * No host is set here; sendByType chooses it from type, or answers the callback with result
     * "0" without sending.
     */
    public void sendSqlTypeThreeCallback(byte[] sqlBytes, ResultCallback callback) {
        Map<String, Object> oapsParams = new HashMap<>();
        OapsParams.fromMap(oapsParams)
                .setType(3)
                .setScheme("oaps")
                .setPath("/book/sql2");
        sendByType(oapsParams, sqlBytes, callback);
    }

    /**
     * Callers must already have set type, scheme, host and path. The payload goes out twice: as
     * the BytesToString string in the params, only when that string is non-empty, and as raw bytes
     * under "bkd" in the ContentValues.
     */
    private void sendWithData(Map<String, Object> params, QueryCallback callback, byte[] data) {
        OapsParams.fromMap(params)
                .setAppKey(type)
                .setChannel(channel);

        String encoded = BytesToString.convert(data);
        if (!TextUtils.isEmpty(encoded)) {
            OapsParams.fromMap(params).setSqlData(encoded);
        }
        ContentValues values = new ContentValues();
        values.put("bkd", data);
        OapsProvider.insertValues(appContext, params, callback, values);
    }

    /**
     * Uses the same host choice as sendByType but sends no payload. For any type other than "12"
     * or "13", the params with type 12 and result "0" go back to the callback synchronously.
     */
    public void querySqlTypeTwelve(ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        OapsParams.fromMap(params)
                .setType(12)
                .setScheme("oaps")
                .setPath("/book/sql2");
        if ("12".equals(type)) {
            OapsParams.fromMap(params).setHost("gc");
            sendRequest(params, new SqlResponseHandler(appContext, callback));
        } else if ("13".equals(type)) {
            OapsParams.fromMap(params).setHost("mk");
            sendRequest(params, new SqlResponseHandler(appContext, callback));
        } else {
            OapsParams.fromMap(params).setResult("0");
            if (callback != null) {
                callback.onResult(params);
            }
        }
    }

    /**
     * Adds app key and channel like sendWithData but passes no ContentValues, going through
     * OapsProvider.insert2.
     */
    private void sendRequest(Map<String, Object> params, QueryCallback callback) {
        OapsParams.fromMap(params)
                .setAppKey(type)
                .setChannel(channel);
        OapsProvider.insert2(appContext, params, callback);
    }

    private void sendByType(Map<String, Object> params, byte[] payload, ResultCallback callback) {
        if ("12".equals(type)) {
            OapsParams.fromMap(params).setHost("gc");
            SqlResponseHandler handler = new SqlResponseHandler(appContext, callback);
            sendWithData(params, handler, payload);
        } else if ("13".equals(type)) {
            OapsParams.fromMap(params).setHost("mk");
            SqlResponseHandler handler = new SqlResponseHandler(appContext, callback);
            sendWithData(params, handler, payload);
        } else {
            OapsParams.fromMap(params).setResult("0");
            if (callback != null) {
                callback.onResult(params);
            }
        }
    }


    /**
     * These match the numbers checkSqlSupport returns as literals: 2 when /book/sql2 launches, 1
     * when only /book/sql does, 0 otherwise.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    public static final int STATE_PENDING = 2;

    /**
     * The result depends on AppLauncher.launchWithParams returning true. For "13" the same map is
     * reused with only the path changed, so scheme, host, app key and channel carry over. Example:
     * type "13", sql2 fails, sql succeeds → 1. Type "12" has no fallback, and any other type
     * returns 0 without trying.
     */
    public int checkSqlSupport() {
        int result = 0;
        Map<String, Object> params = new HashMap<>();
        OapsParams.fromMap(params)
                .setAppKey(type)
                .setChannel(channel);
        if ("12".equals(type)) {
            OapsRequest.from(params)
                    .setScheme("oaps")
                    .setHost("gc")
                    .setPath("/book/sql2");
            if (AppLauncher.launchWithParams(appContext, params)) {
                result = 2;
            }
        } else if ("13".equals(type)) {
            OapsRequest.from(params)
                    .setScheme("oaps")
                    .setHost("mk")
                    .setPath("/book/sql2");
            if (AppLauncher.launchWithParams(appContext, params)) {
                result = 2;
            } else {
                // fall back to the older endpoint
                OapsRequest.from(params)
                        .setPath("/book/sql");
                if (AppLauncher.launchWithParams(appContext, params)) {
                    result = 1;
                }
            }
        }
        return result;
    }

    /**
     * Unlike the other /book/sql2 calls, this fixes host mk and does not route by type.
     */
    public void querySqlTypeTen(ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        OapsParams.fromMap(params)
                .setType(10)
                .setScheme("oaps")
                .setHost("mk")
                .setPath("/book/sql2");
        sendRequest(params, new SqlResponseHandler(appContext, callback));
    }

    /**
     * The handler passes the first reply row, merged with these params, to the callback.
     */
    public void querySqlTypeOne(ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        OapsParams.fromMap(params)
                .setType(1)
                .setScheme("oaps")
                .setHost("mk")
                .setPath("/book/sql");
        sendRequest(params, new SqlResponseHandler(appContext, callback));
    }

    /**
     * This fire-and-forget send differs from the other old-path senders only in its type number.
     */
    public void sendSqlTypeTwo(byte[] sqlBytes) {
        Map<String, Object> params = new HashMap<>();
        OapsParams.fromMap(params)
                .setType(2)
                .setScheme("oaps")
                .setHost("mk")
                .setPath("/book/sql");
        SqlResponseHandler handler = new SqlResponseHandler(appContext);
        sendWithData(params, handler, sqlBytes);
    }

    /**
     * Like the other callback senders, it gets its host from sendByType.
     */
    public void sendSqlTypeTwoCallback(byte[] sqlBytes, ResultCallback callback) {
        Map<String, Object> oapsParams = new HashMap<>();
        OapsParams.fromMap(oapsParams)
                .setType(2)
                .setScheme("oaps")
                .setPath("/book/sql2");
        sendByType(oapsParams, sqlBytes, callback);
    }

    @Deprecated
    public void sendSqlTypeFive(byte[] sqlBytes) {
        Map<String, Object> params = new HashMap<>();
        OapsParams.fromMap(params)
                .setType(5)
                .setScheme("oaps")
                .setHost("mk")
                .setPath("/book/sql");
        SqlResponseHandler handler = new SqlResponseHandler(appContext);
        sendWithData(params, handler, sqlBytes);
    }

    /**
     * The reply is read and closed with no callback.
     */
    public void sendSqlTypeSix(byte[] sqlBytes) {
        Map<String, Object> params = new HashMap<>();
        OapsParams.fromMap(params)
                .setType(6)
                .setScheme("oaps")
                .setHost("mk")
                .setPath("/book/sql");
        SqlResponseHandler handler = new SqlResponseHandler(appContext);
        sendWithData(params, handler, sqlBytes);
    }

    /**
     * When type is neither "12" nor "13", the callback gets result "0" and nothing is sent.
     */
    public void sendSqlTypeSixCallback(byte[] sqlBytes, ResultCallback callback) {
        Map<String, Object> oapsParams = new HashMap<>();
        OapsParams.fromMap(oapsParams)
                .setType(6)
                .setScheme("oaps")
                .setPath("/book/sql2");
        sendByType(oapsParams, sqlBytes, callback);
    }

    public void sendSqlTypeSeven(byte[] sqlBytes) {
        Map<String, Object> params = new HashMap<>();
        OapsParams.fromMap(params)
                .setType(7)
                .setScheme("oaps")
                .setHost("mk")
                .setPath("/book/sql");
        SqlResponseHandler handler = new SqlResponseHandler(appContext);
        sendWithData(params, handler, sqlBytes);
    }

    /**
     * Routed by sendByType like every callback sender.
     */
    public void sendSqlTypeSevenCallback(byte[] sqlBytes, ResultCallback callback) {
        Map<String, Object> oapsParams = new HashMap<>();
        OapsParams.fromMap(oapsParams)
                .setType(7)
                .setScheme("oaps")
                .setPath("/book/sql2");
        sendByType(oapsParams, sqlBytes, callback);
    }

    /**
     * It has the same shape as the other old-path senders, with only the type number changed.
     */
    public void sendSqlTypeFour(byte[] sqlBytes) {
        Map<String, Object> params = new HashMap<>();
        OapsParams.fromMap(params)
                .setType(4)
                .setScheme("oaps")
                .setHost("mk")
                .setPath("/book/sql");
        SqlResponseHandler handler = new SqlResponseHandler(appContext);
        sendWithData(params, handler, sqlBytes);
    }

    public void sendSqlTypeFourCallback(byte[] sqlBytes, ResultCallback callback) {
        Map<String, Object> oapsParams = new HashMap<>();
        OapsParams.fromMap(oapsParams)
                .setType(4)
                .setScheme("oaps")
                .setPath("/book/sql2");
        sendByType(oapsParams, sqlBytes, callback);
    }

    /**
     * A query on the old path with host mk; the callback receives the first row merged with these
     * params.
     */
    public void querySqlTypeEight(ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        OapsParams.fromMap(params)
                .setType(8)
                .setScheme("oaps")
                .setHost("mk")
                .setPath("/book/sql");
        sendRequest(params, new SqlResponseHandler(appContext, callback));
    }

    /**
     * Returns false without sending when the version check fails. True means only that the type 9
     * query was handed off, and SqlResponseHandler answers type 9 with the request params alone.
     */
    public boolean querySqlIfVersionOk(ResultCallback callback) {
        if (checkBookVersion(appContext, 5500)) {
            Map<String, Object> params = new HashMap<>();
            OapsParams.fromMap(params)
                    .setType(9)
                    .setScheme("oaps")
                    .setHost("mk")
                    .setPath("/book/sql");
            sendRequest(params, new SqlResponseHandler(appContext, callback));
            return true;
        }
        return false;
    }

    /**
     * Compares the primary package's versionCode with min and tries the fallback package only on
     * NameNotFoundException. Example: min 5500, primary missing, fallback at 5600 → true. Any
     * other failure returns false, and a failed fallback is logged twice, once for each exception.
     */
    private boolean checkBookVersion(Context context, int min) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(PackageNames.getPrimaryPackageName(), 0);
            return pi.versionCode >= min;
        } catch (Exception ex) {
            if (ex instanceof PackageManager.NameNotFoundException) {
                try {
                    PackageInfo pi = context.getPackageManager().getPackageInfo(PackageNames.getFallbackPackageName(), 0);
                    return pi.versionCode >= min;
                } catch (Exception inner) {
                    Log.e("oaps_bk", "bk version check: " + inner.getMessage());
                }
            }
            Log.e("oaps_bk", "bk version check: " + ex.getMessage());
        }
        return false;
    }

    /**
     * Type 11 exists only in this callback form on /book/sql2.
     */
    public void sendSqlTypeElevenCallback(byte[] sqlBytes, ResultCallback callback) {
        Map<String, Object> oapsParams = new HashMap<>();
        OapsParams.fromMap(oapsParams)
                .setType(11)
                .setScheme("oaps")
                .setPath("/book/sql2");
        sendByType(oapsParams, sqlBytes, callback);
    }
}
