/*
 * Loads the small-video channel feed and publishes it through the base class's LiveData. refresh,
 * pullToRefresh and onLoadMore set the direction fields and call requestData. requestData builds
 * parameters from the channel and the current list, reports a home exposure, and subscribes to the
 * repository with results delivered on the main thread. Each response updates paging state in
 * FeedsListRequestParamGenerator, the content list and the LiveData, then reports a refresh
 * outcome. The loading flag blocks overlapping requests, and onCleared disposes pending
 * subscriptions.
 */
package com.heytap.yoli.shortvideohome.small.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.heytap.common.ad.ttad.YoliTTAdManager;
import com.heytap.mid_kit.common.player.PlayerConfig;
import com.heytap.mid_kit.common.stat_impl.SmallVideoStatisticsHelper;
import com.heytap.mid_kit.common.utils.FeedsListRequestParamGenerator;
import com.heytap.mid_kit.common.video_log.net.VideoLogNet;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue;
import com.heytap.yoli.component.stat.ListStatBuilder;
import com.heytap.yoli.component.stat.RefreshStat;
import com.heytap.yoli.component.stat.StatParamsKt;
import com.heytap.yoli.component.utils.RequestIdUtil;
import com.heytap.yoli.shortvideohome.small.repo.SmallVideoChannelRepo;
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.comment.CommentCache;
import feeddata.ResultConverter;
import app.feed.entity.FeedEntityUtilKt;
import app.log4.YoliLog;

public class SmallVideoChannelViewModel extends SmallVideoChannelBaseViewModel {
    private static final String TAG = "SmallVideoChannelViewModel";

    /**
     * The exposure report reads this count before it is incremented and the refresh result reads
     * it after, so the first request reports 0 and then 1.
     */
    public int requestCount;
    public long lastRequestTime;
    private final ListStatBuilder feedTracker = new ListStatBuilder();
    private final RefreshStat refreshReporter = new RefreshStat();

    /**
     * 刷新的原因
     */
    public String refreshReason = "autoRefresh";

    private boolean isPullRefresh = false;

    private String preloadSourceId;
    private String preloadSourceType;
    private String preloadExtra;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SmallVideoChannelViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only stores the values; requestData uses them for the page params and the exposure report.
     */
    public void preload(String pageTag, String sourceId, String sourceType, String extra) {
        this.pageTag = pageTag;
        this.preloadSourceId = sourceId;
        this.preloadSourceType = sourceType;
        this.preloadExtra = extra;
    }


    /**
     * Returns early when no channel is set or a request is already running; loading stays true
     * until onSuccess or onError clears it.
     */
    private void requestData() {
        if (getChannel() == null) {
            return;
        }

        if (isLoading()){
            return;
        }

        setLoading(true);

        Map<String, String> requestParams = buildRequestParams();
        YoliLog.debug(TAG, "EarlySmallVideoVideoViewModel:params=" + requestParams);

        lastRequestTime = System.currentTimeMillis();
        String requestId = RequestIdUtil.createRequestId();
        // Page params and the request id are put after the base params, so they replace any keys
        // with the same names; the map from buildRequestParams must therefore be mutable.
        requestParams.putAll(StatParamsKt.pageParams(pageTag));
        requestParams.put("requestId", requestId);

        // The exposure report carries the same request id as the request itself.
        feedTracker.setPageParams(pageTag, preloadSourceId, preloadSourceType, preloadExtra)
                .asType(ListStatBuilder.class)
                .setRefreshTimeValue(requestId, requestCount)
                .setAdLocations("verticalFeed").reportHomeExposure();
        requestCount++;

        final Disposable disposable = SmallVideoChannelRepo.getFeedsList(requestParams)
                .flatMap(Single::just)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<UnifiedVideoListResult>() {
            @Override
            public void onSuccess(@NotNull UnifiedVideoListResult model1) {
                YoliLog.debug(TAG, "EarlySmallVideoVideoViewModel:onSuccess=" + model1);

                setLoading(false);
                String result = "1";
                String errNo = null;
                String errMsg = null;
                // model1.first carries the status and model1.second the items. On success, the
                // timeline, offset and refresh count for this channel are updated first, so each
                // item is stamped with the count read after this update.
                if (model1.first.isSuccessful()){
                    FeedsListRequestParamGenerator.getInstance().setLastTimeline(System.currentTimeMillis());
                    FeedsListRequestParamGenerator.getInstance().setOffset(getChannel().getChannelId(), model1.getOffset());
                    FeedsListRequestParamGenerator.getInstance().updateRefreshTimes(getChannel().getChannelId(), pullDown);

                    hasMoreLiveData.setValue(!model1.second.isEmpty());

                    // Stamps a copy of the items. An empty page is still sent to contentLiveData,
                    // but it keeps the previous contentItems, so the next hot-time bounds come
                    // from the last non-empty page and the result becomes "2".
                    List<DrareVanContentEntity> items = new ArrayList<>(model1.second);
                    int refreshCount = FeedsListRequestParamGenerator.getInstance().getRefreshTimes(getChannel().getChannelId());
                    items.forEach(item -> {
                        item.getReportInfo().setRefreshCount(refreshCount);
                    });
                    contentLiveData.setValue(items);
                    if (!items.isEmpty()) {
                        getContentItems().clear();
                        getContentItems().addAll(items);
                    } else {
                        SmallVideoStatisticsHelper.SmallVideo.emptyContent(statPage, pageTag, pullDown, refreshType, "10001");
                        result = "2";
                    }

                    // Only a pull-down clears the comment cache; loading more keeps it.
                    if (pullDown) {
                        CommentCache.clear();
                    }
                } else { // 失败情形,本地异步刷新失败,需上报,不对失败数据做处理
                    resultLiveData.setValue(model1.first);
                    errNo = String.valueOf(model1.first.ret);
                    errMsg = model1.first.msg;
                    result = "0";
                }
                // refreshType returns to pullHead after every response, so the next request counts
                // as pull-head unless onLoadMore sets it again.
                refreshType = "pullHead";
                SmallVideoChannelViewModel.this.reportRefreshResult(result, errNo, errMsg);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                YoliLog.debug(TAG, "EarlySmallVideoVideoViewModel:onError=" + throwable.toString());
                setLoading(false);
                // The error becomes a ResultInfo for observers, and the report carries result "0"
                // with no error number or message.
                ResultInfo resultInfo = ResultConverter.convertResult(throwable);
                resultLiveData.setValue(resultInfo);
                refreshType = "pullHead";
                reportRefreshResult("0", null, null);
            }
        });
        disposables.add(disposable);
    }

    public RecTypeValue getRecType() {
        return RecTypeValue.LIST;
    }

    @NonNull
    private Map<String, String> buildRequestParams() {
        // 取列表中第一个和最后一个有效的热度时间，没有则为0
        long timeminbehot = 0L;
        long timemaxbehot = 0L;
        if (!getContentItems().isEmpty()) {
            final int size = getContentItems().size();
            for (int i = 0; i < size; i++) {
                DrareVanContentEntity itemEntity = getContentItems().get(i);
                UnifiedVideoArticleEntity videoArticle = FeedEntityUtilKt.asVideoArticle(itemEntity);
                if (videoArticle == null) {
                    continue;
                }
                long beHotTime = videoArticle.getVideoArticle().getBeHotTime();
                if (beHotTime > 0) {
                    timeminbehot = beHotTime;
                    break;
                }
            }
            for (int i = size - 1; i >= 0; i--) {
                DrareVanContentEntity itemEntity = getContentItems().get(i);
                UnifiedVideoArticleEntity videoArticle = FeedEntityUtilKt.asVideoArticle(itemEntity);
                if (videoArticle == null) {
                    continue;
                }
                long beHotTime = videoArticle.getVideoArticle().getBeHotTime();
                if (beHotTime > 0) {
                    timemaxbehot = beHotTime;
                    break;
                }
            }
        }
        Map<String, String> params = FeedsListRequestParamGenerator.getInstance()
                .generateRequestParamWrap(getChannel(), pullDown,
                        isPullRefresh, timeminbehot, timemaxbehot);

        // getRecType returns LIST here; a subclass that returns null leaves recType out.
        if (getRecType() != null) {
            params.put("recType", getRecType().getType());
        }

        params.put("supportedLive", "0");

        // "1" only when shouldLoadTTDrawAd allows a draw ad, otherwise "0".
        String ifRequestPangle = YoliTTAdManager.shouldLoadTTDrawAd() ? "1" : "0";
        params.put("ifRequestPangle", ifRequestPangle);

        if (PlayerConfig.INSTANCE.isH264()) {
            params.put("ocodectype", "h264");
        }

        // abTestSid is sent only when the A/B values string is non-empty.
        String abTestSid = VideoLogNet.INSTANCE.getAbtValues();
        if (!TextUtils.isEmpty(abTestSid)) {
            params.put("abTestSid", abTestSid);
        }

        return params;
    }

    /**
     * 刷新tab
     */
    public void refresh() {
        // While a request is running this returns before resetting the channel's refresh counts,
        // so the reset and the new request happen together or not at all.
        if (isLoading()) {
            return;
        }
        if (getChannel() != null) {
            FeedsListRequestParamGenerator.getInstance().resetRefreshTimesInfo(getChannel().getChannelId());
        }
        refreshType = "pullHead";
        pullToRefresh(true);
    }

    public void pullToRefresh(boolean isPullRefresh) {
        if (isLoading()) {
            return;
        }

        // Sets refreshReason but leaves refreshType unchanged; refresh sets that beforehand.
        this.pullDown = true;
        this.refreshReason = "pullHead";
        this.isPullRefresh = isPullRefresh;

        requestData();
    }

    /**
     * Disposing the composite drops any pending feed result, so no LiveData update follows
     * clearing.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * result is "1" for a non-empty success, "2" for an empty success and "0" for any failure; the
     * elapsed time is measured from lastRequestTime, which is set when the request is sent.
     */
    private void reportRefreshResult(String result, String errNo, String errMsg) {
        refreshReporter.setRefreshInfo(String.valueOf(requestCount),
                System.currentTimeMillis() - lastRequestTime,
                refreshReason,
                -1L,
                result,
                errNo,
                errMsg).reportRefreshThree();
    }

    /**
     * Like pullToRefresh this returns while a request is running, so the direction fields stay
     * as that request set them.
     */
    public void onLoadMore() {
        if (isLoading()) {
            return;
        }
        this.refreshType = "pullFoot";
        this.pullDown = false;
        this.refreshReason = "pullFoot";
        this.isPullRefresh = false;

        requestData();
    }
}
