/*
 * Decides whether to show two kinds of promotional dialog and hands the actual display to a
 * DialogConfigCallback. For the member exchange dialog, it requests the config and drops it when
 * expired. It then checks the user's activity record in the local database, allowing display at
 * most once per fifteen-day interval and only while the record has fewer than two closes;
 * recordActivityClose raises that close count. For the gift dialog, it sends the gift request,
 * clears the dialog's shown mark in IDialogConfigService on failure, and reports the outcome
 * through giftLiveData for the privaRiaNotice id. Both flows stop early when the user is not
 * logged in.
 */
package com.heytap.longvideo.activity.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.longvideo.activity.webservice.bean.VipExchangeConfigEntity;
import com.heytap.longvideo.database.activity.entity.ActivityEntity;
import com.heytap.longvideo.framework.pay.webservice.bean.PrivaRiaEntity;
import com.heytap.longvideo.protocols.activity.IActivityService;
import com.heytap.yoli.commoninterface.dialogconfig.provide.connector.IDialogConfigService;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import app.log4.YoliLog;
import app.service.ServiceRouter;
import request.VipGiftRequest;
import app.popup.PopDialogStatusListener;

public class DialogConfigRepository {
    private static final String tag = "DialogConfig_" + DialogConfigRepository.class.getSimpleName();
    // 活动显示间隔时间
    private static final long displayInterval = 15 * 24 * 60 * 60 * 1000L;
    private DialogConfigCallback callback;
    private ActivityRepository activityRepository;
    private VipGiftRequest giftRepository;
    /**
     * Holds the outcome of the privaRiaNotice gift request. It is written with postValue and
     * exposed read-only through getGiftLiveData.
     */
    private MutableLiveData<GiftResult> giftLiveData;

    /**
     * The exchange entity is passed as null when the config is missing, expired or not due for
     * display.
     */
    public interface DialogConfigCallback {
        void showExchangeDialog(Context context, VipExchangeConfigEntity entity, @NonNull PopDialogStatusListener dialogStatusListener);
        void showGiftDialog(Context context, IActivityService.ActivityConfigBean config, @NonNull PopDialogStatusListener dialogStatusListener);
    }

    public DialogConfigRepository(DialogConfigCallback callback) {
        giftLiveData = new MutableLiveData<>();
        activityRepository = new ActivityRepository();
        giftRepository = new VipGiftRequest();
        this.callback = callback;
    }

    @SuppressLint("CheckResult")
    public void fetchVipExchangeConfig(Context context, IActivityService.VipTypeParams params, PopDialogStatusListener dialogStatusListener) {
        IUniformLoginService loginService = ServiceRouter.getService(IUniformLoginService.class);
        // Without a registered login, the method returns without calling the callback or the
        // status listener.
        if (!loginService.isRegistered()) {
            YoliLog.debug(tag, "getVipExchangeConfig: no login");
            return;
        }
        // Network errors are only logged, and in that case neither the callback nor the listener
        // is invoked.
        activityRepository.requestVipExchangeConfig(params.title, params.subtitle, params.imageUrl, params.jumpUrl, params.getVipTypes())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultData -> {
                        // 把请求参数回填到返回的配置中，供后续弹窗使用。
                        if (resultData.getData() != null) {
                            resultData.getData().sid = params.title;
                            resultData.getData().detailTopdocID = params.buttonText;
                            resultData.getData().dialogType = params.remark;
                        }
                        onExchangeConfig(context,resultData,dialogStatusListener);

                },
                throwable -> YoliLog.debug(tag, "getVipExchangeConfig failed error:" + throwable.getMessage()));
    }

    /**
     * 请求赠送会员的接口
     */
    @SuppressLint("CheckResult")
    public boolean fetchPrivaRia(Context context, String dialogConfigId, IActivityService.ActivityConfigBean configBean, @NonNull PopDialogStatusListener dialogStatusListener) {
        IUniformLoginService loginService = ServiceRouter.getService(IUniformLoginService.class);
        if (!loginService.isRegistered()) {
            YoliLog.debug(tag, "getPrivaRia: no login");
            return false;
        }

        // The dialog's width field, as text, goes as the request's first argument. Returning true
        // only means the request was started, not that the gift was granted.
        giftRepository.requestPrivaRia(String.valueOf(configBean.width), dialogConfigId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultData -> onPrivaRiaResult(configBean,dialogConfigId,dialogStatusListener,context,resultData),
                        throwable -> onPrivaRiaError(configBean,dialogConfigId,throwable));
        return true;
    }

    @SuppressLint("CheckResult")
    private void onExchangeConfig(Context context, ResultData<VipExchangeConfigEntity> resultData, PopDialogStatusListener dialogStatusListener) {
        if (callback == null) {
            return;
        }

        // A missing config is still reported to the callback, with null data.
        if (resultData.getData() == null) {
            callback.showExchangeDialog(context,resultData.getData(), dialogStatusListener);
            return;
        }

        // getEndTime is in seconds and is scaled to milliseconds before comparing with the clock.
        // For example, an end time of 1,000 s becomes 1,000,000 ms, and any current time past that
        // yields a null dialog.
        if (resultData.getData() != null && resultData.getData().getEndTime() * 1000L < System.currentTimeMillis()) {
            callback.showExchangeDialog(context,null, dialogStatusListener);
            return;
        }

        // The database check runs on the IO scheduler, and its result, possibly with data set to
        // null, is shown on the main thread. Errors here are only logged.
        checkLocalActivity(resultData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.showExchangeDialog(context,result.getData(),dialogStatusListener),
                throwable -> YoliLog.debug(tag, "getVipExchangeConfig: error:" + throwable.getMessage()));
    }


    /**
     * Wraps the callback-based database lookup in a Single, so nothing is queried until it is
     * subscribed. It emits the same ResultData instance it was given, possibly with its data
     * cleared.
     */
    @SuppressLint("CheckResult")
    private Single<ResultData<VipExchangeConfigEntity>> checkLocalActivity(ResultData<VipExchangeConfigEntity> resultData) {
        // 之前保存，异步操作，因此，使用RxJava处理异步返回结果
        return Single.create((SingleOnSubscribe<ResultData<VipExchangeConfigEntity>>) emitter -> loadLocalActivity(resultData,emitter));
    }




    /**
     * Increments the close count in the current user's stored record for this activity and saves
     * it. Once the count reaches two, checkActivityDisplay stops allowing display.
     */
    @SuppressLint("CheckResult")
    public void recordActivityClose(String activityId) {
        activityRepository.queryActivityEntity(activityId)
                .observeOn(Schedulers.io())
                .subscribe(activityEntity -> {
                    if (activityEntity != null) {
                        activityEntity.closeCount++;
                        saveActivityEntity(activityEntity);
                    }
                }, throwable -> YoliLog.debug(tag, "update activity data fail"));
    }

    /**
     *  从后台返回的逻辑处理
     */
    private void loadLocalActivity(ResultData<VipExchangeConfigEntity> resultData, SingleEmitter<ResultData<VipExchangeConfigEntity>> emitter) throws Exception {
        // Relies on non-null config data, which onExchangeConfig has already checked. A query
        // failure is forwarded to the emitter.
        activityRepository.queryActivityEntity(resultData.getData().getActivityId())
                .subscribe(activityEntity -> checkActivityDisplay(resultData,emitter,activityEntity),
                        emitter::onError);
    }

    private void checkActivityDisplay(ResultData<VipExchangeConfigEntity> resultData, SingleEmitter<ResultData<VipExchangeConfigEntity>> emitter, ActivityEntity activityEntity) throws Exception {
        VipExchangeConfigEntity entity = resultData.getData();
        // An empty activityId means no record for this user exists yet, so this first display is
        // allowed and recorded, with start and end times stored in milliseconds and
        // lastDisplayTime set to now.
        if (TextUtils.isEmpty(activityEntity.activityId)) {
            ActivityEntity fetchActivityEntity = new ActivityEntity();
            fetchActivityEntity.activityId = entity.getActivityId();
            fetchActivityEntity.startTime = entity.getStartTime() * 1000L;
            fetchActivityEntity.endTime = entity.getEndTime() * 1000L;
            fetchActivityEntity.lastDisplayTime = System.currentTimeMillis();
            fetchActivityEntity.userUid = ServiceRouter.getService(IUniformLoginService.class).getUid();
            YoliLog.debug(tag, "getVipExchangeConfig: has no local data");
            saveActivityEntity(fetchActivityEntity);
        } else if (!TextUtils.isEmpty(activityEntity.activityId) &&
                TextUtils.equals(activityEntity.userUid, ServiceRouter.getService(IUniformLoginService.class).getUid()) &&
                activityEntity.closeCount < 2 &&
                System.currentTimeMillis() - activityEntity.lastDisplayTime > displayInterval) {
            // Reached only when the record belongs to the current uid, has fewer than two closes
            // and was last shown more than displayInterval ago. For example, a record shown 16
            // days ago with closeCount 1 is displayed again, while one shown 10 days ago falls to
            // the else branch.
            activityEntity.lastDisplayTime = System.currentTimeMillis();
            YoliLog.debug(tag, "getVipExchangeConfig: can display");
            // The save is not awaited, so the emitter fires before the write finishes.
            saveActivityEntity(activityEntity);
        } else {
            YoliLog.debug(tag, "getVipExchangeConfig: has data but can not display");
            // Clearing the data makes the callback receive null, which is how a suppressed display
            // is signalled.
            resultData.setData(null);
        }
        // All three branches end here with the same ResultData.
        emitter.onSuccess(resultData);
    }

    /**
     * 赠送会员接口返回结果的处理
     */
    private void onPrivaRiaResult(IActivityService.ActivityConfigBean configBean, String dialogConfigId, PopDialogStatusListener dialogStatusListener, Context context,
                                 ResultData resultData) throws Exception {
        // In every failure path, the shown-dialog mark for configBean.width is removed. Only the
        // "privaRiaNotice" dialog id also posts a result to giftLiveData.
        if (!resultData.isSuccess()) {
            // The mark is removed using configBean.width, the same value sent as the request's
            // first argument.
            ServiceRouter.getService(IDialogConfigService.class).removeShownDialog(configBean.width);
            if (Objects.equals(dialogConfigId, "privaRiaNotice")) {
                giftLiveData.postValue(new GiftResult(false, Integer.toString(resultData.getRet())));
            }
            YoliLog.error(tag, "getPrivaRia errorCode: " + resultData.getRet() + " , errorMsg: " + resultData.getErrMsg());
        } else {
            // The raw ResultData payload is cast to PrivaRiaEntity. A missing entity or a zero
            // result is handled as a failed grant below.
            PrivaRiaEntity privaRiaEntity = (PrivaRiaEntity) resultData.getData();
            // A non-zero result means the gift was granted. The callback runs before the
            // "privaRiaNotice" LiveData post and the mark removal.
            if (privaRiaEntity != null && privaRiaEntity.getResult() != 0) { // 给用户发放成功
                // With no callback, a granted gift shows nothing, posts nothing and keeps the
                // shown mark.
                if (callback != null) {
                    callback.showGiftDialog(context, configBean, dialogStatusListener);
                    if (Objects.equals(dialogConfigId, "privaRiaNotice")) {
                        giftLiveData.postValue(new GiftResult(true, Integer.toString(resultData.getRet())));
                        ServiceRouter.getService(IDialogConfigService.class).removeShownDialog(configBean.width);
                    }
                }
            } else {
                // Reports status 2 for this dialog, using width as its string id, before clearing
                // the mark.
                dialogStatusListener.onDialogStatusChanged(configBean.width + "", 2);
                ServiceRouter.getService(IDialogConfigService.class).removeShownDialog(configBean.width);
                if (Objects.equals(dialogConfigId, "privaRiaNotice")) {
                    giftLiveData.postValue(new GiftResult(false, Integer.toString(resultData.getRet())));
                }
                YoliLog.error(tag, "getPrivaRia result is 0 , give vip fail");
            }
        }
    }

    /**
     * Request errors clear the mark just as a failed response does. The posted message is the
     * throwable's message rather than a ret code.
     */
    private void onPrivaRiaError(IActivityService.ActivityConfigBean configBean, String dialogConfigId, Throwable throwable) throws Exception {
        ServiceRouter.getService(IDialogConfigService.class).removeShownDialog(configBean.width);
        YoliLog.error(tag, "getPrivaRia: error:" + throwable.getMessage());
        if (Objects.equals(dialogConfigId, "privaRiaNotice")) {
            giftLiveData.postValue(new GiftResult(false, throwable.getMessage()));
        }
    }

    /**
     * 保存数据到活动表
     */
    @SuppressLint("CheckResult")
    private void saveActivityEntity(ActivityEntity entity) {
        // The insert outcome is only logged, and callers do not wait for it.
        activityRepository.insertActivityEntity2(entity)
                .observeOn(Schedulers.io())
                .subscribe(aBoolean -> YoliLog.debug(tag, "save activity data success: " + aBoolean),
                throwable -> YoliLog.debug(tag,"save activity data fail"));
    }


    /**
     * Outcome of the privaRiaNotice request: a success flag plus either the ret code as text or an
     * error message. As an inner class, each instance holds a reference to its repository.
     */
    public class GiftResult {
        private String message;
        private Boolean success;

        public GiftResult(Boolean success, String message) {
            this.success = success;
            this.message = message;
        }


        public String getMessage() {
            return message;
        }

        public Boolean getSuccess() {
            return success;
        }
    }

    /**
     * Values are posted from worker or main threads, and LiveData delivers them to observers on
     * the main thread.
     */
    public LiveData<GiftResult> getGiftLiveData() {
        return giftLiveData;
    }
}
