package deviceid.oaid.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * An OAID provider that reads the OAID from another app's bound service: supported when that app
 * (packageName) is installed; each read binds the service through BoundServiceCaller, off the
 * main thread.
 */
public abstract class ServiceProvider<SERVICE> implements OaidProvider {

    public final String packageName;

    public ServiceProvider(String packageName) {
        this.packageName = packageName;
    }

    public abstract Intent createIntent(Context context);

    public abstract BoundServiceCaller.ServiceAdapter<SERVICE, String> createFetcher();

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public OaidInfo getOaidInfo(Context context) {
        OaidInfo oaidInfo = new OaidInfo();
        oaidInfo.oaid = new BoundServiceCaller<>(context, createIntent(context), createFetcher()).fetch();
        return oaidInfo;
    }
}
