package app.multiprocess;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** A preferences file that the processes of one multi-process type read and write. */
public class MultiProcessStore {
    private final String name;

    public MultiProcessStore(String name) {
        this.name = name;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }

    public String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public void saveAll(Context context, Map<String, String> values) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<String, String> e : values.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
    }
}
