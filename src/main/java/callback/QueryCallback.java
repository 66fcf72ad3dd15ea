package callback;

import android.database.Cursor;

import java.util.Map;

/**
 * Receives the answer of an oaps request: the request's params and the cursor the provider
 * returned (may be null). The receiver owns the cursor and closes it.
 */
public interface QueryCallback {
    void onResponse(Map<String, Object> request, Cursor cursor);
}
