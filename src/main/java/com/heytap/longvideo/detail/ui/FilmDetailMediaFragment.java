/*
 * Runs the media half of a film detail page: a two-column staggered list fed from
 * FilmDetailViewModel LiveData, plus state views (loading, empty, error, no network) chosen by an
 * integer request status. Observers registered in onCreateView send view-model and catch-service
 * results to handlers that patch the adapter, switch load-more on or off, open bottom panels or
 * the task-to-unlock dialog, and report statistics. The view model and play model are scoped to
 * the parent fragment when there is one, so the parent and this fragment share the same LiveData,
 * and the parent hears about catch and collect changes through weak references taken in onAttach.
 * In tablet or split layouts the adapter shows the episode feed list while feed items wait in
 * windowAdList, and loadMoreIfNeeded puts them back when the layout returns to a single pane.
 * onCreate must run before onCreateView, because the adapter and observers use the view models,
 * services and helpers it creates.
 */
package com.heytap.longvideo.detail.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapteritem.ItemContext;
import app.AppContextHolder;
import longvideo.util.BusChannelUtils;
import com.heytap.longvideo.protocols.comment.IFilmCommentService;
import app.common3.BuildFlags;
import longvideo.deeplink.DeeplinkParams;
import com.heytap.yoli.videoshare.NoInterestDialogHelper;
import app.event.AdFeedBackEvent;
import app.event.EventItemDelete;
import app.feed.entity.FeedEntityUtilKt;
import app.film.EpisodeCallback;
import app.film.EpisodeSelectListener;
import longvideo.holder.UnifiedRankingSlideDrawerListener;
import app.log4.YoliLog;
import app.media3.PlayerError;
import app.route.PageNavigationUtils;
import app.pip2.PipModeListener;
import app.player2.PlayerView2;
import app.player2.ViewAttachable;
import recycler.RecyclerUtils;
import app.film.report.FilmDetailReportManager;
import route.RouteServiceManager;
import app.series.FeedExposureReporter;
import app.series.StatisticReporter;
import app.service.ServiceRouter;
import app.lock.ShowOnLockManager;
import app.statreport.FilmEventReportUtil;
import theme.ThemeSettings;
import campaign.unlock.UnlockTaskService;
import com.heytap.yoli.component.utils.ListUtils;
import campaign.vip.TaskToUnlockEpisodePanelEntity;
import app.webview2.PipSettings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment;
import com.garberex.responsiveui.config.UIConfig;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.cavideo.CaAdNativeRepo;
import com.heytap.common.ad.cavideo.longdetail.FilmDetailFlowerAdSdkHelper;
import com.heytap.common.ad.market.utils.DownloadUtil;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.FilmDetailMediaFragmentBinding;
import com.heytap.longvideo.detail.ui.adapter.Dismissible;
import com.heytap.longvideo.detail.ui.adapter.EpisodeAdapterUtils;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailActionListener;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailAdapter;
import com.heytap.longvideo.detail.ui.adapter.diffutil.DetailItemDiffCallback;
import com.heytap.longvideo.detail.ui.operation.core.DrareVanUtils;
import com.heytap.longvideo.detail.utils.ActivityStateUtils;
import com.heytap.longvideo.detail.utils.DetailCommonUtilsKt;
import com.heytap.longvideo.detail.utils.DetailSpecialFixUtils;
import com.heytap.longvideo.detail.utils.DetailStatUtils;
import com.heytap.longvideo.detail.utils.LongVideoIntentFactory;
import com.heytap.longvideo.detail.utils.NightModeTracker;
import com.heytap.longvideo.detail.utils.PositionUtil;
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel;
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel;
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean;
import com.heytap.longvideo.detail.viewmodel.bean.PopTaskToUnlockEpisodeDialogEntity;
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean;
import com.heytap.longvideo.detail.viewmodel.bean.ShowInteractViewBean;
import com.heytap.longvideo.detail.viewmodel.selector.RetainStrategyManager;
import com.heytap.longvideo.detail.widget.dialog.DetailPopManager;
import com.heytap.longvideo.detail.widget.dialog.TabletChooseEpisodeDialog;
import com.heytap.longvideo.framework.app.FilmFragment;
import com.heytap.longvideo.framework.http.NetworkChecker;
import com.heytap.longvideo.framework.pay.LongvideoPay;
import com.heytap.longvideo.framework.utils.FilmBubbleHelper;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.PlayerWidthUtils;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService;
import com.heytap.longvideo.protocols.detail.IDetailService;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.longvideo.cybebex.utils.RewardVideoTaskStore;
import com.heytap.longvideo.vip.manager.FilmVipAccountManager;
import com.heytap.mid_kit.common.utils.CybeBexTaskUtils;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.taskForBenefits.workflow.taskPanel.ui.UnlockConfirmDialog;
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedDetailVideoInfoEntity;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity;
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.commoninterface.campaign.bean.TaskResult;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.LongVideoNoInterestInfo;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.TagInfoBean;
import com.heytap.yoli.commoninterface.longvideo.bean.TaskForEpisode;
import com.heytap.yoli.commoninterface.longvideo.bean.TaskStatus;
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.commoninterface.pip.IPipHelper;
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService;
import com.heytap.yoli.commoninterface.share.model.DeleteInfo;
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.stat.constants.StatisticsValue;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ChannelCodeMapper;
import com.heytap.yoli.component.utils.ImmersiveUtils;
import com.heytap.yoli.component.utils.ListAnimToolsKt;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveToastUtilsKt;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.ShowOnLock;
import com.heytap.yoli.component.utils.StatusBarHelper;
import com.heytap.yoli.component.utils.WindowSplitType;
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter;
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity;
import com.heytap.yoli.longvideo.datalist.ui.recyclerview.FilmListItemDecoration;
import com.heytap.yoli.longvideo.datalist.viewmodel.SlideTabViewModel;
import com.ixtavio.ca.video.ui.api.VideoAdViewHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Media part of the film detail page: detail list, episode panels and catch/collect actions.
 */
public class FilmDetailMediaFragment extends FilmFragment implements FilmDetailActionListener, ViewAttachable, UnifiedRankingSlideDrawerListener, Dismissible {
    private static final String TAG = "FilmDetailMediaFragment";
    /**
     * View binding created in inflateContentView; almost every UI handler reads it, so those
     * handlers expect the fragment's view to exist.
     */
    private FilmDetailMediaFragmentBinding binding;
    /**
     * Saved in onCreateView; inflateContentView inflates with this field rather than with its own
     * inflater parameter.
     */
    private LayoutInflater layoutInflater;
    /**
     * Page view model, scoped to the parent fragment when one exists (see onCreate), so this
     * fragment and its parent observe the same request status, feed lists and detail data.
     */
    private FilmDetailViewModel viewModel;
    /**
     * Activity-scoped view model; processDetailEntity hands it windowAdList as the feeds content
     * list.
     */
    private SlideTabViewModel slideTabViewModel;
    /**
     * Play model with the same owner as viewModel; holds the video detail, play holder and detail
     * info holder that the task, speed and error paths write into.
     */
    private FilmDetailPlayModel playModel;
    /**
     * ItemContext created in initRecyclerView and passed to every FilmDetailAdapter, including the
     * one rebuilt in refreshForUiMode; dialogs also take their activity and context from it.
     */
    private ItemContext eventListener;
    /**
     * Replaced by a new instance in refreshForUiMode, so code must read this field each time
     * rather than keep its own reference.
     */
    private FilmDetailAdapter adapter;
    /**
     * Opens the episode, source, language, rank, category, slide and summary panels; dismissPanels
     * closes all of them through it.
     */
    private DetailPopManager bottomSheetHelper;
    /**
     * Night-mode state last applied; handleUiModeChange compares the current theme with it and
     * rebuilds the list only when they differ.
     */
    private boolean isDarkMode;
    /**
     * Weak reference to the most recent no-interest dialog, set by onItemDeleted or reportAdStat
     * and closed by dismissDialogsAndComment.
     */
    private WeakReference<AlertDialog> dialogRef;
    /**
     * Fetched once in onCreate; initObserver observes its result LiveData and unregisterObservers
     * detaches them.
     */
    private ITelveNexService telveNexService;
    /**
     * Created in onCreate; updates chase status, download status and the detail list inside the
     * adapter, and reports whether the list holds the special-style items.
     */
    private EpisodeAdapterUtils adHelper;
    /**
     * Player view handed in through attachView; showDesignThemeDialog opens the summary panel only
     * while this reference still resolves.
     */
    private WeakReference<PlayerView2> listenerRef;
    /**
     * Set in onAttach only when the parent fragment implements EpisodeCallback; catch changes are
     * forwarded to it and skipped when it is null or cleared.
     */
    private WeakReference<EpisodeCallback> parentCatchListenerRef;
    /**
     * Set in onAttach only when the parent fragment implements EpisodeSelectListener;
     * updateFavoriteStatus forwards the episode to it.
     */
    private WeakReference<EpisodeSelectListener> parentCollectListenerRef;
    /**
     * Tablet episode chooser opened by showTrailerDialog; it is cleared on dismiss so the next
     * call does not find a stale dialog.
     */
    private TabletChooseEpisodeDialog episodeChooserDialog;
    /**
     * Created in onCreate and bound to each adapter instance, both in initRecyclerView and when
     * refreshForUiMode builds a new adapter.
     */
    private FeedExposureReporter flowerAdHelper;

    /** Whether the window is laid out as a tablet. */
    private boolean isTablet = false;
    /** Whether the window is split. */
    private boolean isWindowSplit = false;
    /**
     * Feed items kept aside while the list is shown in tablet or split layout.
     */
    @NonNull
    private final ArrayList<DrareVanContentEntity> windowAdList = new ArrayList<>();

    // accumulated scroll distance used to toggle the interaction view
    private int scrollOffset = 0;

    /** Whether the activity is in multi-window mode. */
    private boolean isInMultiWindow = false;

    /** Whether the task-to-unlock-episode dialog is showing. */
    private boolean isShowingTaskDialog = false;

    /**
     * Last dialog returned by the unlock service in showDalveTecDialog; it is dismissed when the
     * PIP callback reports true, when the device turns landscape or when the UI mode changes.
     */
    private COUIBottomSheetDialogFragment bottomSheetDialog = null;
    /** PIP helper of the activity. */
    private IPipHelper pipHelper = null;
    /**
     * Background color of the current design theme; zero means no theme has set it yet, and the
     * task callbacks then leave the navigation bar color alone.
     */
    private int backgroundColor = 0;

    /**
     * Added to pipHelper in initObserver and removed in onDestroy; it forwards to
     * onBottomSheetResult, which closes the task dialog when the value is true.
     */
    private PipModeListener pipCallback = shown -> {
        onBottomSheetResult(shown);
    };

    // shows the main view after ten frames have been drawn
    public Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        // Counts doFrame calls since the callback was last posted; reset to 0 after it fires so
        // the next scheduleFrameRedraw again waits ten frames.
        public int frameCount = 0;

        @Override
        public void doFrame(long frameTimeNanos) {
            // Pre-increment means the first call makes the count 1, so the views switch on the
            // tenth call after nine re-posts; until then the callback posts itself for the next
            // frame.
            if (++frameCount == 10) {
                showMainView();
                hideStateView();
                frameCount = 0;
            } else {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    /**
     * Creates the fragment.
     *
     * @param arguments arguments
     * @return Fragment
     */
    public static FilmDetailMediaFragment newInstance(Bundle arguments) {
        // With null arguments no bundle is set, so getArguments returns null and
        // applyPlaySpeedFromArgs keeps the default speed.
        FilmDetailMediaFragment fragment = new FilmDetailMediaFragment();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    private void initStateView() {
        // In a floating window the status bar and the decor view are painted black before the
        // state view is used; other window modes keep their colors.
        if (ResponsiveUtilsKt.isFloatingWindow(getActivity())) {
            StatusBarHelper.setStatusBarColor(getActivity(), ResourceUtils.INSTANCE.getColor(R.color.black));
            getActivity().getWindow().getDecorView().setBackgroundColor(ResourceUtils.INSTANCE.getColor(R.color.black));
        }
        // The reload button of the state view runs onReloadClick, which may reset the view-model
        // helper before requesting the page again.
        setOnReloadListener(this::onReloadClick);
    }

    private int getStatusBarTopPaddingArg() {
        // Returns the available width that PlayerWidthUtils computes for the activity; every panel
        // call in this fragment receives this value as its int argument.
        return PlayerWidthUtils.computeAvailableWidth(getActivity());
    }

    private void initData() {
        // Clearing the shortcut flag lets loadDetailIfNeeded offer the desktop shortcut again
        // after this load.
        viewModel.setShortcutShown(false);
        refreshPage();
    }

    private void showNoNetworkStateLater() {
        // Posted to the container so it runs after the next layout pass, when
        // updateStateViewLocation can read a measured height.
        getStateViewContainer().post(() -> showNoNetworkState());
    }

    private void showNoNetworkState() {
        updateStateViewLocation();
        showNoNetworkView();
        mStateView.lottiePlayAnimation();
    }

    private void updateStateViewLocation() {
        // Moves the shared state view from its current parent into mainView; nothing happens if it
        // has no parent or there is no container.
        if (mStateView.getParent() != null && getStateViewContainer() != null) {
            ((ViewGroup) mStateView.getParent()).removeView(mStateView);
            // Height falls back to the container's measured height only when stateViewHeight is 0,
            // for example before the root has been laid out; a root height of 1200 px wins over
            // any measured value.
            int paramsHeight = getStateViewContainer().getMeasuredHeight();
            int stateViewHeight = stateViewHeight();
            if (stateViewHeight > 0) {
                paramsHeight = stateViewHeight;
            }
            ((ViewGroup) getStateViewContainer()).addView(mStateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paramsHeight));
        }
    }

    private void updateCatchStatus(Map<String, Object> result) {
        // The query result map is keyed by sid: feature type 1 reads the plain sid, any other type
        // reads sid + "_subscribe"; for sid "123" with type 2 the key is "123_subscribe", and the
        // value "1" means caught.
        String targetSid = viewModel.getPageSid();
        if (viewModel.getPositiveData() != null && viewModel.getPositiveData().first != null) {
            Object subscribe = result.get(((SelectEpisodeItemBean) viewModel.getPositiveData().first).getMetadataBean().getFeatureType() != 1 ? targetSid + "_subscribe" : targetSid);
            if (adHelper != null) {
                adHelper.updateChaseAlbumStatus(adapter, "1".equals(subscribe));
            }
            if (parentCatchListenerRef != null) {
                EpisodeCallback cb = parentCatchListenerRef.get();
                if (cb != null) {
                    // The parent is only told that parameters changed (null is passed); it does
                    // not receive the new status itself.
                    cb.onParamsChanged(null);
                }
            }
        }
    }

    private void destroyCatchService() {
        // Resolves the catch service by its ARouter path each time and lets it release its state;
        // a null result from navigation is skipped.
        ITelveNexService service = (ITelveNexService) ARouter.getInstance().build("/telvenex/service/catch_video").navigation();
        if (service != null) {
            service.onDestroy();
        }
    }

    private void refreshHomeService(IHomeService s, boolean isNetConnected) {
        // Nothing to do once the home config is ready; otherwise a connected network releases the
        // home preload and an offline one asks for a preload.
        if (s.getHomeConfig().isReady()) {
            return;
        }
        if (isNetConnected) {
            s.releaseHome();
            return;
        }
        s.preloadHome();
    }

    private void applyDiffResult(List<DrareVanContentEntity> newList) {
        List<DrareVanContentEntity> oldList = adapter.getDataList();
        // The diff is computed against the adapter's current list in every layout, but it is only
        // dispatched in single-pane mode.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DetailItemDiffCallback(oldList, newList, viewModel.getPromotedStyleTypes()));
        // In tablet or split layout the adapter shows the episode feed list rather than newList,
        // so the diff is dispatched only when the adapter shows newList.
        if (!isTablet && !isWindowSplit) {
            adapter.setNewList(newList);
            diffResult.dispatchUpdatesTo(adapter);
        } else if (viewModel.getEpisodeFeedList().getValue() != null) {
            adapter.setNewList(viewModel.getEpisodeFeedList().getValue());
            adapter.notifyDataSetChanged();
        }
        // Episode and trailer rows are re-bound with payloads after any list change so their
        // contents follow the new media detail.
        refreshMediaItems();
        // Status 42 is the value onStateChanged handles as no more pages, so the end card is
        // appended here too; appendEndCard itself skips tablet, split and duplicate cases.
        int state = viewModel.getRequestStatus().getValue();
        if (state == 42) {
            appendEndCard();
        }
    }

    private void dismissForConfigChange(Configuration newConfig) {
        // A visible task dialog is closed when the new orientation is landscape.
        if (bottomSheetDialog != null && bottomSheetDialog.isVisible()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bottomSheetDialog.dismiss();
            }
        }
        if (getContext() == null) {
            return;
        }
        // The dialog is also closed when NightModeTracker reports a UI mode change; the unlock
        // confirm dialog is closed in every case where a context exists.
        if (bottomSheetDialog != null && bottomSheetDialog.isVisible() && NightModeTracker.isUiModeChanged(getContext())) {
            bottomSheetDialog.dismiss();
        }
        UnlockConfirmDialog.INSTANCE.dismiss();
    }

    private void showDalveTecDialog(PopTaskToUnlockEpisodeDialogEntity entity) {
        // Every guard below returns before isShowingTaskDialog is set, so a rejected attempt
        // leaves the fragment free to show the dialog later.
        final int openSource = entity.getOpenSource();
        final int taskType = entity.getTaskType();
        if (viewModel.isLimitFreeData()) {
            YoliLog.info(TAG, "onPopTaskForEpisodeDialog: from selectedFilm, no PopTaskForEpisodeDialog, without task Board");
            return;
        }
        if (PipSettings.getInstance().getEnabled()) {
            YoliLog.info(TAG, "onPopTaskForEpisodeDialog skiped for isBuyVipDialogOpen");
            return;
        }
        // A list with no child views yet means the page has not been laid out, so the panel is not
        // shown.
        if (binding != null && binding.rvDetail != null && binding.rvDetail.getChildCount() == 0) {
            YoliLog.warn(TAG, "mBinding.rvDetail.getChildCount() == 0, \u4e0d\u5f39\u4efb\u52a1\u9762\u677f");
            return;
        }
        if (isShowingTaskDialog) {
            YoliLog.warn(TAG, "isShowingTaskForEpisodeDialog = true");
            return;
        }
        PageDetailEntity detailEntity = viewModel.getPageDetailData().getValue();
        if (detailEntity == null || detailEntity.playElement == null) {
            YoliLog.warn(TAG, "onPopTaskForEpisodeDialog detailEntity = null, \u4e0d\u5f39\u4efb\u52a1\u9762\u677f");
            return;
        }
        // Source 4 is limited by a daily count kept in RewardVideoTaskStore; sources 1 to 3 are
        // not limited here.
        if (openSource == 4 && !RewardVideoTaskStore.INSTANCE.shouldShowEpisodeTask()) {
            YoliLog.warn(TAG, "\u6bcf\u5929\u9650\u5236\u81ea\u52a8\u5f39\u6846\u5ba2\u6237\u7aef\u914d\u7f6e\u6b21\u6570, \u4e0d\u5f39\u4efb\u52a1\u9762\u677f");
            return;
        }
        // Sources other than 1, 2 and 3, including 4, keep DP_CLICK as the activation mode
        // reported to the panel.
        StatisticsValue.CybeBex.ActivationMode activationMode = StatisticsValue.CybeBex.ActivationMode.DP_CLICK;
        switch (openSource) {
            case 1:
                activationMode = StatisticsValue.CybeBex.ActivationMode.PREVIEW_END_CLICK;
                break;
            case 2:
                activationMode = StatisticsValue.CybeBex.ActivationMode.PREVIEW_END_AUTO;
                break;
            case 3:
                activationMode = StatisticsValue.CybeBex.ActivationMode.BUTTON_CLICK;
                break;
        }
        // in a floating window only manual triggers get a hint
        if (ResponsiveUtilsKt.isFloatingWindow(getActivity())) {
            if (activationMode.equals(StatisticsValue.CybeBex.ActivationMode.PREVIEW_END_CLICK) || activationMode.equals(StatisticsValue.CybeBex.ActivationMode.BUTTON_CLICK)) {
                ToastEx.makeText(getContext(), R.string.film_multiwindow_episode_unlock_hint).show();
            }
            return;
        }
        // Only task types 1 and 3 have a dialog below; any other type is logged and dropped.
        if (taskType != 1 && taskType != 3) {
            YoliLog.warn(TAG, "onPopTaskForEpisodeDialog taskType = " + taskType);
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the activity's back handling runs before the panel is opened.
            this.eventListener.activity.onBackPressed();
        }
        // Set before the dialog opens and cleared by the callbacks passed to the service, which
        // guards against opening a second panel while one is showing.
        isShowingTaskDialog = true;
        UnlockTaskService unlockTaskService = (UnlockTaskService) ARouter.getInstance().build("/campaign/taskToUnlockEpisode/service/TaskToUnlockEpisodeRemoteServiceImpl").navigation();
        // These reads assume the video detail and the page detail are both loaded. The earlier
        // null check covers the page detail value and its play element.
        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        VideoDetailBean.MetadataBean metadataBean = videoDetailBean.getMetadata();
        String appbtnId = "-1";
        String btnNotShowTips = "";
        PageDetailEntity pageDetailEntity = viewModel.getPageDetailData().getValue();
        PageDetailElementEntity pageDetailElementEntity = pageDetailEntity.playElement;
        TaskForEpisode taskForEpisode = pageDetailElementEntity.taskForEpisode;
        if (pageDetailElementEntity != null && taskForEpisode != null) {
            btnNotShowTips = taskForEpisode.getProgressTitle();
            appbtnId = String.valueOf(pageDetailEntity.playElement.taskForEpisode.getId());
        }
        String sid = metadataBean.getSid();
        String vid = videoDetailBean.getVid();
        String eid = metadataBean.getEid();
        int episode = metadataBean.getEpisode();
        String horizontalIcon = metadataBean.getHorizontalIcon();
        String parentTitle = "";
        if (metadataBean.getParentTitle() != null) {
            parentTitle = metadataBean.getParentTitle();
        }
        // Builds the episode title from the series_f format string with the episode number, for
        // example episode 7 fills the format with 7.
        String episodeTitle = String.format(ResourceUtils.INSTANCE.getString(R.string.series_f), episode);
        String sourceAlbumId = viewModel.getPageDetailData().getValue().playElement.mediaDetail.getMetadata().getSourceAlbumId();
        String sourceVideoId = videoDetailBean.getSourceVideoId();
        String playSource = videoDetailBean.getSourceType();
        // deeplink back to this detail page
        StringBuilder sb = new StringBuilder("yoli://yoli.com/yoli/longvideo/videodetail?linkValue=" + sid);
        if (!TextUtils.isEmpty(eid)) {
            // append the episode id
            sb.append("&");
            sb.append("videoEid");
            sb.append("=");
            sb.append(eid);
            // append the play source
            sb.append("&");
            sb.append("playSource");
            sb.append("=");
            sb.append(playSource);
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "activityId = " + appbtnId + ", sid = " + sid + ", vid = " + vid + ", eid = " + eid + ", episode = " + episode + ", playSource = " + playSource + ", deepLink = " + sb + ", horizontalIcon = " + horizontalIcon + ", parentTitle = " + parentTitle + ", episodeTitle = " + episodeTitle + ", sourceAlbumId = " + sourceAlbumId + ", sourceVideoId = " + sourceVideoId + ", activationMode =" + activationMode.getValue());
        }
        // The navigation bar takes the panel color while the dialog is up; the callbacks restore
        // backgroundColor when it is non-zero.
        ImmersiveUtils.setNavigationBarColorValue(requireActivity().getWindow(), ResourceUtils.INSTANCE.getColor(com.heytap.video.unified.R.color.task_to_unlock_episode_navigation_bar_color));
        // Effectively final copies so the lambdas below can capture them.
        final String mActivityId = appbtnId;
        final String mSid = sid;
        final String mVid = vid;
        final UnlockTaskService mUnlockTaskService = unlockTaskService;
        final String mBtnNotShowTips = btnNotShowTips;
        final int mTaskType = taskType;
        TaskToUnlockEpisodePanelEntity taskToUnlockEpisodePanelEntity = new TaskToUnlockEpisodePanelEntity(mActivityId, mSid, mVid, eid, episode, horizontalIcon, parentTitle, episodeTitle, sb.toString(), sourceAlbumId, sourceVideoId, metadataBean.getContentType(), getParentFragmentManager(), TAG, activationMode, buildReportParams(mSid));

        // Task type 1 opens the unlock dialog and type 3 the reward dialog. Any other type
        // returned earlier, before isShowingTaskDialog was set.
        if (mTaskType == 1) {
            // When the unlock dialog finishes, resumeTaskResult asks the service for the outcome;
            // showUnlockDialog's return value replaces any earlier bottomSheetDialog.
            bottomSheetDialog = mUnlockTaskService.showUnlockDialog(taskToUnlockEpisodePanelEntity, () -> resumeTaskResult(mUnlockTaskService, mBtnNotShowTips, mActivityId, mSid, mVid, videoDetailBean, mTaskType));
        } else if (mTaskType == 3) {
            bottomSheetDialog = mUnlockTaskService.showRewardDialog(taskToUnlockEpisodePanelEntity, () -> restoreAfterTask(mUnlockTaskService, mBtnNotShowTips, mActivityId, mSid, mVid, videoDetailBean, mTaskType));
        }

        // The daily count for source 4 is recorded only after a dialog was requested, so attempts
        // rejected by the guards above do not use it up.
        if (openSource == 4) {
            RewardVideoTaskStore.INSTANCE.recordEpisodeTaskShown();
        }
    }

    private Unit restoreAfterTask(
            UnlockTaskService mUnlockTaskService,
            String mBtnNotShowTips,
            String mActivityId,
            String mSid,
            String mVid,
            VideoDetailBean videoDetailBean,
            int mTaskType) {
        // Restores the page color and clears the showing flag, then defers to handleTaskResult,
        // which performs the same reset before reading the result; returning null satisfies the
        // Kotlin Unit callback type.
        if (backgroundColor != 0) {
            ImmersiveUtils.setNavigationBarColorValue(requireActivity().getWindow(), backgroundColor);
        }
        isShowingTaskDialog = false;
        handleTaskResult(mUnlockTaskService, mBtnNotShowTips, mActivityId, mSid, mVid, videoDetailBean, mTaskType);
        return null;
    }

    private Unit resumeTaskResult(
            UnlockTaskService mUnlockTaskService,
            String mBtnNotShowTips,
            String mActivityId,
            String mSid,
            String mVid,
            VideoDetailBean videoDetailBean,
            int mTaskType) {
        // Callback for the unlock dialog; all reset and result work happens in handleTaskResult,
        // and null is returned as the Kotlin Unit value.
        handleTaskResult(mUnlockTaskService, mBtnNotShowTips, mActivityId, mSid, mVid, videoDetailBean, mTaskType);
        return null;
    }

    private void handleTaskResult(
            UnlockTaskService mUnlockTaskService,
            String mBtnNotShowTips,
            String mActivityId,
            String mSid,
            String mVid,
            VideoDetailBean videoDetailBean,
            int mTaskType) {
        // Restores the navigation bar color set in showDalveTecDialog, when a theme color is
        // known, and frees the fragment to show the panel again.
        if (backgroundColor != 0) {
            ImmersiveUtils.setNavigationBarColorValue(requireActivity().getWindow(), backgroundColor);
        }
        isShowingTaskDialog = false;
        // Only the first element of the pair returned by requestUnlock is used to pick the branch.
        TaskResult taskResult = mUnlockTaskService.requestUnlock(mActivityId, mSid, mVid, mTaskType).getFirst();
        String businessId = BusChannelUtils.mapBusType(videoDetailBean.getSourceType());
        YoliLog.debug(TAG, "taskResult = " + taskResult);
        switch (taskResult) {
            case SUCCESS:
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "businessId = " + businessId);
                }
                // On success the next load plays automatically, and refreshAfterTaskSuccess
                // replays the window and reloads the page.
                viewModel.setAutoPlayed(true);
                refreshAfterTaskSuccess(businessId);
                break;
            case IN_PROGRESS:
                // While the task is still running, the play holder gets status 3 with the progress
                // title from the page detail, or an empty text when the page had no task data.
                playModel.getPlayHolder().setTaskStatus(new TaskStatus(3, mBtnNotShowTips));
                break;
            default:
                break;
        }
    }

    private PageElementEntity createPlaceholderEntity() {
        // Carries only the current design theme, so rows built from it, such as the end card and
        // the trailer report entity, take the page's colors.
        PageElementEntity placeholderEntity = new PageElementEntity();
        placeholderEntity.extendBean = new UnifiedExtendBean();
        placeholderEntity.extendBean.setDesignThemeRes(viewModel.getDesignThemeData().getValue());
        return placeholderEntity;
    }

    /**
     * Refreshes the page for the given business id.
     *
     * @param businessId businessId
     */
    private void refreshAfterTaskSuccess(String businessId) {
        // Also runs as the observer of titleData, with the title value passed as the business id.
        viewModel.postHint(businessId);
        viewModel.playWindowReplay(playModel);
        refreshPage();
    }

    private void loadDetailIfNeeded() {
        // The shortcut is offered only once per load (initData clears the flag) and only when the
        // page asks for it with addToDesktop equal to 1.
        if (!viewModel.isShortcutShown() && viewModel.getAddToDesktop() == 1) {
            viewModel.updateShortcut(requireContext(), 3);
        }
    }

    private void refreshForUiMode(@Nullable Configuration newConfig) {
        try {
            YoliLog.info(TAG, "onConfigurationChanged checkUIModeChange refresh");
            // The items are copied first because the adapter is replaced below and the new one
            // must start with the same rows.
            ArrayList<DrareVanContentEntity> contentEntities = new ArrayList<>(adapter.getDataList());
            if (newConfig != null) {
                adapter.dispatchConfigurationChanged(newConfig);
            }
            // The recycled view pool is cleared so no view holder inflated with the old theme is
            // reused.
            binding.rvDetail.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
            // A fresh adapter makes every row inflate again with the new resources; the ad helper,
            // layout manager and item decoration are rebound to it.
            adapter = new FilmDetailAdapter(eventListener);
            flowerAdHelper.bindAdapter(adapter);
            binding.rvDetail.setAdapter(adapter);
            setupRecyclerLayout();
            adapter.replaceDataList(contentEntities);
            adapter.notifyDataSetChanged();
            refreshStateViewStyle();
        } catch (Exception e) {
            // Any failure during the rebuild is logged and swallowed, leaving the list in whatever
            // state it reached.
            e.printStackTrace();
            YoliLog.error(TAG, "\u6697\u8272\u6a21\u5f0f\u5207\u6362\u5f02\u5e38\uff01" + e);
        }
    }

    private void handleUiModeChange(@NonNull Configuration newConfig) {
        // Returns early when the theme matches the last applied one, so repeated configuration
        // changes do not rebuild the list.
        boolean bVal = ThemeSettings.isNightMode(requireContext());
        if (bVal == isDarkMode) {
            return;
        }
        // close the ad download confirm dialog
        DownloadUtil.Companion.closeConfirmDialog();

        // Below API 26, or when the night flag is undefined, isDarkMode is not updated, so the
        // next configuration change compares against the old value again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    isDarkMode = bVal;
                    refreshForUiMode(newConfig);
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    isDarkMode = bVal;
                    refreshForUiMode(newConfig);
                    break;
                default:
            }
        }
    }

    private void onDesignThemeChanged(@Nullable DesignThemeRes res) {
        YoliLog.info(TAG, "onDesignThemeChanged designThemeRes:" + res);
        // A null theme rebuilds the list with the current configuration; a theme updates the
        // footer, state view and the background color used by the task callbacks.
        if (res == null) {
            refreshForUiMode(null);
            return;
        }
        STRecycleViewFooter footer = (STRecycleViewFooter) binding.refreshLayout.getRefreshFooter();
        footer.updateNightMode(true, true);
        setStateViewDesignThemeRes(res);
        backgroundColor = res.getBackgroundColor();
    }

    private void reportExposure(boolean requestLoadMore, int position) {
        List<DrareVanContentEntity> dataList = adapter.getDataList();
        // Nothing is sent for an empty list; otherwise the view model recomposes page data with
        // the given load-more flag and position.
        if (!dataList.isEmpty()) {
            viewModel.recomposePageListData(adapter.getDataList(), requestLoadMore, position);
        }
    }

    private void onNoInterestConfirmed(UnifiedLongVideoCommonEntity entity, DeleteInfo info) {
        handleNoInterestDelete(info, entity);
    }

    private void onDataListChanged(List<DrareVanContentEntity> fallsFlowDataList) {
        // In single-pane mode the feed replaces the adapter list; in tablet or split mode it is
        // kept in windowAdList and the adapter keeps the episode feed.
        if (!isTablet && !isWindowSplit) {
            adapter.setDataList(fallsFlowDataList);
        } else {
            setAdList(fallsFlowDataList);
        }
    }

    private void onDownloadListChanged(List<FilmDownloadEntity> films) {
        // Both the rows in the adapter and the view model's episode data get the new download
        // states.
        adHelper.updateDownloadStatus(adapter, films);
        EpisodeBean episodeBean = viewModel.getMediaDetailData().getValue();
        viewModel.updateDownloadStatus(films, episodeBean);
    }

    private void onSelectorChanged(Integer playStatus) {
        // The retain strategy tracks every player state; dialogs close only for state 5.
        RetainStrategyManager.getInstance().setPlayingStatus(playStatus);
        dismissOnSelect(playStatus);
    }

    private void dismissOnSelect(int playStatus) {
        if (5 == playStatus) {
            dismissDialogsAndComment();
        }
    }

    private void dismissDialogsAndComment() {
        // The dislike dialog is closed only if its reference is still alive and showing; the film
        // comment panel is asked to close in every case.
        if (dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing()) {
            dialogRef.get().dismiss();
        }
        ((IFilmCommentService) RouteServiceManager.getProvider("/film_detail/service/film_comment")).dismissComment(getActivity());
    }

    private void onTabletDialogDismissed(@Nullable DialogInterface.OnDismissListener callback, DialogInterface v) {
        // Clearing the field first means a later showTrailerDialog creates a new dialog; the
        // caller's listener then runs with the same dialog interface.
        episodeChooserDialog = null;
        if (callback != null) {
            callback.onDismiss(v);
        }
    }

    private void removeCardAds() {
        // Drops from windowAdList every item whose style type is one of the four checked by
        // isSpecialStyle.
        windowAdList.removeIf(item -> isSpecialStyle(item));
    }

    private static boolean isSpecialStyle(DrareVanContentEntity entity) {
        // True for style types 216, 223, 218 and 219.
        return entity.getStyleType() == 216
                || entity.getStyleType() == 223
                || entity.getStyleType() == 218
                || entity.getStyleType() == 219;
    }

    private void setAdList(List<DrareVanContentEntity> fallsFlowData) {
        // Replaces windowAdList instead of appending to it, then removes the special-style items.
        windowAdList.clear();
        windowAdList.addAll(fallsFlowData);
        removeCardAds();
    }

    private void onLanguageSelected(EpisodeBean episodeBean, ArrayList<EpisodeBean.LanguageBean> list, int position) {
        Map<String, String> playParams = new HashMap<>();
        // notEnterPage "1" goes with the navigation parameters for the language switch.
        playParams.put("notEnterPage", "1");

        Pair<Integer, Integer> playPositionData = PositionUtil.findSelectedPosition(viewModel.getPositiveData());
        if (playPositionData != null) {
            // The episode number is one-based: a selected index of 0 is sent as "1"; the count
            // excludes the entries removed by filterNonOperateEpisodes.
            playParams.put("episodeNum", String.valueOf(playPositionData.getSecond() + 1));
            playParams.put("episodeCount", String.valueOf(PositionUtil.filterNonOperateEpisodes(episodeBean.getEpisodes()).size()));
        }

        FilmDetailReportManager.reportSourceClick(list.get(position).sid, list.get(position).language, viewModel.getSourcePageInfo().sourcePageInfo, "change_language");
        PageNavigationUtils.jumpWithTitle(getContext(), 1, list.get(position).sid, episodeBean.getMetadata().getTitle(), playParams, viewModel.getSourcePageInfo().sourcePageInfo);
        bottomSheetHelper.dismissPopList();
    }

    private void onSourceSelected(List<EpisodeBean.SourceInfoBean> sourceInfoBeans, EpisodeBean episodeBean, int position) {
        final FilmDetailViewModel viewModel = this.viewModel;
        // Builds and stores the current play history before the page switches to another source.
        viewModel.setHistoryEntity(viewModel.buildCurrentHistory());
        Map<String, String> playParams = new HashMap<>();
        playParams.put("playSource", sourceInfoBeans.get(position).brandCode);
        playParams.put("notEnterPage", "1");
        FilmDetailReportManager.reportSourceClick(sourceInfoBeans.get(position).sid, sourceInfoBeans.get(position).brandCodeName, this.viewModel.getSourcePageInfo().sourcePageInfo, "change_source");
        bottomSheetHelper.dismissPopList();
        // Flags an ad switch in the view model before the jump.
        this.viewModel.postAdSwitch(true);
        String deepLink = sourceInfoBeans.get(position).deepLink;
        // A source with its own deeplink is opened through JumpHelper; otherwise the detail page
        // is opened by sid with the chosen brand code as playSource.
        if (!TextUtils.isEmpty(deepLink)) {
            YoliLog.info(TAG, "getSourceClickCallBack: position= " + position + ", jump path= " + deepLink);
            JumpHelper.jump(deepLink, getContext());
        } else {
            PageNavigationUtils.jumpWithTitle(getContext(), 1, sourceInfoBeans.get(position).sid, episodeBean.getMetadata().getTitle(), playParams, this.viewModel.getSourcePageInfo().sourcePageInfo);
        }
    }

    private void handleNoInterestDelete(DeleteInfo info, UnifiedLongVideoCommonEntity entity) {
        // Offline, only a toast is shown and nothing is reported or removed.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(2131886678);
            return;
        }
        StatisticReporter.reportModuleShow(eventListener.context, entity, info.getClickReason());
        ToastUtils.show(R.string.uninteresting_likening);

        // Only long-video deletes remove the row; items from the clicked position to the end are
        // re-bound so their positions follow.
        if (info.isLongVideoDelete()) {
            adapter.deleteItem(info.getClickPosition());
            adapter.notifyItemRangeChanged(info.getClickPosition(), adapter.getItemCount());
        }
    }

    /**
     * Dismisses open panels and dialogs.
     */
    private void dismissPanels() {
        // Closes the bottom panels, the retain dialog, the dislike dialog and the comment panel,
        // then the tablet episode chooser if it is attached.
        if (bottomSheetHelper != null) {
            bottomSheetHelper.dismissAllPanels();
        }
        RetainStrategyManager.getInstance().dismissRetainDialog();
        dismissDialogsAndComment();
        if (episodeChooserDialog != null) {
            if (episodeChooserDialog.isAdded()) {
                episodeChooserDialog.dismiss();
            }
            episodeChooserDialog = null;
        }
    }

    public void showTrailerHint(String hint, long uiTime) {
        // Ignored when the fragment is detached or the adapter does not exist yet.
        if (isAdded() && adapter != null) {
            FilmBubbleHelper bubbleHelper = new FilmBubbleHelper();
            // The hint attaches to the first row with style type 212; without one, or when that
            // row has no view holder on screen, nothing is shown.
            int trailerIndex = DrareVanUtils.indexOfStyleType(adapter.getDataList(), 212);
            if (trailerIndex == -1) {
                return;
            }
            RecyclerView.ViewHolder vh = binding.rvDetail.findViewHolderForAdapterPosition(trailerIndex);
            if (vh == null) {
                return;
            }
            TextView tvHint = vh.itemView.findViewById(R.id.tv_hint_tooltip);
            if (tvHint == null) {
                return;
            }
            // A positive delay posts the bubble on the hint view; zero or a negative value shows
            // it at once.
            if (uiTime > 0L) {
                tvHint.postDelayed(() -> applyTextToView(bubbleHelper, tvHint, hint), uiTime);
            } else {
                bubbleHelper.showBubble(getContext(), tvHint, hint, () -> {
                });
            }
        }
    }

    private void applyTextToView(FilmBubbleHelper bubbleHelper, TextView tvHint, String hint) {
        // The delayed post may run after the fragment leaves, so it returns without showing
        // anything when it is no longer added.
        if (!isAdded()) {
            return;
        }
        bubbleHelper.showBubble(getContext(), tvHint, hint, () -> {
        });
    }

    private void handleOpenVip(String vipUrl, String jumpUrl) {
        YoliLog.info(TAG, "onOpenVipClick");
        // The checks run in order: locked activity, network, then login; a user who is not logged
        // in is sent to the login page and nothing else happens.
        if (ShowOnLock.INSTANCE.handleLockedActivity(getContext())) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(R.string.no_net);
            return;
        }
        IUniformLoginService iUniformLoginService = ServiceRouter.getService(IUniformLoginService.class);
        if (!iUniformLoginService.isLoggedIn()) {
            iUniformLoginService.openLoginPage((Activity) getContext());
            return;
        }
        // A member-page url yields 22 or 23 and opens the buy page in app; -1 sends the url
        // through JumpHelper with the optional back url.
        int vipType = resolveVipType(vipUrl);

        if (vipType != -1) {
            final Function1<String, Boolean> dlCallback = DetailCommonUtilsKt.getBuyVipDialogJumpAction(getActivity(), vipType);
            FilmVipAccountManager.getInstance().openBuyPageInternal(getClass().getSimpleName(), null, viewModel.getPageSid(), vipType, null, dlCallback);
        } else {
            ArrayMap<String, String> map = null;
            if (!TextUtils.isEmpty(jumpUrl)) {
                map = new ArrayMap<>();
                map.put(DeeplinkJumper.INSTANCE.getBackUrlParam(), jumpUrl);
            }

            JumpHelper.jump(vipUrl, AppContextHolder.getInstance().getContext(), DeeplinkParams.buildDeeplink(map, null));
            FilmDetailReportManager.reportActivationClick(true, viewModel.getSourcePageInfo().sourcePageInfo, null);
        }
    }

    private void onAdDelete(DeleteInfo info) {
        // Removes the ad row named by the delete info; nothing happens before the adapter exists.
        if (adapter != null) {
            adapter.deleteItem(info);
        }
    }

    private void onViewStateChanged(int state) {
        YoliLog.info(TAG, "updateVideoPageByViewState state change: " + state);
        int errorCode = 0;
        String errorDesc = "";
        // Unlock states 32 to 36 map to an error code and text; state 33, for example, gives
        // 6081106 with the network error text. Other states set nothing.
        switch (state) {
            case 32:
                errorCode = 6081105;
                errorDesc = "loaded video data is empty";
                break;
            case 33:
                errorCode = 6081106;
                errorDesc = "loaded video data network error";
                break;
            case 34:
                errorCode = 6081107;
                errorDesc = "loaded video data response error";
                break;
            case 35:
                errorCode = 6081108;
                errorDesc = "load video data time out";
                break;
            case 36:
                errorCode = 6081109;
                errorDesc = "load video data off shelf";
                break;
            default:
                break;
        }
        // When a mapping was found the control panel is hidden first, then the error is published
        // as the play event.
        if (!TextUtils.isEmpty(errorDesc) && errorCode != 0) {
            if (PlayerStrategyUtils.isPanelShowing(PlayControlPanel.getInstance(), null)) {
                PlayerStrategyUtils.setPanelShowing(PlayControlPanel.getInstance(), false);
            }
            PlayerError error = new PlayerError(errorCode, errorDesc, "load video detail error");
            playModel.getDetailInfoHolder().setPlayEvent(error);
        }
    }

    private void onNetworkConnectedChanged(Boolean isConnected) {
        // When the connection returns while the page is in status 5, the page is reloaded and
        // load-more enabled; any other connect only sets the cast release flag, and a disconnect
        // does nothing.
        if (isConnected && 5 == viewModel.getRequestStatus().getValue()) {
            viewModel.reloadPage();
            binding.refreshLayout.setEnableLoadMore(true);
        } else if (isConnected) {
            ((ICastService) ARouter.getInstance().build("/detail/service/film_cast").navigation()).setReleaseFSRemotePlayer(true);
        }
    }

    private void onShortcutRequested(Boolean isAd) {
        // The incoming value is not read; the lock-screen state decides whether to add a shortcut
        // or open the help page, and the state is reset afterward in both cases.
        if (ShowOnLockManager.INSTANCE.isPendingOnLock()) {
            ServiceRouter.getService(ITelveNexService.class).addShortcut();
        } else if (ShowOnLockManager.INSTANCE.isShowingOnLock()) {
            final String helpUrl = "https://help.example/userfiles/uploads/jslib/video_screen_help.html";
            try {
                // The help url is URL-encoded so it can travel as the url query parameter of the
                // in-app page link.
                String urlStr = "yoli://yoli.com/yoli/h5?url=" + URLEncoder.encode(helpUrl, "utf-8");
                JumpHelper.jump(urlStr, AppContextHolder.getInstance().getContext());
            } catch (UnsupportedEncodingException e) {
                YoliLog.error(TAG, e.getMessage());
            }
        }
        ShowOnLockManager.INSTANCE.reset();
    }

    private void onFullScreenChanged(Boolean isFullScreen) {
        // Observer of the comment panel visibility: true closes every panel, false on a screen
        // that is not large re-applies the current request status.
        YoliLog.info(TAG, "dealFullScreenEvent fullScreen -> " + isFullScreen);
        if (isFullScreen) {
            dismissPanels();
        } else if (!ResponsiveUtilsKt.isLargeScreen()) {
            onStateChanged(viewModel.getRequestStatus().getValue());
        }
    }

    private void onCatchStatusChanged(boolean isCatched) {
        EpisodeBean episodeBean = viewModel.getMediaDetailData().getValue();
        // Without media detail nothing is updated and the parent is not called.
        if (episodeBean == null) {
            return;
        }
        episodeBean.setChaseAlbumStatus(isCatched ? 1 : 0);
        YoliLog.info("filmDetailLoad", "getDetailBean isRefreshCatch");

        if (adHelper != null) {
            // Rows are updated from the episode's own catch flag, which may differ from the value
            // just received.
            adHelper.updateChaseAlbumStatus(adapter, episodeBean.isTelveNex());
        }
        if (parentCatchListenerRef != null) {
            EpisodeCallback callback = parentCatchListenerRef.get();
            if (callback != null) {
                callback.onEpisodeChanged(episodeBean);
            }
        }
    }

    private void onTelveNexEvent(Boolean isCatch) {
        // Catch events from the list always report as the appointment card, so toggleTelveNex
        // skips the subscription report for them.
        toggleTelveNex(isCatch, true, "appointment_card");
    }

    private void queryTelveNex() {
        // Queries the catch state of the current sid; the answer arrives through the query result
        // LiveData and ends in updateCatchStatus.
        telveNexService.queryTelveNex(viewModel.getPageSid(), this);
    }

    private void onTelveNexLoginResult(Boolean isLogin) {
        // The login result value is not read; any login outcome triggers a fresh catch query.
        queryTelveNex();
    }

    /**
     * Adds or cancels the catch (follow / subscribe) of the current video and reports it.
     *
     * @param isAdded whether the video is being caught
     */
    private void toggleTelveNex(boolean isAdded, boolean shouldReport, String moduleType) {
        // Without a selected episode in the positive data nothing is caught, cancelled or
        // reported.
        if (viewModel.getPositiveData() == null || viewModel.getPositiveData().first == null) {
            return;
        }
        EpisodeBean.MetadataBean metadataBean = ((SelectEpisodeItemBean) viewModel.getPositiveData().first).getMetadataBean();
        // Feature type 1 gives page type 1 (pursuit) and every other type gives 2 (appointment),
        // which also picks the position id below.
        int pageType = metadataBean.getFeatureType() != 1 ? 2 : 1;
        ITelveNexService iTelveNexService = (ITelveNexService) ARouter.getInstance().build("/telvenex/service/catch_video").navigation();
        if (isAdded) {
            String title = metadataBean.getTitle();
            String episodeTitle = "";
            // The episode title stays empty unless the view model has a selected episode item.
            if (viewModel != null && viewModel.getSelectEpisodeItem() != null && viewModel.getSelectEpisodeItem().getValue() != null) {
                SelectEpisodeItemBean episodeItemBean = viewModel.getSelectEpisodeItem().getValue();
                if (episodeItemBean != null) {
                    episodeTitle = episodeItemBean.getSelectItem().getEpisodeTitle();
                }
            }

            // The intent handed to the catch service opens this detail page by sid, title and
            // cover.
            Intent intent = LongVideoIntentFactory.createSplashIntent(requireContext(), viewModel.getPageSid(), title, viewModel.getCover());
            iTelveNexService.telveNex(requireContext(), binding.mainView, pageType, viewModel.getPageSid(), title, episodeTitle, viewModel.getCoverUrl(), intent, this.getViewLifecycleOwner());
        } else {
            iTelveNexService.cancelTelveNex(pageType, viewModel.getPageSid(), this.getViewLifecycleOwner());
        }
        Map<String, String> map = buildEpisodeStatMap(metadataBean);
        String trackingId = 2 == pageType ? "icon_appointment" : "icon_pursuit";
        map.put("positionType", trackingId);
        map.put("moduleType", moduleType);
        viewModel.getSourcePageInfo().sourcePageInfo.setModuleType(moduleType);
        // Appointments report through FilmEventReportUtil and DetailStatUtils; pursuits report
        // through FilmDetailReportManager with the same map.
        if (2 == pageType) {
            SourcePageInfoEntity sourcePageInfo = viewModel.getSourcePageInfo().sourcePageInfo;
            SourcePageInfoEntity detailSourcePageInfo = StatUtils2.copyWithModuleInfo(sourcePageInfo, 1, "", "", 1, "", null);
            // This compares references, so it matches only when the same literal is passed, as
            // onTelveNexEvent does. Appointment-card calls report neither subscription nor
            // click.
            if (moduleType != "appointment_card") {
                FilmEventReportUtil.reportSubscription(AppContextHolder.getInstance().getContext(), isAdded, map, detailSourcePageInfo);
                if (shouldReport) {
                    DetailStatUtils.reportAppointmentClick(pageType, metadataBean, viewModel.getSourcePageInfo().sourcePageInfo);
                }
            }
        } else {
            FilmDetailReportManager.reportWithEntity(getContext(), isAdded, viewModel.getSourcePageInfo().sourcePageInfo, map);
        }

    }

    private void handleLookClick(String url) {
        // Both branches report the collect-see click; the second flag is true only when a deeplink
        // was opened.
        if (TextUtils.isEmpty(url)) {
            YoliLog.info(TAG, "handleLookBtn(), deeplink is nullOrEmpty");
            reportInteractionClick("icon_collect_see", false);
        } else {
            JumpHelper.jump(url, getContext());
            reportInteractionClick("icon_collect_see", true);
        }

    }

    private void onCollectEpisodeResult(Boolean isSuccess) {
        // Success marks the video collected; failure posts this sid on the collect event bus,
        // which this fragment also observes, so onVideoCollectEvent marks it not collected.
        if (isSuccess) {
            updateFavoriteStatus(true);
        } else {
            LiveDataBus.get().with("listdata.EVENT_VIDEO_COLLECT", String.class)
                    .postValue(viewModel.getPageSid());
        }
    }

    private void onVideoCollectEvent(String sid) {
        String videoSid = viewModel.getPageSid();
        // The event carries comma-separated sids; for "a,b,c" the page is cleared when its sid
        // equals any one of them, and the loop stops at the first match.
        String[] hasCollectedList = sid.split(",");
        for (String collectedSid : hasCollectedList) {
            if (videoSid != null && videoSid.equals(collectedSid)) {
                updateFavoriteStatus(false);
                break;
            }
        }
    }

    private void updateFavoriteStatus(boolean collected) {
        PageDetailEntity pageDetailEntity;
        // The favorite flag (1 or 0) is written to both the media detail and the page detail's
        // play element, each only when present.
        EpisodeBean episodeBean = viewModel.getMediaDetailData().getValue();
        if (episodeBean != null) {
            episodeBean.setFavoriteStatus(collected ? 1 : 0);
        }
        pageDetailEntity = viewModel.getPageDetailData().getValue();
        if (pageDetailEntity != null && pageDetailEntity.playElement != null && pageDetailEntity.playElement.mediaDetail != null) {
            pageDetailEntity.playElement.mediaDetail.setFavoriteStatus(collected ? 1 : 0);
        }

        // The parent receives the media detail, which may be null when the view model has none.
        if (parentCollectListenerRef != null) {
            EpisodeSelectListener listener = parentCollectListenerRef.get();
            if (listener != null) {
                listener.onEpisodeSelected(episodeBean);
            }
        }
    }

    private void onReloadClick(View v) {
        // The helper is reset only when no video detail has loaded yet, so a retry after a partial
        // load keeps its state.
        if (viewModel != null && playModel.getVideoDetailHolder().getVideoDetail().getValue() == null) {
            viewModel.resetHelper();
        }
        initData();
    }

    private void onBottomSheetResult(boolean shown) {
        // Only a true value closes the task dialog; false is ignored.
        if (shown) {
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
        }
    }

    private int getLastModulePosition() {
        // Zero is returned for an empty list or when the last row is not a detail common entity;
        // otherwise its module position is the start of the next page request.
        if (adapter == null || adapter.getItemCount() == 0) {
            return 0;
        }
        UnifiedDetailCommonEntity detailCommonEntity = FeedEntityUtilKt.castTo(adapter.getDataList().get(adapter.getItemCount() - 1), UnifiedDetailCommonEntity.class);
        if (detailCommonEntity == null) {
            return 0;
        }
        return detailCommonEntity.getReportContext().getModulePosition() + 0;
    }

    private int getLastItemPosition() {
        // Same fallback as getLastModulePosition, but returns the last row's item position within
        // its module.
        if (adapter == null || adapter.getItemCount() == 0) {
            return 0;
        }
        UnifiedDetailCommonEntity detailCommonEntity = FeedEntityUtilKt.castTo(adapter.getDataList().get(adapter.getItemCount() - 1), UnifiedDetailCommonEntity.class);
        if (detailCommonEntity == null) {
            return 0;
        }

        return detailCommonEntity.getReportContext().getPosition();
    }

    @Override
    public void applyThemeRes(String triggerDialogType, DesignThemeRes res) {
        // When showResponsiveToast returns true nothing opens and nothing is reported.
        if (ResponsiveToastUtilsKt.showResponsiveToast(getActivity())) {
            return;
        }
        // Only the summary dialog type opens a panel; the click is reported for any type that gets
        // past the toast check.
        if (DetailPopManager.DialogType.SUMMARY_TYPE.equals(triggerDialogType)) {
            showDesignThemeDialog(res);
        }
        FilmDetailReportManager.reportEvent(getContext(), "2702007", viewModel.getSourcePageInfo().sourcePageInfo);
    }

    /**
     * Collects or cancels the collection of the current video.
     *
     * @param isCollected whether the video is collected now
     */
    public void collectVideo(boolean isCollected) {
        // The argument is the current state, so the service receives its inverse: true here asks
        // to cancel.
        boolean collect = !isCollected;
        ITelveNexService service = ServiceRouter.getService(ITelveNexService.class);
        String sid = viewModel.getPageSid();
        String title = viewModel.getTitle();
        String episodeShowTitle = "";
        if (viewModel != null && viewModel.getSelectEpisodeItem() != null && viewModel.getSelectEpisodeItem().getValue() != null) {
            SelectEpisodeItemBean episodeItemBean = viewModel.getSelectEpisodeItem().getValue();
            if (episodeItemBean != null) {
                episodeShowTitle = episodeItemBean.getMetadataBean().getEpisodeShowTitle();
            }
        }
        service.collectVideo(title, episodeShowTitle, sid, collect, binding.mainView, this);
        reportInteractionClick("icon_collect", false);
    }

    public void onNewIntent(Bundle arguments) {
        // Re-reads the play speed from the new arguments and reloads the page; the fragment
        // instance and its observers are kept.
        YoliLog.debug(TAG, "[DetailMedia] onNewIntent");
        applyPlaySpeedFromArgs(arguments);
        refreshPage();
    }

    /**
     * Report parameters of the film detail page.
     *
     * @return hashMap information
     */
    private HashMap<String, String> buildReportParams(String sid) {
        // Assumes page detail data with a play element is loaded, since classID is read from its
        // media detail metadata.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("category", "longVideo");
        hashMap.put("docID", viewModel.getSourcePageInfo().sourcePageInfo.getDetailTopDocID());
        hashMap.put("classID", viewModel.getPageDetailData().getValue().playElement.mediaDetail.getMetadata().getContentType());
        hashMap.put("contentProvider", viewModel.getSource());
        hashMap.put("pageID", viewModel.getSourcePageInfo().sourcePageInfo.getPageId());
        hashMap.put("sid", sid);
        return hashMap;
    }

    /**
     * Statistic parameters of an episode.
     *
     * @param episodeBean episode
     * @return map
     */
    private Map<String, String> buildEpisodeStatMap(EpisodeBean.MetadataBean episodeBean) {
        // A null metadata bean returns an empty map, which callers still fill with position and
        // module types.
        Map<String, String> map1 = new HashMap<String, String>();
        if (episodeBean != null) {
            map1.put("sid", episodeBean.getSid());
            map1.put("sidName", episodeBean.getTitle());
            map1.put("title", "-1");
            // Fields this fragment has no value for are sent as "-1".
            map1.put("clipFrom", ChannelCodeMapper.mapCode(episodeBean.getFeatureType()));
            map1.put("classID", episodeBean.getContentType());
            map1.put("source", episodeBean.getSource());
            map1.put("docID", "-1");
            map1.put("totalTime", "-1");
            map1.put("category", "button_option");
        }

        return map1;
    }

    private int resolveVipType(String vipUrl) {
        // Only the url query parameter is checked: if it holds either member page url, the
        // business id picks 23 for "mongo_video_vip" and 22 otherwise; any other or missing url
        // returns -1.
        Uri uri = Uri.parse(vipUrl);
        String oriUrl = uri.getQueryParameter("url");
        if (oriUrl != null && (oriUrl.contains(LongvideoPay.INSTANCE.getMemberPageUrl()) || oriUrl.contains(LongvideoPay.INSTANCE.getMemberPageDhfsUrl()))) {
            return "mongo_video_vip".equals(FilmVipAccountManager.getInstance().getBusinessIdFromUrl(oriUrl)) ? 23 : 22;
        }
        return -1;
    }

    @Override
    public void onWindowTypeChange(boolean isInMulti, @NotNull UIConfig.WindowType windowType, @NotNull WindowSplitType splitType) {
        YoliLog.debug(TAG, "onWindowTypeChange");
        // Nothing happens without responsive UI; phone layout only refreshes exposure data and
        // keeps the current list.
        if (!ResponsiveUtilsKt.isResponsiveEnabled()) {
            return;
        }
        if (ResponsiveUtilsKt.isPhoneLayout()) {
            reportExposure(false, 0);
            return;
        }
        isWindowSplit = viewModel.isTabletLandscape(getActivity());
        isTablet = ResponsiveUtilsKt.isExpandedWindow(windowType);
        // An expanded window in first load mode that already holds feed items turns off load-more
        // and moves to mode 2; a non-tablet window outside third load mode turns it back on.
        if (isTablet || viewModel.isThirdLoadMode()) {
            if (isTablet && viewModel.isFirstLoadMode() && !ListUtils.isEmpty(windowAdList)) {
                binding.refreshLayout.setEnableLoadMore(false);
                viewModel.setLoadMode(2);
            }
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
        }
        setTabletPadding(isTablet);
        setupRecyclerLayout();
        // An empty tablet list outside statuses 0 and 20 gets an empty feed posted, so
        // onDataListChanged runs and clears windowAdList.
        if (ListUtils.isEmpty(adapter.getDataList()) && isTablet) {
            int requestStatus = viewModel.getRequestStatus().getValue();
            if (requestStatus != 0 && requestStatus != 20) {
                viewModel.getFallsFlowData().postValue(Collections.emptyList());
            }
        }
        loadMoreIfNeeded();
    }

    private void loadMoreIfNeeded() {
        if (!ResponsiveUtilsKt.isResponsiveEnabled()) {
            return;
        }
        if (ResponsiveUtilsKt.isPhoneLayout()) {
            return;
        }
        // In single-pane mode the kept feed items return to the adapter once, guarded by the
        // special-style check, with the end card re-added on status 42.
        if (!isTablet && !isWindowSplit) {
            // put the kept feed items back into the list
            if (!adHelper.hasSpecialStyleItem(adapter)) {
                adapter.appendDataList(windowAdList);
                int requestStatus = viewModel.getRequestStatus().getValue();
                if (requestStatus == 42) {
                    appendEndCard();
                }
            }

            FragmentActivity activity = getActivity();
            // The recompose position is 6 for a 55 split window and 8 otherwise, including when
            // the activity is gone.
            int lastPosition = activity != null && ResponsiveUtilsKt.getWindowSplitType(activity) == WindowSplitType.WINDOW_SPLIT_55 ? 6 : 8;
            viewModel.recomposePageListData(adapter.getDataList(), true, lastPosition);
            return;
        }
        if (adHelper != null) {
            // In tablet or split mode the detail list is refreshed in place and page data is
            // recomposed from windowAdList at position 4.
            adHelper.updateDetailList(adapter);
            viewModel.recomposePageListData(windowAdList, true, 4);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        // The view model's floating flag follows the multi-window mode.
        viewModel.setFloatingVisible(isInMultiWindowMode);
    }

    @Override
    public int stateViewHeight() {
        // Zero before the binding exists, which makes updateStateViewLocation fall back to the
        // container's measured height.
        return binding != null ? binding.getRoot().getHeight() : 0;
    }

    private void setTabletPadding(boolean isTablet) {
        if (isTablet) {
            // Tablet layout indents the list, and other layouts clear the indent.
            binding.rvDetail.setPadding(DimenExtendsKt.getDp(40), 0, DimenExtendsKt.getDp(24), 0);
        } else {
            binding.rvDetail.setPadding(0, 0, 0, 0);
        }
    }

    private void setupRecyclerLayout() {
        // A new two-column vertical layout manager is installed on each call;
        // replaceItemDecoration keeps a single decoration tied to the current adapter.
        binding.rvDetail.setLayoutManager(RecyclerViewLayoutManagers.staggeredGridFactory(2, RecyclerView.VERTICAL).create(binding.rvDetail));
        RecyclerUtils.Companion.replaceItemDecoration(binding.rvDetail, new FilmListItemDecoration(adapter));
    }

    private void appendEndCard() {
        // The end card is only added in single-pane mode and only when the list does not already
        // end with one.
        if (isTablet || isWindowSplit) {
            return;
        }
        if (isLastItemEndCard()) {
            return;
        }
        if (adapter != null) {
            // Item type 34 marks the end card, which isLastItemEndCard checks to avoid a second
            // copy.
            UnifiedLongVideoCommonEntity longVideoCommonEntity = new UnifiedLongVideoCommonEntity(createPlaceholderEntity(), "", 34);
            List<DrareVanContentEntity> endCardList = new ArrayList<>();
            PageDetailEntity detailEntity = viewModel.getPageDetailData().getValue();
            if (detailEntity != null) {
                longVideoCommonEntity.setImmerseColorEntity(detailEntity.immerseColorEntity);
            }
            endCardList.add(longVideoCommonEntity);
            adapter.appendDataList(endCardList);
        }

    }

    @Override
    public void showVideoInfoPopup(UnifiedDetailVideoInfoEntity videoInfoEntity, View anchor, View v) {
        showMultipleSourceDialog(videoInfoEntity, anchor, v);
    }

    private void showMultipleSourceDialog(UnifiedDetailVideoInfoEntity videoInfoEntity, View anchor, View v) {
        // The popup needs media detail with at least two sources; zero or one source opens
        // nothing.
        if (videoInfoEntity == null || videoInfoEntity.getMediaDetail() == null || videoInfoEntity.getMediaDetail().getMultipleSourceInfoList() == null) {
            return;
        }

        EpisodeBean episodeBean = videoInfoEntity.getMediaDetail();
        List<EpisodeBean.SourceInfoBean> sourceInfoBeanList = episodeBean.getMultipleSourceInfoList();
        if (sourceInfoBeanList.isEmpty() || sourceInfoBeanList.size() == 1) {
            return;
        }

        bottomSheetHelper.showSourcePopup(getContext(), requireActivity().getSupportFragmentManager(), anchor, v, viewModel.getPageSid(), sourceInfoBeanList, createSourceChooser(episodeBean, sourceInfoBeanList));
    }

    @Override
    public void showVideoInfoMenu(UnifiedDetailVideoInfoEntity videoInfoEntity, View v, View anchor) {
        // A hidden anchor or missing media detail opens nothing.
        if (videoInfoEntity == null || videoInfoEntity.getMediaDetail() == null || anchor.getVisibility() == View.GONE) {
            return;
        }
        EpisodeBean episodeBean = videoInfoEntity.getMediaDetail();
        ArrayList<EpisodeBean.LanguageBean> languageList = episodeBean.getLanguageList();
        int isSupportSeries = episodeBean.getMoreSeries();
        int isSupportEpisode = episodeBean.getMoreEpisode();
        int isSupportLanguage = episodeBean.getMoreLanguage();
        // The menu needs all three support flags equal to 1 and a non-empty language list.
        if (isSupportSeries != 1 ||
                isSupportEpisode != 1 ||
                isSupportLanguage != 1 ||
                languageList.isEmpty()) {
            return;
        }
        bottomSheetHelper.showLanguagePopList(getContext(), requireActivity().getSupportFragmentManager(), v, anchor, viewModel.getPageSid(), languageList, index -> {
            onLanguageSelected(episodeBean, languageList, index);
        });
    }

    private DetailPopManager.OnItemSelectedListener createSourceChooser(EpisodeBean episodeBean, List<EpisodeBean.SourceInfoBean> sourceInfoBeanList) {
        // Binds the episode and source list so a selection index can be resolved in
        // onSourceSelected.
        return index -> onSourceSelected(sourceInfoBeanList, episodeBean, index);
    }

    @Override
    public void onTagClicked(TagInfoBean tagInfoBean) {
        // Panels open only when a responsive UI model exists.
        if (getResponsiveUIModel() != null) {
            bottomSheetHelper.showRankPanel(tagInfoBean, requireActivity().getSupportFragmentManager(), getStatusBarTopPaddingArg(), getResponsiveUIModel(), requireContext());
        }
    }

    @Override
    public void onTagExposed(TagInfoBean tagBean) {
        if (getResponsiveUIModel() != null) {
            bottomSheetHelper.showCategoryPanel(tagBean, requireActivity().getSupportFragmentManager(), getStatusBarTopPaddingArg(), getResponsiveUIModel(), requireContext());
        }
    }

    @Override
    public void onEventReport(String vipUrl, String jumpUrl) {
        // Routes the event through the VIP opening checks in handleOpenVip.
        handleOpenVip(vipUrl, jumpUrl);
    }

    @Override
    public FilmDetailFlowerAdSdkHelper getFlowerAdHelper() {
        // Delegates to the view model, so the ad helper outlives adapter rebuilds.
        return viewModel.getFlowerAdHelper();
    }

    @Override
    public void showTrailerDialog(int position, UnifiedTrailerEntity entity, DialogInterface.OnDismissListener callback) {
        // Returns before opening anything or reporting when the responsive toast is shown or there
        // is no trailer entity.
        if (ResponsiveToastUtilsKt.showResponsiveToast(getActivity()) || entity == null) {
            return;
        }
        if (isTablet) {
            // An open tablet chooser is closed and replaced, so only one exists at a time.
            if (episodeChooserDialog != null) {
                episodeChooserDialog.dismiss();
                episodeChooserDialog = null;
            }
            episodeChooserDialog = new TabletChooseEpisodeDialog();
            episodeChooserDialog.setOnDismissListener(v -> onTabletDialogDismissed(callback, v));
            // Without media detail the tablet dialog is created but never shown.
            if (entity.getMediaDetail() != null) {
                episodeChooserDialog.showEpisodes(getChildFragmentManager(), entity.getMediaDetail(), position);
            }
        } else {
            if (getResponsiveUIModel() != null) {
                bottomSheetHelper.showEpisodePanel(getChildFragmentManager(), getStatusBarTopPaddingArg(), entity, position, getResponsiveUIModel());
            }
        }
        SourcePageInfoEntity sourcePageInfo = FilmChannelReportContext.copySourcePageInfo(entity.getReportContext());
        // A placeholder entity carries the trailer's from id and report context so the shared
        // report builder can produce the exposure fields; moduleOpen "1" marks the open.
        UnifiedLongVideoCommonEntity dto = new UnifiedLongVideoCommonEntity(createPlaceholderEntity(), entity.getFromId(), -1);
        dto.setReportContext(entity.getReportContext());
        HashMap<String, String> reportParams = UnifiedCommonHelper.INSTANCE.buildReportParams(dto, entity.getMediaDetail());
        reportParams.put("moduleOpen", "1");
        FilmEventReportUtil.reportContentExposure(sourcePageInfo, reportParams);
    }

    private void registerLiveDataObservers() {
        // Bus observers follow the view lifecycle; the ad and item feedback handlers act only on
        // events whose identity code matches this fragment.
        LiveDataBus.get().with("listdata.EVENT_AD_FEED_BACK", AdFeedBackEvent.class).observe(getViewLifecycleOwner(), this::onAdFeedback);
        LiveDataBus.get().with("listdata.EVENT_ITEM_FEED_BACK", EventItemDelete.class).observe(getViewLifecycleOwner(), this::onItemFeedback);
        LiveDataBus.get().with("listdata.EVENT_VIDEO_INFO_TAG", Boolean.class).observe(getViewLifecycleOwner(), this::onVideoInfoTagEvent);
        LiveDataBus.get().with("listdata.EVENT_VIDEO_COLLECT", String.class).observe(getViewLifecycleOwner(), this::onVideoCollectEvent);
        LiveDataBus.get().with("listdata.EVENT_DETAIL_CATCH_VIDEO", Boolean.class).observe(getViewLifecycleOwner(), this::onTelveNexEvent);
    }

    private void onVideoInfoTagEvent(Boolean aBoolean) {
        // A tag event of either value closes every bottom panel.
        bottomSheetHelper.dismissAllPanels();
    }

    private void onAdFeedback(AdFeedBackEvent event) {
        // Events carry the hash code of the fragment that raised them, so other detail pages
        // ignore this one's feedback.
        if (event.getIdentityCode() == hashCode()) {
            reportAdStat(event.getAdInfo(), event.getStatInfo());
        }
    }

    private void onItemFeedback(EventItemDelete event) {
        if (event.getIdentityCode() == hashCode()) {
            onItemDeleted(event.getEntity(), event.getPosition());
        }
    }

    public void refreshMediaItems() {
        // Walks every row keeping index equal to the adapter position; episode rows (211) get
        // their episodes as payload, trailer rows (212) their trailers, and other or incomplete
        // rows are skipped.
        if (adapter == null) {
            return;
        }
        int index = 0;
        for (DrareVanContentEntity entity : adapter.getDataList()) {
            UnifiedDetailCommonEntity detailCommonEntity = FeedEntityUtilKt.castTo(entity, UnifiedDetailCommonEntity.class);
            if (detailCommonEntity == null) {
                index += 1;
                continue;
            }
            // The two branches read the style type from different objects, the raw entity for 211
            // and the cast entity for 212.
            if (211 == entity.getStyleType()) {
                if (detailCommonEntity.getMediaDetail() == null) {
                    index += 1;
                    continue;
                }
                adapter.notifyItemChanged(index, detailCommonEntity.getMediaDetail().getEpisodes());
            } else if (212 == detailCommonEntity.getStyleType()) {
                if (detailCommonEntity.getMediaDetail() == null) {
                    index += 1;
                    continue;
                }
                adapter.notifyItemChanged(index, detailCommonEntity.getMediaDetail().getTrailers());
            }
            index += 1;
        }
    }

    private boolean isLastItemEndCard() {
        // False for a missing adapter, an empty list or a last row that is not a long-video common
        // entity.
        if (adapter == null) {
            return false;
        }
        List<DrareVanContentEntity> dataList = this.adapter.getDataList();
        if (ListUtils.isEmpty(dataList)) {
            return false;
        }
        DrareVanContentEntity entity = dataList.get(dataList.size() - 1);
        UnifiedLongVideoCommonEntity longVideoCommonEntity = FeedEntityUtilKt.castTo(entity, UnifiedLongVideoCommonEntity.class);
        if (longVideoCommonEntity == null) {
            return false;
        }
        return longVideoCommonEntity.getItemType() == 34;
    }

    private void showLoadMoreError() {
        // Ends the load-more animation as failed and shows the no-network text when offline,
        // otherwise the load error text.
        binding.refreshLayout.finishLoadMore(false);
        String loadError = getString(R.string.video_load_error);
        String msg;
        if (!NetworkChecker.isConnected()) {
            msg = getString(R.string.no_net);
        } else {
            msg = loadError;
        }
        ToastUtils.show(msg);
    }

    private void onItemDeleted(UnifiedLongVideoCommonEntity entity, int position) {
        // Rows without content get no dialog; a confirmed reason goes through
        // handleNoInterestDelete.
        if (entity.getContent() == null) {
            return;
        }
        AlertDialog dislikeDialog = NoInterestDialogHelper.Companion.showLongVideoNoInterestDialog(eventListener.fragmentActivity, new LongVideoNoInterestInfo(entity.getContent().multiLevelDislikeReasons, position), entity, false, clickInfo -> onNoInterestConfirmed(entity, clickInfo));
        dialogRef = new WeakReference<>(dislikeDialog);
    }

    @Override
    public void reportAdStat(YoliHeytapAdInfo oppoAdInfo, YoliAdStatInfo statInfo) {
        // Detached fragments show nothing; the dialog's delete callback removes the ad row through
        // onAdDelete.
        if (getActivity() != null) {
            AlertDialog adDislikeDialog = NoInterestDialogHelper.Companion.showNoInterestDialog(requireActivity(), null, null, null, false, false, statInfo.getAdLocation(), oppoAdInfo, statInfo, this::onAdDelete);
            dialogRef = new WeakReference<>(adDislikeDialog);
        }
    }

    private void hideMainView() {
        // INVISIBLE keeps the list's layout, so scroll and measure work continue while the state
        // view is on top.
        binding.detailRoot.setVisibility(View.INVISIBLE);
    }

    private void showMainView() {
        binding.detailRoot.setVisibility(View.VISIBLE);
    }

    private void setupRefreshLayout(FilmDetailMediaFragmentBinding binding) {
        // The custom footer is created here and later themed by onDesignThemeChanged through
        // getRefreshFooter.
        STRecycleViewFooter stRefreshFooter = new STRecycleViewFooter(getActivity());
        binding.refreshLayout.setRefreshFooter(stRefreshFooter);

        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more asks the view model for the next page from the last row's module
                // and item positions.
                viewModel.loadNextPage(getLastModulePosition(), getLastItemPosition());
            }
        });
        // This reads the field, which inflateContentView assigns before calling here, so it is the
        // same binding as the parameter.
        this.binding.refreshLayout.setEnableLoadMore(true);
        this.binding.refreshLayout.setEnableRefresh(false);
    }

    private View inflateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before the refresh layout and list are set up, since both read
        // it.
        binding = FilmDetailMediaFragmentBinding.inflate(layoutInflater, container, false);
        setupRefreshLayout(binding);
        initRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Parent listeners are kept as weak references so this fragment does not hold its parent
        // alive.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof EpisodeCallback) {
            this.parentCatchListenerRef = new WeakReference<>((EpisodeCallback) parentFragment);
        }
        if (parentFragment instanceof EpisodeSelectListener) {
            this.parentCollectListenerRef = new WeakReference<>((EpisodeSelectListener) parentFragment);
        }
    }

    @Override
    public void setPlaybackFlags(boolean isAdded, boolean shouldReport) {
        // The interaction column path reports as the interaction column module, so appointment
        // reports are sent.
        toggleTelveNex(isAdded, shouldReport, "interaction_column");
    }

    private void reportInteractionClick(String reportId, boolean canPlay) {
        // Nothing is reported without a selected episode; the source page info's module type is
        // also overwritten.
        if (viewModel.getPositiveData() != null && viewModel.getPositiveData().first != null) {
            Map<String, String> map;
            map = buildEpisodeStatMap(((SelectEpisodeItemBean) viewModel.getPositiveData().first).getMetadataBean());
            map.put("positionType", reportId);
            map.put("moduleType", "interaction_column");
            this.viewModel.getSourcePageInfo().sourcePageInfo.setModuleType("interaction_column");
            FilmDetailReportManager.reportParamsEvent(viewModel.getSourcePageInfo().sourcePageInfo, map, canPlay);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        YoliLog.info(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // The multi-window flag is refreshed before the destroyed-activity check, so it stays
        // current even when the rest is skipped.
        boolean newIsMultiWindowState = requireActivity().isInMultiWindowMode();

        YoliLog.debug(TAG, "isInMultiWindowMode--->" + newIsMultiWindowState + "this.isInMultiWindowMode -->" + isInMultiWindow);
        isInMultiWindow = newIsMultiWindowState;
        VideoAdViewHelper.closeBlockDialog();
        if (ActivityStateUtils.isActivityDestroyed(getActivity())) {
            YoliLog.info(TAG, "onConfigurationChanged isActivityFinishing()");
            return;
        }
        // Theme handling runs first, then panels and dialogs close, auto refresh stops, the state
        // views are re-applied and the catch service is released.
        handleUiModeChange(newConfig);
        dismissPanels();
        dismissDialogsAndComment();
        viewModel.setAutoRefreshing(false);
        onStateChanged(viewModel.getRequestStatus().getValue());
        destroyCatchService();
        dismissForConfigChange(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view models are created.
        exitTrack();
        // Using the parent as owner when present lets the parent fragment and this fragment share
        // one FilmDetailViewModel and FilmDetailPlayModel.
        Fragment owner = getParentFragment() == null ? this : getParentFragment();
        viewModel = (new ViewModelProvider(owner)).get(FilmDetailViewModel.class);
        slideTabViewModel = (new ViewModelProvider(requireActivity())).get(SlideTabViewModel.class);
        playModel = (new ViewModelProvider(owner)).get(FilmDetailPlayModel.class);
        // Needs playModel and viewModel, so it must follow their creation.
        applyPlaySpeedFromArgs(getArguments());
        adHelper = new EpisodeAdapterUtils();
        bottomSheetHelper = new DetailPopManager();
        isDarkMode = ThemeSettings.isNightMode(requireContext());
        telveNexService = ServiceRouter.getService(ITelveNexService.class);
        DetailSpecialFixUtils.setWindowBackgroundTransparent(getActivity());
        flowerAdHelper = new FeedExposureReporter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The load-more listener captures this fragment, so it is removed with the view.
        binding.refreshLayout.setOnMultiPurposeListener(null);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        // Inflation comes first, since initObserver and the bus observers use the binding and
        // adapter it creates.
        View view = inflateContentView(inflater, container, savedInstanceState);
        initObserver();
        registerLiveDataObservers();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The state view is prepared before initData starts the first page request.
        initStateView();
        initData();
        resetUiModeTracker();
    }

    private void resetUiModeTracker() {
        // Resets NightModeTracker's stored UI mode state for this view.
        NightModeTracker.resetUiModeState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the catch service, observers, dialogs, panels, the pending frame callback, the
        // top ad cache and the PIP callback.
        ITelveNexService iTelveNexService = (ITelveNexService) ARouter.getInstance().build("/telvenex/service/catch_video").navigation();
        if (iTelveNexService != null) {
            iTelveNexService.onDestroy();
        }
        unregisterObservers();
        LiveDataBus.get().with("delete_item").removeObservers(this);
        dismissDialogsAndComment();
        dismissPanels();
        CybeBexTaskUtils.INSTANCE.clearMediaFragmentVipType();
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        CaAdNativeRepo.INSTANCE.removeAdNativeByTag("longDetailTopKey");
        if (pipHelper != null) {
            pipHelper.removePipCallback(pipCallback);
        }
    }

    public void unregisterObservers() {
        // Detaches observers registered with this fragment as owner; those registered in
        // initObserver use the view lifecycle and stop with the view.
        viewModel.getMediaDetailData().removeObservers(this);
        viewModel.getIsNetworkConnected().removeObservers(this);
        viewModel.getLoadingMore().removeObservers(this);
        viewModel.getRefreshing().removeObservers(this);
        viewModel.getLinkValue().removeObservers(this);
        viewModel.getRequestStatus().removeObservers(this);
        viewModel.getUnlockDialogData().removeObservers(this);
        viewModel.getTitleData().removeObservers(this);
        viewModel.getTopFeedList().removeObservers(this);
        viewModel.getBottomFeedList().removeObservers(this);
        viewModel.getFallsFlowData().removeObservers(this);
        if (telveNexService != null) {
            telveNexService.getTelveNexResult().removeObservers(this);
            telveNexService.getCollectEpisodeResult().removeObservers(this);
            telveNexService.getLookClickResult().removeObservers(this);
            telveNexService.getTelveNexWithLoginResult().removeObservers(this);
            telveNexService.getQueryTelveNexResult().removeObservers(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries the catch state on every resume so the result reaches updateCatchStatus.
        ServiceRouter.getService(ITelveNexService.class).queryTelveNex(viewModel.getPageSid(), this);
    }

    public void initObserver() {
        // Window-type changes reach onWindowTypeChange; the request status drives onStateChanged
        // and the recommend list goes through applyDiffResult.
        initWindowTypeObserver(binding.rvDetail);
        viewModel.getRequestStatus().observe(getViewLifecycleOwner(), this::onStateChanged);
        viewModel.getUnlockStatus().observe(getViewLifecycleOwner(), this::onViewStateChanged);
        playModel.getDetailInfoHolder().getPlayerState().observe(getViewLifecycleOwner(), this::onSelectorChanged);
        viewModel.getIsNetworkConnected().observe(getViewLifecycleOwner(), this::onNetworkConnectedChanged);
        viewModel.getCommentPanelVisible().observe(getViewLifecycleOwner(), this::onFullScreenChanged);
        viewModel.getAdReadyFlag().observe(getViewLifecycleOwner(), this::onShortcutRequested);
        telveNexService.getTelveNexResult().observe(getViewLifecycleOwner(), this::onCatchStatusChanged);
        telveNexService.getTelveNexWithLoginResult().observe(getViewLifecycleOwner(), this::onTelveNexLoginResult);
        telveNexService.getQueryTelveNexResult().observe(getViewLifecycleOwner(), this::updateCatchStatus);
        telveNexService.getCollectEpisodeResult().observe(getViewLifecycleOwner(), this::onCollectEpisodeResult);
        telveNexService.getLookClickResult().observe(getViewLifecycleOwner(), this::handleLookClick);
        viewModel.getDownloadList().observe(getViewLifecycleOwner(), this::onDownloadListChanged);
        viewModel.getUnlockDialogData().observe(getViewLifecycleOwner(), this::showDalveTecDialog);
        viewModel.getTitleData().observe(getViewLifecycleOwner(), this::refreshAfterTaskSuccess);
        viewModel.getTopFeedList().observe(getViewLifecycleOwner(), this::processDetailEntity);
        viewModel.getFallsFlowData().observe(getViewLifecycleOwner(), this::onDataListChanged);
        viewModel.getEpisodeListReady().observe(getViewLifecycleOwner(), this::updateAutoPlay);
        viewModel.getDesignThemeData().observe(getViewLifecycleOwner(), this::onDesignThemeChanged);
        viewModel.getRecommendFeedList().observe(getViewLifecycleOwner(), this::applyDiffResult);

        IPipManagerService service = ServiceRouter.getService(IPipManagerService.class);
        // The PIP callback is only added when the activity has a PIP helper.
        pipHelper = service.getPipHelper(getActivity());
        if (pipHelper != null) {
            pipHelper.addPipCallback(pipCallback);
        }
    }

    public void initRecyclerView() {
        eventListener = new ItemContext(this);
        // Long-click preview is turned off for rows in this list.
        eventListener.putExtra("enable_long_click_preview", Boolean.FALSE);
        adapter = new FilmDetailAdapter(eventListener);
        flowerAdHelper.bindAdapter(adapter);
        binding.rvDetail.setAdapter(adapter);
        ListAnimToolsKt.bindDividerAnim(binding.tabsDivider, binding.rvDetail);
        setupRecyclerLayout();
        binding.rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each scroll gesture starts counting from zero once scrolling settles.
                    scrollOffset = 0;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down 100 dp total hides the interaction view and scrolling up 60 dp
                // shows it; for example dy steps of 40, 40 and 30 dp reach 110 and hide it, then
                // the sum restarts.
                scrollOffset += dy;
                if (scrollOffset >= DimenExtendsKt.getPx(100)) {
                    viewModel.setInteractView(new ShowInteractViewBean(false, true));
                    scrollOffset = 0;
                } else if (scrollOffset <= DimenExtendsKt.getPx(-60)) {
                    viewModel.setInteractView(new ShowInteractViewBean(true, true));
                    scrollOffset = 0;
                }
            }
        });
    }

    /**
     * Shows or hides the page views for a request status.
     *
     * @param requestStatus page status
     */
    public void onStateChanged(int requestStatus) {
        YoliLog.info(TAG, "state change: " + requestStatus);
        switch (requestStatus) {
            case 0:
                hideStateView();
                hideMainView();
                showLoadingCircleView();
                break;
            case 5:
                hideMainView();
                // The no-network view is placed after layout so it can size to the container.
                showNoNetworkStateLater();
                break;
            case 20:
                // A pending no-keyword flag keeps the loading circle once and clears the flag;
                // otherwise the list appears.
                if (viewModel.isNoSearchKeyword()) {
                    viewModel.setNoSearchKeyword(false);
                    showLoadingCircleView();
                    hideMainView();
                } else {
                    showMainView();
                    hideStateView();
                }
                binding.refreshLayout.setEnableLoadMore(true);
                break;
            case 21:
                // While a refresh is pending the views stay as they are; scheduleFrameRedraw shows
                // them after ten frames.
                if (!viewModel.isPendingRefresh()) {
                    showMainView();
                    hideStateView();
                }
                break;
            case 22:
                hideMainView();
                showEmptyView();
                break;
            case 23:
            case 24:
            case 25:
                hideMainView();
                showNetworkErrorView();
                break;
            case 40:
                break;
            case 41:
                binding.refreshLayout.finishLoadMore();
                break;
            case 42:
                // no more pages: stop loading and append the end card
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setEnableLoadMore(false);
                appendEndCard();
                break;
            case 43:
                showLoadMoreError();
                break;
            default:
                // Unknown statuses hide both the list and the state view.
                hideMainView();
                hideStateView();
                break;
        }
    }

    private void updateAutoPlay(boolean isAutoPaly) {
        // Passes the episode-list readiness on as the play model's auto-play flag.
        playModel.getVideoDetailHolder().setAutoPlay(isAutoPaly);
    }

    private void applyPlaySpeedFromArgs(Bundle arguments) {
        // Does nothing before onCreate has created the view model.
        if (this.viewModel == null) {
            return;
        }
        initPageStayData(false, viewModel.getSourcePageInfo() != null ? viewModel.getSourcePageInfo().sourcePageInfo : null);
        // -1 means no speed; only a value above it, such as 1.5, reaches the play model, and a
        // missing or unreadable bundle leaves the speed unchanged.
        float speed = -1f;
        try {
            if (arguments != null && arguments.getParcelable("detailDpDta") != null) {
                speed = ((FilmDetailDpBean) arguments.getParcelable("detailDpDta")).getPlaySpeed();
            }
        } catch (Exception e) {
            YoliLog.error(TAG, "get play speed error", e);
        }
        if (speed > -1f) {
            playModel.getVideoDetailHolder().setPlaybackSpeed(speed);
        }
    }

    @Override
    public void onDrawerOpened(@NonNull UnifiedRinkingSlideDrawerEntity item) {
        // An opened drawer only re-binds its own row.
        refreshDrawerItem(item);
    }

    /**
     * Refreshes the drawer item in the list.
     */
    private void refreshDrawerItem(UnifiedRinkingSlideDrawerEntity item) {
        if (adapter == null) {
            return;
        }
        // The row is found by list identity; a drawer that is not in the list is ignored.
        final int listIndex = adapter.getDataList().indexOf(item);
        if (listIndex < 0) {
            return;
        }
        adapter.notifyItemChanged(listIndex, item);
    }

    @Override
    public void onDrawerClosed(UnifiedRinkingSlideDrawerEntity entity) {
        // Closing the drawer opens the slide panel with the drawer's theme.
        bottomSheetHelper.showSlidePanel(getChildFragmentManager(), getStatusBarTopPaddingArg(), entity.getDesignThemeRes());
    }

    private void showDesignThemeDialog(DesignThemeRes res) {
        // The summary panel needs the series for the page sid and an attached player view.
        EpisodeBean episodeBean = PositionUtil.INSTANCE.findSeriesBySidInModel(viewModel.getPageSid(), viewModel);
        if (listenerRef != null && listenerRef.get() != null && episodeBean != null) {
            bottomSheetHelper.showSummaryPanel(requireActivity().getSupportFragmentManager(), episodeBean, getStatusBarTopPaddingArg(), res, getResponsiveUIModel(), requireContext());
        }
    }

    @Override
    public void attachView(PlayerView2 pView) {
        // Only a weak reference is kept so the fragment does not hold the player view.
        listenerRef = new WeakReference<>(pView);
    }

    @Override
    public void dismiss() {
        // Callers closing this fragment's UI get the same cleanup as dismissPanels.
        dismissPanels();
    }

    @Override
    public View getStateViewContainer() {
        // State views are placed into mainView, which updateStateViewLocation measures.
        return binding.mainView;
    }

    @Override
    public Boolean limitStateViewHeight() {
        // Always limits the state view height.
        return Boolean.TRUE;
    }

    private void processDetailEntity(List<DrareVanContentEntity> list) {
        // Sound is muted while the list is applied and unmuted after; an empty list returns early
        // and never reaches the unmute call.
        ServiceRouter.getService(IDetailService.class).getDetailCallback().onMute(viewModel.getPageSid());
        ServiceRouter.getService(IDetailService.class).getDetailCallback().onVolumeChange(viewModel.getPageSid());
        if (ListUtils.isEmpty(list)) {
            YoliLog.info(TAG, "processDetailEntity CollectionUtils.isEmpty(list)");
            return;
        }
        loadDetailIfNeeded();
        applyListForMode(list);
        slideTabViewModel.setFeedsContentList(windowAdList);
        ServiceRouter.getService(IDetailService.class).getDetailCallback().onUnmute(viewModel.getPageSid());
    }

    private void applyListForMode(List<DrareVanContentEntity> list) {
        // The first visible position and its top offset are captured before the data changes so
        // the refresh can restore them.
        int status = viewModel.getRequestStatus().getValue();
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) binding.rvDetail.getLayoutManager();
        int[] firPosition = layoutManager.findFirstVisibleItemPositions(null);
        View child0 = binding.rvDetail.getChildAt(0);
        int prevTopOffset = child0 == null ? 0 : child0.getTop();
        // Status 41 appends in single-pane mode, adds the bottom feed to windowAdList and switches
        // to load mode 3; status 21 replaces the list.
        if (status == 41) {
            if (!isTablet && !isWindowSplit) {
                adapter.appendDataList(list);
            }
            windowAdList.addAll(viewModel.getBottomFeedList().getValue());
            viewModel.setLoadMode(3);
        } else if (status == 21) {
            if (isTablet || isWindowSplit) {
                adapter.setDataList(viewModel.getEpisodeFeedList().getValue());
            } else {
                adapter.setDataList(list);
            }
            // keep the scroll position after replacing the data
            ((StaggeredGridLayoutManager) binding.rvDetail.getLayoutManager()).scrollToPositionWithOffset(firPosition[0], prevTopOffset);
            setAdList(viewModel.getBottomFeedList().getValue());

            // Expanded width in first load mode with feed items turns off load-more and moves to
            // mode 2.
            if (ResponsiveUtilsKt.isExpandedWidth(getResponsiveUIModel().windowSizeClass().getWindowWidthSizeClass())) {
                if (!ListUtils.isEmpty(windowAdList) && viewModel.isFirstLoadMode()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    viewModel.setLoadMode(2);
                }
            }
            scheduleFrameRedraw();
        }
    }

    private void scheduleFrameRedraw() {
        // Only a pending refresh schedules the frame callback, and the flag is cleared first so a
        // second call does not post it again.
        if (viewModel.isPendingRefresh()) {
            viewModel.setPendingRefresh(false);
            this.binding.rvDetail.invalidate();
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
    }

    public void refreshPage() {
        // Load-more is re-enabled and the view model reloads; the home service check and panel
        // cleanup run even without a view model.
        if (viewModel != null) {
            binding.refreshLayout.setEnableLoadMore(true);
            viewModel.refreshPage("");
        }
        boolean isNetConnected = NetworkChecker.isConnected();
        refreshHomeService(ServiceRouter.getService(IHomeService.class), isNetConnected);
        dismissPanels();
    }

    @Override
    public void onSeriesSelected(String adUid) {
        // Removes from the first series that has one the trailer whose ad uid matches and returns;
        // if no trailer matches, nothing changes.
        if (viewModel.getPositiveData() == null || viewModel.getPositiveData().second == null) {
            return;
        }
        List<EpisodeBean> positiveData = viewModel.getPositiveData().second;
        EpisodeBean.EpisodesBean trailerRemoved = null;
        for (EpisodeBean item : positiveData) {
            if (ListUtils.isEmpty(item.getTrailers())) {
                continue;
            }
            for (EpisodeBean.EpisodesBean trailers : item.getTrailers()) {
                if (trailers.isAdDataType() && trailers.getTransAdInfo().uniqueAd != null && TextUtils.equals(trailers.getTransAdInfo().uniqueAd.getAdUid(), adUid)) {
                    trailerRemoved = trailers;
                    break;
                }
            }
            if (trailerRemoved != null) {
                item.getTrailers().remove(trailerRemoved);
                return;
            }
        }
    }
}
