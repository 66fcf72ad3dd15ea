package device.identity;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ChannelInfoHandler extends ServiceRouter.Handler {

    @Override
    public Object handle(int p0, long p1, String p2, Object p3) throws Throwable {
        String result = "";
        Context context = ContextProvider.getInstance().getContext();
        ApplicationInfo applicationInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), 0);
        String sourceDir = applicationInfo.sourceDir;

        String packageInfo = (sourceDir != null) ? sourceDir : applicationInfo.publicSourceDir;

        Map<Integer, String> entries = ApkInspector.readEntries(packageInfo);
        String formattedVersion = "";
        if (entries != null && entries.containsKey(1903654775)) {
            formattedVersion = entries.get(1903654775);
        }

        if (formattedVersion != null && formattedVersion.length() > 0) {
            JSONObject item = new JSONObject(formattedVersion);
            String key1 = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
            String channel = "";
            try {
                channel = item.getString(key1);
            } catch (JSONException ignored) {}
            result = channel + (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
            String key2 = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
            try {
                result += item.getString(key2);
            } catch (JSONException ignored) {}
        }

        if (result.length() == 0) {
            result = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
        }

        return result;
    }

    public ChannelInfoHandler() {}
}
