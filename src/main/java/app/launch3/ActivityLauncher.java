package app.launch3;

import android.content.Context;
import android.content.Intent;

import com.sohu.valsaro.sdk.sohuvideoapp.SohuAppUtil;

/** Wakes the partner video app by starting its launch activity. */
public class ActivityLauncher implements Launcher {

    @Override
    public void launch(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(SohuAppUtil.PACKAGE_NAME);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
