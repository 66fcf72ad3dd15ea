/*
 * Sends download and app-restore statistics for a feed ad. Each public method schedules a task on
 * ThreadPoolTool.io() and returns at once. The task builds a Stat with a fixed code and forced
 * reporting, sets its code and type fields, and collects ad or restore details into a JSONObject.
 * It stores that object's string form, after FeedUtilities.replaceComma, as the message and fires.
 * A Throwable inside a task, such as from a null context, ad detail or restore info, is logged and
 * drops that report, because fire is the last step.
 */
package com.ixtavio.ca.core.innerapi.utils;

import android.content.Context;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.nativead.ExtraInfo;
import com.ixtavio.feed.nativead.FeedNativeAd;

import org.json.JSONObject;

public class StatUtils {

    /**
     * Values for the statCode argument of statDownloadAction, sent as the statCode field.
     */
    public static final String DOWNLOAD_ACTION_STAT_CODE_DIRECT_DOWN = "1";
    public static final String DOWNLOAD_ACTION_STAT_CODE_SHOW_MOBILE_DIALOG = "2";
    public static final String DOWNLOAD_ACTION_STAT_CODE_RESERVE_DOWN = "3";
    public static final String DOWNLOAD_ACTION_STAT_CODE_DIRECT_DOWN_IN_MOBILE_DIALOG = "4";
    public static final String DOWNLOAD_ACTION_STAT_CODE_RESERVE_DOWN_IN_MOBILE_DIALOG = "5";
    public static final String DOWNLOAD_ACTION_STAT_CODE_DISMISS_MOBILE_DIALOG = "6";
    public static final String DOWNLOAD_ACTION_STAT_CODE_RESTORE_APP = "7";
    /**
     * Values for the scenes argument of the download methods, sent as the statType field. They
     * share the text "1" and "2" with the action codes and are told apart only by which field
     * holds them.
     */
    public static final String DOWNLOAD_ACTION_SCENES_INTERACTION_BUTTON = "1";
    public static final String DOWNLOAD_ACTION_SCENES_H5 = "2";


    private static final String TAG = "StatUtils";

    public static void statDownloadAction(final Context context, final FeedNativeAd nativeAd, final String statCode,
        final String scenes, final long costBytes, final long mobileConfirmSize) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // context.getApplicationContext() runs on the pool thread, so a null context
                    // fails there and is only logged.
                    Stat stat = Stat.newStat(context.getApplicationContext(), Stat.STATISTIC_CODE_DOWNLOAD_ACTION)
                        .setReportForce(true)
                        .putStatCode(statCode).putStatType(scenes);
                    JSONObject jsonObject = new JSONObject();
                    // With an ad, requestId plus the action, interaction and extra-info fields are
                    // recorded and result is success. Without one, only result fail and failMsg
                    // are sent, and no requestId is set.
                    if (nativeAd != null) {
                        // getExtraInfo and getAction are not checked for null; a null from either
                        // throws here and nothing is reported.
                        stat.putRequestId(nativeAd.getExtraInfo().getRequestId());
                        jsonObject.put("actionTypeCode", nativeAd.getAction().getType());
                        jsonObject.put("interactionType", nativeAd.getInteractionType());
                        jsonObject.put("interactionText", nativeAd.getInteractionText());
                        jsonObject.put("actionPkgName", nativeAd.getAction().getPackageName());
                        ExtraInfo extraInfo = nativeAd.getExtraInfo();
                        jsonObject.put("downloadToken", extraInfo.getDownloadToken());
                        jsonObject.put("isQuickOpen", extraInfo.isQuickOpenApp());
                        jsonObject.put("serverTypeCode", extraInfo.getServerTypeCode());
                        // The sizes are stored as strings, so a costBytes of 2048 appears as
                        // "2048" in the message, while isQuickOpen stays a JSON boolean.
                        jsonObject.put("costBytes", String.valueOf(costBytes));
                        jsonObject.put("mobileConfirmSize", String.valueOf(mobileConfirmSize));
                        jsonObject.put("result", "success");
                    } else {
                        jsonObject.put("result", "fail");
                        jsonObject.put("failMsg", "nativeAd is null");
                    }
                    // The JSON text passes through replaceComma before it is stored as statMsg.
                    // The ad is attached so reportStatistic receives it as well.
                    stat.putStatMsg(FeedUtilities.replaceComma(jsonObject.toString())).setFeedNativeAd(nativeAd).fire();
                } catch (Throwable e) {
                    LogTool.w(TAG, "statDownloadAction", e);
                }
            }
        });
    }

    /**
     * 上报下载请求
     *
     * @param scenes 场景
     * @param restoreApp 应用被还原
     * @param reserve 是否预约下载
     */
    public static void statRealDownload(final Context context, final FeedNativeAd nativeAd, final String scenes, final boolean reserve, final boolean restoreApp) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Stat stat = Stat.newStat(context.getApplicationContext(), Stat.STATISTIC_CODE_REAL_DOWNLOAD)
                        .setReportForce(true)
                        .putStatType(scenes);
                    JSONObject jsonObject = new JSONObject();
                    // Records the same ad fields as statDownloadAction, but without the byte
                    // counts and without a result key on this path. reserve and restoreApp are
                    // stored as JSON booleans.
                    if (nativeAd != null) {
                        stat.putRequestId(nativeAd.getExtraInfo().getRequestId());
                        jsonObject.put("actionTypeCode", nativeAd.getAction().getType());
                        jsonObject.put("interactionType", nativeAd.getInteractionType());
                        jsonObject.put("interactionText", nativeAd.getInteractionText());
                        jsonObject.put("actionPkgName", nativeAd.getAction().getPackageName());
                        ExtraInfo extraInfo = nativeAd.getExtraInfo();
                        jsonObject.put("downloadToken", extraInfo.getDownloadToken());
                        jsonObject.put("isQuickOpen", extraInfo.isQuickOpenApp());
                        jsonObject.put("serverTypeCode", extraInfo.getServerTypeCode());
                        jsonObject.put("reserve", reserve);
                        jsonObject.put("restoreApp", restoreApp);
                    } else {
                        jsonObject.put("result", "fail");
                        jsonObject.put("failMsg", "nativeAd is null");
                    }
                    stat.putStatMsg(FeedUtilities.replaceComma(jsonObject.toString())).setFeedNativeAd(nativeAd).fire();
                } catch (Throwable e) {
                    LogTool.w(TAG, "statDownloadAction", e);
                }
            }
        });
    }

    public static void statReportDownload(final Context context, final FeedNativeAd nativeAd, final String scenes, final boolean reserve, final boolean isReportMonitor) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The monitor flag becomes the statCode string "true" or "false".
                    Stat stat = Stat.newStat(context.getApplicationContext(), Stat.STATISTIC_CODE_DOWNLOAD_MONITOR_REPORT)
                        .setReportForce(true)
                        .putStatCode(String.valueOf(isReportMonitor))
                        .putStatType(scenes);
                    JSONObject jsonObject = new JSONObject();
                    if (nativeAd != null) {
                        stat.putRequestId(nativeAd.getExtraInfo().getRequestId());
                        jsonObject.put("actionTypeCode", nativeAd.getAction().getType());
                        jsonObject.put("interactionType", nativeAd.getInteractionType());
                        jsonObject.put("interactionText", nativeAd.getInteractionText());
                        jsonObject.put("actionPkgName", nativeAd.getAction().getPackageName());
                        ExtraInfo extraInfo = nativeAd.getExtraInfo();
                        jsonObject.put("downloadToken", extraInfo.getDownloadToken());
                        jsonObject.put("isQuickOpen", extraInfo.isQuickOpenApp());
                        jsonObject.put("serverTypeCode", extraInfo.getServerTypeCode());
                        jsonObject.put("reserve", reserve);
                    } else {
                        jsonObject.put("result", "fail");
                        jsonObject.put("failMsg", "nativeAd is null");
                    }
                    stat.putStatMsg(FeedUtilities.replaceComma(jsonObject.toString())).setFeedNativeAd(nativeAd).fire();
                } catch (Throwable e) {
                    LogTool.w(TAG, "statDownloadAction", e);
                }
            }
        });
    }

    /**
     * 应用被还原统计
     *
     * @param restoreAppStateInfo 还原状态信息
     */
    public static void statRestoreAppResult(final Context context, final FeedNativeAd nativeAd, final RestoreAppStateInfo restoreAppStateInfo) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // restoreAppStateInfo is read on the pool thread, so passing null throws there
                    // and no report is sent. The package name goes into the statUrl field and the
                    // numeric code into statCode as text, so code 3 is sent as "3".
                    Stat stat = Stat.newStat(context.getApplicationContext(), Stat.STATISTIC_CODE_RESTORE_APP_RESULT)
                        .setReportForce(true)
                        .putStatCode(String.valueOf(restoreAppStateInfo.code))
                        .putStatUrl(restoreAppStateInfo.pkgName);
                    JSONObject jsonObject = new JSONObject();
                    // A null msg leaves the key out, since Android's JSONObject.put removes the
                    // mapping for a null value.
                    jsonObject.put("msg", restoreAppStateInfo.msg);
                    jsonObject.put("costTime", restoreAppStateInfo.costTime);
                    stat.putStatMsg(FeedUtilities.replaceComma(jsonObject.toString())).setFeedNativeAd(nativeAd).fire();
                } catch (Throwable e) {
                    LogTool.w(TAG, "statRestoreAppResult", e);
                }
            }
        });
    }

    public static void statNoUseRestoreAppReason(final Context context, final FeedNativeAd nativeAd, final RestoreAppStateInfo restoreAppStateInfo) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sends the same fields as statRestoreAppResult under a different statistic
                    // code, and adds scenes to the message.
                    Stat stat = Stat.newStat(context.getApplicationContext(), Stat.STATISTIC_CODE_NO_USE_RESTORE_APP_REASON)
                        .setReportForce(true)
                        .putStatCode(String.valueOf(restoreAppStateInfo.code))
                        .putStatUrl(restoreAppStateInfo.pkgName);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("msg", restoreAppStateInfo.msg);
                    jsonObject.put("costTime", restoreAppStateInfo.costTime);
                    jsonObject.put("scenes", restoreAppStateInfo.scenes);
                    stat.putStatMsg(FeedUtilities.replaceComma(jsonObject.toString())).setFeedNativeAd(nativeAd).fire();
                } catch (Throwable e) {
                    LogTool.w(TAG, "statRestoreAppResult", e);
                }
            }
        });
    }

    /**
     * Immutable snapshot of one restore attempt. Fields are copied from the builder at
     * construction, so later builder changes do not affect it.
     */
    public static class RestoreAppStateInfo {
        public final int code;
        public final String msg;
        public final String pkgName;
        public final long costTime;
        public final String scenes;

        public RestoreAppStateInfo(Builder builder) {
            this.code = builder.code;
            this.msg = builder.msg;
            this.pkgName = builder.pkgName;
            this.costTime = builder.costTime;
            this.scenes = builder.scenes;
        }

        /**
         * Unset fields keep their defaults: 0 for code and costTime, and null for msg, pkgName and
         * scenes. build can be called more than once, and each call makes a new snapshot of the
         * current values.
         */
        public static final class Builder {
            private int code;
            private String msg;
            private String pkgName;
            private long costTime;
            private String scenes;

            public Builder() {
            }

            public Builder setCode(int val) {
                code = val;
                return this;
            }

            public Builder setMsg(String val) {
                msg = val;
                return this;
            }

            public Builder setPkgName(String val) {
                pkgName = val;
                return this;
            }

            public Builder setCostTime(long val) {
                costTime = val;
                return this;
            }

            public Builder setScenes(String val) {
                scenes = val;
                return this;
            }

            public RestoreAppStateInfo build() {
                return new RestoreAppStateInfo(this);
            }
        }
    }
}
