package callback;

import android.database.Cursor;

import java.util.Map;

import app.deeplink.Logger2;

/**
 * Used when a request is sent without a callback: the answer is dropped and its cursor closed.
 */
public class DefaultQueryCallback implements QueryCallback {
    @Override
    public void onResponse(Map<String, Object> request, Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Throwable t) {
            Logger2.error(t);
        }
    }
}
