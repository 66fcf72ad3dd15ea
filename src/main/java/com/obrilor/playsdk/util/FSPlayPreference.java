/*
 * Stores SDK settings in one private SharedPreferences file through a lazily created shared
 * instance. Each PreferenceID pairs a key with a default held as text, which the typed getters
 * parse into the type they return, and every setter commits before returning.
 */
package com.obrilor.playsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper over the "obrilor_play" SharedPreferences file; init must run before any setter or
 * non-boolean getter, which dereference preferences without a null check.
 */
public class FSPlayPreference {
    public SharedPreferences preferences = null;
    public static FSPlayPreference instance;

    public static FSPlayPreference getInstance(){
        if(instance == null){
            instance = new FSPlayPreference();
        }
        return instance;
    }

    public void init(Context context){
        preferences = context.getSharedPreferences("obrilor_play", Context.MODE_PRIVATE);
    }

    /**
     * Defaults are strings for every type, so use a typed getter only on an entry whose default
     * parses: getInt or getLong on PREF_FUDID would throw NumberFormatException on its empty
     * default, while LAST_SDK_TOKEN_TIME parses to 0L.
     */
    public enum PreferenceID {
        PREF_FUDID("pref_fudid",""),
        PREF_REPORT_COOL_DOWN_TIME("pref_report_cool_down_time","0"),
        PREF_REPORT_SWITCH("pref_report_switch","true"),
        PREF_LOGCAT_SWITCH("pref_logcat_switch","false"),
        PREF_SUPPORT_HLS("pref_support_hls","true"),
        PREF_UPGRADE_DATABASE("pref_upgrade_database","false"),
        PREF_UC("pref_uc", "99"),
        PREF_P2P_MAX_DOWNLOAD_COUNT("pref_p2p_max_download_count","3"),
        PREF_PLAY_DEFAULT_DEFINITION("pref_play_default_definition","sd"),
        PREF_DOWNLOAD_DEFAULT_DEFINITION("pref_download_default_definition","sd"),
        SDK_TOKEN("sdk_token",""),
        LAST_SDK_TOKEN_TIME("last_sdk_token_time","0"),
        USER_ID("user_id","");

        public String key;
        public String defaultValue;

        PreferenceID(String key,String defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public String getDefaultValue() {
            return defaultValue;
        }
        public String getKey() {
            return key;
        }
    }

    /**
     * Before init this returns false even for entries whose default is "true", such as
     * PREF_REPORT_SWITCH; Boolean.parseBoolean also turns any text other than "true", in any case,
     * into false.
     */
    public boolean getBoolean(PreferenceID id){
        if(preferences == null){
            return false;
        }

        return preferences.getBoolean(id.getKey(),Boolean.parseBoolean(id.getDefaultValue()));
    }

    public void setInt(PreferenceID id,int value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(id.getKey(), value);
        // Like every setter here, commit writes to disk before returning and its boolean result is
        // ignored, so a failed write goes unreported.
        editor.commit();
    }

    public void setLong(PreferenceID id,long value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(id.getKey(), value);
        editor.commit();
    }

    public void setString(PreferenceID id,String value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(id.getKey(), value);
        editor.commit();
    }

    public void setBoolean(PreferenceID id,boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(id.getKey(), value);
        editor.commit();
    }
    /**
     * SharedPreferences throws ClassCastException when a key was written with a different type, so
     * each key must be read with the type it was stored as.
     */
    public int getInt(PreferenceID id){
        return preferences.getInt(id.getKey(),Integer.parseInt(id.getDefaultValue()));
    }

    public long getLong(PreferenceID id){
        return preferences.getLong(id.getKey(),Long.parseLong(id.getDefaultValue()));
    }

    public String getString(PreferenceID id){
        return preferences.getString(id.getKey(),id.getDefaultValue());
    }

    // The short names the SDK's callers use for the members above.
    public static FSPlayPreference a() { return getInstance(); }
    public void a(Context context) { init(context); }
    public boolean a(PreferenceID id) { return getBoolean(id); }
    public void a(PreferenceID id, boolean value) { setBoolean(id, value); }
    public void a(PreferenceID id, String value) { setString(id, value); }
    public String d(PreferenceID id) { return getString(id); }
}
