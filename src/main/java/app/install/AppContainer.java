package app.install;

import android.content.Context;
import android.database.Cursor;

import java.util.Map;

import app.deeplink.Logger2;
import callback.QueryCallback;

/**
 * Holds the caller's callback together with the application context while a request is under
 * way, and hands the answer on. An error thrown by the callback is logged, and the cursor closed,
 * so it cannot break the provider thread.
 */
public class AppContainer implements QueryCallback {
    public Context context;
    public QueryCallback callback;

    public AppContainer(Context context, QueryCallback callback) {
        this.context = context == null ? null : context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public void onResponse(Map<String, Object> request, Cursor cursor) {
        if (callback == null) {
            closeQuietly(cursor);
            return;
        }
        try {
            callback.onResponse(request, cursor);
        } catch (Throwable t) {
            Logger2.error(t);
            closeQuietly(cursor);
        }
    }

    private static void closeQuietly(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Throwable t) {
            Logger2.error(t);
        }
    }
}
