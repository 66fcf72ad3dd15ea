/*
 * A process-wide singleton over one PrefsStore opened under the name "dcc_sp"; every getter and
 * setter forwards to that store, with zero, false or empty-string defaults where the caller gives
 * none. String lists are stored as string sets, so order and duplicates do not survive a write and
 * read. The Context passed to the first getInstance call is the one the store is built from.
 */
package app.prefs3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.prefstore.PrefsStore;

public class DccPrefs {
    private static final String EMPTY_STRING = "";
    private static final String PREFS_NAME = "dcc_sp";
    private static final int ZERO_INT = 0;
    private static final Long ZERO_LONG = 0L;
    private static final float ZERO_FLOAT = 0f;
    /**
     * volatile lets other threads see a fully built instance after the unsynchronized first check
     * in getInstance.
     */
    private static volatile DccPrefs instance;
    private PrefsStore prefs = null;

    private DccPrefs(Context context) {
        prefs = new PrefsStore(context, PREFS_NAME);
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each building one. Later Context arguments are ignored.
     */
    public static DccPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (DccPrefs.class) {
                if (instance == null) {
                    instance = new DccPrefs(context);
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String id, boolean def) {
        return prefs.getBoolean(id, def);
    }

    public float getFloat(String id) {
        return prefs.getFloat(id, ZERO_FLOAT);
    }

    public int getInt(String id) {
        return prefs.getInt(id, ZERO_INT);
    }

    public int getInt(String id, int def) {
        return prefs.getInt(id, def);
    }

    public Long getLong(String id) {
        return prefs.getLong(id, ZERO_LONG);
    }

    public Long getLong(String id, Long def) {
        // TextUtils.isEmpty covers both null and "", so a missing key returns def without reaching
        // the store.
        if (TextUtils.isEmpty(id)) return def;
        return prefs.getLong(id, def);
    }

    public String getString(String id) {
        return prefs.getString(id, EMPTY_STRING);
    }

    /**
     * Items come back in HashSet iteration order, so writing ["b","a","a"] reads back two items in
     * no fixed order.
     */
    public List<String> getStringList(String id) {
        HashSet<String> readStringSet = readStringSet(id);
        ArrayList stringList = new ArrayList();
        stringList.addAll(readStringSet);
        return stringList;
    }

    public SharedPreferences getSharedPreferences() {
        if (this.prefs != null) {
            return this.prefs.getSharedPreferences();
        }
        return null;
    }

    public void putBoolean(String id, boolean value) {
        prefs.putBoolean(id, value);
    }

    public void putBoolean2(String id, boolean value) {
        prefs.putBoolean(id, value);
    }

    public void putFloat(String id, float value) {
        prefs.putFloat(id, value);
    }

    public void putInt(String id, int value) {
        prefs.putInt(id, value);
    }

    /**
     * Goes through PrefsStore.storeInt rather than the putInt used by putInt.
     */
    public void putInt2(String id, int value) {
        prefs.storeInt(id, value);
    }

    public void putLong(String id, Long value) {
        prefs.putLong(id, value);
    }

    public void putLong2(String id, Long value) {
        prefs.putLong(id, value);
    }

    public void putString(String id, String value) {
        prefs.putString(id, value);
    }

    public void putStringList(String id, List<String> list) {
        // A null list leaves any stored set untouched, while an empty list replaces it with an
        // empty set.
        if (list == null) return;
        HashSet hashSet = new HashSet();
        hashSet.addAll(list);
        writeStringSet(id, hashSet);
    }

    private HashSet<String> readStringSet(String id) {
        // An absent key yields a new empty set, so getStringList then returns an empty list rather
        // than null.
        return prefs.getStringSet(id, new HashSet<String>());
    }

    private void writeStringSet(String id, HashSet<String> set) {
        prefs.putStringSet(id, set);
    }

    public void clear() {
        prefs.clear();
    }

    public void applyEditor(SharedPreferences.Editor editor) {
        prefs.applyEditor(editor);
    }

    public boolean getBoolean(String str) {
        return prefs.getBoolean(str, false);
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
