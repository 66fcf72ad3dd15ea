/*
 * Keeps an in-memory list of history entries beside a repository for the database and the server.
 * A save looks up a stored featureType 1 record to reuse, writes to the database, updates the
 * list, then sends each record queryOfflineHistory returns to the server, writing sync state 0 or
 * -1 per answer. Fetching asks the server with a five-second timeout, falls back to the database,
 * filters entries and replaces list and repository cache. Delete and clear calls go to the server
 * first and touch the list only on status 200. Callbacks on io and single schedulers reassign or
 * mutate the list.
 */
package history;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.database.history.entity.VipHistoryData;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.pb.pojo.history.VipEntranceHistoryBean;
import com.heytap.yoli.component.extendskt.BlockDebugKitKt;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.history.util.HistoryRequestUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.common3.BuildFlags;
import app.pref.PrefsHelper;

public class TormeFenRepoManager {
    private final String tag = "TormeFenRepoManager";
    //本地缓存的历史记录
    @NonNull
    private List<HistoryDataEntity> localHistory = new LinkedList<>();

    /**
     * The one repository instance, built in the constructor; every database and server call in
     * this class goes through it.
     */
    @NonNull
    private final HistoryRepository2 historyRepo;

    public TormeFenRepoManager() {
        historyRepo = new HistoryRepository2();
    }

    public void saveHistory(@NonNull HistoryDataEntity historyDataEntity) {
        YoliLog.debug(tag, "[Offline]saveHistory " + historyDataEntity);
        // When isPrivacyUserBase is true nothing is recorded: the entity is neither stamped nor
        // saved.
        if (PrefsHelper.isPrivacyUserBase()) {
            return;
        }
        // The entity is stamped with the current user id, so it is stored, and later picked up by
        // queryOfflineHistory, under whoever is logged in now.
        historyDataEntity.userId = HistoryRequestUtils.getUid2();
        // Sync state 1 is set on every new save; syncOfflineHistoryList later rewrites it to 0 or
        // -1 for the records it sends.
        historyDataEntity.setSyncState(1);
        saveLocalHistory(historyDataEntity, true);
    }

    /**
     * 保存历史记录主体
     */
    @SuppressLint("CheckResult")
    private void saveLocalHistory(HistoryDataEntity historyDataEntity, boolean saveServer) {
        YoliLog.debug(tag, "saveLocalHistory " + historyDataEntity);
        // Null vid and eid become empty strings before the lookup and the write, so neither
        // reaches the database as null.
        if (historyDataEntity.vid == null) {
            historyDataEntity.vid = "";
        }
        if (historyDataEntity.eid == null) {
            historyDataEntity.eid = "";
        }
        // The lookup runs on the io scheduler and emits one entity, which is then written with
        // saveLocalEntity; the list update and the follow-up run only after that write succeeds,
        // and a failed write is only logged.
        Observable.create((ObservableEmitter<HistoryDataEntity> emitter) ->
                ifFeatureExistedSearchFirst(historyDataEntity, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe((HistoryDataEntity sourceEntity) ->
                        historyRepo.saveLocalEntity(sourceEntity)
                                .subscribe(l -> {
                                            //移除localHistory中相同的记录，然后再添加
                                            localHistory.remove(sourceEntity);
                                            // The entity removed and added is the one that was
                                            // saved, which may be a stored featureType 1
                                            // record. remove() relies on HistoryDataEntity
                                            // equality, and appending moves the item to the end of
                                            // the list.
                                            localHistory.add(sourceEntity);
                                            YoliLog.debug(tag, "saveLocalHistory : " + localHistory.size());
                                            // With saveServer true, observers of the "history"
                                            // channel are notified from the upload callbacks in
                                            // syncOfflineHistoryList rather than here; that method
                                            // returns without posting when no network is
                                            // available.
                                            if (saveServer) {
                                                syncOfflineHistoryList();
                                            } else {
                                                LiveDataBus.get().with("history").postValue(new Object());
                                            }
                                        },
                                        e -> {
                                            YoliLog.debug(tag, "saveLocalHistory error : " + e.getMessage());
                                        }));
    }

    /**
     * featureType不为1时先按sid查询已存记录，若查到featureType为1的记录则沿用它并更新播放时间
     */
    private void ifFeatureExistedSearchFirst(HistoryDataEntity sourceEntity, ObservableEmitter<HistoryDataEntity> emitter) {
        // An incoming featureType 1 entity is saved as is, with no lookup. Every branch below
        // emits one entity and completes, and a lookup error falls back to the incoming entity, so
        // an error does not stop the save.
        if (sourceEntity.featureType == 1) {
            emitter.onNext(sourceEntity);
            emitter.onComplete();
            return;
        }
        // Example: incoming featureType 0 with sid "A" and historyTime 500, stored record for "A"
        // with featureType 1 and historyTime 200; the stored record is emitted with historyTime
        // 500 and its other fields kept.
        getHistoryDetail(sourceEntity.sid).subscribe(result -> {
            HistoryDataEntity featureEntity = result.getData();
            HistoryDataEntity saveEntity;
            if (featureEntity != null && featureEntity.featureType == 1) {
                saveEntity = featureEntity;
                //覆盖更新播放时间
                saveEntity.historyTime = sourceEntity.historyTime;
            } else {
                //否则使用传入的sourceEntity
                saveEntity = sourceEntity;
            }
            emitter.onNext(saveEntity);
            emitter.onComplete();
        }, e -> {
            YoliLog.debug(tag, "saveLocalHistory error : " + e.getMessage());
            emitter.onNext(sourceEntity);
            emitter.onComplete();
        });
    }

    /**
     * 将离线存储的历史同步到服务器
     */
    public void syncOfflineHistoryList() {
        YoliLog.debug(tag, "[Offline]syncOfflineHistoryList");
        // With no network nothing is read or sent; records keep whatever sync state they have
        // until a later call.
        if (!NetworkUtils.isNetworkAvailable()) {
            YoliLog.info(tag, "[Offline]断网 不同步");
            return;
        }
        // The user id is read once here, before the io work, so a login change during the sync
        // does not change which user's records are queried.
        String userId = HistoryRequestUtils.getUid2();
        YoliLog.info(tag, "[Offline]syncOfflineHistoryList 同步, userId= " + userId);
        Single.create(new SingleOnSubscribe<ResultData>() {
            @Override
            public void subscribe(SingleEmitter<ResultData> emitter) throws Exception {
                YoliLog.info(tag, "[Offline] syncOfflineHistoryList subscribe, userId= " + userId);

                // queryOfflineHistory is called synchronously inside the Single, on the io thread.
                // Each record gets its own saveServerEntity subscription; the uploads are not
                // chained to each other.
                List<HistoryDataEntity> list = historyRepo.queryOfflineHistory(userId);
                for (HistoryDataEntity historyDataEntity : list) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(tag, "[Offline] syncOfflineHistoryList historyDataEntity: " + historyDataEntity);
                    }
                    historyRepo.saveServerEntity(historyDataEntity).subscribe((@NonNull ResultData syncResult) -> {
                        YoliLog.info(tag, "[Offline] saveServerHistory: result.status= " + syncResult.getStatus() + ", key= " + historyDataEntity.getKeys() + ", title= " + historyDataEntity.title);
                        //同步返回错误码正确，同步状态置成成功，
                        if (syncResult.getStatus() == 200) {
                            // Status 200 rewrites the record's sync state to 0 in the database;
                            // any other status, and the error path below, write -1.
                            refreshSyncState(historyDataEntity, 0);
                        } else {
                            //同步失败之后，将同步状态置成失败
                            refreshSyncState(historyDataEntity, -1);
                        }
                        // The "history" channel is posted for each answered upload, whatever its
                        // status, but not when the upload throws.
                        LiveDataBus.get().with("history").postValue(new Object());
                    }, e -> {
                        YoliLog.error(tag, "[Offline] saveServerHistory error: " + e.getMessage());
                        refreshSyncState(historyDataEntity, -1);
                    });
                }

                // Success is emitted once every upload has been subscribed, not once they have
                // answered; the outer subscriber below ignores the value.
                emitter.onSuccess(new ResultData());
            }

            @SuppressLint("CheckResult")
            public final void refreshSyncState(HistoryDataEntity historyDataEntity, int status) {
                YoliLog.info(tag, "[Offline] refreshSyncState syncState = " + status);
                // Mutates the same entity instance that was sent, then writes it back with
                // saveLocalEntity; a failed write is only logged.
                historyDataEntity.setSyncState(status);
                historyRepo.saveLocalEntity(historyDataEntity)
                        .subscribe(l -> {
                                    if (BuildFlags.isDebug) {
                                        YoliLog.debug(tag, "[Offline] refreshSyncState success: index= " + l + ", key= " + historyDataEntity.getKeys() + ", title= " + historyDataEntity.title);
                                    }
                                },
                                e -> YoliLog.error(tag, "[Offline] refreshSyncState error: " + e.getMessage()));
            }
        }).subscribeOn(Schedulers.io()).subscribe(data -> {
        }, e -> YoliLog.error(tag, "[Offline] SingleCreate saveServerHistory  " + e.getMessage()));
    }

    /**
     * 同步之前未登录时离线存储的历史到服务器
     */
    @SuppressLint("CheckResult")
    public void syncOfflineHistoryListIfNeeded() {
        String userId = HistoryRequestUtils.getUid2();
        // Runs only when the current user id is empty; with any non-empty id the method returns at
        // once.
        if (!TextUtils.isEmpty(userId)) {
            return;
        }
        // The preference flag stops repeat runs once a pass has ended with every upload at status
        // 200, or with nothing to upload.
        boolean isSynced = PrefsHelper.isOfflineHistorySynced();
        if (BuildFlags.isDebug) {
            YoliLog.debug(tag, "syncOfflineHistoryListIfNeeded: isOfflineHistorySynced= " + isSynced);
        }
        if (isSynced) {
            return;
        }

        // Reads the local records stored under the empty user id; a non-200 status or an error
        // leaves the flag unwritten, so the next call tries again.
        historyRepo.queryLocalHistory(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                            YoliLog.info(tag, "syncOfflineHistoryListIfNeeded.queryLocalHistory: result.status= " + result.getStatus());
                            int offlineHistoryCount = 0;
                            if (result.getStatus() == 200) {
                                // The flag is atomic because callbacks may set it. The preference
                                // is written once every upload has answered; a failed or thrown
                                // upload clears the flag.
                                AtomicBoolean isAllSaveSucc = new AtomicBoolean(true);
                                if (result.getData() != null && result.getData().size() > 0) {
                                    offlineHistoryCount = result.getData().size();
                                    // Counts outstanding uploads so that only the last callback
                                    // writes the flag. Example: three records, the second
                                    // answering 500: pending goes 3, 2, 1, 0, isAllSaveSucc ends
                                    // false, the flag is written false and the next call repeats
                                    // the whole pass.
                                    AtomicInteger pending = new AtomicInteger(offlineHistoryCount);
                                    for (HistoryDataEntity historyDataEntity : result.getData()) {
                                        if (BuildFlags.isDebug) {
                                            YoliLog.debug(tag, "syncOfflineHistoryListIfNeeded historyDataEntity: " + historyDataEntity);
                                        }
                                        historyRepo.saveServerEntity(historyDataEntity).subscribe((@NonNull ResultData syncResult) -> {
                                            YoliLog.info(tag, "syncOfflineHistoryListIfNeeded.saveServerHistory: syncResult.status= " + syncResult.getStatus() + ", key= " + historyDataEntity.getKeys() + ", title= " + historyDataEntity.title);
                                            if (syncResult.getStatus() != 200) {
                                                isAllSaveSucc.set(false);
                                            }
                                            if (pending.decrementAndGet() == 0) {
                                                PrefsHelper.setOfflineHistorySynced(isAllSaveSucc.get());
                                            }
                                        }, e -> {
                                            YoliLog.error(tag, "syncOfflineHistoryListIfNeeded.saveServerHistory error: " + e.getMessage());
                                            isAllSaveSucc.set(false);
                                            if (pending.decrementAndGet() == 0) {
                                                PrefsHelper.setOfflineHistorySynced(isAllSaveSucc.get());
                                            }
                                        });
                                    }
                                }
                                YoliLog.info(tag, "syncOfflineHistoryListIfNeeded: synced= " + isAllSaveSucc.get() + ", count= " + offlineHistoryCount);
                                // With zero records the sync is marked done here, as there was
                                // nothing to upload.
                                if (offlineHistoryCount == 0) {
                                    PrefsHelper.setOfflineHistorySynced(isAllSaveSucc.get());
                                }
                            }
                        },
                        e -> YoliLog.error(tag, "syncOfflineHistoryListIfNeeded.queryLocalHistory error: " + e.getMessage()));
    }

    /**
     * 请求服务器处理指定文件夹的历史记录，成功后重置本地缓存
     */
    public Single<ResultData> getHistory(String folder) {
        // Captured when getHistory is called, so the branch below follows the login state at
        // request time, not at response time.
        String userId = HistoryRequestUtils.getUid2();
        // Sends clearServerHistory for the folder and moves the result to the single scheduler,
        // where the cache updates run. The empty doOnError does not swallow the error: it still
        // reaches the subscriber.
        return historyRepo.clearServerHistory(folder)
                .observeOn(Schedulers.single())
                .doOnSuccess(result -> {
                    if (result.getStatus() == 200) {
                        //更新本地缓存
                        localHistory = new LinkedList<>();
                        //用户已退出，清除数据库与缓存
                        if (TextUtils.isEmpty(userId)) {
                            // Either way the in-memory list is already empty; a logged-in user
                            // keeps the database rows and only has the repository cache reset with
                            // null.
                            historyRepo.clearLocalHistory();
                        } else {
                            historyRepo.updateCache(null);
                        }
                    }
                })
                .doOnError(e -> {
                    //拉取错误暂不处理
                });
    }

    public Single<ResultData> removeHistory(@Nullable List<HistoryDataEntity> removeEntities) {
        // The in-memory list changes only after the server answers 200; removeAll matches entries
        // by HistoryDataEntity.equals.
        return historyRepo.removeServerHistory(removeEntities)
                .doOnSuccess(result -> {
                    if (result.getStatus() == 200) {
                        // A null or empty list leaves the cache untouched even on status 200.
                        if (ListUtils.isEmpty(removeEntities)) {
                            return;
                        }
                        localHistory.removeAll(removeEntities);
                    }
                });
    }

    //删除服务端历史记录，成功后再移除本地缓存
    public Single<ResultData> deleteHistory(@Nullable List<HistoryDataEntity> removeEntities) {
        // Two server calls run in sequence: deleteServerHistory, then, on status 200,
        // removeHistory's removeServerHistory for the same entities; the in-memory list changes
        // only if that second call also answers 200. Its result is only logged, while this Single
        // reports the first call's result.
        return historyRepo.deleteServerHistory(removeEntities)
                .observeOn(Schedulers.single())
                .doOnSuccess(result -> {
                    if (result.getStatus() == 200) {
                        //删除传入元素
                        removeHistory(removeEntities).subscribe(r -> {
                        }, e -> YoliLog.debug(tag, "deleteList removeHistory error : " + e.getMessage()));
                    }
                })
                .doOnError(e -> {
                    YoliLog.debug(tag, "deleteList doOnError : " + e.getMessage());
                });
    }

    /**
     * 未登录且本地无历史时清空服务器历史
     */
    @SuppressLint("CheckResult")
    public void clearServerHistoryForNullUserId() {
        //用户退出
        String userId = HistoryRequestUtils.getUid2();
        // Runs only when the current user id is empty.
        if (!TextUtils.isEmpty(userId)) {
            return;
        }
        historyRepo.queryLocalHistory(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                            YoliLog.info(tag, "clearServerHistoryForNullUserIdIfNeeded.queryLocalHistory: result.status= " + result.getStatus());
                            if (result.getStatus() == 200) {
                                if (result.getData() != null) {
                                    YoliLog.info(tag, "clearServerHistoryForNullUserIdIfNeeded.queryLocalHistory: result.size= " + result.getData().size());
                                }
                                // A null or empty local list under the empty user id triggers
                                // clearServerHistory on the folder normalizeHistoryType gives for
                                // "longVideo"; any local record, or a non-200 query, skips it.
                                // Both results are only logged.
                                if (ListUtils.isEmpty(result.getData())) {
                                    historyRepo.clearServerHistory(HistoryRequestUtils.normalizeHistoryType("longVideo")).subscribeOn(Schedulers.io()).subscribe(result2 -> {
                                        YoliLog.info(tag, "clearServerHistoryForNullUserIdIfNeeded.clearServerHistory: result.status= " + result2.getStatus());
                                    }, e -> {
                                        YoliLog.error(tag, "clearServerHistoryForNullUserIdIfNeeded.clearServerHistory error: " + e.getMessage());
                                    });
                                }
                            }
                        },
                        e -> YoliLog.error(tag, "clearServerHistoryForNullUserIdIfNeeded.queryLocalHistory error: " + e.getMessage()));
    }

    @Nullable
    public HistoryDataEntity findBySid(String sid) {
        // Searches only the in-memory list, not the database, so it returns null before any fetch,
        // save or query has filled it. An empty sid also returns null.
        if (ListUtils.isEmpty(localHistory)) {
            return null;
        }
        if (TextUtils.isEmpty(sid)) {
            return null;
        }

        // Linear scan returning the first entry whose sid matches; later entries with the same sid
        // are never returned.
        for (HistoryDataEntity item : localHistory) {
            if (TextUtils.equals(item.sid, sid)) {
                return item;
            }
        }
        return null;
    }

    @SuppressLint("CheckResult")
    public Single<ResultData<VipHistoryData>> fetchHistory(String mf) {
        // Captured before the request so isSameUser can tell, when the response arrives, whether
        // the user changed meanwhile.
        String userId = HistoryRequestUtils.getUid2();
        // If the server Single gives no result within five seconds, the local query from
        // queryHistoryOrLocal(null) takes its place, and that result, with fromDb as the
        // repository set it, goes through the same flatMap.
        return historyRepo.requestVipHistory(mf)
                .timeout(5, TimeUnit.SECONDS, Schedulers.from(AppExecutors.networkIO()), queryHistoryOrLocal(null))
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    // Chooses between the server result and a local query: ret 0 from the server
                    // with a non-empty list is kept; ret 0 with an empty list is replaced by the
                    // local list with the server's VIP entrance kept; ret 0 with null data, or any
                    // other ret, falls back to local data only if the user id is unchanged; a
                    // result marked fromDb is kept as is.
                    boolean queryLocalTag = false;
                    if (result.getRet() == 0) {
                        if (!result.isFromDb()) {
                            YoliLog.debug(tag, "data from net");
                            VipHistoryData data = result.getData();
                            if (data == null) {
                                // query local history should check user id
                                queryLocalTag = isSameUser(userId);
                            } else if (ListUtils.isEmpty(data.getHistoryList())) {
                                YoliLog.warn(tag, "List is empty, query local");
                                return queryHistoryOrLocal(data.getVipEntrance());
                            } else {
                                YoliLog.debug(tag, "List has items, direct return");
                                if (BuildFlags.isDebug) {
                                    for (HistoryDataEntity item : data.getHistoryList()) {
                                        YoliLog.debug(tag, "title:" + item.title);
                                    }
                                }
                            }
                        } else {
                            YoliLog.debug(tag, "data from db");
                        }
                    } else {
                        // query local history should check user id
                        YoliLog.debug(tag, "request error try read from db");
                        queryLocalTag = isSameUser(userId);
                    }
                    if (queryLocalTag) {
                        YoliLog.debug(tag, "query local");
                        return queryHistoryOrLocal(null);
                    }
                    YoliLog.debug(tag, "return current data");
                    return Single.just(result);
                })
                .map(TormeFenRepoManager::filterHistoryByCpSource)
                .doOnSuccess(result -> {
                    BlockDebugKitKt.logBlock(tag, () -> "getHistory do doOnSuccess," + result.getStatus());
                    // Only ret 0 with non-null data replaces the in-memory list, with a copy of
                    // the filtered list, and hands the same filtered list to updateCache; other
                    // results leave both as they were.
                    if (result.getRet() == 0) {
                        VipHistoryData data = result.getData();
                        if (data == null) {
                            YoliLog.debug(tag, "data is null");
                            return;
                        }
                        List<HistoryDataEntity> historyList = data.getHistoryList();
                        localHistory = new LinkedList<>(historyList);
                        //维护缓存
                        historyRepo.updateCache(historyList);
                    }
                })
                .doOnError(e -> {
                    YoliLog.info(tag, "getHistory doOnError " + e.getMessage());
                    // Any error, including one from the local fallback, resets the repository
                    // cache with null but leaves the in-memory list unchanged.
                    historyRepo.updateCache(null);
                });
    }

    /**
     * 是否为相同用户
     *
     * @param userId 会话之前的用户id
     * @return true 当前用户id与会话期间仍然一致；否则为false（退出/切换登录）
     */
    private boolean isSameUser(String userId) {
        // A null captured id counts as the same user, so a fetch started with no id still falls
        // back to local data; otherwise the captured id must equal the current one.
        if (userId == null) {
            return true;
        }
        return userId.equals(HistoryRequestUtils.getUid2());
    }

    /**
     * 移除cpSource为空或以 edu^ 开头的记录
     */
    private static ResultData<VipHistoryData> filterHistoryByCpSource(ResultData<VipHistoryData> result) throws Exception {
        // Edits the result in place: the history list is filtered through its own iterator, so
        // that list must support removal. Results with a non-zero ret pass through untouched.
        if (result.getRet() == 0) {
            VipHistoryData data = (VipHistoryData) result.getData();
            if (data == null || ListUtils.isEmpty(data.getHistoryList())) {
                return result;
            }
            Iterator<HistoryDataEntity> it = data.getHistoryList().iterator();
            while (it.hasNext()) {
                HistoryDataEntity entity = it.next();
                // Drops null entries, entries with a null cpSource, and those whose cpSource
                // starts with "edu^"; an empty cpSource is kept.
                if (entity == null || entity.cpSource == null ||
                        entity.cpSource.startsWith("edu^")) {
                    it.remove();
                } else {
                    //keyStart为空时使用sid
                    String keys = entity.getKeyStart();
                    // Example: an entry with empty keyStart and sid "S1" leaves with keyStart
                    // "S1"; a non-empty keyStart is written back unchanged.
                    if (TextUtils.isEmpty(keys)) {
                        keys = entity.sid;
                    }
                    entity.setKeyStart(keys);
                    // Every kept entry is stamped with the current user id, read per entry, even
                    // when the data came from the database.
                    entity.userId = HistoryRequestUtils.getUid2();
                }
            }
        }
        return result;
    }

    public void reloadHistory() {
        // The result is dropped; what matters is fetchHistory's side effects on the in-memory list
        // and repository cache. The throwable is null on success, so the log line then prints
        // null.
        getLongVideoHistoryList().subscribe((entityListResult, throwable) ->
                YoliLog.info(tag, "reloadHistory,error:" + throwable));
    }

    private Single<ResultData<VipHistoryData>> queryHistoryOrLocal(@Nullable VipEntranceHistoryBean vipEntrance) {
        // Adapts the local list result to the VipHistoryData shape fetchHistory works on, copying
        // status, fromDb and msg.
        return queryUserHistory()
                .flatMap(result -> {
                    BlockDebugKitKt.logBlock(tag, () -> {
                        YoliLog.debug(tag, "trans data " + result.getData().size());
                        return null;
                    });
                    ResultData<VipHistoryData> wrapResult = new ResultData<>();
                    wrapResult.setStatus(result.getStatus());
                    wrapResult.setFromDb(result.isFromDb());
                    // The caller's VIP entrance, or null, is paired with the local list and a new
                    // empty list as the third argument.
                    VipHistoryData data = new VipHistoryData(vipEntrance, result.getData(), new ArrayList<>());
                    wrapResult.setData(data);
                    wrapResult.setMsg(result.getMsg());
                    return Single.just(wrapResult);
                });
    }

    /**
     * 查询整体剧集或者片头进度
     *
     * @param sid 传入剧集视频集合类型进行查询
     */
    public Single<ResultData<HistoryDataEntity>> getHistoryDetail(@NonNull String sid) {
        // Looked up under the current user id, so a record saved under another id is not found.
        return historyRepo.queryFeatureDetail(HistoryRequestUtils.getUid2(), sid);
    }

    /**
     * 获取用户的历史长片列表
     */
    public Single<ResultData<List<HistoryDataEntity>>> getLongVideoHistoryList() {
        // The longVideo folder name goes through normalizeHistoryType before the fetch.
        return getHistoryList2(HistoryRequestUtils.normalizeHistoryType("longVideo"));
    }

    public Single<ResultData<List<HistoryDataEntity>>> getHistoryList2(String folder) {
        // Flattens fetchHistory's result to the plain list, copying status, fromDb and msg;
        // callers still get fetchHistory's side effects on the cache.
        return fetchHistory(folder).flatMap(result -> {
            ResultData<List<HistoryDataEntity>> wrapResult = new ResultData<>();
            wrapResult.setStatus(result.getStatus());
            wrapResult.setFromDb(result.isFromDb());
            VipHistoryData data = result.getData();
            // fetchHistory can pass through a ret of 0 with null data, which yields null data
            // here.
            wrapResult.setData(data == null ? null : data.getHistoryList());
            wrapResult.setMsg(result.getMsg());
            return Single.just(wrapResult);
        });
    }

    /**
     * 查询视频历史记录
     *
     * @param entity 要查询的视频实体
     */
    public Single<List<HistoryDataEntity>> getEntityHistory(@NonNull HistoryDataEntity entity) {
        // Reads the user id at call time, like getHistoryDetail.
        return historyRepo.queryEntityHistory(entity, HistoryRequestUtils.getUid2());
    }

    /**
     * 获取用户本地缓存历史
     */
    public List<HistoryDataEntity> getLocalHistory() {
        // Returns the live list, not a copy: add and remove calls in this class show through it,
        // but each fetch, query or clear assigns a new list, after which a held reference no
        // longer follows the cache.
        return localHistory;
    }

    /**
     * 查询用户的历史记录
     */
    private Single<ResultData<List<HistoryDataEntity>>> queryUserHistory() {
        // Used as the local fallback in fetchHistory; on status 200 it also replaces the in-memory
        // list with a copy, or with an empty list when the data is null or empty, while other
        // statuses leave the list alone.
        return historyRepo.queryLocalHistory(HistoryRequestUtils.getUid2())
                .doOnSuccess(result -> {
                    if (result.getStatus() == 200) {
                        if (ListUtils.isNotEmpty(result.getData())) {
                            localHistory = new LinkedList<>(result.getData());
                        } else {
                            localHistory = new LinkedList<>();
                        }
                    }
                });
    }
}
