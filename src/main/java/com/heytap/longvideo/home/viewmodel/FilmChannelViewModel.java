/*
 * Drives a film channel page: it loads the page's drawers (modules) into LiveData for the UI, from
 * the home preload cache when possible and from the network otherwise. It also pages individual
 * drawers and a waterfall feed, loads VIP module status, play history and insert ads, and fills
 * report data for the feed. Every response passes through one loader callback shared by three
 * repositories. That callback updates shared state: the per-drawer next-page cursors in
 * pageIndexMap, refreshCount, the seen drawer codes and the waterfall-mode flag. Callers must set
 * the page entity, the load state and the page id (through preload) before the first
 * refreshDetail, because the load paths dereference all three.
 */
package com.heytap.longvideo.home.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.pref.PrefsHelper;

import com.heytap.yoli.component.utils.CollectionUtils;
import app.util2.VideoDrawerParser;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.common.ad.cavideo.longdetail.ChasingCommercialAdHelper;
import com.heytap.common.ad.cavideo.longdetail.common.FilmBannerCommercialAdHelper;
import com.heytap.common.json.JsonUnified;
import com.heytap.config.business.AdTypeConfigManager;
import com.heytap.config.business.BannerAdButtonConfigManager;
import com.heytap.config.utils.ConfigFacade;
import com.heytap.login.UserInfo;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.RxUtils;
import com.heytap.longvideo.framework.utils.NetworkErrorUtils;
import com.heytap.longvideo.home.repository.preload.PreloadListener;
import com.heytap.longvideo.home.repository.preload.HomePreloadManager;
import com.heytap.longvideo.home.repository.unified.FilmChangeInfoRepo;
import com.heytap.longvideo.home.repository.unified.FilmChannelPageRepo;
import com.heytap.longvideo.home.repository.unified.FilmFallsFlowRepo;
import com.heytap.longvideo.home.utils.ExposureTracker;
import com.heytap.longvideo.home.utils.AdStatisticsReporter;
import com.heytap.longvideo.home.utils.FilmHomeUtil;
import com.heytap.longvideo.home.viewmodel.bean.FilmChannelCacheBean;
import com.heytap.longvideo.protocols.framework.IFrameworkService;
import com.heytap.longvideo.protocols.history.ITormeFenService;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.mid_kit.common.utils.FilmHomePreloadUtils;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.pb.list.PbVideoPageList;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.result.UnifiedResult;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.commoninterface.longvideo.bean.FilmInsertAdEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.LongVipStatusBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.stat.ListStatBuilder;
import com.heytap.yoli.component.stat.RefreshStat;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.RequestIdUtil;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity;
import com.heytap.yoli.longvideo.datalist.viewmodel.DataListStateHolder;
import com.heytap.yoli.unified.biz.result.UnifiedFilmMainPreloadResult;
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult;
import com.heytap.yoli.unified.network.repo.LiveDataUnifiedRepoKt;
import com.heytap.yoli.unified.network.repo.QueryParam;
import com.heytap.yoli.utils.QueryParamUtil;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.film.repository.FilmChannelRepository;
import app.api.AdSlots;
import app.log4.YoliLog;
import app.valdanix.LaunchTracer;
import app.service.ServiceRouter;
import app.vip.callback.PayCallback;
import app.series.StatisticReporter;
import app.AppContextHolder;
import app.feed.entity.FeedEntityUtilKt;
import feed.layout.FeedRowGrouper;
import video.list.VideoListLoader;
import user.info.callback.UserInfoCallback;
import pageinfo.PageInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AndroidViewModel rather than a plain ViewModel, so the error handlers can read error strings
 * through getApplication().
 */
public class FilmChannelViewModel extends AndroidViewModel {
    private static final String TAG = "FilmChannelViewModel";
    /**
     * processVideoPageList compares the request's "pageIndex" with this value. Page 1 clears the
     * seen-drawer list, and on a preload it also skips duplicate filtering.
     */
    private static final int FIRST_PAGE_INDEX = 1;

    /* 数据仓库 —— 频道信息仓库 */
    private final FilmChannelRepository channelInfoRepo;
    /* 数据仓库 —— 频道详情仓库 */
    private final FilmChannelPageRepo channelPageRepo;
    /* 数据仓库 —— 瀑布流形式的频道详情仓库 */
    private final FilmFallsFlowRepo fallsFlowRepo;

    /**
     * Serves loadAlikeDetail into changeInfoLiveData. Its pages come back through the same loader
     * callback as the channel page repository.
     */
    private final FilmChangeInfoRepo changeInfoRepo;

    /* 播放历史记录接口 */
    private final ITormeFenService historyService;

    /**
     * Holds the paging status of the main list: processVideoPageList stores each loaded page index
     * in it, and loadMoreFoot asks for that status plus one. Its refresh count and source id
     * travel with every network page request.
     */
    private final DataListStateHolder sheetCardHelper;

    /* 会员权限接口 */
    private final IFilmVipService vipService;

    /* UI层通知层 */
    public MutableLiveData<PageDetailEntity> pageDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<SignContentEntity> signContentLiveData = new MutableLiveData<>();
    public MutableLiveData<LongVipStatusBean> vipStatusLiveData = new MutableLiveData<>();
    /**
     * Receives the regrouped feed rows from a background thread through postValue.
     */
    private final MutableLiveData<List<DrareVanContentEntity>> recomposedFeedsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> networkConnectedLiveData = new MutableLiveData<>(false);
    public MutableLiveData<FilmInsertAdEntity> insertAdLiveData = new MutableLiveData<>();
    /**
     * Filled by the channel page repository on network and memory loads, and set directly on a
     * preload hit by loadPageFromPreload.
     */
    private final MutableLiveData<UnifiedVideoListResult> channelPageLiveData = new MutableLiveData<>();
    private final MutableLiveData<UnifiedVideoListResult> fallsFlowLiveData = new MutableLiveData<>();
    private final MutableLiveData<UnifiedVideoListResult> changeInfoLiveData = new MutableLiveData<>();

    /* 公共参数、临时参数 */
    // 标记[fallsFlow]算法流是否启用 -- 根据[VideoPageList]对象的[VideoDrawer]中的[DataType]确定是否启用
    private boolean isFallsFlowMode = false;

    // 请求关键参数
    private String pageId;
    /**
     * Both stay empty until updateDrawerIndexes finds a waterfall drawer. drawCode is then the
     * pageIndexMap key that loadFallsFlow and hasMore look up.
     */
    private String drawCode = "";
    private String contentTemplateCode = "";

    // [频道页]关联会员模块编码
    public String vipModuleCode;
    /**
     * processVideoPageList adds to this list on every page that has a VIP drawer and clears it
     * only on the load-state reset. loadVipModuleInfo joins the entries with "#".
     */
    public List<String> vipModuleCodes = new ArrayList<>();

    // 请求[频道页]的输入参数
    private SourcePageInfoEntity sourcePageInfo;
    /**
     * Maps a drawer code to the next page index the server gave for it. Page responses, drawer
     * pages and waterfall pages all write it, each network page request sends the whole map as
     * JSON, and onCleared empties it. For example, a drawer "hot" with nextPageIndex 3 gives the
     * entry {"hot": 3}.
     */
    private final HashMap<String, Integer> pageIndexMap = new HashMap<>();
    private PageGroupEntity.PageEntity pageEntity;

    // 首页-页面埋点统计相关参数
    private final RefreshStat statReporter = new RefreshStat();
    /**
     * The constructor hands this same instance to FilmChannelPageRepo, so refresh-time values set
     * here are visible to that repository.
     */
    private ListStatBuilder statContext = new ListStatBuilder();

    // 页面加载状态
    private LoadState loadState;

    // 刷新次数
    public int refreshCount;
    /**
     * Set at the start of each network page load. reportRefreshResult reports the time elapsed
     * since then.
     */
    public long refreshStartTime;
    public String lastRequestId;
    /**
     * Overwritten with the load action on each network page load, and reported as the refresh
     * action.
     */
    public String refreshAction = "autoRefresh";

    // 当前用户是否登录
    private boolean isLocalLogin;
    /**
     * refreshDetail clears this flag. While it is true, loadMoreFoot also bumps the sheet-card
     * refresh count.
     */
    private boolean preloadFlag = false;

    // 广告业务 实例
    private ChasingCommercialAdHelper chasingAdHelper = new ChasingCommercialAdHelper();
    /* 广告 - 视窗上的广告banner */
    private FilmBannerCommercialAdHelper bannerAdHelper = new FilmBannerCommercialAdHelper(BannerAdButtonConfigManager.INSTANCE.getDelayTime());

    /**
     * Set from outside this class. retryHistoryIfNeeded reloads history only while it is true.
     */
    public boolean historyLoadRequired;

    /**
     * Codes of the drawers already delivered since the last first page. filterDuplicateDrawers
     * uses it to drop drawers that repeat on later pages.
     */
    private final List<String> drawCodesSeen = new ArrayList<>();
    private final MutableLiveData<Boolean> vipLiveData = new MutableLiveData<>();
    // The title divider shows while the list is scrolled away from its top.
    private final MutableLiveData<Boolean> dividerVisibleLiveData = new MutableLiveData<>(false);

    /**
     * Set when a page contains a VIP drawer. It gates both refreshVipInfo and the handling of pay
     * results.
     */
    public boolean hasVipModule;
    /**
     * Holds only the insert-ad subscription started by loadPageAd. disposeRefresh cancels it on a
     * non-preload refresh and in cancelRequests.
     */
    private Disposable refreshDisposable;
    private PbVideoPageList.VideoPageListV3 lastVideoPageList;
    /**
     * Created lazily by addDisposable. onCleared disposes it and sets it to null, so a later
     * addDisposable would start a new container.
     */
    private CompositeDisposable disposables;

    /**
     * Records the login state at creation, so the login observer can detect a later sign-in. One
     * loader callback is built and shared by all three page repositories, and the login listener
     * registered at the end is removed in onCleared.
     */
    public FilmChannelViewModel(@NonNull @NotNull Application application) {
        super(application);
        isLocalLogin = ServiceRouter.getService(IUniformLoginService.class).isRegistered();

        channelInfoRepo = new FilmChannelRepository();

        VideoListLoader loadPageCallback = new VideoListLoader() {
            @Override
            public void onPageElementsLoaded(@NonNull ResultData<PageElementEntity> data, @NonNull QueryParam queryParam, @NonNull String name) {
                // Each repository passes its own name. Only "FilmFallsFlowRepo" goes to the
                // waterfall handler; any other name goes to the drawer handler.
                if ("FilmFallsFlowRepo".equals(name)) {
                    onFallsFlowLoaded(data, queryParam);
                } else {
                    onDrawerElementLoaded(data, queryParam);
                }
            }

            @NonNull
            @Override
            public List<PbVideoPageList.VideoDrawer> parseVideoDrawers(@NonNull BaseResult<PbVideoPageList.VideoPageListV3> baseResult, @NonNull QueryParam queryParam) {
                // Network responses are parsed with isPreLoad false. Only loadPageFromPreload
                // calls processVideoPageList with true.
                return processVideoPageList(baseResult, queryParam, false);
            }
        };

        channelPageRepo = new FilmChannelPageRepo(loadPageCallback, statContext);

        fallsFlowRepo = new FilmFallsFlowRepo(loadPageCallback);

        changeInfoRepo = new FilmChangeInfoRepo(loadPageCallback);

        historyService = ServiceRouter.getService(ITormeFenService.class);

        sheetCardHelper = new DataListStateHolder();

        vipService = ServiceRouter.getService(IFilmVipService.class);
        registerUserInfoObserver();
    }

    /**
     * Runs on an io thread from loadPageDetailFromNet. The transparent ad data is read here, just
     * before the request, from the ad helpers that the caller has just replaced.
     */
    private void loadPageWithAdTrans(QueryParam param, Consumer<Throwable> failed, Boolean trans) throws Exception {
        param.addParam("bannerAdSdkTrans", bannerAdHelper.getTransparentRequestData());
        param.addParam("adSdkTrans", chasingAdHelper.getTransparentRequestData());
        LiveDataUnifiedRepoKt.refreshToLiveData(channelPageRepo, channelPageLiveData, failed, param);
    }

    /**
     * 会员模块信息结果回调
     *
     * @param resultData 结果值
     */
    private void onVipStatusResult(ResultData<LongVipStatusBean> resultData) throws Exception {
        // Only a successful result is published. Failures leave the previous VIP status in place,
        // and postValue lets this run off the main thread.
        if (resultData.isSuccess()) {
            postVipStatus(resultData.getData());
        }
    }

    /**
     * 处理VIP结果
     *
     * @param pageInfo        页面信息
     * @param isSuccess       是否支付成功
     * @param data            支付结果
     * @param extendVipParams VIP扩展
     */
    private void handlePayResult(PageInfo pageInfo, boolean isSuccess, JSONObject data, String extendVipParams) {
        // Acts only on a successful payment for a page that has a VIP module. A missing "order"
        // key is printed and the report goes out without an order id. The VIP module info is then
        // reloaded through the pay listener.
        YoliLog.info(TAG, "onPayTaskResult ： isSuccess ：" + isSuccess + ",isHaveVipModule:" + hasVipModule);
        if (isSuccess && hasVipModule) {
            try {
                pageInfo.setOrderId(data.getString("order"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Dereferences the page entity. launchVipPay checks it for null before starting the
            // payment that leads here.
            pageInfo.setName(getPageEntity().title);
            pageInfo.setPageId(getPageEntity().pageId);
            StatisticReporter.reportPageInfo(AppContextHolder.getInstance().getContext(), pageInfo, getSourcePageInfoEntity());
            refreshVipInfo();
        }
    }

    /**
     * 加载瀑布流频道数据
     */
    private void loadFallsFlow(int requestId, int modulePos, int appearIndex) {
        // Sends no request when the waterfall drawer has no cursor, for example while drawCode is
        // still empty because no waterfall drawer has been seen.
        Integer i = pageIndexMap.get(drawCode);
        if (i == null) {
            return;
        }
        String trackingId = RequestIdUtil.createRequestId();
        // Ad exposure for the two flow locations is reported under a fresh tracking id before the
        // request. The same id is then sent as "requestId".
        statContext.asType(ListStatBuilder.class).setRefreshTimeValue(trackingId, refreshCount).setAdLocations("singleFlow", "doubleFlow").reportHomeExposure();
        QueryParam queryParam = new QueryParam();
        queryParam.addParam("channelHashCode", requestId);
        queryParam.addParam("channelCode", pageEntity.code);
        queryParam.addParam("pageIndex", i);
        queryParam.addParam("DrawCode", drawCode);
        queryParam.addParam("ContentTemplateCode", contentTemplateCode);
        queryParam.addParam("pageID", pageId);
        queryParam.addParam("position", appearIndex);
        // requestId serves as both the "channelHashCode" and the extend bean's second argument,
        // while modulePos goes into the bean's first slot.
        queryParam.addParam("unifiedExtendBean", buildExtendBean(modulePos, requestId));
        queryParam.addParam("requestId", trackingId);

        // Failures are reported with requestId standing in for the position argument of
        // onChannelFlowError.
        LiveDataUnifiedRepoKt.refreshToLiveData(fallsFlowRepo, fallsFlowLiveData, e -> onChannelFlowError(requestId, e), queryParam);
    }

    /**
     * 根据业务模型分发请求
     */
    private void dispatchPageLoad(boolean isFirstPage,
                                  int pageIndex,
                                  int drawPos,
                                  String loadFlowAction,
                                  boolean ignoreAdType,
                                  boolean loadHeadAction,
                                  int isBehind,
                                  int msgRegisterVersion,
                                  boolean isLoadFromMemory) {
        // Waterfall mode affects only later pages. A first page always reloads the full page
        // detail, which works out the waterfall mode again. loadHeadAction becomes 1 only when
        // both it and isFirstPage are true, so a footer load always sends 0.
        if (isFallsFlowMode && !isFirstPage) {  //走瀑布流
            loadFallsFlow(drawPos, isBehind, msgRegisterVersion);
        } else {
            loadPageDetail(isFirstPage, pageIndex, drawPos, loadFlowAction, ignoreAdType, loadHeadAction && isFirstPage ? 1 : 0, isBehind, isLoadFromMemory);
        }
    }


    @SuppressLint("CheckResult")
    private void loadPageDetail(boolean isEmpty, int pageIndex, int drawPosition, String loadFlowAction, boolean ignoreAdType, int loadHeadAction, int isBehind, boolean isLoadFromMemory) {
        // Marks the load as started before choosing a source. The preload cache is tried only for
        // a first page without head refresh or memory load, and only when source info is set and
        // its getPre() is null.
        loadState.onLoadStart();
        if (isEmpty && loadHeadAction == 0 && sourcePageInfo != null && sourcePageInfo.getPre() == null && !isLoadFromMemory) {
            HomePreloadManager preloadManager = (HomePreloadManager) ServiceRouter.getService(IHomeService.class).getChannelProvider();
            // If preloading has not finished, the network is used and no preload listener is
            // registered; the listener is set up only in the branch where preloading is done.
            if (!preloadManager.isPreloadDone()) {   //预加载未完成，则从网络请求
                LaunchTracer.INSTANCE.trace("loadPageDetailPB2: not preload page, so get from net, pageCode = " + getPageCode());
                loadPageDetailFromNet(true, pageIndex, drawPosition, loadFlowAction, ignoreAdType, loadHeadAction, isBehind, false);
            } else {
                UnifiedFilmMainPreloadResult preloadResult = preloadManager.getFilmMainPreload();
                if (preloadResult != null && preloadResult.getUnifiedChannelPageResult() != null) {  //本地预加载取数据
                    LaunchTracer.INSTANCE.trace("preloadResult is not null, try loadPageDetailPB2 from preload, pageCode = " + getPageCode() + ", isFromNet= " + preloadResult.isFromNet());
                    if (!loadPageFromPreload(preloadManager, preloadResult)) {
                        LaunchTracer.INSTANCE.trace("preloadResult is not null, but loadPageDetailPB2 from preload fail, so get from net, pageCode = " + getPageCode());
                        loadPageDetailFromNet(true, pageIndex, drawPosition, loadFlowAction, ignoreAdType, loadHeadAction, isBehind, false);
                    }
                } else { //预加载没有取数据的话，则从网络请求
                    LaunchTracer.INSTANCE.trace("loadPageDetailPB2: no preload data, so get from net, pageCode = " + getPageCode());
                    loadPageDetailFromNet(true, pageIndex, drawPosition, loadFlowAction, ignoreAdType, loadHeadAction, isBehind, false);
                }
                // Whatever the preload attempt gave, any older listener is dropped. A new one
                // keeps this request's arguments so a later preload completion can reload through
                // onCompleted.
                clearPreloadListener();

                preloadListener = new ChannelPreloadCallback(pageIndex, drawPosition, loadFlowAction, ignoreAdType, loadHeadAction, isBehind);
                registerPreloadListener();
            }
        } else { //其他情况则，直接从网络请求
            loadPageDetailFromNet(isEmpty, pageIndex, drawPosition, loadFlowAction, ignoreAdType, loadHeadAction, isBehind, isLoadFromMemory);
        }
    }


    private void loadPageDetailFromNet(boolean isEmpty, int pageIndex, int drawPosition, String loadFlowAction, boolean ignoreAdType, int loadHeadAction, int isBehind, boolean isLoadFromMemory) {
        YoliLog.info(TAG, "loadPageDetailPB2FromNet, loadFromMemory = " + isLoadFromMemory);
        // Tells the home listener about the request before anything else is done.
        ServiceRouter.getService(IHomeService.class).getHomeListener().onPageRequest(pageIndex, pageEntity.code, drawPosition);
        refreshStartTime = System.currentTimeMillis();
        refreshAction = loadFlowAction;
        if (isEmpty){
            // Counts an exposure only when the first page is loaded.
            ExposureTracker.INSTANCE.increment(pageEntity.code);
        }

        // With ignoreAdType, the default ad slots are joined with "|"; otherwise an empty string
        // is sent.
        String ignoreAdTypes = ignoreAdType ? ListUtils.join(AdSlots.getDefaultSlots(), "|") : "";
        String trackingId = RequestIdUtil.createRequestId();
        FilmHomePreloadUtils.INSTANCE.reportAdRequestStat(statContext, trackingId, refreshCount);
        QueryParam queryParam = new QueryParam();
        queryParam.addParam("refreshTime", System.currentTimeMillis());
        queryParam.addParam("action", loadFlowAction);
        queryParam.addParam("channelHashCode", drawPosition);
        queryParam.addParam("channelCode", pageEntity.code);
        queryParam.addParam("pageIndex", pageIndex);
        queryParam.addParam("refresh", loadHeadAction);
        queryParam.addParam("aiPageIndexMap", JsonUnified.toJson(pageIndexMap));
        queryParam.addParam("ignoreAdType", ignoreAdTypes);
        queryParam.addParam("pageID", pageId);
        // Built here from the current ad helpers. The network branch below rebuilds it after
        // replacing them.
        queryParam.addParam("unifiedExtendBean", buildExtendBean(isBehind, drawPosition));
        queryParam.addParam("requestId", trackingId);
        queryParam.addParam("sheetCardWaterfallFlowIndex", sheetCardHelper.getRefreshCount());
        queryParam.addParam("sheetCardWaterfallFlowCode", sheetCardHelper.getSourceId());

        Consumer<Throwable> failed = e -> onPageDetailError(drawPosition, e);
        // A memory load reuses the repository's in-memory data and keeps the current ad helpers.
        if (isLoadFromMemory) {
            LiveDataUnifiedRepoKt.getDataMemoryToLiveData(channelPageRepo, channelPageLiveData, failed, queryParam);
        } else {
            // 刷新时重置广告实例
            chasingAdHelper = new ChasingCommercialAdHelper();
            bannerAdHelper = new FilmBannerCommercialAdHelper(BannerAdButtonConfigManager.INSTANCE.getDelayTime());
            queryParam.addParam("unifiedExtendBean", buildExtendBean(isBehind, drawPosition));
            // Single.just moves the transparent-data reads and the repository call onto an io
            // thread. Errors thrown there go to ignoreError, and the subscription is kept in
            // disposables.
            addDisposable(Single.just(true).subscribeOn(Schedulers.io())
                    .subscribe(t -> loadPageWithAdTrans(queryParam, failed, t), FilmChannelViewModel::ignoreError));
        }
    }

    /**
     * Supplying an error consumer, even an empty one, keeps RxJava from passing the error to its
     * global error handler.
     */
    private static void ignoreError(Throwable t) throws Exception {
    }

    /**
     * 从本地预加载拿数据
     *
     * @param preloadManager    预加载管理器
     * @param preloadResult     预加载结果
     * @return  是否从预加载成功
     */
    private boolean loadPageFromPreload(HomePreloadManager preloadManager, UnifiedFilmMainPreloadResult preloadResult) {
        // Each failed check traces its reason and returns false; both callers then fall back to
        // the network. A hit needs the preload result, its list result, its protobuf result, its
        // page entity, a non-empty list and request info.
        if (preloadResult == null) {
            LaunchTracer.INSTANCE.trace("loadPageDetailPB2FromPreload2 fail UnifiedFilmMainPreloadResult null, pageCode = " + getPageCode());
            return false;
        }
        // 获取统一请求详情结果
        UnifiedResult unifiedListResult = preloadResult.getUnifiedChannelPageResult();
        if (unifiedListResult == null) {
            LaunchTracer.INSTANCE.trace("loadPageDetailPB2FromPreload2 fail UnifiedVideoListResult null, pageCode = " + getPageCode());
            return false;
        }
        BaseResult preloadVideoPageListPb = preloadResult.getUnifiedVideoListResultPb();
        List result = (List) unifiedListResult.getResult();
        PageGroupEntity.PageEntity preloadPage = preloadResult.getPreloadPageEntity();
        if (preloadVideoPageListPb == null || preloadPage == null) {
            LaunchTracer.INSTANCE.trace("loadPageDetailPB2FromPreload2 fail preloadVideoPageListPb or preloadPageEntity null, pageCode = " + getPageCode());
            return false;
        }
        if (result == null || result.isEmpty()) {
            LaunchTracer.INSTANCE.trace("loadPageDetailPB2FromPreload2 fail preloadVideoPageList null or empty, pageCode = " + getPageCode());
            return false;
        }

        ResultInfo info = preloadVideoPageListPb.getInfo();
        if (info == null || info.reuqestParam == null) {
            LaunchTracer.INSTANCE.trace("loadPageDetailPB2FromPreload2 fail ResultInfo or requestParam null, pageCode = " + getPageCode());
            return false;
        }

        String preloadPageId = preloadPage.pageId;
        // The preloaded page must carry a non-empty page id equal to the one set through
        // preload(), and its request parameters must be a QueryParam. Otherwise the cache belongs
        // to another page.
        if ("".equals(preloadPageId) || !preloadPageId.equals(pageId) || !(info.reuqestParam instanceof QueryParam)) {
            LaunchTracer.INSTANCE.trace("loadPageDetailPB2FromPreload2 fail page not matched, pageId" + pageId);
            return false;
        }

        LaunchTracer.INSTANCE.trace("loadPageDetailPB2FromPreload2: preload success, pageCode = " + getPageCode());

        // The preload's ad helpers are adopted, so later requests carry the ad state that came
        // with the cached data.
        chasingAdHelper = preloadResult.getChasingCommercialAdHelper();
        bannerAdHelper = preloadResult.getFilmBannerCommercialAdHelper();

        QueryParam queryParam = (QueryParam) info.reuqestParam;
        // Source page info is replaced only when the preload request carried an extend bean that
        // has it.
        Object unifiedExtendBean = QueryParamUtil.INSTANCE.getParam2Obj(queryParam, "unifiedExtendBean");
        if (unifiedExtendBean instanceof UnifiedExtendBean) {
            SourcePageInfoEntity sourcePageInfoEntity = ((UnifiedExtendBean) unifiedExtendBean).getSourcePageInfoEntity();
            if (sourcePageInfoEntity != null) {
                setSourcePageInfoEntity(sourcePageInfoEntity);
            }
        }

        // Processes the cached protobuf as a preload. On the first page this skips the duplicate
        // filter and the query-parameter processing, but cursors, counters and VIP data are still
        // updated.
        LaunchTracer.INSTANCE.trace(TAG, "processPageDetailPBForChannelField, pageCode = " + getPageCode(), false, () -> {
                    processVideoPageList(preloadVideoPageListPb, queryParam, true);
                    return null;
                }
        );
        ((MutableLiveData) channelPageLiveData).setValue(unifiedListResult);
        // Auto preload is turned on only when this preload came from the network.
        preloadManager.setAutoPreload(preloadResult.isFromNet());
        return true;
    }

    /**
     * Called on every refresh; it releases the home service when its config is not ready.
     */
    private void ensureHomeServiceReady() {
        IHomeService homeService = ServiceRouter.getService(IHomeService.class);
        if (!homeService.getHomeConfig().isReady()) {
            homeService.releaseHome();
        }
    }

    /**
     * Every drawer with a non-empty code that does not contain "Ad" records its next page index. A
     * waterfall drawer turns on waterfall mode and becomes drawCode, even if its code contains
     * "Ad"; when several appear, the last one wins. For example, drawers "hot" (next 2) and
     * waterfall "flow" (next 1) give {hot: 2, flow: 1} and drawCode "flow".
     */
    private void updateDrawerIndexes(PbVideoPageList.VideoPageListV3 videoPageList) {
        if (CollectionUtils.isEmpty(videoPageList.getElementsList())) {
            return;
        }
        for (PbVideoPageList.VideoDrawer drawer : videoPageList.getElementsList()) {
            String code = drawer.getCode();
            if (!TextUtils.isEmpty(code) && !code.contains("Ad")) {
                pageIndexMap.put(code, drawer.getNextPageIndex());
            }
            if (VideoDrawerParser.INSTANCE.isWaterfallDataType(drawer.getDataType()) && !TextUtils.isEmpty(drawer.getCode())) {
                isFallsFlowMode = true;
                contentTemplateCode = drawer.getContentTemplateCode();
                drawCode = drawer.getCode();
                pageIndexMap.put(drawer.getCode(), drawer.getNextPageIndex());
            }
        }
    }

    /**
     * The codes are joined with "#", so ["a", "b"] is sent as "a#b". The result goes to
     * onVipStatusResult and errors are only logged.
     */
    private void loadVipModuleInfo() {
        this.addDisposable(channelInfoRepo.fetchVipRecommend(ListUtils.join(vipModuleCodes, "#"), vipModuleCode).compose(RxUtils.applySchedulers())
                .subscribe(this::onVipStatusResult, FilmChannelViewModel::onVipModuleError));
    }

    private static void onVipModuleError(Throwable throwable) throws Exception {
        YoliLog.error(TAG, "loadVipModuleInfo throwable:" + throwable);
    }

    /**
     * Returns a copy of the drawer list; with ignoreIndexFilter the copy is returned unfiltered
     * and its codes are recorded in the seen-code list.
     */
    private List<PbVideoPageList.VideoDrawer> filterDuplicateDrawers(PbVideoPageList.VideoPageListV3 videoPageList, boolean ignoreIndexFilter) {
        List<PbVideoPageList.VideoDrawer> filtered = new ArrayList<>(videoPageList.getElementsList());
        if (ignoreIndexFilter) {
            for (PbVideoPageList.VideoDrawer drawer : filtered) {
                if (!drawCodesSeen.contains(drawer.getCode())) {
                    drawCodesSeen.add(drawer.getCode());
                }
            }
            return filtered;
        }
        // Removing through the iterator drops drawers whose code was already seen and records new
        // ones. A code repeated within one response is therefore kept once. Example: with {A}
        // seen, the page [A, B, B] yields [B].
        Iterator<PbVideoPageList.VideoDrawer> iterator = filtered.iterator();
        while (iterator.hasNext()) {
            PbVideoPageList.VideoDrawer drawer = iterator.next();
            if (drawCodesSeen.contains(drawer.getCode())) {
                iterator.remove();
            } else {
                drawCodesSeen.add(drawer.getCode());
            }
        }
        return filtered;
    }

    /**
     * 处理模块数据（非瀑布流）返回结果
     */
    private void onDrawerElementLoaded(@NonNull ResultData<PageElementEntity> data, @NonNull QueryParam queryParam) {
        // The request's extend bean receives the current refresh count and the response's request
        // id, then is written back into the parameters. Unlike the waterfall handler, this path
        // does not increment refreshCount.
        PageElementEntity result = data.getResult();
        QueryParamUtil paramUtil = QueryParamUtil.INSTANCE;
        Object extendObj = paramUtil.getParam2Obj(queryParam, "unifiedExtendBean");
        if (extendObj instanceof UnifiedExtendBean) {
            UnifiedExtendBean extendBean = (UnifiedExtendBean) extendObj;
            extendBean.setRefreshCount(refreshCount);
            extendBean.setRequestId(data.getRequestId());
            queryParam.addParam("unifiedExtendBean", extendBean);
        }
        statContext.setRefreshTimeValue(data.getRequestId(), refreshCount);
        AdStatisticsReporter.reportElementAdExposure(statContext, result, -1);
        // Posts a page-detail update with fragment hash 0 for every drawer page.
        notifyPageDetailChanged(0);
        String code = paramUtil.getParam2String(queryParam, "DrawCode");
        paramUtil.getParam2Int(queryParam, "pageIndex");
        int modulePosition = paramUtil.getParam2Int(queryParam, "modulePosition");
        int position = paramUtil.getParam2Int(queryParam, "position");
        // The drawer's cursor advances to the server's next page index, so the next
        // loadAlikeDetail for it asks for the following page.
        if (!TextUtils.isEmpty(code)) {
            pageIndexMap.put(code, result.nextPageIndex);
        }
        result.modulePosition = modulePosition;
        result.position = position;
    }

    /**
     * 处理瀑布流数据返回结果
     */
    private void onFallsFlowLoaded(@NonNull ResultData<PageElementEntity> data, @NonNull QueryParam queryParam) {
        // Each waterfall page counts as one refresh. The new count goes into the extend bean, the
        // stats and the contents.
        refreshCount++;
        PageElementEntity result = data.getResult();
        QueryParamUtil paramUtil = QueryParamUtil.INSTANCE;
        Object extendObj = paramUtil.getParam2Obj(queryParam, "unifiedExtendBean");
        if (extendObj instanceof UnifiedExtendBean) {
            UnifiedExtendBean extendBean = (UnifiedExtendBean) extendObj;
            extendBean.setRefreshCount(refreshCount);
            extendBean.setRequestId(data.getRequestId());
            queryParam.addParam("unifiedExtendBean", extendBean);
        }
        statContext.setRefreshTimeValue(data.getRequestId(), refreshCount);
        syncServerTime(data.getTimestamp());
        PageElementEntity element = data.getResult();
        if (!TextUtils.isEmpty(element.code)) {
            pageIndexMap.put(element.code, element.nextPageIndex);
        }
        // An empty page only updates the cursor and marks the load empty. It returns before any
        // exposure, refresh stamps, positions or refresh report.
        if (CollectionUtils.isEmpty(element.contents)) {
            loadState.onLoadEmpty();
            return;
        }
        AdStatisticsReporter.reportElementAdExposure(statContext, element, -1);
        loadState.onLoaded();
        markRefreshCount(element);
        result.position = paramUtil.getParam2Int(queryParam, "position");
        result.modulePosition = paramUtil.getParam2Int(queryParam, "modulePosition");
        reportRefreshResult(CollectionUtils.isEmpty(data.getResult().contents) ? "2" : "1", null, null);
    }

    /**
     * A deferred first-page request that waits for the home preload. isPlay holds the isBehind
     * value it was built with.
     */
    public class ChannelPreloadCallback implements PreloadListener {

        public int pageIndex;
        public int drawPosition;
        public String loadFlowAction;
        public boolean ignoreAdType;
        public int loadHeadAction;
        public int isPlay;

        public ChannelPreloadCallback(int pageIndex, int drawPosition, String loadFlowAction, boolean ignoreAdType, int loadHeadAction, int isBehind) {
            this.pageIndex = pageIndex;
            this.drawPosition = drawPosition;
            this.loadFlowAction = loadFlowAction;
            this.ignoreAdType = ignoreAdType;
            this.loadHeadAction = loadHeadAction;
            this.isPlay = isBehind;
        }

        /**
         * 频道页预加载完成，会回调这个方法
         *
         * @param result  ChannelPage预加载结果
         * @param hasData 是否成功
         */
        @Override
        public void onCompleted(@NonNull UnifiedFilmMainPreloadResult result, boolean hasData) {
            LaunchTracer.INSTANCE.trace("ChannelPage: homeMainPreloadListener.onChannelPageLoaded isSuccess= " + hasData + ", isFromNet= " + result.isFromNet() + ", pageCode= " + getPageCode());
            HomePreloadManager preloadManager = (HomePreloadManager) ServiceRouter.getService(IHomeService.class).getChannelProvider();
            // Falls back to the network only for a result that came from the network and either
            // has no data or fails to apply. A non-network result that fails leaves the listener
            // waiting.
            if ((!hasData || !loadPageFromPreload(preloadManager, result)) && result.isFromNet()) {
                LaunchTracer.INSTANCE.trace("ChannelPage: homeMainPreloadListener.onChannelPageLoaded fail, so get from net, pageCode = " + getPageCode());
                loadPageDetailFromNet(true, pageIndex, drawPosition, loadFlowAction, ignoreAdType, loadHeadAction, isPlay, false);
            }
            // The listener is removed only after a network result, so it keeps waiting while only
            // non-network results arrive.
            if (result.isFromNet()) {
                clearPreloadListener();
            }
        }

        @Override
        public void onFailed(@NonNull UnifiedFilmMainPreloadResult result, boolean hasData) {
        }

    }

    /**
     * Handles every page response, from the network and from preload. It bumps refreshCount,
     * records request id and server time, updates VIP and cursor state, sets the load state and
     * reports the outcome. It returns the drawers that were not already delivered during this
     * refresh.
     */
    private List<PbVideoPageList.VideoDrawer> processVideoPageList(BaseResult<PbVideoPageList.VideoPageListV3> result, QueryParam queryParam, boolean isPreLoad) {
        refreshCount++;
        ResultInfo info = result.first;
        PbVideoPageList.VideoPageListV3 videoPageList = result.second;
        lastVideoPageList = videoPageList;
        int pageIndex = QueryParamUtil.INSTANCE.getParam2Int(queryParam, "pageIndex");
        boolean isFirstPage = pageIndex == FIRST_PAGE_INDEX;
        // Only a preloaded first page skips both the query-parameter processing and the duplicate
        // filter.
        boolean ignoreIndexFilter = isPreLoad && isFirstPage;
        if (!ignoreIndexFilter) {
            FilmHomePreloadUtils.INSTANCE.processQueryParamForFilmChannelPageData(info, queryParam, refreshCount);
        }
        statContext.setRefreshTimeValue(info.requestId, refreshCount);
        lastRequestId = info.requestId;
        syncServerTime(info.timestamp);
        LoadState loadState = this.loadState;
        // When the load state's value equals 10, the VIP fields and waterfall mode are reset
        // before this page is scanned. Otherwise they accumulate across pages.
        if (loadState != null && loadState.geState().getValue() == 10) {
            hasVipModule = false;
            vipModuleCodes.clear();
            vipModuleCode = null;
            isFallsFlowMode = false;
        }

        VideoDrawerParser parser = VideoDrawerParser.INSTANCE;
        if (parser.hasVipDrawer(videoPageList)) {
            hasVipModule = true;
            vipModuleCodes.addAll(parser.collectMemberChannelIds(videoPageList));
            vipModuleCode = parser.findMemberType(videoPageList);
        }

        // Cursors are updated from the full drawer list before any duplicates are filtered out.
        updateDrawerIndexes(videoPageList);

        // The seen list is cleared before filtering, so a first page is never filtered against
        // drawers from the previous refresh.
        if (isFirstPage) {
            drawCodesSeen.clear();
        }

        if (CollectionUtils.isEmpty(videoPageList.getElementsList())) {
            this.loadState.onLoadEmpty();
            reportRefreshResult("2", null, null);
        } else {
            // The stored status is the page just loaded. After page 1, loadMoreFoot asks for page
            // 2.
            sheetCardHelper.setStatus(pageIndex);
            this.loadState.onLoaded();
            reportRefreshResult("1", null, null);
        }

        return filterDuplicateDrawers(videoPageList, ignoreIndexFilter);
    }


    /**
     * Lazy creation means the container exists only after the first subscription.
     */
    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Passes the server timestamp to the framework config service, which is looked up by its
     * ARouter path.
     */
    private void syncServerTime(long serverTime) {
        ((IFrameworkService) ARouter.getInstance().build("/framework/service/config").navigation()).setServerTime(serverTime);
    }

    private void onHistoryLoaded(List<HistoryDataEntity> historyDataEntities) {
        postSignContent(SignContentEntity.parseHistoryDataEntity(historyDataEntities));
    }

    /**
     * 填充上报数据，供后续统计
     */
    private void fillReportContext(String pageName, String pageCode, String pageId, FilmChannelReportContext reportContext) {
        // Replaces the context's source page info with a new one built from its own module fields
        // plus this page's name, code and id.
        reportContext.setSourcePageInfoEntity(
                SourcePageInfoEntity.newInstance(
                        reportContext.getSourcePageInfoEntity(), pageId, reportContext.getModulePosition(), reportContext.getModuleId(),
                        reportContext.getModuleTitle(), reportContext.getModuleType(), pageName, pageCode
                )
        );
    }

    /**
     * The refresh period comes from config with "60" as the default and must parse as a long. In
     * this class the result is "0" for an error, "1" for data and "2" for an empty page.
     */
    private void reportRefreshResult(String refreshResult, String errorCode, String errorMsg) {
        statReporter.setRefreshInfo(
                String.valueOf(refreshCount),
                System.currentTimeMillis() - refreshStartTime,
                refreshAction,
                Long.parseLong(ConfigFacade.INSTANCE.getConfigValueOrDefault("refreshPeriod", "60")),
                refreshResult,
                errorCode,
                errorMsg
        ).reportRefreshThree();
    }

    private void notifyPageDetailChanged(int fragmentHashCode) {
        PageDetailEntity detail = new PageDetailEntity();
        detail.pageEntity = getPageEntity();
        detail.sourcePageInfoEntity = getSourcePageInfoEntity();
        // Dereferences the page entity, so one must be set before any drawer page arrives.
        detail.immerseColorEntity = getPageEntity().immerseColorEntity;
        detail.fragmentHashCode = fragmentHashCode;
        postPageDetail(detail);
    }

    /**
     * The error message "last page index" gets its own toast. Other errors get one toast for
     * network errors and another for everything else.
     */
    private static void onAlikeDetailError(Throwable t) throws Exception {
        YoliLog.error(TAG, "loadALikeDetail error");
        if ("last page index".equals(t.getMessage())) {
            ToastUtils.show(2131886928);
        } else if (NetworkErrorUtils.isNetworkError(t)) {
            ToastUtils.show(2131886958);
        } else {
            ToastUtils.show(2131886957);
        }
    }

    /**
     * Same handling as onPageDetailError; the drawer position goes to the home listener, and the
     * refresh is reported with result "0".
     */
    private void onChannelFlowError(int drawPosition, Throwable t) throws Exception {
        YoliLog.error(TAG, "loadPageDetail, exception=%s", t.getMessage());
        ServiceRouter.getService(IHomeService.class).getHomeListener().onPageError(pageEntity.code, t, drawPosition);
        loadState.onLoadError(t, getApplication().getString(2131886924));
        reportRefreshResult("0", null, null);
    }

    /**
     * A title row takes the module identity of the row below it. The module type set on the title
     * row wins when present, and the new source info's position is fixed at "1".
     */
    private void fillModuleReportContext(String pageName, String pageCode, String pageId,
                                         FilmChannelReportContext reportContext,
                                         FilmChannelReportContext moduleContext) {
        SourcePageInfoEntity newContext = SourcePageInfoEntity.newInstance(
                moduleContext.getSourcePageInfoEntity(), pageId, moduleContext.getModulePosition(), moduleContext.getModuleId(),
                moduleContext.getModuleTitle(), reportContext.getModuleType() == null ? moduleContext.getModuleType() : reportContext.getModuleType(), pageName, pageCode
        );
        newContext.setPosition("1");
        reportContext.setModuleType(reportContext.getModuleType() == null ? moduleContext.getModuleType() : reportContext.getModuleType());
        reportContext.setModulePosition(moduleContext.getModulePosition());
        reportContext.setSourcePageInfoEntity(newContext);
    }

    private void onHistoryInfoResult(ResultData<List<HistoryDataEntity>> listResultData) throws Exception {
        // Only status 200 is published; any other status leaves the sign content unchanged.
        if (listResultData.getStatus() == 200) {
            onHistoryLoaded(listResultData.getData());
        }
    }

    private void onPageAdResult(ResultData<FilmInsertAdEntity> result) throws Exception {
        // Published only when ret is 0 and there is a result. Otherwise the code is logged, or an
        // empty string when the whole result is null.
        if (result != null && result.getRet() == 0 && result.getResult() != null) {
            postInsertAd(result.getResult());
        } else {
            YoliLog.error(TAG, "loadPageAd: code=%s", result == null ? "" : result.getRet());
        }
    }

    private void onPageDetailError(int viewPosition, Throwable t) throws Exception {
        YoliLog.error(TAG, "loadPageDetail, exception=%s", t.getMessage());
        ServiceRouter.getService(IHomeService.class).getHomeListener().onPageError(pageEntity.code, t, viewPosition);
        loadState.onLoadError(t, getApplication().getString(2131886924));
        reportRefreshResult("0", null, null);
    }

    /**
     * 查看相似详情
     *
     * @param code              频道编码
     * @param actionId          模块编码
     * @param subId             内容模板编码
     * @param modulePosition    每页数量
     * @param contentPosition   内容位置
     * @param recommendPosition 模块位置
     */
    public void loadAlikeDetail(String code, String actionId, String subId, int modulePosition, int contentPosition, int recommendPosition) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(2131886640);
            return;
        }
        Integer i = pageIndexMap.get(actionId);
        int pageIndex = i != null ? i : 2;
        String trackingId = RequestIdUtil.createRequestId();
        statContext.asType(ListStatBuilder.class).setRefreshTimeValue(trackingId, refreshCount).setAdLocations("long2N").reportHomeExposure();
        QueryParam queryParam = new QueryParam();
        queryParam.addParam("channelCode", code);
        queryParam.addParam("pageIndex", pageIndex);
        queryParam.addParam("DrawCode", actionId);
        queryParam.addParam("ContentTemplateCode", subId);
        queryParam.addParam("pageSize", modulePosition);
        queryParam.addParam("pageID", pageId);
        queryParam.addParam("position", contentPosition);
        queryParam.addParam("modulePosition", recommendPosition);
        queryParam.addParam("unifiedExtendBean", buildExtendBean(recommendPosition, 0));
        queryParam.addParam("requestId", trackingId);
        // The response comes back through the shared loader callback, and errors go to the toast
        // chooser in onAlikeDetailError.
        LiveDataUnifiedRepoKt.refreshToLiveData(changeInfoRepo, changeInfoLiveData, e -> onAlikeDetailError(e), queryParam);
    }

    /**
     * 播放历史信息
     */
    public void loadHistoryInfo() {
        // Results go to onHistoryInfoResult on the scheduler set by applySchedulers; errors are
        // only logged.
        addDisposable(historyService.queryAllHistory()
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onHistoryInfoResult, FilmChannelViewModel::onHistoryError)
        );
    }

    private static void onHistoryError(Throwable throwable) throws Exception {
        YoliLog.error(TAG, "loadHistoryInfo throwable:" + throwable);
    }

    /**
     * 上拉加载更多
     */
    public void loadMoreFoot(int loadState, int drawPosition, int modulePosition, int contentPosition) {
        // The next page is the sheet-card status plus one; a status of 1 requests page 2.
        int offsetStatus = sheetCardHelper.getStatus() + 1;
        if (isPreloadFlag()) {
            sheetCardHelper.incrementRefreshCount();
        }

        this.loadState.setState(loadState);
        // Dispatched as a non-first page, so waterfall mode sends it to loadFallsFlow.
        // modulePosition and contentPosition fill dispatchPageLoad's isBehind and
        // msgRegisterVersion slots.
        dispatchPageLoad(false, offsetStatus, drawPosition, "pullFoot", false, false, modulePosition, contentPosition, false);
    }

    /**
     * 加载信息流广告
     */
    public void loadPageAd() {
        Map<String, String> extend = new HashMap<>();
        // The SDK banner mode also sends the banner helper's transparent data, while the API mode
        // sends only the switch value.
        if (AdTypeConfigManager.isLongListBannerSdk()) {
            extend.put("lvListBannerSwitch", "sdk");
            extend.put("bannerAdSdkTrans", bannerAdHelper.getTransparentRequestData());
        } else {
            extend.put("lvListBannerSwitch", "api");
        }
        // Subscribes and observes on io, so onPageAdResult runs off the main thread, which is why
        // postInsertAd uses postValue. The disposable is kept so the next non-preload refresh can
        // cancel it.
        refreshDisposable = channelInfoRepo.fetchInsertAds(pageEntity.code, 1, ListUtils.join(AdSlots.getDefaultSlots(), "|"), extend).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(this::onPageAdResult, FilmChannelViewModel::onPageAdError);
        addDisposable(refreshDisposable);
    }

    private static void onPageAdError(Throwable throwable) throws Exception {
        YoliLog.error(TAG, "loadPageAd, exception=%s", throwable.getMessage());
    }

    // 释放会员回调
    public void releaseVipCallback() {
        // Unregisters the pay listener, drops it, and also removes any pending preload listener.
        vipService.unregisterPaySuccessListener(vipInfoCallback);
        vipInfoCallback = null;
        clearPreloadListener();
    }

    public void clearPreloadListener() {
        // Removes the listener from the preload manager before dropping it, so a finished preload
        // cannot reach this view model afterwards.
        if (preloadListener != null) {
            ((HomePreloadManager) ServiceRouter.getService(IHomeService.class).getChannelProvider()).removeCallback(preloadListener);
            preloadListener = null;
        }
    }

    public boolean isPreloadListenerEmpty() {
        return preloadListener == null;
    }

    public void registerPreloadListener() {
        // Does nothing when no listener is pending.
        if (preloadListener != null) {
            ((HomePreloadManager) ServiceRouter.getService(IHomeService.class).getChannelProvider()).addCallback(preloadListener);
        }
    }

    /**
     * 在后台线程重组Feeds数据并发布结果
     *
     * @param feeds  Feed流数据
     */
    public void recomposePageListData(@NonNull List<DrareVanContentEntity> feeds, boolean isRefresh, int position) {
        // Grouping runs on an io thread, and the result reaches the UI through postValue. Errors
        // are logged at info level.
        addDisposable(Single.fromCallable(() -> recomposeFeeds(feeds, isRefresh, position))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(recomposedFeedsLiveData::postValue, FilmChannelViewModel::onRecomposeError));
    }

    private static List recomposeFeeds(List list, boolean isRefresh, int position) throws Exception {
        return FeedRowGrouper.getInstance().groupFeeds(list, isRefresh, position);
    }

    private static void onRecomposeError(Throwable throwable) throws Exception {
        YoliLog.info(TAG, "recomposePageListData: %s", throwable.getMessage());
    }

    public void retryHistoryIfNeeded() {
        if (historyLoadRequired) {
            loadHistoryInfo();
        }
    }

    /**
     * 刷新数据
     */
    public void refreshDetail(int scrollY, int saveCount, String action, boolean isPreload, boolean behind, int moduleId, int modulePosition, boolean autoRefresh) {
        // The steps run in order: cancel the pending ad request unless this is a preload, reset
        // paging and sheet-card state, clear ad exclusions, then dispatch a first-page load. The
        // arguments map by position: scrollY becomes the load state, saveCount the draw position,
        // isPreload the ignore-ad flag, behind the head action, and autoRefresh the memory-load
        // flag.
        YoliLog.info(TAG, "refreshDetail: state = %s, isPreload=%s", scrollY, isPreload);
        if (!isPreload) {
            disposeRefresh();
        }

        sheetCardHelper.reset();

        setPreloadFlag(false);
        sheetCardHelper.setSourceId("");

        loadState.setState(scrollY);

        ensureHomeServiceReady();

        bannerAdHelper.excludeAds(new ArrayList<>());
        chasingAdHelper.excludeAds(new ArrayList<>());

        dispatchPageLoad(true, sheetCardHelper.getStatus(), saveCount, action, isPreload, behind, moduleId, modulePosition, autoRefresh);
    }

    private void disposeRefresh() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }


    public void refreshVipInfo() {
        // Registers the pay listener only for pages with a VIP module. Its success callback
        // reloads the VIP module info.
        if (hasVipModule) {
            vipService.addPaySuccessListener(vipInfoCallback);
        }
    }

    /**
     * 发起支付
     */
    public void launchVipPay() {
        // Requires a page entity with a non-empty code; the pay result is handled in
        // handlePayResult together with the PageInfo built here.
        if (getPageEntity() != null && !TextUtils.isEmpty(getPageEntity().code)) {
            PageInfo pageInfo = new PageInfo();
            pageInfo.setVipType(vipService.getVipType());
            vipService.checkVipPermission(getPageEntity().code, (isSuccess, data, extendVipParams) -> handlePayResult(pageInfo, isSuccess, data, extendVipParams));
        }
    }

    public void markRefreshCount(PageElementEntity pageElementEntity) {
        // Stamps the current refresh count on the element and on each of its contents; an element
        // with no contents gets only its own stamp.
        pageElementEntity.refreshCount = refreshCount;
        List<SignContentEntity> contents = pageElementEntity.contents;
        if (ListUtils.isEmpty(contents)) {
            return;
        }

        for (SignContentEntity content : contents) {
            content.refreshCount = refreshCount;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every tracked subscription, empties the cursors and removes the login listener
        // that the constructor registered.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
        pageIndexMap.clear();
        ServiceRouter.getService(IUniformLoginService.class).removeLoginListener(userInfoObserver);
    }

    // 注册登录监听
    public void registerUserInfoObserver() {
        ServiceRouter.getService(IUniformLoginService.class).addLoginListener(userInfoObserver);
    }

    /**
     * Ignores null user info. Every callback re-registers the VIP pay listener, and vipLiveData
     * gets true only on the first change from logged out to logged in, because the field is
     * updated at that moment.
     */
    private final UserInfoCallback userInfoObserver = new UserInfoCallback() {
        @Override
        public void onUserInfoBack(@Nullable UserInfo userInfo) {
            if (userInfo == null) {
                return;
            }
            boolean isLocalLogin = ServiceRouter.getService(IUniformLoginService.class).isRegistered();
            boolean isServerLogin = ServiceRouter.getService(IUniformLoginService.class).isLoginInProgress();
            YoliLog.info(TAG, "getUserInfoObservable: isCurrentLocalLogin= " + FilmChannelViewModel.this.isLocalLogin + ", isLocalLogin= " + isLocalLogin + ", isServerLogin= " + isServerLogin + ", pageCode= " + getPageCode());
            refreshVipInfo();

            // 本地之前没有登录，现在已登录
            if (!FilmChannelViewModel.this.isLocalLogin && isLocalLogin) {
                FilmChannelViewModel.this.isLocalLogin = true;
                // setValue, so this callback must arrive on the main thread.
                vipLiveData.setValue(true);
            }
        }


        @Override
        public void onUserInfoObserveError(Throwable throwable) {
            YoliLog.error(TAG, "getUserInfoObservable error");
        }
    };

    /**
     * At most one deferred preload request exists at a time; loadPageDetail clears the old one
     * before creating a new one.
     */
    private ChannelPreloadCallback preloadListener = null;

    private PayCallback vipInfoCallback = new PayCallback() {
        @Override
        public void onFail(@NotNull String errorMessage) {
            YoliLog.error(TAG, "fetchVipInfo error");
        }

        @Override
        public void onSuccess(boolean paySuccess, int resultCode) {
            // Reloads VIP module info on any success callback, whatever paySuccess holds.
            loadVipModuleInfo();
        }
    };

    /**
     * 设置页面埋点参数，并记录页面ID
     */
    public void preload(String identifier, String page, String type, String data) {
        // Besides the stats parameters, this stores the page id that loadPageFromPreload compares
        // with the preloaded page and that every request sends as "pageID".
        statReporter.setPageInfo(identifier).addParam("sourcePage", page).addParam("spageID", type).addParam("smoduleID", data);
        statContext.setPageParams(identifier, page, type, data);
        pageId = identifier;
    }

    public void recordVisit() {
        if (getPageEntity() != null && !TextUtils.isEmpty(getPageEntity().code)) {
            vipService.refreshVipInfo(getPageEntity().code);
        }
    }

    /**
     * Returns true only when the cache bean exists, the page code is cached, entrance is 1,
     * shouldRefreshOnAppResume is true and the cache age is below the duration. Example: with a
     * 300000 ms duration, a cache written 100000 ms ago passes the age check. The local
     * isCacheExpired is true while the cache is still within its duration, and the method needs a
     * page entity.
     */
    public boolean isCacheValid(int entrance, FilmChannelCacheBean cacheBean, boolean shouldRefreshOnAppResume) {
        // 判空
        if (cacheBean == null) {
            return false;
        }
        // 获取上次缓存的时间戳
        long cacheTimestamp = cacheBean.getCurCacheTime();
        // 缓存的有效时长
        long cacheDuration = FilmHomeUtil.getCacheDuration();
        // 判断缓存是否未过期
        boolean isCacheExpired = System.currentTimeMillis() - cacheTimestamp < cacheDuration ? true : false;
        // 综合判断是否应该使用缓存数据
        return FilmHomeUtil.isCodeCached(pageEntity.code) && entrance == 1
                && shouldRefreshOnAppResume
                && isCacheExpired;
    }

    /**
     * 填充上报数据
     */
    public void fillReportData(List<DrareVanContentEntity> contents) {
        // Page fields are null when no page entity is set.
        String pageName = pageEntity != null ? pageEntity.title : null;
        String pageCode = pageEntity != null ? pageEntity.code : null;
        String pageId = pageEntity != null ? pageEntity.pageId : null;

        for (int i = 0; i < contents.size(); i++) {
            UnifiedLongVideoCommonEntity parsedEntity = FeedEntityUtilKt.castTo(contents.get(i), UnifiedLongVideoCommonEntity.class);
            if (parsedEntity == null) {
                continue;
            }

            FilmChannelReportContext reportContext = parsedEntity.getReportContext();

            // Style type 1 marks a title row, which takes its module data from the next row. If
            // that row cannot be cast, the title row is skipped without report data. A title row
            // in the last position falls through to the plain fill.
            boolean isModuleTitle = parsedEntity.getStyleType() == 1;
            if (isModuleTitle && i + 1 < contents.size()) {
                UnifiedLongVideoCommonEntity moduleContext = FeedEntityUtilKt.castTo(contents.get(i + 1), UnifiedLongVideoCommonEntity.class);
                if (moduleContext != null) {
                    fillModuleReportContext(pageName, pageCode, pageId, reportContext, moduleContext.getReportContext());
                } else {
                    continue;
                }
            } else {
                fillReportContext(pageName, pageCode, pageId, reportContext);
            }

            parsedEntity.setReportData(UnifiedCommonHelper.INSTANCE.buildCommonReportData(parsedEntity));
        }
    }


    public LiveData<FilmInsertAdEntity> getInsertAdLiveData() {
        return insertAdLiveData;
    }

    public ChasingCommercialAdHelper getChasingAdHelper() {
        return chasingAdHelper;
    }

    public LiveData<UnifiedVideoListResult> getChangeInfoLiveData() {
        return changeInfoLiveData;
    }

    public LiveData<UnifiedVideoListResult> getChannelPageLiveData() {
        return channelPageLiveData;
    }

    public LiveData<List<DrareVanContentEntity>> getRecomposedFeedsLiveData() {
        return recomposedFeedsLiveData;
    }

    public LiveData<UnifiedVideoListResult> getFallsFlowLiveData() {
        return fallsFlowLiveData;
    }

    public LiveData<SignContentEntity> getSignContentLiveData() {
        return signContentLiveData;
    }


    public boolean isPreloadFlag() {
        return preloadFlag;
    }

    public void setPreloadFlag(boolean preloadFlag) {
        this.preloadFlag = preloadFlag;
    }

    public String getPageCode() {
        // Returns the text "null" rather than null, so log lines stay readable before a page
        // entity is set.
        PageGroupEntity.PageEntity pageEntity = this.pageEntity;
        return pageEntity == null ? "null" : pageEntity.code;
    }

    public void clearSheetCards() {
        this.sheetCardHelper.reset();
    }

    public LiveData<Boolean> getVipLiveData() {
        return vipLiveData;
    }


    public void postInsertAd(FilmInsertAdEntity entity) {
        insertAdLiveData.postValue(entity);
    }


    /**
     * Annotated NotNull, but this returns null until setLoadState has been called.
     */
    @NotNull
    public LoadState getLoadState() {
        return loadState;
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
    }


    public void postSignContent(SignContentEntity entity) {
        signContentLiveData.postValue(entity);
    }


    public LiveData<Boolean> getIsNetworkConnected() {
        return networkConnectedLiveData;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public DataListStateHolder getSheetCardHelper() {
        return sheetCardHelper;
    }

    public SourcePageInfoEntity getSourcePageInfoEntity() {
        return sourcePageInfo;
    }

    public LiveData<LongVipStatusBean> getVipStatusLiveData() {
        return vipStatusLiveData;
    }


    public void postVipStatus(LongVipStatusBean status) {
        vipStatusLiveData.postValue(status);
    }

    public LiveData<PageDetailEntity> getPageDetailLiveData() {
        return pageDetailLiveData;
    }

    public void postPageDetail(PageDetailEntity entity) {
        pageDetailLiveData.postValue(entity);
    }


    public PageGroupEntity.PageEntity getPageEntity() {
        return pageEntity;
    }

    public void setPageEntity(PageGroupEntity.PageEntity entity) {
        pageEntity = entity;
    }

    public PbVideoPageList.VideoPageListV3 getVideoPageList() {
        // The last raw page list seen by processVideoPageList, whether it came from preload or
        // network; hasMore reads its flag.
        return lastVideoPageList;
    }

    public String getRequestId() {
        return lastRequestId;
    }

    public void postLoadingState(boolean isLoading) {
        loadingLiveData.postValue(isLoading);
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }


    public void setSourcePageInfoEntity(SourcePageInfoEntity entity) {
        sourcePageInfo = entity;
    }


    public boolean isFallsFlowMode() {
        return isFallsFlowMode;
    }

    public boolean isGrayScaleEffect() {
        // Dereferences the page entity without a null check.
        return pageEntity.isGrayScalePageEffect();
    }

    public void setIsNetworkConnected(boolean connected) {
        networkConnectedLiveData.postValue(connected);
    }


    /** The long-press guide is shown once; the preference records that it was. */
    public boolean canShowLongPressGuide() {
        return !PrefsHelper.getChannelLongPressGuide();
    }

    /** Whether a footer load can bring another page: the waterfall drawer's cursor, else the page list's flag. */
    public boolean hasMore() {
        if (isFallsFlowMode) {
            // In waterfall mode this is the same lookup that makes loadFallsFlow return early, so
            // false here means a footer load would send nothing.
            return pageIndexMap.get(drawCode) != null;
        }
        return lastVideoPageList != null && lastVideoPageList.getHasMore();
    }

    public void setCanScrollUp(boolean canScrollUp) {
        // Writes only on a change, so observers are not notified again for the same value.
        // setValue requires the main thread.
        if (!Boolean.valueOf(canScrollUp).equals(dividerVisibleLiveData.getValue())) {
            dividerVisibleLiveData.setValue(canScrollUp);
        }
    }

    public LiveData<Boolean> getDividerVisible() {
        return dividerVisibleLiveData;
    }

    /** Drops the requests under way; the view model stays usable for later ones. */
    public void cancelRequests() {
        disposeRefresh();
        if (disposables != null) {
            // clear() rather than dispose(), unlike onCleared, so the same container accepts later
            // subscriptions.
            disposables.clear();
        }
    }


    /**
     * 构造扩展参数
     */
    private UnifiedExtendBean buildExtendBean(int isBehind, int fragmentHashCode) {
        // The bean captures the ad helpers and source info current at build time, so callers build
        // it after replacing the helpers.
        FilmHomePreloadUtils preloadUtils = FilmHomePreloadUtils.INSTANCE;
        UnifiedExtendBean bean = preloadUtils.getUnifiedExtendBean(pageEntity, chasingAdHelper, getSourcePageInfoEntity(), isBehind, fragmentHashCode, bannerAdHelper);
        return bean;
    }

}
