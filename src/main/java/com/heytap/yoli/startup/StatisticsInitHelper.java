/*
 * Keeps one shared JSONObject of statistics public parameters, plus a cached buuid and uid pair,
 * and hands that object to StatProxy as extra info. getPublicParams rebuilds most fields from the
 * environment, launch, device, badge and login state, and records the buuid and uid it used.
 * updateAbt and updateUserInfoIfNeeded then change only the ABT or user fields of that same object
 * and push it again. initialize sets StatProxy up once per process and reapplies the disable flag
 * that setEnabled stores in both ModelStat and prefs.
 */
package com.heytap.yoli.startup;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.login.UserInfo;
import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;
import com.heytap.yoli.component.statistic_api.stat.StatProxy;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.SettingConfigStore;
import com.heytap.yoli.component.utils.UuidUtils;
import com.heytap.yoli.push.strategy.PushConfigManager;

import app.activitystack.ActivityStack;
import app.AppContextHolder;
import app.common3.BuildFlags;
import app.launch.LaunchParamsUtil;
import app.log4.YoliLog;
import app.pref.PrefsHelper;
import app.service.ServiceRouter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计初始化helper
 **/
public class StatisticsInitHelper {
    private static final String TAG = "StatisticsInitHelper";
    /**
     * Static guard, so StatProxy.init runs at most once per process, however many times initialize
     * is called.
     */
    private static boolean initialized = false;
    /**
     * Last buuid and uid written into publicParams; updateUserInfoIfNeeded compares against these
     * to decide whether anything changed.
     */
    private static CachedUserInfo cachedUserInfo = new CachedUserInfo();

    /**
     * Always the same instance: getPublicParams returns it and StatProxy.setExtraInfo receives it,
     * so later updates change what earlier callers hold.
     */
    private static JSONObject publicParams = new JSONObject();

    /**
     * 缓存用户标识
     */
    public static class CachedUserInfo {
        public String buuid;
        public String userId;
    }

    /**
     * 设置是否关闭统计
     *
     * @param disabled 是否关闭统计
     */
    public static void setEnabled(boolean disabled) {
        // The argument means "disabled", so true turns statistics off; storing it in prefs lets
        // initialize reapply it on the next start.
        ModelStat.setDisabled(disabled);
        PrefsHelper.setCloseStatisticsEnv(disabled);
    }

    /**
     * 获取公共参数
     *
     * @param isNotifyAllowed 选择红点数的取值方式
     * @return JSONObject 公共参数
     */
    public static JSONObject getPublicParams(boolean isNotifyAllowed) {
        Context context = AppContextHolder.getInstance().getContext();
        // Only whether the count is above zero is used, for the "redDot" flag; the flag picks
        // between reading the live badge count and consuming a cached one.
        int notifyCount = isNotifyAllowed ? PushConfigManager.INSTANCE.getBadgeCount() : PushConfigManager.INSTANCE.consumeCachedBadgeCount();

        // The base mode comes from the privacy setting. A non-empty activity stack appends
        // minorsMode; otherwise a non-online-video setting appends offlineMode, so at most one
        // suffix is added, e.g. "basicFunctionMode,offlineMode".
        String userMode = PrefsHelper.isPrivacyUserBase() ? "basicFunctionMode" : "fullFunctionMode";
        if (((ActivityStack) AppContextHolder.getInstance().getContext()).hasActivities()) {
            userMode = userMode + ",minorsMode";
        } else if (!PrefsHelper.isOnlineVideo()) {
            userMode = userMode + ",offlineMode";
        }
        try {
            // Refreshes the cache here so a later updateUserInfoIfNeeded only reports changes made
            // after this call.
            cachedUserInfo.buuid = String.valueOf(SettingConfigStore.INSTANCE.getBuuid(context));
            cachedUserInfo.userId = ServiceRouter.getService(IUniformLoginService.class).getUid();
            YoliLog.info(TAG, "getPublicParams: buuid= " + cachedUserInfo.buuid + ", userId= " + cachedUserInfo.userId);
            publicParams.put("isDebug", BuildFlags.isDebug ? "1" : "0");
            publicParams.put("environment", getEnvironment());
            publicParams.put("visitFrom", LaunchParamsUtil.INSTANCE.promoteCurrentFrom());
            publicParams.put("app_session", LaunchParamsUtil.INSTANCE.getSessionId());
            publicParams.put("buuid", cachedUserInfo.buuid);
            publicParams.put("uuid", UuidUtils.getUuid(context));
            publicParams.put("redDot", notifyCount > 0 ? "1" : "0");
            publicParams.put("userMode", userMode);
            // An empty uid removes any earlier "userID" entry.
            if (!TextUtils.isEmpty(cachedUserInfo.userId)) {
                publicParams.put("userID", cachedUserInfo.userId);
            } else {
                publicParams.remove("userID");
            }
            String abtToken = ServiceRouter.getService(ICookieService.class).getAbtToken();
            // ABT is only ever added or overwritten here, so an earlier token stays in the object
            // when the current one is empty.
            if (!TextUtils.isEmpty(abtToken)) {
                publicParams.put("ABT", abtToken);
            }
        } catch (JSONException e) {
            YoliLog.error(TAG, "get public params error");
        }
        return publicParams;
    }

    /**
     * 初始化统计
     *
     * @param context Context
     */
    public static void initialize(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        StatProxy.init(context, BuildFlags.isDebug);
        // The logcat-format pref enables ModelStat first; the stored disable flag is applied
        // afterwards, so a closed-statistics setting still wins.
        if (PrefsHelper.isLogcatFormatEnv()) {
            ModelStat.enable();
        }
        ModelStat.setDisabled(PrefsHelper.isCloseStatisticsEnv());
    }

    /**
     * 更新 ABT 参数
     */
    public static void updateAbt() {
        try {
            String abtToken = ServiceRouter.getService(ICookieService.class).getAbtToken();
            if (!TextUtils.isEmpty(abtToken)) {
                publicParams.put("ABT", abtToken);
            }
        } catch (JSONException e) {
            YoliLog.error(TAG, "update ABT error");
        }
        // Pushed even when no token was found, re-sending the current object unchanged.
        StatProxy.setExtraInfo(publicParams);
    }

    /**
     * 更新用户信息（如有变化）
     *
     * @param userInfo uniformLogin userInfo
     */
    public static void updateUserInfoIfNeeded(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        try {
            String oldBuuid = cachedUserInfo.buuid;
            String newBuuid = String.valueOf(userInfo.getBuuid());

            String oldUserId = cachedUserInfo.userId;
            String newUserId = userInfo.getUid();

            boolean isChanged = false;

            // buuid changed
            if (newBuuid != null && !newBuuid.equals(oldBuuid)) {
                isChanged = true;
                publicParams.put("buuid", newBuuid);
            }

            // A non-empty new uid that differs from the cache is written. An empty uid while one
            // was cached (e.g. after logout) removes "userID". Two empty values are not a change.
            if (!TextUtils.isEmpty(newUserId)) {
                if (!newUserId.equals(oldUserId)) {
                    isChanged = true;
                    publicParams.put("userID", newUserId);
                }
            } else if (!TextUtils.isEmpty(oldUserId)) {
                isChanged = true;
                publicParams.remove("userID");
            }

            YoliLog.info(TAG, "updateUserInfoIfNeeded: oldBuuid= " + oldBuuid + ", newBuuid= " + newBuuid
                    + ", oldUserId= " + oldUserId + ", newUserId= " + newUserId + ", isChanged= " + isChanged);

            // Only on a change are the cache and StatProxy updated, which avoids redundant
            // setExtraInfo calls.
            if (isChanged) {
                cachedUserInfo.buuid = newBuuid;
                cachedUserInfo.userId = newUserId;
                StatProxy.setExtraInfo(publicParams);
            }
        } catch (JSONException e) {
            YoliLog.error(TAG, "updateUserInfoIfNeeded error! " + e.getMessage());
        }
    }

    /**
     * 获取环境
     *
     * @return 环境[test]:测试环境;[rls]:线上环境;[dev]:开发环境
     */
    private static String getEnvironment() {
        // Maps the numeric environment code to the label sent as "environment"; any code outside
        // 0–4 becomes "other".
        switch (YoliEnvironment.getEnv()) {
            case 1:
                return "pre_rls";
            case 3:
                return "dev";
            case 0:
                return "rls";
            case 4:
                return "test_account";
            case 2:
                return "test";
            default:
                return "other";
        }
    }
}
