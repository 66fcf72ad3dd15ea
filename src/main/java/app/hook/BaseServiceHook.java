package app.hook;

import android.content.Context;
import android.os.IBinder;

/**
 * A hook on one system service of the process: hook builds a proxy around the original service
 * object (and its binder), applyService installs a service object, reset puts the original back.
 */
public abstract class BaseServiceHook<T> {

    protected String TAG = getClass().getSimpleName();

    protected String SERVICE_NAME;

    protected boolean isHooked;

    protected T originalService;

    protected T proxyService;

    protected IBinder binderProxy;

    public BaseServiceHook() {
    }

    public abstract void reset(Context context);

    public abstract void hook(Context context);

    public abstract void applyService(Context context, Object service);
}
