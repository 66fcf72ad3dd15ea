/*
 * Carries requests to a content provider addressed by an oaps URI and turns the answers back into
 * maps. withAppInfo first stamps each request with the stored package, key and platform plus a
 * fixed SDK version, and UriBuilder turns the result into a URI. Query results come back as
 * cursors, which cursorToList, readRow, cursorToMap and listToMap turn into maps. Inserts register
 * a UriObserver for the answer. When the provider cannot be reached, an error response is packed
 * into a one-row MatrixCursor and delivered through AppContainer, the same path a real answer
 * takes.
 */
package app.install;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import callback.DefaultQueryCallback;
import callback.DownloadCallback;
import callback.QueryCallback;
import app.deeplink.Logger2;
import app.base.BaseParams;
import app.base.ResponseBuilder;
import oaps.request.AdRequestParams;
import app.launch2.UriObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 封装oaps 主app的元组的传输
 */

public class OapsProvider {

    /**
     * Static config shared by every call; set through setAppConfig or setAppInfo and read by
     * withAppInfo and withSdkInfo.
     */
    public static String appPackage;
    public static String appKey;
    public static String platform;

    /**
     * Behaves like queryProvider on the given URI.
     */
    public static Cursor queryUri(Context context, Map<String, Object> request, Uri uri) {
        Cursor cursor = null;
        ContentProviderClient providerClient = null;
        try {
            providerClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);

            cursor = providerClient.query(uri, null, null, null, null);

        } catch (final Throwable e) {
            Logger2.error(e);
        } finally {
            if (providerClient != null) {
                providerClient.close();
            }
        }

        return cursor;
    }


    /**
     * Adds the app info to a copy of the request, builds the oaps URI from it and queries that
     * URI; returns null when the provider cannot be queried.
     */
    public static Cursor query(Context context, Map<String, Object> request) {

        String uri = UriBuilder.buildUri(context, withAppInfo(context, request));

        return queryProvider(context, Uri.parse(uri));
    }

    /**
     * Inserts empty ContentValues, so the request travels only in the URI that insertValues
     * builds.
     */
    public static void insert2(Context context, Map<String, Object> request, QueryCallback callback) {
        ContentValues contentValues = new ContentValues();

        insertValues(context, request, callback, contentValues);
    }

    public static void insertValues(Context context, Map<String, Object> request, QueryCallback callback, ContentValues contentValues) {
        UriObserver observer = null;
        ContentProviderClient providerClient = null;

        // A null callback is replaced so the error path below always has a container to answer
        // through.
        if (callback == null) {
            callback = new DefaultQueryCallback();
        }

        AppContainer container = new AppContainer(context, callback);

        try {
            Map<String, Object> appRequest = OapsProvider.withAppInfo(context, request);
            String uri = UriBuilder.buildUri(context, appRequest);
            Uri oapsUri = Uri.parse(uri);
            observer = new UriObserver(context, appRequest, container, oapsUri);

            ContentResolver cr = context.getContentResolver();
            // Registered before the insert and on the exact URI only (notifyForDescendants false),
            // so a notification on a child URI does not reach it.
            cr.registerContentObserver(oapsUri, false, observer);

            providerClient = cr.acquireUnstableContentProviderClient(oapsUri);
            // A missing provider gives a null client; the message thrown here is what the catch
            // tests to pick CODE_NO_PROVIDER.
            if (providerClient == null) {
                throw new IllegalArgumentException("Unknown URL " + oapsUri);
            }

            // Insert Use Content Provider
            providerClient.insert(oapsUri, contentValues);

        } catch (final Throwable e) {
            Logger2.error(e);

            HashMap<String, Object> response = new HashMap<>();
            // The message match ignores case: "Unknown URL" in any casing gives CODE_NO_PROVIDER
            // (-9), and any other failure gives CODE_PROVIDER_ERROR (-4).
            if (e instanceof IllegalArgumentException && e.getMessage() != null
                    && e.getMessage().toLowerCase().contains("Unknown URL".toLowerCase())) {
                ResponseBuilder.from(response)
                        .setCode(StatusCodes.CODE_NO_PROVIDER)
                        .setMessage("error: unknown url");
            } else {
                ResponseBuilder.from(response)
                        .setCode(StatusCodes.CODE_PROVIDER_ERROR)
                        .setMessage("error: fail access provider");
            }

            MatrixCursor matrixCursor = toMatrixCursor(response);
            // Passes the caller's original request with the error cursor, not the app-stamped
            // copy.
            container.onResponse(request, matrixCursor);

            // the observer stays registered only when the insert went through
            if (observer != null) {
                context.getContentResolver().unregisterContentObserver(observer);
            }
        } finally {
            if (providerClient != null) {
                providerClient.close();
            }
        }
    }

    /**
     * Note the argument order: key first, then package, then platform.
     */
    public static void setAppConfig(String appKeyValue, String appPackageValue, String platformValue) {
        appPackage = appPackageValue;
        appKey = appKeyValue;
        platform = platformValue;
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches. The resulting
     * exception is caught and logged, so any failure returns null instead of throwing. The client
     * is closed before the cursor is returned.
     */
    public static Cursor queryProvider(Context context, Uri uri) {
        Cursor cursor = null;
        ContentProviderClient providerClient = null;
        try {
            providerClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);

            cursor = providerClient.query(uri, null, null, null, null);

        } catch (final Throwable e) {
            Logger2.error(e);
        } finally {
            if (providerClient != null) {
                providerClient.close();
            }
        }

        return cursor;
    }

    /**
     * Runs the same query as query; in debug builds it also logs the request type and dtp read
     * through AdRequestParams.
     */
    public static Cursor queryAndLog(Context context, Map<String, Object> request) {
        String uri = UriBuilder.buildUri(context, OapsProvider.withAppInfo(context, request));

        Uri mOapsUri = Uri.parse(uri);

        Cursor cursor = queryProvider(context, mOapsUri);
        String type = AdRequestParams.create(request).getType();
        int atd = AdRequestParams.create(request).getDtp();

        if (Logger2.isDebug()) {
            Logger2.debug("oaps_sdk_download", "request: " + type + "_" + atd + " cursor: " + cursor);
        }
        return cursor;
    }

    /**
     * Skips the provider entirely and answers the callback at once with a CODE_NO_PROVIDER
     * response.
     */
    public static void sendRequest(Context context, Map<String, Object> request, DownloadCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        ResponseBuilder.from(map).setCode(StatusCodes.CODE_NO_PROVIDER);
        MatrixCursor matrixCursor = toMatrixCursor(map);

        AppContainer container = new AppContainer(context, callback);

        container.onResponse(request, matrixCursor);

    }

    /**
     * Builds a single-row cursor whose columns are the map keys, in map iteration order. Example:
     * {a=1, b="x", c=2L} gives columns a and b with the row (1, "x"); the Long is dropped.
     */
    public static MatrixCursor toMatrixCursor(Map<String, Object> map) {

        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();

        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            Object tempValue =  entry.getValue();
            // Only Integer, Float, String and Byte[] values become columns; null and any other
            // type, including Long and Double, are skipped.
            if (tempValue == null ||
                    (
                        !(tempValue instanceof Integer)
                        && !(tempValue instanceof Float)
                        && !(tempValue instanceof String)
                        && !(tempValue instanceof Byte[]))
                    ) {
                continue;
            }
            keys.add(entry.getKey());
            values.add(entry.getValue());
        }

        MatrixCursor matrixCursor = new MatrixCursor(keys.toArray(new String[keys.size()]));  //列表表头参数
        matrixCursor.addRow(values.toArray(new Object[values.size()])); //对应每行的字段
        return matrixCursor;
    }

    public static Map<String, Object> cursorToMap(Cursor cursor) {
        Map<String, Object> result = new HashMap<>();
        // Starts as CODE_UNKNOWN_URL (-8) with a message. Values from the first row overwrite
        // these keys only where that row has them, so a null or empty cursor keeps this error.
        ResponseBuilder.from(result)
                .setCode(StatusCodes.CODE_UNKNOWN_URL)
                .setMessage("error: remote no support"); // 远程不支持

        try {
            List<Map<String, Object>> list = cursorToList(cursor);
            if (list != null && list.size() > 0) {
                Map<String, Object> map = list.get(0); // 取第一个
                if (map != null && !map.isEmpty()) {
                    result.putAll(map);
                }
            }
        } catch (Throwable e) {
            Logger2.error(e);
        } finally {
            try {
                // Closes the cursor here, so the caller must not use it after this call.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Throwable e) {
                Logger2.error(e);
            }
        }

        return result;
    }

    /**
     * Same merge as cursorToMap, but for a list already read and with no cursor to close.
     */
    public static Map<String, Object> listToMap(List<Map<String, Object>> list) {
        Map<String, Object> result = new HashMap<>();
        ResponseBuilder.from(result)
                .setCode(StatusCodes.CODE_UNKNOWN_URL)
                .setMessage("error: remote no support"); // 远程不支持

        if (list != null && list.size() > 0) {
            Map<String, Object> map = list.get(0); // 取第一个
            if (map != null && !map.isEmpty()) {
                result.putAll(map);
            }
        }

        return result;
    }

    /**
     * Always returns a list, never null. A null or empty cursor gives an empty list, and a failure
     * midway keeps the rows read so far.
     */
    public static List<Map<String, Object>> cursorToList(Cursor cursor) {
        List<Map<String, Object>> datamap = new ArrayList<>();
        try {
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        Map<String, Object> map = readRow(cursor);
                        datamap.add(map);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Throwable e) {
            Logger2.error(e);
        }
        return datamap;
    }

    /**
     * Copies the map, sets the key when one is stored, and sets the fixed SDK version name 3.2.0
     * and code 320. The input map itself is not modified.
     */
    public static Map<String, Object> withSdkInfo(Map<String, Object> map) {
        Map<String, Object> result = new HashMap<>();

        if (map != null) {
            result.putAll(map);
        }

        BaseParams baseParams = BaseParams.from(result);
        if (!TextUtils.isEmpty(appKey)) {
            baseParams.setAppKey(appKey);
        }

        baseParams.setVersionName("3.2.0");
        baseParams.setVersionCode(320);

        return result;
    }

    /**
     * Works on a copy of the input; null input gives a map holding only the stamped fields.
     */
    public static Map<String, Object> withAppInfo(Context context, Map<String, Object> map) {
        Map<String, Object> result = new HashMap<>();

        if (map != null) {
            result.putAll(map);
        }

        BaseParams baseParams = BaseParams.from(result);

        // Package and key are written only when both are set. Platform is written only then too,
        // and the android flag "1" only when the platform is "android".
        if (!TextUtils.isEmpty(appPackage) && !TextUtils.isEmpty(appKey)) {
            baseParams.setAppPackage(appPackage)
                    .setAppKey(appKey);

            if (!TextUtils.isEmpty(platform)) {
                baseParams.setPlatform(platform);

                if ("android".equals(platform)) {
                    baseParams.setAndroidFlag("1");
                }
            }
        }

        // Written on every call, whatever the stored config holds.
        baseParams.setVersionName("3.2.0");
        baseParams.setVersionCode(320);

        return result;
    }

    /**
     * Maps each column to a Java value by its SQLite type: integer as Long, float as Double, text
     * as String and blob as byte[]. Null columns get no key at all.
     */
    public static Map<String, Object> readRow(Cursor cursor) {
        Map<String, Object> params = new HashMap<>();

        String[] columns = cursor.getColumnNames();

        for (String column : columns) {
            int index = cursor.getColumnIndex(column);
            int types = cursor.getType(index);

            switch (types) {
                case Cursor.FIELD_TYPE_INTEGER: {
                    params.put(column, cursor.getLong(index));
                    break;
                }
                case Cursor.FIELD_TYPE_STRING: {
                    params.put(column, cursor.getString(index));
                    break;
                }
                case Cursor.FIELD_TYPE_FLOAT: {
                    params.put(column, cursor.getDouble(index));
                    break;
                }
                case Cursor.FIELD_TYPE_BLOB: {
                    byte[] value = cursor.getBlob(index);
                    params.put(column, value);
                    break;
                }
                case Cursor.FIELD_TYPE_NULL:
                    break;
                default:
                    break;
            }
        }
        return params;
    }

    /**
     * @param appPackage
     * @param appKey
     */
    public static void setAppInfo(String appPackage, String appKey) {
        // Passes a null platform, which replaces any platform set before, so withAppInfo then
        // writes neither a platform nor the android flag.
        setAppConfig(appKey, appPackage, null);
    }

}
