/*
 * Returns a persistent device id stored under the key fudid in a private SharedPreferences file.
 * The first call builds the id from the encrypted Android ID when allowed, or else from a random
 * UUID, and saves it. Later calls return the stored value whatever useAndroidId is. getUdid also
 * records, once per id, the time it was first returned.
 */
package com.obrilor.toolkits.android.tksdk.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obrilor.toolkits.android.tksdk.common.crypto.CodecUtil;
import com.obrilor.toolkits.android.tksdk.common.device.DeviceInfo2;
import com.obrilor.toolkits.android.tksdk.common.log.Logs;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 读取或生成 fudid，并保存在 SharedPreferences 中。
 */
public final class Udid {

  private static final double SECONDS_PER_DAY = TimeUnit.SECONDS.convert(1, TimeUnit.DAYS);

  @NonNull
  private static String buildDeviceKey(Context context, boolean useAndroidId) {
    // Returns an empty string when the Android ID is not wanted, is empty, or any step throws; the
    // caller then falls back to a UUID.
    try {
      String deviceKey = "";
      if (useAndroidId) {
        deviceKey = DeviceInfo2.getAndroidId(context);
      }

      if (TextUtils.isEmpty(deviceKey)) return "";

      return "jm_" + CodecUtil.encryptString(deviceKey);
    } catch (Exception e) {
      Logs.logThrowable(e);
    }
    return "";
  }

  @NonNull
  public static String getUdid(Context context, boolean useAndroidId) {
    SharedPreferences prefs = getPrefs(context);
    String udid = loadOrCreate(context, prefs, useAndroidId);
    if (!udid.isEmpty()) {
      long timestamp = getGenerateTime(prefs, udid);
      // The stored time is 0 only when none was saved for this id, so the first time is kept and
      // never overwritten.
      if (timestamp <= 0) {
        saveGenerateTime(prefs, udid);
      }
    }
    return udid;
  }

  private static long getGenerateTime(SharedPreferences prefs, @NonNull String udid) {
    return prefs.getLong("fudid_generate_time-" + udid, 0);
  }

  private static long saveGenerateTime(SharedPreferences prefs, @NonNull String udid) {
    long timestamp = System.currentTimeMillis();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong("fudid_generate_time-" + udid, timestamp);
    editor.apply();
    return timestamp;
  }

  // 读取 UDID，如果读不到就生成一个，生成后保存起来
  @NonNull
  private static String loadOrCreate(Context context, SharedPreferences prefs, boolean useAndroidId) {
    String key = "fudid";
    String udid = prefs.getString(key, "");
    if (!TextUtils.isEmpty(udid)) return udid; // 读取成功

    udid = buildDeviceKey(context, useAndroidId);
    if (TextUtils.isEmpty(udid)) {
      // Upper-case hex with dashes removed: 32 characters.
      udid = UUID.randomUUID().toString().toUpperCase().replace("-", "");
    }
    final String finalUdid = udid;
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, finalUdid);
    // apply writes to disk asynchronously, but the value is already in memory for later reads.
    editor.apply();
    return udid;
  }

  private static SharedPreferences getPrefs(Context context) {
    String fileName = "com.obrilor.toolkits.android.udid";
    // Mode 0 is MODE_PRIVATE.
    SharedPreferences prefs = context.getSharedPreferences(fileName, 0);
    return prefs;
  }
}
