/*
 * Stand-in for the LuckyCat task SDK's service interface (com.bytedance.ug.sdk.luckycat.api), which no registry serves.
 * Its members are those DefaultLuckyCatService implements.
 */
package com.bytedance.ug.sdk.luckycat.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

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

public interface ILuckyCatService {
    int getVersionCode();

    String getVersionName();

    String getVersionNameShort();

    void init(Application application, LuckyCatConfig config);

    boolean openSchema(Context context, String schema);

    boolean openSchema(Context context, SchemaModel schemaModel);

    void onAccountRefresh(boolean isLogin);

    void startRedDot();

    ITaskTabFragment getTaskTabFragment();

    ITaskEntrance getTaskEntrance(Activity hostActivity, String position);

    void registerTaskRewardListener(ITaskRewardListener taskRewardListener);

    void unregisterTaskRewardListener(ITaskRewardListener taskRewardListener);

    void startPendantView(@NotNull String position);

    void stopPendantView(@NotNull String position);

    void registerCommonListener(ICommonListenerCallback commonListenerCallback);

    void unregisterCommonListener();

    void registerRewardQueryListener(IRewardChangeListener rewardChangeListener);

    void unregisterRewardQueryListener(IRewardChangeListener rewardChangeListener);

    void goReward(Context context, SchemaModel schemaModel, IGoRewardCallback goRewardCallback);

    void queryNoticeInfo(IGetNoticeInfoCallback getNoticeInfoCallback);

    void queryCurrentReward(IGetRewardOneTimeCallback getRewardOneTimeCallback);

    void setIsNewUser(boolean isNewUser);

    void registerCpmListener(ICpmCallback cpmCallback);

    void unregisterCpmListener();

    void onSettingData(JSONObject data);

    void updateTaskProgressByExtra(@NotNull String taskKey, boolean hasShowMargin, int progress, @NotNull TaskExtra extra, @NotNull IUpdateMultiTimeTaskCallback updateCallback);

    void tryShowRedPacket(@NotNull Context activity, @Nullable IRedCallback redCallback);

    void getOneTimeTaskStatus(@NotNull String taskKey, @NotNull IOneTimeTaskCallback oneTimeRewardCallback);

    void updateOneTimeTaskDone(@NotNull String taskKey, boolean hasShowMargin, @NotNull IUpdateOneTimeTaskCallback rewardCallback, int taskType, @NotNull TaskExtra extra);

    void requestCommon(@NotNull String params, @NotNull JSONObject jsonObject, @NotNull IRequestCommonCallback requestCommonCallback);

    int getVideoNotifyDuration();

    int getArticleNotifyDuration();

    void preloadWebview();

    void updateTaskProgress(@NotNull String taskKey, boolean hasShowMargin, int progress, @NotNull IUpdateMultiTimeTaskCallback updateCallback);

    void handleWXIntent(@NotNull Context context, @NotNull Intent intent, @NotNull IWXAPIEventHandler eventHandler);

    void transmitWxTokenToSDK(@Nullable String Token, @Nullable String appId, @Nullable String secret);

    void clearWXTokenCache();

    void updateMultiTimeTask(@NotNull String params, boolean hasShowMargin, int count, @NotNull IUpdateMultiTimeTaskCallback updateCallback, @NotNull TaskExtra extra);

    void getMultiTimeTaskProgress(@NotNull String taskKey, @NotNull IMultiTimeTaskCallback multiTimeRewardCallback);

    void checkTaskReward(@NotNull String taskKey, @NotNull ICheckRewardCallback checkRewardCallback);

    void updateOneTimeTaskDoneByExtra(@NotNull String taskKey, boolean hasShowMargin, @NotNull TaskExtra extra, @NotNull IUpdateOneTimeTaskCallback rewardCallback);

    boolean isPendantTaskDone();

    <T extends IPendantView> void createPendantView(@NonNull PendantConfig config, @NonNull IPendantViewCreatedCallback<T> callback);

    void tryShowPush(@NonNull Activity activity, @Nullable AbsPushCallback pushCallback);

    IFloatPendantView createPendantView(@NotNull Context context, @NotNull String data);

    JSONObject getRedDotData();
}
