/*
 * A placeholder implementation of ILuckyCatService that does no work. The three version getters
 * return constants from LuckyCatSDK. Every other method either has an empty body or returns false,
 * 0 or null. None of the methods stores its arguments or calls back any listener or callback it
 * receives. Callers therefore get no events, no results and no views, and must handle null returns
 * from the getters that produce objects.
 */
package com.bytedance.ug.sdk.luckycat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bytedance.ug.sdk.luckycat.api.ILuckyCatService;
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK;
import com.bytedance.ug.sdk.luckycat.api.callback.ICheckRewardCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.ICommonListenerCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.ICpmCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetNoticeInfoCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetRewardOneTimeCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGoRewardCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IRequestCommonCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IRewardChangeListener;
import com.bytedance.ug.sdk.luckycat.api.callback.ITaskRewardListener;
import com.bytedance.ug.sdk.luckycat.api.config.LuckyCatConfig;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IMultiTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IOneTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateMultiTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateOneTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskExtra;
import com.bytedance.ug.sdk.luckycat.api.model.SchemaModel;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.IPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.IPendantViewCreatedCallback;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.PendantConfig;
import com.bytedance.ug.sdk.luckycat.api.pendant.IFloatPendantView;
import com.bytedance.ug.sdk.luckycat.api.push.AbsPushCallback;
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedCallback;
import com.bytedance.ug.sdk.luckycat.api.view.ITaskEntrance;
import com.bytedance.ug.sdk.luckycat.api.view.ITaskTabFragment;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the class
 * still exists in a minified build even though nothing here refers to it directly.
 */
@Keep
public class DefaultLuckyCatService implements  ILuckyCatService{
    /**
     * Reports the SDK's version number from LuckyCatSDK. The three version getters are the only
     * methods in this class that return real data.
     */
    @Override
    public int getVersionCode() {
        return LuckyCatSDK.VERSION_CODE;
    }

    @Override
    public String getVersionName() {
        return LuckyCatSDK.VERSION_NAME;
    }

    @Override
    public String getVersionNameShort() {
        return LuckyCatSDK.VERSION_NAME_SHORT;
    }

    /**
     * Ignores both the application and the config, so no later call here depends on init having
     * run first.
     */
    @Override
    public void init(Application application, LuckyCatConfig config) {
    }

    /**
     * Returns false for any schema string, null included, which tells the caller the schema was
     * not handled and nothing was opened.
     */
    @Override
    public boolean openSchema(Context context, String schema) {
        return false;
    }

    /**
     * Same result as the string overload: the model is not read and false is returned.
     */
    @Override
    public boolean openSchema(Context context, SchemaModel schemaModel) {
        return false;
    }

    @Override
    public void onAccountRefresh(boolean isLogin) {
    }

    @Override
    public void startRedDot() {
    }

    /**
     * Always returns null, so callers must null-check before adding the tab to a layout.
     */
    @Override
    public ITaskTabFragment getTaskTabFragment() {
        return null;
    }

    /**
     * Returns null for every activity and position, so no entrance view is ever created.
     */
    @Override
    public ITaskEntrance getTaskEntrance(Activity hostActivity, String position) {
        return null;
    }

    /**
     * The listener is not stored, so no reward events reach it and the matching unregister has
     * nothing to remove.
     */
    @Override
    public void registerTaskRewardListener(ITaskRewardListener taskRewardListener) {
    }

    @Override
    public void unregisterTaskRewardListener(ITaskRewardListener taskRewardListener) {
    }

    @Override
    public void startPendantView(@NotNull String position) { }

    @Override
    public void stopPendantView(@NotNull String position) {}

    /**
     * Like the other register and unregister pairs in this class, this keeps no reference to the
     * callback.
     */
    @Override
    public void registerCommonListener(ICommonListenerCallback commonListenerCallback) {
    }

    @Override
    public void unregisterCommonListener() {
    }

    @Override
    public void registerRewardQueryListener(IRewardChangeListener rewardChangeListener) {
    }

    @Override
    public void unregisterRewardQueryListener(IRewardChangeListener rewardChangeListener) {
    }

    /**
     * The goReward callback is never invoked, so a caller that waits for its success or failure
     * will never be answered.
     */
    @Override
    public void goReward(Context context, SchemaModel schemaModel, IGoRewardCallback goRewardCallback) {
    }

    @Override
    public void queryNoticeInfo(IGetNoticeInfoCallback getNoticeInfoCallback) {
    }

    /**
     * No query is made and the callback is not called. The same holds for every task and request
     * method below that takes a callback.
     */
    @Override
    public void queryCurrentReward(IGetRewardOneTimeCallback getRewardOneTimeCallback) {
    }

    @Override
    public void setIsNewUser(boolean isNewUser) {
    }

    @Override
    public void registerCpmListener(ICpmCallback cpmCallback) {
    }

    @Override
    public void unregisterCpmListener() {
    }

    /**
     * The settings JSON is not read or kept.
     */
    @Override
    public void onSettingData(JSONObject data) {
    }

    /**
     * Progress and extra data are discarded, and updateCallback is never called.
     */
    @Override
    public void updateTaskProgressByExtra(@NotNull String taskKey, boolean hasShowMargin, int progress, @NotNull TaskExtra extra, @NotNull IUpdateMultiTimeTaskCallback updateCallback) {
    }


    @Override
    public void tryShowRedPacket(@NotNull Context activity, @Nullable IRedCallback redCallback) {
    }

    @Override
    public void getOneTimeTaskStatus(@NotNull String taskKey, @NotNull IOneTimeTaskCallback oneTimeRewardCallback) {
    }

    @Override
    public void updateOneTimeTaskDone(@NotNull String taskKey, boolean hasShowMargin, @NotNull IUpdateOneTimeTaskCallback rewardCallback, int taskType, @NotNull TaskExtra extra) {
    }

    @Override
    public void requestCommon(@NotNull String params, @NotNull JSONObject jsonObject, @NotNull IRequestCommonCallback requestCommonCallback) {
    }

    /**
     * A duration of 0 is returned for video. The article variant below also returns 0.
     */
    @Override
    public int getVideoNotifyDuration() {
        return 0;
    }

    @Override
    public int getArticleNotifyDuration() {
        return 0;
    }

    @Override
    public void preloadWebview() {

    }

    @Override
    public void updateTaskProgress(@NotNull String taskKey, boolean hasShowMargin, int progress, @NotNull IUpdateMultiTimeTaskCallback updateCallback) {
    }

    /**
     * The intent is not passed to eventHandler, so the handler sees no WeChat responses through
     * this path.
     */
    @Override
    public void handleWXIntent(@NotNull Context context, @NotNull Intent intent, @NotNull IWXAPIEventHandler eventHandler) {
    }

    /**
     * All three token values are dropped, so clearWXTokenCache below has no cache to clear.
     */
    @Override
    public void transmitWxTokenToSDK(@Nullable String Token, @Nullable String appId, @Nullable String secret) {
    }

    @Override
    public void clearWXTokenCache() {

    }

    @Override
    public void updateMultiTimeTask(@NotNull String params, boolean hasShowMargin, int count, @NotNull IUpdateMultiTimeTaskCallback updateCallback, @NotNull TaskExtra extra) {
    }

    @Override
    public void getMultiTimeTaskProgress(@NotNull String taskKey, @NotNull IMultiTimeTaskCallback multiTimeRewardCallback) {
    }

    @Override
    public void checkTaskReward(@NotNull String taskKey, @NotNull ICheckRewardCallback checkRewardCallback) {
    }

    @Override
    public void updateOneTimeTaskDoneByExtra(@NotNull String taskKey, boolean hasShowMargin, @NotNull TaskExtra extra, @NotNull IUpdateOneTimeTaskCallback rewardCallback) {
    }

    /**
     * Reports the pendant task as never done.
     */
    @Override
    public boolean isPendantTaskDone() {
        return false;
    }

    /**
     * The creation callback is never invoked, so no pendant view is delivered for any config.
     */
    @Override
    public <T extends IPendantView> void createPendantView(@NonNull PendantConfig config, @NonNull IPendantViewCreatedCallback<T> callback) {

    }

    @Override
    public void tryShowPush(@NonNull Activity activity, @Nullable AbsPushCallback pushCallback){

    }

    @NonNull
    @Override
    public IFloatPendantView createPendantView(@NotNull Context context, @NotNull String data) {
        return null;
    }

    /**
     * Returns null, which the Nullable annotation permits, so callers must treat red-dot data as
     * absent.
     */
    @Nullable
    @Override
    public JSONObject getRedDotData() {
        return null;
    }
}
