package com.renvivel.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONObject;

/**
 * Which of the permissions that ad targeting depends on the app holds, sent with each ad
 * request under "permission": 1 granted, 0 not.
 */
public class PermissionInfo {

    private static final String[][] PERMISSIONS = {
            {"location", Manifest.permission.ACCESS_FINE_LOCATION},
            {"coarse_location", Manifest.permission.ACCESS_COARSE_LOCATION},
            {"phone_state", Manifest.permission.READ_PHONE_STATE},
            {"storage", Manifest.permission.WRITE_EXTERNAL_STORAGE},
    };

    public static JSONObject getPermissionJson(Context context) {
        JSONObject json = new JSONObject();
        if (context == null) {
            return json;
        }
        for (String[] p : PERMISSIONS) {
            try {
                boolean granted = context.checkCallingOrSelfPermission(p[1]) == PackageManager.PERMISSION_GRANTED;
                json.put(p[0], granted ? 1 : 0);
            } catch (Exception ignored) {
            }
        }
        return json;
    }
}
