/*
 * A read-only content provider that returns every row of the film_cp_ability table through a raw
 * query on the app database. The database is opened lazily on the first query. Two URI shapes are
 * matched, the bare cpability path and the path with a numeric segment, and both return the same
 * full-table cursor; any other URI yields null. Insert, update, delete and getType log a message
 * and throw UnsupportedOperationException.
 */
package com.heytap.longvideo.framework.castnfc.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.heytap.longvideo.database.repository.AppDatabase;

import app.log4.YoliLog;

public class OneTouchContentProvider extends ContentProvider {

    private static final String TAG = "StatusProvider";

    private static final String PATH_CAPABILITY = "cpability";
    private static final String PATH_CAPABILITY_ID = "cpability/#";

    private static final String QUERY_CAPABILITY = "SELECT * FROM film_cp_ability";

    private static final int CODE_CAPABILITY_ID = 0;
    private static final int CODE_CAPABILITY = 1;

    /**
     * NO_MATCH makes match() return -1 for unregistered URIs, and that value falls to the default
     * branch of query.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI("com.heytap.tvcast.provider", PATH_CAPABILITY, CODE_CAPABILITY);
        URI_MATCHER.addURI("com.heytap.tvcast.provider", PATH_CAPABILITY_ID, CODE_CAPABILITY_ID);
    }

    /**
     * getDatabase reads this field with double-checked locking, so concurrent callers obtain the
     * instance once; volatile makes the published reference visible to other threads.
     */
    private volatile AppDatabase database = null;
    private final Object lock = new Object();

    private AppDatabase getDatabase() {
        if (database == null) {
            synchronized (lock) {
                if (database == null) {
                    database = AppDatabase.getInstance(getContext());
                }
            }
        }
        return database;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        YoliLog.info(TAG, "delete() not implemented yet");
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public String getType(Uri uri) {
        YoliLog.info(TAG, "getType() not implemented yet");
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        YoliLog.info(TAG, "insert() not implemented yet");
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public boolean onCreate() {
        // The database is not touched here; it is first opened when query calls getDatabase.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        YoliLog.info(TAG, "query() uri: " + uri + "  matchUri: " + URI_MATCHER.match(uri));
        String sql;
        switch (URI_MATCHER.match(uri)) {
            // Both codes run the same statement. Neither the numeric segment nor the projection,
            // selection, selectionArgs or sortOrder arguments change the result.
            case CODE_CAPABILITY_ID:
                sql = QUERY_CAPABILITY;
                return getDatabase().getOpenHelper().getWritableDatabase().query(sql);
            case CODE_CAPABILITY:
                sql = QUERY_CAPABILITY;
                return getDatabase().getOpenHelper().getWritableDatabase().query(sql);
            default:
                return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        YoliLog.info(TAG, "update() not implemented yet");
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
