package provider.cursor;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;

import app.service2.ServiceLog;

public class ProviderCursor extends MatrixCursor {
    public static final String TAG = "ProviderCursor";
    public static final String KEY_BINDER = "IBinder";
    public static final String[] COLUMNS = new String[]{"col"};

    private volatile static ProviderCursor instance = null;

    private Bundle bundle = new Bundle();

    public ProviderCursor(String[] columns, IBinder binder) {
        super(columns);
        bundle.putBinder(KEY_BINDER, binder);
    }

    public static ProviderCursor getInstance(IBinder binder) {
        if (instance == null) {
            synchronized (ProviderCursor.class) {
                if (instance == null) {
                    instance = new ProviderCursor(COLUMNS, binder);
                }
            }
        }
        return instance;
    }

    public static IBinder getBinder(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        Bundle bundle = cursor.getExtras();
        if (bundle != null) {
            return bundle.getBinder(KEY_BINDER);
        } else {
            ServiceLog.warn(TAG, "Get cursor bundle null.");
            return null;
        }
    }

    @Override
    public Bundle getExtras() {
        return bundle;
    }
}
