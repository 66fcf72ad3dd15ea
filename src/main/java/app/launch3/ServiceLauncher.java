package app.launch3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.sohu.valsaro.sdk.sohuvideoapp.SohuAppUtil;

/** Wakes the partner video app by starting one of its exported services. */
public class ServiceLauncher implements Launcher {

    @Override
    public void launch(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(SohuAppUtil.PACKAGE_NAME, PackageManager.GET_SERVICES);
        if (info.services == null) {
            return;
        }
        for (ServiceInfo service : info.services) {
            if (service.exported) {
                context.startService(new Intent().setClassName(SohuAppUtil.PACKAGE_NAME, service.name));
                return;
            }
        }
    }
}
