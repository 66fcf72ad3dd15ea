package account.storage;

import android.os.Handler;
import android.os.Looper;

/**
 * A key-value storage of the account data, one link of a chain: a removal is passed on to the
 * next storage, and deferred writes are posted to the handler (the main thread's).
 */
public abstract class StorageBase {

    public StorageBase next;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void put(String key, String value);

    public abstract String get(String key);

    public abstract void remove(String key);
}
