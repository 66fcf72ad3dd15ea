package com.ixtavio.cmn.third.map.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map search entry of the SDK's map module: lists the installed apps that can show a place
 * (a "geo:" query) and opens one of them on the search keyword and position.
 */
public final class MapSearchTool {
    private static final Map<String, String> sTypeRefererMap = new HashMap<>();

    private MapSearchTool() {
    }

    /** Map app package -> referer to pass along when that app is opened. */
    public static synchronized void init(Map<String, String> typeRefererMap) {
        sTypeRefererMap.clear();
        if (typeRefererMap != null) {
            sTypeRefererMap.putAll(typeRefererMap);
        }
    }

    private static Uri buildGeoUri(SearchParams params) {
        String lat = "0";
        String lon = "0";
        String query = "";
        if (params != null) {
            lat = String.valueOf(params.searchLat);
            lon = String.valueOf(params.searchLon);
            query = params.queryKey == null ? "" : params.queryKey;
        }
        return Uri.parse("geo:" + lat + "," + lon + "?q=" + Uri.encode(query));
    }

    /** Installed apps that handle a geo query; empty when none (never null). */
    public static List<SearchAppEntity> getSupportSearchAppList(Context context) {
        if (context == null) {
            return Collections.emptyList();
        }
        List<SearchAppEntity> result = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> infos = pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, buildGeoUri(null)), 0);
            if (infos != null) {
                for (ResolveInfo info : infos) {
                    if (info.activityInfo == null) {
                        continue;
                    }
                    result.add(new SearchAppEntity.Builder()
                            .setPkgName(info.activityInfo.packageName)
                            .setAppName(String.valueOf(info.loadLabel(pm)))
                            .setAppIcon(info.loadIcon(pm))
                            .build());
                }
            }
        } catch (Exception ignore) {
            // package manager unavailable: no map app
        }
        return result;
    }

    /** Opens the chosen map app on the search; false when it cannot be started. */
    public static boolean openSearch(Context context, SearchParams params, SearchAppEntity entity) {
        if (context == null || entity == null || TextUtils.isEmpty(entity.pkgName)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, buildGeoUri(params));
            intent.setPackage(entity.pkgName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String referer;
            synchronized (MapSearchTool.class) {
                referer = sTypeRefererMap.get(entity.pkgName);
            }
            if (!TextUtils.isEmpty(referer)) {
                intent.putExtra("referer", referer);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
