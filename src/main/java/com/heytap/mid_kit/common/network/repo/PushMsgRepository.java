/*
 * Exposes push-message storage as RxJava streams over a PushMsgDao obtained from
 * ServiceLocator.newNetworkMonitor. Threading differs per method. delete and insert run on the io
 * scheduler and deliver on the Android main thread, deletePushMessages uses the disk and main
 * executors, and getValidAssistantMsg only subscribes on io. getEntity and saveEntityAndDeletes
 * set no scheduler, and deleteEntity runs synchronously on the caller's thread. delete and insert
 * catch DAO exceptions and emit a fallback value instead of an error.
 */
package com.heytap.mid_kit.common.network.repo;

import android.annotation.SuppressLint;

import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage;

import dao.PushMsgDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import java.util.List;

import services.ServiceLocator;

public class PushMsgRepository {
    private static final String TAG = "PushMsgRepository";

    /**
     * Emits the countSince result for modifiedDate and then completes. A DAO exception is logged
     * and emits 0, so subscribers never see onError from this stream.
     */
    public Observable<Integer> delete(long modifiedDate) {
        return Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    try {
                        // The DAO is looked up on each subscription, on the io thread.
                        PushMsgDao pushMsgDao = ServiceLocator.getInstance().newNetworkMonitor();
                        int result = pushMsgDao.countSince(modifiedDate);
                        emitter.onNext(result);
                    } catch (Exception e) {
                        YoliLog.debug(TAG, "delete fail,e:%s", e.toString());
                        emitter.onNext(0);
                    }
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls insertAll with the given messages and emits its int result. Exceptions are not caught
     * here, so Single.create routes them to onError.
     */
    public Single<Integer> deletePushMessages(List<VideoPushMessage> messages) {
        return
                Single.<Integer>create(emitter -> {
                    PushMsgDao pushMsgDao = ServiceLocator.getInstance().newNetworkMonitor();
                    int result = pushMsgDao.insertAll(messages);
                    emitter.onSuccess(result);
                }).subscribeOn(AppExecutors.DISK_IO())
                        .observeOn(AppExecutors.MAIN_THREAD());
    }

    /**
     * Without subscribeOn, the lookup runs on whichever thread subscribes. A null result from the
     * map step reaches the subscriber as a NullPointerException through onError, as RxJava 2
     * forbids null values.
     */
    public Single<VideoPushMessage> getEntity(String globalId) {
        return
                Single.just(globalId)
                        .map(id -> {
                            PushMsgDao pushMsgDao = ServiceLocator.getInstance().newNetworkMonitor();
                            return (VideoPushMessage) pushMsgDao.findByKey(id);
                        });
    }

    /**
     * The DAO is resolved when this method is called, not on subscription. Results arrive on the
     * io thread because no observeOn is applied.
     */
    public Single<List<VideoPushMessage>> getValidAssistantMsg(long pastDate, int pageSize, long currentDate) {
        PushMsgDao pushMsgDao = ServiceLocator.getInstance().newNetworkMonitor();
        return pushMsgDao.queryPage(pastDate, pageSize, currentDate)
                .subscribeOn(Schedulers.io());
    }

    @SuppressLint("CheckResult")
    public Observable<Boolean> insert(VideoPushMessage msg) {
        return
                Observable.create((ObservableEmitter<Boolean> res) -> {
                    // A null message emits false without touching the DAO; a successful insert
                    // emits true, and an exception emits false. Every path then completes after
                    // exactly one value.
                    if (msg == null) {
                        res.onNext(false);
                    } else {
                        try {
                            PushMsgDao pushMsgDao = ServiceLocator.getInstance().newNetworkMonitor();
                            pushMsgDao.insert(msg);
                            res.onNext(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            res.onNext(false);
                        }
                    }
                    res.onComplete();
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Single.just evaluates newNetworkMonitor immediately when the method is called. countBetween
     * then runs at subscription with the current time, maxResidentSeconds and outDateLimitDays.
     * The final value is the inserted row id, or -1 when pushMessage is null.
     */
    public Single<Long> saveEntityAndDeletes(String tag, VideoPushMessage pushMessage, long maxResidentSeconds, long outDateLimitDays) {

        return
                Single.just(ServiceLocator.getInstance().newNetworkMonitor())
                        .map(pushMsgDao -> {
                            int affectedRows = pushMsgDao.countBetween(System.currentTimeMillis(),
                                    maxResidentSeconds,
                                    outDateLimitDays);
                            // This log line runs before the null check in the next map, so it
                            // reads pushMessage only when it is non-null and a null pushMessage
                            // still produces -1.
                            YoliLog.debug("Push-Service", tag
                                    + " rows number deleted:" + affectedRows
                                    + " pushId:" + (pushMessage == null ? null : pushMessage.getGlobalId())
                                    + " pushDuration:[" + (pushMessage == null ? null : pushMessage.getExpiredTime())
                                    + "," + System.currentTimeMillis());
                            return pushMsgDao;
                        })
                        .map(pushMsgDao -> pushMessage == null ? -1L : pushMsgDao.insertAndGetId(pushMessage));
    }

    /**
     * Runs on the caller's thread and returns the findFirstByKey result cast to VideoPushMessage,
     * which may be null.
     */
    public VideoPushMessage deleteEntity(String globalId) {
        PushMsgDao pushMsgDao = ServiceLocator.getInstance().newNetworkMonitor();
        return (VideoPushMessage) pushMsgDao.findFirstByKey(globalId);
    }
}
