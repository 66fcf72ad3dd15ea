package app.identity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/** The identity SDK's state: its context once started, and whether the identity service is on the device. */
public final class ServiceHolder {
    private ServiceHolder() {
    }

    public enum ServiceManager2 {
        INSTANCE;

        private volatile Context context;
        private volatile String source;

        public void initSdk(Context context, String source, String str) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.source = source;
        }

        /** Supported when the identity service's package is installed. */
        public boolean checkSupported(String str) {
            Context ctx = context;
            String pkg = DeviceIdProvider.getServicePackage("");
            if (ctx == null || TextUtils.isEmpty(pkg)) {
                return false;
            }
            try {
                ctx.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        public boolean isEnabled(String str) {
            return context != null && checkSupported(str);
        }
    }
}
