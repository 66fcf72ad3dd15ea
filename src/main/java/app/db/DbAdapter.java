/*
 * Stores tracking counts and one integer value by sending ContentValues or JSON to URIs supplied
 * by a DbProvider for one namespace. The writes and the query go through a SqliteAdapter. One
 * shared instance is built on the first getInstance call, and every method then uses that
 * instance's store and adapter.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;

import com.oplus.nearx.track.internal.utils.TrackLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class DbAdapter {
    private static final String TAG = "DbAdapter";
    private static DbAdapter instance;
    private final DbProvider store;

    private ProviderAdapter adapter;

    private DbAdapter(Context context, String ns) {
        this.store = DbProvider.create(ns);
        this.adapter = new SqliteAdapter(context);
    }

    /**
     * The context and ns of the first call fix the instance, and later arguments are ignored. For
     * example, getInstance(ctx, "b") after getInstance(ctx, "a") still uses the "a" URIs.
     */
    public static DbAdapter getInstance(Context context, String ns) {
        if (instance == null) {
            instance = new DbAdapter(context, ns);
        }
        return instance;
    }

    public int insertTrack(long appId, int dataType, int uploadType, int insertSize) {
        ContentValues cv = new ContentValues();
        cv.put("appId", appId);
        cv.put("dataType", dataType);
        cv.put("uploadType", uploadType);
        cv.put("insertSize", insertSize);
        return adapter.insert(store.getInsertUri(), cv);
    }

    /**
     * The value is wrapped as {"value": n}. A JSONException is only logged, so the value is
     * silently not saved.
     */
    public void saveValue(int value) {
        try {
            adapter.insertObject(
                    store.getValueUri(),
                    new JSONObject().put("value", value));
        } catch (JSONException e) {
            TrackLogger.getInstance().error(TAG, e.toString(), null);
        }
    }

    /**
     * Only the first returned string is parsed. A null or empty result gives 0, and non-numeric
     * text makes Integer.parseInt throw NumberFormatException.
     */
    public int readValue() {
        final String[] data = adapter.query(store.getValueUri(), 1);
        if (data != null && data.length > 0) {
            return Integer.parseInt(data[0]);
        } else {
            return 0;
        }
    }

    /**
     * A delete is requested by inserting the matching keys, without insertSize, at the delete URI.
     * The count returned by insert is discarded.
     */
    public void deleteTrack(long appId, int dataType, int uploadType) {
        ContentValues cv = new ContentValues();
        cv.put("appId", appId);
        cv.put("dataType", dataType);
        cv.put("uploadType", uploadType);
        adapter.insert(store.getDeleteUri(), cv);
    }
}
