package app.launch3;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.sohu.valsaro.sdk.sohuvideoapp.SohuAppUtil;

/** Wakes the partner video app by binding to one of its exported content providers (which starts its process). */
public class ProviderLauncher implements Launcher {

    @Override
    public void launch(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(SohuAppUtil.PACKAGE_NAME, PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            if (provider.exported && provider.authority != null) {
                ContentProviderClient client = context.getContentResolver()
                        .acquireUnstableContentProviderClient(provider.authority.split(";")[0]);
                if (client != null) {
                    client.close();
                    return;
                }
            }
        }
    }
}
