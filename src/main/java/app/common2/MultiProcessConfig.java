/*
 * Reads and writes one string config value per multi-process type, using the store that
 * MultiProcessManager returns for that type. The key is "tnc_config" followed by the type number.
 * Only config type 1 is handled; any other type reads back an empty string and saves an empty map.
 * Exceptions in both methods are swallowed, so a failure shows up as an empty result or a skipped
 * save.
 */
package app.common2;

import android.content.Context;

import com.bytedance.sdk.component.m.hb.yh;

import java.util.LinkedHashMap;
import java.util.Map;

import app.multiprocess.MultiProcessManager;

public class MultiProcessConfig {
    public static String getConfigValue(Context context, int configType, int multiProcessType) {
        // An empty string is returned when the type is not 1, the store is null, or the lookup
        // throws.
        Object value = "";
        try {
            // 获取到config里面的值
            switch (configType) {
                case 1:
                    if (MultiProcessManager.getInstance().getByType(multiProcessType).getStore() != null) {
                        // For multiProcessType 2 this reads key tnc_config2, passing an empty
                        // string as the store's default.
                        value = MultiProcessManager.getInstance().getByType(multiProcessType).getStore().getString(context, configKey(multiProcessType), "");
                    }
            }

        } catch (Exception e) {

        }
        // 最后返回的时候返回多进程存储的值。
        return value instanceof String ? String.valueOf(value) : "";
    }


    public static void saveConfigValue(Context context, int type, String data, int multiProcessType) {
        try {
            // A LinkedHashMap keeps insertion order, and for type 1 it holds exactly one entry.
            Map<String, String> value = new LinkedHashMap<>();

            switch (type) {
                case 1:
                    value.put(configKey(multiProcessType), data);
                    break;
            }

            yh.c("MultiProcessFileUtils", "saveData = " + data);
            // 对多进程的存储文件进行保存操作。
            if (MultiProcessManager.getInstance().getByType(multiProcessType).getStore() != null) {
                MultiProcessManager.getInstance().getByType(multiProcessType).getStore().saveAll(context, value);
            }
        } catch (Exception ignored) {

        }
    }
    /**
     * For example, multiProcessType 3 gives the key tnc_config3. Save and read share this key, so
     * both refer to the same entry.
     */
    private static String configKey(int multiProcessType) {
        return "tnc_config" + multiProcessType;
    }
}
