/*
 * Gives the SDK one place to read and write persisted values. Each getter and setter fetches the
 * CacheUtil singleton and the application context from ContextManager on every call and passes a
 * fixed key, so the class keeps no copies of values and no state beyond its own singleton. Each
 * key constant has one getter and one setter of the same type. Unset numeric keys read back as 0
 * and unset string keys as an empty string, so callers cannot tell an unset value from a stored 0
 * or empty string.
 */
package com.sohu.valsaro.sdk.config;

import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.util.CacheUtil;

public class PreferencesManager {

    private static final String TAG = "PreferencesManager";

    /**
     * Key strings under which values are stored. Renaming one makes values already stored under
     * the old string unreachable, because the getter would look up the new key and return its
     * default.
     */
    private static final String LAST_NOTIFY_VALSARO = "last_notify_valsaro";
    private static final String LAST_PLAY_SERVER_OAD_TIME = "last_play_server_oad_time";
    private static final String PLAY_SERVER_OAD_COUNT_TODAY = "play_server_oad_count_today";
    private static final String SERVER_OAD_SAVE_TIME = "server_oad_save_time";
    private static final String SERVER_OAD_AID = "server_oad_aid";
    private static final String SERVER_OAD_EVENT_TYPE = "server_oad_event_type";
    private static final String SERVER_OAD_EVENT_URL = "server_oad_event_url";
    private static final String LAST_SEND_APPENDUSERS = "last_send_appenduser_time";
    private static final String SWITCH_LAST_TIME="switch_last_time";
    /**
     * The SV_ keys are separate from the plain uid and oaid keys below, so setSVOaid and setOaid
     * write separate entries and never overwrite each other.
     */
    private static final String KEY_SV_UID="SV_UID";
    private static final String KEY_SV_ANDROIDID="SV_AndroidId";
    private static final String KEY_SV_OAID="SV_oaid";
    private static final String KEY_UID="uid";
    private static final String KEY_OAID="oaid";
    private static final String DEFAULT_DOWNLOAD_DIR = "default_download_dir";
    private static final String KEY_LIMIT_LAST_TIME = "limit_last_time";

    /**
     * Assigned only inside the synchronized getInstance, so two threads racing on first use still
     * end up sharing one instance.
     */
    private static PreferencesManager mInstance;

    /**
     * The method is synchronized, so every call takes the class lock, including calls made after
     * the instance already exists.
     */
    public static synchronized PreferencesManager getInstance() {
        if (null == mInstance) {
            mInstance = new PreferencesManager();
        }
        return mInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private PreferencesManager() {
    }

    /**
     * A caller measuring elapsed time from this value before anything is stored gets the full
     * current time back: now 5000 minus the default 0 gives 5000.
     */
    public long getLastNotifyValsaro() {
        return CacheUtil.getInstance().getLong(
                ContextManager.getAppContext(),
                LAST_NOTIFY_VALSARO,
                0
        );
    }

    public void setLastNotifyValsaro(long lastNotifyValsaro) {
        CacheUtil.getInstance().putLong(
                ContextManager.getAppContext(),
                LAST_NOTIFY_VALSARO,
                lastNotifyValsaro
        );
    }

    public long getSwitchLastTime() {
        return CacheUtil.getInstance().getLong(
                ContextManager.getAppContext(),
                SWITCH_LAST_TIME,
                0
        );
    }

    /**
     * Stores under SWITCH_LAST_TIME, separate from LAST_NOTIFY_VALSARO despite the parameter
     * name.
     */
    public void setSwitchLastTime(long lastNotifyValsaro) {
        CacheUtil.getInstance().putLong(
                ContextManager.getAppContext(),
                SWITCH_LAST_TIME,
                lastNotifyValsaro
        );
    }

    public long getLastPlayServerOAdTime() {
        return CacheUtil.getInstance().getLong(
                ContextManager.getAppContext(),
                LAST_PLAY_SERVER_OAD_TIME,
                0
        );
    }

    public void setLastPlayServerOAdTime(long lastPlayTime) {
        CacheUtil.getInstance().putLong(
                ContextManager.getAppContext(),
                LAST_PLAY_SERVER_OAD_TIME,
                lastPlayTime
        );
    }

    /**
     * Only a stored count. Nothing here ties it to a date or resets it, so a stored 3 stays 3
     * until a caller writes a new value, 0 included.
     */
    public int getPlayServerOAdCountToday() {
        return CacheUtil.getInstance().getInt(
                ContextManager.getAppContext(),
                PLAY_SERVER_OAD_COUNT_TODAY,
                0
        );
    }

    public void setPlayServerOAdCountToday(int playCount) {
        CacheUtil.getInstance().putInt(
                ContextManager.getAppContext(),
                PLAY_SERVER_OAD_COUNT_TODAY,
                playCount
        );
    }

    public String getSVUid() {
        return CacheUtil.getInstance().getString(ContextManager.getAppContext(),KEY_SV_UID,"");
    }

    public void setSVUid(String svUid) {
        CacheUtil.getInstance().putString(ContextManager.getAppContext(),KEY_SV_UID,svUid);
    }

    public String getSVAndroidid() {
        return CacheUtil.getInstance().getString(ContextManager.getAppContext(),KEY_SV_ANDROIDID,"");
    }

    public void setSVAndroidid(String android) {
        CacheUtil.getInstance().putString(ContextManager.getAppContext(),KEY_SV_ANDROIDID,android);
    }

    public String getSVOaid() {
        return CacheUtil.getInstance().getString(ContextManager.getAppContext(), KEY_SV_OAID,"");
    }

    public void setSVOaid(String oaid) {
        CacheUtil.getInstance().putString(ContextManager.getAppContext(),KEY_SV_OAID,oaid);
    }

    public String getUid() {
        return CacheUtil.getInstance().getString(ContextManager.getAppContext(), KEY_UID,"");
    }

    public void setUid(String uid) {
        CacheUtil.getInstance().putString(ContextManager.getAppContext(),KEY_UID,uid);
    }

    public String getOaid() {
        return CacheUtil.getInstance().getString(ContextManager.getAppContext(), KEY_OAID,"");
    }

    public void setOaid(String oaid) {
        CacheUtil.getInstance().putString(ContextManager.getAppContext(),KEY_OAID,oaid);
    }

    /**
     * The save time, aid, event type and event url are independent keys, and nothing here writes
     * them together. A caller that updates only some of them leaves the rest holding values from
     * an earlier write.
     */
    public long getServerOAdSaveTime() {
        return CacheUtil.getInstance().getLong(
                ContextManager.getAppContext(),
                SERVER_OAD_SAVE_TIME,
                0
        );
    }

    public void setServerOAdSaveTime(long saveTime) {
        CacheUtil.getInstance().putLong(
                ContextManager.getAppContext(),
                SERVER_OAD_SAVE_TIME,
                saveTime
        );
    }

    /**
     * The getter returns 0 when no aid was stored, so an aid of 0 cannot be told apart from a
     * missing one.
     */
    public long getServerOAdAid() {
        return CacheUtil.getInstance().getLong(
                ContextManager.getAppContext(),
                SERVER_OAD_AID,
                0
        );
    }

    public void setServerOAdAid(long aid) {
        CacheUtil.getInstance().putLong(
                ContextManager.getAppContext(),
                SERVER_OAD_AID,
                aid
        );
    }

    /**
     * The default 0 also means unset, so a real event type of 0 reads the same as no stored type.
     */
    public int getServerOAdEventType() {
        return CacheUtil.getInstance().getInt(
                ContextManager.getAppContext(),
                SERVER_OAD_EVENT_TYPE,
                0
        );
    }

    public void setServerOAdEventType(int type) {
        CacheUtil.getInstance().putInt(
                ContextManager.getAppContext(),
                SERVER_OAD_EVENT_TYPE,
                type
        );
    }

    public String getServerOAdEventUrl() {
        return CacheUtil.getInstance().getString(
                ContextManager.getAppContext(),
                SERVER_OAD_EVENT_URL,
                ""
        );
    }

    /**
     * The url is passed straight to CacheUtil, with no trimming or checks.
     */
    public void setServerOAdEventUrl(String url) {
        CacheUtil.getInstance().putString(
                ContextManager.getAppContext(),
                SERVER_OAD_EVENT_URL,
                url
        );
    }

    public String getDefaultDownloadDir() {
        return CacheUtil.getInstance().getString(
                ContextManager.getAppContext(),
                DEFAULT_DOWNLOAD_DIR,
                ""
        );
    }

    /**
     * The path is stored as given; nothing here checks that the directory exists or creates it.
     */
    public void setDefaultDownloadDir(String defaultDirPath) {
         CacheUtil.getInstance().putString(
                ContextManager.getAppContext(),
                DEFAULT_DOWNLOAD_DIR,
                 defaultDirPath
        );
    }

    public long getLastSendAppendusers() {
        return CacheUtil.getInstance().getLong(
                ContextManager.getAppContext(),
                LAST_SEND_APPENDUSERS,
                0
        );
    }

    public void setLastSendAppendusers(long lastSendAppendusers) {
        CacheUtil.getInstance().putLong(
                ContextManager.getAppContext(),
                LAST_SEND_APPENDUSERS,
                lastSendAppendusers
        );
    }

    /**
     * Like the other timestamps, the value is written as given, with no check that it is later
     * than the value already stored.
     */
    public void setLimitLastTime(long limitLastTime) {
        CacheUtil.getInstance().putLong(
                ContextManager.getAppContext(),
                KEY_LIMIT_LAST_TIME,
                limitLastTime
        );
    }

    public long getLimitLastTime() {
        return CacheUtil.getInstance().getLong(
                ContextManager.getAppContext(),
                KEY_LIMIT_LAST_TIME,
                0
        );
    }
}
