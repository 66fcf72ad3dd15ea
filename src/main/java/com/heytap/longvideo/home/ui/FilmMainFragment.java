package com.heytap.longvideo.home.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.appcompat.reddot.COUIHintRedDot;
import com.garberex.appcompat.tablayout.COUITab;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.component.responsiveui.window.WindowWidthSizeClass;
import com.garberex.responsiveui.config.UIConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.common.image.ImageManager;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.config.business.SearchboxChannelConfigManager;
import com.heytap.config.utils.ConfigValueHelper;
import com.heytap.longvideo.framework.app.FilmFragment;
import com.heytap.longvideo.framework.entity.TabEnterEntity;
import com.heytap.longvideo.framework.http.NetworkChecker;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.longvideo.framework.utils.ActivityTrackHelper;
import com.heytap.longvideo.framework.utils.DoubleClickChecker;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.SharedIntState;
import com.heytap.longvideo.framework.utils.StatusBarUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.widget.VideoMainViewPager;
import com.heytap.longvideo.home.databinding.FilmHomeFragmentPageGroupBinding;
import com.heytap.longvideo.home.ui.adapter.FilmMainPagerAdapter;
import com.heytap.longvideo.home.ui.dialog.NavigationDialog;
import com.heytap.longvideo.home.utils.AdStatisticsReporter;
import com.heytap.longvideo.home.utils.ExposureTracker;
import com.heytap.longvideo.home.utils.FilmHomeUtil;
import com.heytap.longvideo.home.utils.FilmMainFragmentUtil;
import com.heytap.longvideo.home.utils.HistoryBubbleManager;
import com.heytap.longvideo.home.utils.SearchRouter;
import com.heytap.longvideo.home.viewmodel.FilmMainViewModel;
import com.heytap.longvideo.home.viewmodel.bean.NavigationBean;
import com.heytap.longvideo.home.widget.CustomBubble;
import com.heytap.longvideo.home.widget.FilmHomeImmersiveCover;
import com.heytap.longvideo.home.widget.LongTabButton;
import com.heytap.longvideo.protocols.activity.IActivityService;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.mid_kit.common.network.operator.ChannelOperater;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper;
import com.heytap.yoli.commoninterface.dialogconfig.provide.connector.IDialogConfigService;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabImmersedConfig;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo;
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService;
import com.heytap.yoli.commoninterface.message.provide.connector.IMessageAssistantService;
import com.heytap.yoli.commoninterface.redhot.ChannelRedHelper;
import com.heytap.yoli.commoninterface.redhot.ChannelRedHot;
import com.heytap.yoli.commoninterface.selected.film.provide.ISelectedFilmService;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelV2TotalInfo;
import com.heytap.yoli.component.extendskt.BlockDebugKitKt;
import com.heytap.yoli.component.extendskt.CouiViewsKt;
import com.heytap.yoli.component.extendskt.TypefaceKt;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.stat.ContentStatBuilder;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ActivityUtils;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.DarkModeChecker;
import com.heytap.yoli.component.utils.DialogCommonLevelShowManager;
import com.heytap.yoli.component.utils.DialogMessage;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.component.utils.TraceUtil;
import com.heytap.yoli.component.utils.WindowSplitType;
import com.heytap.yoli.unified.biz.result.UnifiedFilmMainGroupsResult;
import com.heytap.yoli.unified.biz.result.UnifiedFilmMainPreloadResult;

import app.AppContextHolder;
import app.feed4.FeedItem;
import app.common3.BuildFlags;
import cache.PageCache;
import channel.ChannelContainer;
import channel.ChannelContainerAware;
import feeds.stat.FeedsStatisticsHelper;
import app.event.BannerSwitchEvent;
import hotword.HotWordAdapter;
import hotword.HotWordCallback;
import app.route.PageNavigationUtils;
import logging.AppLog;
import widget.BottomTabController;
import pagehost.PageHost;
import dispatch.PageDispatcher;
import app.pref.PrefsHelper;
import dranemex.DraneMexUtil;
import ui.FragmentRefreshListener;
import app.series.StatisticReporter;
import app.service.ServiceRouter;
import app.valdanix.LaunchTracer;
import com.heytap.yoli.component.utils.ListUtils;

import androidx.lifecycle.LifecycleOwner;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * 长视频频道首页的框架Fragment：
 * 1、TabLayout
 * 2、搜索组
 * 3、频道ViewPager
 */
public class FilmMainFragment extends FilmFragment implements
        NetworkUtils.NetworkStateListener,
        ChannelContainerAware,
        HotWordCallback,
        ChannelContainer,
        PageHost.Callback, NavigationDialog.NavigationCallback2, OnChannelListener, PageDispatcher.VisibilityListener {
    public static final String TAG = "FilmMainFragment";

    /**
     * 频道内刷新间隔，默认60分钟
     */
    private static long refreshPeriodMs = 3600000L;

    /**
     * 单频道类型
     */
    public static final int HOME_TYPE_CHANNEL = 1;

    /**
     * 子Fragment容器
     */
    private FragmentManager childFragmentManager;
    /**
     * Inflater kept from onCreateView; addCustomTabButtons uses it to inflate each LongTabButton,
     * so it is null until the view has been created.
     */
    private LayoutInflater layoutInflater;
    /**
     * ViewModel层
     */
    public FilmMainViewModel viewModel;
    /**
     * view层
     */
    public FilmHomeFragmentPageGroupBinding binding;
    /**
     * 频道page区域（长视频内容区域）
     */
    private FilmMainPagerAdapter pagerAdapter;
    /**
     * 热词区域
     */
    private HotWordAdapter searchAdapter;
    /**
     * 当前选中的index
     */
    private int currentPosition;
    /**
     * 滑动阈值
     */
    private int scrollThreshold;
    /**
     * 是否启用沉浸式
     */
    private boolean immersiveEnabled;
    /**
     * Most recent dialog built by showNavigationDialog; every open builds a new one and replaces
     * this reference. It is dismissed without animation on configuration change and on destroy,
     * and stays null until the first open.
     */
    private NavigationDialog navigationDialog;
    /**
     * Code of the tab that was selected before the latest page-group update. getLastSelectedIndex
     * writes it from the old adapter list and then searches the new list for it, so the same
     * channel stays selected across a refresh.
     */
    private String lastTabCode = "";
    /**
     * Helper bound to this fragment; it runs the general dialog-config check for a page and
     * observes the dialog showing state registered in observeViewModel.
     */
    private final FilmMainFragmentUtil utils = new FilmMainFragmentUtil(this);
    /**
     * 更多运营位的动画
     */
    private final OperatorAnimHelper operatorHelper = new OperatorAnimHelper(this);
    /**
     * Cleared by TabChangeListener on every tab selection; other code sets and reads it through
     * setTabSelectLocked and isTabSelectLocked.
     */
    private boolean tabSelectLocked = false;
    /**
     * 热词是否展示过
     */
    private boolean hotKeywordShown = false;
    /**
     * 是否处于隐藏状态
     */
    private boolean hidden = true;
    /**
     * 切后台时间
     */
    private long pauseTime = 0L;
    /**
     * 红点所在频道的位置
     */
    private int redHotPosition = -1;
    /**
     * True when the channel that carries the new-content badge sits directly beside the selected
     * tab. onPageSelected reads it together with redHotPosition to decide whether arriving on the
     * badge channel triggers an automatic refresh.
     */
    private boolean redHotNearby = false;
    public String defaultPageCode = "default_page_code";
    public float cornerRadius = ResourceUtils.Companion.getDimension(2131167912);
    /**
     * 默认的滑动阈值
     */
    private final int defaultTopHeight;
    /**
     * Absolute app bar offset seen by the last onAppBarOffsetChanged call, starting at 0. It is
     * compared with the next offset to derive scrollDirection, and is read by updateTopAlpha,
     * onChannelScroll and onBannerSwitchEvent.
     */
    private final int[] lastScrollOffset = new int[]{0};
    /**
     * Passed into every NavigationDialog that is created; onDismissed sets it to false and nothing
     * in this class sets it back to true.
     */
    private boolean shouldRefresh = true;
    /**
     * 当前频道是否为首页频道
     */
    private boolean isHomePage = false;
    /**
     * Global layout listener on the tab strip, registered in setupTabsForPosition. On each layout
     * pass it refreshes every tab view, restores the selected styling of the selected custom tab,
     * and schedules its own removal.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener topLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Tab count and selection are read fresh on every layout pass, so tabs added by a
            // later page-group update are covered.
            int tabCount = binding.tabs.getTabCount();
            int selectedTabPosition = binding.tabs.getSelectedTabPosition();
            for (int i = 0; i < tabCount; i++) {
                COUITab channelTab = binding.tabs.getTabAt(i);
                if (channelTab != null) {
                    channelTab.updateTabView();
                    // Only the selected tab's LongTabButton is forced back into the selected,
                    // dark-icon state; the other tabs keep whatever updateTabView leaves them
                    // with.
                    if (i == selectedTabPosition && channelTab.getCustomView() != null
                            && channelTab.getCustomView() instanceof LongTabButton) {
                        ((LongTabButton) channelTab.getCustomView()).updateSelectedState(true, true);
                    }
                }
            }
            // Removal is delayed by 100 ms rather than done at once, so layout passes inside that
            // window still run the refresh; each pass queues one more removal of the same
            // listener.
            binding.tabs.postDelayed(FilmMainFragment.this.removeLayoutRunnable, 100L);
        }
    };
    /**
     * Detaches topLayoutListener from the tab strip; onDestroyView cancels any pending run before
     * the view goes away.
     */
    private final Runnable removeLayoutRunnable;
    /**
     * 是否向下滑动
     */
    private final boolean[] scrollDirection;
    /**
     * Forwards app bar offset changes to onAppBarOffsetChanged. updateAppBarScrollFlags adds it
     * only while the current page is in top-immersive mode and removes it otherwise; onDestroyView
     * removes it as well.
     */
    private AppBarLayout.OnOffsetChangedListener appBarOffsetListener;
    /**
     * Watches the top view until it reports a non-zero height, then sizes the channel cover and
     * the pager offset from that height.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener topViewLayoutListener;

    /**
     * defaultTopHeight is half the height of a 16:9 box spanning the screen width minus both page
     * margins. With width 1080 and margin 24 this gives (1080 - 48) * 9 / 16 / 2 = 290.25,
     * truncated to 290. onCreate uses it as scrollThreshold when immersion is disabled.
     */
    public FilmMainFragment() {
        defaultTopHeight = (int) ((ActivityUtils.getScreenWidth(getActivity())
                - ResponsiveUtilsKt.getPageHorizontalMargin() * 2) * 9f / 16f / 2);
        removeLayoutRunnable = () -> binding.tabs.getViewTreeObserver().removeOnGlobalLayoutListener(topLayoutListener);
        scrollDirection = new boolean[]{false};
        appBarOffsetListener = (layout, offset) -> onAppBarOffsetChanged(layout, offset);
        topViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Height last applied; it starts at 0, so a layout pass that still measures 0 changes
            // nothing and keeps the listener attached.
            public int lastHeight = 0;

            @Override
            public void onGlobalLayout() {
                int height = getTopView().getHeight();
                AppLog.info(TAG, "onGlobalLayout topViewHeight:" + height);
                // On the first different height, for example 200, the cover's top height becomes
                // 200 and the pager gets a top margin of -200, pulling the channel content up
                // beneath the top bar. The listener then unregisters itself, so later height
                // changes are not followed.
                if (height != lastHeight) {
                    getChannelCover().setTopHeight(height);
                    FilmHomeUtil.setTopMargin(binding.viewPager, -height);
                    lastHeight = height;
                    getTopView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Compares the measured height with the value held in SharedIntState; a
                    // mismatch is only logged as a warning and nothing is adjusted.
                    if (SharedIntState.getSubValue() != height) {
                        AppLog.warn(TAG, "onGlobalLayout topViewHeight:" + height
                                + " ,preMeasureFilmHomeTopViewHeight:" + SharedIntState.getSubValue());
                    }
                }
            }
        };
    }

    /**
     * Log text for showHistoryOperatorGuide, built only when BlockDebugKitKt.logBlock asks for it.
     */
    @NonNull
    private static String describeNoGuideShow() {
        return "showHistoryOperatorGuide: showGuide = false";
    }

    /**
     * Log text for the case where the ViewModel reports no history guide is needed.
     */
    @NonNull
    private static String describeNoNeedHistoryGuide() {
        return "showHistoryOperatorGuide: getNeedHistoryGuide = false";
    }

    /**
     * Both %s placeholders are filled from the same operatorItem != null test, so the two printed
     * values are always equal.
     */
    @NonNull
    private static String describeGuideOperatorInfo(View operatorItem) {
        return String.format("showHistoryOperatorGuide: operatorInfo=%s, " +
                "operatorInfo=%s ", operatorItem != null, operatorItem != null);
    }

    /**
     * Log text for the case where the history bubble was not shown.
     */
    @NonNull
    private static String describeGuideFalse() {
        return "showHistoryOperatorGuide: false";
    }

    /**
     * Stores the home type in the arguments; initParams later turns any value other than 0 or
     * HOME_TYPE_CHANNEL into 0.
     */
    public static FilmMainFragment newInstance(int type) {
        FilmMainFragment fragment = new FilmMainFragment();
        Bundle args = new Bundle();
        args.putInt("homeType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the "refreshPeriod" config value as minutes (default "60") and converts it to
     * milliseconds, so "30" gives 1,800,000. The static cache is overwritten on every successful
     * parse; on a parse failure the error is logged and the previously cached value, initially
     * 3,600,000, is returned.
     */
    private static long getRefreshPeriodMs() {
        try {
            refreshPeriodMs = Integer.parseInt(ConfigValueHelper.INSTANCE.getString("refreshPeriod", "60")) * 60 * 1000L;
        } catch (Exception e) {
            AppLog.error(TAG, e.getMessage());
        }
        return refreshPeriodMs;
    }

    /**
     * 重置ViewPager的mFirstLayout，解决快速创建销毁导致的问题
     */
    private void resetViewPagerFirstLayout() {
        try {
            Field field = ViewPager.class.getDeclaredField("mFirstLayout");
            field.setAccessible(true);
            field.set(binding.viewPager, Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Recomputes redHotNearby for a newly selected position. A null badge leaves the flag as it
     * was, and redHotPosition -1 clears it. Otherwise only the existing neighbours count: position
     * 0 with badge at 1 gives true, the last of four pages (3) with badge at 2 gives true, and
     * position 2 with badge at 4 gives false.
     */
    private void updateRedHotNearby(List<PageGroupEntity.PageEntity> pages, int position,
            @Nullable ChannelRedHot redHot) {
        if (redHot == null) {
            return;
        }
        if (redHotPosition == -1) {
            redHotNearby = false;
            return;
        }
        if (position == 0) {
            redHotNearby = (position + 1) == redHotPosition;
        } else if (position == pages.size() - 1) {
            redHotNearby = (position - 1) == redHotPosition;
        } else {
            redHotNearby = (position - 1) == redHotPosition || (position + 1) == redHotPosition;
        }
    }

    /**
     * Routes an operator click. Type 121 opens channel selection directly, and type 120 first
     * needs the base-user privacy check when box login is required. Every other type goes straight
     * to the trigger-wrapped jump. The type must be numeric text, because Integer.parseInt is
     * applied before any other test.
     */
    private void onOperatorItemClick(PageGroupEntity.PageEntity.PageOperatorInfo it, PageGroupEntity.PageEntity currentEntity, int position, View view) {
        // 频道选择相关
        if (Integer.parseInt(it.type) == 121) {
            openChannelSelection();
            return;
        }

        if (String.valueOf(120).equals(it.type) && PrefsHelper.isBoxLoginRequired()) {
            SourcePageInfo sourcePageInfo = new SourcePageInfo(viewModel.getSourcePageInfoEntity().getPageId(), -1, "-1", 0, 0);
            if (getActivity() == null) {
                return;
            }
            // A false answer from the privacy service stops the click without a jump or a report.
            if (!ServiceRouter.getService(IBaseUserPrivacyService.class).isLoginWithBaseUserStatement(getActivity(), sourcePageInfo, false)) {
                return;
            }
        }

        // The jump and its click report run through ViewExtendsKt.runWithTrigger on the clicked
        // view.
        ViewExtendsKt.runWithTrigger(view, view2 -> onOperatorClick(it, currentEntity, position, view2));
    }

    /**
     * For type "12" the deep link is URL-decoded, re-encoded and placed in the url parameter of
     * the internal H5 detail deep link. Any other type opens dpLink unchanged. The click report is
     * sent only when a statistics builder is available, and null is returned to satisfy the Kotlin
     * function type.
     */
    private Unit onOperatorClick(PageGroupEntity.PageEntity.PageOperatorInfo info, PageGroupEntity.PageEntity entity,
            int position, View view) {
        JumpHelper.openDeepLink(info.type.equals("12")
                ? "yoli://yoli.com/YoliH5/detail?url=" + URLEncoder.encode(URLDecoder.decode(info.dpLink)) : info.dpLink,
                getContext());
        ContentStatBuilder statisticsContent = getStatisticsContent();
        if (statisticsContent != null) {
            operatorHelper.createOperatorStatistics(statisticsContent, entity, info, position).reportNormalContentClickDefault();
        }
        return null;
    }

    /**
     * 检查弹窗配置是否需要展示
     *
     * @param pageEntity 当前页面实体
     */
    private void checkDialogConfigShow(PageGroupEntity.PageEntity pageEntity) {
        // isHomePage is set before the early returns because needShowNewUserGuide, called just
        // below, reads it for the page being checked.
        AppLog.info("FilmMainFragmentUtil", "checkDialogConfigShow  channelChange");
        isHomePage = 1 == pageEntity.homePage;
        // While the film panel is showing, neither the new-user guide nor general dialog configs
        // are considered.
        if (ServiceRouter.getService(ISelectedFilmService.class).isFilmPanelShowing()) {
            return;
        }
        // When the new-user guide qualifies, the general dialog-config check is skipped for this
        // page.
        if (needShowNewUserGuide()) {
            return;
        }
        utils.checkDialogConfigShow(this, pageEntity, null);
    }

    /**
     * 更新下当前运营位
     */
    private void updateCurrentOperator() {
        // Uses the tab strip's selected position, not the pager item, to pick the page whose
        // operators are refreshed.
        updateOperatorAt(getSelectedTabPosition());
    }

    /**
     * 获取布局
     */
    private View inflateLayout(@NonNull @NotNull LayoutInflater inflater,
            @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
            @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // initBinding must run first, because each setup step after it reads the binding and
        // initObserve registers observers that touch it.
        initBinding();
        // 状态栏
        setupStatusBar(binding);
        setupClickListeners(binding);
        setupViewPager(binding);
        setupTabLayout(binding);
        setupSearchPanel(binding);
        return binding.getRoot();
    }

    private void initBinding() {
        binding = FilmHomeFragmentPageGroupBinding.inflate(LayoutInflater.from(getContext()));
        initObserve();
    }

    /**
     * The search box style drives the search panel and filter visibility, and the filter flag
     * drives the title bar's right button. Both immersion flags re-skin the same icons, so a
     * change to either runs refreshNightModeResources.
     */
    private void initObserve() {
        viewModel.getSearchBoxStyle().observe(getViewLifecycleOwner(), isShow -> updateSearchVisibility(isShow));
        viewModel.getFilterVisible().observe(getViewLifecycleOwner(), isShow -> updateRightDrawableVisibility(isShow));
        viewModel.getNavigationIconColor().observe(getViewLifecycleOwner(), value -> refreshNightModeResources());
        viewModel.getNavigationImmerse().observe(getViewLifecycleOwner(), value -> refreshNightModeResources());
    }

    /**
     * Removes every linkType 1003 entry in place through the iterator; a null or empty list is
     * left untouched.
     */
    private void removeLinkType1003Pages(List<PageGroupEntity.PageEntity> pageEntities) {
        if (pageEntities == null || pageEntities.size() == 0) {
            return;
        }
        Iterator<PageGroupEntity.PageEntity> iterator = pageEntities.iterator();
        while (iterator.hasNext()) {
            PageGroupEntity.PageEntity pageEntity = iterator.next();
            if (pageEntity.linkType == 1003) {
                iterator.remove();
            }
        }
    }

    /**
     * 快应用引擎不支持时移除快应用频道，否则移除受限的快应用游戏频道
     */
    private void filterDraneMexChannels(List<PageGroupEntity.PageEntity> pageEntities) {
        if (!DraneMexUtil.INSTANCE.isDraneMexCardSupported()) {
            removeLinkType1003Pages(pageEntities);
            AppLog.info(TAG, "Remove long draneMex Channel, Engine is not support!");
            return;
        }
        for (int i = 0; i < pageEntities.size(); i++) {
            PageGroupEntity.PageEntity pageEntity = pageEntities.get(i);
            if (pageEntity.linkType == 1003 && DraneMexUtil.INSTANCE.isGameDraneMex(pageEntity.linkValue)) {
                AppLog.info(TAG, "Remove long draneMex game Channel, user base");
                pageEntities.remove(i);
                i--;
            }
        }
    }

    /**
     * 移除信息不完整的短视频频道
     */
    private void removeIncompleteShortVideoChannels(List<PageGroupEntity.PageEntity> pageEntities) {
        // A linkType 5 page survives only if channelRt and all four of its channel, name, source
        // and type fields are non-null. The same i-- step as in filterDraneMexChannels keeps
        // adjacent incomplete entries from being skipped.
        for (int i = 0; i < pageEntities.size(); i++) {
            PageGroupEntity.PageEntity pageEntity = pageEntities.get(i);
            PageGroupEntity.PageEntity.ChannelRt channelRt = pageEntity.channelRt;
            if (pageEntity.linkType == 5 && (channelRt == null || channelRt.channel == null || channelRt.name == null
                    || channelRt.source == null || channelRt.type == null)) {
                AppLog.info(TAG, "Remove short video channel, pageEntity is not complete!");
                pageEntities.remove(i);
                i--;
            }
        }
    }

    /**
     * 初始化长视频vip
     */
    private void initVipService() {
        // Initializes the VIP service with the application context only when it reports it is not
        // yet initialized; the context is cast to Application.
        IFilmVipService filmVipService = ServiceRouter.getService(IFilmVipService.class);
        if (!filmVipService.isInitialized()) {
            filmVipService.init((Application) AppContextHolder.getInstance().getContext());
        }
    }

    /**
     * 移除第一个指定linkType的频道
     *
     * @param pageEntities 频道列表
     * @param linkType     要移除的linkType
     * @return null
     */
    private Unit removePageByLinkType(List<PageGroupEntity.PageEntity> pageEntities, int linkType) {
        // Removes only the first entry with the given linkType and skips null entries while
        // searching. onPageGroupsChanged calls it for 1003 after filterDraneMexChannels, so with a
        // supported engine the first non-game 1003 channel is still removed here. It returns null
        // so it fits a Kotlin lambda.
        int findIndex = -1;
        for (int i = 0; i < pageEntities.size(); i++) {
            if (pageEntities.get(i) == null) {
                continue;
            }

            if (pageEntities.get(i).linkType == linkType) {
                findIndex = i;
                break;
            }
        }
        if (findIndex != -1) {
            pageEntities.remove(findIndex);
        }
        return null;
    }

    /**
     * Clearing both tags makes the next refreshTopViewUI or updateAlphaOnScroll treat the icon
     * colour as changed, which forces operator views to be rebound for the new list.
     */
    private void clearTabTags() {
        binding.tabs.setTag(null);
        binding.searchLayout.llOperatorContainer.setTag(null);
    }

    /**
     * True only when immersion is enabled and the page is none of channel-home immersive, HTML5 or
     * fast app. It decides the top view's scroll flags and whether the top cover gets a navigation
     * colour.
     */
    private boolean isTopImmersiveMode(PageGroupEntity.PageEntity pageEntity) {
        if (pageEntity == null) {
            return false;
        }

        boolean isImmersiveChannel = ChannelOperater.isChannelHomeImmersive(pageEntity)
                || pageEntity.checkIsHtml5()
                || pageEntity.checkIsFastApp();

        return immersiveEnabled && !isImmersiveChannel;
    }

    /**
     * 上报搜索入口的曝光或点击
     */
    private void openChannelSearch(boolean isClickTab) {
        if (viewModel.getPageGroupsLiveData() == null || viewModel.getPageGroupsLiveData().getValue() == null
                || viewModel.getPageGroupsLiveData().getValue().isEmpty()) {
            return;
        }

        PageGroupEntity.PageEntity currentPageEntity = getCurrentEntity();
        if (isClickTab) {
            StatisticReporter.reportTabShow(getContext(),
                    viewModel.getTabName(),
                    Boolean.FALSE.equals(viewModel.getSearchBoxStyle().getValue()),
                    viewModel.getSourcePageInfoEntity());
        } else {
            StatisticReporter.reportChannelTab(getContext(),
                    currentPageEntity.title,
                    viewModel.getTabName(),
                    Boolean.FALSE.equals(viewModel.getSearchBoxStyle().getValue()),
                    viewModel.getSourcePageInfoEntity());
        }
    }

    /**
     * 上次选中的tab的index
     *
     * @return 选中的tab的index
     */
    private int getLastSelectedIndex(List<PageGroupEntity.PageEntity> pageEntityList) {
        // Must run before the adapter receives the new list, because it reads the old list to
        // store the previously selected code. The new list is scanned from the end, and the
        // highest index that is either the default page or matches that code wins. For [A,
        // B(default), C], a previous code of C gives 2 and a previous code of A gives 1. No match
        // gives 0.
        List<PageGroupEntity.PageEntity> oldPageItems = pagerAdapter.getPageList();
        int selectedTabPosition = getSelectedTabPosition();
        if (oldPageItems != null && !oldPageItems.isEmpty()) {
            lastTabCode = oldPageItems.get(selectedTabPosition).code;
        }
        int lastPosition = 0;
        for (int i = pageEntityList.size() - 1; i >= 0; i--) {
            if (pageEntityList.get(i).isDefault == 1
                    || TextUtils.equals(lastTabCode, pageEntityList.get(i).code)) {
                lastPosition = i;
                break;
            }
        }

        AppLog.debug(TAG, "selectCurrentTab, selectedTabPosition: %s, lastPos: %s", selectedTabPosition, lastPosition);

        return lastPosition;
    }

    /**
     * Chooses one of three resources: the last one when the navigation bar is not immersive, the
     * first when it is immersive with the icon-colour flag true, and the second when immersive
     * with the flag false. Both ViewModel values are unboxed, so neither may be null when this
     * runs.
     */
    private void setBackgroundByNightMode(int backgroundId, int backgroundIdNightNotMode,
            int backgroundIdDarkMode, View imageView) {
        int newBackgroundId = backgroundIdDarkMode;
        if (viewModel.getNavigationImmerse().getValue()) {
            if (viewModel.getNavigationIconColor().getValue()) {
                newBackgroundId = backgroundId;
            } else {
                newBackgroundId = backgroundIdNightNotMode;
            }
        }
        imageView.setBackgroundResource(newBackgroundId);
    }

    /***
     * 是否展示新用户guide
     */
    private boolean needShowNewUserGuide() {
        // 是否显示过SF引导气泡
        boolean isAlreadyShowNewFlag = PrefsHelper.hasShownNewUserGuide();
        // The film-panel and dialog services are queried on every call, so the answer reflects the
        // moment of the check.
        boolean isOtherDialogNoExist = !ServiceRouter.getService(IDialogConfigService.class).isDialogShowing();
        boolean hasVideo = ServiceRouter.getService(ISelectedFilmService.class).isFilmEnabled();
        boolean isSupportCanShowByVersion = Build.VERSION.SDK_INT >= 29;
        AppLog.debug("AdvocacyLocalRepo", "isNeedShowNewUserSfGuide. hasVideo=%s\uff0cisOtherDialogNoExist=%s,canShowByVersion=%s", hasVideo,
                isOtherDialogNoExist, isSupportCanShowByVersion);
        // All six conditions must hold: the guide has not been shown before, the page last checked
        // is a home page, no other config dialog is showing, the network is connected, the film
        // feature is enabled, and the device runs Android 10 (API 29) or later.
        return !isAlreadyShowNewFlag && isHomePage && isOtherDialogNoExist &&
                NetworkChecker.isConnected() && hasVideo && isSupportCanShowByVersion;
    }

    /**
     * Same three-way choice as setBackgroundByNightMode, applied to an image resource.
     */
    private void setImageByNightMode(int imageId, int imageIdNightNotMode, int imageIdDarkMode, AppCompatImageView imageView) {
        int newImageId = imageIdDarkMode;
        if (viewModel.getNavigationImmerse().getValue()) {
            if (viewModel.getNavigationIconColor().getValue()) {
                newImageId = imageId;
            } else {
                newImageId = imageIdNightNotMode;
            }
        }
        imageView.setImageResource(newImageId);
    }

    /**
     * A null view counts as visible. Otherwise the view must be VISIBLE and have a non-empty
     * on-screen rectangle, so a view scrolled off screen or clipped away fails.
     */
    private boolean isViewVisible(View view) {
        if (view != null) {
            boolean isVisibleBase = view.getVisibility() == View.VISIBLE;
            boolean isVisibleLocal = view.getGlobalVisibleRect(new Rect());
            return isVisibleBase && isVisibleLocal;
        }
        return true;
    }

    /**
     * Adjusts the margin only when the style becomes true. The negative right margin is applied
     * when the search box style is TRUE, which lets the tab strip extend under the right-hand
     * area; a change to false leaves the margin as it was.
     */
    private void updateTabMargin(boolean isOpen) {
        if (isOpen && binding.tabs.getLayoutParams() != null) {
            RelativeLayout.LayoutParams tabsLayoutParams = (RelativeLayout.LayoutParams) binding.tabs.getLayoutParams();
            tabsLayoutParams.rightMargin = Boolean.TRUE.equals(viewModel.getSearchBoxStyle().getValue())
                    ? (int) -getResources().getDimension(2131168013) : 0;
            binding.tabs.setLayoutParams(tabsLayoutParams);
        }
    }

    /**
     * 更新标题栏右侧按钮和筛选按钮的显示
     *
     * @param isShow 是否显示标题栏右侧按钮
     */
    private void updateRightDrawableVisibility(Boolean isShow) {
        // The filter button shows only when the search box style is false and the filter flag is
        // true; both LiveData values are unboxed here.
        binding.pageGroupTitle.setCommonXBarRightDrawableVisibility(isShow);
        binding.videoFilter.setVisibility(!viewModel.getSearchBoxStyle().getValue()
                && viewModel.getFilterVisible().getValue() ? View.VISIBLE : View.GONE);
    }

    /**
     * Same three-way choice as setBackgroundByNightMode, applied to a text colour.
     */
    private void setTextColorByNightMode(int textColorId, int textColorIdNightNotMode, int textColorIdDarkMode, TextView textView) {
        int newtextColorId = textColorIdDarkMode;
        if (viewModel.getNavigationImmerse().getValue()) {
            if (viewModel.getNavigationIconColor().getValue()) {
                newtextColorId = textColorId;
            } else {
                newtextColorId = textColorIdNightNotMode;
            }
        }
        textView.setTextColor(ResourceUtils.Companion.getColor(newtextColorId));
    }

    /**
     * Re-applies the resource choice to the three top-bar icons and the five search-bar views; it
     * runs whenever either immersion flag in the ViewModel changes.
     */
    private void refreshNightModeResources() {
        // 切换换肤资源
        setImageByNightMode(2131232340, 2131232339, 2131232338, binding.channelEntrance);
        setImageByNightMode(2131232653, 2131232654, 2131232652, binding.videoFilter);
        setImageByNightMode(2131232341, 2131232342, 2131232343, binding.search);
        setBackgroundByNightMode(2131232380, 2131232381, 2131232379, binding.searchLayout.longSearchBgView);
        setImageByNightMode(2131232657, 2131232660, 2131232662, binding.searchLayout.searchIcon);
        setTextColorByNightMode(2131101551, 2131101553, 2131101554, binding.searchLayout.searchYouWant);
        setTextColorByNightMode(2131101551, 2131101553, 2131101554, binding.searchLayout.keywordsLeft);
        setTextColorByNightMode(2131101551, 2131101553, 2131101554, binding.searchLayout.keywordsRight);
    }

    /**
     * The search panel and channel entrance follow the style, while the filter button uses the
     * same rule as updateRightDrawableVisibility.
     */
    private void updateSearchVisibility(Boolean isShow) {
        binding.searchLayout.searchLayoutContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.channelEntrance.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // 多频道界面展示筛选
        binding.videoFilter.setVisibility(viewModel.getSearchBoxStyle().getValue() || !viewModel.getFilterVisible().getValue()
                ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps the pending channel id to a tab index; an id with no match maps to 0, so the first tab
     * is selected. The id is cleared afterwards so the selection happens once, and immersion is
     * re-applied 20 ms later, once the pager has switched. Nothing happens while the tab strip has
     * no children.
     */
    private void selectTabFromCode() {
        COUITab toSelectTab = binding != null && binding.tabs.getChildCount() > 0
                ? binding.tabs.getTabAt(indexOfLinkValue(viewModel.getSelectChannelId())) : null;
        if (toSelectTab == null) {
            return;
        }
        binding.tabs.selectTab(toSelectTab);
        viewModel.setSelectChannelId("");
        binding.tabs.postDelayed(() -> applyCurrentPageImmersive(), 20L);
    }

    /**
     * Ignored once the ViewModel reports the groups as loaded. Otherwise the preload listener is
     * unregistered and the result is parsed. A null parse result sets the error state with a
     * message, and a valid one marks the state loaded and passes the groups on with the
     * non-preload flag.
     */
    private void onChannelTotalInfoChanged(FilmMainViewModel viewModel, BaseResult<ChannelV2TotalInfo> channelV2TotalInfoBaseResult) {
        if (viewModel.isLoaded()) {
            LaunchTracer.INSTANCE.endTrace("getChannelTotalInfo have loaded return ", null, false);
            return;
        }
        AppLog.info(TAG, "getChannelTotalInfo onChanged ");
        viewModel.unregisterPreloadListener();
        // 解析数据
        PageGroupEntity pageGroupEntity = ChannelOperater.parseFrom(channelV2TotalInfoBaseResult.second);
        if (pageGroupEntity == null) {
            viewModel.getLoadState().onLoadError(new Throwable("pageGroupEntity is empty"), getString(2131886924));
            return;
        }
        viewModel.getLoadState().onLoaded();
        viewModel.handlePageGroup(pageGroupEntity, false);
    }

    /**
     * Acts only on a non-empty list while the load state is 2, the state onPageStateChanged treats
     * as showing content. The filters mutate the LiveData's own list in place, so the adapter,
     * tabs and every later getValue call see the filtered list. Immersion and the tab report then
     * use that list.
     */
    private void onPageGroupsChanged(FilmMainViewModel viewModel, List<PageGroupEntity.PageEntity> pageItems) {
        int state = viewModel.getLoadState().geState().getValue();
        if (!ListUtils.isEmpty(pageItems) && state == 2) {
            AppLog.info("DEBUG_BOOT", "receive channel item, read to draw");
            clearTabTags();
            filterDraneMexChannels(pageItems);
            removeIncompleteShortVideoChannels(pageItems);
            BlockDebugKitKt.measureBlockTime("", () -> removePageByLinkType(pageItems, 1003));
            BlockDebugKitKt.measureBlockTime("", () -> removePageByLinkType(pageItems, 12));
            applyPageGroups(pageItems);
            applyPageImmersive(pageItems.get(binding.viewPager.getCurrentItem()));
            reportTabs(pageItems);
        }
    }

    /**
     * Reloads only when connectivity returns while the load state is 5, the no-network state, so a
     * loaded page is not fetched again.
     */
    private void onNetworkConnectedChanged(Boolean isConnected) {
        if (isConnected) {
            if (viewModel != null && viewModel.getLoadState().geState().getValue() != null
                    && viewModel.getLoadState().geState().getValue() == 5) {
                initData();
            }
        }
    }

    /**
     * 更新沉浸色样式
     */
    private void applyImmerseColor(@NonNull ImmerseColorEntity immerseColorEntity) {
        // Paints the top content and pager from the page's colours. Force-dark is disabled on each
        // view whose immersion flag is set. Tab colours and the two navigation flags are then
        // updated, and the flags in turn re-skin the icons through the observers. Bottom tabs get
        // a config whose last argument is true when either the bottom or the navigation bar is
        // immersive.
        getTopContent().setBackgroundColor(immerseColorEntity.getPageNavigationBackColor());
        binding.viewPager.setBackgroundColor(immerseColorEntity.getPageListBackColor());
        if (ComponentUtils.INSTANCE.isForceDarkSupported()) {
            getTopView().setForceDarkAllowed(!immerseColorEntity.isNavigationImmerseView());
            getTopContent().setForceDarkAllowed(!immerseColorEntity.isNavigationImmerseView());
            binding.viewPager.setForceDarkAllowed(!immerseColorEntity.isListImmerseView());
        }

        binding.tabs.setTabTextColors(immerseColorEntity.getTabUnSelectTextColor(), immerseColorEntity.getTabSelectTextColor());
        // The indicator colour is changed only when it differs from the current one.
        if (binding.tabs.getSelectedIndicatorColor() != immerseColorEntity.getTabUnderLineColor()) {
            binding.tabs.setSelectedTabIndicatorColor(immerseColorEntity.getTabUnderLineColor());
        }
        viewModel.setNavigationImmerse(immerseColorEntity.isNavigationImmerseView());
        viewModel.setNavigationIconColor(immerseColorEntity.getNavigationIconColor());

        TabImmersedConfig tabImmersedConfig = new TabImmersedConfig(immerseColorEntity.isNavigationImmerseView(),
                immerseColorEntity.isBottomTabImmerseView(),
                immerseColorEntity.getTabIconColor(),
                immerseColorEntity.getNavigationIconColor(),
                immerseColorEntity.getStringPageTabBackColor(),
                immerseColorEntity.isBottomTabImmerseView() || immerseColorEntity.isNavigationImmerseView());
        applyTabImmersedConfig(tabImmersedConfig);
    }

    /**
     * Absorb-colour mode shows the channel cover and makes the main top layers transparent, so the
     * cover's colour shows through. The navigation flag is forced to true and the bottom tabs take
     * the night-mode default config. The cover alpha and icon colours then follow the current
     * channel fragment, if it is a FilmChannelFragment.
     */
    private void applyAbsorbColorImmersive(@NonNull PageGroupEntity.PageEntity entity, @NonNull ImmerseColorEntity immerseColorEntity) {
        if (BuildFlags.DEBUG) {
            AppLog.debug(TAG, "updateAbsorbColorImmersive, pageId=%s", entity.channelCode);
        }

        binding.headBgImg.setVisibility(View.GONE);
        getChannelCover().setVisibility(View.VISIBLE);
        // 主体背景
        binding.mainView.setBackgroundColor(immerseColorEntity.getPageListBackColor());

        // 透明
        getTopCover().setBackgroundColor(0);
        getTopContent().setBackgroundColor(0);
        binding.viewPager.setBackgroundColor(0);
        getTopView().setBackgroundColor(0);

        getChannelCover().setImmersiveColor(ResourceUtils.Companion.getColor(2131101517));

        ActivityTrackHelper.resetSystemBars(getActivity());

        binding.tabs.setTabTextColors(immerseColorEntity.getTabUnSelectTextColor(), immerseColorEntity.getTabSelectTextColor());
        if (binding.tabs.getSelectedIndicatorColor() != immerseColorEntity.getTabUnderLineColor()) {
            binding.tabs.setSelectedTabIndicatorColor(immerseColorEntity.getTabUnderLineColor());
        }
        viewModel.setNavigationImmerse(true);
        applyTabImmersedConfig(TabImmersedConfig.generateImmersedConfigByNightMode());

        if (getCurrentFragment() instanceof FilmChannelFragment) {
            int scrollOffset = ((FilmChannelFragment) getCurrentFragment()).getScrollOffset();
            BannerSwitchEvent bannerSwitchRefValue = ((FilmChannelFragment) getCurrentFragment()).getBannerEventWithOffset();
            // Without a banner event, the cover alpha follows the scroll offset. As written, it is
            // 1 at offset 0, otherwise 1 - offset / threshold below the threshold, and 0 beyond it.
            // For example, an offset of 30 with a threshold of 60 gives 0.5.
            if (bannerSwitchRefValue == null) {
                getChannelCover().setAlpha(scrollOffset == 0 ? 1.0f : scrollOffset < scrollThreshold
                        ? 1.0f - (1.0f * scrollOffset) / scrollThreshold : 0f);
            } else {
                onBannerSwitchEvent(bannerSwitchRefValue);
            }

            // A resumed child whose top banner is not immersive gets a fixed cover colour instead
            // of an icon-colour refresh; a child that is not resumed always gets the refresh.
            if (getCurrentFragment().isResumed()) {
                if (((FilmChannelFragment) getCurrentFragment()).isTopBannerImmerse()) {
                    // The argument stays true up to the threshold and turns false past it: with
                    // threshold 60, offset 60 passes true and 61 passes false.
                    refreshTopViewUI(!(scrollOffset > scrollThreshold));
                } else {
                    getChannelCover().setImmersiveColor(ResourceUtils.Companion.getColor(2131102650));
                }
            } else {
                refreshTopViewUI(!(scrollOffset > scrollThreshold));
            }
        }
    }

    /**
     * The argument is stored as the tab tag and as the ViewModel icon-colour flag, and it picks
     * tab colours and status-bar icons. In system night mode it is ignored: the icon flag is
     * forced to true once, the tabs are styled with mode 1, and the method returns without
     * rebinding operator views.
     */
    private void refreshTopViewUI(boolean isNightMode) {
        if (BuildFlags.DEBUG) {
            AppLog.debug(TAG, "refreshTopViewUI, isNightMode=%s", isNightMode);
        }
        if (getActivity() != null && DarkModeChecker.isNightMode(getActivity())) {
            if (Boolean.FALSE.equals(viewModel.getNavigationIconColor().getValue())) {
                binding.tabs.setTag(true);
                viewModel.setNavigationIconColor(true);
            }
            updateTabsImmerse(binding.viewPager.getCurrentItem(), 1);
        } else {
            binding.tabs.setTag(isNightMode);
            viewModel.setNavigationIconColor(isNightMode);
            int colorUnSelectId = isNightMode ? 2131102626 : 2131102624;
            int colorSelectId = isNightMode ? 2131102648 : 2131102574;
            binding.tabs.setTabTextColors(ResourceUtils.Companion.getColor(colorUnSelectId),
                    ResourceUtils.Companion.getColor(colorSelectId));
            updateTabsImmerse(binding.viewPager.getCurrentItem(), isNightMode ? 1 : 0);
            binding.tabs.setSelectedTabIndicatorColor(isNightMode ? ResourceUtils.Companion.getColor(2131102648)
                    : ResourceUtils.Companion.getColor(2131102574));
            ActivityTrackHelper.setStatusBarDarkIcon(requireActivity().getWindow().getDecorView(), isNightMode);
            List<PageGroupEntity.PageEntity> pageItems = viewModel.getPageGroupsLiveData().getValue();
            if (pageItems == null || pageItems.isEmpty()) {
                return;
            }
            PageGroupEntity.PageEntity currentPageEntity = pageItems.get(binding.viewPager.getCurrentItem());
            View changeIcon = binding.searchLayout.llOperatorContainer;
            Object oldTag = changeIcon.getTag();
            // A null tag counts as changed, so the first call after clearTabTags always rebinds
            // the operator views.
            boolean isChange = oldTag == null || ((Boolean) oldTag) != isNightMode;
            if (isChange) {
                currentPageEntity.immerseColorEntity.setNavigationIconColor(isNightMode);
                List<PageGroupEntity.PageEntity.PageOperatorInfo> operatorInfos = currentPageEntity.pageOperatorInfoList;
                // getChildAt returns null beyond the container's child count, and bindOperatorView
                // returns early on a null view, so extra operator entries are skipped.
                int operatorInfoSize = operatorInfos.size();
                for (int i = 0; i < operatorInfoSize; i++) {
                    View item = binding.searchLayout.llOperatorContainer.getChildAt(i);
                    PageGroupEntity.PageEntity.PageOperatorInfo operatorInfo = operatorInfos.get(i);
                    bindOperatorView(item, currentPageEntity, operatorInfo, i);
                }

                // The head operators shown in llOperatorContainerHead are rebound the same way,
                // using the list OperatorAnimHelper gives for this page.
                List<PageGroupEntity.PageEntity.PageOperatorInfo> headOperatorInfo = operatorHelper.getCurPageHeadOperatorInfoList(currentPageEntity);
                int headOperatorInfoSize = headOperatorInfo.size();
                for (int i = 0; i < headOperatorInfoSize; i++) {
                    View item = binding.searchLayout.llOperatorContainerHead.getChildAt(i);
                    PageGroupEntity.PageEntity.PageOperatorInfo operatorInfo = headOperatorInfo.get(i);
                    bindOperatorView(item, currentPageEntity, operatorInfo, i);
                }
            }
        }
    }

    /**
     * Runs only after a recorded pause at least one configured period long: with the default of 60
     * minutes, a resume 61 minutes after the pause reloads. Exposure tracking and the page cache
     * are cleared even offline, but the reload needs a connection. A set channel id reloads that
     * free channel or the default groups; preload mode reloads the film channel.
     */
    private void refreshIfExpired() {
        if (pauseTime > 0L && System.currentTimeMillis() - pauseTime >= getRefreshPeriodMs()) {
            ExposureTracker.INSTANCE.reset();
            PageCache.getInstance().clear();
            if (NetworkChecker.isConnected()) {
                if (!isPreloadMode()) {
                    if (TextUtils.equals(viewModel.getChannelType(), TabTypeHelper.TabType.FREE_CHANNEL_LV.getType())) {
                        viewModel.loadFreeChannel(Boolean.TRUE, viewModel.getChannelId());
                        return;
                    }
                    viewModel.loadDefaultGroups(viewModel.getChannelId(), viewModel.getChannelName(),
                            viewModel.getHomeExt(), viewModel.getTargetPageId());
                    return;
                }
                viewModel.loadFilmChannel(Boolean.TRUE);
            }
        }
    }

    /**
     * Channel-home immersion hides the head image and channel cover, requests dark status and
     * navigation bar icons, and then applies the page colours.
     */
    private void applyChannelHomeImmersive(ImmerseColorEntity immerseColorEntity) {
        binding.headBgImg.setVisibility(View.GONE);
        getChannelCover().setVisibility(View.GONE);
        ActivityTrackHelper.setStatusBarDarkIcon(requireActivity().getWindow().getDecorView(), true);
        ActivityTrackHelper.setNavigationBarDarkIcon(requireActivity().getWindow(), true);
        applyImmerseColor(immerseColorEntity);
    }

    /**
     * The bubble's action click reports with true, and a dismissal by the user reports with false.
     */
    private void reportBubbleClick(boolean isClose) {
        ContentStatBuilder statisticsContent = getStatisticsContent();
        if (statisticsContent != null) {
            AdStatisticsReporter.reportOperatorNotice(statisticsContent, viewModel.getPageEntity(currentPosition),
                    viewModel.getHistoryOperatorInfo(), isClose);
        }
    }

    private void reportBubbleShow() {
        ContentStatBuilder statisticsContent = getStatisticsContent();
        if (statisticsContent != null) {
            AdStatisticsReporter.reportOperatorExposure(statisticsContent, viewModel.getPageEntity(currentPosition),
                    viewModel.getHistoryOperatorInfo());
        }
    }

    /**
     * Sets channel name, code and the "select_button" module type on the object returned by
     * SourcePageInfoEntity.copy.
     */
    private SourcePageInfoEntity buildFilterSourcePageInfo(PageGroupEntity.PageEntity pageEntity) {
        SourcePageInfoEntity sourcePageInfoEntity = SourcePageInfoEntity.copy(viewModel.getSourcePageInfoEntity());
        sourcePageInfoEntity.setChannelName(pageEntity.title);
        sourcePageInfoEntity.setChannelCode(pageEntity.code);
        sourcePageInfoEntity.setModuleType("select_button");
        return sourcePageInfoEntity;
    }

    /**
     * 进入筛选页
     */
    private void openVideoFilter() {
        if (viewModel.getPageGroupsLiveData() != null && viewModel.getPageGroupsLiveData().getValue() != null) {
            PageGroupEntity.PageEntity currentPageEntity = getCurrentEntity();
            if (currentPageEntity != null && !TextUtils.isEmpty(currentPageEntity.filterLinkValue)) {
                currentPageEntity.linkType = 109;
                SourcePageInfoEntity sourcePageInfoEntity = buildFilterSourcePageInfo(currentPageEntity);
                ArrayMap<String, String> params = PageNavigationUtils.parseUrlParams(currentPageEntity.filterLinkValue, false);
                params.put("title", currentPageEntity.title);
                params.put("dark_list", viewModel.getDarkWord());
                params.put("dark_transparent", viewModel.getDarkTransparent());
                params.put("dark_OperateEntrance", viewModel.getDarkOperateEntrance());
                Postcard postcard = PageNavigationUtils.createPostcard(getContext(), currentPageEntity.linkType, params, sourcePageInfoEntity);
                if (postcard != null) {
                    JumpHelper.navigate(postcard, getContext());
                }
                FeedsStatisticsHelper.INSTANCE.buildCommonStatistics(null, null, null, null, null, -1, "filter_entrance", "videoFilter",
                        null, null, null, null, null).reportNormalContentClickDefault();
            } else {
                AppLog.error(TAG,
                        "clickNavigation: \u7f3a\u5c11\u8fdb\u5165\u7b5b\u9009\u53c2\u6570topFilterLinkValue or itemPageEntity");
                if (currentPageEntity != null) {
                    AppLog.error(TAG, "currentSelectPageEntity: title= " + currentPageEntity.title
                            + ", code= " + currentPageEntity.code
                            + ", filterLinkValue= " + currentPageEntity.filterLinkValue);
                }
            }
        }
    }

    /**
     * Applies immersion only while the list covers the pager's current item and the fragment is
     * not hidden, so a hidden fragment leaves the system bars alone.
     */
    private void applyCurrentPageImmersive() {
        if (viewModel.getPageGroupsLiveData() != null && viewModel.getPageGroupsLiveData().getValue() != null
                && !viewModel.getPageGroupsLiveData().getValue().isEmpty()
                && viewModel.getPageGroupsLiveData().getValue().size() > binding.viewPager.getCurrentItem()) {
            PageGroupEntity.PageEntity pageEntity = getCurrentEntity();
            if (pageEntity != null && !hidden) {
                applyPageImmersive(pageEntity);
            }
        }
    }

    /**
     * 打开搜索页
     *
     * @param fromSearchBox 是否由搜索框点击进入
     */
    private void openSearch(boolean fromSearchBox) {
        if (DoubleClickChecker.isFastClick(500L)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        applyDarkListFromArguments();
        openChannelSearch(false);
        int showCompleteIndex = binding.searchLayout.searchPanelHotKeywords.getShowCompleteIndex();
        String keyword = String.valueOf(searchAdapter.getItem(showCompleteIndex));
        params.put("dark_word_key", !fromSearchBox ? viewModel.getDarkWord() : keyword);
        params.put("dark_transparent_key", viewModel.getDarkTransparent());
        params.put("dark_word_entrance_key", viewModel.getDarkOperateEntrance());
        params.put("from_key", "longVideo");
        params.put("search_click_type", fromSearchBox ? "search_click_type_box" : "search_click_type_btn");
        SearchRouter.INSTANCE.routeSearch(getContext(), params, buildSearchParams());
    }

    /**
     * Operators are refreshed only with an activity, a non-negative index inside the list, and a
     * search box style that is TRUE; a negative index is logged.
     */
    private void updateOperatorAt(int index) {
        if (getActivity() == null) {
            return;
        }
        if (index < 0) {
            AppLog.warn(TAG, "updateOperator, index out of bounds");
            return;
        }
        if (!Boolean.TRUE.equals(viewModel.getSearchBoxStyle().getValue())) {
            return;
        }
        List<PageGroupEntity.PageEntity> pages = viewModel.getPageGroupsLiveData().getValue();
        if (pages != null && pages.size() != 0 && index < pages.size()) {
            operatorHelper.updateOperator(pages.get(index));
        }
    }

    /**
     * 更新导航icon位置
     */
    private void updateHomeTypeBar() {
        // A null style counts as false here.
        boolean channelTabEnable = Boolean.TRUE.equals(viewModel.getSearchBoxStyle().getValue());
        FilmHomeUtil.measureTopViewHeight(viewModel.getHomeType(), channelTabEnable);
    }

    /**
     * Returns false without a context; otherwise the result comes from HistoryBubbleManager, and
     * the callback maps show, action and user-dismiss events onto the exposure and click reports.
     */
    private Boolean showHistoryBubble(PageGroupEntity.PageEntity.PageOperatorInfo operatorInfo, View operatorItem) {
        Context context = getContext();
        if (context == null) {
            return Boolean.FALSE;
        }
        return HistoryBubbleManager.INSTANCE.showHistoryBubble(context, operatorInfo.tips, operatorInfo.verticalIcon, operatorItem,
                new CustomBubble.BubbleCallback() {
                    @Override
                    public void onActionClick(@NonNull View view) {
                        reportBubbleClick(true);
                    }

                    @Override
                    public void onDismiss(boolean byUser) {
                        if (byUser) {
                            reportBubbleClick(false);
                        }
                    }

                    @Override
                    public void onShow() {
                        reportBubbleShow();
                    }
                });
    }

    /**
     * The dialog lists a header entry followed by every page, so the page list must be non-null
     * here. A new dialog is built on each open and receives the current shouldRefresh value.
     */
    private Unit showNavigationDialog(AppCompatImageView view) {
        List<FeedItem> items = new ArrayList<>();
        List<PageGroupEntity.PageEntity> pages = viewModel.getPageGroupsLiveData().getValue();
        items.add(new NavigationBean(getString(2131886959)));
        items.addAll(pages);
        navigationDialog = new NavigationDialog(this, items, ResourceUtils.Companion.getDimension(2131167912),
                ResourceUtils.Companion.getDimension(2131168039), this, shouldRefresh);
        navigationDialog.show();
        return null;
    }

    /**
     * Plain mode hides the head image and cover and clears the top cover and main backgrounds. A
     * navigation-immersive page takes its own bar colour, icon colour and navigation bar colour;
     * otherwise a default colour is used and the system bars are reset. The status-bar cover
     * gradient then follows that colour.
     */
    private void applyNonImmersive(@NonNull PageGroupEntity.PageEntity pageEntity, @NonNull ImmerseColorEntity immerseColorEntity) {
        binding.headBgImg.setVisibility(View.GONE);
        getChannelCover().setVisibility(View.GONE);
        getTopCover().setBackground(null);
        binding.mainView.setBackground(null);
        int pageNavigationBackColor;
        if (immerseColorEntity.isNavigationImmerseView()) {
            pageNavigationBackColor = immerseColorEntity.getPageNavigationBackColor();
            ActivityTrackHelper.setStatusBarDarkIcon(requireActivity().getWindow().getDecorView(), immerseColorEntity.getNavigationIconColor());
            ActivityTrackHelper.setNavigationBarColor(requireActivity().getWindow(), immerseColorEntity.getPageTabBackColor());
            getTopView().setBackgroundColor(ResourceUtils.Companion.getColor(2131101519));
        } else {
            pageNavigationBackColor = ResourceUtils.Companion.getColor(2131101518);
            ActivityTrackHelper.resetSystemBars(getActivity());
            getTopView().setBackgroundColor(0);
        }
        binding.statueBarCover.setGradientColor(pageNavigationBackColor);
        applyImmerseColor(immerseColorEntity);
    }

    /**
     * Dismisses only a dialog that exists and is showing.
     */
    private void dismissNavigationDialog(boolean withAnim) {
        Dialog dialog = navigationDialog;
        if (dialog != null && dialog.isShowing()) {
            navigationDialog.dismissAnimated(withAnim);
        }
    }

    /**
     * The head image is shown only when the page has a head picture URL; otherwise its visibility
     * is left as it was. The top layers become transparent, and the top cover takes the navigation
     * colour only outside top-immersive mode. Force-dark is disabled on all three views before the
     * tab and bottom-bar colours are set as in applyImmerseColor.
     */
    private void applyPureImageEffect(@NonNull PageGroupEntity.PageEntity pageEntity, @NonNull ImmerseColorEntity immerseColorEntity) {
        if (!TextUtils.isEmpty(pageEntity.pageImmersionData.headFigUrl)) {
            binding.headBgImg.setVisibility(View.VISIBLE);
            binding.headBgImg.setImageUrl(pageEntity.pageImmersionData.headFigUrl);
        }
        getChannelCover().setVisibility(View.GONE);
        getTopView().setBackgroundColor(0);
        getTopContent().setBackgroundColor(0);
        binding.viewPager.setBackgroundColor(0);
        if (!isTopImmersiveMode(pageEntity)) {
            getTopCover().setBackgroundColor(immerseColorEntity.getPageNavigationBackColor());
        } else {
            getTopCover().setBackgroundColor(0);
        }
        binding.mainView.setBackgroundColor(immerseColorEntity.getPageListBackColor());
        if (ComponentUtils.INSTANCE.isForceDarkSupported()) {
            getTopView().setForceDarkAllowed(false);
            getTopContent().setForceDarkAllowed(false);
            binding.viewPager.setForceDarkAllowed(false);
        }
        viewModel.setNavigationIconColor(immerseColorEntity.getNavigationIconColor());
        binding.tabs.setTabTextColors(immerseColorEntity.getTabUnSelectTextColor(), immerseColorEntity.getTabSelectTextColor());
        if (binding.tabs.getSelectedIndicatorColor() != immerseColorEntity.getTabUnderLineColor()) {
            binding.tabs.setSelectedTabIndicatorColor(immerseColorEntity.getTabUnderLineColor());
        }
        viewModel.setNavigationImmerse(immerseColorEntity.isNavigationImmerseView());
        TabImmersedConfig tabImmersedConfig = new TabImmersedConfig(immerseColorEntity.isNavigationImmerseView(),
                immerseColorEntity.isBottomTabImmerseView(),
                immerseColorEntity.getTabIconColor(),
                immerseColorEntity.getNavigationIconColor(),
                immerseColorEntity.getStringPageTabBackColor(),
                immerseColorEntity.isBottomTabImmerseView() || immerseColorEntity.isNavigationImmerseView());
        applyTabImmersedConfig(tabImmersedConfig);
    }

    /**
     * 重置AppBarLayout的滚动位置
     */
    private void resetAppBarBehavior() {
        // Only immersive mode has a scrolling top view, so only then is the AppBarLayout behaviour
        // offset reset to 0, which shows the top view fully again.
        if (immersiveEnabled) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) getAppBarLayout()
                    .getLayoutParams()).getBehavior();
            if (behavior != null) {
                behavior.setTopAndBottomOffset(0);
            }
        }
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The page-group list must be non-null whenever immersion is enabled, because isEmpty is
        // called on it directly.
        if (immersiveEnabled && !viewModel.getPageGroupsLiveData().getValue().isEmpty()) {
            int abs = Math.abs(verticalOffset);
            // The status-bar cover appears once the top view has scrolled past the threshold.
            binding.statueBarCover.setVisibility(abs > scrollThreshold ? View.VISIBLE : View.GONE);
            if (lastScrollOffset[0] != 0) {
                // With a previous offset of 40 and a current one of 30, the difference is
                // non-negative, so the direction flag becomes true; an unchanged offset also gives
                // true. While the previous offset is 0 the flag keeps its old value.
                scrollDirection[0] = lastScrollOffset[0] - abs >= 0;
            }
            lastScrollOffset[0] = abs;
            if (BuildFlags.DEBUG) {
                AppLog.debug(TAG, "FilmMainFragment isDown=%s, abs=%s, total=%s", scrollDirection[0], abs, lastScrollOffset[0]);
            }
            if (abs == 0) {
                getTopView().setBackgroundColor(0);
                getTopContent().setBackgroundColor(0);
            }
            // The gradient stays on until the offset reaches the app bar height minus the status
            // bar height.
            binding.statueBarCover.setGradient(abs < appBarLayout.getHeight() - StatusBarUtils.getStatusBarHeight());
            // An app bar scroll of more than 50 px closes the history bubble.
            if (abs > 50) {
                HistoryBubbleManager.INSTANCE.dismissBubble(true);
            }
            // Only pages with colour settings and the page-effect switch on react further; absorb
            // pages also need an immersive top banner in the current child.
            PageGroupEntity.PageEntity pageEntity = getCurrentEntity();
            if (pageEntity.immerseColorEntity != null && pageEntity.isOpenPageEffectSwitch()) {
                boolean isTopBannerImmerse;
                int scrollOffset;
                if (getCurrentFragment() instanceof FilmChannelFragment) {
                    isTopBannerImmerse = ((FilmChannelFragment) getCurrentFragment()).isTopBannerImmerse();
                    scrollOffset = ((FilmChannelFragment) getCurrentFragment()).getScrollOffset();
                } else {
                    isTopBannerImmerse = false;
                    scrollOffset = 0;
                }
                if (pageEntity.isAbsorbColorPageEffect() && isTopBannerImmerse) {
                    updateAlphaOnScroll(binding, scrollDirection[0], abs, scrollOffset);
                }
                if (pageEntity.isPurePicturePageEffect()) {
                    binding.statueBarCover.setGradientColor(pageEntity.immerseColorEntity.getPageNavigationBackColor());
                }
            }
        }
    }

    /**
     * A FALSE style hides the hot words. A TRUE style on a visible fragment advances the rotation,
     * but only from the second call on, because the first call just marks the words as shown. A
     * TRUE style on a fragment that is not visible also hides them. A null style returns without
     * any change.
     */
    private void updateHotKeywordsVisibility() {
        if (!Boolean.FALSE.equals(viewModel.getSearchBoxStyle().getValue())) {
            Boolean isTrue = Boolean.TRUE;
            if (!isTrue.equals(viewModel.getSearchBoxStyle().getValue()) || isVisible()) {
                if (isTrue.equals(viewModel.getSearchBoxStyle().getValue()) && isVisible()) {
                    if (hotKeywordShown) {
                        binding.searchLayout.searchPanelHotKeywords.showNext();
                    }
                    hotKeywordShown = true;
                }
                return;
            }
        }
        binding.searchLayout.searchPanelHotKeywords.setViewVisibility(View.GONE);
    }

    /**
     * The parameter shadows the field of the same name; the hot words are shown and advanced only
     * for a TRUE style while the fragment is not hidden.
     */
    private void setHotKeywordsVisible(boolean hidden) {
        if (Boolean.TRUE.equals(viewModel.getSearchBoxStyle().getValue()) && !hidden) {
            binding.searchLayout.searchPanelHotKeywords.setViewVisibility(View.VISIBLE);
            binding.searchLayout.searchPanelHotKeywords.showNext();
        } else {
            binding.searchLayout.searchPanelHotKeywords.setViewVisibility(View.GONE);
        }
    }

    /**
     * Runs posted after the adapter update, so the tabs already reflect the new list. Without a
     * pending channel id the tabs are styled for the given position and operators are refreshed in
     * a later post; with one, the requested tab is selected instead. A tab-show report follows
     * either way.
     */
    private void setupTabsForPosition(int position) {
        binding.tabs.getViewTreeObserver().addOnGlobalLayoutListener(topLayoutListener);
        addCustomTabButtons();
        if (TextUtils.isEmpty(viewModel.getSelectChannelId())) {
            updateTabsImmerse(position, -1);
            binding.mainView.post(() -> updateCurrentOperator());
        } else {
            selectTabFromCode();
        }
        openChannelSearch(true);
    }

    /**
     * A view at screen position (100, 200) measuring 80 by 40 gives a centre of (140, 220);
     * integer division drops half pixels.
     */
    private PointF getViewCenter(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int centerX = location[0] + view.getWidth() / 2;
        int centerY = location[1] + view.getHeight() / 2;
        return new PointF(centerX, centerY);
    }

    /**
     * Pushes the same config to every bottom tab; nothing happens without an activity, a tab list
     * or a controller.
     */
    private void applyTabImmersedConfig(TabImmersedConfig tabImmersedConfig) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        BottomTabController controller = ServiceRouter.getService(IMainTabService.class).getTabListener();
        List<TabInfo> tabInfos = ServiceRouter.getService(IMainTabActService.class).getTabs(activity);
        if (!ListUtils.isEmpty(tabInfos) && controller != null) {
            for (TabInfo tabInfo : tabInfos) {
                controller.updateImmersedConfig(tabInfo, tabImmersedConfig);
            }
        }
    }

    /**
     * 更新各个tab的沉浸样式
     *
     * @param selectedPosition 选中的位置
     * @param mode             -1:使用页面配置，1:深色，0:浅色
     */
    private void updateTabsImmerse(int selectedPosition, int mode) {
        List<PageGroupEntity.PageEntity> pages = viewModel.getPageGroupsLiveData().getValue();
        if (pages != null && !pages.isEmpty()) {
            PageGroupEntity.PageEntity selectedEntity = pages.get(selectedPosition);
            int size = pages.size();
            for (int i = 0; i < size; i++) {
                PageGroupEntity.PageEntity pageEntity = pages.get(i);
                COUITab channelTab = binding.tabs.getTabAt(i);
                if (channelTab != null && channelTab.getCustomView() != null
                        && pageEntity.immerseColorEntity.isNavigationImmerseView()) {
                    // A selected page without colour settings stops the whole loop at the first
                    // qualifying tab.
                    if (selectedEntity.immerseColorEntity == null) {
                        return;
                    }
                    LongTabButton customView = (LongTabButton) channelTab.getCustomView();
                    if (selectedEntity.immerseColorEntity.isNavigationImmerseView()) {
                        boolean navigationIconColor;
                        if (mode == -1) {
                            navigationIconColor = selectedEntity.immerseColorEntity.getNavigationIconColor();
                        } else {
                            // In system night mode the colour is always true; otherwise mode 1
                            // gives true and mode 0 gives false.
                            navigationIconColor = DarkModeChecker.isNightMode(requireActivity()) || mode == 1;
                        }
                        selectedEntity.immerseColorEntity.setNavigationIconColor(navigationIconColor);
                        if (i != selectedPosition) {
                            if (mode != -1 && (!navigationIconColor || DarkModeChecker.isNightMode(requireActivity()))) {
                                customView.setTabEnabled(true);
                                customView.setTextColor(selectedEntity.immerseColorEntity.getTabUnSelectTextColor());
                            } else {
                                customView.updateImmerseState(true, navigationIconColor);
                                customView.setTextColor(selectedEntity.immerseColorEntity.getTabUnSelectTextColor());
                            }
                        } else {
                            // The selected tab uses its own page's selected text colour, while
                            // unselected tabs use the selected page's unselected colour.
                            customView.updateSelectedState(true, navigationIconColor);
                            customView.setTextColor(pageEntity.immerseColorEntity.getTabSelectTextColor());
                        }
                    } else {
                        customView.setTabEnabled(true);
                        customView.setTextColor(selectedEntity.immerseColorEntity.getTabUnSelectTextColor());
                    }
                    if (i == selectedPosition) {
                        customView.setTypeface(TypefaceKt.getMediumTypeface());
                    } else {
                        customView.setTypeface(TypefaceKt.getRegularTypeface());
                    }
                }
            }
        }
    }

    /**
     * Installed as each LongTabButton's activation callback; it re-applies the current page's tab
     * text colours while the fragment is visible.
     */
    private void onTabActivated() {
        if (viewModel.getPageGroupsLiveData() != null && viewModel.getPageGroupsLiveData().getValue() != null
                && !viewModel.getPageGroupsLiveData().getValue().isEmpty()
                && viewModel.getPageGroupsLiveData().getValue().size() > binding.viewPager.getCurrentItem()) {
            PageGroupEntity.PageEntity pageEntity = getCurrentEntity();
            if (pageEntity != null && isVisible()) {
                ImmerseColorEntity immerseColorEntity = pageEntity.immerseColorEntity;
                if (immerseColorEntity != null) {
                    binding.tabs.setTabTextColors(immerseColorEntity.getTabUnSelectTextColor(),
                            immerseColorEntity.getTabSelectTextColor());
                }
            }
        }
    }

    /**
     * Returns the first default page's link value, or null when the list is empty or has no
     * default page. getLastSelectedIndex scans from the end instead, so with two default pages the
     * two methods pick different pages.
     */
    private String getDefaultTabLinkValue() {
        List<PageGroupEntity.PageEntity> pages = viewModel.getPageGroupsLiveData().getValue();
        if (pages != null && !pages.isEmpty()) {
            for (PageGroupEntity.PageEntity pageEntity : pages) {
                if (pageEntity.isDefault == 1) {
                    return pageEntity.linkValue;
                }
            }
        }
        return null;
    }

    /**
     * A non-empty channel id loads that channel directly, as a free channel or as default groups.
     * Without one, cached preload data is used when present. The state is set to 2 first so that
     * the state check in onPageGroupsChanged lets the handled groups through. Otherwise the film
     * channel is fetched. Preload mode always registers the preload listener, which
     * onChannelTotalInfoChanged and onDestroy unregister.
     */
    private void initData() {
        boolean isConnected = NetworkChecker.isConnected();
        if (!isPreloadMode()) {
            if (isPureFreeMode()) {
                viewModel.loadFreeChannel(isConnected, viewModel.getChannelId());
                return;
            }
            viewModel.loadDefaultGroups(viewModel.getChannelId(), viewModel.getChannelName(),
                    viewModel.getHomeExt(), viewModel.getTargetPageId());
            return;
        }
        UnifiedFilmMainPreloadResult preloadResult = viewModel.getPreloadResult();
        if (preloadResult != null && preloadResult.getUnifiedFilmMainGroupsResult() != null) {
            LaunchTracer.INSTANCE
                    .trace("fromPreloadCache, isFromNet= " + preloadResult.isFromNet());
            viewModel.getLoadState().setState(2);
            applyPreloadGroups(preloadResult.getUnifiedFilmMainGroupsResult());
            viewModel.setPreloadFromNet(preloadResult.isFromNet());
        } else {
            LaunchTracer.INSTANCE.trace("FilmMainFragment.initData: no preload data! so get from net");
            viewModel.loadFilmChannel(isConnected);
        }
        viewModel.registerPreloadListener();
    }

    /**
     * createOperatorView tags each operator view with its type, so the first child tagged "120" is
     * the history operator. It is returned only when it is on screen and the fragment is visible,
     * and null otherwise.
     */
    private View getOperatorGuideView() {
        int childCount = binding.searchLayout.llOperatorContainer.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View operatorItem = null;
        for (int i = 0; i < childCount; i++) {
            View child = binding.searchLayout.llOperatorContainer.getChildAt(i);
            if (String.valueOf(120).equals(child.getTag())) {
                operatorItem = child;
                break;
            }
        }
        getCurrentFragment();
        if (isViewVisible(operatorItem) && isFragmentVisible()) {
            return operatorItem;
        }
        return null;
    }

    /**
     * Both parameters are added only when the page list is non-empty; the channel name also needs
     * a current page.
     */
    private Map<String, String> buildSearchParams() {
        Map<String, String> params = new HashMap<>();
        if (viewModel.getPageGroupsLiveData() != null && viewModel.getPageGroupsLiveData().getValue() != null
                && !viewModel.getPageGroupsLiveData().getValue().isEmpty()) {
            PageGroupEntity.PageEntity currentPageEntity = getCurrentEntity();
            if (currentPageEntity != null) {
                params.put("channelName", currentPageEntity.title);
            }
            params.put("tab", viewModel.getTabName());
        }
        return params;
    }

    /***
     * 从参数中获取暗词列表
     */
    private void applyDarkListFromArguments() {
        // Fills the ViewModel's dark words from the arguments only while the ViewModel has none
        // and the argument holds a non-null list; the same list also goes to the hot-word adapter.
        if (viewModel.getDarkList() == null && getArguments() != null && getArguments().containsKey("dark_list")) {
            ArrayList<String> list = getArguments().getStringArrayList("dark_list");
            if (list != null) {
                viewModel.setDarkList(list);
                setHotKeywords(list);
            }
        }
    }

    /**
     * A null badge turns off the dots on the tabs, stopping at the first index without a tab, and
     * resets redHotPosition to -1. Otherwise the page whose code matches the badge channel is
     * located and its position recorded. No dot is drawn when that page is already selected. If no
     * page matches, redHotPosition keeps its old value.
     */
    private void onChannelRedHotChanged(ChannelRedHot channelRedHot) {
        AppLog.info(TAG, "notifyChannelRedHot " + channelRedHot);
        List<PageGroupEntity.PageEntity> pages = viewModel.getPageGroupsLiveData().getValue();
        if (ListUtils.isEmpty(pages)) {
            return;
        }
        // 关闭所有的红点
        if (channelRedHot == null) {
            for (int i = 0; i < pages.size(); i++) {
                COUITab channelTab = binding.tabs.getTabAt(i);
                if (channelTab == null) {
                    break;
                }
                if (channelTab.getRedPoint() != null) {
                    channelTab.getRedPoint().setPointMode(0);
                    channelTab.getRedPoint().executeScaleAnim(false);
                }
            }
            redHotPosition = -1;
            return;
        }

        COUITab channelTab = null;
        int selectedTabPosition = getSelectedTabPosition();
        for (int i = 0; i < pages.size(); i++) {
            PageGroupEntity.PageEntity pageEntity = pages.get(i);
            // Each page's code must be non-null, because equals is called on it.
            if (!pageEntity.code.equals(channelRedHot.getChannelUkId())) {
                continue;
            }
            redHotPosition = i;
            if (selectedTabPosition == i) {
                break;
            }
            channelTab = binding.tabs.getTabAt(i);
            break;
        }
        AppLog.info(TAG, "notifyChannelRedHot redHotPagePosition " + redHotPosition);
        if (channelTab != null) {
            COUIHintRedDot channelRedDot = channelTab.getRedPoint();

            // Red style 0 draws a plain dot; any other style draws a dot showing the badge's tag
            // text.
            if (channelRedHot.getRedStyle() == 0) {
                CouiViewsKt.updateRedDot(channelRedDot, 1, null);
            } else {
                CouiViewsKt.updateRedDot(channelRedDot, 2, channelRedHot.getRedTag());
            }
            channelTab.updateTabView();
            // Neighbour checks need at least two pages so the indexes exist; this path only ever
            // sets redHotNearby to true and never clears it.
            if (pages.size() > 1) {
                if (selectedTabPosition == 0) {
                    PageGroupEntity.PageEntity nextPage = pages.get(selectedTabPosition + 1);
                    // 下一个频道是有新内容角标的频道
                    if (channelRedHot.getChannelUkId().equals(nextPage.code)) {
                        redHotNearby = true;
                    }
                } else if (selectedTabPosition == pages.size() - 1) {
                    PageGroupEntity.PageEntity previousPage = pages.get(selectedTabPosition - 1);
                    // 前一个频道是有新内容角标的频道
                    if (channelRedHot.getChannelUkId().equals(previousPage.code)) {
                        redHotNearby = true;
                    }
                } else {
                    PageGroupEntity.PageEntity previousPage = pages.get(selectedTabPosition - 1);
                    PageGroupEntity.PageEntity nextPage = pages.get(selectedTabPosition + 1);
                    if (channelRedHot.getChannelUkId().equals(previousPage.code)
                            || channelRedHot.getChannelUkId().equals(nextPage.code)) {
                        // 下一个或者前一个频道是有新内容角标的频道
                        redHotNearby = true;
                    }
                }
            }
        }
    }

    /**
     * 根据linkValue获取index
     *
     * @param currentLink 目标频道的linkValue
     * @return 对应的index，找不到时为0
     */
    private int indexOfLinkValue(String currentLink) {
        List<PageGroupEntity.PageEntity> newItem = viewModel.getPageGroupsLiveData().getValue();
        if (viewModel.getSelectChannelId() != null && newItem != null) {
            for (int i = 0; i < newItem.size(); i++) {
                if (newItem.get(i).linkValue != null && newItem.get(i).linkValue.equals(currentLink)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Throttled, and offline it only shows a toast. The click is reported with the portal extras,
     * and the centre of the head operator container is passed as endX and endY to the selection
     * route.
     */
    private void openChannelSelection() {
        if (ClickThrottle.isClickTooFast()) {
            return;
        }
        // 网络未连接弹toast
        if (!NetworkChecker.isConnected()) {
            ToastUtils.show(ResourceUtils.Companion.getString(2131889482));
            return;
        }
        ContentStatBuilder contentStatBuilder = getStatisticsContent();
        if (contentStatBuilder != null) {
            addSearchPortalParams(contentStatBuilder).reportNormalContentClickDefault();
        }
        Postcard postcard = ARouter.getInstance().build("/selectedfilm/main_activity");
        final PointF point = getViewCenter(binding.searchLayout.llOperatorContainerHead);
        postcard.withFloat("endX", point.x);
        postcard.withFloat("endY", point.y);
        postcard.navigation(getActivity());
    }

    /**
     * Rotates the list so the word after the last shown dark word comes first: for [a, b, c, d]
     * with last word b the result is [c, d, a, b]. A last word that is the final item or absent
     * leaves the order unchanged. Only an explicit FALSE style skips this; the hot panel is then
     * switched to child 1.
     */
    private void setHotKeywords(List<String> keywords) {
        if (Boolean.FALSE.equals(viewModel.getSearchBoxStyle().getValue())) {
            return;
        }
        String lastWord = PrefsHelper.getLastDarkWord();
        List<String> items = new ArrayList<>();
        boolean isContain = keywords.contains(lastWord);
        int indexOf = keywords.indexOf(lastWord);
        if (isContain && indexOf < keywords.size() - 1) {
            items.addAll(keywords.subList(indexOf + 1, keywords.size()));
            items.addAll(keywords.subList(0, indexOf + 1));
        } else {
            items.addAll(keywords);
        }
        searchAdapter.setData(items);
        if (binding.searchLayout.searchPanelHot.getDisplayedChild() != 1) {
            binding.searchLayout.searchPanelHot.setDisplayedChild(1);
        }
    }

    /**
     * The old selection is captured before the adapter gets the new list. The pager adapter is
     * notified if attached, or attached after the first-layout reset. The pager moves only when
     * the target index differs. The dialog check uses the page at the target index, and tab
     * decoration is posted so the tab strip has rebuilt its tabs first.
     */
    private void applyPageGroups(List<PageGroupEntity.PageEntity> newItem) {
        int selectedTabPosition = getSelectedTabPosition();
        int lastPosition = getLastSelectedIndex(newItem);

        pagerAdapter.setPageList(newItem);
        VideoMainViewPager viewPager = binding.viewPager;
        if (viewPager != null) {
            if (viewPager.getAdapter() != null) {
                binding.viewPager.getAdapter().notifyDataSetChanged();
            } else {
                resetViewPagerFirstLayout();
                binding.viewPager.setAdapter(pagerAdapter);
            }
        }

        if (selectedTabPosition != lastPosition) {
            binding.viewPager.setCurrentItem(lastPosition);
        }

        checkDialogConfigShow(newItem.get(lastPosition));
        if (binding != null) {
            binding.tabs.post(() -> setupTabsForPosition(lastPosition));
            // The standalone search icon is hidden when the search box style is TRUE and shown
            // otherwise, including for a null style.
            binding.search.setVisibility(Boolean.TRUE.equals(viewModel.getSearchBoxStyle().getValue()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The click listener on the search background is set only when the style is not explicitly
     * FALSE; dark words already in the ViewModel are loaded first.
     */
    @SuppressLint("AutoDispose")
    private void setupSearchPanel(FilmHomeFragmentPageGroupBinding binding) {
        searchAdapter = new HotWordAdapter();
        searchAdapter.setSourcePageInfoEntity(viewModel.getSourcePageInfoEntity());
        searchAdapter.setTabName(viewModel.getTabName());
        binding.searchLayout.searchPanelHotKeywords.setAdapter(searchAdapter);
        if (viewModel.getDarkList() != null) {
            setHotKeywords(viewModel.getDarkList());
        }
        if (Boolean.FALSE.equals(viewModel.getSearchBoxStyle().getValue())) {
            return;
        }
        binding.searchLayout.longSearchBgView.setOnClickListener(v -> openSearch(true));
    }

    /**
     * State 1 shows loading, 2 shows content, 4 shows the network error view and 5 the no-network
     * view; any other value hides both the main view and the state view.
     */
    private void onPageStateChanged(int state) {
        switch (state) {
            case 1:
                hideMainView();
                showLoadingCircleView();
                break;
            case 2:
                showMainView();
                hideStateView();
                break;
            case 4:
                hideMainView();
                showNetworkErrorView();
                break;
            case 5:
                hideMainView();
                showNoNetworkView();
                break;
            default:
                hideStateView();
                hideMainView();
                break;
        }
    }

    /**
     * 状态栏
     *
     * @param binding 获取视图的binding
     */
    private void setupStatusBar(FilmHomeFragmentPageGroupBinding binding) {
        LinearLayout.LayoutParams statueBarHolderLayoutParams = (LinearLayout.LayoutParams) binding.statueBarHolder.getLayoutParams();
        CoordinatorLayout.LayoutParams statueBarCoverLayoutParams = (CoordinatorLayout.LayoutParams) binding.statueBarCover.getLayoutParams();
        int barHeight = StatusBarUtils.getStatusBarHeight();
        statueBarHolderLayoutParams.height = barHeight;
        statueBarCoverLayoutParams.height = barHeight;
        int type = viewModel.getHomeType();
        AppLog.info(TAG, "HOME_TYPE_TAB:" + type + " ;bar = " + barHeight);
        binding.statueBarHolder.setLayoutParams(statueBarHolderLayoutParams);
        binding.statueBarCover.setLayoutParams(statueBarCoverLayoutParams);
        if (type == 0) {
            binding.pageGroupTitle.setVisibility(View.GONE);
            binding.statueBarHolder.setVisibility(View.VISIBLE);
        } else if (HOME_TYPE_CHANNEL == type) {
            binding.pageGroupTitle.setVisibility(View.VISIBLE);
            binding.statueBarHolder.setVisibility(View.GONE);
        } else {
            AppLog.error(TAG, "\u672a\u77e5\u7c7b\u578b HOME_TYPE_TAB:" + type);
        }
        binding.pageGroupTitle.setRightBtnListener(v -> openVideoFilter());

        binding.statueBarCover.setGradientColor(ResourceUtils.Companion.getColor(2131102650));
    }

    /**
     * Scroll plus enter-always lets the top view scroll away with the content and come back on any
     * downward scroll. The offset listener is attached only in that mode; otherwise the top view
     * stays fixed and the listener is removed.
     */
    private void updateAppBarScrollFlags(PageGroupEntity.PageEntity pageEntity) {
        AppBarLayout.LayoutParams topViewParams = (AppBarLayout.LayoutParams) getTopView().getLayoutParams();
        if (isTopImmersiveMode(pageEntity)) {
            topViewParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            binding.appbarlayout.addOnOffsetChangedListener(appBarOffsetListener);
        } else {
            topViewParams.setScrollFlags(0);
            binding.appbarlayout.removeOnOffsetChangedListener(appBarOffsetListener);
        }
    }

    /**
     * 处理透明渐变
     */
    private void updateAlphaOnScroll(FilmHomeFragmentPageGroupBinding binding, boolean isDown, int abs, int scrollOffset) {
        if (isDown) {
            if (abs <= scrollThreshold && scrollOffset == 0) {
                getChannelCover().setAlpha(1 - 1.0f * abs / scrollThreshold);
                if (binding.tabs.getTag() != null && !((boolean) binding.tabs.getTag())) {
                    refreshTopViewUI(true);
                }
            }
        } else {
            if (abs <= scrollThreshold && scrollOffset < scrollThreshold) {
                getChannelCover().setAlpha((1.0f * (scrollThreshold - abs)) / scrollThreshold);
            } else {
                getChannelCover().setAlpha(0f);
            }
            boolean isNightMode = !(abs > scrollThreshold || scrollOffset >= scrollThreshold);

            // 滑动的时候更新颜色
            boolean isNightModeTag = binding.tabs.getTag() == null || ((boolean) binding.tabs.getTag());
            if (isNightMode != isNightModeTag) {
                refreshTopViewUI(isNightMode);
                binding.statueBarCover.setGradientColor(ResourceUtils.Companion.getColor(2131102650));
            }
        }
    }

    /**
     * 为沉浸式频道的tab添加自定义View
     */
    private void addCustomTabButtons() {
        if (isDetached()) {
            return;
        }
        List<PageGroupEntity.PageEntity> oldPageItems = pagerAdapter.getPageList();
        if (ListUtils.isEmpty(oldPageItems)) {
            return;
        }

        for (int i = 0; i < oldPageItems.size(); i++) {
            PageGroupEntity.PageEntity pageEntity = oldPageItems.get(i);
            COUITab channelTab = binding.tabs.getTabAt(i);

            if (channelTab == null || pageEntity.immerseColorEntity == null || !pageEntity.immerseColorEntity.isNavigationImmerseView()) {
                continue;
            }

            LongTabButton newCustomView = (LongTabButton) layoutInflater.inflate(2131558927, null);
            newCustomView.setId(i);
            newCustomView.setTag(pageEntity);
            newCustomView.setText(pageEntity.title);

            if (getSelectedTabPosition() == i) {
                newCustomView.updateSelectedState(true, true);
            } else {
                newCustomView.updateImmerseState(true, true);
            }
            newCustomView.applyRichChannelTab();
            newCustomView.setTabActivatedListener(() -> onTabActivated());

            if (channelTab.getView() != null) {
                // A tab can already hold a LongTabButton from an earlier update, since this runs
                // after each page-group change; the first one found is removed before the new one
                // is set.
                for (int j = 0; j < channelTab.getView().getChildCount(); j++) {
                    View child = channelTab.getView().getChildAt(j);
                    if (child != null && child instanceof LongTabButton) {
                        AppLog.warn(TAG, "COUITab error: already has a custom view, remove it! title= " + pageEntity.title);
                        channelTab.getView().removeViewAt(j);
                        break;
                    }
                }
            }
            channelTab.setCustomView(newCustomView);
            channelTab.updateTabView();

            // When the tab's original title TextView shows the same title, it is hidden so the
            // name does not appear twice.
            if (channelTab.getView() != null) {
                for (int j = 0; j < channelTab.getView().getChildCount(); j++) {
                    View child = channelTab.getView().getChildAt(j);
                    if (child != null && child instanceof TextView) {
                        CharSequence childText = ((TextView) child).getText();
                        if (pageEntity.title != null && pageEntity.title.equals(childText)
                                && child.getVisibility() != View.GONE) {
                            AppLog.warn(TAG, "COUITab error: duplicate title! need to hide original view," +
                                    " title= " + childText);
                            child.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * The argument is a scroll offset. Outside immersion the alpha is 1 at 0, fades linearly below
     * the threshold and is 0 beyond it: threshold 290 and offset 145 give 0.5. In immersive mode
     * the alpha changes only when the app bar is at rest and the offset passes the threshold, and
     * then it is forced to 0; an offset of 30 leaves it as it was.
     */
    private void updateTopAlpha(int state) {
        float alpha = 1.0f;
        if (state != 0) {
            alpha = state < scrollThreshold ? 1.0f - (1.0f * state) / scrollThreshold : 0.0f;
        }
        if (immersiveEnabled) {
            if (lastScrollOffset[0] != 0 || state <= scrollThreshold) {
                return;
            }
            alpha = 0.0f;
        }
        getChannelCover().setAlpha(alpha);
    }

    /**
     * tablayout
     *
     * @param binding 获取tablayout的binding
     */
    private void setupTabLayout(FilmHomeFragmentPageGroupBinding binding) {
        // Binding to the pager makes the tabs follow the adapter's pages and selection, which is
        // why tab work is posted after adapter updates.
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.tabs.setTabMode(0);
        binding.tabs.addOnTabSelectedListener(new TabChangeListener());
    }

    /**
     * Refreshes the current child, passing the reason as the response argument with preload off
     * and H5 reload allowed.
     */
    private void refreshChannelFragment(String param) {
        if (binding != null) {
            if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                refreshChildFragment(getCurrentFragment(), param, false, true);
            }
        }
    }

    /**
     * 监听点击事件
     *
     * @param binding 获取监听事件view的binding
     */
    private void setupClickListeners(FilmHomeFragmentPageGroupBinding binding) {
        binding.rlTabs.setVisibility(View.VISIBLE);
        /*去掉底部导航线*/
        if (!(isPreloadMode() || isPureFreeMode())) {
            binding.tabs.setSelectedTabIndicatorHeight(0);
        }
        binding.search.setOnClickListener(v -> openSearch(false));
        binding.videoFilter.setOnClickListener(v -> {
            ViewExtendsKt.runWithTrigger(binding.videoFilter, view -> {
                openVideoFilter();
                return null;
            });
        });
        // The channel entrance opens the navigation dialog through the same trigger wrapper used
        // for the filter button.
        binding.channelEntrance.setOnClickListener(v -> {
            ViewExtendsKt.runWithTrigger(binding.channelEntrance, this::showNavigationDialog);
        });
    }

    /**
     * Inside FilmSingleChannelActivity the selected page is handed to the activity. Elsewhere the
     * filter button follows the filter flag of the first page sharing the selected page's
     * non-empty linkValue; an empty linkValue hides it.
     */
    private void onTabSelectedAt(int position) {
        if (viewModel.getPageGroupsLiveData() == null || viewModel.getPageGroupsLiveData().getValue() == null
                || viewModel.getPageGroupsLiveData().getValue().isEmpty()) {
            return;
        }
        PageGroupEntity.PageEntity toSelectedPageEntity = viewModel.getPageGroupsLiveData().getValue().get(position);
        if (getActivity() instanceof FilmSingleChannelActivity) {
            ((FilmSingleChannelActivity) getActivity()).selectPage(toSelectedPageEntity);
        } else {
            PageGroupEntity.PageEntity newSelectEntity = null;
            for (PageGroupEntity.PageEntity pageEntity : viewModel.getPageGroupsLiveData().getValue()) {
                if (!TextUtils.isEmpty(pageEntity.linkValue)
                        && pageEntity.linkValue.equals(toSelectedPageEntity.linkValue)) {
                    newSelectEntity = pageEntity;
                    break;
                }
            }

            viewModel.setFilterVisible(newSelectEntity != null && newSelectEntity.filterFlag);
        }
    }

    /**
     * viewPager
     *
     * @param binding 获取viewPager的binding
     */
    private void setupViewPager(FilmHomeFragmentPageGroupBinding binding) {
        binding.viewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
        binding.viewPager.addOnPageChangeListener(new PageChangeListener());
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.disableSmoothScroll(true);
        // 设置适配器
        pagerAdapter = new FilmMainPagerAdapter(getActivity(), childFragmentManager, this);
        pagerAdapter.setPreselectedTabId(viewModel.getChannelId());
        LiveDataBus.get().with("event_notify_viewpager_scrollable", Boolean.class)
                .observe(getViewLifecycleOwner(), binding.viewPager::setScrollable);
        getTopView().getViewTreeObserver().addOnGlobalLayoutListener(topViewLayoutListener);
    }

    /**
     * 刷新子Fragment
     */
    private void refreshChildFragment(Fragment fragment, String resp, boolean isPreload,
            boolean isHasClearWebPageCache) {
        if (binding == null || pagerAdapter == null || pagerAdapter.getCount() <= 0) {
            return;
        }
        if (fragment instanceof FilmChannelFragment) {
            ((FilmChannelFragment) fragment).refreshChannel(resp, isPreload);
        } else if (fragment instanceof FragmentRefreshListener) {
            int position = binding.viewPager.getCurrentItem();
            PageGroupEntity.PageEntity pageEntity = pagerAdapter.getPageList().get(position);
            ((FragmentRefreshListener) fragment).refreshFragment(pageEntity.linkValue, resp, isPreload);
        } else if (isHasClearWebPageCache && (fragment instanceof LongVideoH5Fragment)) {
            ((LongVideoH5Fragment) fragment).reloadUrl();
        }
    }

    /**
     * Moves the pager; the tab strip follows through setupWithViewPager.
     */
    @Override
    public void onItemSelected(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public void setViewPagerScrollable(boolean isCanScroll) {
        if (binding != null) {
            binding.viewPager.setScrollable(isCanScroll);
        }
    }

    /**
     * Acts when the top banner stops being an absorb banner or the child shows its error UI, and
     * only for a page using the absorb effect. Icons switch to false, and the top content, channel
     * cover and status-bar cover take one fixed colour.
     */
    @Override
    public void onTopImmerseChanged(boolean isAbsorb, boolean isErrorUI) {
        if (BuildFlags.DEBUG) {
            AppLog.debug(TAG, "onChannelImmersive, isAbsorb=%s, isErrorState=%s", isAbsorb, isErrorUI);
        }
        if (!isAbsorb || isErrorUI) {
            PageGroupEntity.PageEntity pageEntity = getCurrentEntity();
            if (pageEntity.immerseColorEntity == null || !pageEntity.isOpenPageEffectSwitch() || !pageEntity.isAbsorbColorPageEffect()) {
                return;
            }
            refreshTopViewUI(false);
            getTopContent().setBackgroundColor(ResourceUtils.Companion.getColor(2131102650));
            getChannelCover().setImmersiveColor(ResourceUtils.Companion.getColor(2131102650));
            binding.statueBarCover.setGradientColor(ResourceUtils.Companion.getColor(2131102650));
        }
    }

    /**
     * The icon colour comes from DarkModeChecker for this page's immersion settings and is stored
     * as the container tag that refreshTopViewUI compares against. Type 110 views also get their
     * text and background. A valid drawable resource is preferred over the image URL. Exposure is
     * reported for every type except 121, and the click listener is replaced on each bind.
     */
    public void bindOperatorView(View view, PageGroupEntity.PageEntity pageEntity,
            PageGroupEntity.PageEntity.PageOperatorInfo pageOperatorInfo, int index) {
        if (view == null) {
            return;
        }
        boolean isNavigationImmerse = pageEntity.immerseColorEntity != null
                && pageEntity.immerseColorEntity.isNavigationImmerseView();
        boolean isDarkImmersive = pageEntity.immerseColorEntity != null && pageEntity.immerseColorEntity.getNavigationIconColor();
        AppLog.debug(TAG, "name = %s, isOpenPageEffectSwitch = %s, "
                + "isNavigationImmerse = %s, isDarkImmersive = %s type = %s, call = %s:", pageEntity.title,
                pageEntity.isOpenPageEffectSwitch(), isNavigationImmerse, isDarkImmersive,
                pageOperatorInfo.type.toString(), TraceUtil.getCallStack(10));
        boolean isNightMode = DarkModeChecker.isDarkIcon(AppContextHolder.getInstance().getContext(), isNavigationImmerse, isDarkImmersive);
        binding.searchLayout.llOperatorContainer.setTag(isNightMode);
        if (String.valueOf(110).equals(pageOperatorInfo.type)) {
            TextView hdView = view.findViewById(2131366631);
            if (hdView != null) {
                hdView.setText(ResourceUtils.Companion.getString(2131886961));
                hdView.setTextColor(ResourceUtils.Companion.getColor(isNightMode ? 2131102675 : 2131102574));
                view.setBackground(ResourceUtils.Companion.getDrawable(isNightMode ? 2131232363 : 2131232362));
            }
        }
        ImageView imageView = view.findViewById(2131363823);
        if (pageOperatorInfo.isDrawableValid(isNightMode)) {
            int image = isNightMode ? pageOperatorInfo.darkDrawable : pageOperatorInfo.drawable;
            ImageManager.getInstance().loadImage(imageView, view.getResources().getDrawable(image));
        } else if (imageView != null) {
            ImageManager.getInstance().loadImage(imageView, isNightMode ? pageOperatorInfo.darkImage : pageOperatorInfo.image);
        }
        // 频道选择无上报
        if (!Integer.toString(121).equals(pageOperatorInfo.type)) {
            operatorHelper.onOperatorExposure(pageEntity, pageOperatorInfo, index);
        }
        view.setOnClickListener(v -> onOperatorItemClick(pageOperatorInfo, pageEntity, index, v));
    }

    /**
     * The fragment argument is not used: the app bar is reset and the current child is refreshed
     * with the response.
     */
    @Override
    public void onRefreshChannel(Fragment fragment, String resp) {
        resetAppBarBehavior();
        refreshChannelFragment(resp);
    }

    /**
     * Any open bubble is closed first, even when no new one follows. A new bubble needs an
     * activity, the flag, the ViewModel's need for the guide, a visible history operator view and
     * its operator info; each failed step is logged.
     */
    public void showHistoryOperatorGuide(boolean showGuide) {
        HistoryBubbleManager.INSTANCE.dismissBubble(true);
        if (getActivity() == null || !showGuide) {
            BlockDebugKitKt.logBlock(TAG, FilmMainFragment::describeNoGuideShow);
            return;
        }
        if (!viewModel.getNeedHistoryGuide()) {
            BlockDebugKitKt.logBlock(TAG, FilmMainFragment::describeNoNeedHistoryGuide);
            return;
        }
        final View operatorItem = getOperatorGuideView();
        final PageGroupEntity.PageEntity.PageOperatorInfo operatorInfo = viewModel.getHistoryOperatorInfo();
        BlockDebugKitKt.logBlock(TAG, () -> describeGuideOperatorInfo(operatorItem));
        boolean isShow = operatorItem != null && operatorInfo != null && getContext() != null && showHistoryBubble(operatorInfo, operatorItem);
        if (!isShow) {
            BlockDebugKitKt.logBlock(TAG, FilmMainFragment::describeGuideFalse);
        }
    }

    /**
     * The guide is queued with level 20 in the common dialog manager instead of being shown at
     * once, using a weak reference to the current child as its lifecycle owner. showNewUserGuide
     * repeats all three checks when the message runs.
     */
    public void showCommonLevelDialog(PageGroupEntity.PageEntity pageEntity) {
        if (ServiceRouter.getService(ISelectedFilmService.class).isFilmPanelShowing()) {
            return;
        }

        if (!operatorHelper.isSfEntranceShown(pageEntity)) {
            return;
        }

        if (!needShowNewUserGuide()) {
            return;
        }
        WeakReference<LifecycleOwner> fragmentWeakReference = new WeakReference<>(getCurrentFragment());
        DialogCommonLevelShowManager.INSTANCE.sendDialogMessage(new DialogMessage(fragmentWeakReference, 20,
                () -> showNewUserGuide(pageEntity)));
    }

    /**
     * Updates the filter flag and link of the first page whose linkValue matches; an empty filter
     * link is logged but still stored. If that page is current, the filter button follows the flag
     * and a true flag sets linkType 109. A false flag leaves the linkType unchanged.
     */
    @Override
    public void refreshFilter(ChannelContainer.RefreshFilterInfo filterInfo) {
        if (filterInfo == null) {
            return;
        }

        if (BuildFlags.DEBUG) {
            AppLog.debug(TAG, "refreshFilter: " + filterInfo);
        }

        String linkValue = filterInfo.linkValue;
        if (linkValue == null) {
            return;
        }

        if (viewModel.getPageGroupsLiveData() == null || viewModel.getPageGroupsLiveData().getValue() == null
                || viewModel.getPageGroupsLiveData().getValue().isEmpty()) {
            return;
        }

        PageGroupEntity.PageEntity changedPageEntity = null;
        for (PageGroupEntity.PageEntity pageEntity : viewModel.getPageGroupsLiveData().getValue()) {
            if (pageEntity.linkValue != null && pageEntity.linkValue.equals(linkValue)) {
                changedPageEntity = pageEntity;

                changedPageEntity.filterFlag = filterInfo.filterFlag;
                changedPageEntity.filterLinkValue = filterInfo.filterLinkValue;
                if (TextUtils.isEmpty(changedPageEntity.filterLinkValue)) {
                    AppLog.error(TAG, "refreshFilter: filterLinkValue is empty!"
                            + " PageEntity.title= " + changedPageEntity.title
                            + ", PageEntity.code= " + changedPageEntity.code
                            + ", refreshFilterInfo= " + filterInfo);
                }
                break;
            }
        }

        if (changedPageEntity == null) {
            return;
        }

        PageGroupEntity.PageEntity currentPageEntity = getCurrentEntity();
        if (!TextUtils.isEmpty(changedPageEntity.linkValue)
                && changedPageEntity.linkValue.equals(currentPageEntity.linkValue)) {
            viewModel.setFilterVisible(changedPageEntity.filterFlag);
            if (changedPageEntity.filterFlag) {
                currentPageEntity.linkType = 109;
            }
        }
    }

    /**
     * Nothing happens here; onAttachFragment is where child fragments receive this fragment as
     * their container.
     */
    @Override
    public void setContainer(ChannelContainer container) {
    }

    /**
     * Returns true only after routing to the guide, in which case the film panel is marked visible
     * on the service. A showing panel, a hidden selection entrance or a failed
     * needShowNewUserGuide check each return false.
     */
    public boolean showNewUserGuide(PageGroupEntity.PageEntity pageEntity) {
        if (ServiceRouter.getService(ISelectedFilmService.class).isFilmPanelShowing()) {
            return false;
        }

        if (!operatorHelper.isSfEntranceShown(pageEntity)) {
            return false;
        }
        if (needShowNewUserGuide()) {
            AppLog.debug(TAG, "showNewUserGuide call = %s:", TraceUtil.getCallStack(10));
            Postcard postcard = ARouter.getInstance().build("/selectedfilm/new_user_guide");
            final PointF point = getViewCenter(binding.searchLayout.llOperatorContainerHead);
            postcard.withFloat("endX", point.x);
            postcard.withFloat("endY", point.y);
            postcard.navigation(getActivity());
            ServiceRouter.getService(ISelectedFilmService.class).setFilmPanelVisible(true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the bounds-checked current page, so a missing list or an out-of-range pager item does
     * nothing.
     */
    public void checkDialogForCurrentPage() {
        PageGroupEntity.PageEntity currentPageEntity = getCurrentPageEntity();
        if (currentPageEntity != null) {
            showCommonLevelDialog(currentPageEntity);
        }
    }

    /**
     * total is the child's scroll offset, and negative values are ignored. For a pure-picture page
     * outside top-immersive mode, the top cover fades in: 30 of 60 gives alpha 0.5, and 60 or more
     * gives 1. For absorb pages the top layers stay transparent up to the threshold. Icons turn
     * false past the threshold, or in immersive mode when the app bar offset equals the
     * SharedIntState value.
     */
    @Override
    public void onChannelScroll(int state, int total, boolean isAbsorbImmersive) {
        if (total < 0) {
            return;
        }
        PageGroupEntity.PageEntity pageEntity = getCurrentEntity();
        if (pageEntity.immerseColorEntity == null || !pageEntity.isOpenPageEffectSwitch()) {
            return;
        }

        if (pageEntity.isPurePicturePageEffect() && !isPureImageMode()) {
            getTopCover().setBackgroundColor(pageEntity.immerseColorEntity.getPageNavigationBackColor());
            if (total < scrollThreshold) {
                getTopCover().setAlpha(Math.min((float) total / scrollThreshold, 1.0f));
            } else {
                getTopCover().setAlpha(1f);
            }
        }

        if (isAbsorbImmersive && pageEntity.isAbsorbColorPageEffect()) {
            if (total == 0) {
                getTopView().setBackgroundColor(0);
                getTopContent().setBackgroundColor(0);
            } else {
                getTopView().setBackgroundColor(total <= scrollThreshold ?
                        0 : ResourceUtils.Companion.getColor(2131102650));
                getTopContent().setBackgroundColor(total <= scrollThreshold
                        ? 0 : ResourceUtils.Companion.getColor(2131102650));
            }

            // 更新透明度
            updateTopAlpha(total);
            boolean isNightMode = !((immersiveEnabled && lastScrollOffset[0] == SharedIntState.getSubValue())
                    || total > scrollThreshold);

            // 滑动的时候更新颜色
            boolean isNightModeTag = binding.tabs.getTag() == null || ((boolean) binding.tabs.getTag());
            if (isNightMode != isNightModeTag) {
                refreshTopViewUI(isNightMode);
            }
        }
    }

    /**
     * Takes the target tab from the channelId query parameter, or from the default page when
     * selectDefaultTab is "true". It selects only a non-empty target that differs from the current
     * page's linkValue.
     */
    @Override
    public void selectTab(Uri data) {
        if (data != null && viewModel != null) {
            PageGroupEntity.PageEntity currentPageEntity = getCurrentPageEntity();
            String currentTabLinkValue = currentPageEntity != null ? currentPageEntity.linkValue : "";
            String tabLinkValue = data.getQueryParameter("channelId");
            if ("true".equals(data.getQueryParameter("selectDefaultTab"))) {
                tabLinkValue = getDefaultTabLinkValue();
            }

            AppLog.info(TAG, "selectTab: uri= " + data
                    + ", tabLinkValue= " + tabLinkValue
                    + ", currentTabLinkValue= " + currentTabLinkValue);

            if (!TextUtils.isEmpty(tabLinkValue) && !tabLinkValue.equals(currentTabLinkValue)) {
                viewModel.setSelectChannelId(tabLinkValue);
                selectTabFromCode();
            }
        }
    }

    /**
     * 为精选入口添加上报参数
     *
     * @param contentStatBuilder 上报构建器
     * @return 添加参数后的构建器
     */
    public ContentStatBuilder addSearchPortalParams(ContentStatBuilder contentStatBuilder) {
        Map<String, String> params = new HashMap<>();
        params.put("moduleType", "search_portal");
        params.put("positionType", "cinema_entrance");
        return (ContentStatBuilder) contentStatBuilder.putExtras(params);
    }

    /**
     * 多频道上报
     */
    public void reportTabs(List<PageGroupEntity.PageEntity> channelGroups) {
        List<TabEnterEntity> tabList = new ArrayList<>();
        int position = 0;
        for (PageGroupEntity.PageEntity channel : channelGroups) {
            TabEnterEntity entity = new TabEnterEntity(channel.title, channel.linkValue);
            entity.tabSite = position;
            entity.configureID = channel.code;
            entity.strategyId = channel.strategyId;
            tabList.add(entity);
            position++;
        }
        initTabReport(binding.tabs, tabList, viewModel.getSourcePageInfoEntity());
    }

    /**
     * 更新屏幕宽度切换
     */
    public void updateWindowType(@NotNull UIConfig.WindowType windowType) {
        int margin = (int) ResourceUtils.Companion.getDimension(2131167857);
        LinearLayout.LayoutParams searchLayoutParam = (LinearLayout.LayoutParams) binding.search.getLayoutParams();
        switch (windowType) {
            case SMALL:
                searchLayoutParam.rightMargin = DimenExtendsKt.getDp(8);
                binding.tabs.setTabMinMargin(DimenExtendsKt.getDp(16));
                break;
            case MEDIUM:
                searchLayoutParam.rightMargin = margin;
                binding.tabs.setTabMinMargin(margin);
                break;
            case LARGE:
                searchLayoutParam.rightMargin = DimenExtendsKt.getDp(28);
                binding.tabs.setTabMinMargin(margin);
                break;
            default:
                break;
        }

        ViewExtendsKt.setHorizontalMargin(binding.searchLayout.searchLayoutContainer, margin, margin);
        binding.search.setLayoutParams(searchLayoutParam);
        binding.mainView.post(() -> updateOperatorAt(currentPosition));
    }

    /**
     * Fixed page id; initParams uses it to build the source page info.
     */
    public String getPageId() {
        return "100001";
    }

    /**
     * 获取页面名称
     */
    @Override
    public String getPageTitle() {
        if (viewModel.getPageGroupsLiveData() != null && viewModel.getPageGroupsLiveData().getValue() != null
                && !viewModel.getPageGroupsLiveData().getValue().isEmpty()) {
            return getCurrentEntity().title;
        }

        return super.getPageTitle();
    }

    /**
     * The pager position must lie inside the list, because get is called without a bounds check.
     */
    @Override
    public Map<String, String> getStatMap() {
        Map<String, String> map = new HashMap<>();
        int position = binding.viewPager.getCurrentItem();
        List<PageGroupEntity.PageEntity> childrenGroup = viewModel.getPageGroupsLiveData().getValue();
        if (ListUtils.isEmpty(childrenGroup)) {
            return map;
        }
        PageGroupEntity.PageEntity channel = childrenGroup.get(position);
        if (channel != null) {
            map.put("pageConfigureID", channel.code);
        }
        return map;
    }

    /**
     * Bounds-checked form of getCurrentEntity: it returns null when the ViewModel or list is
     * missing or the pager item lies outside the list.
     */
    @Nullable
    public PageGroupEntity.PageEntity getCurrentPageEntity() {
        if (viewModel == null || viewModel.getPageGroupsLiveData() == null || viewModel.getPageGroupsLiveData().getValue() == null) {
            return null;
        }

        int positionChannel = binding.viewPager.getCurrentItem();
        if (positionChannel >= 0 && positionChannel < viewModel.getPageGroupsLiveData().getValue().size()) {
            return viewModel.getPageGroupsLiveData().getValue().get(binding.viewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * Type 110 uses its own layout with scale-on-touch feedback, and every other type shares one
     * layout. The type is stored as the view's tag after binding, which getOperatorGuideView
     * relies on to find the history operator.
     */
    public View createOperatorView(PageGroupEntity.PageEntity pageEntity,
            PageGroupEntity.PageEntity.PageOperatorInfo pageOperatorInfo,
            int index) {
        View view = null;
        if (String.valueOf(110).equals(pageOperatorInfo.type)) {
            view = LayoutInflater.from(getContext()).inflate(2131559080, null);
            StViewScaleUtils.attachScaleTouchListeners(new View[]{view}, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(2131559079, null);
        }
        bindOperatorView(view, pageEntity, pageOperatorInfo, index);
        view.setTag(pageOperatorInfo.type);
        return view;
    }

    /**
     * Every child implementing ChannelContainerAware gets this fragment as its container when it
     * attaches.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof ChannelContainerAware) {
            ChannelContainerAware delegator = (ChannelContainerAware) childFragment;
            delegator.setContainer(this);
        }
    }

    /**
     * The navigation dialog is closed without animation before the new configuration takes effect.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissNavigationDialog(false);
    }

    /**
     * The ViewModel is scoped to this fragment. initParams must run before immersion is read,
     * because the channel type comes from the arguments. The threshold is then 60 with immersion
     * or defaultTopHeight without it.
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        exitTrack();
        LaunchTracer.INSTANCE.beginTrace("LongVideo.MainFragment.onCreate", true);
        super.onCreate(savedInstanceState);
        // 在onCreate中获取ViewModel
        viewModel = new ViewModelProvider(this).get(FilmMainViewModel.class);
        NetworkUtils.registerNetworkStatusChangedListener(this);
        // 接收参数传入viewModel
        initParams(viewModel);
        immersiveEnabled = SearchboxChannelConfigManager.INSTANCE.isChannelVisible(viewModel.getChannelType());
        scrollThreshold = immersiveEnabled ? 60 : defaultTopHeight;
        LaunchTracer.INSTANCE.endTrace("LongVideo.MainFragment.onCreate", null, true);
    }

    /**
     * hidden is set to false only after the view and observers exist, so applyCurrentPageImmersive
     * does nothing until then.
     */
    @Override
    @Nullable
    @org.jetbrains.annotations.Nullable
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater,
            @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
            @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        LaunchTracer.INSTANCE.beginTrace("LongVideo.MainFragment.onCreateView", true);
        super.onCreateView(inflater, container, savedInstanceState);
        layoutInflater = inflater;
        View view = inflateLayout(inflater, container, savedInstanceState);
        // 开启数据监听，放在view创建后面
        observeViewModel(viewModel);
        initWindowTypeObserver();
        initVipService();
        hidden = false;
        LaunchTracer.INSTANCE.endTrace("LongVideo.MainFragment.onCreateView", null, true);
        return view;
    }

    /**
     * Releases the list-play dispatcher and the activity service, closes the dialog and
     * unregisters the network and preload listeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        ListPlayDispatcher.getInstance().release();
        ServiceRouter.getService(IActivityService.class).release();
        dismissNavigationDialog(false);
        viewModel.unregisterPreloadListener();
    }

    /**
     * Listeners and pending callbacks are removed before super.onDestroyView, while the binding's
     * views are still reachable.
     */
    @Override
    public void onDestroyView() {
        getTopView().getViewTreeObserver().removeOnGlobalLayoutListener(topViewLayoutListener);
        binding.appbarlayout.removeOnOffsetChangedListener(appBarOffsetListener);
        binding.tabs.removeCallbacks(removeLayoutRunnable);
        binding.tabs.getViewTreeObserver().removeOnGlobalLayoutListener(topLayoutListener);
        super.onDestroyView();
    }

    /**
     * Maps the width size class to a window type, with compact or unknown widths treated as SMALL;
     * nothing happens without a responsive UI model.
     */
    @Override
    public void onFragmentResume(boolean isForuceVisibleLogic) {
        super.onFragmentResume(isForuceVisibleLogic);
        operatorHelper.markFragmentResumed();
        if (getResponsiveUIModel() == null) {
            return;
        }

        UIConfig.WindowType windowSource = UIConfig.WindowType.SMALL;
        WindowWidthSizeClass windowWidthSizeClass = getResponsiveUIModel().windowSizeClass().getWindowWidthSizeClass();
        if (windowWidthSizeClass == WindowWidthSizeClass.Medium) {
            windowSource = UIConfig.WindowType.MEDIUM;
        } else if (windowWidthSizeClass == WindowWidthSizeClass.Expanded) {
            windowSource = UIConfig.WindowType.LARGE;
        }

        updateWindowType(windowSource);
    }

    /**
     * The change is forwarded to the current child first. hidden is stored before the branch, so
     * applyCurrentPageImmersive runs when the fragment is shown. Hiding resets the system bars
     * unless the main tab activity is immersive. In preload or free mode, showing checks whether
     * the data has expired and hiding records the pause time.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLog.info(TAG, "onHiddenChanged : hidden: " + hidden);
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            return;
        }
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment.isAdded()) {
            currentFragment.onHiddenChanged(hidden);
        }

        setHotKeywordsVisible(hidden);
        this.hidden = hidden;
        if (hidden) {
            FragmentActivity activity = getActivity();
            if (activity != null && !ServiceRouter.getService(IMainTabActService.class).isImmersive(activity)) {
                // 恢复statusBar与navigationBar设置
                ActivityTrackHelper.resetSystemBars(activity);
            }
        } else {
            updateHomeTypeBar();
            applyCurrentPageImmersive();
        }
        if ((isPreloadMode() || isPureFreeMode()) && !this.hidden) {
            refreshIfExpired();
        }
        if ((isPreloadMode() || isPureFreeMode()) && this.hidden) {
            pauseTime = System.currentTimeMillis();
        }
    }

    /**
     * Closes any open history bubble when the fragment becomes invisible.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        HistoryBubbleManager.INSTANCE.dismissBubble(true);
    }

    /**
     * The pause time is recorded only while the fragment is not hidden, so a pause while hidden
     * keeps the time recorded when it was hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if ((isPreloadMode() || isPureFreeMode()) && !hidden) {
            pauseTime = System.currentTimeMillis();
        }
    }

    /**
     * Re-applies immersion and hot words, then reloads if the pause lasted a full refresh period.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLog.info(TAG, "onResume");
        applyCurrentPageImmersive();
        updateHotKeywordsVisibility();
        if ((isPreloadMode() || isPureFreeMode()) && !hidden) {
            refreshIfExpired();
        }
    }

    /**
     * The reload listener makes the error and no-network views retry through initData.
     */
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOnReloadListener(v -> initData());
        initData();
    }

    /**
     * The current child is paused or resumed with the activity only if it implements
     * FragmentRefreshListener; pagerAdapter must already exist.
     */
    @Override
    public void onVisibleChanged(boolean isActivityVisible) {
        super.onVisibleChanged(isActivityVisible);

        if (!isActivityVisible) {
            ServiceRouter.getService(IActivityService.class).onPageInvisible(this);
        }
        Fragment currentFragment = pagerAdapter.getItem(currentPosition);
        if (currentFragment instanceof FragmentRefreshListener) {
            if (isActivityVisible) {
                currentFragment.onResume();
            } else {
                currentFragment.onPause();
            }
        }
    }

    /**
     * A page without colour settings only resets the bottom tabs to the night-mode default and
     * keeps the top bar as it is. When the current main tab carries its own config, that config
     * overwrites the page's flags, colours and icon colours. The branches then choose
     * channel-home, pure-picture, absorb or plain styling, and the scroll flags are updated last.
     */
    public void applyPageImmersive(@NonNull PageGroupEntity.PageEntity pageEntity) {
        ImmerseColorEntity immerseColorEntity = pageEntity.immerseColorEntity;
        if (immerseColorEntity == null) {
            applyTabImmersedConfig(TabImmersedConfig.generateImmersedConfigByNightMode());
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        TabInfo currentTab = ServiceRouter.getService(IMainTabActService.class).getCurrentTab(activity);
        if (currentTab != null && currentTab.getTabImmersedConfig() != null) {
            TabImmersedConfig value = currentTab.getTabImmersedConfig();
            int isImmersive = value.isBottomImmerse() ? 1 : 0;
            String backgroundColor = value.getBackgroundColor();
            boolean darkMode = value.getTabBackColorDarkMode();
            immerseColorEntity.setIsNavigationImmerseView(isImmersive);
            immerseColorEntity.setIsListImmerseView(isImmersive);
            immerseColorEntity.setIsBottomTabImmerseView(isImmersive);
            immerseColorEntity.setPageNavigationBackColor(backgroundColor);
            immerseColorEntity.setPageListBackColor(backgroundColor);
            immerseColorEntity.setPageTabBackColor(backgroundColor);
            immerseColorEntity.setNavigationIconColor(darkMode);
            immerseColorEntity.setListIconColor(darkMode);
            immerseColorEntity.setTabIconColor(darkMode);
        }

        if (ChannelOperater.isChannelHomeImmersive(pageEntity)) {
            applyChannelHomeImmersive(immerseColorEntity);
        } else if (pageEntity.isOpenPageEffectSwitch()) {
            if (pageEntity.isPurePicturePageEffect() && pageEntity.pageImmersionData != null) {
                applyPureImageEffect(pageEntity, immerseColorEntity);
            } else if (pageEntity.isAbsorbColorPageEffect()) {
                applyAbsorbColorImmersive(pageEntity, immerseColorEntity);
            } else {
                applyNonImmersive(pageEntity, immerseColorEntity);
            }
        } else {
            applyNonImmersive(pageEntity, immerseColorEntity);
        }

        updateAppBarScrollFlags(pageEntity);
    }

    /**
     * Events whose identity code differs from the current child's hashCode come from another page
     * and are dropped after logging. The banner colour goes to the channel cover and the alpha
     * follows the event state. In immersive mode the status-bar cover takes the colour only while
     * both the app bar and banner offsets are below the threshold.
     */
    @Override
    public void onBannerSwitchEvent(BannerSwitchEvent eventBannerSwitch) {
        PageGroupEntity.PageEntity pageEntity = getCurrentEntity();
        if (eventBannerSwitch == null) {
            AppLog.warn(TAG, "onChannelImmersiveColor fail: eventBannerSwitch is null! pageTitle= " + pageEntity.title
                    + ", pageCode= " + pageEntity.code);
            return;
        }

        int identityCode = eventBannerSwitch.getIdentityCode();
        int currentFragmentHashCode = getCurrentFragment().hashCode();
        if (identityCode != currentFragmentHashCode) {
            AppLog.warn(TAG, "onChannelImmersiveColor identity fail: pageTitle= " + pageEntity.title
                    + ", pageCode= " + pageEntity.code
                    + ", identityCode= " + identityCode
                    + ", currentFragmentHashCode= " + currentFragmentHashCode);
            return;
        }
        int channelColor = eventBannerSwitch.getColor();
        AppLog.info(TAG, "onChannelImmersiveColor: pageTitle= " + pageEntity.title
                + ", pageCode= " + pageEntity.code
                + ", color= " + String.format("#%08X", channelColor));

        getChannelCover().setImmersiveColor(channelColor);
        int state = eventBannerSwitch.getState();
        updateTopAlpha(state);

        if (immersiveEnabled) {
            int total = lastScrollOffset[0];
            if (total < scrollThreshold && state < scrollThreshold) {
                binding.statueBarCover.setGradientColor(channelColor);
            }
        }
    }

    /**
     * All observers use the view lifecycle owner, so they stop when the view is destroyed and are
     * registered again with the next view.
     */
    public void observeViewModel(FilmMainViewModel viewModel) {
        viewModel.getLoadState().geState().observe(getViewLifecycleOwner(), state -> onPageStateChanged((int) state));
        viewModel.getChannelTotalInfo().observe(getViewLifecycleOwner(), result -> onChannelTotalInfoChanged(viewModel, result));
        viewModel.getPageGroupsLiveData().observe(getViewLifecycleOwner(), pageItems -> onPageGroupsChanged(viewModel, pageItems));
        // 监听红点变化
        viewModel.getChannelRedHotLiveData().observe(getViewLifecycleOwner(), this::onChannelRedHotChanged);
        // 网络恢复后重新请求数据
        viewModel.getIsNetworkConnected().observe(getViewLifecycleOwner(), this::onNetworkConnectedChanged);
        viewModel.getSearchBoxStyle().observe(getViewLifecycleOwner(), isOpen -> updateTabMargin((boolean) isOpen));
        utils.observeDialogShowingState(this);
    }

    /**
     * 解析参数并传入viewModel
     *
     * @param viewModel 接收参数的viewModel
     */
    public void initParams(FilmMainViewModel viewModel) {
        Activity activity = getActivity();
        if (getArguments() != null && activity != null) {
            int homeType = getArguments().getInt("homeType", 0);
            if (homeType != 0 && homeType != HOME_TYPE_CHANNEL) {
                homeType = 0;
            }
            SourcePageInfoEntity activityInfoEntity = (SourcePageInfoEntity) activity.getIntent()
                    .getParcelableExtra("SourcePageInfoEntity");
            SourcePageInfoEntity sourcePageInfoEntity = new SourcePageInfoEntity(getPageId(), activityInfoEntity);
            // 暗词部分
            ArrayList<String> darkList = getArguments().containsKey("dark_list")
                    ? getArguments().getStringArrayList("dark_list") : null;
            String darkTransparent = getArguments().getString("dark_transparent", "");
            String darkOperateEntrance = getArguments().getString("dark_OperateEntrance", "");
            int searchBoxStyle = getArguments().getInt("search_box_style", 0);
            int searchNewStyle = getArguments().getInt("search_box_new_style", 0);
            String channelId = getArguments().getString("channelId", "");
            String channelCode = getArguments().getString("channel_code", "");
            String channelName = getArguments().getString("channel_name", "");
            String channelType = getArguments().getString("channel_type", TabTypeHelper.TabType.LONG_VIDEO.getType());
            String homeExt = getArguments().getString("ext", "");
            String bottomTabName = getArguments().getString("bottom_tab_name", "");
            String pageId = getArguments().getString("page_id", "");
            String openFrom = getArguments().getString("openFrom", null);
            AppLog.info(TAG, "Long video tab from deeplink :" + channelId);
            AppLog.info(TAG, "initParam channelCode:" + channelCode + " ,channelName:" + channelName
                    + " ,pageID:" + pageId + " channelType:" + channelType);
            ServiceRouter.getService(ICastService.class).getCastReportService(0).setSourcePageInfoEntity(sourcePageInfoEntity);
            ServiceRouter.getService(ICastService.class).getCastReportService(1).setSourcePageInfoEntity(sourcePageInfoEntity);
            ServiceRouter.getService(ICastService.class).getCastReportService(2).setSourcePageInfoEntity(sourcePageInfoEntity);
            viewModel.setSourcePageInfoEntity(sourcePageInfoEntity);
            viewModel.setDarkList(darkList);
            viewModel.setDarkTransparent(darkTransparent);
            viewModel.setDarkOperateEntrance(darkOperateEntrance);
            viewModel.setSelectChannelId(channelId);
            viewModel.setChannelCode(channelCode);
            viewModel.setChannelName(channelName);
            viewModel.setChannelType(channelType);
            viewModel.setHomeType(homeType);
            viewModel.setHomeExt(homeExt);
            viewModel.setBottomTabName(bottomTabName);
            viewModel.setTargetPageId(pageId);
            viewModel.setOpenFrom(openFrom);
            boolean value;
            if (isPureFreeMode()) {
                value = (searchNewStyle & 4) > 0;
            } else {
                value = 1 == searchBoxStyle && TextUtils.isEmpty(channelCode);
            }
            viewModel.setSearchBoxStyle(value);
            updateHomeTypeBar();
        }
        childFragmentManager = getChildFragmentManager();
    }

    /**
     * Top-immersive mode evaluated for the current page.
     */
    private boolean isPureImageMode() {
        return isTopImmersiveMode(getCurrentEntity());
    }

    /**
     * True when the channel type is the free long-video channel type.
     */
    private boolean isPureFreeMode() {
        return TextUtils.equals(viewModel.getChannelType(), TabTypeHelper.TabType.FREE_CHANNEL_LV.getType());
    }

    /**
     * An empty channel id means the fragment relies on preloaded or default film-channel data.
     */
    private boolean isPreloadMode() {
        return TextUtils.isEmpty(viewModel.getChannelId());
    }

    private void hideMainView() {
        binding.mainView.setVisibility(View.GONE);
    }

    private void showMainView() {
        binding.mainView.setVisibility(View.VISIBLE);
    }

    private int getSelectedTabPosition() {
        return binding.tabs.getSelectedTabPosition();
    }

    /**
     * 使用预加载的频道数据
     */
    private void applyPreloadGroups(UnifiedFilmMainGroupsResult mainGroupsResult) {
        viewModel.handlePageGroup(mainGroupsResult.second, true);
    }

    public View getAppBarLayout() {
        return binding.appbarlayout;
    }

    public void setTabSelectLocked(boolean tabSelectLocked) {
        this.tabSelectLocked = tabSelectLocked;
    }

    public FilmHomeImmersiveCover getChannelCover() {
        return binding.channelCover;
    }

    /**
     * Looks up the pager's current item in the adapter; the adapter must already exist.
     */
    public Fragment getCurrentFragment() {
        return pagerAdapter.getItem(binding.viewPager.getCurrentItem());
    }

    /**
     * No bounds or null checks: callers must make sure the list is non-null and covers the pager's
     * current item.
     */
    public PageGroupEntity.PageEntity getCurrentEntity() {
        return viewModel.getPageGroupsLiveData().getValue().get(binding.viewPager.getCurrentItem());
    }

    public boolean isTabSelectLocked() {
        return tabSelectLocked;
    }

    /**
     * Connectivity changes only update the LiveData; onNetworkConnectedChanged decides whether to
     * reload.
     */
    @Override
    public void onConnected(@NonNull NetworkUtils.NetworkType networkType, @NonNull NetworkUtils.NetworkType lastNetworkType) {
        viewModel.setIsNetworkConnected(true);
    }

    @Override
    public void onDisconnected() {
        viewModel.setIsNetworkConnected(false);
    }

    @Override
    public void onWindowTypeChange(boolean isChanged, @NotNull UIConfig.WindowType windowType, @NotNull WindowSplitType splitType) {
        updateWindowType(windowType);
    }

    public View getTopContent() {
        return binding.topContent;
    }

    public View getTopCover() {
        return binding.topCover;
    }

    /**
     * Once the navigation dialog reports a dismissal, later dialogs are created with shouldRefresh
     * false.
     */
    @Override
    public void onDismissed() {
        shouldRefresh = false;
    }

    public View getTopView() {
        return binding.topView;
    }

    /**
     * tab选中监听
     */
    public final class TabChangeListener implements COUITabLayout.OnTabSelectedListener {

        /**
         * The app bar is reset and the tabs are styled with page colours at once; the operator
         * update for the same position is posted so it runs after the selection has settled.
         */
        @Override
        public void onTabSelected(COUITab tab) {
            setTabSelectLocked(false);
            resetAppBarBehavior();
            updateTabsImmerse(tab.getPosition(), -1);
            int position = tab.getPosition();
            binding.mainView.post(() -> updateOperatorAt(position));
        }

        @Override
        public void onTabReselected(COUITab tab) {
            refreshChannelFragment("clickChannel");
        }

        @Override
        public void onTabUnselected(COUITab tab) {
        }
    }

    /**
     * 页面切换监听
     */
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Ignored for positions the adapter does not cover. Otherwise the app bar is reset, the
         * position recorded and the filter state updated. An H5 channel reloads, and grayscale and
         * immersion are applied from the page. The badge state is handled next, dialogs are
         * checked, and the message assistant is notified with the logged-in user id.
         */
        @Override
        public void onPageSelected(int position) {
            if (pagerAdapter != null && pagerAdapter.getCount() > position) {
                // 重置下behavior的状态
                resetAppBarBehavior();
                Fragment fragment = pagerAdapter.getItem(position);
                currentPosition = position;
                onTabSelectedAt(position);
                if (!(fragment instanceof FilmChannelFragment) && !(fragment instanceof FragmentRefreshListener)
                        && fragment instanceof LongVideoH5Fragment) {
                    ((LongVideoH5Fragment) fragment).reloadUrl();
                }
                ChannelRedHot channelRedHot = viewModel.getChannelRedHotLiveData().getValue();
                List<PageGroupEntity.PageEntity> pages = viewModel.getPageGroupsLiveData() == null ? null : viewModel.getPageGroupsLiveData().getValue();
                if (pages != null && pages.size() > position) {
                    PageGroupEntity.PageEntity pageEntity = pages.get(position);
                    onUpdateGrayscale(pageEntity.isGrayScalePageEffect());
                    applyPageImmersive(pageEntity);

                    if (channelRedHot != null) {
                        // Arriving on the badge channel auto-refreshes it only when the badge
                        // position matches and it was adjacent before. Clearing the LiveData then
                        // reaches onChannelRedHotChanged with null, which turns off every dot.
                        // Arriving elsewhere only recomputes the nearby flag for the new position.
                        if (channelRedHot.getChannelUkId().equals(pageEntity.code)) {
                            if (redHotPosition == position && redHotNearby) {
                                refreshChildFragment(fragment, "autoRefresh", true, false);
                            }

                            ChannelRedHelper.saveDismissRedTime(channelRedHot, true);
                            viewModel.getChannelRedHotLiveData().setValue(null);
                        } else {
                            updateRedHotNearby(pages, position, channelRedHot);
                        }
                    }

                    checkDialogConfigShow(pageEntity);
                }
                ServiceRouter.getService(IMessageAssistantService.class)
                        .notifyNewMessage(ServiceRouter.getService(IUniformLoginService.class).getUid());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        }
    }
}
