package hook;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A hook on a system service's binder: installBinder puts a proxy between the app and the
 * service, resetBinder gives the original back. It runs only when enabled.
 */
public abstract class BaseServiceHook<T extends IInterface> {
    protected static final String TAG = "ServiceHook";

    protected String serviceName;
    protected boolean enabled;
    /** The service object the hook wraps. */
    protected T windowSession;
    /** The binder the proxy's calls go through. */
    protected IBinder binderProxy;
    /** The proxy that stands in for the service. */
    protected T proxySession;

    public abstract void resetBinder(Context context);

    public abstract void installBinder(Context context);

    public abstract Object getWindowService(Context context);

    public abstract void setWindowSession(Context context, Object obj);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Installs the hook and puts its proxy in the service's place, when enabled. */
    public void hook(Context context) {
        if (!enabled) {
            return;
        }
        installBinder(context);
        setWindowSession(context, proxySession);
    }
}
