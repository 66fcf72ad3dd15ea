/*
 * Sends two kinds of user feedback on content, an abuse report ("accuse") and a not-interested
 * mark ("dislike"), and publishes their outcomes through LiveData. Each public submit call first
 * sends a stats report, then builds a string map from the argument object, calls CommonService,
 * and maps the protobuf reply to a BaseResult of Boolean. Requests run on the network IO executor
 * and are observed on the main thread. The returned Disposable belongs to the caller, and
 * CheckResult is suppressed because some internal subscribe results are not kept.
 */
package com.heytap.mid_kit.common.network.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.mid_kit.common.R;
import com.heytap.mid_kit.common.bean.NoInterestArg;
import com.heytap.mid_kit.common.network.webservices.CommonService;
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseSubmitArg;
import com.heytap.yoli.component.error.ResponseBizFailException;
import com.heytap.yoli.component.extendskt.MapExtensionsKt;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ServerTimeChecker;
import com.heytap.yoli.component.utils.CryptoUtils;
import com.heytap.yoli.maintab.webservice.pb.PbAccuseResult;
import com.heytap.yoli.maintab.webservice.pb.PbDislikeResult;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.service.ServiceRouter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description  : activity/fragment/view公共request的viewmodel
 */
@SuppressLint("CheckResult")
public class CommonViewModel extends AndroidViewModel {
    private static final String TAG = CommonViewModel.class.getSimpleName();
    /**
     * Key passed to the AES encryption of the piracy contact details in generateAccuseRequestMap.
     */
    private static final String SEC_KEY = "YOUR_16_BYTE_KEY";
    private final CommonService commonService;
    /**
     * Public and also exposed by getters; accuse receives null when a report fails, while dislike
     * gets nothing on failure.
     */
    public MutableLiveData<BaseResult<Boolean>> accuse = new MutableLiveData<>();
    public MutableLiveData<BaseResult<Boolean>> dislike = new MutableLiveData<>();

    public CommonViewModel(Application application) {
        super(application);
        commonService = YoliEnvironment.getIvideoPbService().service(CommonService.class);
    }

    private Disposable accuse(AccuseSubmitArg accuseSubmitArg,
                               MutableLiveData<BaseResult<Boolean>> booleanMutableLiveData) {
        // The argument map is built here on the calling thread, before subscribeOn takes effect,
        // so resource lookup and encryption do not run on the network executor.
        return accuse(accuseSubmitArg)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()))
                .doOnError(throwable -> booleanMutableLiveData.postValue(null))
                .subscribe(booleanMutableLiveData::postValue,
                        throwable -> YoliLog.error(TAG, "accuseSubmit fail: %s", throwable));
    }

    /**
     * Unlike accuse, failures here are not posted to the LiveData; they go only to the caller's
     * onError.
     */
    private Disposable dislike(NoInterestArg noInterestArg,
                              MutableLiveData<BaseResult<Boolean>> booleanMutableLiveData
            , Consumer<Throwable> onError) {
        Map<String, String> map = generateNoInterestMap(noInterestArg);
        return commonService.dilike(map).map(this::transfromDisLikePb)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()))
                .subscribe(booleanMutableLiveData::postValue, onError);
    }

    /**
     * fromId and channel_id are only added when non-null; other entries may be null here and are
     * dropped by removeNullValues at the end.
     */
    private Map<String, String> generateAccuseRequestMap(AccuseSubmitArg accuseSubmitArg) {
        Map<String, String> map = new HashMap<>();
        map.put("source", accuseSubmitArg.getSource());
        map.put("userSource", ServiceRouter.getService(IUniformLoginService.class).getPhoneNumber());
        map.put("transparent", accuseSubmitArg.getTransparent());
        MapExtensionsKt.putIfNotNull(map, "fromId", accuseSubmitArg.getFromId());
        map.put("statisticsid", accuseSubmitArg.getStatisticsid());
        map.put("docid", accuseSubmitArg.getDocid());
        MapExtensionsKt.putIfNotNull(map, "channel_id", accuseSubmitArg.getChannel_id());
        map.put("styleType", accuseSubmitArg.getStyleType());
        map.put("reason", String.valueOf(accuseSubmitArg.getReason()));
        map.put("reasonId", String.valueOf(accuseSubmitArg.getReasonId()));
        map.put("accuseType", String.valueOf(accuseSubmitArg.getAccuseType()));
        // A null issuedReason becomes an empty string, so this key always survives the null
        // filtering.
        map.put("issuedReason", accuseSubmitArg.getIssuedReason() == null ?
                "" : accuseSubmitArg.getIssuedReason());
        // The branch depends on the reason text matching the localized privacy-infringement string
        // exactly; a null reason takes the else path.
        if (getApplication().getString(R.string.accuse_item_privacy_infringement).equals(accuseSubmitArg.getReason())) {
            //侵权的情况有些参数是特有的
            map.put("feedback", accuseSubmitArg.getPiracyReason());
            // A fresh IV is made for each report and sent alongside the ciphertext as "iv".
            String iv = CryptoUtils.AesUtils.generateIv();
            map.put("iv", iv);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("piracyName", accuseSubmitArg.getPiracyName());
                jsonObject.put("piracyNumber", accuseSubmitArg.getPiracyNumber());
                jsonObject.put("piracyMail", accuseSubmitArg.getPiracyMail());
                // 侵权举报信息需要加密上送
                map.put("piracyEncryptData", CryptoUtils.AesUtils.encrypt(jsonObject.toString(),
                        SEC_KEY, CryptoUtils.parseIv(iv)));
            } catch (JSONException e) {
                // On a JSONException, piracyEncryptData is left out and the report is still sent
                // with the remaining fields.
                e.printStackTrace();
            }
            map.put("piracyUrl", accuseSubmitArg.getUrl());
            //精确到小时分钟秒
            map.put("piracyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(new Date(ServerTimeChecker.getInstance().getServerMillis())));
        } else {
            map.put("feedback", accuseSubmitArg.getFeedback());
        }
        // Strips entries whose value is null, so for example a null transparent is not sent at
        // all.
        return MapExtensionsKt.removeNullValues(map);
    }

    private Map<String, String> generateNoInterestMap(NoInterestArg noInterestArg) {
        Map<String, String> map = new HashMap<>();
        map.put("source", noInterestArg.getSource());
        map.put("userSource", ServiceRouter.getService(IUniformLoginService.class).getPhoneNumber());
        map.put("transparent", noInterestArg.getTransparent());
        MapExtensionsKt.putIfNotNull(map, "fromId", noInterestArg.getFromId());
        map.put("statisticsid", noInterestArg.getStatisticsid());
        map.put("docid", noInterestArg.getDocid());
        MapExtensionsKt.putIfNotNull(map, "channel_id", noInterestArg.getChannel_id());
        map.put("styleType", noInterestArg.getStyleType());
        map.put("reason", String.valueOf(noInterestArg.getReason()));
        // reasonId is put as-is here, so a null value is removed later instead of being turned
        // into text.
        map.put("reasonId", noInterestArg.getReasonId());
        map.put("issuedReason", noInterestArg.getIssuedReason() == null ?
                "" : noInterestArg.getIssuedReason());

        return MapExtensionsKt.removeNullValues(map);
    }

    private Single<BaseResult<Boolean>> accuse(AccuseSubmitArg accuseSubmitArg) {
        Map<String, String> map = generateAccuseRequestMap(accuseSubmitArg);
        return commonService.accuse(map).map(this::transfromAccusePb);
    }

    public MutableLiveData<BaseResult<Boolean>> getAccuse() {
        return accuse;
    }

    public MutableLiveData<BaseResult<Boolean>> getDislike() {
        return dislike;
    }

    /**
     * A present payload yields its result flag; an absent payload with ret 0 yields null data; any
     * other ret is logged and thrown, which sends the stream to its error path.
     */
    private BaseResult<Boolean> transfromAccusePb(BaseResult<PbAccuseResult.AccuseResult> result) throws Exception {
        ResultInfo baseInfo = result.first;
        PbAccuseResult.AccuseResult listEntity = result.second;
        if (listEntity != null) {
            return new BaseResult<>(baseInfo, listEntity.getResult());
        } else {
            if (baseInfo.ret == 0) {
                return new BaseResult<>(baseInfo, null);
            } else {
                YoliLog.error(TAG, "request biz fail:[%d] %s", baseInfo.ret, baseInfo.msg);
                throw new ResponseBizFailException(baseInfo);
            }
        }
    }

    /**
     * Same rules as transfromAccusePb, applied to the dislike reply.
     */
    private BaseResult<Boolean> transfromDisLikePb(BaseResult<PbDislikeResult.DislikeResult> result) throws Exception {
        ResultInfo baseInfo = result.first;
        PbDislikeResult.DislikeResult listEntity = result.second;
        YoliLog.infoIf(false, TAG, "Dislike, res: %s, info.ret: %s", listEntity, baseInfo.ret);
        if (listEntity != null) {
            return new BaseResult<>(baseInfo, listEntity.getResult());
        } else {
            if (baseInfo.ret == 0) {
                return new BaseResult<>(baseInfo, null);
            } else {
                YoliLog.error(TAG, "request biz fail:[%d] %s", baseInfo.ret, baseInfo.msg);
                throw new ResponseBizFailException(baseInfo);
            }
        }
    }

    public Disposable accuseSubmit(AccuseSubmitArg accuseSubmitArg) {
        // The stats report is sent before the request and regardless of whether the request
        // succeeds.
        UnifiedShortVideoLogReport.reportAccuse(
                accuseSubmitArg.getDocid(),
                accuseSubmitArg.getTransparent(),
                accuseSubmitArg.getSource(),
                String.valueOf(accuseSubmitArg.getJsonReason()),
                accuseSubmitArg.getFromId(),
                accuseSubmitArg.getIssuedReason(),
                accuseSubmitArg.getAccuseType());
        return accuse(accuseSubmitArg, accuse);
    }

    public Disposable disLikeSubmit(DrareVanContentEntity drareVanContentEntity,
                                    NoInterestArg noInterestArg,
                                    String reasonMsg,
                                    Consumer<Throwable> onError) {
        // reasonMsg and drareVanContentEntity are only used for the stats report and are not part
        // of the request map.
        UnifiedShortVideoLogReport.reportDisLike(drareVanContentEntity,
                noInterestArg.getDocid(),
                noInterestArg.getTransparent(),
                noInterestArg.getSource(),
                reasonMsg,
                noInterestArg.getJsonReason(),
                noInterestArg.getFromId(),
                noInterestArg.getIssuedReason());
        return dislike(noInterestArg, dislike, onError);
    }
}
