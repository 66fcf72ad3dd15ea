package listener;

import android.content.Context;

/** A network state watcher of the log SDK that is switched on and off with a context. */
public interface NetworkStateListener {
    void register(Context context);

    void unregister(Context context);
}
