/*
 * Serves the vip.managePermission JS call, whose payload carries a type and a permissions array.
 * For isGranted it answers at once with a hasPermission flag from hasAllPermissions, which checks
 * each permission through hasPermission. For requestPermission it hands the array to the bridge
 * and forwards the observed LiveData result to the callback through handleResult. A lazily built
 * set of the constant values in android.Manifest.permission, held in a field and filled under
 * synchronized access, lets hasPermission treat names outside that set as granted.
 */
package app.jsapi.vip;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.heytap.webpro.common.exception.ParamException;
import com.heytap.webpro.jsapi.c_2;
import com.heytap.webpro.jsapi.e_2;
import com.heytap.webpro.jsapi.i_2;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import interceptor.BaseJsApiInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import app.log3.Logs;
import app.result2.Result2;

/**
 * 权限管理
 */
public class ManagePermissionInterceptor extends BaseJsApiInterceptor {

  public static final String TAG = "PermissionInterceptor";
  /**
   * Built on the first hasPermission call; if reflection fails it can stay partial or empty, so
   * ungranted names missing from it count as granted.
   */
  private Set<String> systemPermissions;

  public ManagePermissionInterceptor() {
    super("vip", "managePermission");
  }

  @Override public boolean intercept(@NonNull e_2 bridge,
      @NonNull i_2 params,
      @NonNull c_2 callback) throws Throwable {
    JSONObject data = params.a();
    String type = data.getString("type");
    JSONArray permissionArray = data.getJSONArray("permissions");
    // getString and getJSONArray already throw when a key is missing, so this only rejects an
    // empty type or an empty array.
    if (TextUtils.isEmpty(type) || permissionArray.length() == 0) {
      throw new ParamException("param error");
    }
    String[] permissions = new String[permissionArray.length()];
    for (int i = 0; i < permissionArray.length(); i++) {
      permissions[i] = permissionArray.getString(i);
    }
    JSONObject result = new JSONObject();
    if (type.equals("isGranted")) {
      result.put("hasPermission",
          hasAllPermissions(bridge.getActivity(), permissions));
      onSuccess(callback, result);
    } else if (type.equals("requestPermission")) {
      // The answer arrives later; each value the LiveData emits while the activity is its
      // lifecycle owner goes to handleResult.
      requestPermission(bridge, permissions, data).observe(bridge.getActivity(), response -> handleResult(callback, response));
    } else {
      throw new ParamException("type is not implemented");
    }
    return true;
  }

  private void handleResult(c_2 callback, Result2<JSONObject> result) {
    if (result.success) {
      onSuccess(callback, result.data);
    } else {
      // The error code falls back to 5000 when there is no data or no code field, e.g. data {}
      // gives 5000 while data {"code":403} gives 403.
      onFailed(callback, result.data == null ? 5000 : result.data.optInt("code", 5000), result.message);
    }
  }

  /**
   * @description 申请权限
   */
  public LiveData<Result2<JSONObject>> requestPermission(e_2 bridge, String[] permissions, JSONObject data) {
    return bridge.requestPermission(permissions);
  }

  /**
   * 检查单个权限是否已授予
   */
  public synchronized boolean hasPermission(@Nullable final Context context,
      @NonNull final String permission) {
    if (systemPermissions == null) {
      systemPermissions = new HashSet<>();
      try {
        final Field[] fields = android.Manifest.permission.class.getFields();
        for (final Field field : fields) {
          if (field instanceof Field) {
            // For a static field the argument to get is ignored, so this reads each constant's
            // string value.
            final String permissionFieldValue = (String) field.get("");
            systemPermissions.add(permissionFieldValue);
          }
        }
      } catch (final Exception e) {
        Logs.error(TAG, "Could not access field!", e);
      }
    }

    boolean isGranted = false;
    if (context != null) {
      if ((ContextCompat.checkSelfPermission(context, permission)
          == PackageManager.PERMISSION_GRANTED)) {
        isGranted = true;
      }

      // A permission not declared in android.Manifest.permission is treated as granted
      else if (!systemPermissions.contains(permission)) {
        isGranted = true;
      }
    }
    return isGranted;
  }

  /**
   * 检查所有权限是否都已授予
   */
  public boolean hasAllPermissions(final Context context,
      final String[] permissions) {
    // A null context always yields false; with a context an empty array yields true, though
    // intercept never passes one.
    if (context == null) {
      return false;
    }

    boolean hasAllPermission = true;
    for (String permission : permissions) {
      // The compound assignment keeps calling hasPermission for every entry instead of stopping at
      // the first false, e.g. [denied, granted] checks both and returns false.
      hasAllPermission &= hasPermission(context, permission);
    }
    return hasAllPermission;
  }
}
