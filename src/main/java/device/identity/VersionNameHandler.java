package device.identity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class VersionNameHandler extends ServiceRouter.Handler {

    public VersionNameHandler() {}

    @Override
    public Object handle(int p0, long p1, String p2, Object p3) throws Throwable {
        try {
            Context context = ContextProvider.getInstance().getContext();
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return pkgInfo.versionName;
        } catch (Throwable t) {
            String message = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{43, 106});
            return "";
        }
    }
}
