/*
 * Sends "smile" requests for a video article and reports the outcome as a LiveData<Boolean>,
 * optionally recording a task on success. favorite builds the map with buildFavoriteParams, and
 * doRequest chooses the service overload with or without the token from genFavoriteToken. The
 * favorite flag controls both the authorId entry and the token. When record is true, the first
 * result is relayed to a new LiveData, and TaskRecordModel is updated only if that result is true.
 */
package com.heytap.mid_kit.common.network.repo;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.heytap.login.UserInfo;
import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.mid_kit.common.network.webservices.FavoriteService;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.struct.webservice.LazyProvider;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.component.extendskt.MapExtensionsKt;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import java.util.HashMap;
import java.util.Map;

import app.service.ServiceRouter;

/**
 * 点赞/取消点赞，两个都走这个
 */
public class FavoriteRepo {
    private final String TAG = FavoriteRepo.class.getSimpleName();

    private final LazyProvider<FavoriteService> mFavoriteService = new LazyProvider<>(
            () -> YoliEnvironment.getIvideoPbService().service(FavoriteService.class));

    /**
     * "value" comes from entity.isLike(), not from the favorite flag; the flag only adds authorId.
     * microType is "0" for content type 2 and "1" otherwise. fromId and channelId both take
     * getFromId(), and null values are removed before sending.
     */
    private Map<String, String> buildFavoriteParams(UnifiedVideoArticleEntity entity, boolean favorite) {
        Map<String, String> params = new HashMap<>();
        params.put("source", entity.getVideoArticle().getSource());
        params.put("userSource", ServiceRouter.getService(IUniformLoginService.class).getPhoneNumber());
        params.put("transparent", entity.getReportInfo().getTransparent());
        params.put("fromId", entity.getFromId());
        params.put("statisticsid",entity.getVideoArticle().getStatisticsid());
        params.put("docid", entity.getArticleId());
        params.put("channelId", entity.getFromId());
        params.put("styleType",String.valueOf(entity.getStyleType()));
        params.put("contentType", String.valueOf(entity.getVideoArticle().getContentType()));
        params.put("type", "smile");
        params.put("value", entity.isLike() ? "1" : "-1");
        params.put("microType", entity.getVideoArticle().getContentType() == 2 ? "0" : "1");
        params.put("issuedReason", entity.getIssuedReason() == null ? "" : entity.getIssuedReason());
        if (favorite) {
            params.put("authorId",entity.getVideoArticle().getMedium().getMediaNo());
        }
       return MapExtensionsKt.removeNullValues(params);
    }

    /**
     * 发起请求
     */
    @SuppressLint("CheckResult")
    private MutableLiveData<Boolean> doRequest(Map<String, String> params, boolean favorite) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // Both overloads return the same result type, so the success mapping below serves both.
        Single<BaseResult<com.heytap.yoli.maintab.webservice.pb.PbMoodResult.MoodResult>> single;
        if (favorite) {
            // Only this branch sends the token string as an extra first argument.
            single = mFavoriteService.get().favorite(genFavoriteToken(), params);
        } else {
            single = mFavoriteService.get().favorite(params);
        }
        single.subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .map(result -> {
                    ResultInfo resultInfo = result.first;
                    // Success requires a ResultInfo present and ret equal to 0; anything else
                    // becomes false and is logged.
                    boolean isSuc = resultInfo != null && resultInfo.ret == 0;
                    if (!isSuc) {
                        YoliLog.error(TAG, "favorite error ret = " + (resultInfo == null ? null : resultInfo.ret));
                    }
                    return isSuc;
                })
                .subscribe(liveData::postValue, throwable -> {
                    YoliLog.error(TAG, "favorite error  exception = " + throwable);
                    liveData.postValue(false);
                });
        return liveData;
    }

    private String genFavoriteToken() {
        // Returns "token=" followed by the cached token2, or just "token=" when no user info is
        // cached, so the token argument is never null.
        StringBuilder tokenBuilder = new StringBuilder("token=");
        UserInfo userInfo = ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo();
        if (userInfo == null) {
            return tokenBuilder.toString();
        }
        tokenBuilder.append(userInfo.getToken2());
        return tokenBuilder.toString();
    }

    /**
     * @param record 成功后是否更新任务记录
     * @param favorite 是否携带token和作者id
     */
    public MutableLiveData<Boolean> favorite(UnifiedVideoArticleEntity info, boolean record, boolean favorite) {
        // With record false, the request's own LiveData is returned directly and no task is
        // recorded.
        MutableLiveData<Boolean> source = doRequest(buildFavoriteParams(info, favorite), favorite);
        if (!record) {
            return source;
        }
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // observeForever is used because there is no lifecycle owner here; the observer removes
        // itself on the first value so it runs only once. A request error delivers false.
        source.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                source.removeObserver(this);
                liveData.postValue(aBoolean);
                // Unboxing is safe because doRequest posts only non-null Boolean values.
                if (!aBoolean) {
                    YoliLog.error(TAG, "favorite fail");
                    return;
                }
                // Reached only after a true result; the task record uses the article id.
                TaskRecordModel.getInstance().updateTaskRecord(18, info.getArticleId(), 0L);
            }
        });
        return liveData;
    }
}
