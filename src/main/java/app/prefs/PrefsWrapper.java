/*
 * Wraps one private SharedPreferences file. Writes collect in a single lazily created editor and
 * reach storage only when commit runs, which also stamps key "t" with the current time in
 * milliseconds unless noTimestamp is set. Key "t" is reserved, so putString and remove ignore it,
 * and they also ignore empty names. With a null context every read returns "" and every write is
 * dropped.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util10.StringUtils2;

public class PrefsWrapper {

    public Context context;
    public String name;
    public boolean noTimestamp;
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;

    public PrefsWrapper(Context context, String appId, String name, boolean isPlain, boolean noTimestamp) {
        this.noTimestamp = noTimestamp;
        this.name = name;
        this.context = context;
        if (context != null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    private void ensureEditor() {
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }

    /**
     * A stored empty string and a missing key both come back as "".
     */
    public String getString(String name) {
        String ret = "";
        if (preferences != null) {
            ret = preferences.getString(name, "");
            if (!StringUtils2.isEmpty(ret)) {
                return ret;
            }
        }
        return "";
    }

    public void putString(String name, String val) {
        if (StringUtils2.isEmpty(name) || name.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.putString(name, val);
        }
    }

    public boolean commit() {
        boolean saved = true;
        long time = System.currentTimeMillis();
        if (editor != null) {
            if (!noTimestamp && preferences != null) {
                editor.putLong("t", time);
            }

            // editor.commit writes synchronously and returns whether it succeeded; when there is
            // no pending editor, commit reports true.
            saved = editor.commit();
        }

        if (preferences != null && context != null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return saved;
    }

    public void remove(String name) {
        if (StringUtils2.isEmpty(name) || name.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.remove(name);
        }
    }
}
