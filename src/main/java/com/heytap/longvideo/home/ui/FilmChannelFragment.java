/*
 * Shows one film channel as a two-column staggered feed inside a pull-to-refresh layout, and can
 * add a two-level header that opens a "second floor" page. onCreate builds a page entity from the
 * arguments and starts the view-model preload. onCreateView builds the binding, adapter, list and
 * refresh layout, then subscribes to view-model LiveData and LiveDataBus events, and onViewCreated
 * makes the first refreshPage call. Results come back through onChannelPageResult and
 * updateViewByViewState, which act on numeric load-state values. Scroll offset, header offset and
 * the last banner event are shared with the parent FilmMainFragment for title-bar colours, and
 * most bus handlers act only when the event's identity code equals this instance's hashCode().
 */
package com.heytap.longvideo.home.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.responsiveui.config.UIConfig;
import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.config.business.GlobalGrayConfigManager;
import com.heytap.config.business.SearchboxChannelConfigManager;
import com.heytap.longvideo.framework.app.FilmFragment;
import com.heytap.longvideo.framework.http.NetworkChecker;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.longvideo.home.R;
import com.heytap.longvideo.home.databinding.FilmHomeChannelLayoutBinding;
import com.heytap.longvideo.home.perfStat.FilmHomePerfMonitorStat;
import com.heytap.longvideo.home.ui.recycleview.RecycleMemoryManager;
import com.heytap.longvideo.home.ui.recycleview.RecyclePlayerManager;
import com.heytap.longvideo.home.utils.TelveNexHelper;
import com.heytap.longvideo.home.utils.FilmHomeUtil;
import com.heytap.longvideo.home.utils.LongPressGuideManager;
import com.heytap.longvideo.home.viewmodel.FilmChannelViewModel;
import com.heytap.longvideo.home.viewmodel.FilmMainViewModel;
import com.heytap.longvideo.home.viewmodel.LoadState;
import com.heytap.longvideo.home.widget.FilmHomeImmersiveCover;
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.mid_kit.common.base.BaseActivity;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.pb.list.PbVideoPageList;
import com.heytap.video.unified.biz.entity.UnifiedBannerEntity;
import com.heytap.video.unified.biz.entity.UnifiedFallsFlowEntity;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedSlideDrawerEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.FilmInsertAdEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.LongVideoNoInterestInfo;
import com.heytap.yoli.commoninterface.longvideo.bean.LongVipStatusBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SkinDetailBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.commoninterface.share.model.DeleteInfo;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.ModuleExposureStat;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ActivityUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.WindowSplitType;
import com.heytap.yoli.component.view.refresh.RefreshFinishListenerHost;
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter;
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader;
import com.heytap.yoli.component.view.refresh.STRecyclerViewTwoLevelHeader;
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity;
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmChannelAdapter;
import com.heytap.yoli.longvideo.datalist.ui.recyclerview.FilmListItemDecoration;
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils;
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.event.AdFeedBackEvent;
import app.event.BannerSwitchEvent;
import app.event.BannerVideoStartEvent;
import app.event.TelveNexEvent;
import app.event.EventItemDelete;
import app.event.ItemChangeEvent;
import app.series.FeedExposureReporter;
import app.series.StatisticReporter;
import app.feed.entity.FeedEntityUtilKt;
import com.heytap.yoli.videoshare.NoInterestDialogHelper;
import filter.AdLoadCallback;
import filter.DeviceConnectListener;
import app.common3.BuildFlags;
import film.channel.update.UpdateAdapterUtil;
import adapteritem.ItemContext;
import app.database.PositionListener;
import app.log4.YoliLog;
import recycler.RecyclerUtils;
import header.NightModeHeader;
import app.service.ServiceRouter;
import app.valdanix.LaunchTracer;
import tracker.FragmentTracker;
import com.heytap.yoli.component.utils.ListUtils;
import app.util2.VideoDrawerParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class FilmChannelFragment extends FilmFragment
        implements NetworkUtils.NetworkStatusListener, AdLoadCallback, RecyclePlayerManager.LoadMoreChecker {

    public static final String TAG = "FilmChannelFragment";

    /**
     * resetAdExposeStats walks these scenes and calls resetAdExposeStat(1, scene, pageCode) for
     * each one with this channel's page code. That happens on every pull refresh, on refreshPage
     * and in onDestroy, so all six scenes are cleared together.
     */
    private static final String[] AD_EXPOSE_SCENES = {
            "longvideo_banner",
            "longvideo_horizontalFeed",
            "singleFlow",
            "shortvideo_singleFlow ",
            "doubleFlow",
            "long2N"
    };

    private FeedExposureReporter adapterDecorator;
    private DeviceConnectListener filterListener;
    private PositionListener parentChannelCallback;
    private OnChannelListener mainPageCallback;
    private FilmChannelAdapter adapter;
    private RecyclePlayerManager playerManager;
    private RecycleMemoryManager memoryManager;
    private FilmChannelViewModel viewModel;
    private FilmMainViewModel mainViewModel;
    private FilmHomeChannelLayoutBinding binding;
    private NightModeHeader refreshHeader;
    /**
     * Last offset reported by onHeaderMoving; zero means the header is fully collapsed.
     * onBannerSwitch compares it with STRecyclerViewTwoLevelHeader.SMALL_OFFSET to choose the
     * title-bar colours.
     */
    private int headerMovingOffset;
    /**
     * Set in onCreate only when the parent is FilmMainFragment, from the search-box channel
     * visibility of the parent's strategy id; it selects which drag height goes into
     * refreshDragHeight.
     */
    private boolean pageEffectEnabled;
    private UpdateAdapterUtil telveNexHelper;
    /**
     * Link value of the last entity passed to startTelveNex; onTelveNexBtnUpdate passes it to
     * updateCatchState so that item's catch button state can be updated.
     */
    private String telveNexLink;
    /**
     * Scroll threshold used by onBannerSwitch: with the header collapsed, a totalScrollY above
     * this value gives the top view the translucent colour instead of transparent.
     */
    private float refreshDragHeight;
    private FilmHomeImmersiveCover immersiveCover;
    private FilmListItemDecoration itemDecoration;
    /**
     * Half the height of a 16:9 area spanning the screen width minus two small margins, truncated
     * to int. Example: width 1080 and margin 24 give (1080 - 48) * 9 / 16 / 2 = 290.25, stored as
     * 290.
     */
    private final float twoLevelDragHeight = (int) ((ActivityUtils.getAppScreenWidth(getActivity())
            - ResponsiveUtilsKt.getMarginSmall() * 2) * 9f / 16f / 2f);
    private final float defaultRefreshHeight = 60F;
    /**
     * Running sum of every dy seen by the list's scroll listener. refreshChannel and a replaced
     * first page reset it to 0 together with scrollToPosition(0), so it stays in step with the
     * list being at the top.
     */
    private int totalScrollY;
    private final FilmHomePerfMonitorStat.FrameRateMonitorStat frameRateMonitor = new FilmHomePerfMonitorStat.FrameRateMonitorStat();
    /**
     * True between the preview-window open and close bus events; while set, onListTouch consumes
     * down, move and up events so the list does not react under the preview.
     */
    private Boolean previewWindowOpen = false;
    /**
     * Lets the first onResume skip retryHistoryIfNeeded and recordVisit, and lets it show the
     * two-level guide when the first page had already arrived before the fragment resumed.
     */
    private boolean firstResume = true;
    private boolean showRefreshToast = false;
    private boolean firstPageLoaded = false;
    /**
     * Set when updateFilter runs while the fragment is not resumed; onResume then calls
     * updateFilter again so the filter update is not lost.
     */
    private boolean filterPending = false;
    /**
     * Set true when a pull enters PullDownToRefresh and cleared on pause, hide changes and
     * finishTwoLevelIfNeeded. handleTwoLevelEnter opens the second floor only while it is true and
     * clears it, so one pull opens that page at most once.
     */
    private boolean fragmentHidden = false;
    /**
     * Pending refresh created by a login event. handleLoginRefresh keeps it while the load state
     * is 1, runs it once state 2 is reached with a network connection, and otherwise drops it.
     */
    private Runnable loginRefreshTask = null;
    /**
     * Reason passed with the next refreshDetail call; refreshPage and onRefresh reset it to
     * "pullHead" after using it, so a "retry" or caller-supplied reason applies to one request
     * only.
     */
    private String refreshReason = "autoRefresh";
    private String pageType;
    /**
     * Guards the one-time loadPageAd call in onResume. refreshPage sets it to whether this channel
     * is the parent's current tab, so a selected tab skips that call on resume.
     */
    private boolean pageAdLoaded = false;
    /**
     * Last banner event accepted by onBannerSwitch; getBannerEventWithOffset hands it back to the
     * parent with the current scroll offset stamped on it.
     */
    private BannerSwitchEvent bannerSwitchEvent = null;
    /**
     * Mirrors the refresh layout's load-more switch so canLoadMore can answer RecyclePlayerManager
     * without reading the layout.
     */
    private boolean loadMoreEnabled;

    /**
     * Set once the guide task has been posted and never cleared, so the long-press guide is
     * scheduled at most once per fragment instance.
     */
    private boolean guideScheduled = false;
    /**
     * Runs one second after scheduling, so every condition is checked again at run time; the guide
     * is skipped if the fragment has left the foreground or the list is scrolling at that moment.
     */
    private Runnable longPressGuideTask = new Runnable() {
        @Override
        public void run() {
            if (!isAdded()
                    || !isResumed()
                    || !isForeground()
                    || binding.channelRecycleView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            LongPressGuideManager guideManager = new LongPressGuideManager(requireContext());
            guideManager.showOnList(binding.channelRecycleView, adapter, 12);
        }
    };

    /**
     * showRefreshError sets the header to GONE; onPrepareRefresh makes it visible again at the
     * start of the next refresh, whichever of the two header types is in use.
     */
    private RefreshFinishListenerHost.RefreshFinishListener headerRefreshListener = new RefreshFinishListenerHost.RefreshFinishListener() {
        @Override
        public void onPrepareRefresh(RefreshHeader header) {
            if (refreshHeader != null) {
                if (refreshHeader instanceof STRecyclerViewHeader) {
                    ((STRecyclerViewHeader) refreshHeader).setVisibility(View.VISIBLE);
                } else if (refreshHeader instanceof STRecyclerViewTwoLevelHeader) {
                    ((STRecyclerViewTwoLevelHeader) refreshHeader).setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onRefreshFinish(RefreshHeader refreshHeader) {
        }
    };

    /**
     * Kept as one field so onDestroy can pass the same instance to removeMainRunnable;
     * onStateChanged posts it 300 ms after the header reaches the TwoLevel state.
     */
    private final Runnable finishTwoLevelTask = () -> finishTwoLevelIfNeeded();

    public FilmChannelFragment() {
    }

    /**
     * Called by the adapter's data-rendered listener. It needs the fragment added, resumed and in
     * the foreground, code 12, no earlier scheduling and the view model's permission, and it posts
     * the guide task on the list with a 1000 ms delay.
     */
    private void scheduleLongPressGuide(int code) {
        if (!isAdded() || !isResumed() || !isForeground()) {
            return;
        }
        if (code != 12 || guideScheduled || !viewModel.canShowLongPressGuide()) {
            return;
        }
        guideScheduled = true;
        binding.channelRecycleView.postDelayed(longPressGuideTask, 1000);
    }

    /**
     * Always returns true to the two-level listener. The second floor is opened only when a pull
     * set fragmentHidden, and the flag is cleared first so a repeated callback in the same pull
     * does nothing.
     */
    private boolean handleTwoLevelEnter(PageGroupEntity.PageEntity finalPageEntity, RefreshLayout refreshLayout) {
        YoliLog.debug(TAG, "setOnTwoLevelListener mFragmentHidden:" + fragmentHidden);
        if (fragmentHidden) {
            fragmentHidden = false;
            openSecondFloor(finalPageEntity);
        }
        return true;
    }

    // 预览窗口打开时拦截按下、移动、抬起事件
    private boolean onListTouch(FilmHomeChannelLayoutBinding binding, View v, MotionEvent event) {
        // Returning true consumes the event. When the preview window is closed, or for any other
        // action, the method calls performClick on the list and returns false, so the RecyclerView
        // handles the touch as usual.
        boolean isHover = event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP;
        boolean nextState = isHover && previewWindowOpen;
        if (!nextState) {
            binding.channelRecycleView.performClick();
        } else {
            YoliLog.debug(TAG, "list click event was intercepted!");
        }
        return nextState;
    }

    private void updateFilter(PbVideoPageList.VideoPageListV3 videoPageList) {
        // Filter updates apply only to the first page and need both the page entity and the page
        // list; later pages and missing data only log a warning.
        if (viewModel.getSheetCardHelper().getPageIndex() == 1 && viewModel.getPageEntity() != null && videoPageList != null) {
            // A non-resumed fragment defers the work through filterPending, which onResume checks;
            // the flag is cleared below once the update actually runs.
            if (!isResumed()) {
                YoliLog.warn(TAG, "updateFilter not allow: is not resumed!");
                filterPending = true;
                return;
            }

            filterPending = false;
            DeviceConnectListener.FilterConfig config = new DeviceConnectListener.FilterConfig();
            // The config is sent only if an activity or caller supplied a DeviceConnectListener;
            // the page entity's filter and link values are combined with the list's own link type
            // and value.
            if (filterListener != null && viewModel.getPageEntity() != null) {
                config.linkType = VideoDrawerParser.INSTANCE.isCardTypeCode(videoPageList.getLinkType());
                config.filterLinkValue = viewModel.getPageEntity().filterLinkValue;
                config.linkValue = viewModel.getPageEntity().linkValue;
                config.videoLinkValue = videoPageList.getLinkValue();
                filterListener.updateFilter(config);
            }
        } else {
            YoliLog.warn(TAG,
                    "updateFilter not allow: pageIndex= " + viewModel.getSheetCardHelper().getPageIndex() + ", pageEntity is null: " + (viewModel.getPageEntity() == null) + ", videoPageListV3 is null: "
                            + (videoPageList == null));
        }
    }

    private void ensureHomeServiceReady(IHomeService service, boolean isRefresh) {
        // Acts only while the home config is not ready: a connected caller (refreshPage passes the
        // network state) releases the home service, an offline one asks it to preload.
        if (!service.getHomeConfig().isReady()) {
            if (isRefresh) {
                service.releaseHome();
            } else {
                service.preloadHome();
            }
        }
    }

    private void setFeedList(List<DrareVanContentEntity> entityList) {
        // The shared decoration is reapplied before the recomposed list is set so item spacing is
        // computed for the new layout.
        RecyclerUtils.Companion.replaceItemDecoration(binding.channelRecycleView, getItemDecoration());
        adapter.setDataList(entityList);
    }

    /**
     * Returns early when the guide is already GONE, and hides it only while the shared main view
     * model marks it as showing. It also clears that mark and puts the refresh layout's top margin
     * back to 0, undoing showTwoLevelGuide.
     */
    private void hideGuide() {
        if (View.GONE == binding.clGuide.getVisibility()) {
            return;
        }
        if (mainViewModel != null && mainViewModel.isTwoLevelGuideShowing()) {
            mainViewModel.setTwoLevelGuideShowing(false);
            binding.lavTwoGuide.clearAnimation();
            binding.lavDrop.clearAnimation();
            binding.clGuide.setVisibility(View.GONE);
            FilmHomeUtil.setTopMargin(binding.refreshLayout, 0);
        }
    }

    private void resetAdExposeStats() {
        // Reads the page code directly, so the page entity set in initParam must exist whenever
        // this runs.
        String pageCode = viewModel.getPageEntity().code;
        for (String scene : AD_EXPOSE_SCENES) {
            YoliAdManager.get().resetAdExposeStat(1, scene, pageCode);
        }
    }

    /**
     * Acts only on events carrying this instance's hashCode while the parent is FilmMainFragment.
     * Colours follow headerMovingOffset: at 0 the top view is translucent once totalScrollY passes
     * refreshDragHeight (e.g. 500 > 60) and transparent otherwise, with the cover transparent.
     * Between 0 and SMALL_OFFSET the top view is translucent and the cover takes the banner
     * colour, and at SMALL_OFFSET or more both are transparent.
     */
    private void onBannerSwitch(BannerSwitchEvent bannerSwitchEvent) {
        Fragment mFilmMainFragment = getParentFragment();
        if (bannerSwitchEvent.getIdentityCode() == hashCode() && mFilmMainFragment instanceof FilmMainFragment) {
            int bannerColor = bannerSwitchEvent.getColor();
            // Stamps the current scroll offset on the event before it is stored and forwarded, so
            // the parent sees the banner colour together with the position it applies to.
            bannerSwitchEvent.setState(totalScrollY);
            this.bannerSwitchEvent = bannerSwitchEvent;
            if (mainPageCallback != null) {
                mainPageCallback.onBannerSwitchEvent(bannerSwitchEvent);
            }
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "EventConstants.EVENT_BANNER_SWITCH: headerMovingOffset= " + headerMovingOffset);
            }

            int topColor = headerMovingOffset == 0 ? (totalScrollY > refreshDragHeight ? ResourceUtils.INSTANCE.getColor(R.color.color_63fff4e0)
                    : Color.TRANSPARENT)
                    : ((headerMovingOffset >= STRecyclerViewTwoLevelHeader.SMALL_OFFSET) ? Color.TRANSPARENT
                            : ResourceUtils.INSTANCE.getColor(R.color.color_63fff4e0));
            int topCoverColor = (headerMovingOffset == 0 || headerMovingOffset >= STRecyclerViewTwoLevelHeader.SMALL_OFFSET
                    ? Color.TRANSPARENT : bannerColor);
            // The parent's top views are recoloured only when this channel is the parent's current
            // tab and uses the pure-picture page effect; other channels only update their own
            // header.
            if (isCurrentTabSelected()) {
                FilmMainFragment tabPageParentFragment = (FilmMainFragment) mFilmMainFragment;
                tabPageParentFragment.getTopView().setBackgroundColor(topColor);
                tabPageParentFragment.getTopCover().setBackgroundColor(topCoverColor);
            }
            if (refreshHeader instanceof STRecyclerViewTwoLevelHeader) {
                STRecyclerViewTwoLevelHeader twoLevelHeader = (STRecyclerViewTwoLevelHeader) refreshHeader;
                twoLevelHeader.getTwoLevelTransitionCoverView().setBackgroundColor(bannerColor);
                // A collapsed header (offset 0) becomes fully transparent so the transition cover
                // does not show over the list.
                twoLevelHeader.setAlpha(headerMovingOffset == 0 ? 0 : 1);
            }
        }
    }

    /**
     * Invoked through the banner-video-start bus event; when in the foreground it asks the player
     * manager to pick the auto-play item again.
     */
    public void onBannerVideoStart(BannerVideoStartEvent eventBannerVideoStart) {
        YoliLog.debug(TAG, "onBannerVideoStart: eventBannerVideoStart = " + eventBannerVideoStart);
        if (playerManager != null && binding != null && isForeground()) {
            playerManager.findAutoPlayView(binding.channelRecycleView);
        }
    }

    private void onHistoryContent(SignContentEntity historyContentEntity) {
        YoliLog.info(TAG, "getHistoryContent-- observe refresh");
        // History content goes to the adapter through UpdateAdapterUtil only when that helper
        // exists, which onCreate ensures.
        if (telveNexHelper != null) {
            telveNexHelper.updateHistoryContent(adapter, historyContentEntity);
        }
    }

    private void onNetworkConnectedChanged(Boolean isNetConnected) {
        // Triggered by setIsNetworkConnected from the network callbacks. A reconnect reloads only
        // when the last load state is 5 or 13, requesting page 1 with reason "pullHead" and the
        // last item's report positions.
        Integer loadState = viewModel.getLoadState().geState().getValue();
        if (isNetConnected && (5 == loadState || 13 == loadState)) {
            viewModel.refreshDetail(1, hashCode(), "pullHead",
                    !isFilterReadyOrSelected(), false,
                    getModulePosition3(), getPosition3(), false);
        }
    }

    private void onLoginStateChanged(Boolean isUserAccountLogin) {
        Integer loadState = viewModel.getLoadState().geState().getValue();
        YoliLog.info(TAG, "getIsUserAccountLogin().observe: isLogin= " + isUserAccountLogin);
        if (isUserAccountLogin) {
            YoliLog.info(TAG, "getIsUserAccountLogin().observe: ready to refreshPage, loadState= " + loadState + ", pageCode= " + viewModel.getPageCode());
            // A new login replaces any pending task, then handleLoginRefresh decides at once
            // whether to run it, keep it or drop it.
            loginRefreshTask = () -> refreshPageFromLogin();
            handleLoginRefresh();
        }
    }

    private void onFilterListChanged(List entityList) {
        // Runs when the parent's page groups change: the parent gets the current scroll and
        // immersion state again, then the filter is pushed with the current page list.
        syncParentScroll();
        updateFilter(viewModel.getVideoPageList());
    }

    private void onVipStatusChanged(LongVipStatusBean bean) {
        if (telveNexHelper != null) {
            telveNexHelper.refreshVipModule(adapter, bean);
        }
    }

    private void onPageAdLoaded(UnifiedVideoListResult result) {
        // The first part carries the insertion start in its object field, defaulting to 0 when
        // absent; an empty second part changes nothing.
        @NonNull ResultInfo resultInfo = result.first;
        List<DrareVanContentEntity> list = (List<DrareVanContentEntity>) result.second;
        if (list.isEmpty()) {
            return;
        }
        int startPosition = resultInfo.object != null ? (Integer) resultInfo.object : 0;
        if (telveNexHelper != null) {
            telveNexHelper.refreshItemRange(adapter, list, startPosition);
        }
    }

    private void onLoadMoreResult(UnifiedVideoListResult result) {
        List<DrareVanContentEntity> entityList = (List<DrareVanContentEntity>) result.second;
        if (entityList.isEmpty()) {
            return;
        }
        // Report data is filled before appending so the new items already carry their report
        // context when bound.
        viewModel.fillReportData(entityList);
        adapter.appendDataList(entityList);
    }

    private void onListItemChange(ItemChangeEvent event) {
        // The cast yields null for items that are not UnifiedLongVideoCommonEntity, and such
        // events are ignored along with events from other channel instances.
        UnifiedLongVideoCommonEntity entity = FeedEntityUtilKt.castTo(event.getFilmPageItemEntity(),
                UnifiedLongVideoCommonEntity.class);
        if (event.getIdentityCode() == hashCode() && entity != null) {
            reportModuleExposure(entity, event.getPosition());
        }
    }

    private void onAdFeedback(AdFeedBackEvent event) {
        if (event.getIdentityCode() == hashCode()) {
            showAdFeedbackDialog(event.getAdInfo(), event.getStatInfo());
        }
    }

    private void showAdFeedbackDialog(YoliHeytapAdInfo adInfo, YoliAdStatInfo adStatInfo) {
        // Skipped when the fragment is detached. A deletion chosen in the dialog is routed to
        // onAdDelete, the same path as the ad-close bus event.
        if (getActivity() != null) {
            NoInterestDialogHelper.Companion.showNoInterestDialog(requireActivity(), null, null, null, false, false, adStatInfo.getAdLocation(),
                    adInfo, adStatInfo, deleteInfo -> onAdDelete(deleteInfo));
        }
    }

    private void onTelveNexEvent(TelveNexEvent event) {
        // Only this instance's events with a castable entity start the action; the add-shortcut
        // flag is passed through unchanged.
        UnifiedLongVideoCommonEntity entity = FeedEntityUtilKt.castTo(event.getEntity(),
                UnifiedLongVideoCommonEntity.class);
        if (event.getIdentityCode() == hashCode() && entity != null) {
            startTelveNex(entity, event.getAddShortcut());
        }
    }

    /**
     * The link is remembered so onTelveNexBtnUpdate can update the matching button.
     */
    private void startTelveNex(@NonNull UnifiedLongVideoCommonEntity entity, boolean addShortcut) {
        if (entity.getContent() != null) {
            telveNexLink = entity.getContent().linkValue;
        }
        // The provider is queried by TelveNexHelper: the anchor is the activity's content view or
        // null when detached, the fragment is the lifecycle owner, and the context may be null
        // after detach.
        TelveNexHelper.INSTANCE.toggleTelveNex(entity, addShortcut, new TelveNexHelper.ParamsProvider() {
            @Override
            @Nullable
            public View getAnchorView() {
                Activity activity = getActivity();
                return activity == null ? null : activity.findViewById(android.R.id.content);
            }

            @Override
            @NotNull
            public LifecycleOwner getLifecycleOwner() {
                return FilmChannelFragment.this;
            }

            @Override
            @Nullable
            public Context getContext() {
                return FilmChannelFragment.this.getContext();
            }
        });
    }

    private void onQueryTelveNexResult(Map entityMap) {
        // The map answers the query sent by updateTelveNexList and is applied to the adapter's
        // items by UpdateAdapterUtil.
        YoliLog.debug(TAG, "getQueryTelveNexResult: " + entityMap);
        if (telveNexHelper != null) {
            telveNexHelper.updateCatchStateFromMap(adapter, entityMap);
        }
    }

    private void onSubscribeChange(Integer code) {
        // The code is compared with this instance's hashCode, so only the channel that raised the
        // subscribe change releases its current player.
        if (code == hashCode()) {
            if (playerManager != null) {
                playerManager.releaseCurrentPlayer();
            }
        }
    }

    private void onPreviewWindowClosed(Boolean visible) {
        // The flag is cleared even when the event value is false; auto-play is looked for again
        // only for a true value and an existing adapter.
        previewWindowOpen = false;
        if (adapter != null && visible) {
            playerManager.findAutoPlayView(binding.channelRecycleView);
        }
    }

    private void onPreviewWindowOpened(Boolean visible) {
        // The flag is set for any value so touches are intercepted, but the player is paused only
        // for a true value.
        previewWindowOpen = true;
        if (adapter != null && visible) {
            playerManager.onPause();
        }
    }

    private void onTelveNexBtnUpdate(Boolean refresh) {
        YoliLog.debug(TAG, "updateTelveNexBtn: ");
        if (telveNexHelper != null) {
            telveNexHelper.updateCatchState(adapter, refresh, telveNexLink);
        }
    }

    /**
     * Checks whether the list already ends with an item of type 34, the type appendInsertAdItem
     * creates, so that item is never appended twice in a row. Returns false for a missing adapter,
     * an empty list or a last item that is not UnifiedLongVideoCommonEntity.
     */
    private boolean isLastItemInsertAd() {
        if (adapter == null) {
            return false;
        }

        List<DrareVanContentEntity> items = adapter.getDataList();
        if (ListUtils.isEmpty(items)) {
            return false;
        }

        UnifiedLongVideoCommonEntity lastEntity = FeedEntityUtilKt.castTo(items.get(items.size() - 1),
                UnifiedLongVideoCommonEntity.class);
        if (lastEntity == null) {
            return false;
        }
        return 34 == lastEntity.getItemType();
    }

    private void onTelveNexLoginResult(Boolean b) {
        updateTelveNexList();
    }

    private boolean isListEmpty() {
        // Load states 2 and 11 count as empty even when items exist, so a request made in those
        // states uses the default report positions of -1 and 0 instead of the last item's.
        return adapter == null
                || ListUtils.isEmpty(adapter.getItems())
                || 2 == viewModel.getLoadState().geState().getValue()
                || 11 == viewModel.getLoadState().geState().getValue();
    }

    private FilmListItemDecoration getItemDecoration() {
        // One decoration instance is created lazily and reused, so replaceItemDecoration swaps in
        // the same object each time instead of stacking new ones.
        if (itemDecoration != null) {
            return itemDecoration;
        } else {
            itemDecoration = new FilmListItemDecoration(adapter);
            return itemDecoration;
        }
    }

    private void onItemFeedback(EventItemDelete event) {
        // The hover-window flag may be null on the event; Boolean.TRUE.equals treats null as
        // false.
        if (event.getIdentityCode() == this.hashCode()) {
            showDislikeDialog(event.getEntity(), event.getPosition(), Boolean.TRUE.equals(event.getFromHoverWindow()));
        }
    }

    public int getScrollOffset() {
        return totalScrollY;
    }

    /**
     * Restamps the stored event with the current offset before returning it; returns null when no
     * banner event for this instance has arrived yet.
     */
    public BannerSwitchEvent getBannerEventWithOffset() {
        if (bannerSwitchEvent != null) {
            bannerSwitchEvent.setState(totalScrollY);
        }
        return bannerSwitchEvent;
    }

    private void onDislikeSelected(
            UnifiedLongVideoCommonEntity entity, boolean isFromHoverWindow, DeleteInfo deleteInfo) {
        handleDelete(deleteInfo, entity, isFromHoverWindow);
    }

    @Override
    public String getPageTitle() {
        // Falls back to the base title before the page entity is set, for example if initParam
        // found no arguments.
        if (viewModel != null && viewModel.getPageEntity() != null) {
            return viewModel.getPageEntity().title;
        }
        return super.getPageTitle();
    }

    @Override
    public Boolean isGrayScale() {
        // Grey-scale applies only when the global grey switch is off and the view model asks for
        // it; without a view model the answer is false.
        return viewModel != null
                ? !GlobalGrayConfigManager.getInstance().isGrayEnabled() && viewModel.isGrayScaleEffect()
                : Boolean.FALSE;
    }

    /**
     * 刷新频道
     *
     * @param reason    触发本次刷新的原因
     * @param showToast 是否显示toast
     */
    public void refreshChannel(String reason, boolean showToast) {
        // Ignored before the view exists, while the refresh layout is in any state other than
        // None, when offline, or while isLoading reports state 1.
        if (binding == null) {
            return;
        }
        if (!RefreshState.None.equals(binding.refreshLayout.getState())) {
            return;
        }
        if (!NetworkUtils.isConnected() || isLoading()) {
            return;
        }
        showRefreshToast = showToast;
        refreshReason = reason;
        // Players and sheet cards are released and the refresh time stamped before the list jumps
        // to the top, so the reset list does not keep old players or cards.
        playerManager.releaseAllHolders();
        ListPlayDispatcher.getInstance().release();
        viewModel.clearSheetCards();
        viewModel.getSheetCardHelper().setRefreshTime(System.currentTimeMillis());
        binding.channelRecycleView.scrollToPosition(0);
        totalScrollY = 0;
        // Any pending load-more is ended as failed and load-more is switched back on, since the
        // new first page can be followed by more pages again.
        binding.refreshLayout.finishLoadMore(false);
        setLoadMoreEnabled(true);
        // A hidden main view (loading or error screens) cannot show the pull animation, so page 1
        // is requested directly; otherwise autoRefresh runs the header, and its onRefresh issues
        // the request.
        if (binding.mainView.getVisibility() != View.VISIBLE) {
            viewModel.refreshDetail(1, hashCode(), "pullHead",
                    !isFilterReadyOrSelected(), false,
                    getModulePosition3(), getPosition3(), false);
        } else if (refreshHeader instanceof STRecyclerViewTwoLevelHeader) {
            // For the two-level header the refresh starts with no delay, a 300 ms animation and
            // the header's own drag rate, so it stops at the refresh position instead of reaching
            // the second-floor state.
            binding.refreshLayout.autoRefresh(0,
                    300,
                    ((STRecyclerViewTwoLevelHeader) refreshHeader).getRefreshDragRate(),
                    false);
        } else {
            binding.refreshLayout.autoRefresh();
        }
    }

    private void initRefreshLayout(FilmHomeChannelLayoutBinding binding) {
        // The header is created once and kept across view recreation: a two-level header when the
        // page has a second floor, the plain header otherwise.
        PageGroupEntity.PageEntity finalPageEntity = viewModel.getPageEntity();
        if (refreshHeader == null) {
            if (hasSecondFloor2()) {
                refreshHeader = new STRecyclerViewTwoLevelHeader(getActivity());
            } else {
                refreshHeader = new STRecyclerViewHeader(getActivity());
            }
        }
        YoliLog.debug(TAG, "initRefreshLayout isTwoLevelHeader:" + hasSecondFloor2());
        STRecycleViewFooter footer = new STRecycleViewFooter(getActivity());
        // Header and footer icons follow the page's immerse colour only when that colour entity
        // exists; otherwise they keep their defaults.
        if (viewModel.getPageEntity() != null && viewModel.getPageEntity().immerseColorEntity != null) {
            refreshHeader.setHeaderNightMode(viewModel.getPageEntity().immerseColorEntity.isListImmerseView(),
                    viewModel.getPageEntity().immerseColorEntity.getListIconColor());
            footer.updateNightMode(viewModel.getPageEntity().immerseColorEntity.isListImmerseView(),
                    viewModel.getPageEntity().immerseColorEntity.getListIconColor());
        }
        refreshHeader.addRefreshFinishListener(headerRefreshListener);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setRefreshHeader(refreshHeader);
        binding.refreshLayout.setRefreshFooter(footer);
        initPageCallbackHeader(finalPageEntity);

        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Stored on every move so onBannerSwitch can pick colours for the current header
                // position.
                headerMovingOffset = offset;
                YoliLog.debug(TAG, "onHeaderMoving isDragging:" + isDragging + " percent:" + percent + " offset:"
                        + offset + " headerHeight:" + headerHeight + " maxDragHeight:" + maxDragHeight);
                // The transition views follow the drag only for a two-level header with the list
                // at its top and a FilmMainFragment parent.
                if (hasSecondFloor2() && !binding.channelRecycleView.canScrollVertically(-1)) {
                    Fragment tabPageParentFragment = getParentFragment();

                    if (tabPageParentFragment instanceof FilmMainFragment) {
                        STRecyclerViewTwoLevelHeader twoLevelHeader = (STRecyclerViewTwoLevelHeader) refreshHeader;
                        float twoLevelAlpha = Math.min(percent, 1);
                        twoLevelHeader.setAlpha(twoLevelAlpha);
                        ImageView animationIv = twoLevelHeader.getTwoLevelTransitionView();
                        ImageView animationIvAlpha = twoLevelHeader.getTwoLevelTransitionAlphaView();
                        // Example: offset 300, image height 200 and a parent tab offset of 100
                        // give 200, and the cap of layout height minus image height, such as 1800
                        // - 200 = 1600, leaves it at 200. The cap keeps the image inside the
                        // layout.
                        float twoLevelTranslationY = Math.min(offset - animationIv.getHeight() + FilmHomeUtil.getParentTabType(FilmChannelFragment.this),
                                binding.refreshLayout.getLayout().getHeight() - animationIv.getHeight());

                        View coverView = twoLevelHeader.getTwoLevelTransitionCoverView();
                        coverView.setTranslationY(twoLevelTranslationY);
                        animationIv.setTranslationY(twoLevelTranslationY);
                        animationIvAlpha.setTranslationY(twoLevelTranslationY);
                        FilmMainFragment tabPageParentFragment1 = (FilmMainFragment) tabPageParentFragment;
                        FilmHomeUtil.setTwoLevelTopViewAlpha((ViewGroup) tabPageParentFragment1.getAppBarLayout(), offset);
                        FilmHomeUtil.updateTitleBarAlpha(tabPageParentFragment1.getTopView(), tabPageParentFragment1.getTopCover(),
                                coverView, immersiveCover, bannerSwitchEvent, offset);
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ad exposure, players and sheet cards are reset before requesting state 10 with
                // the stored reason; afterwards the reason returns to "pullHead" for the next
                // pull.
                resetAdExposeStats();
                playerManager.releaseAllHolders();
                ListPlayDispatcher.getInstance().release();
                viewModel.clearSheetCards();
                viewModel.getSheetCardHelper().setRefreshTime(System.currentTimeMillis());
                viewModel.refreshDetail(10,
                        hashCode(),
                        String.copyValueOf(refreshReason.toCharArray()),
                        false,
                        true,
                        getModulePosition3(),
                        getPosition3(),
                        false);
                refreshReason = "pullHead";
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                YoliLog.debug(TAG, "onStateChanged oldState:" + oldState + " newState:" + newState);
                // The transition cover is made invisible whenever the header returns to None, so
                // it does not stay over the list after a two-level pass.
                if (refreshHeader instanceof STRecyclerViewTwoLevelHeader) {
                    if (newState.equals(RefreshState.None)) {
                        ((STRecyclerViewTwoLevelHeader) refreshHeader).getTwoLevelTransitionCoverView().setAlpha(0);
                    }
                }

                // The first move from None into a pull hides the second-floor guide, since the
                // user is already pulling.
                if (mainViewModel != null && RefreshState.None.equals(oldState)
                        && RefreshState.PullDownToRefresh.equals(newState)) {
                    hideGuide();
                }

                // Entering a pull arms fragmentHidden for handleTwoLevelEnter; reaching TwoLevel
                // schedules finishTwoLevelTask 300 ms later so the header closes again after the
                // second floor opens.
                if (RefreshState.PullDownToRefresh.equals(newState)) {
                    fragmentHidden = true;
                } else if (RefreshState.TwoLevel.equals(newState)) {
                    AppExecutors.runOnMainThread(finishTwoLevelTask, 300L);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page request carries the last item's module position and position so
                // the view model can continue report numbering.
                viewModel.loadMoreFoot(20,
                        hashCode(),
                        getModulePosition3(),
                        getPosition3());
            }
        });

        // Load-more is on from the start; state 22 turns it off and state 10 turns it back on when
        // connected.
        setLoadMoreEnabled(true);
    }

    private int getModulePosition3() {
        // Returns the module position of the last list item, or -1 when the list counts as empty
        // or that item is not a UnifiedLongVideoCommonEntity.
        if (isListEmpty()) {
            return -1;
        }

        int lastPosition = adapter.getItemCount() - 1;
        List<DrareVanContentEntity> entityList = adapter.getItems();
        UnifiedLongVideoCommonEntity entity = FeedEntityUtilKt.castTo(entityList.get(lastPosition),
                UnifiedLongVideoCommonEntity.class);
        if (entity == null) {
            return -1;
        }
        return entity.getReportContext().getModulePosition();
    }

    private int getPosition3() {
        // Same lookup as getModulePosition3 but returns the item position, with 0 as the default.
        if (isListEmpty()) {
            return 0;
        }

        int lastPosition = adapter.getItemCount() - 1;
        List<DrareVanContentEntity> entityList = adapter.getItems();
        UnifiedLongVideoCommonEntity entity = FeedEntityUtilKt.castTo(entityList.get(lastPosition),
                UnifiedLongVideoCommonEntity.class);
        if (entity == null) {
            return 0;
        }
        return entity.getReportContext().getPosition();
    }

    public void initParam() {
        // Without arguments nothing is set, and later code that reads the page entity expects one.
        if (getArguments() == null) {
            return;
        }
        String linkValue = getArguments().getString("linkValue");
        String pageCode = getArguments().getString("pageCode");
        String channelCode = getArguments().getString("channelCode");
        String strategyId = getArguments().getString("strategyId");
        String title = getArguments().getString("title");
        String to2FloorPageDp = getArguments().getString("second_floor_dp");
        String to2FloorPageTitle = getArguments().getString("second_floor_title");

        ImmerseColorEntity immerseColorEntity = null;
        if (getArguments().containsKey("tabImmerseColor")) {
            BaseEntity parcelableTabImmerseColor = getArguments().getParcelable("tabImmerseColor");
            if (parcelableTabImmerseColor instanceof ImmerseColorEntity) {
                immerseColorEntity = (ImmerseColorEntity) parcelableTabImmerseColor;
            }
        }

        SkinDetailBean skinDetailBeanImmerseColor = null;
        if (getArguments().containsKey("tabSkinColor")) {
            BaseEntity parcelableTabSkinColor = getArguments().getParcelable("tabSkinColor");
            if (parcelableTabSkinColor instanceof SkinDetailBean) {
                skinDetailBeanImmerseColor = (SkinDetailBean) parcelableTabSkinColor;
            }
        }
        // A missing page id falls back to the literal default written here.
        String pageId = getArguments().getString("aarPageId", "100001");
        boolean isSATA = getArguments().getBoolean("isSata", false);

        PageGroupEntity.PageEntity pageEntity = new PageGroupEntity.PageEntity();
        // Link value and code fall back on each other: with linkValue null and pageCode "A", both
        // become "A"; with both present, each keeps its own value.
        pageEntity.linkValue = TextUtils.isEmpty(linkValue) ? pageCode : linkValue;
        pageEntity.code = pageCode;
        if (TextUtils.isEmpty(pageCode)) {
            pageEntity.code = linkValue;
        }
        pageEntity.channelCode = channelCode;
        pageEntity.strategyId = strategyId;
        pageEntity.title = title;
        pageEntity.pageId = pageId;

        // tabImmerseColor存在时, 再设置页面特效.
        if (null != immerseColorEntity) {
            pageEntity.pageEffectSwitch = immerseColorEntity.isOpenPageEffectSwitch() ? 1 : 0;
            pageEntity.pageEffectType = immerseColorEntity.getPageEffectType();
        }
        pageEntity.immerseColorEntity = immerseColorEntity;

        // A skin that is missing or reports itself as a null skin leaves cardSkinDetail null, so
        // later code sees one empty case.
        if (null == skinDetailBeanImmerseColor || skinDetailBeanImmerseColor.isNullSkinDetailBean()) {
            pageEntity.cardSkinDetail = null;
        } else {
            pageEntity.cardSkinDetail = skinDetailBeanImmerseColor;
        }
        pageEntity.secondFloorPageDeepLink = to2FloorPageDp;
        pageEntity.secondFloorPageTitle = to2FloorPageTitle;

        // The page entity is stored before preload starts, and preload receives the same id, code,
        // link value and strategy id.
        viewModel.setPageEntity(pageEntity);
        viewModel.preload(pageEntity.pageId, pageEntity.code, pageEntity.linkValue, pageEntity.strategyId);
        pageType = getArguments().getString("pageType");

        // Reads the source page from the hosting activity's intent, so this must run while
        // attached; onCreate satisfies that. The channel name and code then overwrite the values
        // in the copy.
        SourcePageInfoEntity sourcePageInfoEntity = requireActivity().getIntent().getParcelableExtra("SourcePageInfoEntity");
        SourcePageInfoEntity resultSource = new SourcePageInfoEntity(pageId, sourcePageInfoEntity);
        resultSource.setChannelName(title);
        resultSource.setChannelCode(pageEntity.code);
        viewModel.setSourcePageInfoEntity(resultSource);
        initPageStayData(isSATA, resultSource);
    }

    public static FilmChannelFragment newInstance6(
            String pageId,
            String linkValue,
            String pageCode,
            String title, //频道名称
            String channelCode,
            String strategyId,
            Parcelable parcelableTabImmerseColor,
            Parcelable parcelableTabSkinColor,
            String to2FloorPageDp,
            String to2FloorPageTitle,
            boolean isHomeChannel) {
        // Writes the keys initParam reads. No "pageType" or "isSata" entry is written, so
        // fragments built here get a null pageType, reported as "1", and isSATA false.
        FilmChannelFragment fragment = new FilmChannelFragment();
        Bundle args = new Bundle();
        args.putString("linkValue", linkValue);
        args.putString("pageCode", pageCode);
        args.putString("channelCode", channelCode);
        args.putString("strategyId", strategyId);
        args.putString("title", title);
        args.putString("aarPageId", pageId);
        args.putParcelable("tabImmerseColor", parcelableTabImmerseColor);
        args.putParcelable("tabSkinColor", parcelableTabSkinColor);
        args.putBoolean("is_home_channel", isHomeChannel);
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "newFragment secondFloorDp:" + to2FloorPageDp + " ,secondFloorTitle:" + to2FloorPageTitle + " ,channelCode:" + channelCode);
        }
        args.putString("second_floor_dp", to2FloorPageDp);
        args.putString("second_floor_title", to2FloorPageTitle);
        fragment.setArguments(args);
        return fragment;
    }

    private void initPageCallbackHeader(PageGroupEntity.PageEntity finalPageEntity) {
        // Only the two-level header gets the second-floor title, the enter listener and its own
        // header height; both header types then get the top offsets from topViewChanged.
        if (refreshHeader instanceof STRecyclerViewTwoLevelHeader) {
            STRecyclerViewTwoLevelHeader twoLevelHeader = (STRecyclerViewTwoLevelHeader) refreshHeader;
            twoLevelHeader.setOnlineConfigText(finalPageEntity.secondFloorPageTitle);
            twoLevelHeader.setOnTwoLevelListener(refreshLayout -> handleTwoLevelEnter(finalPageEntity, refreshLayout));
            binding.refreshLayout.setHeaderHeight(twoLevelHeader.getHeaderHeightDp());
        }
        topViewChanged();
    }

    private void updatePageEffectBackground() {
        // With the pure-picture effect on, the page's list background colour is applied only when
        // this channel is not the parent's current tab.
        if (viewModel.getPageEntity() != null && viewModel.getPageEntity().isOpenPageEffectSwitch()
                && viewModel.getPageEntity().isPurePicturePageEffect()) {
            ImmerseColorEntity immerseColorEntity = viewModel.getPageEntity().immerseColorEntity;
            if (null == immerseColorEntity) {
                return;
            }
            if (!isFilterReadyOrSelected()) {
                binding.mainView.setBackgroundColor(immerseColorEntity.getPageListBackColor());
            }
        }
    }

    private void refreshPage(boolean loadCache) {
        // The home service is prepared first, then page 1 is requested: state 10 with the cache
        // flag when FilmHomeUtil.isCacheValid accepts the cache, otherwise state 1. The stored
        // reason is used once and reset to "pullHead".
        boolean isNetConnected = APIExtendKt.isNetworkConnected();
        ensureHomeServiceReady(ServiceRouter.getService(IHomeService.class), isNetConnected);
        pageAdLoaded = isFilterReadyOrSelected();
        resetAdExposeStats();
        boolean shouldRefreshOnCache = FilmHomeUtil.isCacheValid(viewModel.getSheetCardHelper().getPageIndex(), viewModel.getPageEntity(), loadCache);
        viewModel.refreshDetail(shouldRefreshOnCache ? 10 : 1,
                hashCode(), String.copyValueOf(refreshReason.toCharArray()),
                !isFilterReadyOrSelected(), false,
                getModulePosition3(), getPosition3(), shouldRefreshOnCache);
        refreshReason = "pullHead";
    }

    private void observeLiveDataEvents() {
        // Each subscription uses the view lifecycle, so it ends when the view is destroyed and is
        // made again on the next onCreateView; the handlers below filter events by this instance's
        // hashCode.
        LiveDataBus.get()
                .with("listdata.EVENT_LIST_ITEM_CHANGE", ItemChangeEvent.class)
                .observe(getViewLifecycleOwner(), this::onListItemChange);
        LiveDataBus.get()
                .with("listdata.EVENT_AD_FEED_BACK", AdFeedBackEvent.class)
                .observe(getViewLifecycleOwner(), this::onAdFeedback);
        LiveDataBus.get()
                .with("listdata.EVENT_CATCH_VIDEO", TelveNexEvent.class)
                .observe(getViewLifecycleOwner(), this::onTelveNexEvent);
        LiveDataBus.get()
                .with("listdata.EVENT_SUBSCRIBE_CHANGE_VIDEO", Integer.class)
                .observe(getViewLifecycleOwner(), this::onSubscribeChange);
        LiveDataBus.get()
                .with("listdata.PREVIEW_WINDOW_CLOSE", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onPreviewWindowClosed);
        LiveDataBus.get()
                .with("listdata.PREVIEW_WINDOW_OPEN", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onPreviewWindowOpened);
        LiveDataBus.get()
                .with("listdata.EVENT_AD_CLOSE", DeleteInfo.class)
                .observe(getViewLifecycleOwner(), this::onAdDelete);
        LiveDataBus.get()
                .with("listdata.EVENT_ITEM_FEED_BACK", EventItemDelete.class)
                .observe(getViewLifecycleOwner(), this::onItemFeedback);
        LiveDataBus.get()
                .with("listdata.EVENT_BANNER_SWITCH", BannerSwitchEvent.class)
                .observe(getViewLifecycleOwner(), this::onBannerSwitch);
        LiveDataBus.get()
                .with("listdata.EVENT_BANNER_VIDEO_START", BannerVideoStartEvent.class)
                .observe(getViewLifecycleOwner(), this::onBannerVideoStart);
    }

    private void reportSecondFloorClick() {
        // Reports one module exposure with module type "second_floor" and the current time in the
        // detail fields, then marks the report as not once-only.
        ModuleExposureStat reportEntity = new ModuleExposureStat();
        reportEntity.setModuleInfo("second_floor", "-1 ",
                (String) null, "二楼");
        reportEntity.setDetailInfo((String) null, (String) null, String.valueOf(System.currentTimeMillis()), (String) null, (String) null);
        reportEntity.reportModuleExposure();
        reportEntity.reportModuleOnce(Boolean.FALSE);
    }

    private void openSecondFloor(PageGroupEntity.PageEntity pageEntity) {
        // Builds a content entity with the page's second-floor deep link and title and module
        // position -1, then opens it through the same click path as list items.
        YoliLog.debug(TAG, "openTwoLevel mFragmentHidden:");
        reportSecondFloorClick();
        SignContentEntity contentEntity = new SignContentEntity();
        FilmChannelReportContext reportContext = new FilmChannelReportContext();
        reportContext.setModuleTitle("二楼");
        reportContext.setModuleType("second_floor");
        reportContext.setModulePosition(-1);
        reportContext.setModuleId(null);
        reportContext.setPageEntity(pageEntity);
        reportContext.setSourcePageInfoEntity(viewModel.getSourcePageInfoEntity());
        contentEntity.title = pageEntity.secondFloorPageTitle;
        contentEntity.deepLink = pageEntity.secondFloorPageDeepLink;
        contentEntity.moduleType = "second_floor";
        contentEntity.setReportContext(reportContext);
        ContentClickUtils.handleClick(getContext(), contentEntity, viewModel.getSourcePageInfoEntity(), false);
    }

    /**
     * When the element needs a follow-up request, similar content is loaded with its content count
     * and positions. A "2*N" element with source info also resets its "long2N" ad exposure for
     * that channel and module.
     */
    private void reportModuleExposure(UnifiedLongVideoCommonEntity entity, int position) {
        PageElementEntity pageElementEntity = entity.getPageElementEntity();
        FilmChannelReportContext reportContext = entity.getReportContext();
        int modulePosition = reportContext.getModulePosition();
        if (pageElementEntity.checkIsNeedRequest()) {
            String pageCode = viewModel.getPageEntity().code;
            viewModel.loadAlikeDetail(pageCode,
                    pageElementEntity.code,
                    pageElementEntity.contentTemplateCode,
                    pageElementEntity.contents.size(),
                    position,
                    modulePosition);
            if (Objects.equals(pageElementEntity.dataType, "2*N")
                    && reportContext.getSourcePageInfoEntity() != null) {
                YoliAdManager.get().resetAdExposeStat(1,
                        "long2N",
                        reportContext.getSourcePageInfoEntity().getChannelCode(),
                        reportContext.getSourcePageInfoEntity().getModuleID());
            }
        }
    }

    private void initStateView() {
        // Retry on the state view sets the reason "retry" and reloads without allowing cache.
        setOnReloadListener(this::onRetryClick);
        setImmerseColorEntity(viewModel.getPageEntity().immerseColorEntity);
    }

    private void onRetryClick(View view) {
        refreshReason = "retry";
        refreshPage(false);
    }

    private void initAdapter(@NonNull FilmHomeChannelLayoutBinding binding) {
        // The item context carries the list and the source page info for item views; the column
        // count read here is not passed on.
        ItemContext adapterManager = new ItemContext(this);
        adapterManager.recyclerView = binding.channelRecycleView;
        adapterManager.putExtra("key_item_context_source_page_info", viewModel.getSourcePageInfoEntity());
        Integer value = getNearResponsiveUIConfig().getUiColumnsCount().getValue();
        int uiColumns = value != null ? value : 0;

        adapter = new FilmChannelAdapter(adapterManager);
        adapter.setOnDataRenderedListener(this::scheduleLongPressGuide);
        // The exposure reporter is bound before the adapter is attached to the list, so the first
        // bind is already observed.
        if (adapterDecorator != null) {
            adapterDecorator.bindAdapter(adapter);
        }
        binding.channelRecycleView.setAdapter(adapter);
    }

    private void initRecyclerView(FilmHomeChannelLayoutBinding binding) {
        // Two spans in vertical orientation; GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the layout
        // manager move items between spans to close gaps left by uneven item heights.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) RecyclerViewLayoutManagers.staggeredGridFactory(2, 1)
                .create(binding.channelRecycleView);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.channelRecycleView.setLayoutManager(layoutManager);
        RecyclerUtils.Companion.replaceItemDecoration(binding.channelRecycleView, getItemDecoration());
        playerManager = new RecyclePlayerManager(binding.channelRecycleView, true);
        memoryManager = new RecycleMemoryManager(this);
        // The player manager, memory manager and the fragment's own scroll listener are added in
        // that order; onDestroy removes only the first two.
        binding.channelRecycleView.addOnScrollListener(playerManager);
        binding.channelRecycleView.addOnScrollListener(memoryManager);
        binding.channelRecycleView.addOnScrollListener(createScrollListener());
        binding.channelRecycleView.setOnTouchListener((v, event) -> onListTouch(binding, v, event));

        // The player manager reports the last visible position while scrolling, and
        // autoLoadMoreIfNeeded may start loading from it; the checker lets it ask canLoadMore.
        playerManager.setScrollCallback(lastRecyclePosition ->
                autoLoadMoreIfNeeded(binding, lastRecyclePosition));
        playerManager.setLoadMoreChecker(this);
    }

    private RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            public Fragment parentFragment = getParentFragment();
            public int titleBarColor = ResourceUtils.INSTANCE.getColor(R.color.color_63fff4e0);

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // On idle the frame monitor marks a stationary phase and the decoration is
                // reapplied for items laid out during the scroll; any other state counts as
                // scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    frameRateMonitor.setScenePhase(FilmHomePerfMonitorStat.FrameRateMonitorStat.ScenePhase.STATIONARY);
                    RecyclerUtils.Companion.replaceItemDecoration(recyclerView, getItemDecoration());
                } else {
                    frameRateMonitor.setScenePhase(FilmHomePerfMonitorStat.FrameRateMonitorStat.ScenePhase.SCROLLING);
                }
                // Any scroll-state change hides the second-floor guide.
                hideGuide();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sums dy, so the offset is relative to where the last reset left the list; the
                // parent hears about it only while this fragment is resumed.
                totalScrollY += dy;
                if (viewModel != null) {
                    // The view model learns whether the list can still scroll up, so other code
                    // can tell when the list is at its top.
                    viewModel.setCanScrollUp(recyclerView.canScrollVertically(-1));
                }
                if (isResumed() && mainPageCallback != null) {
                    mainPageCallback.onChannelScroll(dx, totalScrollY, isTopBannerImmerse());
                }
                if (isResumed() && parentChannelCallback != null) {
                    parentChannelCallback.onPositionChanged(dx, totalScrollY);
                }
            }
        };
    }

    private void autoLoadMoreIfNeeded(FilmHomeChannelLayoutBinding binding, int lastRecyclePosition) {
        YoliLog.debug(TAG, "channelAdapter.getItemCount() = " + adapter.getItemCount() + ",position = " + lastRecyclePosition);
        // Loads more when fewer than two items remain after the reported position and the view
        // model has more. Example: 30 items and position 29 give 1, which loads; position 27 gives
        // 3, which does not.
        if (adapter.getItemCount() - lastRecyclePosition < 2 && viewModel.hasMore()) {
            binding.refreshLayout.autoLoadMore();
        }
    }

    public boolean isTopBannerImmerse() {
        // True only when the first item has style type 8 and, cast to UnifiedBannerEntity, has an
        // immerse colour with the page effect switch on and the absorb-colour effect chosen.
        if (adapter == null) {
            return false;
        }
        List<DrareVanContentEntity> items = adapter.getItems();
        if (items.isEmpty()) {
            return false;
        }
        boolean isTopBanner = items.get(0).getStyleType() == 8;
        if (isTopBanner) {
            ImmerseColorEntity immerseColorEntity = ((UnifiedBannerEntity) items.get(0)).getImmerseColorEntity();
            return immerseColorEntity != null
                    && immerseColorEntity.isOpenPageEffectSwitch()
                    && immerseColorEntity.isAbsorbColorPageEffect();
        }
        return false;
    }

    private void checkTopBannerImmerse(List<DrareVanContentEntity> entityList) {
        // Tells the parent the top is not immersive unless the first item is an immersive banner;
        // the list must be non-empty, which both callers check.
        DrareVanContentEntity firstEntity = entityList.get(0);
        if (firstEntity.getStyleType() == 8) {
            ImmerseColorEntity immerseColorEntity = ((UnifiedBannerEntity) firstEntity).getImmerseColorEntity();
            if (immerseColorEntity == null || !immerseColorEntity.isOpenPageEffectSwitch()
                    || !immerseColorEntity.isAbsorbColorPageEffect()) {
                notifyParentState();
            }
        } else {
            notifyParentState();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The home listener is registered under this instance's hashCode, the same code passed
        // with page data notifications later.
        FragmentTracker.trackCreate(this);
        super.onCreate(savedInstanceState);
        ServiceRouter.getService(IHomeService.class).getHomeListener().register(hashCode());
        NetworkUtils.registerNetworkStatusChangedListener(this);
        // The channel view model is scoped to this fragment and the main view model to the parent,
        // so sibling channel fragments share guide and page-group state.
        viewModel = new ViewModelProvider(this).get(FilmChannelViewModel.class);
        if (getParentFragment() != null) {
            mainViewModel = new ViewModelProvider(this.getParentFragment()).get(FilmMainViewModel.class);
        }
        // The load state is attached before initParam, because preload and the observers read it.
        viewModel.setLoadState(new ViewModelProvider(this).get(LoadState.class));
        viewModel.launchVipPay();
        telveNexHelper = new UpdateAdapterUtil();
        adapterDecorator = new FeedExposureReporter();
        initParam();
        // A FilmMainFragment parent also means mainViewModel was created above, so reading its
        // strategy id here is reached only with a parent present.
        if (getParentFragment() instanceof FilmMainFragment) {
            pageEffectEnabled = SearchboxChannelConfigManager.INSTANCE.isChannelVisible(
                    mainViewModel.getStrategyId()
            );
            refreshDragHeight = pageEffectEnabled ? defaultRefreshHeight : twoLevelDragHeight;
        } else {
            this.refreshDragHeight = defaultRefreshHeight;
        }
        frameRateMonitor.setPageEntity(viewModel.getPageEntity());
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The trace name includes the page code, so each channel's view creation is traced
        // separately.
        LaunchTracer.INSTANCE.beginTrace("LongVideo.Channel.onCreateView." + viewModel.getPageCode(), true);
        View rootView = initViews(inflater, container);
        // Observers are added after initViews because their handlers use the binding, adapter and
        // player manager built there.
        observeChannelViewModel(viewModel);
        observeLiveDataEvents();
        LaunchTracer.INSTANCE.endTrace("LongVideo.Channel.onCreateView." + viewModel.getPageCode(), null, true);
        return rootView;
    }

    private View initViews(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The adapter must exist before the list is set up, since the decoration is built from it,
        // and the refresh layout is set up last because its header code uses the binding.
        initBinding();
        initAdapter(binding);
        initRecyclerView(binding);
        initRefreshLayout(binding);
        return binding.getRoot();
    }

    private void initBinding() {
        // The layout is inflated without a parent, and onCreateView returns its root.
        binding = FilmHomeChannelLayoutBinding.inflate(LayoutInflater.from(getContext()));
    }

    private void onChannelPageResult(UnifiedVideoListResult result) {
        LaunchTracer.INSTANCE.trace("receive channelPageResult, pageCode = " + viewModel.getPageCode()
                + ", isFromCache= " + result.isFromCache());
        // A network result ends the preload listener; a cached result keeps it so the later
        // network result still arrives.
        if (!result.isFromCache()) {
            viewModel.clearPreloadListener();
        }
        List<DrareVanContentEntity> entityList = (List<DrareVanContentEntity>) result.second;
        int pageIndex = viewModel.getSheetCardHelper().getPageIndex();
        // An empty result changes no items; on page 1 the parent is told the top is not immersive,
        // except in state 22.
        if (entityList.isEmpty()) {
            if (pageIndex == 1 && viewModel.getLoadState().geState().getValue() != 22) {
                notifyParentState();
            }
            return;
        }
        if (viewModel.getPageEntity() != null) {
            if (pageIndex == 1) {
                checkTopBannerImmerse(entityList);
            }
            ServiceRouter.getService(IHomeService.class).getHomeListener().onPageDataReceived(pageIndex, viewModel.getPageEntity().code, this.hashCode());
        }
        // When the last item is a slide drawer of type "sheet_card_waterfall_flow", its drawer
        // code becomes the sheet card source and the preload flag is set.
        DrareVanContentEntity latestEntity = entityList.get(entityList.size() - 1);
        if (latestEntity instanceof UnifiedSlideDrawerEntity) {
            UnifiedSlideDrawerEntity slideDrawerEntity = (UnifiedSlideDrawerEntity) latestEntity;
            if ("sheet_card_waterfall_flow".equals(slideDrawerEntity.getRelatedDrawerType())) {
                viewModel.setPreloadFlag(true);
                viewModel.getSheetCardHelper().setSourceId(slideDrawerEntity.getRelatedDrawerCode());
            }
        }
        viewModel.fillReportData(entityList);
        int curLoadState = viewModel.getLoadState().geState().getValue();
        LaunchTracer.INSTANCE.trace("curLoadState = " + curLoadState + ", pageCode = " + viewModel.getPageCode());
        // States 2 and 11 replace the list and reset scrolling; state 21 appends; any other state
        // leaves the items unchanged. After a replace a pending login refresh is handled, since
        // the load has finished.
        if (curLoadState == 2 || curLoadState == 11) {
            adapter.setDataList(entityList);
            totalScrollY = 0;
            binding.channelRecycleView.scrollToPosition(0);
            firstPageLoaded = true;
            // The guide and catch-state query run only when resumed; otherwise onResume covers
            // them on its first pass and every pass.
            if (isResumed()) {
                showTwoLevelGuide();
                updateTelveNexList();
            }
            if (showRefreshToast) {
                showRefreshToast = false;
                ToastUtils.show(R.string.refresh_suc);
            }
            handleLoginRefresh();
        } else if (curLoadState == 21) {
            adapter.appendDataList(entityList);
        }
        updateFilter(viewModel.getVideoPageList());
        if (viewModel.getPageEntity() != null) {
            ServiceRouter.getService(IHomeService.class).getHomeListener().onPageDataShown(pageIndex, viewModel.getPageEntity().code, this.hashCode());
        }
        // Auto-play is requested only for a network result in state 11 on page 1 with playable
        // content while in the foreground; for example, a cached first page in state 11 gives
        // false.
        boolean isAutoPlay = !UnifiedCommonHelper.INSTANCE.hasPlayableContent(entityList) || pageIndex != 1
                || result.isFromCache()
                || curLoadState != 11 || !isForeground() ? false : true;
        playerManager.requestAutoPlay(isAutoPlay);
        //处理 分割线
        if (viewModel.getPageEntity() != null && viewModel.getPageEntity().immerseColorEntity != null) {
            // The divider takes a different colour when the navigation area is immersive, and is
            // left alone without an immerse colour.
            int dividerColor = viewModel.getPageEntity().immerseColorEntity.isNavigationImmerseView() ? R.color.color_fff0f0f0 : R.color.color_ffe5e5e5;
            binding.dividerLine.setBackgroundColor(ResourceUtils.INSTANCE.getColor(dividerColor));
        }
    }

    private void updateBackground() {
        // The pure-picture effect removes the main view's background so content behind the list
        // shows through.
        if (viewModel.getPageEntity() != null && viewModel.getPageEntity().isOpenPageEffectSwitch()
                && viewModel.getPageEntity().isPurePicturePageEffect()) {
            binding.mainView.setBackground(null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LaunchTracer.INSTANCE.endTrace("SDK_AD_COST_TIME", null, false);
        // The immersive cover comes from a FilmMainFragment parent and is needed before header
        // moves start recolouring the title bar.
        Fragment tabPageParentFragment = getParentFragment();
        if (tabPageParentFragment instanceof FilmMainFragment) {
            FilmMainFragment tabPageParentFragment1 = (FilmMainFragment) tabPageParentFragment;
            immersiveCover = tabPageParentFragment1.getChannelCover();
        }
        updatePageEffectBackground();
        // The first request allows cached data; a retry from the state view does not.
        refreshPage(true);
        initStateView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A hosting activity that implements the listener supplies filter updates;
        // setFilterListener can replace it later.
        if (context instanceof DeviceConnectListener) {
            this.filterListener = (DeviceConnectListener) context;
        }
        // Parent callbacks are taken only from the parent fragment and receive scroll and
        // immersion changes while this fragment is resumed.
        if (getParentFragment() instanceof OnChannelListener) {
            mainPageCallback = (OnChannelListener) getParentFragment();
        }
        if (getParentFragment() instanceof PositionListener) {
            parentChannelCallback = (PositionListener) getParentFragment();
        }
    }

    @Override
    public void onResume() {
        YoliLog.debug(TAG, "onResume: ");
        super.onResume();
        updateBackground();
        // The parent is brought up to date with this channel's scroll and immersion first, because
        // another channel may have changed them while this one was not showing.
        if (mainPageCallback != null) {
            mainPageCallback.onChannelScroll(0, totalScrollY, isTopBannerImmerse());
            this.mainPageCallback.onTopImmerseChanged(isTopBannerImmerse(), isErrorState());
        }
        if (parentChannelCallback != null) {
            parentChannelCallback.onPositionChanged(0, totalScrollY);
        }
        if (adapter != null && !adapter.getItems().isEmpty()) {
            checkTopBannerImmerse(adapter.getItems());
        }

        // A second-floor pass still open when the user returns is closed before anything else
        // runs.
        finishTwoLevelIfNeeded();
        // The remaining steps run only when the fragment is visible or hosted by
        // FilmSingleChannelActivity.
        if (!isFragmentVisibleOrActivity()) {
            return;
        }
        if (!pageAdLoaded) {
            YoliLog.debug(TAG, "onResume loadPageAd");
            viewModel.loadPageAd();
            pageAdLoaded = true;
        }
        // The login service is reset only when the network is connected.
        if (APIExtendKt.isNetworkConnected()) {
            ServiceRouter.getService(IUniformLoginService.class).reset();
        }
        if (filterPending) {
            updateFilter(viewModel.getVideoPageList());
        }
        updateTelveNexList();
        // From the second resume on, history retry and visit recording run on each return.
        if (viewModel != null && !firstResume) {
            viewModel.retryHistoryIfNeeded();
            viewModel.recordVisit();
        }
        if (firstResume && firstPageLoaded) {
            showTwoLevelGuide();
        }
        firstResume = false;
        // Memory, player and frame monitoring start again here; onPause stops the same three.
        memoryManager.resume();
        resumePlayer();
        frameRateMonitor.start();
        if (adapter != null) {
            // The adapter hears that the page is visible again so its items can react.
            adapter.dispatchFragmentHiddenChanged(false);
        }
    }

    private void resumePlayer() {
        if (playerManager != null) {
            playerManager.onResume();
        }
    }

    private void showLoadMoreError() {
        // The footer ends as failed, and the toast names the lack of network when NetworkChecker
        // reports none.
        binding.refreshLayout.finishLoadMore(false);
        String toastMsg = getString(R.string.network_error);
        if (!NetworkChecker.isNetworkAvailable()) {
            toastMsg = getString(R.string.no_network);
        }
        ToastUtils.showText(toastMsg);
    }

    private void pauseAdapter() {
        // Uses the view lifecycle owner, so it must run while the view exists; onHiddenChanged
        // calls it only after the player manager exists.
        AbsMultiItemTypeAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.onPause(getViewLifecycleOwner());
        }
    }

    private void hideMainView() {
        binding.mainView.setVisibility(View.GONE);
    }

    private void showMainView() {
        binding.mainView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback, memory management and frame monitoring stop, and items hear that the fragment
        // is hidden; the guide is hidden only when the adapter exists.
        playerManager.onPause();
        memoryManager.pause();
        frameRateMonitor.stop();
        if (adapter != null) {
            adapter.dispatchFragmentHiddenChanged(true);
            hideGuide();
        }
        // When the activity itself is still in front, the pause comes from within the page, so the
        // list background is brought back to the page-effect colour for a non-selected tab.
        if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isFront()) {
            updatePageEffectBackground();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        YoliLog.info(TAG, "onHiddenChanged: " + hidden);
        super.onHiddenChanged(hidden);
        // Any hide change clears fragmentHidden, so a second-floor pull begun before the change
        // cannot open the page afterwards.
        fragmentHidden = false;
        if (playerManager == null) {
            return;
        }
        // Hiding pauses the player and adapter; showing resumes the player, retries history and
        // queries catch state for visible items.
        if (hidden) {
            playerManager.onPause();
            pauseAdapter();
        } else {
            playerManager.onResume();
            viewModel.retryHistoryIfNeeded();
            updateTelveNexList();
        }
        if (adapter != null) {
            adapter.dispatchFragmentHiddenChanged(hidden);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so item views that started an activity receive them.
        AbsMultiItemTypeAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The preview-close observers tied to this view's lifecycle are removed explicitly, before
        // the references below are cleared.
        LiveDataBus.get().with("listdata.PREVIEW_WINDOW_CLOSE").removeObservers(getViewLifecycleOwner());
        // The listener is detached because the header instance can outlive the view.
        refreshHeader.removeRefreshFinishListener(headerRefreshListener);
        // The layout's listener is cleared because its callbacks use the view model, player
        // manager and binding.
        binding.refreshLayout.setOnMultiPurposeListener(null);
        setOnReloadListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The catch service gets its own destroy call when the router returns one.
        ITelveNexService telveNexService = (ITelveNexService) ARouter.getInstance()
                .build("/telvenex/service/catch_video").navigation();
        if (telveNexService != null) {
            telveNexService.onDestroy();
        }
        if (binding != null) {
            binding.channelRecycleView.removeOnScrollListener(playerManager);
            binding.channelRecycleView.removeOnScrollListener(memoryManager);
        }
        if (viewModel != null) {
            viewModel.cancelRequests();
            viewModel.releaseVipCallback();
        }
        if (playerManager != null) {
            playerManager.onDestroy();
        }
        // The callbacks and player manager are cleared so this fragment holds no parent or player
        // references after destroy.
        mainPageCallback = null;
        filterListener = null;
        playerManager = null;
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        LiveDataBus.get().with("delete_item").removeObservers(this);
        // A pending finishTwoLevelTask is cancelled so it cannot run after destroy.
        AppExecutors.removeMainRunnable(finishTwoLevelTask);
        resetAdExposeStats();
        if (adapter != null) {
            adapter.clearAll();
            adapter = null;
        }
    }

    private void notifyParentState() {
        // Only a resumed fragment tells the parent; the error flag comes from the current load
        // state.
        if (isResumed()) {
            if (mainPageCallback != null) {
                mainPageCallback.onTopImmerseChanged(false, isErrorState());
            }
        }
    }

    private boolean isErrorState() {
        // States 3, 4 and 5 count as errors; without a view model the answer is false.
        if (viewModel == null) {
            return false;
        }
        Integer viewState = viewModel.getLoadState().geState().getValue();
        return viewState == 3
                || viewState == 4
                || viewState == 5;
    }

    private boolean isCurrentTabSelected() {
        // True only when the parent's current tab has this page's code and uses the pure-picture
        // effect.
        Fragment tabPageParentFragment = getParentFragment();
        if (tabPageParentFragment instanceof FilmMainFragment) {
            PageGroupEntity.PageEntity curEntity = ((FilmMainFragment) tabPageParentFragment).getCurrentEntity();
            return Objects.equals(curEntity.code, viewModel.getPageEntity().code) && curEntity.isPurePicturePageEffect();
        }
        return false;
    }

    private boolean isFilterReadyOrSelected() {
        // True only when a FilmMainFragment parent's current tab has this page's code; refresh
        // requests send its negation as a flag.
        Fragment tabPageParentFragment = getParentFragment();
        if (tabPageParentFragment instanceof FilmMainFragment) {
            return Objects.equals(((FilmMainFragment) tabPageParentFragment).getCurrentEntity().code, viewModel.getPageEntity().code);
        }
        return false;
    }

    private void syncParentScroll() {
        // Sends the current offset and immersion state to the parent with dx 0, as onResume does,
        // but only while resumed.
        if (isResumed()) {
            if (mainPageCallback != null) {
                mainPageCallback.onChannelScroll(0, totalScrollY, isTopBannerImmerse());
                mainPageCallback.onTopImmerseChanged(isTopBannerImmerse(), isErrorState());
            }
        }
    }

    private void updateTelveNexList() {
        YoliLog.debug(TAG, "updateRecycleViewByTelveNex");
        // Link values are collected from the adapter; with none collected there is nothing to ask,
        // so it returns.
        StringBuilder sidBuildText = new StringBuilder();
        if (telveNexHelper != null) {
            telveNexHelper.collectLinkValues(adapter, sidBuildText);
        }
        if (sidBuildText.length() == 0) {
            return;
        }

        // The collected text loses its final character before the query is sent.
        sidBuildText = sidBuildText.replace(sidBuildText.length() - 1, sidBuildText.length(), "");
        String idSaveChecking = sidBuildText.toString();
        YoliLog.debug(TAG, "updateRecycleViewByTelveNex queryTelveNex sidString  " + idSaveChecking);
        ITelveNexService telveNexService = (ITelveNexService) ARouter.getInstance()
                .build("/telvenex/service/catch_video").navigation();
        // The query result comes back through getQueryTelveNexResult, observed in
        // observeChannelViewModel.
        telveNexService.queryTelveNex(idSaveChecking, this);
    }

    private boolean hasSecondFloor2() {
        // Reads the page entity, so it must run after initParam.
        return viewModel.getPageEntity().hasSecondFloor();
    }

    private void finishTwoLevelIfNeeded() {
        // Clears fragmentHidden, and closes the header only when its previous state was TwoLevel,
        // so the header is not forced out of other states.
        fragmentHidden = false;
        if (refreshHeader instanceof STRecyclerViewTwoLevelHeader) {
            STRecyclerViewTwoLevelHeader twoLevelHeader = (STRecyclerViewTwoLevelHeader) this.refreshHeader;
            YoliLog.debug(TAG, "finishTwoLevel " + twoLevelHeader.getPreRefreshState());
            if (twoLevelHeader.getPreRefreshState() == RefreshState.TwoLevel) {
                twoLevelHeader.finishTwoLevel();
            }
        }
    }

    private boolean isLoading() {
        // Reads the field once into a local; a missing view model or state counts as not loading,
        // and only state 1 counts as loading.
        FilmChannelViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return false;
        }
        Integer viewState = viewModel.getLoadState().geState().getValue();
        if (viewState == null) {
            return false;
        }
        return 1 == viewState;
    }

    @Override
    public void onFragmentPause(boolean trigger) {
        super.onFragmentPause(trigger);
        YoliLog.info(TAG, "onFragmentPause: " + trigger);
        // Clearing the flag here means a second-floor pull started before this pause cannot open
        // the page later.
        fragmentHidden = false;
    }

    private boolean isFragmentVisibleOrActivity() {
        // A single-channel activity has no tabs, so the fragment counts as visible there whatever
        // isFragmentVisible says.
        return (getActivity() instanceof FilmSingleChannelActivity) || isFragmentVisible();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Writes the layout and the mirror field together so canLoadMore matches the footer; the
        // binding must already exist.
        binding.refreshLayout.setEnableLoadMore(enabled);
        loadMoreEnabled = enabled;
    }

    public void observeChannelViewModel(FilmChannelViewModel viewModel) {
        // Window-type changes are observed only on large screens, where onWindowTypeChange
        // recomposes the list.
        if (ResponsiveUtilsKt.isLargeScreen()) {
            initWindowTypeObserver(binding.channelRecycleView);
        }
        ITelveNexService telveNexService = (ITelveNexService) ARouter.getInstance()
                .build("/telvenex/service/catch_video").navigation();
        // Catch-service LiveData are observed on the view lifecycle like the view-model data, so
        // all these observers end with the view.
        telveNexService.getTelveNexResult().observe(this.getViewLifecycleOwner(), this::onTelveNexBtnUpdate);
        telveNexService.getTelveNexWithLoginResult().observe(this.getViewLifecycleOwner(), this::onTelveNexLoginResult);
        telveNexService.getQueryTelveNexResult().observe(this.getViewLifecycleOwner(), this::onQueryTelveNexResult);
        // Load-state changes drive the screen layout, and page results drive the list contents.
        viewModel.getLoadState().geState().observe(this.getViewLifecycleOwner(), this::updateViewByViewState);
        viewModel.getChannelPageLiveData().observe(this.getViewLifecycleOwner(), this::onChannelPageResult);
        viewModel.getSignContentLiveData().observe(this.getViewLifecycleOwner(), this::onHistoryContent);
        viewModel.getIsNetworkConnected().observe(this.getViewLifecycleOwner(), this::onNetworkConnectedChanged);
        viewModel.getVipLiveData().observe(this.getViewLifecycleOwner(), this::onLoginStateChanged);
        viewModel.getVipStatusLiveData().observe(this.getViewLifecycleOwner(), this::onVipStatusChanged);
        viewModel.getChangeInfoLiveData().observe(this.getViewLifecycleOwner(), this::onPageAdLoaded);
        viewModel.getFallsFlowLiveData().observe(this.getViewLifecycleOwner(), this::onLoadMoreResult);
        viewModel.getRecomposedFeedsLiveData().observe(this.getViewLifecycleOwner(), this::setFeedList);
        viewModel.getInsertAdLiveData().observe(this.getViewLifecycleOwner(), this::onInsertAdChanged);
        if (mainViewModel != null) {
            mainViewModel.getPageGroupsLiveData().observe(this.getViewLifecycleOwner(), this::onFilterListChanged);
        }

        // Divider visibility follows the view-model flag.
        this.viewModel.getDividerVisible().observe(this.getViewLifecycleOwner(), this::onDividerVisibilityChanged);
    }

    private void onDividerVisibilityChanged(Boolean isv) {
        // The value is read from the LiveData again rather than from the argument.
        binding.dividerLine.setVisibility(viewModel.getDividerVisible().getValue() ? View.VISIBLE : View.GONE);
    }

    private void onInsertAdChanged(FilmInsertAdEntity filmInsertAdEntity) {
        if (telveNexHelper != null) {
            // The insert ad is placed by UpdateAdapterUtil using the list's current layout.
            telveNexHelper.refreshListAdByView(binding.channelRecycleView, adapter, filmInsertAdEntity);
        }
    }

    private void onAdDelete(DeleteInfo deleteInfo) {
        // Long-video deletions are left to handleDelete; other deletions remove the item and
        // search for a new auto-play item, since the removed one may have been playing.
        if (adapter != null && !deleteInfo.isLongVideoDelete()) {
            adapter.removeDeletedItem(deleteInfo);
            playerManager.findAutoPlayView(binding.channelRecycleView);
        }
    }

    private void handleDelete(DeleteInfo deleteInfo, UnifiedLongVideoCommonEntity entity, boolean isFromHoverWindow) {
        // Without a network the user only sees a failure toast and nothing is reported or removed.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.feedback_fail);
            return;
        }

        String fromType = null;
        if (isFromHoverWindow) {
            fromType = "hover_window_new";
        }
        // The click report carries "hover_window_new" as source only for hover-window feedback.
        StatisticReporter.reportModuleClick(this.getContext(), entity,
                deleteInfo.getClickReason(), fromType);
        ToastUtils.show(R.string.video_feedback_detail);
        // Only long-video deletions of falls-flow items remove an item; the rows from that
        // position onward are rebound because their positions shift.
        if (deleteInfo.isLongVideoDelete() && adapter != null) {
            if (entity instanceof UnifiedFallsFlowEntity) {
                adapter.deleteItem(deleteInfo.getClickPosition());
                adapter.notifyItemRangeChanged(deleteInfo.getClickPosition(), adapter.getItemCount());
            }
        }
    }

    private void showDislikeDialog(UnifiedLongVideoCommonEntity cardTemplateEntity, int position, boolean isFromHoverWindow) {
        // Items without content have no dislike reasons, so no dialog is shown.
        if (cardTemplateEntity.getContent() == null) {
            return;
        }

        // The dialog gets the item's dislike reasons and position, and the chosen reason goes to
        // handleDelete with the hover-window flag kept.
        NoInterestDialogHelper.Companion.showLongVideoNoInterestDialog(this.requireActivity(),
                new LongVideoNoInterestInfo(cardTemplateEntity.getContent().multiLevelDislikeReasons, position),
                cardTemplateEntity,
                false,
                (deleteInfo) -> onDislikeSelected(cardTemplateEntity, isFromHoverWindow, deleteInfo));
    }

    private void refreshPageFromLogin() {
        // Same steps as a pull refresh except that ad exposure is not reset; the request uses
        // state 10 and the current reason.
        playerManager.releaseAllHolders();
        ListPlayDispatcher.getInstance().release();
        viewModel.clearSheetCards();
        viewModel.getSheetCardHelper().setRefreshTime(System.currentTimeMillis());
        viewModel.refreshDetail(10, hashCode(), String.copyValueOf(refreshReason.toCharArray()), false, true,
                getModulePosition3(), getPosition3(), false);
    }

    private void handleLoginRefresh() {
        if (loginRefreshTask != null) {
            // Example: with load state 2 and a connection the task runs and is then cleared; with
            // state 4 or no network it is cleared without running.
            boolean isNetConnected = NetworkUtils.isConnected();
            Integer loadState = viewModel.getLoadState().geState().getValue();
            YoliLog.info(TAG, "handleLoginRefreshTask.run: isNetConnected= " + isNetConnected + ", loadState= " + loadState);
            // 加载中时保留任务
            if (loadState == 1) {
                return;
            }
            if (loadState == 2 && isNetConnected) {
                loginRefreshTask.run();
            }
            loginRefreshTask = null;
        }
    }

    private void showTwoLevelGuide() {
        // Does nothing when already visible, without a main view model, or when the page has no
        // second floor; the shared flags in the main view model let the guide show once across
        // sibling channels.
        if (binding.clGuide.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mainViewModel == null) {
            return;
        }
        if (!viewModel.getPageEntity().hasSecondFloor()) {
            return;
        }
        if (!mainViewModel.isTwoLevelGuideShowing() && !mainViewModel.isTwoLevelGuideShown() && !mainViewModel.isTwoLevelGuideDisabled()) {
            YoliLog.info(TAG, "showTwoLevelGuide");
            mainViewModel.setTwoLevelGuideShowing(true);
            // The guide is placed below the parent tabs, and the refresh layout is pushed down by
            // the channel-tab height minus the title-tab height; hideGuide sets that margin back
            // to 0.
            int parentTabTypeHeight = FilmHomeUtil.getParentTabType(this);
            FilmHomeUtil.setTopMargin(binding.clGuide, parentTabTypeHeight);
            Resources resources = getResources();
            float paddingMargin = resources.getDimension(R.dimen.film_home_channel_tab_height)
                    - resources.getDimension(R.dimen.film_home_title_tab_height);
            FilmHomeUtil.setTopMargin(binding.refreshLayout, (int) paddingMargin);
            binding.clGuide.setVisibility(View.VISIBLE);
            // The tip text and drop animation start invisible and appear through
            // onGuideAnimationUpdate once the guide animation has played far enough.
            binding.tvSecondTips.setVisibility(View.INVISIBLE);
            binding.lavDrop.setVisibility(View.INVISIBLE);
            binding.lavTwoGuide.addAnimatorUpdateListener(this::onGuideAnimationUpdate);
            binding.lavTwoGuide.setProgress(0.0f);
            binding.lavTwoGuide.setVisibility(View.VISIBLE);
            binding.lavTwoGuide.playAnimation();
        }
    }

    private void onGuideAnimationUpdate(ValueAnimator animator) {
        YoliLog.info(TAG, "onAnimationUpdate " + animator.getAnimatedFraction());
        // Example: a fraction of 0.25 leaves them hidden and 0.31 shows them; later updates set
        // VISIBLE again with no effect.
        if (animator.getAnimatedFraction() > 0.3) {
            binding.tvSecondTips.setVisibility(View.VISIBLE);
            binding.lavDrop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据加载状态更新视图
     */
    private void updateViewByViewState(int viewState) {
        YoliLog.debug(TAG, "updateViewByViewState: state:" + viewState + " ,channelCode:" + viewModel.getPageEntity().channelCode);
        // Items already on screen count as a cache, which decides whether error states replace the
        // list.
        boolean hasCache = adapter != null && adapter.getItems().size() != 0;
        switch (viewState) {
            case 1:
                hideMainView();
                showLoadingPlaceHolderView();
                break;
            case 2:
                showMainView();
                hideStateView();
                break;
            case 3:
                if (hasCache) {
                    showMainView();
                    hideStateView();
                } else {
                    hideMainView();
                    showEmptyView();
                }
                break;
            // States 4 and 5 replace the list with an error view only when nothing is shown; with
            // items present the list stays as it was.
            case 4:
                if (!hasCache) {
                    hideMainView();
                    showNetworkErrorView();
                }
                break;
            case 5:
                if (!hasCache) {
                    hideMainView();
                    showNoNetworkView();
                }
                break;
            // State 10 hides the state view and turns load-more back on only while connected.
            case 10:
                hideStateView();
                if (NetworkUtils.isConnected()) {
                    setLoadMoreEnabled(true);
                }
                break;
            case 11:
            // States 11 and 12 end the header refresh; state 13 shows the error tip, which ends it
            // after its animation.
            case 12:
                binding.refreshLayout.finishRefresh();
                break;
            case 13:
                showRefreshError();
                break;
            case 20:
                break;
            case 21:
                binding.refreshLayout.finishLoadMore();
                break;
            // State 22 ends the footer, turns load-more off and appends the closing ad item.
            case 22:
                binding.refreshLayout.finishLoadMore();
                setLoadMoreEnabled(false);
                appendInsertAdItem();
                break;
            case 23:
                showLoadMoreError();
                break;
            // Unlisted states hide both the main view and the state view.
            default:
                hideMainView();
                hideStateView();
        }

    }

    private void appendInsertAdItem() {
        // 已含广告的情况
        if (isLastItemInsertAd()) {
            return;
        }
        // 构造虚拟广告位对象,并展示
        if (adapter != null) {
            // The placeholder uses an empty page element with item type 34, and takes the page's
            // immerse colour when page details exist.
            PageElementEntity pageElementEntity = new PageElementEntity();
            UnifiedLongVideoCommonEntity entity = new UnifiedLongVideoCommonEntity(pageElementEntity, "", 34);
            List<DrareVanContentEntity> list = new ArrayList<>();
            PageDetailEntity pageDetailEntity = viewModel.getPageDetailLiveData().getValue();
            if (pageDetailEntity != null) {
                entity.setImmerseColorEntity(pageDetailEntity.immerseColorEntity);
            }
            list.add(entity);
            adapter.appendDataList(list);
        }
    }

    private void showRefreshError() {
        // The tip text is the generic network error, or the no-network text when NetworkChecker
        // reports no network.
        final String networkErrorTips = getResources().getString(R.string.network_error);
        String noNetworkTips = networkErrorTips;
        if (!NetworkChecker.isNetworkAvailable()) {
            noNetworkTips = getResources().getString(R.string.no_network);
        }
        String displayText = noNetworkTips;
        RefreshHeader refreshHeader = binding.refreshLayout.getRefreshHeader();
        if (refreshHeader == null) {
            return;
        }
        // The header is hidden so the tip shows in its place; onPrepareRefresh makes it visible
        // again on the next refresh.
        if (refreshHeader instanceof STRecyclerViewTwoLevelHeader) {
            ((STRecyclerViewTwoLevelHeader) refreshHeader).setVisibility(View.GONE);
        } else if (refreshHeader instanceof STRecyclerViewHeader) {
            ((STRecyclerViewHeader) refreshHeader).setVisibility(View.GONE);
        }
        TextView errorTipTv = binding.refreshMsg;
        errorTipTv.setText(displayText);
        errorTipTv.setVisibility(View.VISIBLE);
        // Pivot 0 makes the scale animation grow from the top edge.
        errorTipTv.setPivotY(0);
        AnimatorSet refreshErrorAnimatorSet = new AnimatorSet();
        playRefreshMsgAnimation(errorTipTv, refreshErrorAnimatorSet);
        refreshErrorAnimatorSet.start();
    }

    private void playRefreshMsgAnimation(TextView errorTipTv, AnimatorSet refreshErrorAnimatorSet) {
        // The tip grows in for 300 ms, stays 500 ms through a translation from 0 to 0, then
        // shrinks for 100 ms, 900 ms in all.
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(errorTipTv, "scaleY", 0, 1);
        showAnimator.setDuration(300);
        AccelerateDecelerateInterpolator showInterpolator = new AccelerateDecelerateInterpolator();
        showAnimator.setInterpolator(showInterpolator);
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(errorTipTv, "scaleY", 1, 0);
        hideAnimator.setDuration(100);
        hideAnimator.setInterpolator(showInterpolator);
        ObjectAnimator hideAnimator2 = ObjectAnimator.ofFloat(errorTipTv, "translationY", 0, 0);
        hideAnimator2.setDuration(500);
        refreshErrorAnimatorSet.playSequentially(showAnimator, hideAnimator2, hideAnimator);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Ending the refresh as the tip shrinks means the header closes while the tip
                // leaves; the binding may already be gone by then.
                if (binding != null) {
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The tip is removed from layout once fully shrunk.
                errorTipTv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The responsive config is re-read for the new configuration.
        getNearResponsiveUIConfig().flush(requireActivity());
    }

    private void topViewChanged() {
        // The parent tab height is used as the top margin of the error tip and, for a two-level
        // header, as the spacer height and header margin; other headers shift the whole refresh
        // layout instead.
        int parentTabTypeHeight = FilmHomeUtil.getParentTabType(this);
        YoliLog.debug(TAG, "topViewChanged :" + parentTabTypeHeight);
        FilmHomeUtil.setTopMargin(binding.refreshMsg, parentTabTypeHeight);
        if (refreshHeader instanceof STRecyclerViewTwoLevelHeader) {
            ViewGroup.LayoutParams lparams = binding.space.getLayoutParams();
            lparams.height = parentTabTypeHeight;
            binding.space.setLayoutParams(lparams);
            STRecyclerViewTwoLevelHeader refreshHeader = (STRecyclerViewTwoLevelHeader) this.refreshHeader;
            refreshHeader.setViewTopMargin(parentTabTypeHeight);
        } else {
            FilmHomeUtil.setTopMargin(binding.refreshLayout, parentTabTypeHeight);
        }
        // The same height is passed on to the two-level top-margin handling.
        showTwoLevelTopMargin(parentTabTypeHeight);
    }

    private void refreshBannerSize(@NotNull UIConfig.WindowType windowType,
                                   @NotNull WindowSplitType windowSplitType) {
        // Each banner item, style type 8, gets an item refresh posted on the list, so it rebinds
        // after the layout change.
        List<DrareVanContentEntity> dataList = adapter.getItems();
        if (ListUtils.isEmpty(dataList)) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            DrareVanContentEntity cardItemEntity = dataList.get(i);
            if (cardItemEntity.getStyleType() == 8) {
                binding.channelRecycleView.post(
                        new WeakAdapterItemRunnable(adapter, i));
            }
        }
    }

    @Override
    public void onWindowTypeChange(boolean isMulti, @NotNull UIConfig.WindowType type,
                                   @NotNull WindowSplitType splitType) {
        StaggeredGridLayoutManager layoutManager =
                (StaggeredGridLayoutManager) binding.channelRecycleView.getLayoutManager();
        if (layoutManager == null || adapter.getDataList().isEmpty()) {
            return;
        }
        refreshBannerSize(type, splitType);
        int spanSize = 8;
        if (ResponsiveUtilsKt.isUnfoldedFoldable()) {
            if (splitType == WindowSplitType.WINDOW_SPLIT_55) {
                spanSize = 6;
            } else if (splitType == WindowSplitType.WINDOW_SPLIT_64) {
                spanSize = 8;
            } else if (splitType == WindowSplitType.WINDOW_SPLIT_46) {
                spanSize = 4;
            } else if (type == UIConfig.WindowType.LARGE) {
                spanSize = 12;
            }
            viewModel.recomposePageListData(adapter.getDataList(), true, spanSize);

        } else if (ResponsiveUtilsKt.isTablet()) {
            if (ResponsiveUtilsKt.isInMultiWindowMode(getActivity())
                    || splitType == WindowSplitType.WINDOW_SPLIT_55) {
                spanSize = 4;
            }
            viewModel.recomposePageListData(adapter.getDataList(), true, spanSize);
        } else {
            viewModel.recomposePageListData(adapter.getDataList(), false, 0);
        }
    }

    private void onTelveNexLoginResultPlaceholderGuard() {
    }

    @Override
    public void requestRefresh(Fragment fragment, String reason) {
        refreshChannel(reason, false);
    }

    @Override
    public boolean canLoadMore() {
        return loadMoreEnabled;
    }

    @Override
    public void setFilterListener(DeviceConnectListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public boolean isResetGrayScaleOnInvisible() {
        // Whether grey-scale resets when the page becomes invisible follows the first-launch flag
        // of the proxy service.
        return ServiceRouter.getService(IV2BServiceProxy.class).isFirstLaunch();
    }

    @Override
    public boolean newShowTwoLevelTopMargin() {
        return getParentFragment() instanceof FilmMainFragment;
    }

    @Override
    public void onConnected(@NonNull NetworkUtils.NetworkType type, @NonNull NetworkUtils.NetworkType lastType) {
        viewModel.setIsNetworkConnected(true);
    }

    @Override
    public void onDisconnected() {
        viewModel.setIsNetworkConnected(false);
    }

    @Override
    @Nullable
    public String trackPageConfigureID() {
        return viewModel.getPageEntity().code;
    }

    @Override
    @Nullable
    public String trackPageID() {
        return viewModel.getPageEntity().pageId;
    }

    @Override
    @Nullable
    public String trackPageStrategyID() {
        return viewModel.getPageEntity().strategyId;
    }

    @Override
    @Nullable
    public String trackPageType() {
        // An absent page type from the arguments is reported as "1".
        return pageType == null ? "1" : pageType;
    }

    @Override
    @Nullable
    public String trackPageValue() {
        return viewModel.getPageEntity().linkValue;
    }

    /**
     * Holds the adapter weakly so a posted refresh does not keep it alive; if it has been
     * collected the refresh is skipped, and an adapter that is still reachable is refreshed at the
     * stored position.
     */
    public static class WeakAdapterItemRunnable implements Runnable {
        public WeakReference<FilmChannelAdapter> adapterReference;
        public int updatePosition;

        public WeakAdapterItemRunnable(FilmChannelAdapter adapter, int updatePosition) {
            adapterReference = new WeakReference<>(adapter);
            this.updatePosition = updatePosition;
        }

        @Override
        public void run() {
            FilmChannelAdapter filmChannelAdapter = adapterReference.get();
            if (filmChannelAdapter != null) {
                filmChannelAdapter.refreshItem(updatePosition);
            }
        }
    }
}
