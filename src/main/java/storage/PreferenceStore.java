package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App simple preference store.
 */
public class PreferenceStore {
    public SharedPreferences preferences;
    /**
     * One editor is created per store and reused for every write.
     */
    public SharedPreferences.Editor editor;

    /**
     * Constructor method.
     * @param context context
     * @param fileName preference's name
     */
    @SuppressWarnings("PMD.UnnecessaryConstructor")
    public PreferenceStore(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * put a string into sharedPreference.
     * @param key key
     * @param value value
     */
    public void putString(String key, String value) {
        // apply() writes to disk asynchronously and does not report failure to the caller.
        editor.putString(key, value).apply();
    }
}
