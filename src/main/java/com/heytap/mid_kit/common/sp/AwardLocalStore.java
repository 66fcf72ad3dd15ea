/*
 * Keeps the task-center award state in one SharedPreferences file, reached through a lazily
 * created singleton. Each getter reads one key with a default. Each setter writes one key through
 * an editor and apply(), so the in-memory value changes at once while the disk write happens
 * later. The play-credits record is stored per user by appending the uid to a key prefix, while
 * the activity config is a single JSON entry; both are converted with JsonUnified. The day checks
 * compare a stored day-start value with ServerTimeChecker's current day start, so each check turns
 * true again once that value changes.
 */
package com.heytap.mid_kit.common.sp;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.heytap.common.json.JsonUnified;
import com.heytap.mid_kit.common.taskcenter.awards.bean.PlayCreditsRecord;
import com.heytap.mid_kit.common.taskcenter.business.model.AwardActivityConfig;
import com.heytap.yoli.component.sp.SpManager;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ServerTimeChecker;

import app.log4.YoliLog;

import app.service.ServiceRouter;

public class AwardLocalStore {
    private final static String TAG = "AwardLocalStore";
    public static final String NAME = "sp_awards_";

    /**
     * Created on the first getInstance call and returned to every later caller.
     */
    private static AwardLocalStore INSTANCE;
    private final SharedPreferences mSpStore;

    private static final String SP_TODAY_FIRST_GET_TASK_LIST =
            "sp_today_first_get_task_list";
    private static final String SP_TODAY_START_TIME = "sp_awards_todayStartTime";
    private static final String SP_TODAY_CONFIG = "sp_awards_Config_json";
    private static final String SP_TODAY_RECORD = "sp_awards_Record_json";

    private static final String SP_GUIDE = "sp_guide";
    private static final String SP_GUIDE_DAILY = "sp_guide_daily";

    // 记录播放时间
    private static final String SP_PLAY_TIME = "PLAY_TIME";
    private static final String SP_AWARDS_TO_BE_RECEIVE_TIME = "sp_awards_to_be_receive_time";
    // 是否已显示待领取奖励气泡
    private static final String SP_SHOULD_SHOW_AWARDS_TO_BE_RECEIVE_BUBBLE_TIPS = "sp_should_show_awards_to_be_receive_bubble_tips";

    // 签到信息相关
    private static final String SP_LAST_SIGNED_TIME = "LAST_SIGNED_TIME";
    // 签到弹窗是否显示
    private static final String SP_SIGN_DIALOG_SHOW = "SIGN_DIALOG_SHOW";
    // uid
    private static final String SP_LAST_SIGNED_UID = "LAST_SIGNED_UID";

    // 已完成的任务
    private static final String SP_AWARDS_DONE_TASKS = "sp_awards_done_tasks";
    // 下载记录
    private static final String SP_AWARDS_DOWNLOAD_RECORD = "sp_awards_download_record";
    // 透传参数
    private static final String SP_TASK_CENTER_TRANSPARENT = "sp_task_center_transparent";

    private AwardLocalStore() {
        // Opens the preferences file named by NAME; every read and write in this class goes
        // through this handle.
        mSpStore = SpManager.getPreferences(NAME, 2);
    }

    public static AwardLocalStore getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AwardLocalStore();
        }
        return INSTANCE;
    }

    /**
     * Returns true and stores currentUid when it differs from the saved uid, and returns false
     * without writing when they match. With nothing saved the comparison is against "", so the
     * first non-empty uid gives true.
     */
    public boolean changSignUid(String currentUid) {
        String oldUid = mSpStore.getString(SP_LAST_SIGNED_UID, "");
        if (oldUid.equals(currentUid)) {
            return false;
        } else {
            mSpStore.edit().putString(SP_LAST_SIGNED_UID, currentUid).apply();
            return true;
        }
    }

    public void clearRecord(String uid) {
        YoliLog.info(TAG, "clearRecord uid: %s", uid);
        // Removes only this uid's record; the shared config and other users' records stay.
        mSpStore.edit().remove(SP_TODAY_RECORD + uid).apply();
    }

    /**
     * 获取任务列表，需要1.判断是否是新的一天（第一次获取）2.记录获取时间
     *
     * @param markTime 是否记录时间
     * @return true为第一次拉取true，false为已拉取
     */
    public boolean isFirstGetTaskListOfDay(boolean markTime) {
        // An absent key reads as 0, so the first call ever counts as a new day.
        long dayStartTime = mSpStore.getLong(SP_TODAY_FIRST_GET_TASK_LIST, 0);
        long todayStartTime = ServerTimeChecker.getInstance().getTodayStart();
        YoliLog.info(TAG, "dayStartTime %d todayStartTime %d", dayStartTime, todayStartTime);
        // Example: if the saved value equals today's start the result is false; after the server
        // day rolls over they differ and the result is true. With markTime false nothing is
        // written, so repeated calls on the same day keep returning true.
        if (dayStartTime != todayStartTime) {
            if (markTime) {
                mSpStore.edit().putLong(SP_TODAY_FIRST_GET_TASK_LIST, todayStartTime).apply();
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean isFirstShowGuide(boolean markTime) {
        // Defaults to true until a call with markTime true writes false. The value returned is the
        // one read before that write, so the marking call itself still returns true.
        boolean isFirst = mSpStore.getBoolean(SP_GUIDE, true);
        if (markTime) {
            mSpStore.edit().putBoolean(SP_GUIDE, false).apply();
        }
        return isFirst;
    }

    public boolean isFirstShowGuideOfDay(boolean markTime) {
        long count = mSpStore.getLong(SP_GUIDE_DAILY, 0);
        // Uses its own key, so it is independent of the task-list and login day checks.
        if (count != ServerTimeChecker.getInstance().getTodayStart()) {
            if (markTime) {
                mSpStore.edit().putLong(SP_GUIDE_DAILY, ServerTimeChecker.getInstance().getTodayStart()).apply();
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean isFirstShowLoginOfDay(boolean markTime) {
        // Same day-start logic as isFirstShowGuideOfDay, kept under the separate
        // SP_TODAY_START_TIME key.
        long count = mSpStore.getLong(SP_TODAY_START_TIME, 0);
        if (count != ServerTimeChecker.getInstance().getTodayStart()) {
            if (markTime) {
                mSpStore.edit().putLong(SP_TODAY_START_TIME, ServerTimeChecker.getInstance().getTodayStart()).apply();
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean isTheSameDay() {
        // Reads the key that isFirstGetTaskListOfDay writes, so this is true only after a marking
        // call of that method on the current server day.
        long dayStartTime = mSpStore.getLong(SP_TODAY_FIRST_GET_TASK_LIST, 0);
        long todayStartTime = ServerTimeChecker.getInstance().getTodayStart();
        YoliLog.debug(TAG, "isTheSameDay,dayStartTime:" + dayStartTime + ",todayStartTime:" + todayStartTime);
        return dayStartTime == todayStartTime;
    }

    public AwardActivityConfig readConfig() {
        // A missing key and an empty string both give null instead of a parse attempt.
        String json = mSpStore.contains(SP_TODAY_CONFIG) ? mSpStore.getString(SP_TODAY_CONFIG, null) : null;
        return TextUtils.isEmpty(json) ? null :
                JsonUnified.fromJson(json, AwardActivityConfig.class);
    }

    public PlayCreditsRecord readRecord(String uid) {
        // The key is the record prefix followed by the uid, so each user has a separate entry.
        String json = mSpStore.contains(SP_TODAY_RECORD + uid) ? mSpStore.getString(SP_TODAY_RECORD + uid, null) : null;
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            YoliLog.info(TAG, "readRecord: %s; uid: %s", json, uid);
            return JsonUnified.fromJson(json, PlayCreditsRecord.class);
        }
    }

    public void saveConfig(AwardActivityConfig config) {
        // A null config is ignored and the stored one stays unchanged.
        if (config != null) {
            mSpStore.edit().putString(SP_TODAY_CONFIG, JsonUnified.toJson(config)).apply();
        }
    }

    public void saveRecord(PlayCreditsRecord config, String uid) {
        // A null record is ignored; otherwise it is serialized and written under this uid's key.
        if (config != null) {
            String json = JsonUnified.toJson(config);
            YoliLog.info(TAG, "saveRecord: %s; uid: %s", json, uid);
            mSpStore.edit().putString(SP_TODAY_RECORD + uid, json).apply();
        }
    }

    public long getAwardsToBeReceiveTime() {
        return mSpStore.getLong(SP_AWARDS_TO_BE_RECEIVE_TIME, 0);
    }

    public String getDoneTasks() {
        return mSpStore.getString(SP_AWARDS_DONE_TASKS, "");
    }

    public String getDownLoadRecord() {
        return mSpStore.getString(SP_AWARDS_DOWNLOAD_RECORD, "");
    }

    public int getPlayTime() {
        return mSpStore.getInt(SP_PLAY_TIME, 0);
    }

    public long getSignTime() {
        return mSpStore.getLong(SP_LAST_SIGNED_TIME, 0);
    }

    public String getTransparent() {
        return mSpStore.getString(SP_TASK_CENTER_TRANSPARENT, "");
    }

    public String getUid() {
        // Asks the login service on each call; nothing is read from or cached in preferences.
        return ServiceRouter.getService(IUniformLoginService.class).getUid();
    }

    public boolean haveShowAwardsToBeReceiveBubbleTips() {
        // Reads as false until set.
        return mSpStore.getBoolean(SP_SHOULD_SHOW_AWARDS_TO_BE_RECEIVE_BUBBLE_TIPS, false);
    }

    public boolean isSignDialogShow() {
        // Reads as true until set, unlike the bubble flag.
        return mSpStore.getBoolean(SP_SIGN_DIALOG_SHOW, true);
    }

    public void putSigned(long signTime, boolean showSignTips) {
        // Both values go through one editor, so they are applied together.
        mSpStore.edit().putLong(SP_LAST_SIGNED_TIME, signTime).putBoolean(SP_SIGN_DIALOG_SHOW, showSignTips).apply();
    }

    public void putSignedDialogShow(boolean isDialogShow) {
        mSpStore.edit().putBoolean(SP_SIGN_DIALOG_SHOW, isDialogShow).apply();
    }

    public void saveDoneTasks(String doneTasks) {
        mSpStore.edit().putString(SP_AWARDS_DONE_TASKS, doneTasks).apply();
    }

    public void saveDownLoadRecord(String downLoadRecord) {
        mSpStore.edit().putString(SP_AWARDS_DOWNLOAD_RECORD, downLoadRecord).apply();
    }

    public void savePlayTime(int playTime) {
        mSpStore.edit().putInt(SP_PLAY_TIME, playTime).apply();
    }

    public void setAwardsTobeReceiveTime(long time) {
        mSpStore.edit().putLong(SP_AWARDS_TO_BE_RECEIVE_TIME, time).apply();
    }

    public void setHaveShowAwardsToBeReceiveBubbleTips(boolean shown) {
        mSpStore.edit().putBoolean(SP_SHOULD_SHOW_AWARDS_TO_BE_RECEIVE_BUBBLE_TIPS, shown).apply();
    }

    public void setTransparent(String transparent) {
        // Null is stored as an empty string, which matches the getter's default.
        if (transparent == null) {
            transparent = "";
        }
        mSpStore.edit().putString(SP_TASK_CENTER_TRANSPARENT, transparent).apply();
    }

}
