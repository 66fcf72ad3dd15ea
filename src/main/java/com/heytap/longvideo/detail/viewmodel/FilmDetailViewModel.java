/*
 * Holds the state of the long-video detail page and turns server page data into the feed lists,
 * flags and selections that the UI observes through LiveData. bindDpBean stores the deep-link bean
 * first, and most getters and setters read or write that bean afterwards. refreshPage resets
 * paging and hands loading to the Kotlin helper; processPageDetail then splits the result into
 * play cards and module cards and publishes them as episode, bottom and top feed lists.
 * loadNextPage continues with either the next detail page or the falls-flow, once
 * captureFallsFlowStart has seen an element marked as its start. positiveData pairs the selected
 * episode with its episode groups, and every update to it ends in selectPlayingEpisode, which
 * stores the group that holds the selection as playingList. Each RxJava subscription goes into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.heytap.longvideo.detail.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.platform.opensdk.pay.Utils;
import com.heytap.common.ad.api.AdInterface;
import com.heytap.common.ad.bean.AdLongListBean;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.common.ad.cavideo.CaAdParser;
import com.heytap.common.ad.cavideo.longdetail.FallsFlowCommercialAdHelper;
import com.heytap.common.ad.cavideo.longdetail.FilmDetailFlowerAdSdkHelper;
import com.heytap.common.ad.cavideo.longdetail.common.LongDetailCardCommercialAdHelper;
import com.heytap.common.ad.extendskt.StatisticsADExtendsKt;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.common.utils.StringUtils;
import com.heytap.config.business.AdTypeConfigManager;
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.detail.repository.FilmDetailRepository;
import com.heytap.longvideo.detail.ui.adapter.EpisodeAdapterUtils;
import com.heytap.longvideo.detail.ui.operation.core.DetailOperationFragmentKtProxy;
import com.heytap.longvideo.detail.utils.OffLinePlayUtils;
import com.heytap.longvideo.detail.utils.PositionUtil;
import com.heytap.longvideo.detail.utils.LongVideoIntentFactory;
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean;
import com.heytap.longvideo.detail.viewmodel.bean.TormeFenTipConverterContext;
import com.heytap.longvideo.detail.viewmodel.bean.HistoryConverterContext;
import com.heytap.longvideo.detail.viewmodel.bean.PopTaskToUnlockEpisodeDialogEntity;
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean;
import com.heytap.longvideo.detail.viewmodel.bean.ShowInteractViewBean;
import com.heytap.longvideo.detail.viewmodel.selector.RetainStrategyManager;
import com.heytap.longvideo.framework.app.FilmActivity;
import com.heytap.longvideo.framework.player.bean.TormeFenTipBean;
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager;
import com.heytap.longvideo.framework.utils.RxUtils;
import com.heytap.longvideo.framework.utils.NetworkErrorUtils;
import com.heytap.longvideo.protocols.comment.IFilmCommentService;
import com.heytap.longvideo.protocols.convert.IConvertService;
import com.heytap.longvideo.protocols.detail.IDetailService;
import com.heytap.longvideo.protocols.download.IVideoDownloadService;
import com.heytap.longvideo.protocols.history.ITormeFenService;
import com.heytap.longvideo.protocols.player.bean.VideosBean;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.longvideo.protocols.vip.bean.PayResultEntity;
import com.heytap.longvideo.vip.manager.FilmVipAccountManager;
import com.heytap.mid_kit.common.hover.HoverModeUtils;
import com.heytap.mid_kit.common.hover.HoverSpaceModel;
import com.heytap.minors.player.viewmodel.MinorsViewModelKit;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.PlayerStrategyUtilsKt;
import com.heytap.video.unified.biz.entity.UnifiedAdCardEntity;
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity;
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity;
import com.heytap.yoli.commoninterface.campaign.bean.TaskResult;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeResKt;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailCopyWriting;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.TaskForEpisode;
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService;
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean;
import com.heytap.yoli.component.constants.StyleServerType;
import com.heytap.yoli.component.extendskt.MapExtensionsKt;
import com.heytap.yoli.component.lifecycle.UnStickyLiveData;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.stat.ListStatBuilder;
import com.heytap.yoli.component.stat.RefreshStat;
import com.heytap.yoli.component.stat.StatParamsKt;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.RequestIdUtil;
import com.heytap.yoli.component.utils.ScreenUtils3;
import com.heytap.browser.tools.util.ScreenUtils;
import android.view.Surface;
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity;
import com.heytap.yoli.longvideo.datalist.beans.PositiveBean;
import com.heytap.yoli.longvideo.datalist.viewmodel.DataListStateHolder;
import com.heytap.yoli.shortcut.utils.YoliShortcutUtil;
import com.ixtavio.feed.api.ad.UniqueAd;

import player.extras.SourcePageWrapper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import player.api.Playable;
import player.api.MediaPlayer2;

import kotlin.Triple;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppContextHolder;
import app.common3.AdSourceChecker;
import app.common3.BuildFlags;
import app.detail.parse.DetailParseManager;
import extension.BooleanExtKt;
import app.minors2.MinorsPlayRepository;
import app.log4.YoliLog;
import app.service.ServiceRouter;
import app.stat.StatisticsPageTracker;
import app.feed.entity.FeedEntityUtilKt;
import connection.ConnectionUtils;
import com.heytap.yoli.component.utils.ListUtils;
import longvideo.util.LongVideoAdsUtils;
import norderel.PageStatisticsKt;
import feed.layout.FeedRowGrouper;
import route.RouteServiceManager;
import campaign.unlock.UnlockTaskService;

/**
 * 长视频详情页 ViewModel
 */
public class FilmDetailViewModel extends AndroidViewModel {
    /**
     * Source-retained marker annotation with no members, so nothing of it remains in the compiled
     * class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabletLandScapePageLoadStats {

    }
    private static final String TAG = "FilmDetailViewModel";
    /**
     * Load modes kept in loadMode; refreshPage always resets to FIRST_LOAD_MODE, and setLoadMode
     * is the only other writer.
     */
    public static final int FIRST_LOAD_MODE = 1;
    public static final int SECOND_LOAD_MODE = 2;
    public static final int THIRD_LOAD_MODE = 3;

    /**
     * Built by buildHistoryTip through the converter registered for TormeFenTipBean, from the
     * media detail, the given selection, dpBean and a history entity.
     */
    private TormeFenTipBean historyTip;
    /**
     * Holds the falls-flow request started by requestFallsFlow so that cancelPendingRequests can
     * drop it on refresh or retry.
     */
    private Disposable fallsFlowDisposable;
    /**
     * Disposed by cancelPendingRequests when still active, so a refresh or retry stops an
     * in-flight load before a new one starts.
     */
    public Disposable loadDisposable;
    /**
     * Shared by requestDetailPage and requestCardAds; autoRefreshPage and refreshCardAd dispose
     * the previous request first, so only the latest request of either kind delivers its result.
     */
    private Disposable refreshDisposable;
    @Nullable
    private EpisodeBean.EpisodesBean flowersEpisode;
    /**
     * first is the selected episode item and second the episode groups; each update stores a new
     * Pair through setPositiveData rather than changing the old one.
     */
    private Pair<SelectEpisodeItemBean, List<EpisodeBean>> positiveData;
    /**
     * The episode list that contains the current selection, chosen by selectPlayingEpisode from
     * the regular episodes, a multi-series list or the trailers of a group.
     */
    private List<EpisodeBean.EpisodesBean> playingList;

    /**
     * Passed with each request id to the stat reporter and sent as the refresh number;
     * reportRefreshResult increments it after every report.
     */
    public int refreshCount;
    /**
     * Set when requestDetailPage starts; reportRefreshResult reports the milliseconds elapsed
     * since this time.
     */
    public long lastRefreshTime;

    /**
     * Reporting extras shared by card building; processPageDetail replaces it on every full load,
     * and handleCardSdkAds and assembleRefreshPage create it only when still null.
     */
    private UnifiedExtendBean extendBean;
    private SourcePageWrapper sourcePageInfo;
    private FilmDetailDpBean dpBean;
    private CompositeDisposable disposables;
    private String contentType;
    private boolean shortcutShown;
    /**
     * Created lazily by whichever assemble or load method needs it first, then reused for every
     * later page.
     */
    private DetailParseManager feedAssembler;
    private HistoryDataEntity historyEntity;

    @NonNull
    private final MutableLiveData<String> linkValueData = new MutableLiveData<>("");

    /**
     * Set by captureFallsFlowStart when an element marks the falls-flow start; while true,
     * loadNextPage requests falls-flow pages instead of detail pages. refreshPage clears it.
     */
    private boolean fallsFlowStarted = false;
    /**
     * Element code and template code of the falls-flow start element, sent with every falls-flow
     * request.
     */
    private String fallsFlowCode = "";
    private String fallsFlowTemplateCode = "";
    /**
     * Code of the loaded page, taken from the page detail by captureFallsFlowStart, cleared by
     * refreshPage and sent as a query parameter.
     */
    public String pageCode = "";
    /**
     * loadNextPage increments it before each falls-flow request and refreshPage resets it to 1, so
     * the first falls-flow request after a refresh asks for page 2.
     */
    private int pageNumber = 1;//分页加载的页码，默认为第一页
    /**
     * Computed by bindDpBean before the new link value is stored, by comparing the old and new
     * link values.
     */
    private boolean sourceChanged; //linkValue 是否与上一次不同
    private int historyIndex;
    private boolean deepLinkOffline;
    /**
     * isMovieDetailPage treats the value 1 as a movie page; bindDpBean copies it from the
     * deep-link bean.
     */
    private int detailPageType = 0;
    private boolean noSearchKeyword;
    /**
     * Set by refreshPage when a refresh without a sid arrives while the request status is not 0.
     */
    private boolean pendingRefresh;
    private boolean positiveDataReady;

    /**
     * Posted true after every change to positiveData, whether from trailers, appended episodes or
     * a new selection.
     */
    public MutableLiveData<Boolean> positiveLoaded = new MutableLiveData<>(false);
    @NonNull
    private final MutableLiveData<SelectEpisodeItemBean> selectEpisodeItem = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<EpisodeBean> mediaDetailData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<UnifiedDetailCommonEntity> detailCommonEntity = new MutableLiveData<>();
    /**
     * Starts at 0; setRequestStatus moves it to 21 the first time a status other than 20 is set.
     */
    private final MutableLiveData<Integer> loadStatus = new MutableLiveData<>(0);
    @NonNull
    private final MutableLiveData<Integer> requestStatus = new MutableLiveData<>(0);
    @NonNull
    private final MutableLiveData<Integer> unlockStatus = new MutableLiveData<>(0);
    @NonNull
    private final MutableLiveData<Boolean> commentPanelVisible = new MutableLiveData<>(false);
    @NonNull
    private final MutableLiveData<Boolean> networkConnected = new MutableLiveData<>(false);
    /**
     * Receives a new dialog entity from showUnlockDialog with the unlock type and count.
     */
    @NonNull
    private final UnStickyLiveData<PopTaskToUnlockEpisodeDialogEntity> unlockDialogData = new UnStickyLiveData<>();

    @NonNull
    private final MutableLiveData<String> titleData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> loadingMore = new MutableLiveData<>();
    private final MutableLiveData<Boolean> floatingVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> fullscreenFlag = new MutableLiveData<>(false);
    private final UnStickyLiveData<Boolean> pipModeEvent = new UnStickyLiveData<>();
    private final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    private final MutableLiveData<String> hintMessage = new MutableLiveData<>();
    private final MutableLiveData<FilmDownloadEntity> downloadEntity = new MutableLiveData<>();
    private final MutableLiveData<Integer> resolution = new MutableLiveData<>();
    private final MutableLiveData<SelectEpisodeItemBean> replaySelectItem = new MutableLiveData<>();
    private final MutableLiveData<Boolean> adReadyFlag = new MutableLiveData<>();
    private final MutableLiveData<PageDetailEntity> pageDetailData = new MutableLiveData<>();
    private final MutableLiveData<List<DrareVanContentEntity>> topFeedList = new MutableLiveData<>();
    private final MutableLiveData<TaskForEpisode> taskForEpisodeData = new MutableLiveData<>();
    private final MutableLiveData<List<DrareVanContentEntity>> recommendFeedList = new MutableLiveData<>();
    private final MutableLiveData<List<DrareVanContentEntity>> episodeFeedList = new MutableLiveData<>();
    private final MutableLiveData<List<DrareVanContentEntity>> bottomFeedList = new MutableLiveData<>();
    private final MutableLiveData<List<FilmDownloadEntity>> downloadList = new MutableLiveData<>();
    private final MutableLiveData<EpisodeBean> episodeBeanData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> episodeListReady = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> freeWatchFlag = new MutableLiveData<>(false);
    @NonNull
    private final MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    //刷新页面时 loadMode 为 FIRST_LOAD_MODE
    private int loadMode = FIRST_LOAD_MODE;
    @NonNull
    private final MutableLiveData<DesignThemeRes> designThemeData = new MutableLiveData<>();
    private final MutableLiveData<List<DrareVanContentEntity>> fallsFlowData = new MutableLiveData<>();
    private final MutableLiveData<List<DrareVanContentEntity>> fallsFlowMoreData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> adSwitch = new MutableLiveData<>();
    private final MutableLiveData<ShowInteractViewBean> interactViewData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> vipFlag = new MutableLiveData<>();

    /**
     * isAdFree requires both this LiveData flag and the plain limitFree field to be true; each one
     * is set through its own setter.
     */
    private final MutableLiveData<Boolean> limitFreeData = new MutableLiveData<>(false);
    private boolean limitFree;

    /**
     * Both helpers receive this ViewModel at construction and call back into it;
     * loadPageDetailList, loadVideoDetail and loadMinorsPlayDetail run through them.
     */
    public final FilmDetailViewModelKt viewModelHelper = new FilmDetailViewModelKt(this);
    public final MinorsViewModelKit minorsHelper = new MinorsViewModelKit(this);
    private final MutableLiveData<Boolean> ticketStubShown = new MutableLiveData<>();
    private final MutableLiveData<TicketStubDetailEntity> ticketStubData = new MutableLiveData<>();

    private boolean autoPlayed;
    private int unlockAmount;
    private MutableLiveData<PayResultEntity> payResultData = new MutableLiveData<>();

    /**
     * Reports each refresh through reportRefreshResult, with the refresh count and elapsed time as
     * inputs.
     */
    public final RefreshStat refreshReporter = new RefreshStat();

    @NonNull
    public final ListStatBuilder statReporter = new ListStatBuilder();

    public long lastPositionMs = -1;

    /**
     * True only between autoRefreshPage and the next refreshPage, retryLoad or
     * setAutoRefreshing(false).
     */
    private boolean autoRefreshing;
    /**
     * Set true when a refresh result arrives, whether it fails or succeeds, and by
     * assemblePlayFeeds before it publishes the new lists.
     */
    private boolean refreshFinished;
    private boolean trailerPlaying;
    /**
     * Pending screen-off shortcut timer; updateShortcut disposes it for any shortcut type other
     * than 1.
     */
    private Disposable screenOffDisposable = null;

    @NonNull
    public final FilmDetailRepository repository = new FilmDetailRepository();
    @NonNull
    private final ITormeFenService historyService = ServiceRouter.getService(ITormeFenService.class);
    //VIP 服务
    @NonNull
    private final IFilmVipService vipService = ServiceRouter.getService(IFilmVipService.class);
    private final IVideoDownloadService downloadService = ServiceRouter.getService(IVideoDownloadService.class);

    /**
     * Built from the Application; supplies the transparent ad data for requests, parses trailer
     * ads and receives the design theme of page 1.
     */
    private final FilmDetailFlowerAdSdkHelper flowerAdHelper;
    /**
     * Tracks the current detail page index; refreshPage resets it, and processPageDetail sets it
     * from each loaded page.
     */
    private final DataListStateHolder pageCounter = new DataListStateHolder();
    public final FilmDetailLoadStateMapper statusHelper = new FilmDetailLoadStateMapper();
    private final HoverSpaceModel hoverSpaceModel;

    /**
     * Null when no connection existed at construction; loadMinorsPlayDetail creates it later once
     * a connection is available.
     */
    public MinorsPlayRepository transferHelper;

    /**
     * The ad and hover helpers take the Application rather than an Activity context; every other
     * field is initialised inline.
     */
    public FilmDetailViewModel(@NonNull Application application) {
        super(application);
        flowerAdHelper = new FilmDetailFlowerAdSdkHelper(application);
        hoverSpaceModel = new HoverSpaceModel(application.getApplicationContext());
        // The minors repository is created here when a connection exists at construction.
        // Otherwise loadMinorsPlayDetail creates it once a connection is available.
        if (ConnectionUtils.isAvailable()) {
            this.transferHelper = new MinorsPlayRepository();
        }

    }

    @NonNull
    private static VideosBean toVideosBean(EpisodeBean.EpisodesBean episodesBean, EpisodeBean.MetadataBean metadataBean) {
        VideosBean videoBean = new VideosBean();
        videoBean.setVid(episodesBean.getVid());
        videoBean.setSid(metadataBean.getSid());
        videoBean.setSourceVideoId(episodesBean.getSourceVideoId());
        videoBean.setSourceVideoType(episodesBean.getFeatureType());
        videoBean.setSource(metadataBean.getSource());
        videoBean.setUrl(episodesBean.getUrl());
        videoBean.setSourceSite(episodesBean.getSourceSite());
        videoBean.setSourceAlbumId(episodesBean.getSourceAlbumId());
        videoBean.setDuration(episodesBean.getDuration());
        videoBean.setHeadTime(episodesBean.getHeadTime());
        videoBean.setTailTime(episodesBean.getTailTime());
        videoBean.setRelateStart(episodesBean.getRelateStart());
        videoBean.setRelateEnd(episodesBean.getRelateEnd());
        return videoBean;
    }

    /**
     * 配置设计主题。
     *
     * <p>pageIndex 为 1 时，解析并缓存 PageDetailEntity 中的 skinDetail
     *
     * <p>否则直接使用 {@link #designThemeData} 中缓存的主题数据
     *
     * @param pageDetail 详情页面数据
     * @param pageIndex  当前页码
     * @param extendBean 设计主题配置目标类
     */
    private void applyDesignTheme(PageDetailEntity pageDetail, int pageIndex, UnifiedExtendBean extendBean) {
        // Only page 1 carries the skin, so the theme parsed there is cached in designThemeData and
        // every later page reuses it.
        if (pageIndex == 1) {
            DesignThemeRes designThemeRes = DesignThemeResKt.convertToDesignThemeRes(pageDetail.skinDetail);
            setDesignThemeRes(designThemeRes);
            // The ad helper receives the converted form of the same theme, so ads match the page
            // skin.
            flowerAdHelper.setDesignThemeRes(DesignThemeResKt.convert(designThemeRes));
            extendBean.setDesignThemeRes(designThemeRes);
        } else {
            extendBean.setDesignThemeRes(designThemeData.getValue());
        }
    }

    /**
     * 详情页初始请求数据组装
     */
    private void assembleDetailFeeds(PageDetailEntity pageDetail, boolean requestTrailer, int modulePosition
            , UnifiedExtendBean extendBean, int pageIndex) {
        // Lazy creation here and in the other assemble methods makes the first caller create the
        // parser.
        if (feedAssembler == null) {
            feedAssembler = new DetailParseManager();
        }

        applyDesignTheme(pageDetail, pageIndex, extendBean);

        List<DrareVanContentEntity> allDataList = new ArrayList<>();

        // positiveData is passed only when trailers were requested with the page; otherwise
        // updatePositiveTrailers merges the trailers afterwards.
        List<DrareVanContentEntity> playData = feedAssembler.buildDetailEntities(pageDetail.playElement, pageDetail.copyWriting, requestTrailer ? positiveData : null, extendBean, pageDetail.subscribeDetailVO);
        List<DrareVanContentEntity> cardData = null;

        // 最多取出两个需单独展示的卡片
        int promotedStyleCount = 0;
        UnifiedDetailCommonEntity unifiedDetailCommonEntity = null;
        Iterator<DrareVanContentEntity> iterator = playData.iterator();
        while (iterator.hasNext()) {
            DrareVanContentEntity entity = iterator.next();
            int styleType = entity.getStyleType();
            if (styleType == 216 || styleType == 218
                    || styleType == 221 || styleType == 219) {
                unifiedDetailCommonEntity = FeedEntityUtilKt.castTo(entity, UnifiedDetailCommonEntity.class);
                if (unifiedDetailCommonEntity != null) {
                    if (styleType == 219) {
                        // A style 219 entity also sets the ad-card refresh limits, provided it is
                        // an ad card.
                        applyAdRefreshConfig(unifiedDetailCommonEntity);
                    }
                    iterator.remove();
                    promotedStyleCount = promotedStyleCount + 1;
                    if (promotedStyleCount >= 2) {
                        break;
                    }
                }
            }
        }

        // The VIP manager receives the page copywriting before the cards are built, on every load
        // that carries it.
        if (pageDetail.copyWriting != null) {
            FilmVipAccountManager.getInstance().setPageDetail(pageDetail.copyWriting);
        }

        // Numbers the remaining play cards and continues from there for the module cards. If the
        // last play card got index 1, module cards start at module position 2 with position 0.
        modulePosition = resolveModulePosition(modulePosition, playData);
        extendBean.setModulePosition(modulePosition + 1);
        extendBean.setPosition(0);
        cardData = feedAssembler.buildModuleEntities(pageDetail.elements, extendBean, true);

        // Play cards come first and module cards after them in the top list; the bottom list holds
        // only module cards and the episode list only play cards. All three use setValue, so this
        // must run on the main thread.
        allDataList.addAll(playData);
        allDataList.addAll(cardData);

        setBottomFeedList(cardData);

        setEpisodeFeedList(playData);

        setTopFeedList(allDataList);

        // When trailers were not passed to the builder, they are merged into positiveData from the
        // play cards here.
        if (!requestTrailer && !playData.isEmpty()) {
            updatePositiveTrailers(playData);
        }
        // Posted after the lists, so observers of the separate card see lists that are already
        // updated.
        if (null != unifiedDetailCommonEntity) {
            postDetailCommon(unifiedDetailCommonEntity);
        }

        // Trailer ads are parsed last, with positiveData only when trailers were requested with
        // the page.
        feedAssembler.parseAndExcludeTrailerAds(pageDetail.playElement, flowerAdHelper, requestTrailer ? positiveData : null);
    }

    /**
     * Rebuilds only the play cards for an auto refresh and keeps the module cards from the last
     * full load.
     */
    private void assemblePlayFeeds(PageDetailEntity pageDetail, UnifiedExtendBean extendBean) {
        if (feedAssembler == null) {
            feedAssembler = new DetailParseManager();
        }

        // The refresh result takes its album metadata from the stored page detail, so the rebuilt
        // cards keep the original metadata; empty metadata is used when no page was stored.
        EpisodeBean.MetadataBean metadataBean = (pageDetailData.getValue() == null || pageDetailData.getValue().playElement == null) ? new EpisodeBean.MetadataBean() : pageDetailData.getValue().playElement.mediaDetail.getMetadata();

        if (pageDetail.playElement != null) {
            pageDetail.playElement.mediaDetail.setMetadata(metadataBean);
        }
        // Building these cards takes the current episode feed list as input.
        List<DrareVanContentEntity> playData = feedAssembler.buildCardEntities(pageDetail.playElement, getEpisodeFeedList().getValue(), extendBean);

        UnifiedDetailCommonEntity unifiedDetailCommonEntity = null;
        int promotedStyleCount = 0;
        Iterator<DrareVanContentEntity> iterator = playData.iterator();
        while (iterator.hasNext()) {
            DrareVanContentEntity entity = iterator.next();
            int styleType = entity.getStyleType();
            if (styleType == 216 || styleType == 218
                    || styleType == 221 || styleType == 219) {
                unifiedDetailCommonEntity = FeedEntityUtilKt.castTo(entity, UnifiedDetailCommonEntity.class);
                if (unifiedDetailCommonEntity != null) {
                    if (styleType == 219) {
                        applyAdRefreshConfig(unifiedDetailCommonEntity);
                    }
                    iterator.remove();
                    promotedStyleCount = promotedStyleCount + 1;
                    if (promotedStyleCount >= 2) {
                        break;
                    }
                }
            }
        }

        // Marked finished before the lists are published, so observers already read
        // isRefreshFinished as true.
        refreshFinished = true;
        setEpisodeFeedList(playData);
        // The recommend list is the refreshed play cards followed by the bottom cards stored by
        // the last full load.
        List<DrareVanContentEntity> recommendData = new ArrayList<>(playData);
        List<DrareVanContentEntity> cardList = getBottomFeedList().getValue();
        if (null != cardList) {
            recommendData.addAll(cardList);
        }
        setRecommendFeedList(recommendData);

        if (!playData.isEmpty()) {
            updatePositiveTrailers(playData);
        }

        if (null != unifiedDetailCommonEntity) {
            postDetailCommon(unifiedDetailCommonEntity);
        }

        // Unlike the full-load path, trailer ads here always see the current positiveData.
        feedAssembler.parseAndExcludeTrailerAds(pageDetail.playElement, flowerAdHelper, positiveData);
    }

    /**
     * Publishes the SDK ad card from a card-ad refresh; nothing happens when the play element has
     * no SDK card ads or the parser builds no ad card.
     */
    private void handleCardSdkAds(PageDetailEntity pageDetailEntity) {
        if (pageDetailEntity == null || pageDetailEntity.playElement == null
                || pageDetailEntity.playElement.cardSdkAds == null
                || pageDetailEntity.playElement.cardSdkAds.isEmpty()) {
            return;
        }

        // Copies the page's source info into the entity before the card is built.
        pageDetailEntity.sourcePageInfoEntity = getSourcePageInfo().sourcePageInfo;

        // Reuses the extend bean of the last full load, and only builds one here, with the current
        // page's theme, when none exists yet.
        if (null == extendBean) {
            extendBean = createExtendBean(pageCode);
            applyDesignTheme(pageDetailEntity, pageCounter.getPageIndex(), extendBean);
        }

        if (feedAssembler == null) {
            feedAssembler = new DetailParseManager();
        }

        UnifiedAdCardEntity adCardEntity = feedAssembler.getAdCardEntity(pageDetailEntity.playElement, extendBean);
        if (null == adCardEntity) {
            return;
        }

        postDetailCommon(adCardEntity);
    }

    /**
     * Same emptiness test as processPageDetail: no elements, no play element and no detail copy
     * means nothing is assembled.
     */
    private void assembleRefreshPage(PageDetailEntity pageDetailEntity) {
        if (pageDetailEntity == null) {
            return;
        }
        if (ListUtils.isEmpty(pageDetailEntity.elements) && pageDetailEntity.playElement == null) {
            PageDetailCopyWriting copyWriting = pageDetailEntity.copyWriting;
            if (copyWriting == null || copyWriting.getDetailCopy() == null) {
                return;
            }
        }
        // Source info is attached before assembling so the rebuilt cards report with it.
        pageDetailEntity.sourcePageInfoEntity = getSourcePageInfo().sourcePageInfo;
        if (null == extendBean) {
            extendBean = createExtendBean(pageCode);
            applyDesignTheme(pageDetailEntity, pageCounter.getPageIndex(), extendBean);
        }
        assemblePlayFeeds(pageDetailEntity, extendBean);
    }

    /**
     * The comment list is refreshed with a true flag only when the panel is being collapsed and
     * picture-in-picture is off. delayPost chooses postValue, which is allowed from any thread,
     * over setValue, which needs the main thread.
     */
    private void setCommentPanelVisible(FragmentActivity fragmentActivity, boolean expanded, boolean delayPost) {
        boolean inPip = ServiceRouter.getService(IPipManagerService.class).isInPipMode();
        IFilmCommentService commentService = (IFilmCommentService) RouteServiceManager.getProvider("/film_detail/service/film_comment");
        commentService.refreshComment(fragmentActivity, !expanded && !inPip);
        if (delayPost) {
            this.commentPanelVisible.postValue(expanded);

        } else {
            this.commentPanelVisible.setValue(expanded);
        }
    }

    /**
     * Stops the falls-flow and page-load requests; refreshDisposable is left running.
     */
    private void cancelPendingRequests() {
        if (null != fallsFlowDisposable && !fallsFlowDisposable.isDisposed()) {
            fallsFlowDisposable.dispose();
        }
        if (null != loadDisposable && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // A request status of 40 is what loadNextPage sets, so a cancelled next-page request is
        // mapped to the loaded value instead of keeping 40.
        if (requestStatus.getValue() == 40) {
            setRequestStatus(statusHelper.mapLoadedAltState(requestStatus.getValue()));
        }
    }

    /**
     * Numbers play cards only when modulePosition is 0; any other value is returned unchanged. The
     * count starts at -1, each card of another style adds one, and styles 210, 211 and 212 share
     * the previous index. For [other, 211, other] the indexes are 0, 0 and 1, and 1 is returned.
     */
    private int resolveModulePosition(int modulePosition, List<DrareVanContentEntity> playData) {
        if (!ListUtils.isEmpty(playData)) {
            if (modulePosition == 0) {
                modulePosition = -1;
                for (int i = 0; i < playData.size(); i++) {
                    // Cards that do not cast get no index and do not advance the count.
                    UnifiedDetailCommonEntity entity = (UnifiedDetailCommonEntity) FeedEntityUtilKt.castTo(playData.get(i), UnifiedDetailCommonEntity.class);
                    if (entity != null) {
                        FilmChannelReportContext reportContext = entity.getReportContext();
                        if (entity.getStyleType() != 210
                                && entity.getStyleType() != 211
                                && entity.getStyleType() != 212
                        ) {
                            modulePosition += 1;
                            reportContext.setModulePosition(modulePosition);
                        } else {
                            reportContext.setModulePosition(modulePosition);
                        }
                    }
                }
            }
        }
        return modulePosition;
    }

    /**
     * Collects the media detail of every style 211 or 212 trailer card and merges them into
     * positiveData. When no positiveData exists, an empty placeholder selection is created so the
     * trailers still have a holder.
     */
    private void updatePositiveTrailers(List<DrareVanContentEntity> playData) {
        List<EpisodeBean> trailerData = new ArrayList<>();
        for (DrareVanContentEntity entity : playData) {
            if (!(entity.getStyleType() == 211
                    || entity.getStyleType() == 212)) {
                continue;
            }

            UnifiedTrailerEntity trailerEntity = (UnifiedTrailerEntity) FeedEntityUtilKt.castTo(entity, UnifiedTrailerEntity.class);
            if (trailerEntity == null) {
                continue;
            }
            EpisodeBean mediaItem = trailerEntity.getMediaDetail();
            trailerData.add(mediaItem);
        }

        if (null == positiveData) {
            SelectEpisodeItemBean selectEpisodeItemBean = new SelectEpisodeItemBean(new EpisodeBean.EpisodesBean(),
                    0L,
                    new EpisodeBean.MetadataBean(),
                    new EpisodeBean.SeriesDetail(),
                    new FilmChannelReportContext());
            setPositiveData(new Pair<>(selectEpisodeItemBean, trailerData));
        } else {
            // The Kotlin helper merges the old groups with the trailers, and the selected item is
            // kept.
            List<EpisodeBean> mergeData = viewModelHelper.mergeEpisodeLists(positiveData.second, trailerData);
            setPositiveData(new Pair<>(positiveData.first, mergeData));
        }
        // positiveLoaded is posted while the two ready flags are set directly, so this is called
        // on the main thread.
        positiveLoaded.postValue(true);
        setEpisodeListReady(true);
        setPositiveDataReady(true);

        // Runs last so the playing list and download query see the merged groups.
        selectPlayingEpisodeAndSync();
    }

    /**
     * Same merge as updatePositiveTrailers, but for episode groups supplied by the caller instead
     * of trailer cards.
     */
    public void appendPositiveEpisodes(List<EpisodeBean> episodeList) {
        if (null == positiveData) {
            SelectEpisodeItemBean selectEpisodeItemBean = new SelectEpisodeItemBean(new EpisodeBean.EpisodesBean(),
                    0L,
                    new EpisodeBean.MetadataBean(),
                    new EpisodeBean.SeriesDetail(),
                    new FilmChannelReportContext());
            setPositiveData(new Pair<>(selectEpisodeItemBean, episodeList));
        } else {
            List<EpisodeBean> mergeData = viewModelHelper.mergeEpisodeLists(positiveData.second, episodeList);
            setPositiveData(new Pair<>(positiveData.first, mergeData));
        }
        positiveLoaded.postValue(true);
        setEpisodeListReady(true);
        setPositiveDataReady(true);

        selectPlayingEpisodeAndSync();
    }

    /**
     * Sets the card-ad refresh limits from the entity and restarts the refresh count at 0;
     * entities that are not ad cards are ignored.
     */
    private static void applyAdRefreshConfig(UnifiedDetailCommonEntity unifiedDetailCommonEntity) {
        if (unifiedDetailCommonEntity instanceof UnifiedAdCardEntity) {
            UnifiedAdCardEntity unifiedAdCardEntity = (UnifiedAdCardEntity) unifiedDetailCommonEntity;
            DetailOperationFragmentKtProxy.setMaxRefreshTime(unifiedAdCardEntity.getCardAdMaxRefreshTimes());
            DetailOperationFragmentKtProxy.setCurrentRefreshTime(0);
            DetailOperationFragmentKtProxy.setRefreshInterval(unifiedAdCardEntity.getCardAdRefreshInternal());
        }
    }

    /**
     * Finds the first item whose vid, eid and sid key matches the target under PositionUtil's
     * rules. On a match it also copies the item's three ad control infos onto the target, so the
     * argument is changed.
     */
    private boolean matchEpisodeInList(EpisodeBean.EpisodesBean episodesBean, ArrayList<EpisodeBean.EpisodesBean> episodesBeans) {
        if (ListUtils.isEmpty(episodesBeans)) {
            return false;
        }
        Triple<String, String, String> baseInfoTriple = new Triple<>(episodesBean.getVid(), episodesBean.getEid(), episodesBean.getSid());
        for (int i = 0; i < episodesBeans.size(); i++) {
            EpisodeBean.EpisodesBean item = episodesBeans.get(i);
            Triple<String, String, String> itemInfoTriple = new Triple<>(item.getVid(), item.getEid(), item.getSid());
            boolean found = PositionUtil.instance.isSameEpisodeKey(baseInfoTriple, itemInfoTriple, item.isFeatureVideo());
            //命中后，若已指定 listType 则还需 listType 一致
            if (found) {
                // A target with a list type matches only items of the same list type. A target
                // without one adopts the type of the first key match, e.g. it becomes "flowers"
                // when that item is a flowers episode.
                if (!TextUtils.isEmpty(episodesBean.getListType())) {
                    found = episodesBean.getListType().equals(item.getListType());
                } else {
                    episodesBean.setListType(item.getListType());
                }
            }

            if (found) {
                episodesBean.setBraviVioAdControlInfo(item.getBraviVioAdControlInfo());
                episodesBean.setBuoyRollControlInfo(item.getBuoyRollControlInfo());
                episodesBean.setAfterAdControlInfo(item.getAfterAdControlInfo());
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at the first trailer module: it returns that module's first trailer vid when the
     * module's operation code equals the episode's, and an empty string otherwise.
     */
    public String getTrailerVid(EpisodeBean.EpisodesBean episodesBean) {
        List<EpisodeBean.TrailerModules> trailerModules = getTrailerModules();
        if (trailerModules == null || trailerModules.isEmpty()) {
            return "";
        }

        if (trailerModules.get(0) == null || !trailerModules.get(0).trailerOperationCode.equals(episodesBean.getTrailerOperationCode())) {
            return "";
        }

        if (trailerModules.get(0).trailers == null || trailerModules.get(0).trailers.isEmpty()) {
            return "";
        }
        return trailerModules.get(0).trailers.get(0).getVid();
    }

    /**
     * Updates the red-dot flag of a download task on the io scheduler and only logs the result; an
     * empty album id makes no request.
     */
    public void markRedDotStatus(String albumId, boolean isSubscribed) {
        YoliLog.info(TAG, "markRedDotStatusByTaskId taskId:" + albumId + " redDotStatus:" + isSubscribed);
        if (TextUtils.isEmpty(albumId)) {
            return;
        }
        addDisposable(ServiceRouter.getService(IVideoDownloadService.class).updateRedDotStatusByTaskId(albumId, isSubscribed)
                .subscribeOn(Schedulers.io())
                .subscribe((success) -> {
                    YoliLog.info(TAG, "updateRedDotStatusByTaskId result: " + success);
                }));
    }

    /**
     * Stops the shared player before replaying. For feature type 2 while a VIP preview is running,
     * the positive selection is posted for replay; in every other case, or when no item can be
     * built, the same detail is set again with an empty url.
     */
    public void playWindowReplay(FilmDetailPlayModel playModel) {
        if (playModel == null) {
            return;
        }
        VideoDetailBean videoDetailBean = (VideoDetailBean) playModel.getVideoDetailHolder().getVideoDetail().getValue();
        if (videoDetailBean != null && videoDetailBean.getMetadata() != null) {
            PlayControlPanel.getInstance().getPlayer().stop();
            YoliLog.info(TAG, "playWindowReplay");
            SelectEpisodeItemBean replayItem = null;
            if (videoDetailBean.getMetadata().getFeatureType() == 2 && ServiceRouter.getService(IFilmVipService.class).isFilmPreviewing()) {
                replayItem = PositionUtil.INSTANCE.buildSelectEpisodeItem(positiveData);
            }
            if (replayItem != null) {
                postReplaySelectItem(replayItem);
            } else {
                videoDetailBean.setUrl("");
                playModel.getVideoDetailHolder().setVideoDetail(videoDetailBean);
            }
        }
    }

    /**
     * The tip is computed now and stored; getHistoryTip returns the last one built.
     */
    public void buildHistoryTip(SelectEpisodeItemBean selectItem, HistoryDataEntity historyDataEntity) {
        TormeFenTipConverterContext context = new TormeFenTipConverterContext(getMediaDetailData().getValue(), selectItem,
                dpBean, historyDataEntity);
        historyTip = (TormeFenTipBean) ServiceRouter.getService(IConvertService.class).getConverter(TormeFenTipBean.class).convert(context);
    }

    /**
     * Ad modules report every mix ad with its index; other modules report only contents whose type
     * is ad, after turning each into image ad info. indexOf yields the first equal entry's index.
     */
    private void reportElementAds(PageElementEntity element, int elementIndex) {
        if (element == null) {
            return;
        }

        if (element.isAdModule()) {
            List<AdLongListBean> adLongListBeans = element.recommendMixAds;
            if (adLongListBeans != null) {
                for (AdLongListBean bean : adLongListBeans) {
                    if (bean == null) continue;
                    ListStatBuilder listAdd = statReporter.copyAs(ListStatBuilder.class);
                    listAdd = StatisticsADExtendsKt.addAdReceiveInfo4AdLongListBean(listAdd, bean, element.getAdLocation4Statistics(), adLongListBeans.indexOf(bean), "heytapAd", "card");
                    PageStatisticsKt.reportPageElement(listAdd, element, elementIndex).reportRecommendExposure();
                }
            }
        } else {
            List<SignContentEntity> contents = element.contents;
            if (contents == null) {
                return;
            }
            for (SignContentEntity item : contents) {
                if (item == null) continue;
                if (item.isAdType()) {
                    YoliImageAdInfo yoliAdInfo = LongVideoAdsUtils.createImageAdInfo(item.getAd());
                    ListStatBuilder listAdd = statReporter.copyAs(ListStatBuilder.class);
                    listAdd = StatisticsADExtendsKt.addAdReceiveInfo4YoliImageAdInfo(listAdd, yoliAdInfo, element.getAdLocation4Statistics(), contents.indexOf(item));
                    PageStatisticsKt.reportPageElement(listAdd, element, elementIndex).reportRecommendExposure();
                }
            }
        }
    }

    /**
     * Handles a falls-flow page on the main thread. Empty contents map the request status to its
     * loaded value. Non-empty contents report ads, build module cards at the given module position
     * and position, and replace the top feed list.
     */
    private void onElementLoaded(int modulePosition, int position, ResultData<PageElementEntity> elementBuilderResultData) throws Exception {
        if (elementBuilderResultData != null && elementBuilderResultData.getRet() == 0 && elementBuilderResultData.getResult() != null) {
            statReporter.setRefreshTimeValue(elementBuilderResultData.getRequestId(), refreshCount);
            PageElementEntity item = elementBuilderResultData.getResult();
            if (ListUtils.isEmpty(item.contents)) {
                setRequestStatus(statusHelper.mapLoadedState(requestStatus.getValue()));

            } else {
                reportElementAds(item, -1);

                setRequestStatus(statusHelper.mapLoadedAltState(requestStatus.getValue()));

                if (feedAssembler == null) {
                    feedAssembler = new DetailParseManager();
                }

                // A one-element page detail is built so the module parser can be reused for a
                // single falls-flow element.
                PageDetailEntity payload = new PageDetailEntity();
                payload.sourcePageInfoEntity = getSourcePageInfo().sourcePageInfo;
                List<PageElementEntity> elements = new ArrayList<>();
                elements.add(item);
                UnifiedExtendBean extendBean = createExtendBean(pageCode);
                // Falls-flow cards use the theme cached from page 1.
                extendBean.setDesignThemeRes(designThemeData.getValue());
                extendBean.setModulePosition(modulePosition);
                extendBean.setPosition(position);
                List<DrareVanContentEntity> cardList = feedAssembler.buildModuleEntities(elements, extendBean, false);
                setTopFeedList(cardList);
            }
        } else {
            // A non-zero ret or a missing result counts as a load error, the same as a thrown
            // error.
            setRequestStatus(statusHelper.mapLoadErrorState(requestStatus.getValue()));
        }
    }

    /**
     * A cached entity with a task id sets request status 21 and is posted; a missing entity or
     * empty task id sets 22.
     */
    private void onCachedVideoLoaded(FilmDownloadEntity downloadVideoDetail) throws Exception {
        YoliLog.debug(TAG, "getCachedVideoSingle ");
        if (downloadVideoDetail != null && !TextUtils.isEmpty(downloadVideoDetail.getTaskId())) {
            setRequestStatus(21);
            postDownloadEntity(downloadVideoDetail);
        } else {
            setRequestStatus(22);
        }
    }

    /**
     * Returns 0 while a video ad is playing, so the ad player's position is never stored as the
     * episode's position.
     */
    private long getPlayerPosition(MediaPlayer2 mediaPlayer) {
        long position = mediaPlayer.getCurrentPosition();
        if (AdSourceChecker.INSTANCE.isVideoAds(mediaPlayer.getPlayerId2())) {
            return 0L;

        } else {
            return position;
        }
    }

    private void onCachedVideoError(Throwable throwable) throws Exception {
        YoliLog.error(TAG, "getCachedVideoSingle ", throwable);
        setRequestStatus(22);
    }

    /**
     * A failed call or an empty result calls onBuffering and reports "0" with status and message,
     * or "2" when the call succeeded with no result. A full result calls onFullscreen and
     * onBrightnessChange, reports ads, rebuilds the play cards and reports "1".
     */
    private void onRefreshSuccess(String sid, ResultData<PageDetailEntity> elementBuilderResultData) throws Exception {
        if (!elementBuilderResultData.isSuccess() || elementBuilderResultData.getResult() == null) {
            ServiceRouter.getService(IDetailService.class).getDetailCallback().onBuffering(sid);
            if (elementBuilderResultData.isSuccess()) {
                reportRefreshResult("2", null, null);
            } else {
                reportRefreshResult("0", String.valueOf(elementBuilderResultData.getStatus()), elementBuilderResultData.getMsg());
            }
            refreshFinished = true;
        } else {
            ServiceRouter.getService(IDetailService.class).getDetailCallback().onFullscreen(sid);
            ServiceRouter.getService(IDetailService.class).getDetailCallback().onBrightnessChange(sid);
            statReporter.setRefreshTimeValue(elementBuilderResultData.getRequestId(), refreshCount);
            PageDetailEntity item = elementBuilderResultData.getResult();
            reportPageAds(item);
            // The roll-card ad exposure stat is reset before the cards are rebuilt.
            YoliAdManager.get().resetAdExposeStat(1, "detailPageRollCard", "");
            assembleRefreshPage(item);
            reportRefreshResult("1", null, null);
        }
    }

    /**
     * Network errors call onLock and other errors onBuffering; both report "0" without an error
     * code.
     */
    private void onRefreshError(String sid, Throwable throwable) throws Exception {
        refreshFinished = true;
        if (NetworkErrorUtils.isNetworkError(throwable)) {
            ServiceRouter.getService(IDetailService.class).getDetailCallback().onLock(sid);
        } else {
            ServiceRouter.getService(IDetailService.class).getDetailCallback().onBuffering(sid);
        }

        reportRefreshResult("0", null, null);
    }

    /**
     * Only a successful result with data is reported and published; errors reach onAdError
     * instead.
     */
    private void onAdRefreshed(ResultData<PageDetailEntity> elementBuilderResultData) throws Exception {
        if (elementBuilderResultData.isSuccess() && elementBuilderResultData.getResult() != null) {
            PageDetailEntity item = elementBuilderResultData.getResult();
            reportPageAds(item);
            handleCardSdkAds(item);
        }
    }

    private static void logRecomposeError(Throwable throwable) throws Exception {
        YoliLog.info(TAG, "recomposePageListData: %s", throwable.getMessage());
    }

    private static void logReRecommendError(Throwable throwable) throws Exception {
        YoliLog.info(TAG, "reRecommendListData: %s", throwable.getMessage());
    }

    /**
     * The player's duration is kept only when a film preview runs, no detail is given, or the
     * metadata VIP type is not 1, and even then it becomes 0 while a video ad plays. A
     * non-previewing episode of VIP type 1 gives 0.
     */
    private long resolveDuration(long playbackDuration, VideoDetailBean videoDetailBean) {
        MediaPlayer2 mediaPlayer = PlayControlPanel.getInstance().getPlayer();
        if (mediaPlayer == null) {
            return 0L;
        }

        if ((vipService.isFilmPreviewing() || videoDetailBean == null || videoDetailBean.getMetadata().getVipType() != 1)) {
            if (AdSourceChecker.INSTANCE.isVideoAds(mediaPlayer.getPlayerId2())) {
                return 0L;
            } else {
                return playbackDuration;
            }
        }

        return 0L;
    }

    /**
     * Emits a ResultData with status 200 so the history chain can complete without a server call.
     */
    private static void emitSuccess(SingleEmitter emitter) throws Exception {
        ResultData resultData = new ResultData<>();
        resultData.setStatus(200);
        emitter.onSuccess(resultData);
    }

    /**
     * Writes the history progress into the download record first, then deletes the merged local
     * histories. With none to delete, a synthetic success keeps the chain alive.
     */
    private SingleSource deleteLocalHistory(HistoryDataEntity historyDataEntity, List localHistories) throws Exception {
        downloadService.updateHistoryProgress(historyDataEntity.sid, historyDataEntity.vid, historyDataEntity.second);
        if (ListUtils.isEmpty(localHistories)) {
            return Single.create(emitter -> emitSuccess(emitter));
        }
        YoliLog.info(TAG, "saveHistoryInfo deleteLocalList--- historyDataEntities.size:  " + localHistories.size());
        return historyService.deleteHistoryList(localHistories);
    }

    /**
     * Returns null as soon as any level of page detail, play element, media detail or module list
     * is missing.
     */
    private List<EpisodeBean.TrailerModules> getTrailerModules() {
        if (pageDetailData.getValue() == null) {
            return null;
        }
        if (pageDetailData.getValue().playElement == null) {
            return null;
        }
        if (pageDetailData.getValue().playElement.mediaDetail == null) {
            return null;
        }
        if (pageDetailData.getValue().playElement.mediaDetail.getTrailerModules() == null) {
            return null;
        }
        return pageDetailData.getValue().playElement.mediaDetail.getTrailerModules();
    }

    /**
     * Requests falls-flow page pageNumber for the current link value and content type; the result
     * goes to onElementLoaded on the main thread. The disposable is kept in a field for
     * cancelPendingRequests and also added to the composite.
     */
    private void requestFallsFlow(int modulePosition, int position) {
        String linkValue = getLinkValue().getValue();
        statReporter.resetStat();
        fallsFlowDisposable = repository.requestFallsFlowData(pageCode, fallsFlowCode, fallsFlowTemplateCode, pageNumber, linkValue, contentType, new FallsFlowCommercialAdHelper().getTransparentRequestData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (elementBuilderResultData) -> onElementLoaded(modulePosition, position, elementBuilderResultData),
                        (throwable) -> onPageLoadError(throwable)
                );
        addDisposable(fallsFlowDisposable);
    }

    /**
     * 组装上报的透传一级字段
     */
    private UnifiedExtendBean createExtendBean(String pageCode) {
        // Every bean carries the page's source info and code; design theme and positions are set
        // by the callers.
        UnifiedExtendBean unifiedExtendBean = new UnifiedExtendBean();
        unifiedExtendBean.setSourcePageInfoEntity(getSourcePageInfo().sourcePageInfo);
        unifiedExtendBean.setCode(pageCode);
        return unifiedExtendBean;
    }

    /**
     * 获取当前登录用户 uid，为空时返回 null
     *
     * @return uid
     * @see IUniformLoginService#getUid()
     */
    @Nullable
    public static String getLoginUid() {
        String uid = null;
        // Any exception from the login service is printed and treated as no login.
        try {
            IUniformLoginService service = ServiceRouter.getService(IUniformLoginService.class);
            uid = service.getUid();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty uid becomes null, so callers only need a null check.
        uid = StringUtils.emptyToNull(uid);

        YoliLog.debug(TAG, "uid = " + uid);
        return uid;
    }

    /**
     * Full auto-refresh request for the given page. onStop is sent before the request, and the
     * start time is recorded for the refresh report.
     */
    private void requestDetailPage(int pageIndex, String sid) {
        ServiceRouter.getService(IDetailService.class).getDetailCallback().onStop(sid);
        statReporter.resetStat();
        lastRefreshTime = System.currentTimeMillis();

        // Without ad trans data the body is an empty string instead of JSON.
        String transData = buildAdTransJson();
        transData = transData == null ? "" : transData;

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), transData);
        // One request id ties the exposure report to the request parameters.
        String requestId = RequestIdUtil.createRequestId();
        statReporter.copyAs(ListStatBuilder.class).setRefreshTimeValue(requestId, refreshCount)
                .setAdLocations("detailPage", "longvideo_detailPageRollCard", "longvideo_detailPageCard",
                        "horizontalSmallFeed", "longvideo_detailPageTopCard", "adVipCard",
                        "longvideo_detailGarroTia", "relatedVideo").reportHomeExposure();

        CaAdParser caAdParser = new CaAdParser("longDetailTopKey", false, null);
        Map<String, String> params = genQueryMapParams(sid, ServiceRouter.getService(IFilmVipService.class).getPreviewTip(), getTargetEid()
                , getSource(), pageIndex, pageCode, requestId, caAdParser.getTransAdRequest()
                , new LongDetailCardCommercialAdHelper().getTransparentRequestData());

        // Results are handled on the main thread by onRefreshSuccess or onRefreshError.
        refreshDisposable = repository.requestPageDetail(params, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (elementBuilderResultData) -> onRefreshSuccess(sid, elementBuilderResultData),
                        (throwable) -> onRefreshError(sid, throwable)
                );
        addDisposable(refreshDisposable);
    }

    /**
     * Same request as requestDetailPage but with refreshAdType added and only the card location
     * reported. lastRefreshTime is not updated, so onAdError reports the time since the last full
     * refresh.
     */
    private void requestCardAds(int pageIndex, String sid, String refreshAdType) {
        statReporter.resetStat();

        String transData = buildAdTransJson();
        transData = transData == null ? "" : transData;

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), transData);
        String requestId = RequestIdUtil.createRequestId();
        statReporter.copyAs(ListStatBuilder.class).setRefreshTimeValue(requestId, refreshCount)
                .setAdLocations("longvideo_detailPageCard").reportHomeExposure();
        CaAdParser caAdParser = new CaAdParser("longDetailTopKey", false, null);
        Map<String, String> params = genQueryMapParams(sid, ServiceRouter.getService(IFilmVipService.class).getPreviewTip(), getTargetEid()
                , getSource(), pageIndex, pageCode, requestId, caAdParser.getTransAdRequest()
                , new LongDetailCardCommercialAdHelper().getTransparentRequestData());

        params.put("refreshAdType", refreshAdType);

        refreshDisposable = repository.requestPageDetail(params, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (elementBuilderResultData) -> onAdRefreshed(elementBuilderResultData),
                        (throwable) -> onAdError(throwable)
                );
        addDisposable(refreshDisposable);
    }

    /**
     * For an original-channel episode, joins the operation codes of every other trailer module
     * with commas. Modules A, B and C with episode code B give "A,C"; other episodes, or a page
     * without modules, give an empty string.
     */
    public String getTrailerOperationCodes(EpisodeBean.EpisodesBean episodesBean) {
        StringBuilder trailerOperationCodes = new StringBuilder();
        if (!episodesBean.isMediaOriginalChannel()) {
            return trailerOperationCodes.toString();
        }
        List<EpisodeBean.TrailerModules> trailerModulesList = getTrailerModules();
        if (trailerModulesList == null) {
            return trailerOperationCodes.toString();
        }
        for (int i = 0; i < trailerModulesList.size(); i++) {
            EpisodeBean.TrailerModules trailerModules = trailerModulesList.get(i);
            if (!trailerModules.trailerOperationCode.equals(episodesBean.getTrailerOperationCode())) {
                trailerOperationCodes.append(trailerModules.trailerOperationCode).append(",");
            }
        }
        String operationCodes = trailerOperationCodes.toString();
        // The loop leaves a trailing comma, which is cut here.
        if (operationCodes.endsWith(",")) {
            operationCodes = operationCodes.substring(0, operationCodes.lastIndexOf(","));
        }
        return operationCodes;
    }

    /**
     * The count is kept for getUnlockEpisodeStatus, which passes it with its unlock request.
     */
    public void showUnlockDialog(int unlockType, int unlockCount) {
        unlockAmount = unlockCount;
        unlockDialogData.postValue(new PopTaskToUnlockEpisodeDialogEntity(unlockType, unlockCount));
    }

    /**
     * Main-thread entry for a loaded detail page. A null page maps to the error state. A page with
     * no elements, no play element and no detail copy maps to the loaded state and is not stored.
     */
    public void processPageDetail(PageDetailEntity pageDetail, boolean requestTrailer, int elementPosition, int pageIndex) {
        if (pageDetail != null) {
            if (ListUtils.isEmpty(pageDetail.elements) && pageDetail.playElement == null) {
                PageDetailCopyWriting copyWriting = pageDetail.copyWriting;
                if (copyWriting == null || copyWriting.getDetailCopy() == null) {
                    setRequestStatus(statusHelper.mapLoadedState(requestStatus.getValue()));
                    return;
                }
            }

            setRequestStatus(statusHelper.mapLoadedAltState(requestStatus.getValue()));
            // The page index is stored only after the page proved non-empty, so loadNextPage
            // continues from the last page that had data.
            pageCounter.setPageIndex(pageIndex);

            PageDetailElementEntity playElement = pageDetail.playElement;

            if (playElement != null) {
                if (playElement.mediaDetail != null) {
                    if (playElement.mediaDetail.getMetadata() != null) {
                        EpisodeBean.MetadataBean metadataBean = playElement.mediaDetail.getMetadata();
                        // Program status is "1" when the metadata status is 1 and "0" otherwise;
                        // the content type is kept for later request parameters.
                        SourcePageWrapper.setProgramStatus(getSourcePageInfo(),
                                metadataBean.getStatus() == 1 ? "1" : "0");
                        contentType = playElement.mediaDetail.getMetadata().getContentType();
                    }
                }
            }
            //赋值到fullentity
            pageDetail.sourcePageInfoEntity = getSourcePageInfo().sourcePageInfo;
            // The page is stored before assembling, so getTrailerModules and assemblePlayFeeds
            // later read this page.
            setPageDetail(pageDetail);

            captureFallsFlowStart(pageDetail);

            RetainStrategyManager.getInstance().parseRetainDialogFromPageDetail(pageDetail);

            // A fresh extend bean is created and kept in the field on every full load.
            assembleDetailFeeds(pageDetail, requestTrailer, elementPosition, extendBean = createExtendBean(pageCode), pageIndex);
            return;
        }

        setRequestStatus(statusHelper.mapLoadErrorState(requestStatus.getValue()));
    }

    /**
     * Returns a new list on each call, so callers may change it freely.
     */
    public List<Integer> getPromotedStyleTypes() {
        List<Integer> preferredTypes = new ArrayList<>();
        preferredTypes.add(216);
        preferredTypes.add(218);
        preferredTypes.add(219);
        preferredTypes.add(229);
        preferredTypes.add(223);
        preferredTypes.add(230);
        return preferredTypes;
    }

    /**
     * Attaches a report context with the page's source info before posting the media detail.
     */
    public void processPageDetailBean(EpisodeBean episodesBean) {

        YoliLog.info("filmDetailLoad", "processPageDetailBean success");
        FilmChannelReportContext reportContext = new FilmChannelReportContext();
        reportContext.setSourcePageInfoEntity(getSourcePageInfo().sourcePageInfo);
        episodesBean.setReportContent(reportContext);
        postMediaDetail(episodesBean);
    }

    /**
     * Uses the sid of the selected item's metadata; nothing happens before positiveData exists.
     */
    public void queryDownloadStatusOfSelected() {
        if (positiveData == null) {
            YoliLog.info(TAG, "mPositiveData is null");
            return;
        }
        String sid = positiveData.first.getMetadataBean().getSid();
        queryDownloadStatus(sid);
    }

    /**
     * Looks up only finished download tasks for the sid on io and posts them; errors are printed,
     * and an empty sid makes no request.
     */
    public void queryDownloadStatus(String sid) {
        YoliLog.info(TAG, "queryDownloadStatus sid:" + sid);
        if (TextUtils.isEmpty(sid)) {
            YoliLog.warn(TAG, "queryDownloadStatus sid is empty");
            return;
        }

        FilmDownloadTaskStatus type = FilmDownloadTaskStatus.FINISHED;
        addDisposable(ServiceRouter.getService(IVideoDownloadService.class).getTasksByStatus(sid, type)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::postDownloadList,
                        Throwable::printStackTrace));
    }

    /**
     * Shortcut type 1 comes from the screen-off timer; any other type cancels that timer. Type 2
     * first tries the stored shortcut, and only when that returns false, or for other types, a new
     * one is built. shortcutShown is set unless the feature is off or the context is gone.
     */
    public void updateShortcut(Context activity, int shortcutType) {
        WeakReference<Context> contextRef = new WeakReference<>(activity);
        YoliShortcutUtil ysu = YoliShortcutUtil.INSTANCE;
        if (!ysu.isShortcutFeatureEnabled() || contextRef.get() == null) {
            return;
        }
        String className = "";
        if (contextRef.get() instanceof FilmActivity) {
            className = ((FilmActivity) contextRef.get()).getPageId();
        }
        if (screenOffDisposable != null && shortcutType != 1) {
            screenOffDisposable.dispose();
            screenOffDisposable = null;
        }

        if (shortcutType != 2 || !ysu.addStoredShortcut(contextRef.get(), className, shortcutType)) {
            String title = "";
            // The media metadata title is preferred; the deep-link title is used until the detail
            // is loaded.
            EpisodeBean episodeBean = getMediaDetailData().getValue();
            if (episodeBean != null && episodeBean.getMetadata() != null) {
                title = episodeBean.getMetadata().getTitle();
            } else {
                title = getTitle();
            }

            Intent intent = LongVideoIntentFactory.createSplashIntent(contextRef.get(),
                    getLinkValue().getValue(),
                    title,
                    getCover());
            ysu.addShortcut(contextRef.get(), className,
                    getLinkValue().getValue(),
                    title,
                    getCoverUrl(), intent, shortcutType);
        }

        shortcutShown = true;
    }

    /**
     * Groups the cards into rows on io and posts them to fallsFlowData; errors are only logged.
     */
    public void recomposePageListData(@NonNull List<DrareVanContentEntity> cards, boolean requestTrailer, int entranceType) {
        addDisposable(Single.fromCallable(() -> fetchRecomposedFeeds(cards, requestTrailer, entranceType))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(fallsFlowData::postValue, throwable -> logRecomposeError(throwable)));
    }

    /**
     * Only pages opened from a source containing "screenoff" schedule the shortcut, delayed by
     * getMaxShortcutCount() seconds and added as type 1, so that call does not cancel its own
     * timer.
     */
    public void scheduleScreenOffShortcut(Context context) {
        YoliShortcutUtil ysu = YoliShortcutUtil.INSTANCE;
        if (!ysu.isShortcutFeatureEnabled()) {
            return;
        }
        if (getOpenFrom() != null && getOpenFrom().contains("screenoff")) {
            screenOffDisposable = Single.just(Boolean.TRUE)
                    .delay(ysu.getMaxShortcutCount(), TimeUnit.SECONDS)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(ignored -> updateShortcut(context, 1));
            addDisposable(screenOffDisposable);
        }
    }

    /**
     * Same grouping as recomposePageListData, but the result goes to fallsFlowMoreData.
     */
    public void reRecommendListData(@NonNull List<DrareVanContentEntity> cards, boolean requestTrailer, int entranceType) {
        addDisposable(Single.fromCallable(() -> fetchReRecommendFeeds(cards, requestTrailer, entranceType))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(fallsFlowMoreData::postValue, throwable -> logReRecommendError(throwable)));
    }

    public void changeResolution(int resolutionValue) {
        YoliLog.debug(TAG, "changeResolution");
        resolution.postValue(resolutionValue);
    }

    /**
     * Cancels any running detail or card request, then refreshes only the card ads of the current
     * page.
     */
    public void refreshCardAd(String sid) {
        if (null != refreshDisposable && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        requestCardAds(pageCounter.getPageIndex(), sid, "card");
    }

    /**
     * Retrying drops pending loads, sets status 20 and starts again from the minors play detail,
     * not from refreshPage.
     */
    public void retryLoad() {
        cancelPendingRequests();
        setRequestStatus(20);
        autoRefreshing = false;
        loadMinorsPlayDetail();
    }

    /**
     * Cancels any running detail or card request and reloads the current page index as an auto
     * refresh.
     */
    public void autoRefreshPage(String sid) {
        if (null != refreshDisposable && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        autoRefreshing = true;
        requestDetailPage(pageCounter.getPageIndex(), sid);
    }

    /**
     * Uses setValue, so it must be called on the main thread. setRequestStatus(20) leaves a
     * loadStatus of 0 untouched, while a later setRequestStatus(22) moves it to 21; after that
     * loadStatus is no longer 0 and is left alone.
     */
    public void setRequestStatus(int status) {
        requestStatus.setValue(status);
        if (20 != status && loadStatus.getValue() == 0) {
            setLoadingStatus(21);
        }
    }

    /**
     * Builds a long-video feed entity for the given episode and album. Tags are joined with a
     * middle dot, so ["A", "B"] gives "A·B"; the comment count is copied only when a page detail
     * with a play element is stored. The metadata tags must not be null.
     */
    public UnifiedLongVideoEntity buildLongVideoEntity(EpisodeBean.EpisodesBean episodesBean, EpisodeBean.MetadataBean metadataBean) {
        LongVideoBean longVideoBean = new LongVideoBean();
        longVideoBean.videos = toVideosBean(episodesBean, metadataBean);
        longVideoBean.sid = metadataBean.getSid();
        longVideoBean.virtualSid = metadataBean.getVirtualSid();
        longVideoBean.id = episodesBean.getVid();
        longVideoBean.coverImageUrl = episodesBean.getHorizontalIcon();
        longVideoBean.videoTitle = episodesBean.getTitle();
        longVideoBean.verticalIcon = metadataBean.getVerticalIcon();
        longVideoBean.title = metadataBean.getTitle();
        longVideoBean.allowChaseAlbum = 1;
        longVideoBean.albumFeatureType = metadataBean.getFeatureType();
        if (pageDetailData.getValue() != null && pageDetailData.getValue().playElement != null) {
            longVideoBean.cmtCnt = pageDetailData.getValue().playElement.commentCount;
        }
        StringBuilder tagsBuilder = new StringBuilder();
        Iterator iterator = metadataBean.getTags().iterator();
        while (iterator.hasNext()) {
            tagsBuilder.append((String) iterator.next());
            if (iterator.hasNext()) {
                tagsBuilder.append("\u00b7");
            }
        }
        longVideoBean.tags = tagsBuilder.toString();
        StyleServerType type = StyleServerType.LONG_VIDEO;
        UnifiedLongVideoEntity longVideoEntity = new UnifiedLongVideoEntity(longVideoBean, "longVideo", type.getType());
        longVideoEntity.setArticleId(episodesBean.getVid());
        longVideoEntity.setStyleType(type.getType());
        return longVideoEntity;
    }

    /**
     * Full reload from page 1. A call without a sid while a request status other than 0 is set
     * also marks a pending refresh. Paging, falls-flow state and page code are reset before the
     * helper loads, so the next page starts clean.
     */
    public void refreshPage(String sid) {
        if (getRequestStatus().getValue() != 0 && TextUtils.isEmpty(sid)) {
            setPendingRefresh(true);
        }
        setNoSearchKeyword(TextUtils.isEmpty(sid));
        cancelPendingRequests();
        loadMode = FIRST_LOAD_MODE;
        setRequestStatus(20);
        pageCounter.reset();
        pageNumber = 1;
        fallsFlowStarted = false;
        pageCode = "";
        autoRefreshing = false;
        viewModelHelper.loadPageDetailList(this, pageCounter.getPageIndex(), sid, 0, null);
    }

    /**
     * True when the selection is a flowers item or the page is not a movie page; on a movie page,
     * true only if some episode of any group is not cached. False when no positive data or groups
     * exist.
     */
    public boolean isOnlinePositiveData() {
        Pair<SelectEpisodeItemBean, List<EpisodeBean>> positiveData = getPositiveData();
        if (positiveData == null) {
            YoliLog.debug(TAG, "isOnlinePositiveData exception, positiveData = null");
            return false;
        }
        SelectEpisodeItemBean selectedItem = positiveData.first;
        if (selectedItem != null && selectedItem.getSelectItem() != null && selectedItem.getSelectItem().getListType() != null) {
            if (selectedItem.getSelectItem().getListType().equals("flowers")) {
                YoliLog.debug(TAG, "isOnlinePositiveData selectedItem lisType = FLOWERS");
                return true;
            }
        }
        List<EpisodeBean> episodes = positiveData.second;
        if (episodes == null) {
            YoliLog.debug(TAG, "isOnlinePositiveData exception, positiveData.second is null");
            return false;
        }
        if (!isMovieDetailPage()) {
            return true;
        } else {
            for (EpisodeBean bean : episodes) {
                if (bean.getEpisodes() == null) {
                    continue;
                }
                for (EpisodeBean.EpisodesBean episodeBean : bean.getEpisodes()) {
                    if (!episodeBean.isCached()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the detail request query. putIfNotNull leaves out null values, and the third-party
     * package is added only when non-empty.
     */
    public Map<String, String> genQueryMapParams(String sid, String userVipType, String vid, String source, int pageIndex,
            String pageCode, String requestId, String topAdSdkTrans, String cardAdSdkTrans) {
        Map<String, String> params = new HashMap<>();
        MapExtensionsKt.putIfNotNull(params, "sid", sid);
        MapExtensionsKt.putIfNotNull(params, "userVipType", userVipType);
        MapExtensionsKt.putIfNotNull(params, "vid", vid);
        MapExtensionsKt.putIfNotNull(params, "source", source);
        MapExtensionsKt.putIfNotNull(params, "pageIndex", String.valueOf(pageIndex));
        MapExtensionsKt.putIfNotNull(params, "pageCode", pageCode);
        MapExtensionsKt.putIfNotNull(params, "prePageCode", StatisticsPageTracker.INSTANCE.getParentPageId());
        MapExtensionsKt.putIfNotNull(params, "pushPlay", String.valueOf(isFromPush()));
        MapExtensionsKt.putIfNotNull(params, "contentType", contentType);
        MapExtensionsKt.putIfNotNull(params, "abTestSid", AdInterface.INSTANCE.getMCookieInter() != null ? AdInterface.INSTANCE.getMCookieInter().getAbtValues() : "");
        if (!TextUtils.isEmpty(getFromPkg())) {
            params.put("thirdPartyPackage", getFromPkg());
        }
        MapExtensionsKt.putIfNotNull(params, "requestId", requestId);
        // The pay app version is left out when the lookup throws.
        String payAPKVersion = null;
        try {
            payAPKVersion = String.valueOf(Utils.getPayApkVersionCode(AppContextHolder.getInstance().getContext()));
        } catch (Exception e) {
            YoliLog.info(TAG, "genQueryMapParams, " + e);
        }
        MapExtensionsKt.putIfNotNull(params, "payAPKVersion", payAPKVersion);

        // The SDK switch and its trans data are sent only when the matching ad type config selects
        // the SDK.
        if (AdTypeConfigManager.isLongDetailTopSdk()) {
            MapExtensionsKt.putIfNotNull(params, "lvDetailTopSwitch", "sdk");
            MapExtensionsKt.putIfNotNull(params, "topAdSdkTrans", topAdSdkTrans);
        }

        if (AdTypeConfigManager.isLongDetailCardSdk()) {
            MapExtensionsKt.putIfNotNull(params, "lvDetailCardSwitch", "sdk");
            MapExtensionsKt.putIfNotNull(params, "cardAdSdkTrans", cardAdSdkTrans);
        }
        // Default stat params are added last and so replace any key set above with the same name.
        params.putAll(StatParamsKt.defaultParams());
        return params;
    }

    /**
     * Returns positionMs unchanged unless the shared player plays an external source whose
     * playable is a VideoDetailBean and Obrilor reports highlight mode.
     */
    public long adjustSeekPosition(long positionMs) {
        if (BooleanExtKt.isTrue(PlayerStrategyUtils.isExternalSource(PlayControlPanel.getInstance()))) {
            Playable playable = PlayControlPanel.getInstance().getPlayer().getPlayable();
            if (dpBean != null && playable instanceof VideoDetailBean && ObrilorPlayerManager.Companion.getInstance().isHighlight()) {
                // For an external source started through Obrilor, the player position is relative
                // to the deep-link target. The target second is added as an offset. For example,
                // target 120 s and player position 5000 ms give 125000 ms.
                return dpBean.getTargetPosSec() * 1000L + positionMs;
            }
        }
        return positionMs;
    }

    /**
     * The first call stores the selection with a copy of the given groups. Later calls merge the
     * new selection into the existing one through changeSelectEpisodeItemBean and keep the
     * existing groups, ignoring episodeList.
     */
    public void updatePositiveData(SelectEpisodeItemBean selectItemOverride, @Nullable List<EpisodeBean> episodeList) {
        // The selection's report info is synced from the page before it is stored.
        syncSourcePageInfo(selectItemOverride);
        if (positiveData == null) {
            List<EpisodeBean> selectItemList = new ArrayList<>();
            if (episodeList != null && !episodeList.isEmpty()) {
                selectItemList.addAll(episodeList);
            }
            Pair<SelectEpisodeItemBean, List<EpisodeBean>> pair = new Pair<>(selectItemOverride, selectItemList);
            setPositiveData(pair);
        } else {
            EpisodeBean.EpisodesBean episodesBean = positiveData.first.getSelectItem();
            if ("flowers".equals(episodesBean.getListType())) {
                flowersEpisode = episodesBean;
            }

            SelectEpisodeItemBean selectItem = positiveData.first.changeSelectEpisodeItemBean(selectItemOverride);
            Pair<SelectEpisodeItemBean, List<EpisodeBean>> pair = new Pair<>(selectItem, positiveData.second);
            setPositiveData(pair);
        }

        positiveLoaded.postValue(true);
        selectPlayingEpisodeAndSync();
    }

    /**
     * True only on a tablet with a large screen rotated to 90 or 270 degrees.
     */
    public boolean isTabletLandscape(Activity activity) {
        if (!ResponsiveUtilsKt.isTabletDevice()) {
            return false;
        }
        if (!ResponsiveUtilsKt.isLargeScreen(activity)) {
            return false;
        }
        int rotation = ScreenUtils.getDisplayRotation(activity);
        int landscapeRotation = Surface.ROTATION_90;
        int reverseLandscapeRotation = Surface.ROTATION_270;
        return rotation == landscapeRotation || rotation == reverseLandscapeRotation;
    }

    /**
     * 根据 playingList 中的列表设置片集选中的状态
     *
     * @param queryDownload 是否需要查询该剧的下载状态
     */
    public void selectPlayingEpisode(boolean queryDownload) {
        // Expects positiveData to be set; an empty group list leaves playingList and the download
        // query untouched.
        List<EpisodeBean> episodeList = positiveData.second;
        if (ListUtils.isEmpty(episodeList))
            return;
        for (int i = 0; i < episodeList.size(); i++) {
            EpisodeBean episode = episodeList.get(i);
            // A first group that is a single movie with trailer modules and no extra series,
            // episodes or languages uses PositiveBean's playing list. If the selection is not in
            // it, the loop moves to the next group without the generic checks.
            if (i == 0 && episode.getMoreSeries() == 0 && episode.getMoreEpisode() == 0 && episode.getMoreLanguage() == 0 && EpisodeBean.isMovie(episode)) {
                if (!ListUtils.isEmpty(episode.getEpisodes()) && episode.getEpisodes().size() == 1 && !ListUtils.isEmpty(episode.getTrailerModules())) {
                    ArrayList<EpisodeBean.EpisodesBean> playingList = PositiveBean.Companion.getPlayingList(episode, false);
                    if (matchEpisodeInList(positiveData.first.getSelectItem(), playingList)) {
                        setPlayingList(playingList);
                        break;
                    }
                    continue;
                }
            }

            // Works on a copy, so replacing it with the helper's multi-series episodes does not
            // change the group itself.
            ArrayList<EpisodeBean.EpisodesBean> playingList = episode.getEpisodes() != null ? new ArrayList<>(episode.getEpisodes()) : new ArrayList<>();
            List<EpisodeBean.EpisodesBean> multiSeriesEpisodes = viewModelHelper.getSeriesEpisodes(episode);
            if (null != multiSeriesEpisodes && !multiSeriesEpisodes.isEmpty()) {
                playingList.clear();
                playingList.addAll(multiSeriesEpisodes);
            }

            if (matchEpisodeInList(positiveData.first.getSelectItem(), playingList)) {
                setPlayingList(playingList);
                break;
            } else {
                // When the regular episodes do not hold the selection, the group's trailers are
                // tried before the next group.
                ArrayList<EpisodeBean.EpisodesBean> trailerList = episode.getTrailers();
                if (matchEpisodeInList(positiveData.first.getSelectItem(), trailerList)) {
                    setPlayingList(trailerList);
                    break;
                }
            }
        }
        // The download status is queried even when no group held the selection.
        if (queryDownload) {
            queryDownloadStatus(positiveData.first.getMetadataBean().getSid());
        }
    }

    /**
     * The composite is created on first use, so callers can add before any other setup.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Wraps the ad helper's trans data as an adSdkTrans JSON field; returns null when the helper
     * has none, and callers then send an empty string.
     */
    public String buildAdTransJson() {
        String adSdkTrans = flowerAdHelper.getTransparentRequestData();
        if (null == adSdkTrans) {
            return null;
        }

        JSONObject jsonTrans = new JSONObject();
        try {
            jsonTrans.put("adSdkTrans", adSdkTrans);
        } catch (JSONException e) {
            e.printStackTrace();
            YoliLog.error(TAG, " ad trans data put exception  " + e.getMessage());
        }
        return jsonTrans.toString();
    }

    /**
     * Reports exposure for every ad the page carries: module ads first, then card, roll-card and
     * top ads of the play element, and finally trailer ads. A missing media detail or trailer list
     * ends the method after the card ads.
     */
    public void reportPageAds(PageDetailEntity pageEntity) {
        if (pageEntity == null) {
            return;
        }

        List<PageElementEntity> elementEntities = pageEntity.elements;
        if (elementEntities != null) {
            for (PageElementEntity element : elementEntities) {
                reportElementAds(element, pageEntity.elements.indexOf(element));
            }
        }

        PageDetailElementEntity pageDetailElementEntity = pageEntity.playElement;
        if (pageDetailElementEntity != null) {
            // 卡片
            List<AdLongListBean> cardMixAds = pageDetailElementEntity.cardMixAds;
            if (cardMixAds != null) {
                for (AdLongListBean card : cardMixAds) {
                    ListStatBuilder listAdd = statReporter.copyAs(ListStatBuilder.class);
                    listAdd = StatisticsADExtendsKt.addAdReceiveInfo4AdLongListBean(listAdd, card, "longvideo_detailPageCard");
                    listAdd.reportRecommendExposure();
                }
            }

            // 滚动卡片
            List<AdLongListBean> rollCardMixAds = pageDetailElementEntity.rollCardMixAds;
            if (rollCardMixAds != null) {
                for (AdLongListBean rollCard : rollCardMixAds) {
                    ListStatBuilder listAdd = statReporter.copyAs(ListStatBuilder.class);
                    listAdd = StatisticsADExtendsKt.addAdReceiveInfo4AdLongListBean(listAdd, rollCard, "longvideo_detailPageRollCard");
                    listAdd.reportRecommendExposure();
                }
            }


            // 顶部卡
            AdLongListBean topAd = pageDetailElementEntity.topAd;
            if (topAd != null) {
                ListStatBuilder listAdd = statReporter.copyAs(ListStatBuilder.class);
                listAdd = StatisticsADExtendsKt.addAdReceiveInfo4AdLongListBean(listAdd, topAd, "longvideo_detailPageTopCard");
                listAdd.reportRecommendExposure();
            }

            // 预告片
            EpisodeBean episodeBean = pageDetailElementEntity.mediaDetail;
            if (episodeBean == null) {
                return;
            }
            List<EpisodeBean.TrailerModules> trailerModules = episodeBean.getTrailerModules();
            if (trailerModules == null) {
                return;
            }
            for (EpisodeBean.TrailerModules modules : trailerModules) {
                ArrayList<EpisodeBean.EpisodesBean> trailers = modules.trailers;
                if (trailers == null) {
                    continue;
                }
                for (EpisodeBean.EpisodesBean episodesBean : trailers) {
                    if (episodesBean.isAdDataType() && episodesBean.getTransAdInfo() != null) {
                        EpisodeBean.TransAdInfo transAdInfo = episodesBean.getTransAdInfo();
                        if (transAdInfo == null) {
                            continue;
                        }
                        // Trailer ads are rebuilt from their transparent bytes by the ad helper so
                        // they are reported as SDK ads with their trailer index.
                        UniqueAd ad = flowerAdHelper.parseAd(transAdInfo.adPosId, transAdInfo.pos, transAdInfo.adModuleId, transAdInfo.adTransparentByteArray);
                        ListStatBuilder listAdd = statReporter.copyAs(ListStatBuilder.class);
                        listAdd = StatisticsADExtendsKt.addAdReceiveInfo4UniqueAd(listAdd, ad, transAdInfo.id, "relatedVideo", trailers.indexOf(episodesBean));
                        listAdd.reportRecommendExposure();
                    }
                }
            }
        }
    }

    //保存一条浏览历史记录
    public void saveHistory(HistoryDataEntity historyDataEntity) {
        String uid = getLoginUid();
        if (!TextUtils.isEmpty(uid)) {
            historyDataEntity.userId = uid;
        }

        if (HoverModeUtils.isHoverModeEnable()) {
            if (historyDataEntity.featureType == 1 && !isMovieDetailPage() && getMediaDetailData().getValue() != null) {
                HoverSpaceModel.HoverSpaceBean hoverSpaceBean = new HoverSpaceModel.HoverSpaceBean();
                hoverSpaceBean.title = historyDataEntity.title;
                hoverSpaceBean.summary = getMediaDetailData().getValue().getMetadata().getInformation();
                hoverSpaceBean.picture_url = historyDataEntity.horizontalIcon;
                // The inner link adds videoEid only when an eid exists and videoPlayTime only when
                // the stored second is zero or more.
                String dp = "yoli://yoli.com.light/yoli/longvideo/videodetail?linkValue=" + historyDataEntity.sid + "&openFrom=hoverspace";
                if (!TextUtils.isEmpty(historyDataEntity.eid)) {
                    dp += "&videoEid=" + historyDataEntity.eid;
                }
                hoverSpaceBean.innerDp = historyDataEntity.second >= 0 ? dp + "&videoPlayTime" + "=" + historyDataEntity.second : dp;
                hoverSpaceModel.saveHoverSpaceData(hoverSpaceBean);
            }
        }
        // Saved locally first; the merge then runs on io, and any local histories it returns are
        // deleted.
        historyService.saveHistory(historyDataEntity);
        addDisposable(historyService.mergeHistory(historyDataEntity)
                .subscribeOn(Schedulers.io())
                .flatMap((localHistories) -> deleteLocalHistory(historyDataEntity, localHistories))
                .subscribe(
                        (resultData) -> YoliLog.info(TAG, "saveHistoryInfo -deleteLocalList-- subscribe "),
                        (throwable) -> YoliLog.error(TAG, "saveHistoryInfo -deleteLocalList-- throwable " + throwable)));
    }

    /**
     * Builds history from the shared player's current playable; returns null when there is no
     * player, the playable is not a VideoDetailBean, or any step throws.
     */
    public HistoryDataEntity buildCurrentHistory() {

        YoliLog.info(TAG, "getSaveHistoryDataEntity");
        try {
            MediaPlayer2 mediaPlayer = PlayControlPanel.getInstance().getPlayer();
            if (mediaPlayer == null) {
                return null;
            }
            Playable playable = mediaPlayer.getPlayable();
            if (!(playable instanceof VideoDetailBean)) {
                return null;
            }
            VideoDetailBean videoDetailBean = (VideoDetailBean) playable;
            long historyDurationMs = resolveDuration(mediaPlayer.getDuration(), videoDetailBean);
            long historyPositionMs = getPlayerPosition(mediaPlayer);
            return buildHistoryEntity(videoDetailBean, historyPositionMs, historyDurationMs);
        } catch (Exception e) {
            YoliLog.error(TAG, "getSaveHistoryDataEntity " + e.getMessage());
        }
        return null;
    }

    /**
     * Delegates to the converter registered for HistoryDataEntity, with the loaded media detail
     * and the movie-page flag; a null result is logged and returned.
     */
    public HistoryDataEntity buildHistoryEntity(VideoDetailBean videoDetailBean, long historyPositionMs, long historyDurationMs) {
        YoliLog.info(TAG, "getSaveHistoryDataEntity positionMs:" + historyPositionMs + " durationMs：" + historyDurationMs);
        if (videoDetailBean == null) {
            YoliLog.info(TAG, " getSaveHistoryDataEntity videoDetailBean is null");
            return null;
        }
        EpisodeBean episodeBean = getMediaDetailData().getValue();
        HistoryConverterContext context = new HistoryConverterContext(episodeBean, videoDetailBean, historyPositionMs, historyDurationMs, isMovieDetailPage());
        HistoryDataEntity videoInfo = (HistoryDataEntity) ServiceRouter.getService(IConvertService.class).getConverter(HistoryDataEntity.class).convert(context);
        if (videoInfo == null) {
            YoliLog.info(TAG, "getSaveHistoryDataEntity: videoInfo == null");
        }
        return videoInfo;
    }

    /**
     * The loaded album sid takes precedence over the deep-link value.
     */
    public String getPageSid() {
        String pageSid = getLinkValue().getValue();
        EpisodeBean episodeBean = getMediaDetailData().getValue();
        if (episodeBean != null && episodeBean.getMetadata() != null) {
            pageSid = episodeBean.getMetadata().getSid();
        }
        return pageSid;
    }

    /**
     * 获取播放item的eid
     */
    @Nullable
    public String getSelectedEid() {
        EpisodeBean.EpisodesBean episodesBean = getSelectedEpisode();
        if (episodesBean != null) {
            String eid = episodesBean.getEid();
            if (!TextUtils.isEmpty(eid)) {
                return eid;
            }
        }
        return null;
    }

    /**
     * generate the deepLink url string
     */
    public String generateDeepLink() {
        if (getPositiveData() != null && getPositiveData().first != null && getPositiveData().first.getSelectItem() != null) {
            EpisodeBean.EpisodesBean selectedItem = getPositiveData().first.getSelectItem();
            String eid = selectedItem.getEid();
            String sid = selectedItem.getSid();
            String source = getPositiveData().first.getMetadataBean().getSource();
            StringBuilder sb = new StringBuilder();
            sb.append("yoli://yoli.com/yoli/longvideo/videodetail?linkValue=" + sid);
            if (!TextUtils.isEmpty(eid)) {
                sb.append("&")
                        .append("videoEid")
                        .append("=")
                        .append(eid)
                        .append("&")
                        .append("playSource")
                        .append("=")
                        .append(source);
            }
            String deepLink = sb.toString();
            YoliLog.debug(TAG, "generateDeepLink deepLink = " + deepLink);
            return deepLink;
        }
        return "";
    }

    /**
     * Searches each group's regular episodes before its trailers and returns the first list
     * holding the episode. matchEpisodeInList may set the argument's list type and ad infos along
     * the way. Expects positiveData to be set.
     */
    public List<EpisodeBean.EpisodesBean> findEpisodeList(EpisodeBean.EpisodesBean episodesBean) {
        List<EpisodeBean> episodeList = positiveData.second;
        if (ListUtils.isEmpty(episodeList)) {
            return null;
        }
        for (int i = 0; i < episodeList.size(); i++) {
            EpisodeBean episode = episodeList.get(i);
            ArrayList<EpisodeBean.EpisodesBean> episodes = episode.getEpisodes();
            if (matchEpisodeInList(episodesBean, episodes)) {
                return episodes;
            }
            ArrayList<EpisodeBean.EpisodesBean> trailers = episode.getTrailers();
            if (matchEpisodeInList(episodesBean, trailers)) {
                return trailers;
            }
        }
        return null;
    }

    @Nullable
    public EpisodeBean.EpisodesBean getSelectedEpisode() {
        if (positiveData != null && getPositiveData().first != null) {
            return positiveData.first.getSelectItem();
        }
        return null;
    }

    /**
     * Searches only the stored page's own episodes, using the selection's feature flag for the key
     * comparison; expects a stored page with play element and media detail.
     */
    public EpisodeBean.EpisodesBean findSelectedInPageEpisodes() {
        EpisodeBean.EpisodesBean selectedEpisode = getSelectedEpisode();
        if (selectedEpisode != null) {
            for (EpisodeBean.EpisodesBean episodesBean : pageDetailData.getValue().playElement.mediaDetail.getEpisodes()) {
                if (PositionUtil.instance.isSameEpisodeKey(new Triple<>(selectedEpisode.getVid(), selectedEpisode.getEid(), selectedEpisode.getSid()),
                        new Triple<>(episodesBean.getVid(), episodesBean.getEid(), episodesBean.getSid()), selectedEpisode.isFeatureVideo())) {
                    return episodesBean;
                }
            }
        }
        return null;
    }

    /**
     * Vertical icon first, then horizontal icon, then the deep-link cover.
     */
    public String getCoverUrl() {
        String horizontalIcon = null;
        String verticalIcon = null;
        if (mediaDetailData.getValue() != null && mediaDetailData.getValue().getMetadata() != null) {
            horizontalIcon = mediaDetailData.getValue().getMetadata().getHorizontalIcon();
            verticalIcon = mediaDetailData.getValue().getMetadata().getVerticalIcon();
        }
        if (!TextUtils.isEmpty(verticalIcon)) {
            return verticalIcon;
        } else if (!TextUtils.isEmpty(horizontalIcon)) {
            return horizontalIcon;
        } else {
            return getCover();
        }
    }

    public void setDesignThemeRes(@Nullable DesignThemeRes designTheme) {
        // A reference check skips re-emitting the same theme object, so the theme observers do not
        // rerun.
        if (designThemeData.getValue() == designTheme) {
            return;
        }
        designThemeData.setValue(designTheme);
    }

    /**
     * The composite is disposed and set to null, which ends every request still in flight.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }

    public void setDetailPageType(int pageType) {
        YoliLog.debug(TAG, "setDetailPageType " + pageType);
        detailPageType = pageType;
    }

    /**
     * Reports the current count and the time since lastRefreshTime, then increments the count, so
     * a report with count 0 leaves it at 1.
     */
    public void reportRefreshResult(String refreshStatus, String errorCode, String errorMsg) {
        refreshReporter.setRefreshInfo(String.valueOf(refreshCount),
                System.currentTimeMillis() - lastRefreshTime,
                "autoRefresh",
                -1L,
                refreshStatus,
                errorCode, errorMsg).reportRefreshThree();
        refreshCount++;
    }

    /**
     * Creates the minors repository if it is missing and a connection now exists; without it
     * nothing is loaded.
     */
    public void loadMinorsPlayDetail() {
        if (transferHelper == null && ConnectionUtils.isAvailable()) {
            transferHelper = new MinorsPlayRepository();
        }
        if (transferHelper != null) {
            minorsHelper.loadMinorsPlayDetail(this);
        }
    }

    /**
     * Sets status 40, then either asks for the next falls-flow page or for detail page index + 1
     * with an empty sid. From page index 1 the request is for page 2, and the counter moves only
     * when processPageDetail receives that page.
     */
    public void loadNextPage(int modulePosition, int position) {
        setRequestStatus(40);
        if (fallsFlowStarted) {
            pageNumber++;
            requestFallsFlow(modulePosition, position);
        } else {
            int pageIndex = pageCounter.getPageIndex() + 1;
            viewModelHelper.loadPageDetailList(this, pageIndex, "", modulePosition, null);
        }
    }

    /**
     * Reads sid and target video from the deep-link bean, so bindDpBean must have run; an empty
     * sid stops the load.
     */
    public void loadOfflinePageDetail() {
        String sid = dpBean.getLinkValue();
        String vid = dpBean.getTargetVideoId();
        YoliLog.debug(TAG, "loadOfflinePageDetail sid:" + sid + " vid:" + vid);
        if (TextUtils.isEmpty(sid)) {
            YoliLog.warn(TAG, "loadOfflineData sid is empty");
            return;
        }
        OffLinePlayUtils.loadOfflineData(sid, vid, this);
    }

    /**
     * Marks the page's episodes as cached only when the first download entity has the same sid as
     * the page metadata; empty data or no page does nothing.
     */
    public void updateDownloadStatus(List<FilmDownloadEntity> data, EpisodeBean pageData) {
        if (ListUtils.isEmpty(data)) {
            return;
        }
        if (pageData == null) {
            return;
        }
        if (!TextUtils.equals(pageData.getMetadata().getSid(), data.get(0).getSid())) {
            return;
        }
        EpisodeAdapterUtils.markCachedEpisodes(data, pageData.getEpisodes());
    }

    /**
     * Loads the cached entity, which decides request status 21 or 22, and in parallel the finished
     * download list for the same sid.
     */
    public void loadOfflineDetail() {
        String sid = dpBean.getLinkValue();
        String vid = dpBean.getTargetVideoId();
        YoliLog.debug(TAG, "loadOfflinePageDetail sid:" + sid + " vid:" + vid);
        IVideoDownloadService downloadService = ServiceRouter.getService(IVideoDownloadService.class);
        addDisposable(downloadService.getDownloadEntity(sid, vid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCachedVideoLoaded, this::onCachedVideoError)
        );
        queryDownloadStatus(sid);
    }

    /**
     * Copies detail number, top doc id, top program status, refresh time and play title from the
     * page's source info into the selection's report info.
     */
    public void syncSourcePageInfo(SelectEpisodeItemBean selectItem) {
        if (selectItem == null || selectItem.getReportContent() == null) {
            return;
        }

        SourcePageInfoEntity sourcePageInfo = selectItem.getReportContent().getSourcePageInfoEntity();
        sourcePageInfo.setLvDetailNumber(getSourcePageInfo().sourcePageInfo.getLvDetailNumber());
        sourcePageInfo.setDetailTopDocID(getSourcePageInfo().sourcePageInfo.getDetailTopDocID());
        sourcePageInfo.setDetailTopProgramStatus(getSourcePageInfo().sourcePageInfo.getDetailTopProgramStatus());
        sourcePageInfo.refreshTime = getSourcePageInfo().sourcePageInfo.refreshTime;
        sourcePageInfo.playVideoTitle = getSourcePageInfo().sourcePageInfo.playVideoTitle;
    }

    /**
     * Collects the page's episodes followed by the episodes of positive groups whose sid equals
     * the selection's, and returns the unlock status of the first key match. Returns 0 without a
     * selection, page episodes or a match.
     */
    public int getUnlockEpisodeStatus() {
        EpisodeBean.EpisodesBean selectedEpisode = getSelectedEpisode();
        if (selectedEpisode == null) {
            return 0;
        }

        if (pageDetailData.getValue() == null || pageDetailData.getValue().playElement == null || pageDetailData.getValue().playElement.mediaDetail == null || pageDetailData.getValue().playElement.mediaDetail.getEpisodes() == null) {
            return 0;
        }

        ArrayList<EpisodeBean.EpisodesBean> allEpisode = new ArrayList<>();
        allEpisode.addAll(pageDetailData.getValue().playElement.mediaDetail.getEpisodes());
        List<EpisodeBean> episodeBeanList = getPositiveData().second;
        if (ListUtils.isNotEmpty(episodeBeanList)) {
            for (EpisodeBean episodeBean : episodeBeanList) {
                if (episodeBean.getMetadata().getSid().equals(selectedEpisode.getSid())) {
                    if (episodeBean.getEpisodes() != null) {
                        allEpisode.addAll(episodeBean.getEpisodes());
                    }
                }
            }
        }

        for (EpisodeBean.EpisodesBean episodesBean : allEpisode) {
            Triple<String, String, String> baseInfoTriple = new Triple<>(selectedEpisode.getVid(), selectedEpisode.getEid(), selectedEpisode.getSid());
            Triple<String, String, String> itemInfoTriple = new Triple<>(episodesBean.getVid(), episodesBean.getEid(), episodesBean.getSid());
            boolean matchVid = PositionUtil.instance.isSameEpisodeKey(itemInfoTriple, baseInfoTriple, selectedEpisode.isFeatureVideo());
            if (matchVid) {
                int unlockStatus = episodesBean.getUnlockStatus();
                long activityId = -1;
                // With an unlock task on the page, a request result of IN_PROGRESS overrides the
                // server status with 3, and unlockAmount from showUnlockDialog is passed along.
                if (pageDetailData.getValue().playElement.taskForEpisode != null) {
                    UnlockTaskService unlockTaskService = (UnlockTaskService) ARouter.getInstance()
                            .build("/campaign/taskToUnlockEpisode/service/TaskToUnlockEpisodeRemoteServiceImpl")
                            .navigation();
                    activityId = pageDetailData.getValue().playElement.taskForEpisode.getId();
                    if ((TaskResult) unlockTaskService.requestUnlock(String.valueOf(activityId), episodesBean.getSid(), episodesBean.getVid(), unlockAmount).getFirst()
                            == TaskResult.IN_PROGRESS) {
                        unlockStatus = 3;
                    }
                }
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "getUnlockEpisodeStatus activityId = " + activityId + ",eid = " + episodesBean.getEid() + "server UnlockStatus = " + episodesBean.getUnlockStatus() + ",unlockStatus = " + unlockStatus);
                }
                return unlockStatus;
            }
        }

        return 0;
    }

    /**
     * The episode of the page (or of the positive data with the same sid) that matches the
     * selected episode by vid/eid/sid, found in the same order as getUnlockEpisodeStatus; null
     * when nothing is selected, the page has no episodes or none matches.
     */
    public EpisodeBean.EpisodesBean findMatchingEpisode() {
        EpisodeBean.EpisodesBean selectedEpisode = getSelectedEpisode();
        PageDetailEntity page = pageDetailData.getValue();
        if (selectedEpisode == null || page == null || page.playElement == null || page.playElement.mediaDetail == null
                || page.playElement.mediaDetail.getEpisodes() == null) {
            return null;
        }
        List<EpisodeBean.EpisodesBean> allEpisode = new ArrayList<>(page.playElement.mediaDetail.getEpisodes());
        List<EpisodeBean> episodeBeanList = positiveData != null ? positiveData.second : null;
        if (ListUtils.isNotEmpty(episodeBeanList)) {
            for (EpisodeBean episodeBean : episodeBeanList) {
                if (episodeBean.getMetadata() != null && Objects.equals(episodeBean.getMetadata().getSid(), selectedEpisode.getSid())
                        && episodeBean.getEpisodes() != null) {
                    allEpisode.addAll(episodeBean.getEpisodes());
                }
            }
        }
        Triple<String, String, String> baseInfoTriple = new Triple<>(selectedEpisode.getVid(), selectedEpisode.getEid(), selectedEpisode.getSid());
        for (EpisodeBean.EpisodesBean episodesBean : allEpisode) {
            Triple<String, String, String> itemInfoTriple = new Triple<>(episodesBean.getVid(), episodesBean.getEid(), episodesBean.getSid());
            if (PositionUtil.instance.isSameEpisodeKey(itemInfoTriple, baseInfoTriple, selectedEpisode.isFeatureVideo())) {
                return episodesBean;
            }
        }
        return null;
    }

    /**
     * Resets the helper's video detail before a full refresh without a sid.
     */
    public void reloadPage() {
        resetHelper();
        refreshPage("");
    }

    /**
     * Both the LiveData flag and the plain field must be true.
     */
    public boolean isAdFree() {
        YoliLog.info(TAG, "withoutAd, getPlaySelectedFilm: %s isLimitFree: %s"
                , isLimitFreeData(), isLimitFree());
        return isLimitFreeData() && isLimitFree();
    }

    /**
     * Order matters: sourceChanged compares the old link value before it is replaced, and dpBean
     * is assigned before the setters, which write through dpBean. The deep-link offline value 1
     * becomes true.
     */
    public void bindDpBean(FilmDetailDpBean dpBean) {
        sourceChanged = !Objects.equals(getLinkValue().getValue(), dpBean.getLinkValue());
        this.dpBean = dpBean;
        setLinkValue(dpBean.getLinkValue());
        setTitle(dpBean.getTitle());
        setCover(dpBean.getCover());
        setAdSty(dpBean.getAdSty());
        setFromCastType(dpBean.getFromCastType());
        setTargetEid(dpBean.getTargetEid());
        setTargetVideoId(dpBean.getTargetVideoId());
        setTargetPos(dpBean.getTargetPos());
        setWatchType(dpBean.getWatchType());
        setFromCastPaySource(dpBean.getFromCastPaySource());
        setFromCastAndIsFlowers(dpBean.getFromCastAndIsFlowers());
        setAddToDesktop(dpBean.getAddToDesktop());
        setOpenFrom(dpBean.getOpenFrom());
        setSource(dpBean.getSource());
        setDeepLinkOffline(dpBean.getDeepLinkOffline() == 1 ? true : false);
        setDetailPageType(dpBean.getDetailPageType());
        YoliLog.debug(TAG, "[全屏]deeplink " + dpBean);
    }

    private void setPositiveData(Pair<SelectEpisodeItemBean, List<EpisodeBean>> positiveData) {
        this.positiveData = positiveData;
    }

    /**
     * 详情页数据加载失败
     */
    private void onPageLoadError(Throwable throwable) throws Exception {
        setRequestStatus(statusHelper.mapLoadErrorState(requestStatus.getValue()));
    }

    /**
     * A failed card-ad refresh is reported as refresh result "0" and increments the refresh count.
     */
    private void onAdError(Throwable throwable) throws Exception {
        reportRefreshResult("0", null, null);
    }

    private static List fetchRecomposedFeeds(List cards, boolean requestTrailer, int entranceType) throws Exception {
        return FeedRowGrouper.getInstance().groupFeeds(cards, requestTrailer, entranceType);
    }

    private static List fetchReRecommendFeeds(List cards, boolean requestTrailer, int entranceType) throws Exception {
        return FeedRowGrouper.getInstance().groupFeeds(cards, requestTrailer, entranceType);
    }

    /**
     * Called from the io thread, hence postValue.
     */
    private void postDownloadList(List<FilmDownloadEntity> value) {
        downloadList.postValue(value);
    }

    public LiveData<Boolean> getCommentPanelVisible() {
        return commentPanelVisible;
    }

    /**
     * Like the other dpBean accessors, this needs bindDpBean to have run first.
     */
    public String getTargetVideoId() {
        return dpBean.getTargetVideoId();
    }

    public void resetHelper() {
        viewModelHelper.loadVideoDetail(this, null);
    }

    public void setFromCastAndIsFlowers(String fromCastAndIsFlowers) {
        dpBean.setFromCastAndIsFlowers(fromCastAndIsFlowers);
    }

    public LiveData<Integer> getUnlockStatus() {
        return unlockStatus;
    }

    public void setFromCastPaySource(String fromCastPaySource) {
        dpBean.setFromCastPaySource(fromCastPaySource);
    }

    public MutableLiveData<Boolean> getFloatingVisible() {
        return floatingVisible;
    }

    /**
     * Background picture-in-picture is not entered while the page shows in a floating (multi-window) window.
     */
    public boolean isPipDisabled() {
        return Boolean.TRUE.equals(floatingVisible.getValue());
    }

    public void setFromCastType(String pursuitType) {
        dpBean.setFromCastType(pursuitType);
    }

    public MutableLiveData<Boolean> getTicketStubShown() {
        return ticketStubShown;
    }

    @NonNull
    public LiveData<UnifiedDetailCommonEntity> getDetailCommonEntity() {
        return detailCommonEntity;
    }

    /**
     * 更新评论区显示状态（post 方式）
     */
    public void postCommentPanelVisible(FragmentActivity fragmentActivity, boolean visible) {
        setCommentPanelVisible(fragmentActivity, visible, true);
    }

    public int getWatchType() {
        return dpBean.getWatchType();
    }

    /**
     * 更新评论区显示状态（set 方式）
     */
    public void updateCommentPanelVisible(FragmentActivity fragmentActivity, boolean visible) {
        setCommentPanelVisible(fragmentActivity, visible, false);
    }

    @NonNull
    public MutableLiveData<Boolean> getLoadingMore() {
        return loadingMore;
    }

    public int getHistoryIndex() {
        return historyIndex;
    }

    /**
     * 获取视频的linkValue
     */
    public LiveData<String> getLinkValue() {
        return linkValueData;
    }

    public boolean isShortcutShown() {
        return shortcutShown;
    }

    public void setShortcutShown(boolean shortcutShown) {
        this.shortcutShown = shortcutShown;
    }

    public MutableLiveData<FilmDownloadEntity> getDownloadEntity() {
        return downloadEntity;
    }

    public void setNoSearchKeyword(boolean noSearchKeyword) {
        this.noSearchKeyword = noSearchKeyword;
    }

    public String getOpenFrom() {
        return dpBean.getOpenFrom();
    }

    public void setFloatingVisible(boolean visible) {
        this.floatingVisible.setValue(visible);
    }

    public LiveData<Boolean> getPipModeEvent() {
        return pipModeEvent;
    }

    public void setTicketStubShown(boolean ticketStubShown) {
        this.ticketStubShown.setValue(ticketStubShown);
    }

    public void postLoadingMore(boolean loadingMore) {
        this.loadingMore.postValue(loadingMore);
    }

    /**
     * True after a refresh result arrives or the play cards were rebuilt; setRefreshFinished
     * resets it.
     */
    public boolean isRefreshFinished() {
        return refreshFinished;
    }

    public void setLimitFree(boolean limitFree) {
        this.limitFree = limitFree;
    }

    @NonNull
    public LiveData<Integer> getLoadStatus() {
        return loadStatus;
    }

    public boolean isAutoRefreshing() {
        return autoRefreshing;
    }

    /**
     * 设置视频的linkValue
     */
    public void setLinkValue(String linkValue) {
        linkValueData.setValue(linkValue);
    }

    @NonNull
    public LiveData<Integer> getRequestStatus() {
        return requestStatus;
    }

    /**
     * linkValue 是否已改变
     *
     * @return true 已改变 false 未改变
     */
    public boolean isSourceChanged() {
        return sourceChanged;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public MutableLiveData<PayResultEntity> getPayResultData() {
        return payResultData;
    }

    public boolean isNoSearchKeyword() {
        return noSearchKeyword;
    }

    public void setPositiveDataReady(boolean positiveDataReady) {
        this.positiveDataReady = positiveDataReady;
    }

    public MutableLiveData<List<DrareVanContentEntity>> getEpisodeFeedList() {
        return episodeFeedList;
    }

    public boolean isDeepLinkOffline() {
        return deepLinkOffline;
    }

    public void setOpenFrom(String openFrom) {
        dpBean.setOpenFrom(openFrom);
    }

    public boolean isLimitFreeData() {
        return Boolean.TRUE.equals(limitFreeData.getValue());
    }

    public boolean isLimitFree() {
        return limitFree;
    }

    public void postPipModeEvent(boolean inPip) {
        this.pipModeEvent.postValue(inPip);
    }

    public MutableLiveData<Boolean> getLimitFreeData() {
        return limitFreeData;
    }

    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public void setLoadingStatus(int loadingStatus) {
        this.loadStatus.setValue(loadingStatus);
    }

    public void release() {
        viewModelHelper.release();
    }

    public String getSource() {
        return dpBean.getSource();
    }

    public boolean isPositiveDataReady() {
        return positiveDataReady;
    }

    public List<EpisodeBean.EpisodesBean> getPlayingList() {
        return playingList;
    }

    /**
     * Type 1 is the movie page, which changes how history and online data are judged.
     */
    public boolean isMovieDetailPage() {
        return getDetailPageType() == 1;
    }

    public void setPayResultData(MutableLiveData<PayResultEntity> mutableLiveData) {
        payResultData = mutableLiveData;
    }

    public Pair<SelectEpisodeItemBean, List<EpisodeBean>> getPositiveData() {
        return positiveData;
    }

    public void setPlayingList(List<EpisodeBean.EpisodesBean> playingList) {
        this.playingList = playingList;
    }

    /**
     * 设置周边数据
     *
     * @param feedList
     */
    public void setEpisodeFeedList(List<DrareVanContentEntity> feedList) {
        this.episodeFeedList.setValue(feedList);
    }

    public EpisodeBean.EpisodesBean getFlowersEpisode() {
        return flowersEpisode;
    }

    public boolean isAutoPlayed() {
        return autoPlayed;
    }

    public void setLimitFreeData(boolean value) {
        this.limitFreeData.setValue(value);
    }

    public String getAdSty() { return dpBean.getAdSty();
    }

    public String getPursuitType() {
        return dpBean.getPursuitType();
    }

    public boolean isTrailerPlaying() {
        return trailerPlaying;
    }

    public void setSource(String source) {
        dpBean.setSource(source);
    }

    public int getAddToDesktop() {
        return dpBean.getAddToDesktop();
    }

    @NonNull
    public MutableLiveData<String> getTitleData() {
        return titleData;
    }

    public void selectEpisode(SelectEpisodeItemBean selectItemOverride) {
        this.updatePositiveData(selectItemOverride, null);
    }

    public MutableLiveData<List<DrareVanContentEntity>> getRecommendFeedList() {
        return recommendFeedList;
    }

    public boolean isFirstLoadMode() {
        return loadMode == FIRST_LOAD_MODE;
    }

    public void setFlowersEpisode(EpisodeBean.EpisodesBean flowersEpisode) {
        this.flowersEpisode = flowersEpisode;
    }

    public MutableLiveData<List<DrareVanContentEntity>> getTopFeedList() {
        return topFeedList;
    }

    public MutableLiveData<Boolean> getEpisodeListReady() {
        return episodeListReady;
    }

    public boolean isThirdLoadMode() {
        return loadMode == THIRD_LOAD_MODE;
    }

    /**
     * Always queries the download status after choosing the playing list.
     */
    public void selectPlayingEpisodeAndSync() {
        this.selectPlayingEpisode(true);
    }

    public void setEpisodeListReady(boolean ready) {
        episodeListReady.setValue(ready);
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    public MutableLiveData<List<DrareVanContentEntity>> getFallsFlowMoreData() {
        return fallsFlowMoreData;
    }

    public void postFallsFlowMoreData(List<DrareVanContentEntity> list) {
        fallsFlowMoreData.postValue(list);
    }

    public MutableLiveData<Integer> getResolution() {
        return resolution;
    }

    public SourcePageWrapper getSourcePageInfo() {
        return sourcePageInfo;
    }

    public void setAutoPlayed(boolean autoPlayed) {
        this.autoPlayed = autoPlayed;
    }

    public MutableLiveData<SelectEpisodeItemBean> getReplaySelectItem() {
        return replaySelectItem;
    }

    public void setSourcePageInfo(SourcePageWrapper sourcePageInfo) {
        this.sourcePageInfo = sourcePageInfo;
    }

    public MutableLiveData<List<DrareVanContentEntity>> getFallsFlowData() {
        return fallsFlowData;
    }

    public MutableLiveData<Boolean> getAdSwitch() {
        return adSwitch;
    }

    public void postAdSwitch(boolean value) {
        adSwitch.postValue(value);
    }

    public String getCover() {
        return dpBean.getCover();
    }

    public void setRefreshFinished(boolean refreshFinished) {
        this.refreshFinished = refreshFinished;
    }

    public void setTrailerPlaying(boolean trailerPlaying) {
        this.trailerPlaying = trailerPlaying;
    }

    public void setAutoRefreshing(Boolean autoRefreshing) {
        this.autoRefreshing = autoRefreshing;
    }

    public void setInteractView(ShowInteractViewBean bean) {
        interactViewData.setValue(bean);
    }

    public void setAdSty(String adSty) {
        dpBean.setAdSty(adSty);
    }

    public void setFreeWatchFlag(Boolean value) {
        freeWatchFlag.setValue(value);
    }

    public void setAddToDesktop(int addToDesktop) {
        dpBean.setAddToDesktop(addToDesktop);
    }

    public void setHistoryEntity(HistoryDataEntity historyEntity) {
        this.historyEntity = historyEntity;
    }

    public LiveData<Boolean> getIsNetworkConnected() {
        return networkConnected;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public String getTitle() {
        return dpBean.getTitle();
    }

    public MutableLiveData<DesignThemeRes> getDesignThemeData() {
        return designThemeData;
    }

    public void setRecommendFeedList(List<DrareVanContentEntity> list) {
        recommendFeedList.setValue(list);
    }

    public void setHistoryIndex(int historyIndex) {
        this.historyIndex = historyIndex;
    }

    public LiveData<EpisodeBean> getMediaDetailData() {
        return mediaDetailData;
    }

    public void setTopFeedList(List<DrareVanContentEntity> list) {
        topFeedList.setValue(list);
    }

    public void postRefreshing(boolean value) {
        refreshing.postValue(value);
    }

    /**
     * True when the page was opened from the push notification source.
     */
    public boolean isFromPush() {
        return "notification_push".equals(dpBean.getOpenFrom());
    }

    public MutableLiveData<PageDetailEntity> getPageDetailData() {
        return pageDetailData;
    }

    public void postToastMessage(String message) {
        toastMessage.postValue(message);
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public int getDetailPageType() {
        return detailPageType;
    }

    public MutableLiveData<ShowInteractViewBean> getInteractViewData() {
        return interactViewData;
    }

    public void setSourceChanged(boolean sourceChanged) {
        this.sourceChanged = sourceChanged;
    }

    public void setTargetEid(String targetEid) {
        dpBean.setTargetEid(targetEid);
    }

    public MutableLiveData<Boolean> getFullscreenFlag() {
        return fullscreenFlag;
    }

    public LiveData<Boolean> getFreeWatchFlag() {
        return freeWatchFlag;
    }

    public void postReplaySelectItem(SelectEpisodeItemBean bean) {
        replaySelectItem.postValue(bean);
    }

    public void setTargetPos(String targetPos) {
        dpBean.setTargetPos(targetPos);
    }

    public MutableLiveData<EpisodeBean> getEpisodeBeanData() {
        return episodeBeanData;
    }

    public HistoryDataEntity getHistoryEntity() {
        return historyEntity;
    }

    public void setCover(String cover) {
        dpBean.setCover(cover);
    }

    public void setTicketStubData(TicketStubDetailEntity entity) {
        ticketStubData.setValue(entity);
    }

    public LiveData<List<FilmDownloadEntity>> getDownloadList() {
        return downloadList;
    }

    public void setDeepLinkOffline(boolean deepLinkOffline) {
        this.deepLinkOffline = deepLinkOffline;
    }

    public void postErrorCode(int code) {
        errorCode.postValue(code);
    }

    public MutableLiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public void postAdReadyFlag(Boolean value) {
        adReadyFlag.postValue(value);
    }

    public MutableLiveData<List<DrareVanContentEntity>> getBottomFeedList() {
        return bottomFeedList;
    }

    public String getTargetEid() {
        return dpBean.getTargetEid();
    }

    public void postMediaDetail(EpisodeBean bean) {
        mediaDetailData.postValue(bean);
    }

    public void postHint(String message) {
        hintMessage.postValue(message);
    }

    public MutableLiveData<Boolean> getVipFlag() {
        return vipFlag;
    }

    public String getTargetPos() {
        return dpBean.getTargetPos();
    }

    public void setPageDetail(PageDetailEntity entity) {
        pageDetailData.setValue(entity);
    }

    public void setTargetVideoId(String targetVideoId) {
        dpBean.setTargetVideoId(targetVideoId);
    }

    public LiveData<SelectEpisodeItemBean> getSelectEpisodeItem() {
        return selectEpisodeItem;
    }

    public MutableLiveData<TicketStubDetailEntity> getTicketStubData() {
        return ticketStubData;
    }

    public void setUnlockStatus(int status) {
        unlockStatus.setValue(status);
    }

    /**
     * Delegates paged episode loading to the Kotlin helper.
     */
    public Single<ResultData<EpisodeBean.Episodes>> loadEpisodes(@NonNull String sid, int pageIndex, int pageSize) {
        return viewModelHelper.loadEpisodes(sid, pageIndex, pageSize);
    }

    public void setFullscreenFlag(boolean value) {
        fullscreenFlag.setValue(value);
    }

    public void postUnlockStatus(int status) {
        unlockStatus.postValue(status);
    }

    public void setIsNetworkConnected(boolean connected) {
        networkConnected.setValue(connected);
    }

    public void setTitle(String title) {
        dpBean.setTitle(title);
    }

    public FilmDetailDpBean getDpBean() {
        return dpBean;
    }

    /**
     * 获取弹窗进度数据
     *
     * @return {@link #unlockDialogData}
     */
    @NonNull
    public MutableLiveData<PopTaskToUnlockEpisodeDialogEntity> getUnlockDialogData() {
        return unlockDialogData;
    }

    public void postEpisodeBean(EpisodeBean item) {
        this.episodeBeanData.postValue(item);
    }

    public void postDetailCommon(UnifiedDetailCommonEntity entity) {
        detailCommonEntity.postValue(entity);
    }

    public TormeFenTipBean getHistoryTip() {
        return historyTip;
    }

    public MutableLiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public void setWatchType(int watchType) {
        dpBean.setWatchType(watchType);
    }

    public FilmDetailFlowerAdSdkHelper getFlowerAdHelper() {
        return flowerAdHelper;
    }

    public MutableLiveData<Boolean> getAdReadyFlag() {
        return adReadyFlag;
    }

    public void setBottomFeedList(List<DrareVanContentEntity> list) {
        bottomFeedList.setValue(list);
    }

    public String getFromCastAndIsFlowers() {
        return dpBean.getFromCastAndIsFlowers();
    }

    public void setVipFlag(Boolean value) {
        vipFlag.setValue(value);
    }

    public String getFromCastPaySource() {
        return dpBean.getFromCastPaySource();
    }

    public void postSelectEpisodeItem(SelectEpisodeItemBean bean) {
        selectEpisodeItem.postValue(bean);
    }

    public String getFromCastType() {
        return dpBean.getFromCastType();
    }

    public String getFromPkg() {
        return dpBean.getFromPkg();
    }

    public LiveData<String> getHintMessage() {
        return hintMessage;
    }

    public void postDownloadEntity(FilmDownloadEntity entity) {
        downloadEntity.postValue(entity);
    }

    /**
     * Any page with elements sets pageCode, even without a falls-flow element. The first element
     * flagged as falls-flow start with a non-empty code sets the falls-flow codes; nothing here
     * clears the flag.
     */
    private void captureFallsFlowStart(PageDetailEntity pageDetailEntity) {
        List<PageElementEntity> pageElements = pageDetailEntity.elements;
        if (ListUtils.isEmpty(pageElements)) {
            return;
        }

        pageCode = pageDetailEntity.code;
        for (PageElementEntity element : pageElements) {
            if (!element.isFallsFlowStart() || TextUtils.isEmpty(element.code)) {
                continue;
            }
            fallsFlowStarted = true;
            fallsFlowTemplateCode = element.contentTemplateCode;
            fallsFlowCode = element.code;
            break;
        }
    }

    /**
     * Page state the detail main fragment sets: the e-book (wide window) layout and the device
     * interconnection; and the download requests it opens the download panel for.
     */
    private boolean eBookLayout;
    private boolean deviceConnecting;
    private final MutableLiveData<Boolean> downloadClick = new MutableLiveData<>();

    public void setEBookLayout(boolean eBookLayout) {
        this.eBookLayout = eBookLayout;
    }

    public void setDeviceConnecting(boolean deviceConnecting) {
        this.deviceConnecting = deviceConnecting;
    }

    public LiveData<Boolean> getDownloadClick() {
        return downloadClick;
    }

    /**
     * Ends the current episode's playback before another episode of the page starts: the shared
     * player stops while it plays in this page.
     */
    public void resetPlayState(Context context) {
        // The stop is skipped when the shared player's view belongs to another context, so
        // playback elsewhere keeps running.
        if (PlayerStrategyUtilsKt.isPlayerViewInContext(PlayControlPanel.getInstance(), context)) {
            PlayerStrategyUtilsKt.stopPlayer(PlayControlPanel.getInstance(), true);
        }
    }
}
