/*
 * Keeps the award task centre's client state: it requests the activity config and play-credit
 * records through AwardsService, and it reports completed tasks to earn credits. The config
 * response fills mFullFieldTaskDataList. getTaskList, resetTaskList and getTaskByType filter that
 * list by event type, installed apps, user membership and done tasks into mValidFieldTaskDataList,
 * and also save it through TaskDataRepo and the DAO. Done task ids, download records, transparent
 * tokens and bubble timing persist in AwardLocalStore, which every method reads and writes.
 * haveTaskCreditsToReceive compares the filtered tasks against per-uid TaskRecord progress to
 * decide whether a reward is waiting.
 */
package com.heytap.mid_kit.common.network.repo;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.heytap.browser.tools.util.AppUtils;
import com.heytap.browser.tools.util.MD5Utils;
import com.heytap.common.json.JsonArray;
import com.heytap.common.json.JsonObject;
import com.heytap.common.json.JsonUnified;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.config.business.SignInEntranceConfigManager;
import com.heytap.login.yoli.AppContainer;
import com.heytap.mid_kit.common.network.operator.ConfigOperater;
import com.heytap.mid_kit.common.network.pb.PbActivityCreditsInfo;
import com.heytap.mid_kit.common.network.pb.PbAwardsConfig;
import com.heytap.mid_kit.common.network.pb.PbTabList;
import com.heytap.mid_kit.common.network.webservices.AwardsService;
import com.heytap.mid_kit.common.network.webservices.ChannelService;
import com.heytap.mid_kit.common.sp.AwardLocalStore;
import com.heytap.mid_kit.common.taskcenter.awards.TaskDataRepo;
import com.heytap.mid_kit.common.taskcenter.awards.bean.ActivityCreditsInfo;
import com.heytap.mid_kit.common.taskcenter.awards.bean.PlayCreditsRecord;
import com.heytap.mid_kit.common.taskcenter.awards.bean.ReceiveResult;
import com.heytap.mid_kit.common.taskcenter.awards.bean.TaskCenterConfig;
import com.heytap.mid_kit.common.taskcenter.business.model.AwardActivityConfig;
import com.heytap.mid_kit.common.taskcenter.task.EventType;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.struct.webservice.LazyProvider;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper;
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.FullFieldTaskData;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.PartFieldTaskRecord;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskData;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskRecord;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService;
import com.heytap.yoli.commoninterface.shortvideo.utils.AdStatisticsHelperKt;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.component.stat.ListStatBuilder;
import com.heytap.yoli.component.stat.StatParamsKt;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.CryptoUtils;
import com.heytap.yoli.component.utils.ServerClock;
import com.heytap.yoli.component.utils.ServerTimeChecker;
import com.heytap.yoli.component.utils.SignUtils;
import com.heytap.yoli.unified.network.repo.QueryParam;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.network3.VersionUtils;
import awards.config.AwardsConfigManager;
import app.AppContextHolder;
import award.task.dao.TaskDataDao;
import award.task.dao.TaskRecordDao;
import services.ServiceLocator;
import app.log4.YoliLog;
import app.service.ServiceRouter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Instances share one AwardLocalStore singleton, so two repos see the same done tasks and records,
 * but each keeps its own task lists and caches.
 */
public class AwardsRepo {

    private static final String TAG = "AwardsRepo";

    /**
     * Dependency codes are compared as strings against FullFieldTaskData.getDependency(), so they
     * must match the server's values exactly.
     */
    private static final String LIVE = "3";

    private static final String SHORT_VIDEO = "1";

    private static final String SMALL_VIDEO = "2";

    private static final String LONG_VIDEO = "4";

    /**
     * Key of the task id inside each object of the stored done-task JSON array; readers compare
     * its value with FullFieldTaskData or TaskData ids.
     */
    private static final String TASK_ID = "taskId";

    /**
     * encryption key
     */
    private static final String SEC_KEY = "YOUR_SEC_KEY";

    /**
     * sign key
     */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Minimum wait after the awards-to-be-received time before the bubble may show: 2 h =
     * 7,200,000 ms, compared against server time in milliseconds.
     */
    private static final int BUBBLE_APPEAR_TIME = 2 * 60 * 60 * 1000;   //单位毫秒

    /**
     * Opaque token returned by the activity config response; it is echoed back on the next config
     * request and persisted so it survives a restart.
     */
    private String transparent;

    /**
     * Identity tag from toString(), appended to log lines so logs from different repo instances
     * can be told apart.
     */
    private final String repoRef;
    /**
     * Guards addCredits so only one credit request is in flight; a second call while it is set
     * gets an immediate failure result.
     */
    private final AtomicBoolean isRequestingCredits = new AtomicBoolean(false);
    private final LazyProvider<AwardsService> awardServiceProvider;
    private final TaskDataDao taskDataDao;
    /**
     * Every task parsed from the latest config response, before any filtering; replaced only by
     * instantiateTaskList.
     */
    private final CopyOnWriteArrayList<FullFieldTaskData> mFullFieldTaskDataList = new CopyOnWriteArrayList<>();

    /**
     * Filtered task list last handed to the UI, rebuilt by getTaskList and resetTaskList and
     * pruned further by haveTaskCreditsToReceive.
     */
    private final CopyOnWriteArrayList<FullFieldTaskData> mValidFieldTaskDataList = new CopyOnWriteArrayList<>();

    /**
     * Cache for getTaskByType: the first task found for a requested event type; cleared when a new
     * task list arrives.
     */
    private FullFieldTaskData mChannelTaskData;

    /**
     * Becomes false once getTaskByType scans the whole list without a match, so later calls fail
     * fast until instantiateTaskList resets it to true.
     */
    private boolean mHasAwardTask = true;

    /**
     * SimpleDateFormat keeps mutable state, so formatTime locks on this instance before using it.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private AwardLocalStore mStore;

    /**
     * Bus channel that tells listeners to recheck whether awards are waiting; the posted string
     * names which operation triggered it.
     */
    private final LiveDataBus.Observable<Object> updateAwardsToBeReceiveObservable = LiveDataBus.get().with("event_update_awards_to_be_receive");

    /**
     * Reused statistics builder for reporting the task-centre tasks received from the server.
     */
    private final ListStatBuilder mAdStatistics = new ListStatBuilder();

    /**
     * Production constructor; it restores the last transparent token from storage so the first
     * config request can send it.
     */
    public AwardsRepo() {
        mStore = AwardLocalStore.getInstance();
        transparent = mStore.getTransparent();
        // Lazy so the service is created on first use, which happens inside getService() on
        // whatever scheduler subscribes.
        awardServiceProvider = new LazyProvider<>(() -> AppContainer.getInstance().service(AwardsService.class));
        taskDataDao =
            ServiceLocator.getInstance().getTaskDataDao();
        repoRef = toString();
        YoliLog.info(TAG, "AwardsRepo,repoRef:%s",repoRef);
    }

    /**
     * Test constructor that injects a service; transparent stays null here, so the first config
     * request omits that parameter.
     */
    @VisibleForTesting
    public AwardsRepo(AwardsService service) {
        mStore = AwardLocalStore.getInstance();
        awardServiceProvider = new LazyProvider<>(() -> service);
        taskDataDao =
            ServiceLocator.getInstance().getTaskDataDao();
        repoRef = toString();
    }

    /**
     * Wraps the lazy lookup in a Single, so creating the service runs on the subscribing scheduler
     * and any failure becomes an error signal.
     */
    private Single<AwardsService> getService() {
        return Single.fromCallable(awardServiceProvider::get);
    }

    /**
     * Asks the main-tab service whether this build shows the given tab; used to drop tasks that
     * depend on missing tabs.
     */
    private boolean hasTypeTab(TabTypeHelper.TabType tabType) {
        return ServiceRouter.getService(IMainTabService.class).isTabTypeSupported(tabType.getType());
    }

    /**
     * Builds the addCredits request: doneTasks is encrypted with SEC_KEY into "data", and "sign"
     * is the MD5 of data, cookie, source, timestamp, type and version joined in that order, so the
     * field order is part of the checksum. Null or empty cookie, version or phone number become
     * empty strings. If encryption throws, the exception is logged and the map comes back empty,
     * because "data" is put only after encrypt succeeds.
     */
    private HashMap<String, String> generateAddCreditsParams(String type, String doneTasks, String captcha) {
        HashMap<String, String> queryParams = new HashMap<>();
        String timestamp = String.valueOf(ServerTimeChecker.getInstance().getServerSeconds());
        String cookie = optString(ServiceRouter.getService(IUniformLoginService.class).getCookie());
        String key = SEC_KEY;
        String version = optString(VersionUtils.currentVersionCode());
        String source = optString(ServiceRouter.getService(IUniformLoginService.class).getPhoneNumber());
        try {
            String data = CryptoUtils.Encryptor.encrypt(doneTasks, key);
            queryParams.put("data", data);
            queryParams.put("sign",
                    MD5Utils.checkSum(data + cookie + source + timestamp + type + version));
            queryParams.put("source", source);
            queryParams.put("timestamp", timestamp);
            queryParams.put("type", type);
            queryParams.put("captchaToken", captcha);

            YoliLog.debug(TAG, "generateAddCreditsParams,queryParams.toString():%s", queryParams.toString());
        } catch (Exception e) {
            YoliLog.error(TAG, "generateAddCreditsParams,error:%s,repoRef:%s", e.toString(), repoRef);
        }
        return queryParams;
    }

    /**
     * Common query for config and record requests: the phone-number source always, transparent
     * only when non-null, and reqType=adTask only for ad-task configs.
     */
    private Map<String, String> generateQueryParams(String transparent, boolean isAdTask) {
        Map<String, String> queryParams = new HashMap<>();
        String source = optString(ServiceRouter.getService(IUniformLoginService.class).getPhoneNumber());
        queryParams.put("source", source);
        if (transparent != null) {
            queryParams.put("transparent", transparent);
        }
        if (isAdTask) {
            queryParams.put("reqType", "adTask");
        }
        return queryParams;
    }

    /**
     * Only tasks of event type 40 carry a sid into TaskData; every other type gets an empty sid.
     */
    private String getSid(FullFieldTaskData task) {
        String sid = "";
        if (40 == task.getEventType()) {
            sid = task.getSid();
        }
        return sid;
    }

    private String optString(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Reports finished tasks and resolves to a ReceiveResult. For type "play" the payload is the
     * PlayCreditsRecord's local records and the credits come from
     * playCreditsRecord.onGetCredits(). For any other type the payload is the tasks array, the
     * credits come from the response, and on success those tasks are appended to the stored
     * done-task list. A busy call yields code -9999, a failed or thrown request yields -9995, and
     * a server error yields the server ret.
     */
    public Single<ReceiveResult> addCredits(String type, JsonArray tasks, String captcha, PlayCreditsRecord playCreditsRecord) {
        // get then set is two separate steps, so this guard only serialises callers that do not
        // race on the same instant.
        if (isRequestingCredits.get()) {
            YoliLog.info(TAG, "addCredits isRequestingCredits");
            return Single.just(new ReceiveResult(false, 0, -9999));
        }
        isRequestingCredits.set(true);

        // Payload building and signing run on the network IO executor inside the Single, so
        // encryption and the service call stay off the caller's thread.
        return Single.create((SingleOnSubscribe<HashMap<String, String>>) emitter -> {
            String taskType = "play";
            String json;
            if (taskType.equals(type)) {
                json = JsonUnified.toJson(playCreditsRecord.getLocalRecords());
            } else {
                json = tasks.toJsonString();
            }
            emitter.onSuccess(generateAddCreditsParams(type, json, captcha));
        })
                .subscribeOn(AppExecutors.NETWORK_IO())
                .flatMap(queryParams -> getService()
                        .flatMap(service -> service.addCredits(queryParams))
                        .map(result -> {
                            // The flag is released here, in onErrorReturn and in doFinally, so it
                            // is cleared on success, failure and disposal alike.
                            isRequestingCredits.set(false);
                            if (result.first.ret == 0) {
                                int credits;
                                String taskType = "play";
                                if (taskType.equals(type)) {
                                    credits = playCreditsRecord.onGetCredits();
                                } else {
                                    // A null response body counts as zero credits rather than as a
                                    // failure, since ret already said 0.
                                    PbAwardsConfig.AddCreditsResult creditsResult = result.second;
                                    credits = creditsResult != null ? creditsResult.getCredits() : 0;

                                    // Merging with the stored list, instead of overwriting it,
                                    // keeps tasks finished earlier that day marked done, so later
                                    // filtering still removes them.
                                    JsonArray doneTasks = readDoneTasks();
                                    doneTasks.addAll(tasks);
                                    String doneTasksJson = JsonUnified.toJson(doneTasks);
                                    mStore.saveDoneTasks(doneTasksJson);
                                    YoliLog.debug(TAG, "addCredits,doneTasksJson:%s", doneTasksJson);
                                }
                                YoliLog.info(TAG, "addCredits success,credits:%s type is %s,repoRef:%s", credits, type, repoRef);
                                return new ReceiveResult(true, credits, 0);
                            }
                            YoliLog.error(TAG, "addCredits failed,ret:%s,msg:%s,repoRef:%s", result.first.ret, result.first.msg, repoRef);
                            return new ReceiveResult(false, 0, result.first.ret);
                        })
                        .onErrorReturn(throwable -> {
                            isRequestingCredits.set(false);
                            YoliLog.error(TAG, "addCredits throwable:%s,repoRef:%s", throwable.toString(), repoRef);
                            return new ReceiveResult(false, 0, -9995);
                        })
                        .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                        .observeOn(Schedulers.from(AppExecutors.mainThread())))
                .doFinally(() -> isRequestingCredits.set(false));
    }

    /**
     * Clears the filtered task list and TaskDataRepo on disk IO; stored done tasks are wiped only
     * when clearDoneTasks is true, which lets resetTaskList rebuild without forgetting finished
     * tasks.
     */
    public Single<Boolean> clearAllTasksAndDoneTasks(boolean clearDoneTasks) {
        return Single.<Boolean>create(emitter -> {
            mValidFieldTaskDataList.clear();
            TaskDataRepo.getInstance().clear();
            if(clearDoneTasks){
                mStore.saveDoneTasks("");
            }
            emitter.onSuccess(true);
        }).subscribeOn(AppExecutors.DISK_IO());
    }

    public void clearLocal(String oldId) {
        mStore.clearRecord(oldId);
    }

    /**
     * changSignUid reports whether the signed-in uid changed; only then is the sign-in state
     * reset, so repeat calls with the same uid keep it.
     */
    public void clearSignInfo(String newUid) {
        if (mStore.changSignUid(newUid)) {
            YoliLog.info(TAG, "clearSignInfo ===== changSignUid true,repoRef:%s", repoRef);
            mStore.putSigned(0, true);
        }
    }

    /**
     * Fetches the continuous sign-in count. Any server error, missing field or thrown exception
     * yields a default ActivityCreditsInfo instead of an error, so subscribers always receive a
     * value.
     */
    public Single<ActivityCreditsInfo> getActivityCreditsInfo() {
        return getService()
                .flatMap(AwardsService::getSignInfo)
                .map(result -> {
                    ActivityCreditsInfo info = new ActivityCreditsInfo();
                    if (result.first.ret == 0) {
                        PbActivityCreditsInfo.ActivityCreditsInfo pbRet = result.second;
                        if (pbRet.hasContinuousSignTimes()) {
                            info.setContinuousSignTimes(pbRet.getContinuousSignTimes());
                            YoliLog.info(TAG, "getActivityCreditsInfo success,repoRef:%s", repoRef);
                        } else {
                            YoliLog.error(TAG, "getActivityCreditsInfo failed,no continuousSignTime field,repoRef:%s", repoRef);
                        }
                    } else {
                        YoliLog.error(TAG, "getActivityCreditsInfo failed,ret:%s,msg:%s,repoRef:%s", result.first.ret, result.first.msg, repoRef);
                    }
                    return info;
                })
                .onErrorReturn(throwable -> {
                    YoliLog.error(TAG, "getActivityCreditsInfo throwable:%s,repoRef:%s", throwable.toString(), repoRef);
                    return new ActivityCreditsInfo();
                }).subscribeOn(AppExecutors.NETWORK_IO());
    }

    public int getPlayTime() {
        return mStore.getPlayTime();
    }

    public String getUid() {
        return ServiceRouter.getService(IUniformLoginService.class).getUid();
    }

    public boolean haveShowAwardsToBeReceiveBubbleTips() {
        return mStore.haveShowAwardsToBeReceiveBubbleTips();
    }

    public boolean isFirstShowGuide(boolean saveResult) {
        return mStore.isFirstShowGuide(saveResult);
    }

    public boolean isFirstShowGuideOfDay(boolean saveResult) {
        return mStore.isFirstShowGuideOfDay(saveResult);
    }

    public boolean isFirstShowLoginOfDay(boolean saveResult) {
        return mStore.isFirstShowLoginOfDay(saveResult);
    }

    public void postUpdateAwardsToBeReceiveMessage(String content) {
        updateAwardsToBeReceiveObservable.postValue(content);
    }

    public void savePlayTime(int playTime) {
        mStore.savePlayTime(playTime);
    }

    /**
     * Applies a tab-list response to three config managers: countdown awards, user login info and
     * the sign-in entrance. It returns true only when the body is present; a null body returns
     * false and logs the error only when ret is nonzero. The request parameter is attached to the
     * ResultInfo before either branch.
     */
    @NonNull
    public boolean transformPb(BaseResult<PbTabList.BaseTabList> response, QueryParam reuqestParam) throws Exception {
        ResultInfo result = response.first;
        result.reuqestParam = reuqestParam;
        PbTabList.BaseTabList tabList = (PbTabList.BaseTabList) response.second;
        if (tabList != null) {
            AwardsConfigManager.instance.setCountdownConfig(ConfigOperater.convertAwardsConfig(tabList));

            AwardsConfigManager.instance.setUserLoginInfo(ConfigOperater.convertUserLoginInfoConfig(tabList));

            SignInEntranceConfigManager.instance.updateServerConfig(ConfigOperater.convertSignInEntranceConfig(tabList));
            return true;
        }

        if (result.ret != 0) {
            YoliLog.error(TAG, "request biz fail:[%d] %s", result.ret, result.msg);
        }

        return false;
    }

    /**
     * Requests the bottom-tab config and feeds it through transformPb. The sign covers only
     * clientTime and random, because needDouyinLive and the stat parameters are added after
     * signing. The result is observed on the main thread and times out after 5 seconds, and any
     * error, including a synchronous failure while building the body, gives false.
     */
    public Single<Boolean> updateServerConfig() {
        try {
            ChannelService service = AppContainer.getInstance().service(ChannelService.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("clientTime", String.valueOf(System.currentTimeMillis()));
            jsonObject.put("random", String.valueOf(new Random().nextInt(10000)));
            jsonObject.put("sign", SignUtils.sign(AlbumTool.toSortedMap(jsonObject)));
            jsonObject.put("needDouyinLive", String.valueOf(false));
            Map<String, String> param = StatParamsKt.buildParams(null, "bottomTab");
            for (String key : param.keySet()) {
                jsonObject.put(key, param.get(key));
            }
            return service.getTabInfos(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()), null)
                .map(response -> transformPb(response, null))
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(5, TimeUnit.SECONDS)
                .onErrorReturnItem(false);
        } catch (Exception e) {
            YoliLog.error(TAG, e.getMessage());
            return Single.just(false)
                .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Rebuilds the filtered task list from the cached full list without a network call. It returns
     * silently when the config, its task-centre config or its task ids are missing, or when no
     * tasks were loaded. Done tasks are kept, and the bubble message is posted only after the
     * award status has been observed and only when updateBubbleMsg is set.
     */
    public void resetTaskList(AwardActivityConfig awardActivityConfig, boolean updateBubbleMsg) {
        if (awardActivityConfig == null) {
            return;
        }
        if (awardActivityConfig.getTaskCenterConfig() == null) {
            return;
        }
        if (awardActivityConfig.getTaskCenterConfig().getTasks().size() == 0) {
            return;
        }
        // mFullFieldTaskDataList is final and initialised, so only the isEmpty check can stop
        // here.
        if (mFullFieldTaskDataList == null || mFullFieldTaskDataList.isEmpty()) {
            return;
        }

        // The clear, the rebuild and the status wait are chained, so the rebuild never runs on a
        // list that is still being cleared.
        clearAllTasksAndDoneTasks(false)
                .observeOn(AppExecutors.DISK_IO())
                .doOnSuccess(success -> {
                    String uid = mStore.getUid();
                    YoliLog.debug(TAG, "resetTaskList,uid:%s", uid);
                    mValidFieldTaskDataList.clear();
                    mValidFieldTaskDataList.addAll(splitJointTaskList(awardActivityConfig, mFullFieldTaskDataList, uid));
                    Single<Boolean> observableSingle = ServiceRouter.getService(IAwardService.class).observeAwardStatus();
                    observableSingle.observeOn(AppExecutors.DISK_IO()).doOnSuccess(v -> {
                        if (updateBubbleMsg) {
                            postUpdateAwardsToBeReceiveMessage("reset_task_list");
                        }
                    }).subscribe();
                }).subscribe();
    }

    /**
     * Returns true when a logged-in user has a filtered task whose local progress meets its
     * condition. It drops tasks whose tab dependencies are missing and tasks already in the done
     * list, then compares each remaining task's condition with the current value of local records
     * of the same event type. Any exception is logged and gives false.
     */
    public boolean haveTaskCreditsToReceive() {
        try {
            String uidStr = getUid();
            if (TextUtils.isEmpty(uidStr)) {
                return false;
            }

            if (mValidFieldTaskDataList.isEmpty()) {
                return false;
            }
            boolean haveRecommendTab = hasTypeTab(TabTypeHelper.TabType.HOME_PAGE);
            boolean haveSmallTab = hasTypeTab(TabTypeHelper.TabType.SMALL_VIDEO);
            boolean haveLongTab = hasTypeTab(TabTypeHelper.TabType.LONG_VIDEO);

            // Builds the set of dependency codes the current tabs can satisfy; for example, with
            // only the home and long-video tabs the set is "1" and "4".
            List<String> deps = new ArrayList<>();
            if (haveRecommendTab) {
                deps.add(SHORT_VIDEO);
            }
            if (haveSmallTab) {
                deps.add(SMALL_VIDEO);
            }
            if (haveLongTab) {
                deps.add(LONG_VIDEO);
            }

            // Pruning works on a copy, so the shared list is not changed while readers may iterate
            // it.
            ArrayList<FullFieldTaskData> validList = new ArrayList<>(mValidFieldTaskDataList);
            Iterator<FullFieldTaskData> loopValidList = validList.iterator();
            while (loopValidList.hasNext()) {
                FullFieldTaskData validTask = loopValidList.next();
                List<String> depends = validTask.getDependency();
                //只保留存在Tab映射的任务
                if (depends.size() > 0) {
                    for (int i = 0; i < depends.size(); i++) {
                        if (!deps.contains(depends.get(i))) {
                            loopValidList.remove();
                            break;
                        }
                    }
                }


            }

            // Each done-task entry removes at most one task with the same id from the working
            // list; entries without a taskId match nothing.
            JsonArray doneTasks = readDoneTasks();
            if (!doneTasks.isEmpty()) {
                for (int i = 0; i < doneTasks.size(); i++) {
                    JsonObject json = doneTasks.getJsonObject(i);
                    if (json != null) {
                        String tid = json.getStringOrNull(TASK_ID);
                        Iterator<FullFieldTaskData> loopTodoList = validList.iterator();
                        while (loopTodoList.hasNext()) {
                            FullFieldTaskData validTask = loopTodoList.next();
                            String todoTid = validTask.getTaskId();
                            if (tid != null && tid.equals(todoTid)) {
                                loopTodoList.remove();
                                break;
                            }
                        }
                    }
                }
            }

            // Reading local records may also run the first-of-day reset inside
            // splitJointLocalRecords, clearing the DAOs and bubble state.
            List<PartFieldTaskRecord> localRecords = splitJointLocalRecords(uidStr);
            if (!validList.isEmpty() && !localRecords.isEmpty()) {
                for (FullFieldTaskData validTask : validList) {
                    int taskEventType = validTask.getEventType();
                    int taskCondition = validTask.getCondition();
                    for (PartFieldTaskRecord localRecord : localRecords) {
                        int localEventType = localRecord.getEventType();
                        int current = localRecord.getCurrent();
                        // Matching is by event type only; a record with current 5 satisfies any
                        // task of that type whose condition is 5 or less.
                        if (localEventType == taskEventType && current >= taskCondition) {
                            YoliLog.debug(TAG, "haveTaskCreditsToReceive,localEventType:%s,current:%s,condition:%s", localEventType, current, taskCondition);
                            return true;
                        }
                    }
                }
            }
            // The pruned list is written back only when no reward is found, because the true case
            // returns earlier.
            mValidFieldTaskDataList.clear();
            mValidFieldTaskDataList.addAll(validList);
        } catch (Exception e) {
            YoliLog.errorThrown(TAG, e, "haveTaskCreditsToReceive error,e:%s,repoRef:%s", e.toString(), repoRef);
        }
        return false;
    }

    /**
     * Converts the user's task ids into TaskData in userTasks order, using the first server task
     * with the same id. Ids with no server task are skipped, and a duplicated user id produces
     * duplicate entries. A null or empty input gives an empty list.
     */
    private List<TaskData> getTaskListBelongToUser(List<FullFieldTaskData> taskList, List<String> userTasks, String uid) {
        List<TaskData> taskDataList = new ArrayList<>();
        if (taskList != null && taskList.size() > 0) {
            if (userTasks != null && userTasks.size() > 0) {

                for (String userTask : userTasks) {
                    for (FullFieldTaskData fullFieldTaskData : taskList) {
                        String serverTaskId = fullFieldTaskData.getTaskId();
                        if (userTask.equals(serverTaskId)) {
                            int eventType = fullFieldTaskData.getEventType();
                            String title = fullFieldTaskData.getTitle();
                            int condition = fullFieldTaskData.getCondition();
                            String doneToast = fullFieldTaskData.getDoneToast();
                            TaskData taskData = new TaskData(serverTaskId, eventType, title, condition, doneToast, uid, getSid(fullFieldTaskData));
                            taskDataList.add(taskData);
                            break;
                        }
                    }
                }
            }
        }
        return taskDataList;
    }

    /**
     * Fetches the activity config and, on success, replaces the full task list, syncs the server
     * clock from curTime (seconds times 1000), and saves the config and its new transparent token.
     * A nonzero ret throws IllegalStateException with no fallback, so subscribers must handle the
     * error. Both subscription and observation use the network executor.
     */
    @SuppressLint("CheckResult")
    public Single<AwardActivityConfig> requestAwardsConfigFromNet(boolean isAdTask) {
        return getService()
                .flatMap(service -> service.requestActivityConfig(generateQueryParams(transparent, isAdTask)))
                .map(result -> {
                    int ret = result.first.ret;
                    if (ret != 0) {
                        YoliLog.error(TAG, "requestAwardsConfigFromNet failed,ret:%s,msg:%s,repoRef:%s", ret, result.first.msg, repoRef);
                        throw new IllegalStateException();
                    }
                    AwardActivityConfig awardActivityConfig = new AwardActivityConfig();
                    awardActivityConfig.readFromPb(result.second);
                    TaskCenterConfig taskCenterConfig = awardActivityConfig.getTaskCenterConfig();
                    if (taskCenterConfig != null) {
                        instantiateTaskList(taskCenterConfig.getTaskList());
                    }
                    // curTime is in seconds; for example 1,700,000,000 becomes 1,700,000,000,000
                    // ms before it reaches ServerTimeChecker.
                    long curSystemTime = awardActivityConfig.getCurTime() * 1000L;
                    YoliLog.info(TAG, "requestAwardsConfigFromNet success,currentTime:%s,repoRef:%s", formatTime(curSystemTime), repoRef);
                    YoliLog.info("timeMs", "%s, awardsRepo", curSystemTime);
                    ServerTimeChecker.getInstance().syncServerTime(curSystemTime);
                    mStore.saveConfig(awardActivityConfig);
                    transparent = awardActivityConfig.getTransparent();
                    mStore.setTransparent(transparent);
                    return awardActivityConfig;
                })
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.networkIO()));
    }

    /**
     * Formats milliseconds for logs only, holding the formatter's lock because several executors
     * can call this at once.
     */
    private String formatTime(long timeMillis) {
        synchronized (mSimpleDateFormat) {
            return mSimpleDateFormat.format(new Date(timeMillis));
        }
    }

    /**
     * Fetches the play-credit record and merges it into the record already stored for the current
     * uid, creating one if none exists. It also replaces the stored done tasks with the "tasks"
     * string from the response's done-task JSON. A server error or exception resolves to an empty
     * PlayCreditsRecord, observed on the main thread.
     */
    public Single<PlayCreditsRecord> requestAwardsRecordFromNet() {
        return getService()
                .flatMap(service -> service.requestPlayCreditsRecord(generateQueryParams(null, false)))
                .map(result -> {
                    if (result.first.ret == 0) {
                        PlayCreditsRecord playCreditsRecord = mStore.readRecord(getUid());
                        if (playCreditsRecord == null) {
                            YoliLog.info(TAG, "requestAwardsRecordFromNet, PlayCreditsRecord is null");
                            playCreditsRecord = new PlayCreditsRecord();
                        }
                        playCreditsRecord.readFromPb(result.second);
                        JsonObject json = JsonUnified.parseObject(result.second.getDoneTasks());
                        if (json != null) {
                            String doneTasks = json.getStringOrNull("tasks");
                            mStore.saveDoneTasks(doneTasks);
                            YoliLog.debug(TAG, "requestAwardsRecordFromNet,tasks:%s", doneTasks);
                        }
                        return playCreditsRecord;
                    }
                    YoliLog.error(TAG, "requestAwardsRecordFromNet failed,ret:%s,msg:%s,repoRef:%s", result.first.ret, result.first.msg, repoRef);
                    return new PlayCreditsRecord();
                })
                .onErrorReturn(throwable -> {
                    YoliLog.error(TAG, "requestAwardsRecordFromNet error:%s,repoRef:%s", throwable.toString(), repoRef);
                    return new PlayCreditsRecord();
                })
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()));
    }

    /**
     * Replaces the full task list from the JSON string and reports the received tasks for
     * statistics. The list is cleared first, so a parse failure leaves it empty; the getTaskByType
     * cache is reset only when parsing succeeds.
     */
    private void instantiateTaskList(String taskListJson) {
        try {
            mFullFieldTaskDataList.clear();
            if (taskListJson != null) {
                mFullFieldTaskDataList.addAll(JsonUnified.parseList(taskListJson, FullFieldTaskData.class));
            }
            mAdStatistics.setPageId("6001");
            if (mFullFieldTaskDataList.size() > 0) {
                AdStatisticsHelperKt.reportTaskCenterAdReceive(mFullFieldTaskDataList, mAdStatistics, "task_center");
            }

            mChannelTaskData = null;
            mHasAwardTask = true;// reset
            YoliLog.info(TAG, "mFullFieldTaskDataList update from net, size:%d", mFullFieldTaskDataList.size());
        } catch (Exception e) {
            YoliLog.info(TAG, "instantiateTaskList error:%s", e.toString());
        }
    }

    /**
     * Produces the task-centre JSON string with keys taskList (filtered tasks), doneTaskList
     * ({"tasks": done entries}) and localRecords (the user's progress). A missing config,
     * task-centre config or task id list, or an empty full list, resolves to getEmptyTaskList with
     * the same keys.
     */
    public Single<String> getTaskList(AwardActivityConfig awardActivityConfig, boolean updateBubbleMsg) {
        if (awardActivityConfig == null) {
            return Single.just(getEmptyTaskList("awardActivityConfig is null"));
        }
        if (awardActivityConfig.getTaskCenterConfig() == null) {
            return Single.just(getEmptyTaskList("taskCenterConfig is null"));
        }
        if (awardActivityConfig.getTaskCenterConfig().getTasks().size() == 0) {
            return Single.just(getEmptyTaskList("tasks size is 0"));
        }

        // The filtered list is rebuilt on the network IO executor, but localRecords is filled only
        // after observeAwardStatus succeeds on disk IO, so the JSON is emitted from that callback.
        return Single.<String>create(emitter -> {
            if (!mFullFieldTaskDataList.isEmpty()) {
                String uid = mStore.getUid();
                YoliLog.debug(TAG, "getTaskList,uid:%s", uid);
                JsonObject taskListJson = new JsonObject();
                YoliLog.info(TAG, "mFullFieldTaskDataList size %d", mFullFieldTaskDataList.size());
                mValidFieldTaskDataList.clear();
                mValidFieldTaskDataList.addAll(splitJointTaskList(awardActivityConfig, mFullFieldTaskDataList, uid));
                YoliLog.info(TAG, "mValidFieldTaskDataList size %d", mValidFieldTaskDataList.size());
                taskListJson.put("taskList", mValidFieldTaskDataList);
                taskListJson.put("doneTaskList", splitJointDoneTask());
                Single<Boolean> observableSingle = ServiceRouter.getService(IAwardService.class).observeAwardStatus();
                observableSingle.observeOn(AppExecutors.DISK_IO()).doOnSuccess(v -> {
                    taskListJson.put("localRecords", splitJointLocalRecords(uid));

                    String taskListResult = JsonUnified.toJson(taskListJson);
                    YoliLog.info(TAG, "start print task list data");
                    YoliLog.logLong(TAG, taskListResult);
                    emitter.onSuccess(taskListResult);

                    if (updateBubbleMsg) {
                        postUpdateAwardsToBeReceiveMessage("get_task_list");
                    }
                }).subscribe(v -> { }, emitter::tryOnError);
            } else {
                emitter.onSuccess(getEmptyTaskList("taskListJson is null"));
            }
        }).subscribeOn(AppExecutors.NETWORK_IO());
    }

    /**
     * Builds the empty form of the getTaskList output so callers can parse both cases the same
     * way; it also logs errorInfo and always posts the bubble-update message.
     */
    public String getEmptyTaskList(String errorInfo) {
        YoliLog.error(TAG, "getTaskList,error:%s,repoRef:%s", errorInfo, repoRef);
        JsonObject taskListJson = new JsonObject();
        taskListJson.put("taskList", new JsonArray());
        JsonObject taskJson = new JsonObject();
        taskJson.put("tasks", new JsonArray());
        taskListJson.put("doneTaskList", taskJson);
        taskListJson.put("localRecords", new JsonArray());
        postUpdateAwardsToBeReceiveMessage("get_task_list");
        return JsonUnified.toJson(taskListJson);
    }

    /**
     * Returns a filtered copy of the task list; removeAndSaveTasks changes only the copy. The
     * returned list is pruned only by removeInvalidTask, while the user-membership and done-task
     * filtering applies to the TaskData that is saved. Any exception yields an empty list.
     * synchronized keeps concurrent rebuilds from interleaving their saves.
     */
    private synchronized List<FullFieldTaskData> splitJointTaskList(AwardActivityConfig awardActivityConfig, List<FullFieldTaskData> totalTaskList, String uid) {
        List<FullFieldTaskData> fullTaskList = new ArrayList<>();

        try {
            if (totalTaskList != null) {
                fullTaskList.addAll(totalTaskList);
                YoliLog.info(TAG, "splitJointTaskList, totalTaskSize:%s", fullTaskList.size());
                removeAndSaveTasks(fullTaskList, awardActivityConfig, uid);
            }
        } catch (Exception e) {
            YoliLog.error(TAG, "splitJointTaskList, error:%s, %s", e.toString(), Log.getStackTraceString(e));
            fullTaskList = new ArrayList<>();
        }
        return fullTaskList;
    }

    /**
     * A logged-in uid saves only the user's own tasks minus done ones. A logged-out empty uid
     * saves every remaining task with an empty uid and skips the done-task filter.
     * awardActivityConfig.getTaskCenterConfig() is dereferenced without a check, so callers check
     * it first.
     */
    private void removeAndSaveTasks(List<FullFieldTaskData> fullTaskList, AwardActivityConfig awardActivityConfig, String uid) {
        if (fullTaskList == null) {
            return;
        }

        if (fullTaskList.size() == 0) {
            return;
        }

        removeInvalidTask(fullTaskList, uid);

        if (!TextUtils.isEmpty(uid)) {
            if (awardActivityConfig != null) {
                List<String> userTasks = awardActivityConfig.getTaskCenterConfig().getTasks();
                YoliLog.info(TAG, "userTasks size %d", userTasks.size());
                List<TaskData> taskDataList = getTaskListBelongToUser(fullTaskList, userTasks, uid);
                YoliLog.info(TAG, "getTaskListBelongToUser task size %d", taskDataList.size());
                removeDoneTasks(taskDataList);
                YoliLog.info(TAG, "removeDoneTasks task size %d", taskDataList.size());
                saveTaskData(taskDataList);
            }
        } else {
            List<TaskData> taskDataList = new ArrayList<>();
            for (FullFieldTaskData fullFieldTaskData : fullTaskList) {
                String serverTaskId = fullFieldTaskData.getTaskId();
                int eventType = fullFieldTaskData.getEventType();
                String title = fullFieldTaskData.getTitle();
                int condition = fullFieldTaskData.getCondition();
                String doneToast = fullFieldTaskData.getDoneToast();
                TaskData taskData = new TaskData(serverTaskId, eventType, title, condition, doneToast, uid, getSid(fullFieldTaskData));
                taskDataList.add(taskData);
            }
            saveTaskData(taskDataList);
        }
    }

    /**
     * Writes to the in-memory TaskDataRepo first, then to the DAO when one was found at
     * construction; the DAO returns one row id per inserted item.
     */
    private void saveTaskData(List<TaskData> taskDataList) {
        TaskDataRepo.getInstance().addTaskList(taskDataList);
        if (taskDataDao != null) {
            YoliLog.debug(TAG, "insert tasks,rowIds:%s", Arrays.toString(taskDataDao.insertTaskData(taskDataList)));
        }
    }

    /**
     * Removes from taskDataList, in place, each task whose id appears as a taskId in the stored
     * done list; each done entry removes at most one task.
     */
    private void removeDoneTasks(List<TaskData> taskDataList) {
        if (taskDataList == null || taskDataList.isEmpty()) {
            return;
        }

        JsonArray doneTasks = readDoneTasks();
        int doneTaskSize = doneTasks.size();
        if (doneTaskSize == 0) {
            return;
        }

        Iterator<TaskData> iterator;
        String serverTid;
        for (int i = 0; i < doneTaskSize; i++) {
            JsonObject json = doneTasks.getJsonObject(i);
            if (json != null) {
                iterator = taskDataList.iterator();
                while (iterator.hasNext()) {
                    TaskData taskData = iterator.next();
                    serverTid = taskData.getTaskId();
                    if (json.getString(TASK_ID, "").equals(serverTid)) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Drops tasks with event types that EventType does not list, then sorts event-type-39 tasks by
     * package. An installed package with no download record is removed; a task id listed in the
     * uid's type-39 TaskRecord goes to downloadAdList; everything else goes to modifiedAdList. The
     * second pass pairs non-39 tasks with those 39 tasks by package name.
     */
    private void removeInvalidTask(List<FullFieldTaskData> fullTaskList, String uid) {
        Iterator<FullFieldTaskData> iterator = fullTaskList.iterator();
        List<FullFieldTaskData> downloadAdList = new ArrayList<>();
        List<FullFieldTaskData> modifiedAdList = new ArrayList<>();
        TaskRecordModel taskRecordModel = TaskRecordModel.getInstance();
        TaskRecord taskRecord = taskRecordModel.getTaskRecord(39,uid);
        while (iterator.hasNext()) {
            FullFieldTaskData fullFieldTask = iterator.next();
            int eventType = fullFieldTask.getEventType();
            if (!EventType.getEventTypes().contains(eventType)) {
                YoliLog.info(TAG, "removeAndSaveTasks, not contains event:%d so remove it.", eventType);
                iterator.remove();
                continue;
            }
            if (eventType == 39) {
                String pkgName = fullFieldTask.getPkgName();
                String taskId = fullFieldTask.getTaskId();
                boolean hasInstalled = AppUtils.isApkInstalled(AppContextHolder.getInstance().getContext(), pkgName);
                boolean hasDownLoadRecord = hasDownloadRecord(pkgName);
                if (hasInstalled && !hasDownLoadRecord) {
                    YoliLog.info(TAG, "removeAndSaveTasks, ad task event:%d , %s hasInstalled but no download record so remove it.", eventType, pkgName);
                    iterator.remove();
                } else if (taskRecord != null && taskRecord.getArticleIds() != null && ("," + taskRecord.getArticleIds() + ",").contains("," + taskId + ",")) {
                    downloadAdList.add(fullFieldTask);
                } else {
                    modifiedAdList.add(fullFieldTask);
                }
            }
        }

        int size = fullTaskList.size();
        List<FullFieldTaskData> waitToDeleteList = new ArrayList<>();
        // If a non-39 task shares a package with a downloaded type-39 task, the non-39 task is
        // removed; otherwise any type-39 task in modifiedAdList with that package is removed. A
        // package thus keeps one of the two kinds of task.
        for (int i = size - 1; i >= 0; i--) {
            FullFieldTaskData fullFieldTask = fullTaskList.get(i);
            if (!TextUtils.isEmpty(fullFieldTask.getPkgName()) && 39 != fullFieldTask.getEventType()) {
                boolean exist = false;
                for (FullFieldTaskData adTask : downloadAdList) {
                    if (fullFieldTask.getPkgName().equals(adTask.getPkgName())) {
                        exist = true;
                        waitToDeleteList.add(fullFieldTask);
                    }
                }
                if (!exist) {
                    for (FullFieldTaskData adTask : modifiedAdList) {
                        if (fullFieldTask.getPkgName().equals(adTask.getPkgName())) {
                            waitToDeleteList.add(adTask);
                        }
                    }
                }

            }
        }
        // The removals are collected first and applied here in one pass, since removing inside the
        // index loop would shift the indices.
        fullTaskList.removeAll(waitToDeleteList);
    }

    /**
     * Wraps the stored done tasks as {"tasks": [...]} for the doneTaskList field of the task-list
     * JSON.
     */
    private JsonObject splitJointDoneTask() {
        JsonObject taskJson = new JsonObject();
        JsonArray detatilArray = readDoneTasks();
        taskJson.put("tasks", detatilArray);
        return taskJson;
    }

    /**
     * Parses the stored done-task JSON into a new array on every call, so callers can change the
     * result without touching storage; missing or unparsable text gives an empty array.
     */
    private JsonArray readDoneTasks() {
        JsonArray doneTasks = new JsonArray();
        String doneTasksJson = mStore.getDoneTasks();
        if (!TextUtils.isEmpty(doneTasksJson)) {
            Collection collection = JsonUnified.parseArray(doneTasksJson);
            doneTasks.addAll(null == collection ? new ArrayList() : collection);
        }
        return doneTasks;
    }


    /**
     * Turns the uid's TaskRecord rows into PartFieldTaskRecord progress. The first call of the day
     * (isFirstGetTaskListOfDay(true) records the call) deletes every task and record row and
     * resets the bubble flag and time, so progress restarts daily. A logged-out empty uid gets an
     * empty list.
     */
    @NotNull
    private List<PartFieldTaskRecord> splitJointLocalRecords(String uid) {
        List<PartFieldTaskRecord> playRecords = new ArrayList<>();
        boolean needInit = mStore.isFirstGetTaskListOfDay(true);
        TaskRecordDao taskRecordDao =
                ServiceLocator.getInstance().getTaskRecordDao();
        if (needInit) {
            TaskDataDao taskDataDao =
                    ServiceLocator.getInstance().getTaskDataDao();
            mStore.setHaveShowAwardsToBeReceiveBubbleTips(false);
            mStore.setAwardsTobeReceiveTime(0);
            taskDataDao.deleteAll();
            long rows = taskRecordDao.deleteAll();
            YoliLog.debug(TAG, "splitJointLocalRecords,delete rows:%s", rows);
        }

        if (!TextUtils.isEmpty(uid)) {
            List<TaskRecord> taskRecords = taskRecordDao.getRecordsByKey(uid);
            if (taskRecords != null && taskRecords.size() > 0) {
                YoliLog.debug(TAG, "splitJointLocalRecords,taskRecords size:%s", taskRecords.size());
                for (TaskRecord record : taskRecords) {
                    PartFieldTaskRecord localPlayRecord = new PartFieldTaskRecord();
                    localPlayRecord.setEventType(record.getEventType());
                    long playTime = record.getTotalPlayTime();
                    int current;
                    // Recorded play time is in milliseconds: type 33 counts seconds and other
                    // types count whole minutes. For example 150,000 ms gives 150 for type 33 and
                    // 2 otherwise; zero play time falls back to record.getCurrent().
                    if (record.getEventType() == 33) {
                        current = playTime > 0 ? (int) (playTime / 1000) : record.getCurrent();
                    } else {
                        current = playTime > 0 ? (int) (playTime / 1000 / 60) : record.getCurrent();
                    }
                    localPlayRecord.setCurrent(current);
                    localPlayRecord.setId(record.getArticleIds());
                    playRecords.add(localPlayRecord);
                }
            }
        }
        return playRecords;
    }

    /**
     * Finds the first filtered task with the given event type, emits it if its id is not yet done,
     * and errors if it is done or missing. The found task and a miss are both cached, so later
     * calls answer from the cache and skip the scan until instantiateTaskList resets it.
     */
    public Single<FullFieldTaskData> getTaskByType(AwardActivityConfig config, int taskEventType) {
        return Single.create(emitter -> {
            if (mChannelTaskData != null || !mHasAwardTask) {
                if (mChannelTaskData != null) {
                    String doneTasks = mStore.getDoneTasks();
                    // Done detection is a text search for the quoted id in the stored JSON; for id
                    // abc it searches for "abc" with its quotes, so a longer id like abcd does not
                    // match.
                    String findTaskId = String.format("\"%s\"", mChannelTaskData.getTaskId());

                    //如果任务id已经存在完成列表，则任务视为完成
                    if (doneTasks.contains(findTaskId)) {
                        emitter.onError(new Throwable(String.format(Locale.CHINA, "eventType %d is done", taskEventType)));
                    } else {
                        emitter.onSuccess(mChannelTaskData);
                    }
                } else {
                    emitter.onError(new Throwable(String.format(Locale.CHINA, "eventType %d is done", taskEventType)));
                }
                return;
            }

            if (mFullFieldTaskDataList == null || mFullFieldTaskDataList.isEmpty()) {
                emitter.onError(new Throwable("task list load fail"));
                return;
            }

            List<FullFieldTaskData> validList = splitJointTaskList(config, mFullFieldTaskDataList, mStore.getUid());
            for (FullFieldTaskData taskData : validList) {
                if (taskData.getEventType() == taskEventType) {
                    mChannelTaskData = taskData;

                    String doneTasks = mStore.getDoneTasks();
                    String findTaskId = String.format("\"%s\"", taskData.getTaskId());

                    //如果任务id已经存在完成列表，则任务视为完成
                    if (doneTasks.contains(findTaskId)) {
                        emitter.onError(new Throwable(String.format(Locale.CHINA, "eventType %d is done", taskEventType)));
                    } else {
                        emitter.onSuccess(taskData);
                    }

                    return;
                }
            }

            // Records the miss so the next call fails at once without rebuilding the list.
            mHasAwardTask = false;//全部遍历完成都没有找到该任务
            emitter.onError(new Throwable(String.format(Locale.CHINA, "eventType %d is not exist", taskEventType)));
        });
    }

    @Override
    public String toString() {
        return '@' + Integer.toHexString(hashCode());
    }

    /**
     * Reads the stored download records, drops any that have expired, and reports whether pkgName
     * still has one; the timestamp is not refreshed.
     */
    public boolean hasDownloadRecord(String pkgName) {
        JsonArray downLoadRecords = readDownLoadRecord();
        return hasDownloadRecord(downLoadRecords, pkgName, false);
    }

    /**
     * Adds a download record for pkgName stamped with the server time. It returns false for a null
     * name or when a live record already exists, in which case that record's time is refreshed and
     * saved instead.
     */
    public Boolean saveDownLoadRecord(String pkgName) {
        JsonArray downLoadRecords = readDownLoadRecord();
        if (pkgName == null || hasDownloadRecord(downLoadRecords, pkgName, true)) {
            return false;
        }

        JsonObject json = new JsonObject();
        json.put("pkgName", pkgName);
        json.put("saveTime", ServerClock.INSTANCE.getServerTime());
        downLoadRecords.add(json);
        mStore.saveDownLoadRecord(JsonUnified.toJson(downLoadRecords));
        return true;
    }

    private JsonArray readDownLoadRecord() {
        JsonArray downLoadRecords = new JsonArray();
        String downLoadRecordsJson = mStore.getDownLoadRecord();
        if (!TextUtils.isEmpty(downLoadRecordsJson)) {
            JsonArray jsonArray = JsonUnified.parseArray(downLoadRecordsJson);
            if (jsonArray != null) {
                downLoadRecords.addAll(jsonArray);
            }
        }
        return downLoadRecords;
    }

    /**
     * Scans all records in one pass: expired entries are removed, and a matching entry counts as
     * found, with its saveTime refreshed when needUpdte is set. isDelete covers both changes, so
     * storage is rewritten only when something was removed or refreshed. Entries are cast to
     * JsonObject, so the stored array must hold objects only.
     */
    private boolean hasDownloadRecord(JsonArray array, String pkgName, boolean needUpdte) {
        Iterator<Object> it = array.iterator();
        boolean isDelete = false;
        boolean hasRecord = false;
        while (it.hasNext()) {
            JsonObject json = (JsonObject) it.next();
            String name = json.getString("pkgName", "");
            if (isOutTime(json)) {
                it.remove();
                isDelete = true;
            } else if (pkgName.equals(name)) {
                if (needUpdte) {
                    json.put("saveTime", ServerClock.INSTANCE.getServerTime());
                    isDelete = true;
                }
                hasRecord = true;
            }
        }
        if (isDelete) {
            mStore.saveDownLoadRecord(JsonUnified.toJson(array));
        }
        return hasRecord;
    }

    /**
     * A record is expired when the server time minus its saveTime exceeds 31536000000 ms; a
     * missing saveTime reads as 0 and so always counts as expired.
     */
    private boolean isOutTime(JsonObject downLoadRecord) {
        long saveTime = downLoadRecord.getLong("saveTime", 0);
        return ServerClock.INSTANCE.getServerTime() - saveTime > 31536000000L;
    }

    /**
     * Shows the bubble only when it has not yet been shown, a start time has been set, at least
     * BUBBLE_APPEAR_TIME has passed, and the store still reports the same day. For example, a
     * start at 1,000,000 ms and server time 8,200,000 ms gives 7,200,000 ms, which is enough.
     */
    public boolean shouldShowAwardsToBeReceiveBubbleTips() {
        if (mStore.haveShowAwardsToBeReceiveBubbleTips()) {
            YoliLog.debug(TAG, "haveShowAwardsToBeReceiveBubbleTips true");
            return false;
        }

        long timeMillisecond = ServerTimeChecker.getInstance().getServerSeconds() * 1000L;
        long awardsTobeReceiveTime = mStore.getAwardsToBeReceiveTime();
        boolean show = awardsTobeReceiveTime > 0 && timeMillisecond - awardsTobeReceiveTime >= BUBBLE_APPEAR_TIME;

        if (show && !mStore.isTheSameDay()) {
            YoliLog.debug(TAG, "shouldShowAwardsToBeReceiveBubbleTips,not the same day");
            return false;
        }

        return show;
    }

    /**
     * Only the first time is kept: the value is written only while the stored value is 0, which
     * the daily reset in splitJointLocalRecords restores.
     */
    public void setAwardsTobeReceiveTime(long timeMillisecond) {
        if (mStore.getAwardsToBeReceiveTime() == 0) {
            YoliLog.debug(TAG, "setAwardsTobeReceiveTime,timeMillis:%s", timeMillisecond);
            mStore.setAwardsTobeReceiveTime(timeMillisecond);
        }
    }

    public void setHaveShowAwardsToBeReceiveBubbleTips(boolean isShow) {
        mStore.setHaveShowAwardsToBeReceiveBubbleTips(isShow);
    }

    /**
     * Saves the record on the network executor, fire-and-forget. Unless ignoreCheckRecord is set,
     * a dateStartTime other than today's start is corrected first.
     */
    public void saveRecordAsync(PlayCreditsRecord playCreditsRecord, String uid, boolean ignoreCheckRecord) {
        Single.create(new SingleOnSubscribe<Object>() {
            @Override
            public void subscribe(SingleEmitter<Object> emitter) throws Exception {
                if (!ignoreCheckRecord) {
                    if (playCreditsRecord.dateStartTime != ServerTimeChecker.getInstance().getTodayStart()) {
                        YoliLog.error(TAG, "saveRecordAsync dateStartTime error : %d", playCreditsRecord.dateStartTime);
                        playCreditsRecord.dateStartTime = (ServerTimeChecker.getInstance().getTodayStart());
                    }
                    PlayCreditsRecord savePlayCreditsRecord = mStore.readRecord(uid);
                    if (savePlayCreditsRecord != null) {
                        int saveSize = savePlayCreditsRecord.getLocalRecords().size();
                        int size = playCreditsRecord.getLocalRecords().size();
                        // When the stored record for the same day has more local records than the
                        // incoming one, the incoming one's last entry is appended to the stored
                        // list and the incoming list is replaced by the result. For example, 3
                        // stored and 2 incoming give 4 saved entries.
                        if (saveSize > size && playCreditsRecord.dateStartTime == savePlayCreditsRecord.dateStartTime) {
                            YoliLog.error(TAG, "saveRecordAsync LocalRecords size error : %d ~ %d", saveSize, size);
                            // An incoming record with no local entries has nothing to append, so
                            // nothing is saved and the stored record stays.
                            if (size == 0) {
                                return;
                            }
                            savePlayCreditsRecord.getLocalRecords().add(playCreditsRecord.getLocalRecords().get(size - 1));
                            playCreditsRecord.getLocalRecords().clear();
                            playCreditsRecord.getLocalRecords().addAll(0, savePlayCreditsRecord.getLocalRecords());
                        }
                    }
                }
                // Runs for every path except the empty-list return above, overwriting the uid's
                // stored record with the possibly merged one.
                mStore.saveRecord(playCreditsRecord, uid);
            }
        })
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .subscribe();
    }
}
