/*
 * A one-column MatrixCursor that carries its own Bundle of extras, so a result passed back as a
 * cursor can bring extra data with it.
 */
package app.provider.cursor;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;

public class ProviderCursor extends MatrixCursor {

    public static final String TAG = "ProviderCursor";

    public static final String[] COLUMNS = { "col" };
    private Bundle extras;

    public ProviderCursor(String[] columnNames, Bundle bundle) {
        super(columnNames);
        // Copying means later changes to the caller's bundle do not show up in this cursor's
        // extras.
        extras = new Bundle(bundle);
    }

    public static ProviderCursor create(Bundle bundle) {
        return new ProviderCursor(COLUMNS, bundle);
    }

    /**
     * Returns null for a null cursor, otherwise whatever extras that cursor returns.
     */
    public static Bundle getExtrasOf(Cursor result) {
        if (result == null) return null;
        return result.getExtras();
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

}
