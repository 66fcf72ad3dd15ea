/*
 * Handles the vip managePermission bridge call, which either checks or requests a list of
 * permissions. intercept parses type and permissions from the raw JSON. For isGranted it answers
 * at once with a hasPermission flag; for requestPermission it forwards to the bridge and maps the
 * LiveData result to success or failure. Grant checks share a lazily built set of platform
 * permission names, and any name outside that set counts as granted.
 */
package vip.bridge;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import app.log3.Logs;
import app.result2.Result2;

import com.heytap.webpro.tbl.common.exception.ParamException;
import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import jsapi.BaseJsApiHandler;

public class PermissionInterceptor extends BaseJsApiHandler {

    public static final String TAG = "PermissionInterceptor";

    /**
     * Holds the values of the public fields of Manifest.permission; it is filled on the first
     * isPermissionGranted call and reused afterwards.
     */
    private Set<String> permissionNames;

    public PermissionInterceptor() {
        super("vip", "managePermission");
    }

    private void handlePermissionResult(c_2 callback, Result2<JSONObject> permissionResult) {
        if (permissionResult.success) {
            onSuccess(callback, permissionResult.data);
        } else {
            // The failure code comes from the code entry in the result data, falling back to 5000
            // when the data or the entry is absent.
            onFailed(callback, permissionResult.data != null ?
                    permissionResult.data.optInt("code", 5000) : 5000, permissionResult.message);
        }
    }

    /**
     * Checks whether a permission is granted. Permissions that are not declared in
     * {@link Manifest.permission} are treated as granted. If {@link Context} is {@code null}
     * it returns false.
     *
     * @param context - the context.
     * @param permission - the permission definition
     * @return it's granted or not granted.
     */
    public synchronized boolean isPermissionGranted(@Nullable Context context,
            @NonNull String permission) {
        // The method is synchronized, so concurrent first calls build the set only once. A
        // reflection failure is only logged, which leaves the set partial, and since the set is
        // then non-null it is never rebuilt.
        if (permissionNames == null) {
            permissionNames = new HashSet<>();
            try {
                Field[] fields = Manifest.permission.class.getFields();
                for (Field field : fields) {
                    if (field instanceof Field) {
                        String name;
                        // The fields are static, so the argument passed to get is ignored.
                        name = (String) field.get("");
                        permissionNames.add(name);
                    }
                }
            } catch (Exception e) {
                Logs.error(TAG, "Could not access field!", e);
            }
        }
        if (context == null) {
            return false;
        }
        // A name that is not in the set, such as an app-defined permission, is reported as granted
        // whatever its actual state.
        return ContextCompat.checkSelfPermission(context,
                permission) == PackageManager.PERMISSION_GRANTED || !permissionNames.contains(
                permission);
    }

    public boolean arePermissionsGranted(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        boolean granted = true;
        for (String permission : permissions) {
            // &= keeps checking every permission even after one fails; the result is true only if
            // all pass, and it is true for an empty array.
            granted &= isPermissionGranted(context, permission);
        }
        return granted;
    }

    /**
     * This method is public and non-final, so a subclass can replace the request; this version
     * forwards only the permission array to the bridge.
     */
    public LiveData<Result2<JSONObject>> requestPermissions(
            e_2 bridge, String[] permissions, JSONObject arguments) {
        return bridge.requestPermission(permissions);
    }


    @Override
    public boolean intercept(@NonNull e_2 bridge, @NonNull i_2 arguments, @NonNull c_2 callback) throws Throwable {
        PermissionInterceptor permissionInterceptor = this;
        JSONObject rawData = arguments.a();
        // getString and getJSONArray throw JSONException when a key is missing, so absent fields
        // fail before the explicit ParamException check.
        String type = rawData.getString("type");
        JSONArray permissionsArray = rawData.getJSONArray("permissions");

        if (TextUtils.isEmpty(type) || permissionsArray.length() == 0) {
            throw new ParamException("param error");
        }

        String[] permissions = new String[permissionsArray.length()];
        for (int i = 0; i < permissionsArray.length(); i++) {
            permissions[i] = permissionsArray.getString(i);
        }
        JSONObject privateParamJSONObject = new JSONObject();
        if (type.equals("isGranted")) {
            privateParamJSONObject.put("hasPermission", permissionInterceptor.arePermissionsGranted(bridge.getActivity(), permissions));
            onSuccess(callback, privateParamJSONObject);
        } else if (type.equals("requestPermission")) {
            LiveData<Result2<JSONObject>> permissionLiveData = requestPermissions(bridge, permissions, rawData);
            // The callback is answered later from the observed result, not before intercept
            // returns.
            permissionLiveData.observe(bridge.getActivity(), permissionResult -> permissionInterceptor.handlePermissionResult(callback, permissionResult));
        } else {
            throw new ParamException("type is not implemented");
        }
        return true;
    }

}
