/*
 * Base for adapters that write ContentValues or JSON to a content URI and query string rows. Each
 * adapter gets the context's ContentResolver when it is created.
 */
package app.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public abstract class ProviderAdapter {

    /**
     * Public, so subclasses can use the resolver directly for their provider calls.
     */
    public ContentResolver resolver;

    public ProviderAdapter(Context context) {
        this.resolver = context.getContentResolver();
    }

    public abstract int insert(Uri uri, ContentValues contentValues);

    public abstract int insertObject(Uri uri, JSONObject jsonObject);

    public abstract String[] query(Uri uri, int i);

}
