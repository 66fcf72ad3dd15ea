/*
 * Sends collect and un-collect requests for a video article and reports each outcome as a
 * LiveData<Boolean>. collect and unCollect differ only in the "value" entry, 1 or -1. buildParas
 * fills the request map from the entity, and doRequest runs the call on the network IO executor,
 * posting true only when ret is 0. Each call gets its own LiveData; the only state shared between
 * calls is the lazily built service.
 */
package com.heytap.mid_kit.common.network.repo;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.mid_kit.common.network.webservices.CollectShortService;
import com.heytap.struct.webservice.LazyProvider;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.yoli.component.extendskt.MapExtensionsKt;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.log4.YoliLog;
import app.service.ServiceRouter;

import org.jetbrains.annotations.NotNull;

/**
 * 收藏/取消收藏，两个都走这个
 *
 */
public class CollectRepo {

    private static final String TAG = "CollectRepo";

    private final LazyProvider<CollectShortService> mCollectService = new LazyProvider<>(
            () -> YoliEnvironment.getIvideoPbService().service(CollectShortService.class));


    @NotNull
    private Map<String, String> buildParas(boolean like, @NotNull final UnifiedVideoArticleEntity entity) {
        Map<String, String> params = new HashMap<>();
        params.put("source", entity.getVideoArticle().getSource());
        params.put("userSource", ServiceRouter.getService(IUniformLoginService.class).getPhoneNumber());
        params.put("transparent", entity.getReportInfo().getTransparent());
        if (!TextUtils.isEmpty(entity.getFromId())) {
            params.put("fromId", entity.getFromId());
        }
        params.put("statisticsid", entity.getVideoArticle().getStatisticsid());
        params.put("docid", entity.getArticleId());
        params.put("channel_id", entity.getFromId());
        params.put("styleType", String.valueOf(entity.getStyleType()));
        params.put("issuedReason", entity.getIssuedReason() == null ? "" : entity.getIssuedReason());
        params.put("type", "favorite");
        params.put("value", String.valueOf(like ? 1 : -1));
        params.put("microType", UnifiedVideoArticleEntityKt.isContentType5(entity) ? "1" : "0");
        // requireNonNull turns a null return from the extension into a NullPointerException here
        // instead of a failed request.
        return Objects.requireNonNull(MapExtensionsKt.removeNullValues(params));
    }

    /**
     * 发起请求
     */
    @SuppressLint("CheckResult")
    @NotNull
    private MutableLiveData<Boolean> doRequest(Map<String, String> params) {
        // A fresh LiveData with no value until the request finishes, so observers receive only
        // this request's outcome.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // The returned Disposable is discarded, hence the lint suppression, so a caller cannot
        // cancel the request.
        mCollectService.get().collect(params)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .map(result -> {
                    ResultInfo resultInfo = result.first;
                    // A missing ResultInfo or a non-zero ret is mapped to false rather than to an
                    // error.
                    if (resultInfo == null || resultInfo.ret != 0) {
                        YoliLog.error(TAG, "collect error ret = " + (resultInfo == null ? null : resultInfo.ret));
                        return false;
                    }
                    return true;
                })
                .subscribe(liveData::postValue, throwable -> {
                    YoliLog.error(TAG, "collect error  exception = " + throwable);
                    liveData.postValue(false);
                });
        return liveData;
    }

    public MutableLiveData<Boolean> collect(UnifiedVideoArticleEntity entity) {
        return doRequest(buildParas(true, entity));
    }

    public MutableLiveData<Boolean> unCollect(UnifiedVideoArticleEntity entity) {
        return doRequest(buildParas(false, entity));
    }
}
