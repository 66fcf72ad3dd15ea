/*
 * Runs a long-video detail page: a player child fragment sits above a collapsing app bar, and
 * below it a two-page pager (media details at index 0, comments at index 1) with tabs, a DanMu
 * switch, a bottom interaction bar and, on tablets, a recommendation column. onCreate gets three
 * view models scoped to the parent fragment (or to this fragment when there is none), reads the
 * launch bundle into FilmDetailViewModel and builds the FilmPlayEntitySelector. onCreateView
 * inflates the binding, adds the child fragments and registers LiveData observers. From then on
 * most work is reactive: observers for media detail, episode clicks, the full-screen flag, load
 * status, theme and DanMu state call layout and playback methods, and the selector reports its
 * chosen entity through selectorListener. Configuration, window-type and picture-in-picture
 * callbacks recompute layout and the full-screen flag, and onDestroy removes listeners, observers
 * and the relay connection.
 */
package com.heytap.longvideo.detail.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.route.PageNavigationUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.appcompat.tablayout.COUITab;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.responsiveui.config.ResponsiveUIConfig;
import com.garberex.responsiveui.config.UIConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.common.ad.market.utils.DownloadUtil;
import com.heytap.common.json.JsonUnified;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.config.business.EpisodeDialogConfigManager;
import com.heytap.config.business.HistoryVideoTimeConfigManager;
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.comment.FilmCommentFragment;
import com.heytap.longvideo.detail.databinding.FilmDetailMainFragmentBinding;
import com.heytap.longvideo.detail.player.core.FilmDetailPlayerFragment;
import com.heytap.longvideo.detail.relay.RelayConstants;
import com.heytap.longvideo.detail.relay.RelayProxyImpl;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailActionListener;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailAdapter;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailMainPagerAdapter;
import com.heytap.longvideo.detail.ui.operation.core.DetailOperationFragment;
import com.heytap.yoli.component.utils.ActivityStateUtils;
import com.heytap.longvideo.detail.utils.DetailCommonUtilsKt;
import com.heytap.longvideo.detail.utils.DetailSpecialFixUtils;
import com.heytap.longvideo.detail.utils.DetailStatUtils;
import com.heytap.longvideo.detail.utils.FullScreenHelper;
import com.heytap.longvideo.detail.utils.OffLinePlayUtils;
import com.heytap.longvideo.detail.utils.PositionUtil;
import com.heytap.longvideo.detail.viewmodel.FilmDanMuViewModel;
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel;
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel;
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean;
import com.heytap.longvideo.detail.viewmodel.bean.FilmDownloadConverterContext;
import com.heytap.longvideo.detail.viewmodel.bean.FilmStrategyResultBean;
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean;
import com.heytap.longvideo.detail.viewmodel.bean.ShowInteractViewBean;
import com.heytap.longvideo.detail.viewmodel.selector.FilmPlayEntitySelector;
import com.heytap.longvideo.detail.viewmodel.selector.RetainStrategyManager;
import com.heytap.longvideo.detail.widget.DetailPipListener;
import com.heytap.longvideo.detail.widget.FilmDetailInteractionView;
import com.heytap.longvideo.detail.widget.collapse.BuoyBrandView;
import com.heytap.longvideo.framework.app.FilmFragment;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager;
import com.heytap.longvideo.framework.utils.CountFormatter;
import com.heytap.longvideo.framework.utils.HoverModeHelper;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.longvideo.framework.view.Action2;
import com.heytap.longvideo.framework.widget.VideoMainViewPager;
import com.heytap.longvideo.interests.PrivaRiaHelper;
import com.heytap.longvideo.protocols.activity.IActivityService;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService;
import com.heytap.longvideo.protocols.comment.IFilmCommentService;
import com.heytap.longvideo.protocols.convert.IConvertService;
import com.heytap.longvideo.protocols.detail.IDetailService;
import com.heytap.longvideo.protocols.download.IDownloadBusinessService;
import com.heytap.longvideo.protocols.statistic.IStatisticService;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.mid_kit.common.hover.HoverModeBean;
import com.heytap.mid_kit.common.hover.HoverModeModel;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.video.unified.biz.entity.UnifiedDetailVideoInfoEntity;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity;
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity;
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.IVideoDetailFeedService;
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode;
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.constants.ComeFromType;
import com.heytap.yoli.component.extendskt.BlockDebugKitKt;
import com.heytap.yoli.component.stat.ContentStatBuilder;
import com.heytap.yoli.component.stat.StatReporterModuleKtKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.ChannelCodeMapper;
import com.heytap.yoli.component.utils.ImmersiveUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.ScreenUtils3;
import com.heytap.yoli.component.utils.StatusBarHelper;
import com.heytap.yoli.component.utils.TaskBarAdjustUtils;
import com.heytap.yoli.component.utils.WindowSplitType;
import com.heytap.yoli.danmu.widget.DanMuDetailSwitchView;
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity;
import com.heytap.yoli.longvideo.datalist.ui.recyclerview.FilmListItemDecoration;
import com.heytap.yoli.shortcut.utils.YoliShortcutUtil;
import com.heytap.yoli.widget.VideoWidgetManager;

import attach.PlayerViewHost;
import app.player2.StateQueryable;
import app.player2.ViewAttachable;

import app.common3.BuildFlags;

import app.cast.CastStrategyManager;

import longvideo.util.BusChannelUtils;

import com.heytap.yoli.component.utils.ListUtils;

import comment.config.CommentSwitchConfig;

import longvideo.config.LongVideoConfig;

import longvideo.holder.UnifiedRankingSlideDrawerListener;

import app.film.EpisodeCallback;
import app.film.EpisodeSelectListener;

import app.series.FeedExposureReporter;

import adapteritem.ItemContext;

import player.contract.HoverModeHost;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import keyvalue.KeyValueListener;
import keyvalue.KeyValuePair;

import kotlin.Triple;
import kotlin.Unit;

import app.log4.YoliLog;

import player.api.Playable;

import org.jetbrains.annotations.NotNull;

import player.extras.SourcePageWrapper;

import film2.FilmPlayerModel;

import app.media3.PlayerError;

import route.RouteServiceManager;

import recycler.RecyclerUtils;

import app.statreport.FilmEventReportUtil;

import app.service.ServiceRouter;

import theme.ThemeSettings;

import app.stat.StatisticsPageTracker;

/**
 * Implements several host and listener interfaces so child fragments, the player and services can
 * query playback and hover state, ask for full-screen changes and read relay key-values;
 * onAttachFragment hands this fragment to any child that implements ViewAttachable.
 */
public class FilmDetailMainFragment extends FilmFragment
        implements HoverModeHost, StateQueryable, KeyValueListener,
        NetworkUtils.NetworkStatusListener, FilmDetailActionListener,
        PlayerViewHost,
        UnifiedRankingSlideDrawerListener, EpisodeCallback, EpisodeSelectListener {

    public static final String TAG = "FilmDetailMainFragment";

    /**
     * Compared with the dp bean's showBrand value in isBrandShown; when they match,
     * setupWindowDecor adds the brand buoy view and updateTabletRecLayout hides the tablet
     * recommendation column.
     */
    public static final String ENABLED_FLAG = "1";

    /**
     * Shared with the parent scope when a parent fragment exists; read for playing state, the
     * current VideoDetailBean, picture-in-picture, lock screen, hover mode and playback speed.
     */
    private FilmDetailPlayModel playModel;

    /**
     * Copy of the configuration taken in onCreate; onConfigurationChanged diffs the new
     * configuration against it, passes the diff bits to the comment service and then overwrites
     * it, so each diff covers only the latest change.
     */
    private Configuration lastConfiguration;

    /**
     * Set in inflateMainView and cleared at the end of onDestroy; the view callbacks below
     * dereference it without checks, so they rely on running between those two points.
     */
    private FilmDetailMainFragmentBinding binding;

    public FilmDetailViewModel viewModel;

    /**
     * Created in initPlayerFragment or found again by its tag after state restore; nulled in
     * onDestroyView and onDestroy, so most callers check it before use.
     */
    private FilmDetailPlayerFragment playerFragment;

    /**
     * Night-mode value last applied to the UI; checkUiModeChange compares the current system value
     * with it and only refreshes colors and adapters when they differ.
     */
    private boolean isNightMode;

    private FilmDetailMainPagerAdapter pagerAdapter;

    /**
     * Built together with recommendAdapter in setupTabletRec, and only on tablets;
     * checkUiModeChange reuses it when it rebuilds the adapter.
     */
    private ItemContext recommendHelper;
    private FilmDetailAdapter recommendAdapter;
    /**
     * Feed list for the tablet column; after setRecommendList it holds the incoming feeds without
     * hidden card styles, followed by the tail entry from tailList.
     */
    private ArrayList<DrareVanContentEntity> recommendList;

    private ICastService castService;

    private HoverModeHelper orientationUtils;
    private FilmDetailMediaFragment mediaFragment;

    /**
     * Recreated by each initParams call; it picks the entity to play and calls selectorListener,
     * and its last strategy result is reused by playFromHistory and onResolutionChanged.
     */
    private FilmPlayEntitySelector episodeSelector;

    private RelayProxyImpl relayManager;

    /**
     * Read once in onCreate from the comment switch config; when false the comment tab shows the
     * plain label without a count and the comment fragment is told to show no data.
     */
    private boolean commentEnabled;

    private FeedExposureReporter feedExposureReporter;

    private ContentStatBuilder statPage;

    private FilmDanMuViewModel danMuViewModel;

    /**
     * Holds exactly one tail entity (type 34) that setRecommendList appends after the feeds;
     * onSelectedTypeChanged removes it before re-feeding so the list does not end with two tails.
     */
    private final List<DrareVanContentEntity> tailList = new ArrayList<>();

    /**
     * Set only by a tap on the comment tab's custom view, read and reset in onPageSelected, so the
     * comment page is told it is visible only when the switch came from that tap rather than a
     * swipe.
     */
    private boolean commentTabClicked = false;

    /**
     * Becomes true once a comment count was pushed to the comment service while the tab view was
     * attached; after that updateCommentCount stops posting badge updates.
     */
    private boolean tabCustomViewReady = false;

    /**
     * True when onCreate receives saved state; isCommentPageSelected then falls back to the view
     * model's history index before the pager adapter exists, and the comment fragment is told to
     * restore its open state.
     */
    private boolean isRestored = false;

    private final PageChangeListener pageChangeListener = new PageChangeListener();

    /**
     * Local selection counter written into the source page info as a string before being
     * incremented, so the first selected entity is reported with "0", the next with "1", and so
     * on.
     */
    private int refreshCount = 0;

    /**
     * Last mode received from the DanMu int LiveData; kept so that theme, load-status and
     * full-screen exits can recompute the tab layout with the same mode.
     */
    private int playerMode = 0;

    /**
     * Follows the DanMu enabled LiveData; when false updateTabsLayout shows the switch disabled
     * whatever the player mode is.
     */
    private boolean danMuSupported = true;

    /**
     * Recomputed from viewModel.isTabletLandscape before each use; true picks the 274dp column and
     * the single-column tab width dimension, false the 376dp column and the two-column dimension.
     */
    private boolean tabletRecVisible = false;

    /**
     * Last collapse state derived in onAppBarOffsetChanged: 3 at offset 0, 0 when fully collapsed,
     * 1 and 2 in between. Starting at 3 means the first report of a fully expanded bar is ignored
     * as unchanged.
     */
    private int appBarState = 3;

    /**
     * 操作UI展开与收缩回调
     */
    private final AppBarLayout.OnOffsetChangedListener offsetListener = this::onAppBarOffsetChanged;

    /**
     * Posted 200 ms after leaving full screen to call refreshPlayerVisibility(false);
     * refreshPlayerVisibility removes any pending copy first, so re-entering full screen within
     * those 200 ms cancels it.
     */
    private final Runnable exitTask = this::exitFullScreenDelayed;

    /**
     * Receives the entity chosen by episodeSelector, both after the media detail loads and after
     * an episode or resolution change; it updates view-model state, hands the bean to the player
     * and reports statistics.
     */
    private final FilmPlayEntitySelector.PlayEntityCallback selectorListener = new FilmPlayEntitySelector.PlayEntityCallback() {
        @Override
        public void onPlayEntitySelected(@NonNull VideoDetailBean videoDetailBean, @NonNull SelectEpisodeItemBean selectEpisodeItemBean) {
            YoliLog.info(TAG, "视频播放 resolution:" + videoDetailBean.getResolution() + " startPos:" + videoDetailBean.getStartPosition() + " localPlay:" + videoDetailBean.localPlay());
            // Clears the stored history entity once an entity has been chosen; onMediaDetailLoaded
            // passes the current history entity to the selector.
            viewModel.setHistoryEntity(null);
            updateDebugText(videoDetailBean);
            if (videoDetailBean.localPlay()) {
                YoliLog.info(TAG, "Film525 播放离线视频");
                // An entity flagged for local play drops the from-my-download mark on the dp bean
                // before playback starts.
                viewModel.getDpBean().removeFromMyDownloadMark();
            } else {
                YoliLog.info(TAG, "Film525 播放在线视频");
            }
            // 标记正在切换视频源
            viewModel.setSourceChanged(PositionUtil.instance.isPlayedOverNinetyPercent(videoDetailBean));
            RetainStrategyManager.getInstance().setSource(videoDetailBean.getSourceType());
            // Builds the history tip from the selector's strategy result; it does nothing when the
            // selector has no result yet.
            playFromHistory();
            DetailStatUtils.reportCommonData(
                    videoDetailBean,
                    viewModel.getTitle(),
                    viewModel.getLinkValue().getValue()
            );
            // The player is updated only while the child fragment exists; expanding the app bar
            // first brings the player area back into view when an episode is switched from a
            // collapsed page.
            if (playerFragment != null) {
                // 切换剧集时展开播放区域
                expandPlayArea();
                // Skips re-setting the bean when the same eid at the same resolution is already
                // playing, so a network-state switch during local playback does not restart it.
                if (!shouldInterruptSet(videoDetailBean)) {
                    playerFragment.onVideoDetailLoaded(videoDetailBean);
                    playerFragment.setDefinitions(selectEpisodeItemBean.getSelectItem().getDefinitionList());
                }
            }
            ServiceRouter.getService(ICastService.class).setPreAuthIsSupportScreenCast(CastStrategyManager.isScreenCastSupported(videoDetailBean.getSourceType(), selectEpisodeItemBean.getSelectItem().getCastScreenSupportType()));
            ServiceRouter.getService(IDetailService.class).getDetailCallback().onStart(viewModel.getPageSid(), null);
            // The status flag is "1" only when metadata exists and its status is 1; a missing
            // metadata gives status "0" and an empty title.
            String statusFlag = videoDetailBean.getMetadata() != null && videoDetailBean.getMetadata().getStatus() == 1 ? "1" : "0";
            String videoTitle = videoDetailBean.getMetadata() != null ? videoDetailBean.getMetadata().getTitle() : "";
            // The wrapper is rebuilt with the new vid, the local refreshCount before its increment
            // and the view model's own refresh count, then stored back so later statistics use it.
            SourcePageWrapper updatedPageInfo = SourcePageWrapper.updateDetails(viewModel.getSourcePageInfo(), videoDetailBean.getVid(), statusFlag, String.valueOf(refreshCount), String.valueOf(viewModel.getRefreshCount()), videoTitle);
            viewModel.setSourcePageInfo(updatedPageInfo);
            refreshCount++;
            onEpisodeItemSelected(selectEpisodeItemBean);
        }
    };

    /**
     * Sets up the interaction bar once: a null listener means setupInteractView has not attached
     * it yet or releaseMainBinding removed it, and the VIP flag must be TRUE, with null counting
     * as false.
     */
    private void showInteractViewIfReady() {
        if (binding.bottomInteractView.getInteractListener() == null && Boolean.TRUE.equals(viewModel.getVipFlag().getValue())) {
            setupInteractView();
        }
    }

    /**
     * Reads the index tag that PageChangeListener writes; before any page is selected the tag is
     * absent and the result is false.
     */
    private boolean isSecondTabSelected() {
        return binding.mainViewpager.getTag(R.id.view_pager_index) instanceof Integer && (Integer) binding.mainViewpager.getTag(R.id.view_pager_index) == 1;
    }

    /**
     * Writes history only when the player fragment exists and its total played time has reached
     * the configured long-video threshold; a null history entity from the view model is logged and
     * skipped.
     */
    private void saveHistory() {
        YoliLog.info(TAG, "saveHistory");
        if (playerFragment != null && playerFragment.getTotalPlayMillis() >= HistoryVideoTimeConfigManager.INSTANCE.getLongVideoTime()) {
            HistoryDataEntity historyDataEntity = viewModel.buildCurrentHistory();
            if (historyDataEntity == null) {
                YoliLog.info(TAG, "saveHistory historyDataEntity is null");
                return;
            }
            viewModel.saveHistory(historyDataEntity);
        }
    }

    private boolean isPlayCacheValid() {
        // Converts the configured freshness in hours to milliseconds: 2 hours gives 2 * 60 * 60 *
        // 1000 = 7,200,000 ms, so a page refreshed one hour ago (3,600,000 ms) is still valid.
        int validCacheFreshTime = LongVideoConfig.INSTANCE.getDetailPageFreshTime() * 60 * 60 * 1000;
        return System.currentTimeMillis() - viewModel.lastRefreshTime < validCacheFreshTime;
    }

    /**
     * Observer of the episode LiveData: stores the episodes as the playing list and, when a
     * download entity is set, builds positive data for the episode matching it so offline playback
     * starts from that episode.
     */
    private void onEpisodesLoaded(EpisodeBean detailEpisodeBean) {
        viewModel.setPlayingList(detailEpisodeBean.getEpisodes());
        // 找到与离线下载实体匹配的最后一个剧集
        EpisodeBean.EpisodesBean matchedEpisode = null;
        // The loop does not stop at a match, so when several episodes match the download key the
        // last one wins; with no download entity nothing matches.
        for (EpisodeBean.EpisodesBean episode : detailEpisodeBean.getEpisodes()) {
            FilmDownloadEntity localItem = viewModel.getDownloadEntity().getValue();
            if (localItem != null) {
                Triple<String, String, String> localKey = new Triple<>(localItem.getVid(), localItem.getEid(), localItem.getSid());
                Triple<String, String, String> episodeKey = new Triple<>(episode.getVid(), episode.getEid(), episode.getSid());
                if (PositionUtil.instance.isSameEpisodeKey(localKey, episodeKey, episode.isFeatureVideo())) {
                    matchedEpisode = episode;
                }
            }
        }
        if (matchedEpisode != null) {
            // The matched episode starts at 0 seconds and wraps the single EpisodeBean as the
            // positive data list.
            SelectEpisodeItemBean selectEpisodeItemBean = new SelectEpisodeItemBean(matchedEpisode, 0L, detailEpisodeBean.getMetadata(), null, null);
            ArrayList<EpisodeBean> positiveData = new ArrayList<>();
            positiveData.add(detailEpisodeBean);
            viewModel.updatePositiveData(selectEpisodeItemBean, positiveData);
        }
    }

    /**
     * Enters full screen: binds the activity service, turns off free watch (which pins the app
     * bar), stretches the player, hides system bars, and in multi-window paints the status bar and
     * decor with the status-bar color.
     */
    private void enterFullScreen() {
        YoliLog.debug(TAG, "enterFullScreen");
        bindActivityService();
        viewModel.setFreeWatchFlag(Boolean.FALSE);
        refreshPlayerVisibility(true);
        setFullScreenLayout(true);
        ScreenUtils3.setFullScreen(requireActivity());
        if (ResponsiveUtilsKt.isMultiWindow(getActivity())) {
            StatusBarHelper.setStatusBarColor(requireActivity(), ResourceUtils.Companion.getColor(R.color.bes_common_component_color_status_bar_color));
            requireActivity().getWindow().getDecorView().setBackgroundColor(ResourceUtils.Companion.getColor(R.color.bes_common_component_color_status_bar_color));
        }
    }

    /**
     * Card style types 216, 218, 219 and 223 are removed from the tablet recommendation list by
     * removeHiddenCardStyle.
     */
    private static boolean isHiddenCardStyle(DrareVanContentEntity entity) {
        return entity.getStyleType() == 216 ||
                entity.getStyleType() == 218 ||
                entity.getStyleType() == 219 ||
                entity.getStyleType() == 223;
    }

    /**
     * Observer of the design theme: forwards the theme to the comment service, refreshes the
     * interaction bar, recolors tabs and backgrounds, and passes the theme to the state view; a
     * null theme falls back to surface colors.
     */
    private void onDesignThemeChanged(@Nullable DesignThemeRes designThemeRes) {
        YoliLog.debug(TAG, "onDesignThemeChanged " + designThemeRes);
        getCommentService().applyCommentTheme(getActivity(), designThemeRes);
        boolean isNightMode = ThemeSettings.isNightMode(requireContext());
        refreshInteractView();
        updateTabUiMode(isNightMode, designThemeRes);
        setStateViewDesignThemeRes(designThemeRes);
    }

    /**
     * Observer of the falls-flow data: recomputes the tablet column's layout, then feeds the list
     * only when the window is expanded width or a tablet in landscape, so other layouts keep their
     * previous list.
     */
    private void onRecomposeItemList(List<DrareVanContentEntity> recommendEntities) {
        YoliLog.debug(TAG, "processRecomposePageItemList ");
        boolean isEBookLayout = ResponsiveUtilsKt.isExpandedWidth(getResponsiveUIModel().windowSizeClass().getWindowWidthSizeClass());
        tabletRecVisible = viewModel.isTabletLandscape(getActivity());
        updateTabletRecLayout(viewModel.getCommentPanelVisible().getValue());
        if (isEBookLayout || tabletRecVisible) {
            updateRecommendFeeds(recommendEntities);
        }
    }

    private void onRecommendListChanged(List<DrareVanContentEntity> recommendEntities) {
        updateRecommendFeeds(recommendEntities);
        refreshInteractView();
    }

    /**
     * The list is stored on every device, but the adapter exists only on tablets (setupTabletRec),
     * so only there is it enabled and refilled.
     */
    public void updateRecommendFeeds(List<DrareVanContentEntity> recommendEntities) {
        setRecommendList(recommendEntities);
        if (ResponsiveUtilsKt.isTablet()) {
            recommendAdapter.setEnabled(true);
            updateRecommendList(recommendList);
        }
    }

    /**
     * Reads the launch bundle into the view model and recreates the entity selector; called from
     * onCreate and onNewIntent. A null bundle returns at once and leaves view-model state and the
     * selector unchanged.
     */
    private void initParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        FilmDetailDpBean dpBean = null;
        // A bundle entry that fails to parse is logged and leaves dpBean null, so only the
        // selector is recreated.
        if (bundle.getParcelable("detailDpDta") != null) {
            try {
                dpBean = bundle.getParcelable("detailDpDta");
            } catch (Exception e) {
                YoliLog.error(TAG, "initParam: params parse error, %s", e);
            }
        }
        if (dpBean != null) {
            // Detail page type 1 opens without an activity transition animation.
            if (dpBean.getDetailPageType() == 1) {
                requireActivity().overridePendingTransition(0, 0);
            }
            // Pages opened from an episode source in full screen, and selected-film pages, start
            // with the full-screen flag on; selected films also mark the data as limit-free.
            if (dpBean.isFromEpisodeSource() && dpBean.isFullScreen()) {
                viewModel.updateCommentPanelVisible(requireActivity(), true);
            }
            if (dpBean.isPlaySelectedFilm()) {
                viewModel.setLimitFreeData(true);
                viewModel.updateCommentPanelVisible(requireActivity(), true);
            }
            viewModel.setLimitFree(dpBean.isLimitFree());
            // Page id is "100004#" followed by the link value, so a link value "abc" gives
            // "100004#abc".
            String pageSid = String.format("100004#%s", dpBean.getLinkValue());
            // Highlight id falls back from target video id to target eid to link value, taking the
            // first non-empty one.
            String highlightVideoId = dpBean.getTargetVideoId();
            if (TextUtils.isEmpty(highlightVideoId)) {
                highlightVideoId = dpBean.getTargetEid();
            }
            if (TextUtils.isEmpty(highlightVideoId)) {
                highlightVideoId = dpBean.getLinkValue();
            }
            // Wraps the previous page info with this page's id, the fragment's hash code, the
            // highlight id and the current refreshCount; page-stay tracking is started with the
            // same info.
            SourcePageWrapper wrapper = SourcePageWrapper.create(pageSid, dpBean.getPreSourcePageInfoEntity(),
                    hashCode(), highlightVideoId, null, String.valueOf(refreshCount));
            initPageStayData(true, wrapper.sourcePageInfo);
            viewModel.setSourcePageInfo(wrapper);
            viewModel.bindDpBean(dpBean);
        }
        episodeSelector = new FilmPlayEntitySelector(viewModel, playModel);
    }

    private void playEpisodeItem(SelectEpisodeItemBean episodeItemBean) {
        playSelectedEpisode(episodeItemBean.getMetadataBean(), episodeItemBean);
    }

    /**
     * Lays out the tab row and DanMu switch for a player mode. Padding on the right is 24dp in
     * expanded width, otherwise the page margin. With DanMu unsupported or mode 273 the switch is
     * shown disabled with tab mode 0; mode 4369 shows it enabled with tab mode 0; any other mode
     * hides it and uses tab mode 1 without padding.
     */
    private void updateTabsLayout(Integer playMode) {
        int baseMargin = (int) ResourceUtils.Companion.getDimension(R.dimen.bes_page_margin_left_right);
        int extraMargin;
        if (ResponsiveUtilsKt.isExpandedWidth(getResponsiveUIModel().windowSizeClass().getWindowWidthSizeClass())) {
            extraMargin = DimenExtendsKt.getDp(24);
        } else {
            extraMargin = baseMargin;
        }
        if (danMuSupported && playMode != 273) {
            if (playMode == 4369) {
                // The switch is made visible only when the tab row itself is visible, so a page
                // hidden by hideMainView keeps it hidden until showMainView runs.
                if (binding.tabs.getVisibility() == View.VISIBLE) {
                    binding.switchDanMu.setVisibility(View.VISIBLE);
                }
                binding.switchDanMu.setDisable(false);
                binding.switchDanMu.resetAnimation();
                binding.tabs.setTabMode(0);
                binding.tabs.setTabMinMargin(baseMargin);
                binding.tabContent.setPadding(0, 0, extraMargin, 0);
            } else {
                binding.switchDanMu.setVisibility(View.GONE);
                binding.tabs.setTabMode(1);
                binding.tabContent.setPadding(0, 0, 0, 0);
            }
        } else {
            if (binding.tabs.getVisibility() == View.VISIBLE) {
                binding.switchDanMu.setVisibility(View.VISIBLE);
            }
            binding.switchDanMu.turnOffKinetic();
            binding.switchDanMu.setDisable(true);
            binding.tabs.setTabMode(0);
            binding.tabs.setTabMinMargin(baseMargin);
            binding.tabContent.setPadding(0, 0, extraMargin, 0);
        }
        // Re-renders the tab at the saved history index so its view reflects the new mode; a
        // missing tab is skipped.
        COUITab tab = binding.tabs.getTabAt(viewModel.getHistoryIndex());
        if (tab != null) {
            tab.updateTabView();
        }
        updateTabWidth();
    }

    /**
     * Builds extras for the detail feed jump; each value is put only when non-empty, while
     * immersionTrailerScene is always "1".
     */
    private HashMap<String, String> buildTrailerParams(EpisodeBean.EpisodesBean selectedEpisode) {
        HashMap<String, String> trailerParams = new HashMap<>();
        String trailerId = selectedEpisode.getTrailerOperationCode();
        String preChannel = selectedEpisode.getOriginalChannel();
        String trailerIds = viewModel.getTrailerOperationCodes(selectedEpisode);
        String insertVid = viewModel.getTrailerVid(selectedEpisode);
        if (!TextUtils.isEmpty(trailerId)) {
            trailerParams.put("trailerOperationCode", trailerId);
        }
        if (!TextUtils.isEmpty(preChannel)) {
            trailerParams.put("originalChannel", preChannel);
        }
        if (!TextUtils.isEmpty(trailerIds)) {
            trailerParams.put("otherTrailerOperationCodes", trailerIds);
        }
        if (!TextUtils.isEmpty(insertVid)) {
            trailerParams.put("insertVid", insertVid);
        }
        trailerParams.put("immersionTrailerScene", "1");
        return trailerParams;
    }

    /**
     * Asks the selector to pick an entity for the episode, taking deep-link offline and
     * from-my-download into account; selectorListener receives the result and calls
     * onEpisodeItemSelected again with its own item.
     */
    private void playSelectedEpisode(EpisodeBean.MetadataBean detailEpisodeBean, SelectEpisodeItemBean selectEpisodeItemBean) {
        YoliLog.info(TAG, "selectVideoDetailBean detailEpisodeBean：" + detailEpisodeBean + " selectEpisodeItemBean:" + selectEpisodeItemBean);
        episodeSelector.selectPlayEntity(
                viewModel.isDeepLinkOffline(),
                viewModel.getDpBean().isFromMyDownload(),
                detailEpisodeBean,
                selectEpisodeItemBean,
                selectorListener
        );
        onEpisodeItemSelected(selectEpisodeItemBean);
    }

    /**
     * Returns true only while playing and only when the new bean has the same eid and resolution
     * as the current one; paused playback or any difference lets the bean be set.
     */
    private boolean shouldInterruptSet(VideoDetailBean videoDetailBean) {
        if (Boolean.TRUE.equals(playModel.getDetailInfoHolder().isPlaying().getValue())) {
            VideoDetailBean current = playModel.getVideoDetailHolder().getVideoDetail().getValue();
            if (DetailCommonUtilsKt.isSameEid(videoDetailBean, current) && DetailCommonUtilsKt.isSameResolution(videoDetailBean, current)) {
                YoliLog.info(TAG, "interrupt set VideoBean, for switch network state when play local video");
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes the page for the selected episode's sid: within the freshness window it uses
     * autoRefreshPage, otherwise refreshPage; without positive data nothing happens.
     */
    private void refreshPlayHistory() {
        if (viewModel.getPositiveData() != null && viewModel.getPositiveData().first != null) {
            if (isPlayCacheValid()) {
                viewModel.autoRefreshPage(viewModel.getPositiveData().first.getMetadataBean().getSid());
                return;
            }
            viewModel.refreshPage(viewModel.getPositiveData().first.getMetadataBean().getSid());
        }
    }

    /**
     * In multi-window or on tablets, a layout pass could re-expand the app bar; when the last
     * state was fully collapsed (0) it is collapsed again.
     */
    private void fitCollapsingLayoutInMultiWindow() {
        if (ResponsiveUtilsKt.isMultiWindow(requireActivity()) || ResponsiveUtilsKt.isTablet()) {
            YoliLog.debug(TAG, "fitCollapsingLayoutInMultiWindowMode isMutableWindowMode or tabletDevice :" + appBarState);
            if (appBarState == 0) {
                binding.appBar.setExpanded(false);
            }
        }
    }

    /**
     * Switches a view between MATCH_PARENT and WRAP_CONTENT height; the layout params object is
     * reused and reassigned so the change is laid out.
     */
    private void setViewFullHeight(View view, boolean isFullHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (isFullHeight) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Stretches the app bar, collapsing toolbar and player container to full height in full screen
     * and back to wrap-content otherwise; the tablet column is hidden in full screen.
     */
    private void setFullScreenLayout(boolean isFullScreenLayout) {
        setViewFullHeight(binding.appBar, isFullScreenLayout);
        setViewFullHeight(binding.collapsingToolbarLayout, isFullScreenLayout);
        setViewFullHeight(binding.playerConstraintLayout, isFullScreenLayout);
        setPlayerViewFullScreen(binding.playerConstraintLayout, binding.playerContainer, isFullScreenLayout);
        updateTabletRecLayout(isFullScreenLayout);
    }

    /**
     * Leaves full screen: restores the layout and system UI, schedules
     * refreshPlayerVisibility(false) after 200 ms, and scrolls to top when the operation view is
     * shown.
     */
    private void exitFullScreen() {
        YoliLog.debug(TAG, "exitFullScreen");
        setFullScreenLayout(false);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        requireView().postDelayed(exitTask, 200L);
        scrollToTopIfOperationShown();
        // Free watch drives the app-bar scroll flags; it is left unchanged while the comment page
        // is selected, where it stays off.
        if (!isCommentPageSelected()) {
            viewModel.setFreeWatchFlag(!Boolean.TRUE.equals(viewModel.getFullscreenFlag().getValue()));
        }
        viewModel.setInteractView(new ShowInteractViewBean(true, false));
        // On large screens the tab layout is recomputed for the current player mode after leaving
        // full screen.
        if (ResponsiveUtilsKt.isLargeScreen()) {
            updateTabsLayout(playerMode);
        }
    }

    /**
     * Applies surface-container colors first, then overrides them with the theme's background and
     * colors when a theme is set, or with surface and on-surface colors otherwise; the navigation
     * bar takes the same background.
     */
    private void updateTabUiMode(boolean isNightMode, @Nullable DesignThemeRes designThemeRes) {
        YoliLog.info(TAG, "setTabUiMode isSystemNightMode: " + isNightMode + " designThemeRes:" + designThemeRes);
        binding.switchDanMu.setDesignThemeRes(designThemeRes);
        binding.switchDanMu.resetAnimation();
        ResourceUtils.Companion resourceUtils = ResourceUtils.Companion.INSTANCE;
        binding.tabs.setBackgroundColor(resourceUtils.getColor(R.color.bes_common_component_color_surface_container));
        binding.rootLayoutBg.setBackgroundColor(resourceUtils.getColor(R.color.bes_common_component_color_surface_container));
        int navColor;
        if (designThemeRes != null) {
            binding.rootLayoutBg.setBackgroundColor(designThemeRes.getBackgroundColor());
            binding.tabs.setBackgroundColor(designThemeRes.getBackgroundColor());
            binding.tabs.setSelectedTabIndicatorColor(designThemeRes.getColor1());
            binding.tabs.setTabTextColors(designThemeRes.getColor2(), designThemeRes.getColor1());
            navColor = designThemeRes.getBackgroundColor();
        } else {
            binding.tabs.setBackgroundColor(resourceUtils.getColor(R.color.bes_common_component_color_surface));
            binding.rootLayoutBg.setBackgroundColor(resourceUtils.getColor(R.color.bes_common_component_color_surface));
            int unSelectedColor = getResources().getColor(R.color.bes_common_component_color_on_surface_variant);
            int selectedColor = getResources().getColor(R.color.bes_common_component_color_on_surface);
            binding.tabs.setSelectedTabIndicatorColor(selectedColor);
            binding.tabs.setTabTextColors(unSelectedColor, selectedColor);
            navColor = resourceUtils.getColor(R.color.bes_common_component_color_surface);
        }
        ImmersiveUtils.setNavigationBarColorValue(requireActivity().getWindow(), navColor);
        binding.multiInclude.recDivider.setBackgroundColor(getResources().getColor(R.color.recDividerColor));
        updateTabsLayout(playerMode);
    }

    /**
     * Observer of page detail: updates the comment count, attaches the media metadata to the
     * comment service when present, and records page parameters; pages without a play element are
     * ignored.
     */
    private void onPageDetailChanged(PageDetailEntity pageDetailEntity) {
        if (pageDetailEntity != null && pageDetailEntity.playElement != null) {
            updateCommentCount(pageDetailEntity.playElement.commentCount);
            IFilmCommentService commentService = getCommentService();
            if (pageDetailEntity.playElement.mediaDetail != null) {
                commentService.attachComment(getActivity(), pageDetailEntity.playElement.mediaDetail.getMetadata());
            }
            StatisticsPageTracker.INSTANCE.setPageParams(getActivity(), pageDetailEntity.code, pageDetailEntity.linkValue, null);
        }
    }

    /**
     * On expanded-width windows or tablets in landscape, request status 22, 23, 24, 25 or 5
     * re-feeds the tablet column from a copy of recommendList with the tail entry removed;
     * updateRecommendFeeds appends it again.
     */
    private void onSelectedTypeChanged(Integer selectType) {
        if ((ResponsiveUtilsKt.isExpandedWidth(getResponsiveUIModel().windowSizeClass().getWindowWidthSizeClass()) ||
                viewModel.isTabletLandscape(getActivity()))
                && (selectType == 22 || selectType == 23 || selectType == 24 || selectType == 25 || selectType == 5)) {
            List<DrareVanContentEntity> feeds = recommendList == null ? new ArrayList<>() : new ArrayList<>(recommendList);
            feeds.removeAll(tailList);
            updateRecommendFeeds(feeds);
        }
    }

    /**
     * On tablets the column uses a two-column staggered grid, and the item decoration is replaced
     * rather than added so repeated calls do not stack decorations.
     */
    private void updateRecommendLayout() {
        if (ResponsiveUtilsKt.isTablet()) {
            binding.multiInclude.rvRecommend.setLayoutManager(RecyclerViewLayoutManagers.staggeredGridFactory(2, 1).create(binding.multiInclude.rvRecommend));
            RecyclerUtils.Companion.replaceItemDecoration(binding.multiInclude.rvRecommend, new FilmListItemDecoration(recommendAdapter));
        }
    }

    /**
     * Observer of the DanMu flag: the switch text is the open string for true and the close string
     * for false.
     */
    private void updateDanMuSwitchText(Boolean enabled) {
        if (enabled) {
            binding.switchDanMu.setTextView(ResourceUtils.Companion.getString(R.string.danmu_switch_open_text));
        } else {
            binding.switchDanMu.setTextView(ResourceUtils.Companion.getString(R.string.danmu_switch_close_text));
        }
    }

    /**
     * Observer of the full-screen flag (getCommentPanelVisible): reports window status, switches
     * layout, keeps system bars shown when not full screen or in multi-window, and tells the
     * player, widget and float view.
     */
    private void setFullScreenMode(boolean isFullScreen) {
        reportFullScreenStat(isFullScreen);
        if (isFullScreen) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
        // Only FilmDetailActivity exposes setSystemBarVisible; other hosts keep their bar state.
        if (getActivity() instanceof FilmDetailActivity) {
            boolean systemBarState = !isFullScreen || ResponsiveUtilsKt.isMultiWindow(requireActivity());
            ((FilmDetailActivity) getActivity()).setSystemBarVisible(systemBarState);
        }
        // Passes isFullScreen to the float view's visibility, the opposite of the widget's
        // retained visibility set just above.
        playerFragment.onFullScreenChanged(isFullScreen);
        VideoWidgetManager.INSTANCE.setRetainVisible(requireActivity(), !isFullScreen);
        PrivaRiaHelper.INSTANCE.setFloatViewVisible(requireActivity(), isFullScreen);
    }

    /**
     * Runs from onViewCreated: loads offline detail when opened by an offline deep link and resets
     * ad exposure counting for the roll card.
     */
    private void initData() {
        initOfflineType();
        initPlaceholder();
        // 重新记录View曝光数据
        YoliAdManager.get().resetAdExposeStat(1, "detailPageRollCard", "");
    }

    /**
     * Links tabs with the pager, stores the selected tab as history index, and marks comment-tab
     * taps through the custom view on tab 1; the tab at the history index is then selected, so
     * that index must be 0 or 1.
     */
    private void setupTabs() {
        // Disabling motion splitting keeps a touch sequence in one child of the sticky layout.
        binding.stickyContentLayout.setMotionEventSplittingEnabled(false);
        binding.tabs.setupWithViewPager(binding.mainViewpager);
        binding.tabs.addOnTabSelectedListener(new TabSelectedListener());
        COUITab tab = binding.tabs.getTabAt(1);
        if (tab != null && tab.getCustomView() != null) {
            tab.getCustomView().setOnClickListener(this::onCommentTabClick);
        }
        binding.tabs.getTabAt(viewModel.getHistoryIndex()).select();
    }

    /**
     * Page 0 is the media fragment and page 1 the comment fragment; the index checks for 1
     * elsewhere depend on this order. The second setOffscreenPageLimit call is the one that stays
     * in effect.
     */
    private void initViewPager() {
        binding.mainViewpager.setOffscreenPageLimit(Integer.MAX_VALUE);
        binding.mainViewpager.addOnPageChangeListener(pageChangeListener);
        binding.mainViewpager.setOffscreenPageLimit(1);
        List<Fragment> fragmentList = new ArrayList<>();
        mediaFragment = FilmDetailMediaFragment.newInstance(getArguments());
        fragmentList.add(mediaFragment);
        addCommentFragment(fragmentList);
        pagerAdapter = new FilmDetailMainPagerAdapter(getChildFragmentManager(), fragmentList);
        binding.mainViewpager.setAdapter(pagerAdapter);
    }

    /**
     * A fresh start creates the player fragment with title, cover, offline flag and page info;
     * after restore the fragment manager already holds it under the same tag, so it is looked up
     * instead of added twice.
     */
    private void initPlayerFragment(@Nullable Bundle savedInstanceState) {
        FragmentManager fm = getChildFragmentManager();
        if (savedInstanceState == null) {
            FragmentTransaction ft = fm.beginTransaction();
            boolean isOfflinePlay = viewModel.isDeepLinkOffline();
            playerFragment = FilmDetailPlayerFragment.newInstance(viewModel.getTitle(), viewModel.getCover(), isOfflinePlay, viewModel.getSourcePageInfo().sourcePageInfo);
            ft.replace(R.id.playerContainer, playerFragment, "FilmDetailPlayerFragment");
            // Committed allowing state loss so the transaction still runs if state has already
            // been saved.
            ft.commitAllowingStateLoss();
        } else {
            playerFragment = (FilmDetailPlayerFragment) fm.findFragmentByTag("FilmDetailPlayerFragment");
        }
    }

    /**
     * Observer of media detail: sets the player's jump text from the advert copy, builds the stat
     * page, signals ready then prepare to the detail callback, and asks the selector for the
     * initial entity using the dp bean and history; null beans are ignored.
     */
    private void onMediaDetailLoaded(EpisodeBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getAdvertCopy() != null) {
            playerFragment.setJumpText(bean.getAdvertCopy().getAdvertTip());
        }
        buildStatPage(bean);
        ServiceRouter.getService(IDetailService.class).getDetailCallback().onReady(viewModel.getPageSid(), bean);
        ServiceRouter.getService(IDetailService.class).getDetailCallback().onPrepare(viewModel.getPageSid(), null);
        episodeSelector.selectPlayEntity(viewModel.getDpBean(), bean, viewModel.getHistoryEntity(), selectorListener);
    }

    /**
     * Collects module info from the source page and content info from the media metadata into a
     * new stat builder, used later by showRetainDialog.
     */
    private void buildStatPage(EpisodeBean bean) {
        if (bean == null) {
            return;
        }
        statPage = new ContentStatBuilder();
        EpisodeBean.MetadataBean metadata = bean.getMetadata();
        SourcePageInfoEntity sourcePageInfo = viewModel.getSourcePageInfo().sourcePageInfo;
        StatReporterModuleKtKt.setModuleInfo(statPage, sourcePageInfo.getModuleType(), sourcePageInfo.getModulePos(), sourcePageInfo.getModuleID(), sourcePageInfo.getModuleTitle());
        statPage.setContentInfo(null, null, null, null, null, metadata.getSid(), metadata.getTitle(), null, null,
                        ChannelCodeMapper.mapCode(metadata.getFeatureType()), null, metadata.getContentType(),
                        (long) metadata.getDuration(), metadata.getSource());
    }

    /**
     * Shows data only when the list has more than one entry, because setRecommendList appends a
     * tail entry: a list holding only that tail counts as no data and clears the adapter.
     */
    private void updateRecommendList(List<DrareVanContentEntity> feedList) {
        if (recommendAdapter != null && feedList.size() > 1) {
            binding.multiInclude.pageStatus.loadSuccess();
            recommendAdapter.replaceDataList(feedList);
        } else {
            if (recommendAdapter != null) {
                recommendAdapter.replaceDataList(new ArrayList<>());
            }
            binding.multiInclude.pageStatus.noData();
        }
    }

    /**
     * Rebuilds recommendList in place: the incoming feeds minus hidden card styles, then the tail
     * entry; a null or empty list yields only the tail.
     */
    private void setRecommendList(List<DrareVanContentEntity> feedList) {
        tailList.clear();
        tailList.add(new UnifiedLongVideoCommonEntity(new PageElementEntity(), "", 34));
        if (recommendList == null) {
            recommendList = new ArrayList<>();
        }
        recommendList.clear();
        if (!ListUtils.isEmpty(feedList)) {
            recommendList.addAll(feedList);
            removeHiddenCardStyle();
        }
        recommendList.addAll(tailList);
    }

    /**
     * When leaving a highlight page, continues the target video in the channel list at a matching
     * position. Any missing id, a negative target second, no current VideoDetailBean, a
     * non-positive position or a bus type other than "bus_fs" ends it early.
     */
    public void dealHighLightPosOnBack() {
        String highlightVideoId = viewModel.getDpBean().getHighLightVideoId();
        String targetEid = viewModel.getDpBean().getTargetEid();
        int targetPosSec = viewModel.getDpBean().getTargetPosSec();
        String channelPlayVid = viewModel.getDpBean().getChannelPlayVid();
        VideoDetailBean videoDetailBean = getCurrentVideoDetail();
        long targetPosMill = PlayControlPanel.getInstance().getPlayer().getCurrentPosition();
        if (TextUtils.isEmpty(highlightVideoId) || TextUtils.isEmpty(targetEid) || targetPosSec < 0 ||
                TextUtils.isEmpty(channelPlayVid) || videoDetailBean == null
                || targetPosMill <= 0 || !"bus_fs".equals(BusChannelUtils.mapBusType(videoDetailBean.getSourceType()))) {
            YoliLog.info(TAG, "highLight dealHighLightPosOnBack highLightVideoId is empty");
            return;
        }
        // When metadata is present, the current eid must equal the target eid; without metadata
        // this check is skipped.
        if (videoDetailBean.getMetadata() != null && !targetEid.equals(videoDetailBean.getMetadata().getEid())) {
            YoliLog.info(TAG, "highLight dealHighLightPosOnBack current play eid not targetEid");
            return;
        }
        EpisodeBean.EpisodesBean episodesBean = viewModel.getPositiveData().first.getSelectItem();
        IFilmVipService iFilmVipService = ServiceRouter.getService(IFilmVipService.class);
        YoliLog.info(TAG, "highLight dealHighLightPosOnBack select isVip：" + (episodesBean.getVipType() == 1) +
                " ,user isVip： " + iFilmVipService.isVipUser());

        // Outside highlight mode the target offset is subtracted: a position of 300,000 ms with a
        // target of 120 s gives 300,000 - 120,000 = 180,000 ms; a negative result is dropped
        // below.
        if (!ObrilorPlayerManager.Companion.getInstance().isHighlight()) {
            targetPosMill -= TimeUnit.SECONDS.toMillis(targetPosSec);
        }
        if (targetPosMill < 0) {
            YoliLog.info(TAG, "highLight dealHighLightPosOnBack continuePos < 0");
            return;
        }
        YoliLog.info(TAG, "highLight dealHighLightPosOnBack channelPlayVid : " + channelPlayVid + " ,continuePos : " + targetPosMill);
        ListPlayDispatcher.getInstance().playWithStrategy("bus_channel_fs", channelPlayVid, targetPosMill);
    }

    /**
     * Returns the global player's playable only when it is a VideoDetailBean, otherwise null.
     */
    private VideoDetailBean getCurrentVideoDetail() {
        Playable playable = PlayControlPanel.getInstance().getPlayer().getPlayable();
        if (playable instanceof VideoDetailBean) {
            return (VideoDetailBean) playable;
        }
        return null;
    }

    /**
     * Opens a separate detail page for an operate episode; scene 2 stops playback first. The
     * source page entity is rewritten in place with module type, id and title before the jump with
     * page code 95.
     */
    private void dealEpisodeOperate(SelectEpisodeItemBean selectEpisodeItemBean) {
        YoliLog.info(TAG, "dealEpisodeOperate start ");
        if (selectEpisodeItemBean.getSelectSence() == 2) {
            playerFragment.stopPlayback();
        }
        EpisodeBean.EpisodesBean mData = selectEpisodeItemBean.getSelectItem();
        SourcePageInfoEntity sourcePageEntity = selectEpisodeItemBean.getSourcePageEntity();
        sourcePageEntity.setModuleType("episode_resource");
        sourcePageEntity.setModuleID(mData.getSelectionOperationCode());
        sourcePageEntity.setModuleTitle(mData.getTitle());
        Map<String, String> params = new HashMap<>();
        params.put("linkValue", mData.getSid());
        params.put("title", mData.getTitle());
        params.put("videoEid", mData.getWatchValue());
        params.put("watchType", mData.getWatchType());
        params.put("videoPlayTime", mData.getWatchTime());
        params.put("episode_resource", "1");
        params.put("firstHistory", mData.getFirstHistory());
        // isFullScreen "1" is passed only when already full screen on a large landscape screen, so
        // the new page opens in the same mode.
        if (isFullScreen() && ResponsiveUtilsKt.isLargeLandscape(requireActivity())) {
            params.put("isFullScreen", "1");
        }
        PageNavigationUtils.jumpWithAnimation(getContext(), 95, params, sourcePageEntity, true);
        YoliLog.info(TAG, "dealEpisodeOperate end ");
    }

    private void removeHiddenCardStyle() {
        // Filters recommendList in place with isHiddenCardStyle.
        recommendList.removeIf(FilmDetailMainFragment::isHiddenCardStyle);
    }

    private void refreshDanMuSwitch() {
        binding.switchDanMu.refreshSwitchState();
    }

    /**
     * Observer of the free-watch flag: true lets the app bar scroll, collapse until its minimum
     * and snap; false sets no-scroll, which keeps the player area fixed. A null value fails on
     * unboxing.
     */
    private void setScrollFlagsEnabled(Boolean isFullLayout) {
        YoliLog.debug(TAG, "processSupportCollapsePlayArea " + isFullLayout);
        View appbarChild = binding.appBar.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appbarChild.getLayoutParams();
        params.setScrollFlags(isFullLayout ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP : AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        appbarChild.setLayoutParams(params);
    }

    /**
     * Looks the comment service up by route path on every call rather than caching it.
     */
    private IFilmCommentService getCommentService() {
        return (IFilmCommentService) RouteServiceManager.getProvider("/film_detail/service/film_comment");
    }

    /**
     * Builds a fresh ConstraintSet holding only the player's constraints: top, start and end
     * pinned to the parent, and then either the bottom too (full screen) or a 360:203 ratio, so a
     * 360 px wide player is 203 px tall.
     */
    private void setPlayerViewFullScreen(ConstraintLayout playerConstraintLayout, View player, boolean isFullScreen) {
        YoliLog.debug(TAG, "setPlayerViewFullScreen isFullScreen:" + isFullScreen);
        ConstraintSet set = new ConstraintSet();
        set.connect(player.getId(), ConstraintSet.TOP, playerConstraintLayout.getId(), ConstraintSet.TOP, 0);
        set.connect(player.getId(), ConstraintSet.START, playerConstraintLayout.getId(), ConstraintSet.START, 0);
        set.connect(player.getId(), ConstraintSet.END, playerConstraintLayout.getId(), ConstraintSet.END, 0);
        set.constrainDefaultHeight(player.getId(), ConstraintSet.MATCH_CONSTRAINT_SPREAD);
        set.constrainDefaultWidth(player.getId(), ConstraintSet.MATCH_CONSTRAINT_SPREAD);
        if (isFullScreen) {
            set.connect(player.getId(), ConstraintSet.BOTTOM, playerConstraintLayout.getId(), ConstraintSet.BOTTOM, 0);
        } else {
            set.setDimensionRatio(player.getId(), "360:203");
        }
        set.applyTo(playerConstraintLayout);
    }

    /**
     * Tablet recommendation column: hidden off tablets, in full screen and when the brand is
     * shown, and when neither landscape nor expanded width; otherwise 274dp wide in landscape or
     * 376dp in expanded width, converted with display metrics.
     */
    private void updateTabletRecLayout(boolean isFullScreen) {
        YoliLog.info(TAG, "updateTabletMultiIncludeView isFullScreen:" + isFullScreen);
        if (!ResponsiveUtilsKt.isTablet()) {
            return;
        }
        if (isFullScreen) {
            binding.multiInclude.recLayout.setVisibility(View.GONE);
            return;
        }
        if (isBrandShown()) {
            binding.multiInclude.recLayout.setVisibility(View.GONE);
            return;
        }
        boolean columnsResponsive = ResponsiveUtilsKt.isExpandedWidth(getResponsiveUIModel().windowSizeClass().getWindowWidthSizeClass());
        tabletRecVisible = viewModel.isTabletLandscape(getActivity());
        if (!tabletRecVisible && !columnsResponsive) {
            binding.multiInclude.recLayout.setVisibility(View.GONE);
            return;
        }
        int width;
        if (tabletRecVisible) {
            width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 274.0F, getResources().getDisplayMetrics());
        } else {
            width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 376.0F, getResources().getDisplayMetrics());
        }
        ViewGroup.LayoutParams params = binding.multiInclude.recLayout.getLayoutParams();
        params.width = width;
        binding.multiInclude.recLayout.setLayoutParams(params);
        binding.multiInclude.recLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Observer of the PiP mode event, and called with false from onDestroy: switches comment mode
     * and shows or hides the operation container; a detached fragment does nothing.
     */
    private void setOperationViewVisible(boolean visible) {
        YoliLog.info(TAG, "setOperationViewShowStatus " + visible);
        if (!isAdded()) {
            return;
        }
        getCommentService().switchCommentMode(getActivity(), visible);
        if (binding != null) {
            FrameLayout operationContainer = binding.operationContainer;
            if (operationContainer != null) {
                if (visible) {
                    operationContainer.setVisibility(View.VISIBLE);
                } else {
                    operationContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only offline deep links load offline detail; detail page type 0 stops after the page load,
     * while other types turn on offline orientation mode, go full screen if already landscape and
     * load the offline detail.
     */
    private void initOfflineType() {
        if (!viewModel.isDeepLinkOffline()) {
            return;
        }
        viewModel.loadOfflinePageDetail();
        if (viewModel.getDetailPageType() == 0) {
            return;
        }
        orientationUtils.setOfflineMode(true);
        int currentOrientation = getResources().getConfiguration().orientation;
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "initOfflineType: orientation= " + currentOrientation);
        }
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewModel.updateCommentPanelVisible(getActivity(), true);
        }
        viewModel.loadOfflineDetail();
    }

    private void initPlaceholder() {
    }

    /**
     * Returns true when page 1 is current: read from the pager tag when the adapter exists, from
     * the history index when restored without an adapter, and 0 otherwise; an unparsable tag
     * counts as page 0.
     */
    private boolean isCommentPageSelected() {
        int currentPage = 0;
        if (pagerAdapter != null) {
            Object tag = binding.mainViewpager.getTag(R.id.view_pager_index);
            if (tag != null) {
                try {
                    currentPage = Integer.parseInt(tag.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (isRestored) {
            currentPage = viewModel.getHistoryIndex();
        }
        return currentPage == 1;
    }

    /**
     * Tab 1 shows the label plus the formatted count when the count is above 0 and comments are
     * enabled, otherwise just the label; the badge is posted to run after the tab's custom view is
     * laid out.
     */
    private void updateCommentCount(int commentCount) {
        COUITab tab = binding.tabs.getTabAt(1);
        if (tab != null) {
            if (commentCount > 0 && commentEnabled) {
                tab.setText(getString(R.string.longvideo_comments_count_hint) + " " + CountFormatter.formatCount((long) commentCount, getContext()));
            } else {
                tab.setText(getString(R.string.longvideo_comments_count_hint));
            }
            if (!tabCustomViewReady && tab.getCustomView() != null) {
                tab.getCustomView().post(() -> updateCommentBadge(tab, commentCount));
            }
        }
    }

    /**
     * Pushes the count only when the tab view is attached; otherwise tabCustomViewReady stays
     * false and the next count update posts again.
     */
    private void updateCommentBadge(COUITab tab, int commentCount) {
        if (tab.getCustomView().isAttachedToWindow()) {
            getCommentService().setCommentCount(commentCount);
            tabCustomViewReady = true;
        }
    }

    /**
     * Detaches the pager listener and interaction listener and removes observers registered with
     * this fragment as owner; observers tied to the view lifecycle owner go away with the view.
     */
    public void releaseMainBinding() {
        if (binding != null) {
            VideoMainViewPager mainViewpager = binding.mainViewpager;
            if (mainViewpager != null) {
                mainViewpager.removeOnPageChangeListener(pageChangeListener);
            }
            FilmDetailInteractionView bottomInteractView = binding.bottomInteractView;
            if (bottomInteractView != null) {
                bottomInteractView.setInteractListener(null);
            }
        }
        viewModel.getMediaDetailData().removeObservers(this);
        viewModel.getCommentPanelVisible().removeObservers(this);
        viewModel.getReplaySelectItem().removeObservers(this);
        viewModel.getPipModeEvent().removeObservers(this);
        danMuViewModel.getDanMuIntLiveData().removeObservers(this);
        danMuViewModel.getDanMuFlagLiveData().removeObservers(this);
        danMuViewModel.getDanMuEnabledLiveData().removeObservers(this);
    }

    /**
     * Debug builds show the channel name plus an offline or online marker on the debug text view.
     */
    @SuppressLint("SetTextI18n")
    private void updateDebugText(VideoDetailBean videoDetailBean) {
        if (BuildFlags.isDebug && binding != null) {
            String type = BusChannelUtils.getChannelName(videoDetailBean.getSourceType());
            if (videoDetailBean.localPlay()) {
                binding.tvDebugString.setText(type + " 离线");
            } else {
                binding.tvDebugString.setText(type + " 在线");
            }
        }
    }

    /**
     * When the PiP mode event is true, the nested scroll view returns to the top so the operation
     * view starts in view.
     */
    private void scrollToTopIfOperationShown() {
        if (viewModel.getPipModeEvent().getValue() != null && viewModel.getPipModeEvent().getValue()) {
            YoliLog.debug(TAG, "fitOperationViewShow scroll to top");
            binding.nestedScrollView.scrollTo(0, 0);
        }
    }

    /**
     * Wires toolbar play, back, the touch listener that forwards touches on the coordinator to the
     * player, the app-bar offset listener and the DanMu switch; the switch callbacks are ignored
     * while the player fragment is missing.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupClickListeners() {
        binding.btnToolbarPlay.setOnClickListener(this::onPlayButtonClick);
        binding.playerLayoutBack.setOnClickListener(this::onBackClick);
        binding.detailCoordinator.setOnTouchListener(this::onDetailTouch);
        binding.appBar.addOnOffsetChangedListener(offsetListener);
        binding.switchDanMu.setDanMuSwitchViewClick(new DanMuDetailSwitchView.DanMuSwitchListener() {
            @Override
            public void onSwitchTapped() {
                if (playerFragment != null) {
                    playerFragment.onDanMuSwitchClick();
                }
            }

            @Override
            public void onStateChanged(int mode) {
                if (playerFragment != null) {
                    playerFragment.onDanMuStateChanged(mode);
                }
            }
        });
    }

    /**
     * Observer of toast messages: non-empty messages are shown as a trailer hint only when the
     * current pager page is the media fragment.
     */
    private void sendDanMuMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        int position = binding.mainViewpager.getCurrentItem();
        Fragment fragment = pagerAdapter.getItem(position);
        if (fragment instanceof FilmDetailMediaFragment) {
            ((FilmDetailMediaFragment) fragment).showTrailerHint(message, 0L);
        }
    }

    /**
     * Uses the selector's last strategy result to build the history tip; nothing happens before
     * the selector has a result.
     */
    private void playFromHistory() {
        FilmStrategyResultBean resultBean = episodeSelector.getStrategyResult();
        if (resultBean == null) {
            return;
        }
        viewModel.buildHistoryTip(
                resultBean.getSelectEpisodeItemBean(),
                resultBean.getHistoryDataEntity()
        );
    }

    /**
     * Observer of the VIP flag: stores it as the bar's enable state, then outside PiP either
     * initializes the bar or refreshes and shows it if the interact data says show; disabled or
     * PiP hides it without animation.
     */
    private void onInteractViewEnableChanged(Boolean enableShow) {
        binding.bottomInteractView.setEnableShow(enableShow);
        ShowInteractViewBean showInteractViewBean = viewModel.getInteractViewData().getValue();
        BlockDebugKitKt.runInDebug(TAG, message -> logInteractViewChange(enableShow, showInteractViewBean, message));
        if (enableShow && !isInPipMode()) {
            if (!binding.bottomInteractView.isInit()) {
                refreshInteractView();
            } else if (showInteractViewBean != null && showInteractViewBean.isShow()) {
                binding.bottomInteractView.setEnableShow(true);
                refreshInteractView();
                binding.bottomInteractView.updateInteractViewVisibility(showInteractViewBean.isShow(), showInteractViewBean.getNeedAnimation());
            }
        } else {
            binding.bottomInteractView.updateInteractViewVisibility(false, false);
        }
    }

    private static Unit logInteractViewChange(Boolean enableShow, ShowInteractViewBean showInteractViewBean, String message) {
        YoliLog.debug(TAG, "onEnableInteractViewChange, enableShow: %s, bean: %s",
                enableShow, JsonUnified.toJson(showInteractViewBean));
        return null;
    }

    /**
     * Makes the window background transparent, creates the hover/orientation helper bound to this
     * host and starts the relay proxy, which later calls onKeyValuesUpdated and
     * onReplayConnectPause.
     */
    private void initOrientationAndRelay() {
        DetailSpecialFixUtils.setWindowBackgroundTransparent(getActivity());
        orientationUtils = new HoverModeHelper(requireActivity(), this);
        relayManager = new RelayProxyImpl();
        relayManager.initReplay(this);
    }

    /**
     * Shows the float view only while the activity exists and is not destroyed, since it runs from
     * a posted task.
     */
    private void showInterestsPanel() {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isDestroyed()) {
            PrivaRiaHelper.INSTANCE.showFloatView(activity, 0, 0, StatisticsPageTracker.INSTANCE.getLastPageId());
        }
    }

    /**
     * Bottom margin becomes the base margin plus the navigation bar height: 16 px base and a 48 px
     * bar give 64 px.
     */
    private void setBottomInteractMargin(int baseMargin, int navigationBarHeight) {
        ViewGroup.LayoutParams layoutParams = binding.bottomInteractView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = baseMargin + navigationBarHeight;
        }
        binding.bottomInteractView.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing unless the special dialog style is on. With a taskbar, the bar's original
     * bottom margin is captured once, so each insets pass adds the navigation height to that base
     * instead of to the previous result.
     */
    private void setupInteractView() {
        if (!isInteractViewEnabled()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null && TaskBarAdjustUtils.isTaskbarEnabled(activity)) {
            ViewGroup.LayoutParams layoutParams = binding.bottomInteractView.getLayoutParams();
            int bottomMargin = layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin : 0;
            int finalBottomMargin = bottomMargin;
            binding.bottomInteractView.setOnApplyWindowInsetsListener((v, insets) ->
                    onApplyBottomInsets(finalBottomMargin, v, insets));
        }
        // The listener forwards bar actions: playing and ad-playing changes go to the media
        // fragment, and the casting and download actions start on the player and report with the
        // module type set to interaction_column.
        binding.bottomInteractView.setInteractListener(new DetailPipListener() {
            @Override
            public void onPlayingChanged(boolean playing) {
                if (mediaFragment != null) {
                    mediaFragment.setPlaybackFlags(playing, true);
                }
            }

            @Override
            public void onAdPlayingChanged(boolean adPlaying) {
                if (mediaFragment != null) {
                    mediaFragment.collectVideo(adPlaying);
                }
            }

            @Override
            public void onPipEntered() {
                if (playerFragment != null) {
                    playerFragment.startCasting();
                    if (viewModel.getPositiveData() != null && viewModel.getPositiveData().first != null) {
                        EpisodeBean.MetadataBean metadataBean = viewModel.getPositiveData().first.getMetadataBean();
                        viewModel.getSourcePageInfo().sourcePageInfo.setModuleType("interaction_column");
                        DetailStatUtils.reportScreencastClick(metadataBean, viewModel.getSourcePageInfo().sourcePageInfo);
                    }
                }
            }

            @Override
            public void onPipExited() {
                viewModel.getSourcePageInfo().sourcePageInfo.setModuleType("interaction_column");
                DetailStatUtils.reportInteractionColumn(viewModel.getSourcePageInfo().sourcePageInfo);
            }

            @Override
            public void onTitleChanged(String title) {
                if (playerFragment != null) {
                    playerFragment.startDownload(title);
                    if (viewModel.getPositiveData() != null && viewModel.getPositiveData().first != null) {
                        EpisodeBean.MetadataBean metadataBean = viewModel.getPositiveData().first.getMetadataBean();
                        viewModel.getSourcePageInfo().sourcePageInfo.setModuleType("interaction_column");
                        DetailStatUtils.reportDownloadClick(metadataBean, viewModel.getSourcePageInfo().sourcePageInfo);
                    }
                }
            }
        });
    }

    /**
     * From API 30 the navigation bar inset is read ignoring visibility, so the margin does not
     * change when the bar hides; the insets are returned consumed so children do not apply them
     * again.
     */
    private WindowInsets onApplyBottomInsets(int baseMargin, View v, WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int bottomHeight = insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom;
            setBottomInteractMargin(baseMargin, bottomHeight);
        }
        return WindowInsetsCompat.CONSUMED.toWindowInsets();
    }

    /**
     * Shows tabs and pager, then recomputes the tab layout so the DanMu switch visibility matches
     * the mode.
     */
    private void showMainView() {
        binding.tabs.setVisibility(View.VISIBLE);
        binding.mainViewpager.setVisibility(View.VISIBLE);
        updateTabsLayout(playerMode);
    }

    /**
     * Uses INVISIBLE rather than GONE so the area keeps its size while loading.
     */
    private void hideMainView() {
        binding.tabs.setVisibility(View.INVISIBLE);
        binding.switchDanMu.setVisibility(View.INVISIBLE);
        binding.mainViewpager.setVisibility(View.INVISIBLE);
    }

    private void notifyCommentConfigChanged(boolean changed, int configDiff) {
        getCommentService().onConfigurationChanged(getActivity(), isCommentPageSelected(), changed, configDiff);
    }

    /**
     * Ignores repeats of the current state. States 0 and 1 make the toolbar visible, 2 hides it
     * and 3 expands the play area; the player is told each new state first.
     */
    private void onCollapseStateChanged(int state) {
        if (appBarState == state) {
            return;
        }
        YoliLog.debug(TAG, "onCollapsingToolbarLayoutStateChange " + state);
        appBarState = state;
        if (playerFragment != null) {
            playerFragment.onScreenModeChanged(state);
        }
        if (state != 0 && state != 1) {
            if (state != 3) {
                binding.toolbar.setVisibility(View.GONE);
            } else {
                expandPlayArea();
            }
        } else if (binding.toolbar.getVisibility() != View.VISIBLE) {
            binding.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entering PiP returns to page 0, dismisses the privacy dialog and shortcut snackbar, turns
     * off free watch and hides the scroll content; leaving saves history, restores free watch
     * unless full screen and shows the content again.
     */
    private void pictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        binding.bottomInteractView.setPipMode(isInPictureInPictureMode);
        if (isInPictureInPictureMode) {
            binding.mainViewpager.setCurrentItem(0, false);
            AlertDialog privacyDialog = ServiceRouter.getService(IBaseUserPrivacyService.class).getPrivacyDialog();
            if (privacyDialog != null && privacyDialog.isShowing()) {
                privacyDialog.dismiss();
            }
            YoliShortcutUtil shortcutUtil = YoliShortcutUtil.INSTANCE;
            if (shortcutUtil.isSnackBarShowing()) {
                shortcutUtil.dismissSnackBar();
            }
            viewModel.setFreeWatchFlag(Boolean.FALSE);
            binding.nestedScrollView.setVisibility(View.INVISIBLE);
        } else {
            saveHistory();
            viewModel.setFreeWatchFlag(!Boolean.TRUE.equals(viewModel.getFullscreenFlag().getValue()));
            binding.nestedScrollView.setVisibility(View.VISIBLE);
        }
        PrivaRiaHelper.INSTANCE.setFloatViewVisible(requireActivity(), isInPictureInPictureMode);
    }

    /**
     * Reopens the comment panel on resume when the saved tab is the comment page.
     */
    private void openCommentIfSelected() {
        if (viewModel.getHistoryIndex() == 1) {
            getCommentService().toggleComment(getActivity(), true);
        }
    }

    private void expandPlayArea() {
        YoliLog.debug(TAG, "processExpandPlayArea true");
        binding.toolbar.setVisibility(View.GONE);
        binding.appBar.setExpanded(true);
    }

    /**
     * Initializes the bar from the page's media detail when it may show; a bar not yet enabled is
     * still initialized in PiP when the interact data says show.
     */
    private void refreshInteractView() {
        PageDetailEntity pageDetailEntity = viewModel.getPageDetailData().getValue();
        if (pageDetailEntity != null && pageDetailEntity.playElement != null && isInteractViewEnabled()) {
            EpisodeBean mediaDetail = pageDetailEntity.playElement.mediaDetail;
            if (binding.bottomInteractView.getEnableShow()) {
                showInteractViewFor(mediaDetail);
            } else {
                boolean isInPip = isInPipMode();
                ShowInteractViewBean showInteractViewBean = viewModel.getInteractViewData().getValue();
                if (isInPip && showInteractViewBean != null && showInteractViewBean.isShow()) {
                    showInteractViewFor(mediaDetail);
                }
            }
        }
    }

    private void refreshInteractViewData(EpisodeBean bean) {
        EpisodeBean mediaDetailOrDefault = getMediaDetailOrDefault(bean);
        if (mediaDetailOrDefault != null && isInteractViewEnabled()) {
            binding.bottomInteractView.updateChaseStatus(mediaDetailOrDefault);
        }
    }

    /**
     * Without a current VideoDetailBean it waits for the first one with a one-shot observer that
     * removes itself after use, then initializes the bar.
     */
    private void showInteractViewFor(EpisodeBean detailEpisodeBean) {
        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        if (videoDetailBean == null) {
            playModel.getVideoDetailHolder().getVideoDetail().observe(this, new Observer<VideoDetailBean>() {
                @Override
                public void onChanged(VideoDetailBean videoDetailBean) {
                    showInteractView(detailEpisodeBean, videoDetailBean);
                    playModel.getVideoDetailHolder().getVideoDetail().removeObserver(this);
                }
            });
        } else {
            showInteractView(detailEpisodeBean, videoDetailBean);
        }
    }

    private boolean isInteractViewEnabled() {
        YoliLog.info(TAG, "checkShowInteractView, isShowInteractView: %s",
                EpisodeDialogConfigManager.getInstance().isSpecialStyle());
        return EpisodeDialogConfigManager.getInstance().isSpecialStyle();
    }

    /**
     * The bar is told whether a design theme is set, then marked to show without animation.
     */
    private void showInteractView(EpisodeBean mediaDetail, VideoDetailBean videoDetailBean) {
        DesignThemeRes designThemeRes = viewModel.getDesignThemeData().getValue();
        binding.bottomInteractView.initData(mediaDetail, videoDetailBean, designThemeRes != null);
        viewModel.setInteractView(new ShowInteractViewBean(true, false));
    }

    private boolean isInPipMode() {
        return Boolean.TRUE.equals(playModel.getVideoDetailHolder().getInPip().getValue());
    }

    /**
     * Observer of the interact data: ignored unless VIP is TRUE; in PiP the bar is hidden,
     * otherwise it follows the data's show and animation flags.
     */
    private void updateInteractView(ShowInteractViewBean showInteractViewBean) {
        if (!Boolean.TRUE.equals(viewModel.getVipFlag().getValue())) {
            return;
        }
        if (isInPipMode()) {
            binding.bottomInteractView.updateInteractViewVisibility(false, false);
        } else {
            binding.bottomInteractView.updateInteractViewVisibility(showInteractViewBean.isShow(), showInteractViewBean.getNeedAnimation());
        }
    }

    /**
     * Maps the offset to toolbar alpha and state. Example with a scroll range of 400: offset -300
     * gives 100 left, at most half (200), so alpha 1 - 100/200 = 0.5 and state 1; offset -100
     * gives 300 left, so alpha 0 and state 2.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            binding.layoutToolBar.setAlpha(0.0F);
            onCollapseStateChanged(3);
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            binding.layoutToolBar.setAlpha(1.0F);
            onCollapseStateChanged(0);
        } else {
            // 根据滑动距离修改 toolbar 的透明度
            float onCollapse = offset + appBarLayout.getTotalScrollRange();
            float onCollapseRange = appBarLayout.getTotalScrollRange() / 2.0F;
            if (onCollapse <= onCollapseRange) {
                binding.layoutToolBar.setAlpha(1.0F - Math.abs(onCollapse / onCollapseRange));
                onCollapseStateChanged(1);
            } else {
                binding.layoutToolBar.setAlpha(0.0F);
                onCollapseStateChanged(2);
            }
        }
    }

    /**
     * Body of exitTask, run 200 ms after leaving full screen.
     */
    private void exitFullScreenDelayed() {
        refreshPlayerVisibility(false);
    }

    /**
     * Window status 1 is recorded for full screen and 0 otherwise.
     */
    private void reportFullScreenStat(boolean isFullScreen) {
        IStatisticService statisticService = (IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation();
        if (isFullScreen) {
            statisticService.getStatisticConfig().setWindowStatus(1);
        } else {
            statisticService.getStatisticConfig().setWindowStatus(0);
        }
    }

    /**
     * Cancels a pending exitTask and passes the state, together with whether the comment page is
     * selected, to the comment service; nothing happens without an activity.
     */
    private void refreshPlayerVisibility(boolean awake) {
        if (getActivity() == null) {
            return;
        }
        if (getView() != null) {
            getView().removeCallbacks(exitTask);
        }
        getCommentService().setCommentEnabled(getActivity(), awake, isCommentPageSelected());
    }

    private boolean isBrandShown() {
        return ENABLED_FLAG.equals(viewModel.getDpBean().getShowBrand());
    }

    private void bindActivityService() {
        ServiceRouter.getService(IActivityService.class).attachFragment(this);
    }

    public boolean isOfflinePlay() {
        return viewModel.isDeepLinkOffline();
    }

    public boolean isPlaySelectedFilm() {
        return viewModel.isLimitFreeData();
    }

    /**
     * True when neither full screen nor offline, or when offline and already full screen; so only
     * offline playback outside full screen, or full screen without offline playback, is forced to
     * landscape in onDownloadEntityChanged.
     */
    private boolean shouldSkipForceFullScreen() {
        return !isFullScreen() && !isOfflinePlay() || isOfflinePlay() && isFullScreen();
    }

    /**
     * True only on an unfolded foldable showing offline or selected-film content whose requested
     * orientation is not already landscape or reverse landscape.
     */
    public boolean shouldForceLandscape(int requestedOrientation) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        return ResponsiveUtilsKt.isFoldDevice()
                && ResponsiveUtilsKt.isUnfolded(getActivity())
                && (isOfflinePlay() || isPlaySelectedFilm())
                && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    /**
     * Must run after onCreate because it binds the exposure reporter created there; off tablets no
     * adapter is created.
     */
    public void setupTabletRec() {
        if (ResponsiveUtilsKt.isTablet()) {
            updateRecommendLayout();
            recommendHelper = new ItemContext(this);
            recommendAdapter = new FilmDetailAdapter(recommendHelper);
            feedExposureReporter.bindAdapter(recommendAdapter);
            binding.multiInclude.rvRecommend.setAdapter(recommendAdapter);
        }
    }

    /**
     * The player fragment is created before the interaction bar, pager and tabs, and setupTabs
     * must follow initViewPager because it reads tabs created from the pager adapter.
     */
    private View inflateMainView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FilmDetailMainFragmentBinding.inflate(inflater, container, false);
        initPlayerFragment(savedInstanceState);
        setupInteractView();
        setupTabletRec();
        initViewPager();
        setupTabs();
        addOperationFragment();
        setupClickListeners();
        PrivaRiaHelper.INSTANCE.showFloatView(requireActivity(), 0, 0, StatisticsPageTracker.INSTANCE.getLastPageId());
        return binding.getRoot();
    }

    /**
     * Sets the decor background (status-bar color in multi-window, surface container otherwise),
     * listens for system UI visibility and adds the brand buoy when the brand flag is on.
     */
    private void setupWindowDecor() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.getWindow() == null) {
            return;
        }
        View contentView = activity.getWindow().getDecorView();
        if (ResponsiveUtilsKt.isMultiWindow(activity)) {
            StatusBarHelper.setStatusBarColor(activity, ResourceUtils.Companion.getColor(R.color.bes_common_component_color_status_bar_color));
            contentView.setBackgroundColor(ResourceUtils.Companion.getColor(R.color.bes_common_component_color_status_bar_color));
        } else {
            contentView.setBackgroundColor(ResourceUtils.Companion.getColor(R.color.bes_common_component_color_surface_container));
        }
        contentView.setOnSystemUiVisibilityChangeListener(this::onSystemUiVisibilityChanged);
        if (isBrandShown() && getActivity() != null && getActivity().getWindow() != null
                && getActivity().getWindow().getDecorView().getRootView() != null) {
            BuoyBrandView.Companion.create2(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView().getRootView(), trackPageID());
        }
    }

    /**
     * Only in multi-window, reports the status bar as visible when the fullscreen flag is absent
     * from the visibility bits.
     */
    private void onSystemUiVisibilityChanged(int visibility) {
        if (!ResponsiveUtilsKt.isMultiWindow(getActivity())) {
            return;
        }
        playerFragment.setStatusBarVisible((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0);
    }

    /**
     * Removes any operation fragment restored under the same tag before adding a new one, so
     * recreation leaves one instance.
     */
    private void addOperationFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment oldFragment = getChildFragmentManager().findFragmentByTag("DetailOperationFragment");
        if (oldFragment != null) {
            transaction.remove(oldFragment);
        }
        transaction.add(R.id.operationContainer, new DetailOperationFragment(), "DetailOperationFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Tabs take the app width minus the column width when the tablet column is visible: with a
     * 2,000 px app width and an 800 px column they get 1,200 px; otherwise the full width.
     */
    private void updateTabWidth() {
        int appScreenWidth = ScreenUtils3.getAppScreenWidth(getActivity());
        if (binding.multiInclude.recLayout.getVisibility() == View.VISIBLE) {
            int width = (int) ResourceUtils.Companion.getDimension(R.dimen.bes_ebook_two_column_left_width);
            if (tabletRecVisible) {
                width = (int) ResourceUtils.Companion.getDimension(R.dimen.bes_ebook_single_column_left_width);
            }
            binding.tabs.getLayoutParams().width = appScreenWidth - width;
        } else {
            binding.tabs.getLayoutParams().width = appScreenWidth;
        }
    }

    /**
     * Returns an empty string when source page info is missing.
     */
    private String getDetailTopDocId() {
        if (viewModel.getSourcePageInfo() != null && viewModel.getSourcePageInfo().sourcePageInfo != null) {
            return viewModel.getSourcePageInfo().sourcePageInfo.getDetailTopDocID();
        }
        return "";
    }

    /**
     * Gets the comment fragment from the service with a count listener; a restored page that was
     * on comments asks it to reopen. With comments disabled a FilmCommentFragment shows no data
     * and the service state is set off.
     */
    @NonNull
    private Fragment createCommentFragment() {
        IFilmCommentService service = getCommentService();
        Fragment commentFragment = service.getFragment(requireActivity(), viewModel.getSourcePageInfo().sourcePageInfo,
                null, false, new CommentCountListener(this), isCommentPageSelected() && isRestored);
        if (commentFragment instanceof FilmCommentFragment && !this.commentEnabled) {
            ((FilmCommentFragment) commentFragment).showNoData();
            service.updateCommentState(getActivity(), false);
        }
        return commentFragment;
    }

    private void addCommentFragment(List<Fragment> list) {
        list.add(createCommentFragment());
    }

    private void onCommentTabClick(View view) {
        commentTabClicked = true;
    }

    /**
     * Keeps the running comment count for the tab: totals replace it and changes add to it, so a
     * total of 10 followed by a change of +2 shows 12. The fragment is held through a weak
     * reference and skipped once collected.
     */
    public static class CommentCountListener implements IFilmCommentService.CommentCountListener {

        public int commentCount;

        public final WeakReference<FilmDetailMainFragment> fragmentRef;

        public CommentCountListener(FilmDetailMainFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onFilmCommentNumChange(int commentNumChange) {
            commentCount += commentNumChange;
            if (fragmentRef.get() != null) {
                // A NullPointerException during the update is logged instead of thrown.
                try {
                    fragmentRef.get().updateCommentCount(commentCount);
                } catch (NullPointerException e) {
                    YoliLog.error(TAG, "onFilmCommentNumChange exception!");
                }
            }
        }

        @Override
        public void onFilmTotalCommentNumFetch(int totalNum) {
            commentCount = totalNum;
            if (fragmentRef.get() != null) {
                try {
                    fragmentRef.get().updateCommentCount(totalNum);
                } catch (NullPointerException e) {
                    YoliLog.error(TAG, "onFilmTotalCommentNumFetch exception!");
                }
            }
        }
    }

    private void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    private void onPlayButtonClick(View view) {
        playerFragment.playFromToolbar();
    }

    private boolean onDetailTouch(View view, MotionEvent motionEvent) {
        return playerFragment.dispatchPlayerTouch(motionEvent);
    }

    /**
     * Stores the selected tab's position as the history index, which setupTabs and
     * openCommentIfSelected read back.
     */
    public class TabSelectedListener implements COUITabLayout.OnTabSelectedListener {

        @Override
        public void onTabReselected(COUITab tab) {
        }

        @Override
        public void onTabSelected(COUITab tab) {
            viewModel.setHistoryIndex(tab.getPosition());
        }

        @Override
        public void onTabUnselected(COUITab tab) {
        }
    }

    /**
     * Page 1 opens comments, passes whether the switch came from a tab tap, binds the activity
     * service and turns off free watch; page 0 closes comments and restores free watch unless full
     * screen. The index is stored as a tag and the tap flag reset.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int index) {
            IFilmCommentService service = getCommentService();
            if (index == 1) {
                service.toggleComment(getActivity(), true);
                service.setCommentVisible(getActivity(), commentTabClicked);
                bindActivityService();
                viewModel.setFreeWatchFlag(Boolean.FALSE);
            } else {
                service.toggleComment(getActivity(), false);
                viewModel.setFreeWatchFlag(!Boolean.TRUE.equals(viewModel.getFullscreenFlag().getValue()));
            }
            binding.mainViewpager.setTag(R.id.view_pager_index, index);
            commentTabClicked = false;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    /**
     * Arguments are set only for a non-null bundle; initParams then skips all parsing.
     */
    public static FilmDetailMainFragment newInstance(Bundle bundle) {
        FilmDetailMainFragment mainFragment = new FilmDetailMainFragment();
        if (bundle != null) {
            mainFragment.setArguments(bundle);
        }
        return mainFragment;
    }

    @Override
    public void onPlayerError(PlayerError playerError) {
    }

    @Override
    public void onEventReport(String eventId, String extension) {
    }

    /**
     * Pauses the global player when the relay connection asks for it; onReset does the same.
     */
    @Override
    public void onReplayConnectPause() {
        YoliLog.debug(TAG, "pause play by replay connect");
        PlayControlPanel.getInstance().pause(false);
    }

    @Override
    public void onReset() {
        onReplayConnectPause();
    }

    /**
     * For a feature-type-1 video while not casting, adds the detail deep link, sid, eid, source
     * type and, when known, the position in whole seconds and the speed; otherwise only the home
     * deep link. Example: 90,500 ms is written as "90".
     */
    @Override
    public void onKeyValuesUpdated(@NonNull List<KeyValuePair> keyValuePairs) {
        VideoDetailBean videoDetailBean = playerFragment.getVideoDetail();
        FilmPlayerModel playerModel = playerFragment.getPlayerModel();
        if (castService == null) {
            castService = ServiceRouter.getService(ICastService.class);
        }
        if (!castService.isConnecting() && videoDetailBean != null && playerModel != null
                && videoDetailBean.getMetadata() != null && 1 == videoDetailBean.getMetadata().getFeatureType()) {
            keyValuePairs.add(new KeyValuePair(RelayConstants.DataKey.RELAY_DP_HEADER.getKey(), "yoli://yoli.com.light/yoli/longvideo/videodetail"));
            keyValuePairs.add(new KeyValuePair(RelayConstants.DataKey.LINK_VALUE.getKey(), videoDetailBean.getMetadata().getSid()));
            keyValuePairs.add(new KeyValuePair(RelayConstants.DataKey.VIDEO_EID.getKey(), videoDetailBean.getMetadata().getEid()));
            keyValuePairs.add(new KeyValuePair(RelayConstants.DataKey.PLAY_SOURCE.getKey(), videoDetailBean.getSourceType() == null ? "" : videoDetailBean.getSourceType()));
            Long playTime = playerModel.getCurrentPosition().getValue();
            if (playTime != null) {
                int time = (int) (playTime / 1000L);
                keyValuePairs.add(new KeyValuePair(RelayConstants.DataKey.VIDEO_PLAY_TIME.getKey(), Integer.toString(time)));
            }
            Float playSpeed = playModel.getVideoDetailHolder().getPlaybackSpeed().getValue();
            if (playSpeed != null) {
                keyValuePairs.add(new KeyValuePair(RelayConstants.DataKey.VIDEO_PLAY_SPEED.getKey(), playSpeed.toString()));
            }
        } else {
            YoliLog.info(TAG, "fillReplayData: cast or flowers or null, will start home page");
            keyValuePairs.add(new KeyValuePair(RelayConstants.DataKey.RELAY_DP_HEADER.getKey(), "yoli://yoli.com.light/yoli/main/longvideo"));
        }
    }

    @Override
    public View getCoverView() {
        if (binding != null) {
            return binding.playerContainer;
        }
        return null;
    }

    @Override
    public View getVideoView() {
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    public boolean isDanMuOpen() {
        return Boolean.TRUE.equals(danMuViewModel.getDanMuFlagLiveData().getValue());
    }

    @Override
    public void applyThemeRes(String key, DesignThemeRes designThemeRes) {
    }

    @Override
    public HoverModeHelper getOrientationHelper() {
        return orientationUtils;
    }

    @Override
    public HoverModeHelper getPlaybackInfo() {
        return orientationUtils;
    }

    @Override
    public void setPlayerEventListener(PlayerError listener) {
    }

    @Override
    public boolean isPlaying() {
        return playerFragment != null && playerFragment.isPlaying();
    }

    @Override
    public int getHoverMode() {
        HoverModeBean hoverModeBean = playModel.getVideoDetailHolder().getHoverMode().getValue();
        return hoverModeBean != null ? hoverModeBean.getCurrentScreenStatus() : 0;
    }

    /**
     * Panels opened from the player cover the page below the player.
     */
    @Override
    public int getDialogHeight() {
        // Example: a 2,000 px root with a 600 px player leaves a 1,400 px panel; with no binding
        // the height is 0.
        return binding != null ? binding.getRoot().getHeight() - binding.playerContainer.getHeight() : 0;
    }

    /**
     * Hover enabled means orientation changes are turned off, and the reverse.
     */
    @Override
    public void setHoverEnabled(Boolean enable) {
        setOrientationEnabled(!enable);
    }

    private void setOrientationEnabled(boolean enable) {
        HoverModeHelper helper = orientationUtils;
        if (helper == null) {
            YoliLog.warn(TAG, "setOrientationEnable  mOrientationUtils is nul, ${mViewModel.getPlaySelectedFilm()}");
            return;
        }
        helper.setOrientationEnable(enable);
    }

    /**
     * When not full screen and not casting, asks the view model to go full screen, marks the
     * callback as in full layout and, after the next layout pass of the player container, clears
     * that mark and signals readiness.
     */
    @Override
    public void setReadyCallback(HoverModeModel.IReadyCallback callback) {
        if (!isFullScreen() && !castService.isConnecting()) {
            viewModel.postCommentPanelVisible(getActivity(), true);
            if (callback != null) {
                callback.setInFullLayout(true);
                binding.playerContainer.post(() -> onHoverReady(callback));
            }
        }
    }

    private static void onHoverReady(HoverModeModel.IReadyCallback callback) {
        callback.setInFullLayout(false);
        callback.readyToEnterHoverMode();
    }

    /**
     * Observer of load status: 0 shows the loading circle for page type 0 and the main view
     * otherwise; 21 shows the main view and sets up the interaction bar; other values are ignored.
     */
    public void onLoadStatusChanged(int status) {
        if (status != 0) {
            if (status == 21) {
                showMainView();
                hideStateView();
                showInteractViewIfReady();
            }
        } else if (viewModel.getDetailPageType() == 0) {
            hideStateView();
            hideMainView();
            showLoadingCircleView();
        } else {
            hideStateView();
            showMainView();
        }
    }

    private void resetPlayStrategy() {
        PlayerStrategyUtils.setPlayEnable(PlayControlPanel.getInstance(), false);
    }

    public void resumeVideoPlayer() {
        if (playerFragment != null) {
            playerFragment.resumePlay();
        }
    }

    public void finish() {
        if (playerFragment != null) {
            playerFragment.finish();
        }
    }

    /**
     * Null-checks the view model and its LiveData object before reading the full-screen value.
     */
    @Override
    public boolean isInFullScreen() {
        return viewModel != null && viewModel.getCommentPanelVisible() != null && viewModel.getCommentPanelVisible().getValue();
    }

    @Override
    public View getStateViewContainer() {
        return binding.contentLayout;
    }

    @Override
    public boolean isFullScreen() {
        return viewModel.getCommentPanelVisible().getValue();
    }

    /**
     * Switches between full screen and the detail layout through the view model, whose full-screen
     * data drives the layout change.
     */
    @Override
    public void toggleFullScreen() {
        // Reads the current flag through isInFullScreen and requests the opposite.
        viewModel.updateCommentPanelVisible(requireActivity(), !isInFullScreen());
    }

    /**
     * Returns true when the back press was used to leave full screen, which also notifies the
     * player and clears a screen lock; otherwise false so the host handles back.
     */
    public boolean handleBackPress() {
        boolean isFullScreenState = viewModel.getCommentPanelVisible().getValue();
        if (isFullScreenState) {
            FullScreenHelper.exitFullScreen(orientationUtils, viewModel, getActivity());
            playerFragment.onFullScreenChanged(false);
            unlockScreenIfLocked();
        }
        return isFullScreenState;
    }

    public void unlockScreenIfLocked() {
        if (Boolean.TRUE.equals(playModel.getVideoDetailHolder().getLockScreen().getValue())) {
            playModel.getVideoDetailHolder().setLockScreen(false);
        }
    }

    /**
     * Shows the retain dialog only when positive data exists, passing the stat page, current sid,
     * detail top doc id, watch type and VIP type; returns the manager's answer, or false without
     * data.
     */
    public boolean showRetainDialog(Action2 action) {
        if (viewModel.getPositiveData() != null && viewModel.getPositiveData().first != null) {
            return RetainStrategyManager.getInstance().tryShowRetainDialog(getActivity(),
                    statPage,
                    getCurrentSid(), getDetailTopDocId(),
                    viewModel.getWatchType(), viewModel.getPositiveData().first.getMetadataBean().getVipType(), action);
        }
        return false;
    }

    private String getCurrentSid() {
        if (viewModel.getMediaDetailData().getValue() != null
                && viewModel.getMediaDetailData().getValue().getMetadata() != null) {
            return viewModel.getMediaDetailData().getValue().getMetadata().getSid();
        }
        return "";
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        YoliLog.debug(TAG, "[Detail] onAttachFragment");
        if (childFragment instanceof ViewAttachable) {
            ((ViewAttachable) childFragment).attachView(this);
        }
    }

    /**
     * Diffs and stores the configuration, then refreshes the tablet column, comment service, DanMu
     * switch, tab width, night mode and collapse state. A finishing activity stops this early.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        int diff = lastConfiguration.diff(newConfig);
        lastConfiguration.setTo(newConfig);
        super.onConfigurationChanged(newConfig);
        YoliLog.info(TAG, "detail main onConfigurationChanged");
        if (ActivityStateUtils.isActivityFinishing(getActivity())) {
            YoliLog.info(TAG, "detail main onConfigurationChanged isActivityFinishing ");
            return;
        }
        tabletRecVisible = viewModel.isTabletLandscape(getActivity());
        updateTabletRecLayout(viewModel.getCommentPanelVisible().getValue());
        updateRecommendLayout();
        notifyCommentConfigChanged(true, diff);
        refreshDanMuSwitch();
        updateTabWidth();
        checkUiModeChange();
        ResponsiveUIConfig.newInstance(requireActivity()).flush(requireActivity());
        fitCollapsingLayoutInMultiWindow();
        if (!ResponsiveUtilsKt.isMultiWindow(requireActivity())) {
            if (isFullScreen()) {
                ScreenUtils3.setFullScreen(getActivity());
            }
            if (getActivity() instanceof FilmDetailActivity) {
                ((FilmDetailActivity) getActivity()).setSystemBarVisible(!isFullScreen());
            }
        }
        // Folded selected-film pages and offline deep links are forced into full screen and
        // return, skipping the orientation handling below.
        boolean isFolded = ResponsiveUIConfig.newInstance(requireContext()).getUiStatus().getValue() == UIConfig.Status.FOLD;
        if (ResponsiveUtilsKt.isFoldDevice() && isFolded && isPlaySelectedFilm()) {
            viewModel.updateCommentPanelVisible(getActivity(), true);
            YoliLog.info(TAG, "onConfigurationChanged is isPlaySelectedFilm intercept setFullScreen state");
            return;
        }
        if (viewModel.isDeepLinkOffline()) {
            viewModel.updateCommentPanelVisible(getActivity(), true);
            YoliLog.info(TAG, "onConfigurationChanged is offline intercept setFullScreen state");
            return;
        }
        onSelectedTypeChanged(viewModel.getRequestStatus().getValue());
        // Foldables unfolded or in multi-window, tablets not in full screen or in multi-window
        // while full screen, small screens in multi-window, and foldables while casting keep their
        // current full-screen state.
        if (ResponsiveUtilsKt.isFoldDevice() && !isFolded
                || ResponsiveUtilsKt.isFoldDevice() && ResponsiveUtilsKt.isMultiWindow(getActivity())
                || ResponsiveUtilsKt.isTablet() && !viewModel.getCommentPanelVisible().getValue()
                || ResponsiveUtilsKt.isTablet() && ResponsiveUtilsKt.isMultiWindow(getActivity()) && viewModel.getCommentPanelVisible().getValue()
                || !ResponsiveUtilsKt.isLargeScreen() && ResponsiveUtilsKt.isMultiWindow(getActivity())
                || ResponsiveUtilsKt.isFoldDevice() && castService.isConnecting()) {
            YoliLog.info(TAG, "onConfigurationChanged intercept setFullScreen state");
            return;
        }
        if (ServiceRouter.getService(IPipManagerService.class).isInPipMode()) {
            return;
        }
        // Otherwise orientation decides: portrait leaves full screen, landscape enters it, and an
        // undefined orientation changes nothing.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                YoliLog.debug(TAG, "switchFragment: ORIENTATION_LANDSCAPE");
                viewModel.updateCommentPanelVisible(getActivity(), true);
            }
        } else {
            YoliLog.debug(TAG, "switchFragment: ORIENTATION_PORTRAIT");
            viewModel.updateCommentPanelVisible(getActivity(), false);
        }
    }

    /**
     * Must run before onCreateView: creates the view models, reads arguments and builds the
     * selector and hover helper that later callbacks use. The network listener registered here is
     * removed in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastConfiguration = new Configuration(getResources().getConfiguration());
        exitTrack();
        YoliLog.debug(TAG, "[Detail] onCreate");
        isRestored = savedInstanceState != null;
        feedExposureReporter = new FeedExposureReporter();
        // View models are scoped to the parent fragment when there is one, so sibling fragments
        // share the same instances.
        Fragment owner = getParentFragment() == null ? this : getParentFragment();
        playModel = new ViewModelProvider(owner).get(FilmDetailPlayModel.class);
        viewModel = new ViewModelProvider(owner).get(FilmDetailViewModel.class);
        danMuViewModel = new ViewModelProvider(owner).get(FilmDanMuViewModel.class);
        castService = ServiceRouter.getService(ICastService.class);
        NetworkUtils.registerNetworkStatusChangedListener(this);
        initParams(getArguments());
        initOrientationAndRelay();
        isNightMode = ThemeSettings.isNightMode(requireContext());
        viewModel.resetHelper();
        commentEnabled = CommentSwitchConfig.INSTANCE.isLongVideoCommentOpen();
        ImmersiveUtils.setNavigationBarColorValue(requireActivity().getWindow(),
                ResourceUtils.Companion.getColor(R.color.bes_common_component_color_surface));
    }

    /**
     * Inflates and wires the view first, then registers observers, so observer callbacks find the
     * binding and child fragments ready.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        YoliLog.debug(TAG, "[Detail] onCreateView");
        View view = inflateMainView(inflater, container, savedInstanceState);
        initObserver();
        return view;
    }

    /**
     * Updates floating visibility and free watch (unless full screen or on comments) for every
     * window change. Only large screens continue: foldables apply a navigation fix in full screen
     * and may force landscape; other large screens redo the e-book and tablet column layout and
     * reload the feed.
     */
    @Override
    public void onWindowTypeChange(boolean isFoldingStateChanged, @NotNull UIConfig.WindowType windowType, @NotNull WindowSplitType windowSplitType) {
        YoliLog.debug(TAG, "onWindowTypeChange isFoldingStateChanged："
                + isFoldingStateChanged + " windowType:" + windowType
                + " windowSplitType:" + windowSplitType);
        boolean isMultiMode = ResponsiveUtilsKt.isMultiWindow(getActivity());
        viewModel.setFloatingVisible(isMultiMode);
        if (!isFullScreen() && !isSecondTabSelected()) {
            viewModel.setFreeWatchFlag(!isMultiMode);
        }
        if (!ResponsiveUtilsKt.isLargeScreen()) {
            return;
        }
        if (ResponsiveUtilsKt.isFoldDevice()) {
            if (isFullScreen()) {
                DetailSpecialFixUtils.applyOplusNavigationFix(getActivity());
            }
            if (shouldForceLandscape(requireActivity().getRequestedOrientation())) {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            return;
        }
        boolean isEBookResponsiveUI = ResponsiveUtilsKt.isEBookWindow(windowType);
        tabletRecVisible = viewModel.isTabletLandscape(getActivity());
        if (isEBookResponsiveUI) {
            binding.tabContent.setPadding(0, 0, DimenExtendsKt.getDp(24), 0);
        }
        viewModel.setEBookLayout(isEBookResponsiveUI);
        updateTabletRecLayout(viewModel.getCommentPanelVisible().getValue());
        updateTabWidth();
        updateRecommendLayout();
        if (isEBookResponsiveUI || tabletRecVisible) {
            List<DrareVanContentEntity> feedContentItemList = viewModel.getBottomFeedList().getValue();
            if (feedContentItemList != null && !feedContentItemList.isEmpty()) {
                // Re-requests recommendation data for the new layout only when a non-empty bottom
                // feed exists.
                viewModel.reRecommendListData(feedContentItemList, true, 4);
            }
        }
        checkUiModeChange();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        viewModel.setFloatingVisible(isInMultiWindowMode);
        YoliLog.debug(TAG, "onMultiWindowModeChanged");
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        YoliLog.debug(TAG, "onPictureInPictureModeChanged : isInPictureInPictureMode=%s",
                isInPictureInPictureMode);
        pictureInPictureModeChanged(isInPictureInPictureMode);
    }

    /**
     * Acts only when the stored PiP state differs from the new one, so duplicate callbacks do not
     * rerun the switch.
     */
    public void onPictureInPictureChanged(boolean isInPictureInPictureMode,
                                          @NonNull Configuration cfg) {
        YoliLog.debug(TAG, "onPictureInPictureModeChanged : isInPictureInPictureMode=%s",
                isInPictureInPictureMode);
        if (isInPipMode() != isInPictureInPictureMode) {
            pictureInPictureModeChanged(isInPictureInPictureMode);
            playModel.getVideoDetailHolder().setInPip(isInPictureInPictureMode);
        }
    }

    @Override
    public void onDeviceConnectingChanged(boolean connecting) {
        super.onDeviceConnectingChanged(connecting);
        viewModel.setDeviceConnecting(connecting);
    }

    /**
     * Runs only when system night mode differs from the last applied value: it closes the download
     * confirm and privacy dialogs and, from API 26 with a defined night mode, reapplies colors.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void checkUiModeChange() {
        boolean systemNightMode = ThemeSettings.isNightMode(requireContext());
        if (systemNightMode == isNightMode) {
            return;
        }
        DownloadUtil.Companion.closeConfirmDialog();
        AlertDialog privacyDialog = ServiceRouter.getService(IBaseUserPrivacyService.class).getPrivacyDialog();
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        int switchResult = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (switchResult == Configuration.UI_MODE_NIGHT_YES || switchResult == Configuration.UI_MODE_NIGHT_NO) {
            isNightMode = systemNightMode;
            try {
                VideoWidgetManager.INSTANCE.refreshFloatView(requireActivity(), systemNightMode);
                binding.mainViewpager.setCurrentItem(0);
                YoliLog.info(TAG, "onConfigurationChanged checkUIModeChange refresh");
                updateRecommendLayout();
                // Creates a new adapter with the same data after clearing the recycled pool, so no
                // view holder built with the old colors is reused.
                if (ResponsiveUtilsKt.isTablet()) {
                    ArrayList<DrareVanContentEntity> feedContentItemList = new ArrayList<>(recommendAdapter.getDataList());
                    binding.multiInclude.rvRecommend.getRecycledViewPool().clear();
                    recommendAdapter.notifyDataSetChanged();
                    recommendAdapter = new FilmDetailAdapter(recommendHelper);
                    binding.multiInclude.rvRecommend.setAdapter(recommendAdapter);
                    recommendAdapter.replaceDataList(feedContentItemList);
                    recommendAdapter.notifyDataSetChanged();
                }
                updateTabUiMode(systemNightMode, viewModel.getDesignThemeData().getValue());
                refreshInteractView();
                PrivaRiaHelper.INSTANCE.hideFloatView(requireActivity());
                requireView().post(this::showInterestsPanel);
            } catch (Exception exception) {
                exception.printStackTrace();
                YoliLog.error(TAG, "暗色模式切换异常！" + exception);
            }
            // The page status view is restyled even if the refresh above threw.
            binding.multiInclude.pageStatus.refreshViewStyle(isNightMode, null);
        }
    }

    @Override
    public void reload() {
        viewModel.reloadPage();
    }

    @Override
    public void releasePlayer() {
        playerFragment.reportStatistics("1");
    }

    @Override
    public void replay() {
        playerFragment.replay();
    }

    @Override
    public void hide() {
        FullScreenHelper.exitFullScreen(orientationUtils, viewModel, getActivity());
    }

    /**
     * Handles reuse with a new bundle: rereads parameters, forwards the bundle to the media and
     * player fragments, returns to page 0, restores comments and restarts playback at 16:9
     * (1.7777778) before reloading offline data.
     */
    public void onNewIntent(Bundle intent) {
        YoliLog.debug(TAG, "[Detail] onNewIntent");
        initParams(intent);
        viewModel.resetHelper();
        if (mediaFragment != null) {
            mediaFragment.onNewIntent(intent);
        }
        if (playerFragment != null) {
            playerFragment.onNewIntent(intent);
        }
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            binding.mainViewpager.setCurrentItem(0);
        }
        getCommentService().restoreComment(getActivity(), intent);
        if (playerFragment != null) {
            playerFragment.setOfflineViewType(isOfflinePlay());
            playerFragment.onAspectRatioChanged(1.7777778F);
            playerFragment.retryPlayback();
        }
        initOfflineType();
    }

    /**
     * Orientation stays off while casting or when the screen is locked; selected films are then
     * forced into full screen with orientation off.
     */
    @Override
    public void onResume() {
        super.onResume();
        DetailSpecialFixUtils.fixStatusBarIfNeeded(getActivity(), viewModel.getCommentPanelVisible().getValue());
        if (castService.isConnecting()) {
            setOrientationEnabled(false);
        } else {
            setOrientationEnabled(!Boolean.TRUE.equals(playModel.getVideoDetailHolder().getLockScreen().getValue()));
        }
        openCommentIfSelected();
        if (orientationUtils != null) {
            orientationUtils.onResume();
        }
        // orientationUtils is used here without the null check applied above.
        if (isPlaySelectedFilm()) {
            orientationUtils.setFullScreenState(true);
            setFullScreenMode(true);
            setOrientationEnabled(false);
        }
        YoliLog.debug(TAG, "onResume.this:" + this);
    }

    @Nullable
    public FilmDetailPlayModel getPlayModel() {
        return playModel;
    }

    public boolean onKeyDownEvent(int keyCode, KeyEvent event) {
        if (playerFragment != null) {
            playerFragment.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * Turns orientation changes off while paused; onResume decides again.
     */
    @Override
    public void onPause() {
        super.onPause();
        YoliLog.debug(TAG, "onPause.this:" + this);
        setOrientationEnabled(false);
        if (orientationUtils != null) {
            orientationUtils.onPause();
        }
    }

    /**
     * Removes the offset listener and drops the adapter and player fragment references tied to
     * this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.appBar.removeOnOffsetChangedListener(offsetListener);
        pagerAdapter = null;
        playerFragment = null;
    }

    /**
     * Hides the operation view, closes the relay, removes observers and listeners, releases the
     * orientation helper and float view, then clears the binding and releases the view model; the
     * binding is cleared last because the calls before it use it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        pagerAdapter = null;
        playerFragment = null;
        setOperationViewVisible(false);
        releaseRelayManager();
        releaseMainBinding();
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        if (orientationUtils != null) {
            orientationUtils.release();
        }
        PrivaRiaHelper.INSTANCE.hideFloatView(requireActivity());
        if (binding != null) {
            DanMuDetailSwitchView switchDanMu = binding.switchDanMu;
            if (switchDanMu != null) {
                switchDanMu.setDanMuSwitchViewClick(null);
            }
        }
        binding = null;
        viewModel.release();
    }

    private void releaseRelayManager() {
        relayManager.deInitReplay();
    }

    /**
     * Network callbacks only forward connection state to the view model.
     */
    @Override
    public void onConnected(@NonNull NetworkUtils.NetworkType networkType, @NonNull NetworkUtils.NetworkType lastNetworkType) {
        YoliLog.info(TAG, "onConnected: ");
        viewModel.setIsNetworkConnected(true);
    }

    @Override
    public void onDisconnected() {
        YoliLog.info(TAG, "onDisconnected: ");
        viewModel.setIsNetworkConnected(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YoliLog.debug(TAG, "[Detail] onViewCreated");
        setupWindowDecor();
        initData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getCommentService().dismissComment(getActivity());
    }

    /**
     * Refreshes chase status on the bar from the given bean, or from the page's media detail when
     * it is null.
     */
    @Override
    public void onEpisodeChanged(EpisodeBean bean) {
        refreshInteractViewData(bean);
    }

    /**
     * Refreshes the favorite status in the same way, when the special style is on.
     */
    @Override
    public void onEpisodeSelected(EpisodeBean bean) {
        EpisodeBean mediaDetailOrDefault = getMediaDetailOrDefault(bean);
        if (mediaDetailOrDefault != null && isInteractViewEnabled()) {
            binding.bottomInteractView.updateFavoriteStatus(mediaDetailOrDefault);
        }
    }

    /**
     * Returns the bean when non-null; otherwise the page detail's media detail, or null when the
     * page or its play element is missing.
     */
    private EpisodeBean getMediaDetailOrDefault(@Nullable EpisodeBean bean) {
        PageDetailEntity pageDetailEntity = viewModel.getPageDetailData().getValue();
        if (bean == null) {
            if (pageDetailEntity != null) {
                PageDetailElementEntity playElement = pageDetailEntity.playElement;
                if (playElement != null) {
                    return playElement.mediaDetail;
                }
            }
            return null;
        }
        return bean;
    }

    /**
     * Observers use the view lifecycle owner so they stop with the view; the PiP, full-screen,
     * replay-item and DanMu observers are also removed in releaseMainBinding.
     */
    public void initObserver() {
        viewModel.getMediaDetailData().observe(getViewLifecycleOwner(), this::onMediaDetailLoaded);
        initWindowTypeObserver();
        viewModel.getPipModeEvent().observe(getViewLifecycleOwner(), this::setOperationViewVisible);
        viewModel.getCommentPanelVisible().observe(getViewLifecycleOwner(), this::setFullScreenMode);
        viewModel.getReplaySelectItem().observe(getViewLifecycleOwner(), this::onPositiveItemClick);
        viewModel.getLoadStatus().observe(getViewLifecycleOwner(), this::onLoadStatusChanged);
        viewModel.getToastMessage().observe(getViewLifecycleOwner(), this::sendDanMuMessage);
        viewModel.getDownloadEntity().observe(getViewLifecycleOwner(), this::onDownloadEntityChanged);
        viewModel.getEpisodeBeanData().observe(getViewLifecycleOwner(), this::onEpisodesLoaded);
        viewModel.getResolution().observe(getViewLifecycleOwner(), this::onResolutionChanged);
        viewModel.getRequestStatus().observe(getViewLifecycleOwner(), this::onSelectedTypeChanged);
        viewModel.getPageDetailData().observe(getViewLifecycleOwner(), this::onPageDetailChanged);
        viewModel.getDownloadClick().observe(getViewLifecycleOwner(), this::onDownloadRequest);
        viewModel.getBottomFeedList().observe(getViewLifecycleOwner(), this::onRecommendListChanged);
        viewModel.getFallsFlowMoreData().observe(getViewLifecycleOwner(), this::onRecomposeItemList);
        viewModel.getFreeWatchFlag().observe(getViewLifecycleOwner(), this::setScrollFlagsEnabled);
        danMuViewModel.getDanMuIntLiveData().observe(getViewLifecycleOwner(), this::onPlayerModeChanged);
        danMuViewModel.getDanMuFlagLiveData().observe(getViewLifecycleOwner(), this::updateDanMuSwitchText);
        danMuViewModel.getDanMuEnabledLiveData().observe(getViewLifecycleOwner(), this::onDanMuSupportChanged);
        viewModel.getSelectEpisodeItem().observe(getViewLifecycleOwner(), this::playEpisodeItem);
        viewModel.getDesignThemeData().observe(getViewLifecycleOwner(), this::onDesignThemeChanged);
        viewModel.getInteractViewData().observe(getViewLifecycleOwner(), this::updateInteractView);
        viewModel.getVipFlag().observe(getViewLifecycleOwner(), this::onInteractViewEnableChanged);
    }

    /**
     * Observer of download clicks: opens the download flow for the selected episode of the
     * positive data.
     */
    private void onDownloadRequest(Boolean aBoolean) {
        showDownloadDialog(viewModel.getPositiveData().first);
    }

    /**
     * Starts the download flow with the media sid, the selected item and the view model's
     * repository; without media detail nothing happens.
     */
    private void showDownloadDialog(SelectEpisodeItemBean selectEpisodeItemBean) {
        EpisodeBean mediaDetail = viewModel.getMediaDetailData().getValue();
        if (mediaDetail == null) {
            return;
        }
        ServiceRouter.getService(IDownloadBusinessService.class)
                .startDownloadFlow(mediaDetail.getMetadata().getSid(), selectEpisodeItemBean.getSelectItem(), mediaDetail, this, viewModel.viewModelHelper.getRepository());
    }

    /**
     * Stores the new mode and lays out the tabs with it in one step.
     */
    private void onPlayerModeChanged(Integer mode) {
        updateTabsLayout(playerMode = mode);
    }

    /**
     * Observer of resolution: saves history, restarts the last strategy result at the saved second
     * with the new resolution and replays it; nothing happens before the selector has a result.
     */
    private void onResolutionChanged(Integer resolution) {
        FilmStrategyResultBean resultBean = episodeSelector.getStrategyResult();
        if (resultBean == null) {
            return;
        }
        saveHistory();
        HistoryDataEntity historyDataEntity = viewModel.buildCurrentHistory();
        YoliLog.debug(TAG, "getChangeResolution historyDataEntity " + historyDataEntity);
        if (historyDataEntity != null) {
            resultBean.getSelectEpisodeItemBean().setStartPlaySecond(historyDataEntity.second);
        }
        resultBean.setResolution(resolution);
        ServiceRouter.getService(IDetailService.class).getDetailCallback().onPrepare(viewModel.getPageSid(), null);
        playSelectedEpisode(resultBean.getEpisodeBean().getMetadata(), resultBean.getSelectEpisodeItemBean());
    }

    /**
     * Stores whether DanMu is supported and redoes the tab layout.
     */
    private void onDanMuSupportChanged(Boolean support) {
        danMuSupported = support;
        updateTabsLayout(playerMode);
    }

    /**
     * Observer of the download entity: an entity with a task id fills the dp bean, is converted
     * into a VideoDetailBean and handed to the player, forces landscape full screen unless
     * shouldSkipForceFullScreen, and rebuilds the episode list from the download list.
     */
    private void onDownloadEntityChanged(FilmDownloadEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getTaskId())) {
            OffLinePlayUtils.fillDetailDpBean(viewModel.getDpBean(), entity, viewModel);
            FilmDownloadConverterContext context = new FilmDownloadConverterContext(entity, viewModel.getDpBean());
            VideoDetailBean videoDetailBean = (VideoDetailBean) ServiceRouter.getService(IConvertService.class)
                    .getConverter(VideoDetailBean.class).convert(context);
            playerFragment.onVideoDetailLoaded(videoDetailBean);
            if (shouldSkipForceFullScreen()) {
                YoliLog.debug(TAG, "Don't force full screen when vertical screen plays offline.");
            } else {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setFullScreenMode(true);
            }
            OffLinePlayUtils.refreshFakeEpisodeBeanFromDownLoadList(viewModel.getDownloadEntity().getValue(), viewModel.getDownloadList().getValue(), viewModel);
        }
    }

    /**
     * Marks the episode selected, refreshes the media list and hides two snack bars.
     */
    private void onEpisodeItemSelected(SelectEpisodeItemBean selectEpisodeItemBean) {
        viewModel.selectEpisode(selectEpisodeItemBean);
        mediaFragment.refreshMediaItems();
        ServiceRouter.getService(ITelveNexService.class).hideCollectSnakeBar();
        ServiceRouter.getService(ITelveNexService.class).hideNearSnackBar();
    }

    /**
     * Observer of episode clicks. Without network, every download whose vid equals the clicked vid
     * is posted as the download entity, and nothing else happens; a null download list does
     * nothing.
     */
    private void onPositiveItemClick(SelectEpisodeItemBean selectEpisodeItemBean) {
        mediaFragment.dismiss();
        FilmEventReportUtil.reportContentClick(selectEpisodeItemBean.getSourcePageEntity(), selectEpisodeItemBean.getReportCommonData());
        if (!NetworkUtils.isConnected()) {
            List<FilmDownloadEntity> downloads = viewModel.getDownloadList().getValue();
            if (downloads == null) {
                return;
            }
            for (FilmDownloadEntity entity : downloads) {
                if (entity.getVid().equals(selectEpisodeItemBean.getSelectItem().getVid())) {
                    viewModel.postDownloadEntity(entity);
                }
            }
            return;
        }
        // Operate episodes open their own page and leave this one unchanged.
        if (selectEpisodeItemBean.getSelectItem().isEpisodeOperate()) {
            viewModel.setSourceChanged(false);
            YoliLog.info(TAG, "onPositiveItemClick filmDetailEntity is episode operate, need newIntent ");
            dealEpisodeOperate(selectEpisodeItemBean);
            return;
        }
        // A feature type other than 1 or 2 on a small screen, with the short play style off, scene
        // 0 and inline play FALSE, opens the detail feed with the trailer parameters instead of
        // playing here.
        if (selectEpisodeItemBean.getSelectItem().getFeatureType() != 1 && selectEpisodeItemBean.getSelectItem().getFeatureType() != 2
                && !LongVideoConfig.INSTANCE.isRelativeShortPlaystyle() && selectEpisodeItemBean.getSelectSence() == 0
                && !ResponsiveUtilsKt.isLargeScreen() && Boolean.FALSE.equals(playModel.getVideoDetailHolder().getInlinePlay().getValue())) {
            Channel channel = new Channel();
            channel.setChannelId("youli_highlights");
            channel.setSource("youli");
            channel.setType("video");
            ServiceRouter.getService(IVideoDetailFeedService.class).jumpToDetailFeedActivity(
                    requireActivity(), channel,
                    viewModel.buildLongVideoEntity(selectEpisodeItemBean.getSelectItem(), selectEpisodeItemBean.getMetadataBean()),
                    null, null, 0, 0L, 0,
                    OperatingMode.DEFAULT,
                    ListBusinessMode.DEFAULT, false, false,
                    ComeFromType.SOURCE_FILM_DETAIL_ABOUT,
                    new SourcePageInfo(selectEpisodeItemBean.getSourcePageEntity().getPageId()),
                    "1",
                    buildTrailerParams(selectEpisodeItemBean.getSelectItem())
            );
            return;
        }
        // Stops at the first positive-data entry whose sid differs from the clicked sid and opens
        // that series page with the clicked eid and vid.
        for (EpisodeBean result : viewModel.getPositiveData().second) {
            String mediaId = selectEpisodeItemBean.getSelectItem().getSid();
            String episodeId = selectEpisodeItemBean.getSelectItem().getEid();
            String videoId = selectEpisodeItemBean.getSelectItem().getVid();
            if (!TextUtils.equals(mediaId, result.getMetadata().getSid())) {
                viewModel.setSourceChanged(true);
                Map<String, String> params = new HashMap<>();
                params.put("videoEid", episodeId);
                params.put("videoId", videoId);
                params.put("fromSeriesEpisode", "1");
                if (selectEpisodeItemBean.getSeriesDetail() != null) {
                    params.put("notEnterPage", "1");
                }
                PageNavigationUtils.jumpWithTitle(getContext(), 1, mediaId, result.getMetadata().getTitle(),
                        params, viewModel.getSourcePageInfo().sourcePageInfo);
                return;
            }
        }
        // When every entry matches, playback switches in place: refresh the page, mark local
        // history type 2, save history and report, reset the player, prepare, select the episode
        // and reattach comments.
        viewModel.setSourceChanged(false);
        refreshPlayHistory();
        viewModel.getDpBean().setLocalHistoryType(2);
        saveHistory();
        playerFragment.reportStatistics("1");
        resetPlayStrategy();
        viewModel.resetPlayState(getContext());
        EpisodeBean.MetadataBean metadataBean = selectEpisodeItemBean.getMetadataBean();
        ServiceRouter.getService(IDetailService.class).getDetailCallback().onPrepare(viewModel.getPageSid(), null);
        playSelectedEpisode(metadataBean, selectEpisodeItemBean);
        getCommentService().attachComment(getActivity(), metadataBean);
    }

    @Override
    public void onDrawerOpened(UnifiedRinkingSlideDrawerEntity drawerEntity) {
        if (mediaFragment != null) {
            mediaFragment.onDrawerOpened(drawerEntity);
        }
    }

    @Override
    public void onDrawerClosed(@NonNull UnifiedRinkingSlideDrawerEntity drawerEntity) {
    }

    @Override
    public void showVideoInfoMenu(UnifiedDetailVideoInfoEntity detailVideoInfoEntity, View removeView, View addView) {
    }

    @Override
    public void showVideoInfoPopup(UnifiedDetailVideoInfoEntity detailVideoInfoEntity, View anchorView, View popupView) {
    }

    @Override
    public void showTrailerDialog(int trailerToastType, UnifiedTrailerEntity detailTrailerEntity, DialogInterface.OnDismissListener dismissListener) {
    }

    @Override
    public void setPlaybackFlags(boolean focus, boolean interact) {
    }

    /**
     * Posts TRUE to the view model's ad-ready flag.
     */
    public void notifyAdReady() {
        viewModel.postAdReadyFlag(Boolean.TRUE);
    }

    /**
     * Refreshes chase status from the page's media detail whenever the parameters change.
     */
    @Override
    public void onParamsChanged(@NonNull Map<String, ?> data) {
        refreshInteractViewData(null);
    }

    @Override
    public void reportAdStat(YoliHeytapAdInfo adInfo, YoliAdStatInfo yoliAdStatInfo) {
    }
}
