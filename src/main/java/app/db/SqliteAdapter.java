package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.json.JSONObject;

/**
 * Reaches the store's SQLite tables through its content provider: rows are inserted as given, a
 * JSON object as one row with a column per key, and a query reads the first column of up to limit
 * rows.
 */
public class SqliteAdapter extends ProviderAdapter {
    public SqliteAdapter(Context context) {
        super(context);
    }

    @Override
    public int insert(Uri uri, ContentValues contentValues) {
        return resolver.insert(uri, contentValues) != null ? 1 : 0;
    }

    @Override
    public int insertObject(Uri uri, JSONObject jsonObject) {
        ContentValues cv = new ContentValues();
        java.util.Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            cv.put(key, String.valueOf(jsonObject.opt(key)));
        }
        return insert(uri, cv);
    }

    @Override
    public String[] query(Uri uri, int limit) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int n = Math.min(cursor.getCount(), limit);
            String[] out = new String[n];
            for (int i = 0; i < n && cursor.moveToNext(); i++) {
                out[i] = cursor.getString(0);
            }
            return out;
        } finally {
            cursor.close();
        }
    }
}
