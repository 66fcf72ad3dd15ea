/*
 * Loads a long-video detail page and its recommendation feed, publishing results through LiveData
 * and reporting refresh and ad statistics along the way. requestDetail builds query parameters and
 * an ad-transparent JSON body, fetches on an io thread and handles the response on the main thread
 * through the success, failed or error handler. The success path reports ad receipts, updates the
 * load state, publishes the page detail, records falls-flow paging info, and converts page
 * elements into feed entities for both feed LiveData. loadMore pages through the falls-flow
 * endpoint once a falls-flow start element has been seen, otherwise it asks for the next detail
 * page index, and refresh resets that paging state. Every subscription is collected in one
 * CompositeDisposable that onCleared disposes.
 */
package com.heytap.yoli.livedetail.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.client.platform.opensdk.pay.Utils;
import com.heytap.common.ad.api.AdInterface;
import com.heytap.common.ad.bean.AdLongListBean;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.common.ad.cavideo.longdetail.FallsFlowCommercialAdHelper;
import com.heytap.common.ad.cavideo.longdetail.FilmDetailFlowerAdSdkHelper;
import com.heytap.common.ad.extendskt.StatisticsADExtendsKt;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.longvideo.detail.repository.FilmDetailRepository;
import com.heytap.longvideo.detail.viewmodel.FilmDetailLoadStateMapper;
import com.heytap.longvideo.framework.utils.NetworkErrorUtils;
import com.heytap.longvideo.protocols.detail.IDetailService;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeResKt;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailCopyWriting;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean;
import com.heytap.yoli.component.extendskt.MapExtensionsKt;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.stat.ListStatBuilder;
import com.heytap.yoli.component.stat.RefreshStat;
import com.heytap.yoli.component.stat.StatParamsKt;
import com.heytap.yoli.component.utils.RequestIdUtil;
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity;
import com.heytap.yoli.longvideo.datalist.viewmodel.DataListStateHolder;
import com.ixtavio.feed.api.ad.UniqueAd;

import longvideo.util.LongVideoAdsUtils;
import app.AppContextHolder;
import com.heytap.yoli.component.utils.ListUtils;
import app.log4.YoliLog;
import norderel.PageStatisticsKt;
import app.stat.StatisticsPageTracker;
import app.detail.parse.DetailParseManager;
import app.service.ServiceRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendListViewModel extends AndroidViewModel {

    private static final String TAG = "RecommendListViewModel";

    /**
     * Created lazily by addDisposable on the first request; onCleared disposes it and sets it back
     * to null.
     */
    private CompositeDisposable compositeDisposable;
    @NonNull
    private final FilmDetailRepository filmDetailRepository;
    /**
     * Stamped at the start of each detail request; reportRefreshResult subtracts it from the
     * current time to get the request duration.
     */
    public long lastRequestTime;
    /**
     * Attached to every detail result and to every extend bean built for conversion, so a
     * replacement passed to setSourcePageInfoEntity only affects responses handled afterwards.
     */
    private SourcePageInfoEntity sourcePageInfo = new SourcePageInfoEntity();
    /**
     * Built lazily on first use by either the detail path or the falls-flow path, and then shared
     * by both.
     */
    private DetailParseManager feedsConverter;
    private final FilmDetailFlowerAdSdkHelper flowerAdHelper;

    /**
     * Set only by extractFallsFlowInfo and cleared only by refresh; while true, loadMore goes to
     * the falls-flow endpoint instead of requesting another detail page.
     */
    private boolean fallsFlowStarted = false;
    /**
     * Code and template code of the first falls-flow start element; they are sent with every
     * falls-flow request and are overwritten whenever a new start element is found.
     */
    private String fallsFlowCode = "";
    private String fallsFlowTemplateCode = "";
    /**
     * Page code taken from the last detail result that had elements; it is sent as pageCode on
     * detail requests and stamped on every extend bean.
     */
    private String pageCode = "";
    /**
     * Falls-flow page counter: refresh sets it to 1 and loadMore increments it before sending, so
     * the first falls-flow request asks for page 2.
     */
    private int pageNumber = 1;

    /**
     * Holds the detail page index: reset by refresh, set to the requested index when a detail
     * response with content is handled, and read plus one by loadMore.
     */
    private final DataListStateHolder pageIndexHolder;
    /**
     * Derives the next load state from the current one, with separate mappings for loaded,
     * loaded-with-content and error outcomes.
     */
    private final FilmDetailLoadStateMapper stateMapper;

    @NonNull
    private final MutableLiveData<Integer> loadState = new MutableLiveData<>(0);
    private final MutableLiveData<PageDetailEntity> pageDetailLiveData = new MutableLiveData<>();
    /**
     * Receives the first-page feed list or each falls-flow page; on the detail path it gets a
     * copy, so it never shares a list instance with moreFeedsLiveData there.
     */
    private final MutableLiveData<List<DrareVanContentEntity>> feedsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<DrareVanContentEntity>> moreFeedsLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<DesignThemeRes> designThemeLiveData = new MutableLiveData<>();
    /**
     * Refresh statistic that is reset on each detail request, receives page code and link value on
     * success, and is reported once per detail outcome.
     */
    private final RefreshStat nordeRel = new RefreshStat();
    @NonNull
    private final ListStatBuilder statTracker = new ListStatBuilder();

    //刷新次数
    public int refreshCount = 0;
    /**
     * Position given to the extend bean when converting detail-page elements, while falls-flow
     * pages use the caller's position instead.
     */
    private static final int DETAIL_PAGE_INDEX = 0;
    /**
     * Stays -1 until the first successful detail response, then holds the time of the latest
     * success.
     */
    public long lastDetailTime = -1;

    public RecommendListViewModel(@NonNull Application application) {
        super(application);
        filmDetailRepository = new FilmDetailRepository();
        flowerAdHelper = new FilmDetailFlowerAdSdkHelper(application);
        pageIndexHolder = new DataListStateHolder();
        stateMapper = new FilmDetailLoadStateMapper();
    }

    private static final String AD_SDK_TRANSPARENT_KEY = "adSdkTrans";

    /**
     * Returns null when the flower ad helper has no transparent data, and then the caller sends an
     * empty body. Otherwise it wraps the data under the single key adSdkTrans, e.g. data "x"
     * becomes {"adSdkTrans":"x"}. A JSONException is only logged, and the object is still
     * serialized without that key.
     */
    private String buildAdTransJson() {
        String adSdkTrans = flowerAdHelper.getTransparentRequestData();
        if (adSdkTrans == null) {
            return null;
        }
        JSONObject transJson = new JSONObject();
        try {
            transJson.put(AD_SDK_TRANSPARENT_KEY, adSdkTrans);
        } catch (JSONException e) {
            YoliLog.error(TAG, " ad trans data put exception  " + e.getMessage());
        }
        return transJson.toString();
    }

    /**
     * The order of steps matters. The detail callback is stopped, the refresh stat is started and
     * reset, and the ad builder is reset before the timestamp is taken, so the duration covers
     * only this request. The same request id goes into the ad-request report and the query map,
     * which ties the statistics and the server call together. The response is observed on the main
     * thread because every handler writes LiveData with setValue.
     */
    private void requestDetail(int pageIndex, String sid, String vid, String playTimes) {
        IDetailService detailService = ServiceRouter.getService(IDetailService.class);
        detailService.getDetailCallback().onStop(sid);
        nordeRel.onRefreshStart();
        nordeRel.reset();
        statTracker.reset();
        lastRequestTime = System.currentTimeMillis();
        String transStrData = buildAdTransJson();
        // A null transparent payload is sent as an empty string rather than a null body.
        RequestBody transJson = RequestBody.create(MediaType.parse("application/json"), transStrData == null ? "" : transStrData);
        String requestId = RequestIdUtil.createRequestId();
        // Record the ad request for every ad location on the detail page
        statTracker.copyAs(ListStatBuilder.class).setRefreshTimeValue(requestId, refreshCount)
                .setAdLocations("detailPage", "longvideo_detailPageRollCard", "longvideo_detailPageCard",
                        "horizontalSmallFeed", "longvideo_detailPageTopCard", "adVipCard", "longvideo_detailGarroTia",
                        "relatedVideo")
                .reportAdRequest();
        // playTimes travels as the source parameter and the VIP preview tip as userVipType,
        // because buildQueryParams maps them positionally.
        Map<String, String> queryParams = buildQueryParams(
                sid,
                ServiceRouter.getService(IFilmVipService.class).getPreviewTip(),
                vid,
                playTimes,
                pageIndex,
                pageCode, requestId);
        Disposable disposable = filmDetailRepository.fetchPageDetail(queryParams, transJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultData -> {
                    // A response counts as success only when it is flagged successful and carries
                    // a result; a successful flag with a null result still goes to
                    // handleDetailFailed.
                    if (resultData.isSuccess() && resultData.getResult() != null) {
                        handleDetailSuccess(pageIndex, sid, resultData);
                    } else {
                        handleDetailFailed(sid,resultData);
                    }
                }, throwable -> handleDetailError(sid, throwable));
        addDisposable(disposable);
    }

    /**
     * Ads are reported before handlePageDetail publishes anything, and the roll-card exposure stat
     * is reset so the new page's roll cards can be counted again. The refresh result "1" is
     * reported last, which also increments refreshCount.
     */
    private void handleDetailSuccess(int pageIndex, String Sid, ResultData<PageDetailEntity> resultData) throws Exception {
        lastDetailTime = System.currentTimeMillis();
        IDetailService detailService = ServiceRouter.getService(IDetailService.class);
        detailService.getDetailCallback().onFullscreen(Sid);
        detailService.getDetailCallback().onBrightnessChange(Sid);
        PageDetailEntity result = resultData.getResult();
        statTracker.setRefreshTimeValue(resultData.getRequestId(), refreshCount);
        nordeRel.addParam("pageConfigureID", result == null ? null : result.code);
        nordeRel.addParam("pageValue", result == null ? null : result.linkValue);
        reportDetailAds(result);
        YoliAdManager.get().resetAdExposeStat(1, "detailPageRollCard", "");
        handlePageDetail(result, pageIndex);
        reportRefreshResult("1",null,null);
    }

    /**
     * Reports result "2" when the server flagged success but sent no result, and "0" with the
     * server status and message otherwise; in both cases the load state moves to the mapped error
     * state.
     */
    private void handleDetailFailed(String Sid,ResultData<PageDetailEntity> resultData) throws Exception {
        IDetailService detailService = ServiceRouter.getService(IDetailService.class);
        detailService.getDetailCallback().onBuffering(Sid);
        setLoadState(stateMapper.mapLoadErrorState(loadState.getValue()));
        if (resultData.isSuccess()){
            reportRefreshResult("2",null,null);
        }else {
            reportRefreshResult("0",String.valueOf(resultData.getStatus()), resultData.getMsg());
        }
    }

    /**
     * Network failures set load state 25 and notify onError, while any other throwable maps to the
     * error state and notifies onBuffering. Both report result "0" with no status or message.
     */
    private void handleDetailError(String Sid, Throwable throwable) throws Exception {
        int loadState = (NetworkErrorUtils.isNetworkError(throwable) ? 25 :
                stateMapper.mapLoadErrorState(this.loadState.getValue()));
        setLoadState(loadState);

        IDetailService detailService = ServiceRouter.getService(IDetailService.class);
        if (NetworkErrorUtils.isNetworkError(throwable)) {
            detailService.getDetailCallback().onError(Sid);
        }else {
            detailService.getDetailCallback().onBuffering(Sid);
        }
        reportRefreshResult("0",null,null);
    }

    /**
     * A result with no elements, no play element and no detail copy is treated as empty: only the
     * loaded state is set and nothing is published. extractFallsFlowInfo runs before
     * createExtendBean, so the bean carries the pageCode of this result rather than the previous
     * one.
     */
    private void handlePageDetail(PageDetailEntity result, int pageIndex) {
        if (result != null) {
            if (ListUtils.isEmpty(result.elements) && result.playElement==null) {
                PageDetailCopyWriting copyWriting = result.copyWriting;
                if (copyWriting==null||copyWriting.getDetailCopy()==null){
                    setLoadState(stateMapper.mapLoadedState(loadState.getValue()));
                    return;
                }
            }
            setLoadState(stateMapper.mapLoadedAltState(loadState.getValue()));
            pageIndexHolder.setStatus(pageIndex);
            result.sourcePageInfoEntity=sourcePageInfo;
            setPageDetail(result);
            extractFallsFlowInfo(result);
            UnifiedExtendBean unifiedExtendBean = createExtendBean(pageCode);
            unifiedExtendBean.setSourcePageInfoEntity(sourcePageInfo);
            handleDetailEntity(result, unifiedExtendBean, pageIndex);
        } else {
            setLoadState(stateMapper.mapLoadedState(loadState.getValue()));
        }
    }

    /**
     * The design theme is applied first so that the extend bean carries it during conversion.
     * moreFeeds receives the converted list and feeds receives a copy, then the play element's
     * trailer ads are parsed through the flower ad helper.
     */
    private void handleDetailEntity(PageDetailEntity detailEntity, UnifiedExtendBean unifiedExtendBean, int pageIndex) {
        if (feedsConverter == null) {
            feedsConverter = new DetailParseManager();
        }
        applyDesignTheme(detailEntity, pageIndex, unifiedExtendBean);
        unifiedExtendBean.setPosition(DETAIL_PAGE_INDEX);
        List<DrareVanContentEntity> feeds = feedsConverter.buildModuleEntities(detailEntity.elements, unifiedExtendBean, true);
        List<DrareVanContentEntity> firstPageFeeds = new ArrayList<>(feeds);
        setMoreFeeds(feeds);
        setFeeds(firstPageFeeds);
        PageDetailElementEntity pageDetailElementEntity = detailEntity.playElement;
        feedsConverter.parseAndExcludeTrailerAds(pageDetailElementEntity, flowerAdHelper, null);
    }

    /**
     * Only page index 1 takes the skin from the response and pushes it to the LiveData, the flower
     * ad helper and the bean. Any other index reuses whatever theme was last published, which may
     * be null if none has been.
     */
    private void applyDesignTheme(PageDetailEntity detailEntity, int pageIndex, UnifiedExtendBean unifiedExtendBean) {
        if (pageIndex == 1) {
            DesignThemeRes theme = DesignThemeResKt.convertToDesignThemeRes(detailEntity.skinDetail);
            setDesignTheme(theme);
            flowerAdHelper.setDesignThemeRes(DesignThemeResKt.convert(theme));
            unifiedExtendBean.setDesignThemeRes(theme);
        } else {
            unifiedExtendBean.setDesignThemeRes(designThemeLiveData.getValue());
        }
    }

    private UnifiedExtendBean createExtendBean(String code) {
        UnifiedExtendBean bean = new UnifiedExtendBean();
        bean.setCode(code);
        return bean;
    }

    /**
     * An empty element list returns early and leaves pageCode as it was. Otherwise pageCode is
     * updated, and the first element that both starts a falls flow and has a non-empty code wins.
     * If no element matches, fallsFlowStarted keeps its previous value, since this method only
     * ever sets it to true.
     */
    private void extractFallsFlowInfo(PageDetailEntity result) {
        if (ListUtils.isEmpty(result.elements)) {
            return;
        }
        pageCode = result.code;
        for (PageElementEntity pageElementEntity : result.elements) {
            if (pageElementEntity.isFallsFlowStart() && !TextUtils.isEmpty(pageElementEntity.code)) {
                fallsFlowStarted = true;
                fallsFlowTemplateCode = pageElementEntity.contentTemplateCode;
                fallsFlowCode = pageElementEntity.code;
                break;
            }
        }
    }

    /**
     * page is passed on as the module position of the falls-flow bean. vid and source are used
     * only when the next detail page is requested, for example after index 1 was handled the next
     * request asks for index 2.
     */
    public void loadMore(int page, int position,String Sid,String vid, String source) {
        setLoadState(40);
        if (fallsFlowStarted) {
            pageNumber++;
            loadMoreFeeds(page, position, Sid);
        } else {
            requestDetail(pageIndexHolder.getStatus() + 1, Sid, vid, source);
        }
    }
    /**
     * Each call uses a fresh FallsFlowCommercialAdHelper for the transparent ad data and sends an
     * empty string in the slot after sid. Success needs a non-null response, ret 0 and a result,
     * and anything else maps to the error state. Unlike the detail path, no refresh result is
     * reported, so refreshCount does not change here.
     */
    private void loadMoreFeeds(int modulePosition, int position, String Sid) {
        statTracker.reset();
        Disposable disposable = filmDetailRepository
                .requestFallsFlowData(pageCode, fallsFlowCode,
                        fallsFlowTemplateCode,
                        pageNumber, Sid,"",
                        new FallsFlowCommercialAdHelper().getTransparentRequestData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultData -> {
                    if (resultData != null && resultData.getRet() == 0 &&
                            resultData.getResult() != null) {
                        statTracker.setRefreshTimeValue(resultData.getRequestId(), refreshCount);
                        handleFallsFlowSuccess(modulePosition, position, resultData.getResult());
                    } else {
                        setLoadState(stateMapper.mapLoadErrorState(loadState.getValue()));
                    }
                }, throwable -> handleFeedsError(throwable));
        addDisposable(disposable);
    }

    /**
     * An element with no contents sets the loaded state and publishes nothing. Otherwise its ads
     * are reported with module index -1, and the single element is converted with the caller's
     * positions and the current theme. The same list instance is then posted to both feed
     * LiveData.
     */
    private void handleFallsFlowSuccess(int modulePosition, int position, PageElementEntity pageElementEntity) {
        if (ListUtils.isEmpty(pageElementEntity.contents)) {
            setLoadState(stateMapper.mapLoadedState(loadState.getValue()));
            return;
        }
        reportElementAds(pageElementEntity,-1);
        setLoadState(stateMapper.mapLoadedAltState(loadState.getValue()));
        if (feedsConverter == null) {
            feedsConverter = new DetailParseManager();
        }
        List<PageElementEntity> extra = new ArrayList<>();
        extra.add(pageElementEntity);
        UnifiedExtendBean unifiedExtendBean = createExtendBean(this.pageCode);
        unifiedExtendBean.setDesignThemeRes(designThemeLiveData.getValue());
        unifiedExtendBean.setModulePosition(modulePosition);
        unifiedExtendBean.setPosition(position);
        unifiedExtendBean.setSourcePageInfoEntity(sourcePageInfo);
        List<DrareVanContentEntity> feeds = feedsConverter.buildModuleEntities(extra, unifiedExtendBean,false);
        setFeeds(feeds);
        setMoreFeeds(feeds);
    }

    /**
     * fallsFlowCode and fallsFlowTemplateCode are left as they are; they are read only once
     * fallsFlowStarted is true again, and that happens only when extractFallsFlowInfo overwrites
     * them. Because pageCode is now empty, the request sends an empty pageCode.
     */
    public void refresh(String Sid,String vid, String source) {
        pageIndexHolder.reset();
        pageNumber = 1;
        //清理拉上加载状态，重新组装请求参数
        fallsFlowStarted = false;
        pageCode = "";
        requestDetail(pageIndexHolder.getStatus(), Sid,vid,source);
    }

    /**
     * Duration is the time since lastRequestTime, e.g. a request started at 1000 ms and answered
     * at 1350 ms reports 350. refreshCount is reported first and then incremented, so the next
     * request is stamped with the new count.
     */
    private void reportRefreshResult(String result,String ret,String msg) {
        nordeRel.setRefreshInfo(String.valueOf(refreshCount),System.currentTimeMillis() - lastRequestTime,"autoRefresh",-1L,result,ret,msg).reportRefreshThree();
        refreshCount++;
    }

    /**
     * Compares by reference, so only the identical instance is skipped; an equal but distinct
     * theme object still notifies observers.
     */
    public void setDesignTheme(@Nullable DesignThemeRes designTheme) {
        if (designThemeLiveData.getValue() == designTheme) {
            return;
        }
        designThemeLiveData.setValue(designTheme);
    }

    /**
     * Every request subscription goes through here so that onCleared can dispose all outstanding
     * requests at once.
     */
    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    public MutableLiveData<List<DrareVanContentEntity>> getFeedsLiveData() {
        return feedsLiveData;
    }

    @NonNull
    public MutableLiveData<DesignThemeRes> getDesignThemeLiveData() {
        return designThemeLiveData;
    }

    public MutableLiveData<PageDetailEntity> getPageDetailLiveData() {
        return pageDetailLiveData;
    }

    public MutableLiveData<List<DrareVanContentEntity>> getMoreFeedsLiveData() {
        return moreFeedsLiveData;
    }

    @NonNull
    public LiveData<Integer> getLoadStateLiveData() {
        return loadState;
    }

    /**
     * These setters use LiveData.setValue, which must run on the main thread; the request handlers
     * satisfy this by observing on AndroidSchedulers.mainThread().
     */
    public void setFeeds(List<DrareVanContentEntity> feeds) {
        feedsLiveData.setValue(feeds);
    }

    public void setPageDetail(PageDetailEntity pageDetailEntity) {
        pageDetailLiveData.setValue(pageDetailEntity);
    }

    public void setMoreFeeds(List<DrareVanContentEntity> moreFeeds) {
        moreFeedsLiveData.setValue(moreFeeds);
    }

    public void setLoadState(int loadState) {
        this.loadState.setValue(loadState);
    }

    public void setSourcePageInfoEntity(SourcePageInfoEntity sourcePageInfo) {
        this.sourcePageInfo = sourcePageInfo;
    }

    /**
     * putIfNotNull drops null values, so a missing pay APK version or parent page id is omitted
     * rather than sent empty. pageIndex is always present as a string, and abTestSid falls back to
     * an empty string when no cookie interface exists. defaultParams are added last with putAll,
     * so they replace any entry with the same key.
     */
    private Map<String, String> buildQueryParams(
            String Sid,
            String vip,
            String vid,
            String source,
            int pageIndex,
            String pageCode,
            String requestId) {
        Map<String, String> queryParams = new HashMap<>();
        MapExtensionsKt.putIfNotNull(queryParams, "sid", Sid);
        MapExtensionsKt.putIfNotNull(queryParams, "userVipType", vip);
        MapExtensionsKt.putIfNotNull(queryParams, "vid", vid);
        MapExtensionsKt.putIfNotNull(queryParams, "source", source);
        MapExtensionsKt.putIfNotNull(queryParams, "pageIndex", String.valueOf(pageIndex));
        MapExtensionsKt.putIfNotNull(queryParams, "pageCode", pageCode);
        MapExtensionsKt.putIfNotNull(queryParams, "prePageCode", StatisticsPageTracker.INSTANCE.getParentPageId());
        MapExtensionsKt.putIfNotNull(queryParams, "abTestSid",
                AdInterface.INSTANCE.getMCookieInter() != null ? AdInterface.INSTANCE.getMCookieInter().getAbtValues() : "");
        MapExtensionsKt.putIfNotNull(queryParams, "requestId",requestId);

        String payApkVersion = null;

        try {
            // Any exception from the version lookup is logged and leaves payApkVersion null, so
            // the request still goes out without that key.
            payApkVersion = String.valueOf(Utils.getPayApkVersionCode(AppContextHolder.getInstance().getContext()));
        } catch (Exception e) {
            YoliLog.info(TAG, "genQueryMapParams, " + e);
        }
        MapExtensionsKt.putIfNotNull(queryParams, "payAPKVersion", payApkVersion);
        queryParams.putAll(StatParamsKt.defaultParams());
        return queryParams;
    }

    /**
     * Load-more failures ignore the throwable and always use the mapped error state, without the
     * network-error distinction that the detail path makes.
     */
    private void handleFeedsError(Throwable throwable) throws Exception {
        setLoadState(stateMapper.mapLoadErrorState(loadState.getValue()));
    }

    /**
     * Ad modules report each non-null mixed ad, while other modules report each content flagged as
     * an ad after converting it into image ad info. Positions come from indexOf, so duplicate
     * entries all report the index of their first occurrence. moduleIndex is the element's index
     * on the detail path and -1 for falls-flow pages.
     */
    private void reportElementAds(PageElementEntity pageElementEntity, int moduleIndex) {
        if (pageElementEntity == null) {
            return;
        }
        if (pageElementEntity.isAdModule()) {
            List<AdLongListBean> recommendMixAds = pageElementEntity.recommendMixAds;
            if (recommendMixAds != null) {
                for (AdLongListBean adLongListBean : recommendMixAds) {
                    if (adLongListBean == null) {
                        continue;
                    }
                    PageStatisticsKt.reportPageElement(
                            StatisticsADExtendsKt.addAdReceiveInfo4AdLongListBean(
                                    statTracker.copyAs(ListStatBuilder.class),
                                    adLongListBean,
                                    pageElementEntity.getAdLocation4Statistics(),
                                    recommendMixAds.indexOf(adLongListBean),
                                    "heytapAd",
                                    "card"
                            ),
                            pageElementEntity, moduleIndex)
                            .reportRecommendExposure();
                }
            }
        } else {
            List<SignContentEntity> contents = pageElementEntity.contents;
            if (contents == null) {
                return;
            }
            for (SignContentEntity contentEntity : contents) {
                if (contentEntity == null || !contentEntity.isAdType()) {
                    continue;
                }
                final YoliImageAdInfo yoliImageAdInfo = LongVideoAdsUtils.createImageAdInfo(contentEntity.getAd());
                PageStatisticsKt.reportPageElement(
                        StatisticsADExtendsKt.addAdReceiveInfo4YoliImageAdInfo(
                                statTracker.copyAs(ListStatBuilder.class),
                                yoliImageAdInfo,
                                pageElementEntity.getAdLocation4Statistics(),
                                contents.indexOf(contentEntity)
                        ),
                        pageElementEntity, moduleIndex)
                        .reportRecommendExposure();
            }
        }
    }

    /**
     * Reports page elements first, then the play element's card, roll-card and top ads, each under
     * its own fixed ad location. Trailer ads come last, because a missing media detail or trailer
     * module list returns from the method early.
     */
    private void reportDetailAds(PageDetailEntity detailEntity) {
        if (detailEntity == null) {
            return;
        }
        List<PageElementEntity> elements = detailEntity.elements;
        if (elements != null) {
            for (PageElementEntity contentEntity : elements) {
                reportElementAds(contentEntity,detailEntity.elements.indexOf(contentEntity));
            }
        }

        PageDetailElementEntity playElement = detailEntity.playElement;
        if (playElement != null) {
            List<AdLongListBean> cardMixAds = playElement.cardMixAds;
            if (cardMixAds != null) {
                for (AdLongListBean adLongListBean : cardMixAds) {
                    StatisticsADExtendsKt.addAdReceiveInfo4AdLongListBean(
                            statTracker.copyAs(ListStatBuilder.class), adLongListBean, "longvideo_detailPageCard"
                    )
                            .reportRecommendExposure();
                }
            }
            List<AdLongListBean> rollCardMixAds = playElement.rollCardMixAds;
            if (rollCardMixAds != null) {
                for (AdLongListBean adLongListBean : rollCardMixAds) {
                    StatisticsADExtendsKt.addAdReceiveInfo4AdLongListBean(
                            statTracker.copyAs(ListStatBuilder.class), adLongListBean, "longvideo_detailPageRollCard"
                    )
                            .reportRecommendExposure();
                }
            }
            AdLongListBean topAd = playElement.topAd;
            if (topAd != null) {
                StatisticsADExtendsKt.addAdReceiveInfo4AdLongListBean(
                        statTracker.copyAs(ListStatBuilder.class), topAd, "longvideo_detailPageTopCard"
                )
                        .reportRecommendExposure();
            }

            EpisodeBean mediaDetail = playElement.mediaDetail;
            if (mediaDetail == null) {
                return;
            }
            List<EpisodeBean.TrailerModules> trailerModules = mediaDetail.getTrailerModules();
            if (trailerModules == null) {
                return;
            }
            // Only trailer entries of ad data type with transparent ad info are parsed by the
            // flower ad helper. Each one is reported under relatedVideo at its index within its
            // own trailer list, not across all modules.
            for (EpisodeBean.TrailerModules modules : trailerModules) {
                ArrayList<EpisodeBean.EpisodesBean> trailers = modules.trailers;
                if (trailers == null) {
                    continue;
                }
                for (EpisodeBean.EpisodesBean episodesBean : trailers) {
                    if (!episodesBean.isAdDataType() || episodesBean.getTransAdInfo() == null) {
                        continue;
                    }
                    EpisodeBean.TransAdInfo transAdInfo = episodesBean.getTransAdInfo();
                    if (transAdInfo == null) {
                        continue;
                    }
                    final UniqueAd uniqueAd = flowerAdHelper.parseAd(transAdInfo.adPosId, transAdInfo.pos, transAdInfo.adModuleId,
                            transAdInfo.adTransparentByteArray);
                    // 花瓣组件广告上报
                    StatisticsADExtendsKt.addAdReceiveInfo4UniqueAd(
                            statTracker.copyAs(ListStatBuilder.class),
                            uniqueAd,
                            transAdInfo.id,
                            "relatedVideo",
                            trailers.indexOf(episodesBean)
                    )
                            .reportRecommendExposure();
                }
            }
        }
    }
}
