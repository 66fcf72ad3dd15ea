/*
 * Receives OapsProvider query replies and passes a result map to an optional ResultCallback.
 * onResponse reads the request type from the params. For most types, dispatchResult turns the
 * cursor into row maps through parseCursor, which closes the cursor, and the callback gets only
 * the first row with the request params merged in. With no callback or no rows, nothing is
 * reported.
 */
package bookrequest;

import android.content.Context;
import android.database.Cursor;

import app.deeplink.Logger2;
import app.install.OapsProvider;
import app.alnero.OapsParams;
import callback.QueryCallback;
import app.result.ResultCallback;

import java.util.List;
import java.util.Map;

public class SqlResponseHandler implements QueryCallback {
    private Context context;
    private ResultCallback callback;

    public SqlResponseHandler(Context context) {
        this(context, null);
    }

    public SqlResponseHandler(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The cursor is parsed even when there is no callback, so it is still closed. putAll lets
     * request values overwrite row values that share a key.
     */
    private void dispatchResult(Map<String, Object> params, Cursor cursor) {
        List<Map<String, Object>> results = parseCursor(cursor);
        if (results != null && results.size() > 0) {
            if (callback != null) {
                Map<String, Object> resultMap = results.get(0);
                resultMap.putAll(params);

                callback.onResult(resultMap);
            }
        }
    }

    /**
     * Close errors are logged rather than thrown, so the parsed list is returned either way.
     */
    private List<Map<String, Object>> parseCursor(Cursor cursor) {
        List<Map<String, Object>> results = OapsProvider.cursorToList(cursor);
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Throwable t) {
            Logger2.logError(t);
        }
        return results;
    }

    @Override
    public void onResponse(Map<String, Object> queryParams, Cursor cursor) {
        // Type 9 passes the request params straight back without reading the cursor, which is
        // only closed here. All other types, including unlisted ones, read the first
        // row.
        int requestType = OapsParams.fromMap(queryParams).getType();
        switch (requestType) {
            case 9:
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                if (callback != null) {
                    callback.onResult(queryParams);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            default:
                dispatchResult(queryParams, cursor);
                break;
        }
    }
}
