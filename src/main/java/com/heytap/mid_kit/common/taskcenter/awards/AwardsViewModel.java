/*
 * Keeps the award activity config and the current day's play-credits record for an Android view
 * model, loads both from AwardsRepo through RxJava Singles and publishes them on two LiveData
 * streams. Config loading starts in the constructor and runs again on network reconnect and on
 * login changes. A successful load stores the config, sets the server-day window in dateStartTime
 * and dateEndTime and can fetch the user record, while failures and null configs retry under the
 * isRequestingConfig flag and a shared counter. Playback callers go through onProgressNotify,
 * canProcess and addCircle, which check the config, the day window and the remaining short-video
 * times before crediting and saving the record. Channel tasks are fetched on the disk IO executor
 * and credited by a delayed Handler message that stopChannelTask cancels.
 */
package com.heytap.mid_kit.common.taskcenter.awards;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.MutableLiveData;

import com.heytap.common.json.JsonArray;
import com.heytap.common.json.JsonObject;
import com.heytap.common.json.JsonUnified;
import com.heytap.common.utils.NetworkObserver;
import com.heytap.login.UserInfo;
import com.heytap.mid_kit.common.network.repo.AwardsRepo;
import com.heytap.mid_kit.common.sp.AwardLocalStore;
import com.heytap.mid_kit.common.taskcenter.awards.bean.ActivityCreditsInfo;
import com.heytap.mid_kit.common.taskcenter.awards.bean.PlayCreditsRecord;
import com.heytap.mid_kit.common.taskcenter.awards.bean.ReceiveResult;
import com.heytap.mid_kit.common.taskcenter.business.model.AwardActivityConfig;
import com.heytap.mid_kit.common.taskcenter.business.model.PlayCreditsConfig;
import com.heytap.mid_kit.common.taskcenter.task.IntegrationModel;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.struct.vm.BaseAndroidViewModel;
import com.heytap.struct.vm.Shared;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardTaskService;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.FullFieldTaskData;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ServerTimeChecker;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import app.log4.YoliLog;
import app.service.ServiceRouter;
import app.common3.BuildFlags;
import awards.config.AwardsConfigManager;
import user.info.callback.UserInfoCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

@Shared
public class AwardsViewModel extends BaseAndroidViewModel {
    /**
     * Passed as the condition to every warnIf and errorIf call in this class, so all of those
     * diagnostic lines are switched together by this one constant.
     */
    private static final boolean FEEDBACK = false;

    private static final String TAG = "AwardsViewModel";
    /**
     * Bundle key that holds only a true flag. The config itself is not put in the Bundle;
     * initParamByBundle reads it back from AwardLocalStore.
     */
    private static final String KEY_CONFIG = "key_restore_config";
    private final AwardsRepo mRepo;
    private final MutableLiveData<AwardActivityConfig> mConfigLiveData = new MutableLiveData<>();
    private final MutableLiveData<PlayCreditsRecord> mRecordLiveData = new MutableLiveData<>();
    /**
     * Server-day bounds in seconds, multiplied by 1000 for Date formatting. They stay zero until
     * the first config response, and checkDateChanged and getAwardsRecord treat zero as "window
     * not set yet".
     */
    private long dateStartTime;
    private long dateEndTime;
    /**
     * The one running channel-task fetch. A non-null, undisposed value makes startChannelTask
     * refuse a second task until stopChannelTask clears it.
     */
    private Disposable mTaskDisposable;
    // 上一次video progress值
    private long oldVideoProgress;
    /**
     * Last value given to setProgress. For users who are not logged in, 0.995 or more counts as a
     * full circle in canProcess and setProgress.
     */
    private float animationProgress;
    /**
     * Record used whenever the user is not registered. It is posted to LiveData and returned as
     * is, and only setProgress changes its shortVideoTimesLeft.
     */
    private final PlayCreditsRecord unLoginRecord = new PlayCreditsRecord();
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Cache of continuous sign-in counts keyed by "uid_dayStart_flag", so a new user or a new
     * server day gives a new key. It is written only when the network lookup in getSignInfo
     * succeeds.
     */
    private final HashMap<String, Integer> mContinuousSignTimesMap = new HashMap<>();
    /**
     * True while a config request is in flight. getAwardsConfig returns at once while it is set,
     * and getAwardsConfigForWeb hands back the stored Single instead. Both success and error
     * callbacks clear it.
     */
    private boolean isRequestingConfig;
    private Single<AwardActivityConfig> awardActivityConfigSingle;
    /**
     * Assigned only by the application constructor. The channel-task methods and resolveDeepLink
     * call it directly.
     */
    private IAwardTaskService mAwardTaskService;

    /**
     * Last loaded config. It is null until the first response or a Bundle restore, and most checks
     * also need getConfig() to be non-null before they use it.
     */
    private AwardActivityConfig mConfig;

    // 进入页面前的页面id
    private String lastPageId;

    /**
     * 实例标识，用于日志输出
     */
    private final String modelRef;

    /**
     * The logged-in user's record for the current day. It is assigned only in
     * updateAwardsRecordFromNet and set back to null on logout and by clearRecord when the day
     * changes.
     */
    private PlayCreditsRecord mPlayCreditsRecord;

    /**
     * Retry counter shared by getAwardsConfig and getAwardRecordForWeb. A successful response does
     * not reset it; only a new login and resetRequestAwardsConfigTimes do.
     */
    private int requestAwardsConfigTimes;

    private static final int REQUEST_TIMES = 5;
    /**
     * shouldPrintLog returns true every fourth progress value, e.g. 8 and 12 but not 9.
     */
    private static final int PRINT_LOG_INTERVAL = 4;

    /**
     * Last logged-in uid seen by the login listener. It is used to ignore repeated callbacks for
     * the same user and to tell a real logout from a repeated logged-out callback.
     */
    private String uid;

    /**
     * Messages carrying a task credit it here; startChannelTask posts with what = channelTaskId
     * and the task as obj. Returning false leaves the
     * message unconsumed for any other Handler.Callback chain.
     */
    private final Handler channelTaskHandler = new Handler(msg -> {
        // Handler(Callback) without a Looper binds to the looper of the thread that builds this
        // view model, so task crediting runs on that thread.
        if (msg.obj instanceof FullFieldTaskData) {
            FullFieldTaskData task = (FullFieldTaskData) msg.obj;
            // The condition is in seconds and is stored in milliseconds, e.g. 30 becomes 30000.
            // That is the same unit change used for the delay in startChannelTask.
            TaskRecordModel.getInstance().updateTaskRecord(task.getEventType(),
                    "", task.getCondition() * 1000L);
            YoliLog.debug(TAG, "handleMessage task %s", task.getEventType());
            // Passes the task's event type to stopChannelTask, which disposes the fetch
            // subscription and removes pending messages whose what equals that value.
            stopChannelTask(task.getEventType());
        }
        return false;
    });

    public AwardsViewModel(@NonNull Application application) {
        super(application);
        mRepo = new AwardsRepo();
        modelRef = toString();
        mAwardTaskService = ServiceRouter.getService(IAwardTaskService.class);
        // 自动请求一次任务奖励的配置与记录
        getAwardsConfig(false, true, false);
        // The login and network listeners are registered only after the first config request has
        // started.
        initObserver();
        YoliLog.info(TAG, "AwardsViewModel,modelRef:%s,repoRef:%s", modelRef, mRepo.toString());
    }

    /**
     * Makes no config request, registers no listeners and leaves mAwardTaskService null. onCleared
     * still calls removeLoginListener.
     */
    @VisibleForTesting
    public AwardsViewModel(@NonNull Application application, AwardsRepo awardsRepo) {
        super(application);
        mRepo = awardsRepo;
        modelRef = toString();
    }

    @SuppressLint("CheckResult")
    private void initObserver() {
        // Removed again in onCleared, so login callbacks stop once the view model is cleared.
        ServiceRouter.getService(IUniformLoginService.class).addLoginListener(mUserInfoBack);
        // On each connected event, integration info and the config are requested again.
        // getAwardsConfig returns early if a request is in flight, and posts the cached config if
        // one is already loaded.
        NetworkObserver.getInstance().registerObserver((connected, isMobile, strength, isWifiSpeedQualified) -> {
            if (connected) {
                IntegrationModel.getInstance().queryInfo();
                getAwardsConfig(false, true, false);
            }
        });
    }

    private UserInfoCallback mUserInfoBack = new UserInfoCallback() {
        @SuppressLint("CheckResult")
        @Override
        public void onUserInfoBack(@Nullable final UserInfo userInfo) {
            if (userInfo != null) {
                // Only user-center state 3 together with server state 2 takes the logged-in
                // branch. Any other pair is handled as logged out.
                if (userInfo.getUserCenterState() == 3 && userInfo.getServerState() == 2) {
                    String newUid = userInfo.getUid();
                    // A repeated callback for the same uid returns here. On the first login uid is
                    // null, so equals is false and the reload runs.
                    if (newUid.equals(uid)) {
                        return;
                    }
                    uid = newUid;
                    TaskRecordModel.getInstance().updateAllTemporaryRecords(uid);
                    mRepo.clearSignInfo(uid);
                    // 重新获取一次
                    requestAwardsConfigTimes = 0;
                    // forceRequest is true, so the cached config is skipped and the new user's
                    // record is fetched because includeUser is true.
                    getAwardsConfig(true, true, false);
                } else {
                    // Acts only when a uid was recorded before, so repeated logged-out callbacks
                    // do nothing.
                    if (!TextUtils.isEmpty(uid)) {
                        uid = null;
                        mPlayCreditsRecord = null;
                        // A null uid clears only the in-memory record and leaves the repo's local
                        // store alone.
                        clearRecord(null);
                        // After the repo clears tasks, the callback posts the update message,
                        // rebuilds the task list locally and publishes unLoginRecord. No error
                        // handler is attached.
                        mRepo.clearAllTasksAndDoneTasks(true)
                                .doOnSuccess(addCreditsResponse -> {
                                    mRepo.postUpdateAwardsToBeReceiveMessage("loginStatus");
                                    initTaskData(true, false);
                                    mRecordLiveData.postValue(unLoginRecord);
                                }).subscribe();
                    }
                }
            }
        }

        @Override
        public void onUserInfoObserveError(final Throwable throwable) {
            YoliLog.error(TAG, "onUserInfoObserveError!");
        }
    };

    /**
     * isLocal true rebuilds tasks in the repo from the current config. False fetches the list from
     * the server, ignores the result and only logs errors.
     */
    private void initTaskData(boolean isLocal, boolean needUpdate) {
        if (!isLocal) {
            getTaskList(needUpdate)
                    .subscribe(json -> { }, throwable -> YoliLog.error(TAG, "initTaskData,getTaskList error:%s,modelRef:%s", throwable.toString(), modelRef));
        } else {
            mRepo.resetTaskList(mConfig, needUpdate);
        }
    }

    /**
     * Returns true only when the window has been set and the server time is now outside it. In
     * that case it also clears the record and moves the window to the new day, so the next call
     * returns false again.
     */
    private boolean checkDateChanged() {
        if (dateStartTime != 0 && dateEndTime != 0) {
            // 日期已变化时清除记录，并刷新当天的时间范围
            if (!ServerTimeChecker.getInstance().isNowInRange(dateStartTime, dateEndTime)) {
                long serviceSecond = ServerTimeChecker.getInstance().getServerSeconds();
                YoliLog.warnIf(FEEDBACK, TAG, "checkDateChanged,before clearRecord,dateStartTime: %s,dateEndTime:%s,modelRef:%s,serviceSecond:%s ",
                        mSimpleDateFormat.format(new Date(dateStartTime * 1000)),
                        mSimpleDateFormat.format(new Date(dateEndTime * 1000)), modelRef, serviceSecond);
                // The old day's record is cleared before the window is recomputed, so stale local
                // data is not kept into the new day.
                clearRecord(mRepo.getUid());
                // The checker's day start is refreshed first, so getTodayStart and getTodayEnd
                // return the new day's bounds.
                ServerTimeChecker.getInstance().updateTodayStartTime2();
                dateStartTime = ServerTimeChecker.getInstance().getTodayStart();
                dateEndTime = ServerTimeChecker.getInstance().getTodayEnd();
                YoliLog.warnIf(FEEDBACK, TAG, "checkDateChanged,return true,dateStartTime: %s,dateEndTime:%s,modelRef:%s,serviceSecond:%s",
                        mSimpleDateFormat.format(new Date(dateStartTime * 1000)),
                        mSimpleDateFormat.format(new Date(dateEndTime * 1000)), modelRef, serviceSecond);
                return true;
            }
            return false;
        } else {
            YoliLog.warnIf(FEEDBACK, TAG, "checkDateChanged,dateStartTime: %s,dateEndTime:%s,modelRef:%s",
                    mSimpleDateFormat.format(new Date(dateStartTime * 1000)),
                    mSimpleDateFormat.format(new Date(dateEndTime * 1000)), modelRef);
            return false;
        }
    }

    /**
     * A null uid keeps the repo's stored records and drops only the in-memory one.
     */
    private void clearRecord(final String uid) {
        YoliLog.warnIf(FEEDBACK, TAG, "clearRecord,dateStartTime: %s, dateEndTime: %s,modelRef:%s",
                mSimpleDateFormat.format(new Date(dateStartTime * 1000)),
                mSimpleDateFormat.format(new Date(dateEndTime * 1000)), modelRef);
        if (mPlayCreditsRecord != null) {
            mPlayCreditsRecord.clearAll();
            mPlayCreditsRecord = null;
        }
        if (uid != null) {
            mRepo.clearLocal(uid);
        }
    }

    /**
     * 请求配置，请求进行中时复用同一个数据源
     *
     * @return 单次请求的数据源
     */
    private Single<AwardActivityConfig> getAwardsConfigForWeb() {
        if (isRequestingConfig) {
            return awardActivityConfigSingle;
        }
        isRequestingConfig = true;
        awardActivityConfigSingle = mRepo.requestAwardsConfigFromNet(mConfig != null && mConfig.hasAdTask());

        return awardActivityConfigSingle;
    }

    /**
     * 获取配置信息,设置时间戳，失败时最多重试5次
     *
     * @param forceRequest 跳过缓存
     * @param includeUser  是否同步请求奖励信息
     * @param hasAd        是否包含广告任务
     */
    @SuppressLint("CheckResult")
    public void getAwardsConfig(boolean forceRequest, boolean includeUser, boolean hasAd) {
        // Returns without posting anything while another request is running.
        if (isRequestingConfig) {
            return;
        }
        // The cached path needs no network call. It posts the stored config and ignores
        // includeUser, so no record is fetched.
        if (mConfig != null && mConfig.getConfig() != null && !forceRequest) {
            mConfigLiveData.postValue(mConfig);
        } else {
            isRequestingConfig = true;
            mRepo.requestAwardsConfigFromNet(hasAd)
                    .subscribe(config -> {
                        // The window is set on every successful response, even one whose config is
                        // null.
                        dateStartTime = ServerTimeChecker.getInstance().getTodayStart();
                        dateEndTime = ServerTimeChecker.getInstance().getTodayEnd();
                        YoliLog.info(TAG, "getAwardsConfig,dateStartTime: %s, dateEndTime: %s,modelRef:%s",
                                mSimpleDateFormat.format(new Date(dateStartTime * 1000)),
                                mSimpleDateFormat.format(new Date(dateEndTime * 1000)), modelRef);
                        mConfig = config;
                        if (mConfig != null) {
                            mConfigLiveData.postValue(mConfig);
                            if (BuildFlags.isDebug) {
                                Logger.getLogger(TAG).log(Level.INFO, String.format("getAwardsConfig mConfig: %s", JsonUnified.toJson(mConfig)));
                            }
                            YoliLog.logLong(TAG, JsonUnified.toJson(mConfig.getTaskCenterConfig()));
                        } else {
                            // A null config is only logged here; the retry comes after the flag is
                            // cleared below.
                            if (requestAwardsConfigTimes < REQUEST_TIMES) {
                                YoliLog.info(TAG, "getAwardsConfig mConfig: null");
                            }
                        }
                        mRepo.postUpdateAwardsToBeReceiveMessage("loginStatus");
                        if (includeUser) {
                            // Fire-and-forget; updateAwardsRecordFromNet posts the record LiveData
                            // itself.
                            updateAwardsRecordFromNet().subscribe();
                        }
                        isRequestingConfig = false;
                        // A null config is retried after the flag is cleared, so the recursive
                        // call issues a new request.
                        if (config == null && requestAwardsConfigTimes < REQUEST_TIMES) {
                            requestAwardsConfigTimes++;
                            getAwardsConfig(true, includeUser, hasAd);
                        }
                    }, throwable -> {
                        // The flag is cleared before the recursive call so the retry is not
                        // blocked by the early return. The update message is posted after the
                        // retry has been started.
                        if (throwable != null) {
                            YoliLog.errorIf(FEEDBACK, TAG, "getAwardsConfig,throwable:%s,modelRef:%s", throwable.toString(), modelRef);
                        }
                        isRequestingConfig = false;
                        if (requestAwardsConfigTimes < REQUEST_TIMES) {
                            requestAwardsConfigTimes++;
                            getAwardsConfig(true, includeUser, hasAd);
                        }
                        mRepo.postUpdateAwardsToBeReceiveMessage("loginStatus");
                    });
        }
    }

    /**
     * 获取奖励记录
     *
     * @return 记录result
     */
    public Single<PlayCreditsRecord> getAwardsRecord() {
        if (dateStartTime > 0 && dateEndTime > 0) {
            if (ServerTimeChecker.getInstance().isNowInRange(dateStartTime, dateEndTime)) {
                if (mPlayCreditsRecord == null) {
                    YoliLog.info(TAG, "getAwardsRecord,mPlayCreditsRecord is null,modelRef:%s", modelRef);
                    // postValue已经在方法里
                    return updateAwardsRecordFromNet();
                } else {
                    YoliLog.info(TAG, "getAwardsRecord,mPlayCreditsRecord is not null,modelRef:%s", modelRef);
                    // No network call; the caller gets the record already in memory.
                    return Single.just(mPlayCreditsRecord);
                }
            } else {
                YoliLog.info(TAG, "getAwardsRecord,clear user record, dateStartTime: %s, dateEndTime: %s,modelRef:%s",
                        mSimpleDateFormat.format(new Date(dateStartTime * 1000)),
                        mSimpleDateFormat.format(new Date(dateEndTime * 1000)), modelRef);
                // 如果服务时间比当前记录的数据日期超前,清除当前已经记录的时间和积分
                clearRecord(mRepo.getUid());
                return Single.create(emitter -> getAwardRecordForWeb(emitter, false));
            }
        } else {
            // 时间范围未初始化时，重新请求配置与记录
            YoliLog.info(TAG, "getAwardsRecord,modelRef:%s", modelRef);
            return Single.create(emitter -> getAwardRecordForWeb(emitter, true));
        }
    }

    /**
     * Reloads the config through the shared Single, resets the day window, then fetches the user
     * record and passes it to the emitter. clearRecord is true only on the path where the window
     * was not set before.
     */
    private void getAwardRecordForWeb(@NonNull SingleEmitter<PlayCreditsRecord> emitter, boolean clearRecord) {
        getAwardsConfigForWeb()
                .subscribe(config -> {
                    // The day start is refreshed before reading it, so the window matches the
                    // current server day.
                    ServerTimeChecker.getInstance().updateTodayStartTime2();
                    dateStartTime = ServerTimeChecker.getInstance().getTodayStart();
                    dateEndTime = ServerTimeChecker.getInstance().getTodayEnd();
                    // isInRealTime is true when the server time is outside the freshly computed
                    // window.
                    boolean isInRealTime = !ServerTimeChecker.getInstance().isNowInRange(dateStartTime, dateEndTime);
                    if (clearRecord && isInRealTime) {
                        YoliLog.info(TAG, "getAwardRecordForWeb,clear user record, dateStartTime: %s, dateEndTime: %s,modelRef:%s",
                                mSimpleDateFormat.format(new Date(dateStartTime * 1000)),
                                mSimpleDateFormat.format(new Date(dateEndTime * 1000)), modelRef);
                        clearRecord(mRepo.getUid());
                    } else {
                        YoliLog.info(TAG, "getAwardRecordForWeb,dateStartTime: %s, dateEndTime: %s,modelRef:%s",
                                mSimpleDateFormat.format(new Date(dateStartTime * 1000)),
                                mSimpleDateFormat.format(new Date(dateEndTime * 1000)), modelRef);
                    }
                    mConfig = config;
                    if (mConfig != null) {
                        mConfigLiveData.postValue(mConfig);
                    } else {
                        // A null config retries with the same emitter while attempts remain. The
                        // record fetch below still runs in this callback.
                        if (requestAwardsConfigTimes < REQUEST_TIMES) {
                            requestAwardsConfigTimes++;
                            getAwardRecordForWeb(emitter, clearRecord);
                        }
                    }
                    mRepo.postUpdateAwardsToBeReceiveMessage("loginStatus");
                    // The flag is cleared only after the config and window are stored.
                    isRequestingConfig = false;
                    updateAwardsRecordFromNet().doOnSuccess(emitter::onSuccess).subscribe();
                }, throwable -> {
                    if (throwable != null) {
                        YoliLog.errorIf(FEEDBACK, TAG, "getAwardRecordForWeb,throwable:%s,modelRef:%s", throwable.toString(), modelRef);
                    }
                    isRequestingConfig = false;
                    // On error, a retry is made while attempts remain. Once they are used up, the
                    // existing comment's branch still fetches the record so the emitter is
                    // answered.
                    if (requestAwardsConfigTimes < REQUEST_TIMES) {
                        requestAwardsConfigTimes++;
                        getAwardRecordForWeb(emitter, clearRecord);
                    } else {
                        // 重试次数用尽时仍需回调用户记录
                        updateAwardsRecordFromNet().doOnSuccess(emitter::onSuccess).subscribe();
                    }
                    mRepo.postUpdateAwardsToBeReceiveMessage("loginStatus");
                });
    }

    /**
     * 更新记录结果
     *
     * @return 登录时为网络请求的记录，未登录时为未登录记录
     */
    private Single<PlayCreditsRecord> updateAwardsRecordFromNet() {
        boolean login = ServiceRouter.getService(IUniformLoginService.class).isRegistered();
        YoliLog.info(TAG, "updateAwardsRecordFromNet login: %b,modelRef:%s", login, modelRef);
        if (login) {
            return mRepo.requestAwardsRecordFromNet()
                    .doOnSuccess(awardsRecord -> {
                        // A null response keeps the previous mPlayCreditsRecord, which is still
                        // posted below and may itself be null.
                        if (awardsRecord != null) {
                            mPlayCreditsRecord = awardsRecord;
                            if (mConfig != null && mConfig.getConfig() != null) {
                                // Local records are checked against the daily limit before
                                // refreshRecord recomputes the remaining times and credits.
                                mPlayCreditsRecord.validateLocal(mConfig.getConfig().getShortVideoTimes());
                            }
                            refreshRecord(mPlayCreditsRecord);
                            // The refreshed record is saved for the current uid with the flag
                            // false, unlike addCredits, which passes true.
                            mRepo.saveRecordAsync(mPlayCreditsRecord, mRepo.getUid(), false);
                        }
                        // A fresh record also refreshes the task list from the server.
                        initTaskData(false, true);
                        mRecordLiveData.postValue(mPlayCreditsRecord);
                    });
        } else {
            initTaskData(true, false);
            mRecordLiveData.postValue(unLoginRecord);
            return Single.just(unLoginRecord);
        }
    }

    public MutableLiveData<AwardActivityConfig> getAwardsConfigLiveData() {
        return mConfigLiveData;
    }

    public MutableLiveData<PlayCreditsRecord> getRecordLiveData() {
        return mRecordLiveData;
    }

    // ****************************************** 业务逻辑 ******************************************

    /**
     * 统一处理各个不同的进入点
     *
     * @return 配置是否不可用, true为不可用
     */
    public boolean canNotShow() {
        if (mConfig == null) {
            YoliLog.warnIf(FEEDBACK, TAG, "canNotShow,mConfig is null,modelRef:%s", modelRef);
            return true;
        }
        if (mConfig.getConfig() == null) {
            YoliLog.warnIf(FEEDBACK, TAG, "canNotShow,PlayCreditsConfig is null,modelRef:%s", modelRef);
            return true;
        }
        if (checkDateChanged()) {
            YoliLog.warnIf(FEEDBACK, TAG, "canNotShow,checkDateChanged true,modelRef:%s", modelRef);
            return true;
        }
        if (!isFloatEntry()) {
            YoliLog.warnIf(FEEDBACK, TAG, "canNotShow,isFloatEntry true,modelRef:%s", modelRef);
            return true;
        }
        if (!actionIsReady()) {
            return true;
        }
        return false;
    }

    /**
     * 判断活动是否在有效时间内
     *
     * @return 是否已开始且未结束
     */
    public boolean actionIsReady() {
        if (mConfig == null || mConfig.getConfig() == null) {
            YoliLog.warnIf(FEEDBACK, TAG, "actionIsReady,return false,modelRef:%s", modelRef);
            return false;
        }
        long now = ServerTimeChecker.getInstance().getServerSeconds();
        boolean result = now > mConfig.getConfig().getStartTime() && now < mConfig.getConfig().getEndTime();
        if (!result) {
            YoliLog.warnIf(FEEDBACK, TAG, "actionIsReady,action is not ready,modelRef:%s", modelRef);
            // Every call outside the activity window forces a reload, unless a request is already
            // in flight.
            getAwardsConfig(true, true, false);
        }
        return result;
    }



    /**
     * 圆圈增长，积分增长
     *
     * @param circleCount
     * @return 返回本次增加的积分，如果为0表示已经达成最大期望
     */
    public int addCircle(final int circleCount, final boolean isLogin) {
        int creditsNum = 0;
        if (mConfig == null) {
            YoliLog.warnIf(FEEDBACK, TAG, "addCircle,mConfig is null,return 0,modelRef:%s", modelRef);
            return creditsNum;
        }
        if (mConfig.getConfig() == null) {
            YoliLog.warnIf(FEEDBACK, TAG, "addCircle,PlayCreditsConfig is null,return 0,modelRef:%s", modelRef);
            return creditsNum;
        }
        if (isLogin) {
            if (mPlayCreditsRecord == null) {
                return creditsNum;
            }
            creditsNum = mPlayCreditsRecord.circleAdd(mConfig, circleCount);
            // The record is refreshed before saving, so the stored copy has the recomputed
            // remaining times and credits.
            refreshRecord(mPlayCreditsRecord);
            YoliLog.warnIf(FEEDBACK, TAG, "addCircle creditsNum:%s,totalCreditsToReceive:%s,modelRef:%s", creditsNum,
                mPlayCreditsRecord.totalCreditsToReceive, modelRef);
            if (creditsNum > 0) {
                mRepo.saveRecordAsync(mPlayCreditsRecord, mRepo.getUid(), false);
                return creditsNum;
            } else if (creditsNum < 0) {
                mRepo.saveRecordAsync(mPlayCreditsRecord, mRepo.getUid(), false);
            }
        }

        YoliLog.warnIf(FEEDBACK, TAG, "addCircle,return 0,modelRef:%s", modelRef);
        return 0;
    }

    /**
     * 添加积分
     *
     * @param eventType eventType
     * @param condition condition
     * @param logParam  logParam
     * @return 状态false为已经达到最大值，此时不需要调用
     */
    public Single<ReceiveResult> addCredits(final String eventType, final JsonArray condition, String logParam) {
        YoliLog.info(TAG, "addCredits,type:%s,modelRef:%s", eventType, modelRef);
        return mRepo.addCredits(eventType, condition, logParam, mPlayCreditsRecord)
                .doOnSuccess(receiveResult -> {
                    YoliLog.info(TAG, "mRepo.addCredits doOnSuccess,type:%s,result:%s", eventType, receiveResult.result);
                    if ("play".equals(eventType) && receiveResult.result) {
                        // 更新本地数据
                        refreshRecord(mPlayCreditsRecord);
                        mRecordLiveData.postValue(mPlayCreditsRecord);
                        mRepo.saveRecordAsync(mPlayCreditsRecord, mRepo.getUid(), true);
                    }
                    mRepo.postUpdateAwardsToBeReceiveMessage("all");
                });
    }

    /**
     * 仅记录使用，不更新数据
     *
     * @return 获得当前圆圈增长时间
     */
    public int getCircleTotalSecond() {
        if (mConfig != null && mConfig.getConfig() != null) {
            int second = mConfig.getConfig().getShortVideoDuration();
            if (second > 0) {
                return second;
            }
        }
        return 60;
    }

    public float getProgress() {
        return animationProgress;
    }


    public void setProgress(float progress) {
        // 进度已满时将未登录记录的剩余次数置零
        if (unLoginRecord.shortVideoTimesLeft != 0 && progress >= animationProgress && animationProgress >= 0.995f) {
            unLoginRecord.shortVideoTimesLeft = 0;
        }
        animationProgress = progress;
    }

    public AwardActivityConfig getAwardActivityConfig() {
        return mConfig;
    }

    /**
     * 是否有本地记录可领取积分
     *
     * @return 是否可以领取
     */
    public boolean canGetCredits() {
        if (mPlayCreditsRecord == null || mPlayCreditsRecord.getLocalRecords() == null || mPlayCreditsRecord.getLocalRecords().size() == 0) {
            StringBuilder append = new StringBuilder().append("canGetCredits,mPlayCreditsRecord is null:").append(mPlayCreditsRecord == null);
            if (mPlayCreditsRecord != null) {
                append.append(",localRecords is null:").append(mPlayCreditsRecord.getLocalRecords() == null);
            }
            if (mPlayCreditsRecord != null && mPlayCreditsRecord.getLocalRecords() != null) {
                append.append(",localRecords size:").append(mPlayCreditsRecord.getLocalRecords().size());
            }
            YoliLog.warnIf(FEEDBACK, TAG, append.append(",modelRef:").append(modelRef).toString());
            return false;
        }
        return true;
    }

    /**
     * 保存播放时长
     */
    public void savePlayTime(int playTime) {
        mRepo.savePlayTime(playTime);
    }

    /**
     * 获取保存的播放时长
     */
    public int getPlayTime() {
        return mRepo.getPlayTime();
    }

    /**
     * 恢复配置
     *
     * @param savedInstanceState 保存的状态
     */
    public void initParamByBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CONFIG) && savedInstanceState.getBoolean(KEY_CONFIG, false)) {
            mConfig = AwardLocalStore.getInstance().readConfig();
        }
    }

    /**
     * 标记配置需要恢复
     *
     * @param bundle 保存的状态
     */
    public void onSaveInstanceState(Bundle bundle) {
        // Marks the Bundle only when a config is loaded, so a restore is skipped when none had
        // arrived.
        if (mConfig != null) {
            bundle.putBoolean(KEY_CONFIG, true);
        }
    }

    public boolean isFirstShowGuide(boolean isLogin) {
        return mRepo.isFirstShowGuide(isLogin);
    }

    public boolean isFirstShowGuideOfDay(boolean login) {
        return mRepo.isFirstShowGuideOfDay(login);
    }

    public boolean isFirstShowLoginOfDay(boolean login) {
        return mRepo.isFirstShowLoginOfDay(login);
    }

    /**
     * 播放进度通知，进度增加时判断是否可以执行奖励流程
     */
    public boolean onProgressNotify(long videoProgress, int lastProgress, boolean isLogin, boolean printLog) {
        boolean canNotProgress = oldVideoProgress >= videoProgress;
        boolean canProcess;
        if (!canNotProgress && mConfig != null && mConfig.getConfig() != null) {
            if (printLog) {
                YoliLog.warnIf(FEEDBACK, TAG, "onProgressNotify return canProcess,modelRef:%s", modelRef);
            }
            oldVideoProgress = videoProgress;
            canProcess = canProcess(lastProgress, isLogin, printLog);
            return canProcess;
        } else {
            if (printLog) {
                YoliLog.warnIf(FEEDBACK, TAG, "onProgressNotify return false,oldVideoProgress:%s,videoProgress:%s," +
                        "mConfig is null:%s,PlayCreditsConfig is null:%s,modelRef:%s",
                        oldVideoProgress, videoProgress, mConfig == null,
                        mConfig != null && mConfig.getConfig() == null, modelRef);
            }
            oldVideoProgress = videoProgress;
            return false;
        }
    }

    /**
     * 是否可以执行短视频奖励流程
     *
     * @return true为可以
     */
    public boolean canProcess(final int oldShortVideoTimesLeft, boolean isLogin, boolean printLog) {
        if (canNotShow()) {
            YoliLog.warnIf(FEEDBACK, TAG, "canProcess,canNotShow:true,modelRef:%s", modelRef);
            return false;
        }
        boolean result = false;
        if (isLogin) {
            if (mPlayCreditsRecord == null) {
                YoliLog.warnIf(FEEDBACK, TAG, "canProcess,mPlayCreditsRecord is null,modelRef:%s", modelRef);
                updateAwardsRecordFromNet()
                        .subscribe();
                return false;
            }

            // When both the caller's value and the record's remaining short-video times are 0,
            // nothing is processed.
            if (oldShortVideoTimesLeft == 0 && mPlayCreditsRecord.shortVideoTimesLeft == 0) {
                if (printLog) {
                    YoliLog.warnIf(FEEDBACK, TAG, "canProcess,type is 0,shortVideoTimesLeft is 0,modelRef:%s", modelRef);
                }
                return false;
            }

            if (printLog) {
                YoliLog.warnIf(FEEDBACK, TAG, "canProcess,type:%s,smallVideoTimesLeft:%s,modelRef:%s",
                    oldShortVideoTimesLeft, mPlayCreditsRecord.smallVideoTimesLeft, modelRef);
            }
            // False only when the caller passes 1 and the record's smallVideoTimesLeft is 0; every
            // other pair is allowed.
            result = !(oldShortVideoTimesLeft == 1 && mPlayCreditsRecord.smallVideoTimesLeft == 0);
        } else {
            YoliLog.warnIf(FEEDBACK, TAG, "canProcess,unLoginRecord,shortVideoTimesLeft:%s,modelRef:%s", unLoginRecord.shortVideoTimesLeft,
                modelRef);
            if (unLoginRecord.shortVideoTimesLeft == 0) {
                // With no times left, a user who is not logged in can still finish a circle that
                // is already at least 99.5% full.
                result = animationProgress >= 0.995f;
            } else {
                result = unLoginRecord.shortVideoTimesLeft > 0;
            }
        }
        return result;
    }

    /**
     * 判断是否展示悬浮入口
     *
     * @return true为可展示
     */
    public boolean isFloatEntry() {
        if (mConfig == null) {
            YoliLog.warnIf(FEEDBACK, TAG, "isFloatEntry,mConfig  is null,modelRef:%s", modelRef);
            return false;
        }
        if (!mConfig.isPlayCreditsStatus()) {
            YoliLog.warnIf(FEEDBACK, TAG, "isFloatEntry,playCreditsStatus false,modelRef:%s", modelRef);
            return false;
        }
        if (!AwardsConfigManager.INSTANCE.isCountdownEnabled()) {
            YoliLog.warnIf(FEEDBACK, TAG, "isFloatEntry,isCountdownFloaterOpen false,modelRef:%s", modelRef);
            return false;
        }
        return true;
    }

    /**
     * 多间隔打印日志
     */
    public boolean shouldPrintLog(long videoProgress) {
        return videoProgress % PRINT_LOG_INTERVAL == 0;
    }


    /**
     * 获取空任务列表
     *
     * @param eventType eventType
     */
    public String getEmptyTaskList(String eventType) {
        return mRepo.getEmptyTaskList(eventType);
    }

    /**
     * 获取任务列表
     *
     * @param queryServer 是否查询服务器
     * @return 结果
     */
    public Single<String> getTaskList(final boolean queryServer) {
        return mRepo.getTaskList(mConfig, queryServer);
    }

    /**
     * 判断是否有商店下载记录
     *
     * @return 是否有记录
     */
    public boolean hasDownloadRecord(String packageName) {
        return mRepo.hasDownloadRecord(packageName);
    }

    /**
     * 获取签到信息
     *
     * @param info OnStartGetSignInfo
     */
    @SuppressLint("CheckResult")
    public void getSignInfo(boolean isContainTodaySignContinueTime, OnStartGetSignInfo info) {
        // The key includes dateStartTime, so it is "uid_0_flag" until the window is set and
        // changes with each server day.
        final String key = String.format(Locale.CHINA, "%s_%d_%b", mRepo.getUid(), dateStartTime,isContainTodaySignContinueTime);
        YoliLog.info(TAG, "getSignInfo success isLoginMemberAndPrivacyConfirmed: %b",
                ServiceRouter.getService(IBaseUserPrivacyService.class).isPrivacyAgreed());
        if (!ServiceRouter.getService(IBaseUserPrivacyService.class).isPrivacyAgreed()
                || (mContinuousSignTimesMap.containsKey(key) && isContainTodaySignContinueTime)) {
            Integer continuousSignTimes = 0;
            if (mContinuousSignTimesMap.containsKey(key)) {
                continuousSignTimes = mContinuousSignTimesMap.get(key);
                info.startGetSignInfo(continuousSignTimes == null ? 0 : continuousSignTimes);
                YoliLog.info(TAG, "getSignInfo success sdk 1,continuousSignTimes:%s,modelRef:%s,key:%s, isSignedToday:%b",
                        continuousSignTimes, modelRef, key, isContainTodaySignContinueTime);
            } else {
                final String key2 = String.format(Locale.CHINA, "%s_%d_%b", mRepo.getUid(), dateStartTime,
                        !isContainTodaySignContinueTime);
                if (mContinuousSignTimesMap.containsKey(key2)) {
                    continuousSignTimes = mContinuousSignTimesMap.get(key2);
                    YoliLog.info(TAG, "getSignInfo success sdk 2,continuousSignTimes:%s,modelRef:%s,key:%s, isSignedToday:%b",
                            continuousSignTimes, modelRef, key2, isContainTodaySignContinueTime);
                    info.startGetSignInfo(continuousSignTimes == null ? 0 : continuousSignTimes);
                } else {
                    YoliLog.info(TAG, "getSignInfo success sdk 3,continuousSignTimes:%s,modelRef:%s,key:%s, isSignedToday:%b",
                            continuousSignTimes, modelRef, key2, isContainTodaySignContinueTime);
                    info.startGetSignInfo(0);
                }
            }
            return;
        }
        getActivityCreditsInfo()
                .subscribe(activityCreditsInfo -> {
                    int continuousSignTimes = activityCreditsInfo.getContinuousSignTimes();
                    mContinuousSignTimesMap.put(key, continuousSignTimes);
                    YoliLog.info(TAG, "getSignInfo success net,continuousSignTimes:%s,modelRef:%s,key:%s, isSignedToday:%b",
                            continuousSignTimes, modelRef, key, isContainTodaySignContinueTime);
                    info.startGetSignInfo(continuousSignTimes);
                }, throwable -> YoliLog.error(TAG, "getSignInfo fail,throwable:%s,modelRef:%s, isSignedToday:%b",
                        throwable.toString(), modelRef,isContainTodaySignContinueTime));
    }

    /**
     * 获取活动积分信息,包含连续签到次数
     *
     * @return 实例
     */
    private Single<ActivityCreditsInfo> getActivityCreditsInfo() {
        return mRepo.getActivityCreditsInfo();
    }

    /**
     * True only for a registered user with a positive daily limit whose remaining times still
     * equal it, e.g. 10 of 10 unused.
     */
    public boolean isFullShortVideoTimes() {
        if (ServiceRouter.getService(IUniformLoginService.class).isRegistered() && mConfig != null) {
            PlayCreditsConfig config = mConfig.getConfig();

            if (config != null && mPlayCreditsRecord != null) {
                int maxDayViewCount = config.getShortVideoTimes();
                return maxDayViewCount > 0 && mPlayCreditsRecord.shortVideoTimesLeft == maxDayViewCount;
            }
        }
        return false;
    }


    /**
     * 是否有待领取的积分
     */
    public boolean haveCreditsToReceive() {
        if (mPlayCreditsRecord != null && mPlayCreditsRecord.totalCreditsToReceive > 0) {
            YoliLog.debug(TAG, "totalCreditsToReceive:%s", mPlayCreditsRecord.totalCreditsToReceive);
            return true;
        }
        return mRepo.haveTaskCreditsToReceive();
    }

    /**
     * 刷新积分记录
     */
    private void refreshRecord(PlayCreditsRecord record) {
        if (mConfig == null || mConfig.getConfig() == null) {
            return;
        }
        if (record == null) {
            return;
        }
        // Remaining = daily limit - local records - server records, e.g. 10 - 2 - 3 = 5, clamped
        // at 0. Nothing is refreshed while the play config is missing.
        record.shortVideoTimesLeft = mConfig.getConfig().getShortVideoTimes() - record.getLocalRecords().size() - record.getRecords().size();
        if (record.shortVideoTimesLeft < 0) {
            record.shortVideoTimesLeft = 0;
        }
        // setProgress(0) sets animationProgress to 0. Its zeroing branch does not fire, because 0
        // is below the 0.995 threshold.
        if (record.shortVideoTimesLeft == 0 && mConfig.getConfig().getShortVideoTimes() > 0) {
            // 当次数全部消耗时,将进度设置为0
            setProgress(0.0f);
        }
        // Credits are recalculated after the remaining times are set.
        record.calculateCredits();
    }

    /**
     * Once the bubble has been shown, later times are not stored.
     */
    public void setAwardsTobeReceiveTime(long time) {
        if (mRepo.haveShowAwardsToBeReceiveBubbleTips()) {
            return;
        }
        mRepo.setAwardsTobeReceiveTime(time);
    }

    /**
     * Expired when the config is missing or the server time is outside the open interval between
     * the guide start and end times.
     */
    public boolean isGuideConfigExpired() {
        if (mConfig != null && mConfig.getConfig() != null) {
            long now = ServerTimeChecker.getInstance().getServerSeconds();
            return !(now > mConfig.getConfig().getGuideStartTime() && now < mConfig.getConfig().getGuideEndTime());
        }
        return true;
    }

    /**
     * Needs the task-center float-tips switch and pending credits before the repo's own check is
     * asked.
     */
    public boolean shouldShowAwardsToBeReceiveBubbleTips() {
        if (mConfig == null || mConfig.getTaskCenterConfig() == null || !mConfig.getTaskCenterConfig().isFloatTipsStatus()) {
            return false;
        }
        if (!haveCreditsToReceive()) {
            return false;
        }
        return mRepo.shouldShowAwardsToBeReceiveBubbleTips();
    }

    /**
     * Lets the retry loops in getAwardsConfig and getAwardRecordForWeb run again after their
     * attempts were used up.
     */
    public void resetRequestAwardsConfigTimes() {
        requestAwardsConfigTimes = 0;
    }

    public void setHaveShowAwardsToBeReceiveBubbleTips() {
        mRepo.setHaveShowAwardsToBeReceiveBubbleTips(true);
    }

    public void setLastPageId(String lastPageId) {
        this.lastPageId = lastPageId;
    }

    public String getLastPageId() {
        return lastPageId;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        ServiceRouter.getService(IUniformLoginService.class).removeLoginListener(mUserInfoBack);
    }

    /**
     * True when either the current task URL or the channel id is empty, or when channelId equals
     * either one. The task URL is compared to channelId as well.
     */
    private boolean isChannelValid(String channelId) {
        return (TextUtils.isEmpty(mAwardTaskService.getCurrentTaskUrl())
                || TextUtils.isEmpty(mAwardTaskService.getCurrentChannelId()))
                || Objects.equals(mAwardTaskService.getCurrentTaskUrl(), channelId)
                || Objects.equals(mAwardTaskService.getCurrentChannelId(), channelId);
    }

    public void startChannelTask(String channelId, int channelTaskId) {
        // 频道没变或者其他频道未开始才允许执行
        if (isChannelValid(channelId)) {
            // Only one task runs at a time; a running fetch makes the new request a logged no-op.
            if (mTaskDisposable == null || mTaskDisposable.isDisposed()) {
                mTaskDisposable = mRepo.getTaskByType(mConfig, channelTaskId)
                        .subscribeOn(AppExecutors.DISK_IO())
                        .observeOn(AppExecutors.DISK_IO())
                        .subscribe(data -> {
                            // 解析deepLink领取任务
                            resolveDeepLink(data.getDeeplink());
                            // The channel is checked again after the async fetch because the
                            // current channel may have changed while it ran.
                            if (Objects.equals(mAwardTaskService.getCurrentTaskUrl(), channelId)
                                    || Objects.equals(mAwardTaskService.getCurrentChannelId(), channelId)) {
                                Message msg = Message.obtain();
                                msg.obj = data;
                                msg.what = channelTaskId;
                                YoliLog.debug(TAG, "startChannelTask success");
                                // The delay is the task condition in seconds turned into
                                // milliseconds, e.g. 15 becomes 15000. The message's what is
                                // channelTaskId, so stopChannelTask with that id cancels it.
                                channelTaskHandler.sendMessageDelayed(msg, (long) data.getCondition() * 1000);
                            }
                        }, throwable -> {
                            YoliLog.debug(TAG, "startChannelTask fail %s ", throwable.getMessage());
                            stopChannelTask(channelTaskId);
                        });
            } else {
                YoliLog.debug(TAG, "startChannelTask fail, taskDoing true ");
            }
        } else {
            YoliLog.debug(TAG, "startChannelTask fail channelId is %s ", channelId);
            // An invalid channel also cancels any fetch and pending message for this id.
            stopChannelTask(channelTaskId);
        }
    }

    /**
     * Can be called when nothing is running: it disposes only a live subscription, always nulls
     * the field and removes queued messages whose what equals the id.
     */
    public void stopChannelTask(int channelTaskId) {
        YoliLog.debug(TAG, "stopChannelTask cancel task");
        if (mTaskDisposable != null && !mTaskDisposable.isDisposed()) {
            mTaskDisposable.dispose();
        }
        mTaskDisposable = null;
        channelTaskHandler.removeMessages(channelTaskId);
    }

    /**
     * A non-hierarchical deeplink is parsed as JSON and its "url" field used instead. If the
     * result is still not hierarchical, no query parameters are read and nothing changes.
     */
    private void resolveDeepLink(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        Uri uri = Uri.parse(deepLink);
        if (!uri.isHierarchical()) {
            JsonObject jsonObject = JsonUnified.parseObject(deepLink);
            if (jsonObject != null && jsonObject.containsKey("url")) {
                uri = Uri.parse(jsonObject.getString("url", ""));
            }
        }
        String channelId = null;
        String independentId = null;
        if (uri.isHierarchical()) {
            channelId = uri.getQueryParameter("awardTaskChannelId");
            independentId = uri.getQueryParameter("awardTaskIndependentId");
        }
        if (channelId != null) {
            mAwardTaskService.dismissTaskHint(channelId);
        }
        if (independentId != null) {
            mAwardTaskService.setCurrentChannel(independentId);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "@" + Integer.toHexString(hashCode());
    }
}
