/*
 * Builds JSON arrays of non-system apps, each entry holding a "name" label and a "packet" package
 * name. The list comes either from all installed packages or from activities that answer the
 * launcher intent. Both collectors send the serialized array through filterChangedApps. That
 * returns null when the array's hash equals the value cached under "mgmi_app_store_cache", so a
 * caller gets a list only when it differs or nothing is cached. getLauncherApps also reads and
 * writes a static timestamp that throttles it.
 */
package com.renvivel.mgutil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppInfoCollector {
    /**
     * Milliseconds of the last getLauncherApps call that passed the throttle; static and shared by
     * every caller.
     */
    public static long lastCollectTime;

    public static String getInstalledApps(Context context){
        try {
            JSONArray jsonArray = new JSONArray();

            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
            for (PackageInfo packageInfo : packages) {
                // Packages with FLAG_SYSTEM set are skipped.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    JSONObject json = new JSONObject();
                    json.put("name", pm.getApplicationLabel(packageInfo.applicationInfo).toString());
                    json.put("packet", packageInfo.packageName);
                    jsonArray.put(json);
                }
            }
            return filterChangedApps(context, jsonArray);
        }catch (Exception ex){
            // Any exception, from the package manager or the JSON calls, yields null rather than a
            // partial list.
            return null;
        }
    }

    public static String getLauncherApps(Context context){
        try {
            long now = System.currentTimeMillis();
            // A call within 10000 ms of the last collection returns an empty string, not null. For
            // example, calls at t=0 and t=4000 return a list and then "".
            if (now - lastCollectTime < 10000) {
                return "";
            }
            // The timestamp is stored before collecting, so a collection that throws still opens a
            // new 10-second window.
            lastCollectTime = now;
            JSONArray jsonArray = new JSONArray();

            // 获取所有符合条件的app
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
            int cnt = list.size();

            for (int i = 0; i < cnt; i++) {
                ResolveInfo launcher = list.get(i);
                ActivityInfo activity = launcher.activityInfo;
                ApplicationInfo appInfo = activity.applicationInfo;

                // 过滤系统应用
                if (null != appInfo) {
                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        String strListAppPkgName = appInfo.packageName;
                        CharSequence strListAppName = pm.getApplicationLabel(appInfo);
                        JSONObject json = new JSONObject();
                        // A null label leaves "name" out, so an entry may hold only "packet".
                        if (null != strListAppName) {
                            json.put("name", strListAppName.toString());
                        }
                        json.put("packet", strListAppPkgName);
                        jsonArray.put(json);
                    }
                } else {
                    // With no ApplicationInfo the entry is built from the activity itself, and no
                    // system-app check is made.
                    String strListAppPkgName = activity.packageName;
                    CharSequence strListAppName = activity.loadLabel(pm);
                    JSONObject json = new JSONObject();
                    if (null != strListAppName) {
                        json.put("name", strListAppName.toString());
                    }
                    json.put("packet", strListAppPkgName);
                    jsonArray.put(json);
                }
            }
            return filterChangedApps(context, jsonArray);
        }catch (Throwable throwable) {

        }

        // Reached only after a Throwable, which is swallowed.
        return null;
    }

    private static String filterChangedApps(Context context, JSONArray jsonArray) {
        String appStoreCache = PrefsUtils.getString(context, "mgmi_app_store_cache", "");
        // With nothing cached, the full list is returned without hashing.
        if (TextUtils.isEmpty(appStoreCache)) {
            return jsonArray.toString();
        }
        String listAllApp = jsonArray.toString();
        String md5 = AdViewFactory2.hashId(listAllApp);
        // Equal hashes mean identical JSON text. The same apps listed in another order give
        // different text and count as changed.
        if (md5 != null && md5.equals(appStoreCache)) {
            return null;
        }
        return listAllApp;
    }
}
