/*
 * Shows a two-column grid of short-video channel items with pull-to-refresh and load-more, fed by
 * SmallVideoChannelViewModel through LiveData. onCreate parses arguments, then onViewCreated
 * builds the views in initView before initData creates the view model and wires observers, because
 * initData hands the scroll listener to the adapter that initView made. Content lists reach
 * onDataLoaded, which replaces the adapter's list on a pull-down and appends otherwise; failures
 * reach onExceptionChanged. onStart, onResume and the come_in_page event all call loadData, which
 * refreshes an empty list, refreshes after 15 minutes away, or syncs from ChannelDataCache after
 * an item click. Several methods mutate the adapter's item list in place and then notify the
 * adapter.
 */
package com.heytap.yoli.shortvideohome.small.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.ad.constants.TrackClickPosition;
import com.heytap.common.ad.log.utils.AdStatCountObject;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.common.ad.utils.AdHelper;
import com.heytap.common.json.JsonObject;
import com.heytap.common.json.JsonUnified;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.NetworkObserver;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.common.viewdsl.LayoutBuilderKt;
import com.heytap.config.business.ShortVideoConfigManager;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.mid_kit.common.bean.RefreshAction;
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper;
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter;
import com.heytap.player.PlayerManager2;
import com.heytap.struct.vm.HeytapViewModelProviders;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity;
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity;
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode;
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo;
import com.heytap.yoli.commoninterface.share.model.DeleteInfo;
import com.heytap.yoli.commoninterface.shortvideo.utils.ShortVideoLayouts;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.component.app.BaseFragment;
import com.heytap.yoli.component.constants.ComeFromType;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.ActivityUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.StatusBarHelper;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter;
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader;
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper;
import com.heytap.yoli.shortvideohome.R;
import com.heytap.yoli.shortvideohome.small.adapter.SmallVideoChannelAdapter;
import com.heytap.yoli.shortvideohome.small.report.SmallVideoChannelScrollListener;
import com.heytap.yoli.shortvideohome.small.viewmodel.SmallVideoChannelViewModel;
import com.heytap.yoli.videoshare.TransmitDialogs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.comment.FastCommentRepository;

import app.norrelia.AdEntityConverter;

import app.common3.BuildFlags;

import app.log4.YoliLog;

import app.service.ServiceRouter;

import ad.config.SmallVideoAdConfigManager;

import app.AppContextHolder;

import constants3.EventKeys;

import network.NetworkSettingsNavigator;

import util.cast.SafeCast;

import collection.ListFinder;

import feeddata.ChannelDataCache;

public class SmallVideoChannelFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        SmallVideoChannelAdapter.ItemActionListener, SmallVideoChannelAdapter.LoadMoreListener {

    private static final String TAG = "SmallVideoChannelFragment";
    /**
     * 15 * 60 * 1000 = 900,000 ms; loadData refreshes when at least this long has passed since
     * lastStopTime.
     */
    private static final int RELOAD_INTERVAL_MS = 15 * 60 * 1000;
    /**
     * Key read from the channel's ext JSON; any nonzero value turns loadOnStart off.
     */
    private static final String PRE_LOAD_KEY = "preLoad";

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SmallVideoChannelAdapter adapter;
    private SmallVideoChannelViewModel viewModel;
    private STPageStatusView pageStatusView;
    private View backgroundView;

    private SmallVideoChannelScrollListener scrollListener;
    /**
     * Set by onStop and by a leave_page event for this channel; 0 means the fragment was never
     * stopped, which loadData treats as no timed reload.
     */
    private long lastStopTime;
    /**
     * Comes from the "channel" argument or the config default and may still be null, so most
     * readers of it guard against null.
     */
    private Channel channel;
    private String strategyId;
    private TabInfo tabInfo;
    private String pageId;
    private String pageType;

    /**
     * Decides which channel id trackPageID falls back on and whether trackPageType defaults to "1"
     * or "2".
     */
    private boolean isFromFilm = false;
    /**
     * Only gates the onStart call to loadData; onResume and come_in_page still call loadData when
     * this is false.
     */
    private boolean loadOnStart = true;

    /**
     * Registered in onStart and unregistered in onStop, so it only gets callbacks while the
     * fragment is started.
     */
    private final NetworkObserver.INetworkObserver networkObserver =
            new NetworkChangeToaster();

    /**
     * Shows a repeating background image while the first load is pending; initView turns it on,
     * and the first data or error turns it off. The scaled bitmap is built only when the view has
     * no background yet, so repeated true calls reuse it, and a false call drops it so a later
     * true call rebuilds it.
     */
    private void updateBackground(boolean updateBackground) {
        backgroundView.setVisibility(updateBackground ? View.VISIBLE : View.GONE);
        Drawable drawable = backgroundView.getBackground();
        if (updateBackground) {
            if (drawable == null) {
                Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_refresh);
                int width = ActivityUtils.getAppScreenWidth(getActivity());
                // Keeps the aspect ratio at screen width; e.g. a 720x360 source on a 1080-wide
                // screen gives 1080 * 360 / 720 = 540, so a 1080x540 bitmap.
                int height = (int) (ActivityUtils.getAppScreenWidth(getActivity()) * sourceBitmap.getHeight() * 1.0f / sourceBitmap.getWidth());
                Bitmap targetBitmap = Bitmap.createScaledBitmap(sourceBitmap, width, height, false);
                drawable = new BitmapDrawable(getResources(), targetBitmap);
                ((BitmapDrawable) drawable).setTileModeY(Shader.TileMode.REPEAT);
                backgroundView.setBackground(drawable);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The display's densityDpi becomes the drawable's target density, so the bitmap is
                // sized against the real screen density.
                int density = displayMetrics.densityDpi;
                ((BitmapDrawable) drawable).setTargetDensity(density);
            }
        } else {
            if (drawable != null) {
                backgroundView.setBackground(null);
            }
        }
    }

    /**
     * Retry action for ret 10001: it opens the system network settings instead of reloading.
     */
    private void openNetworkSettings(View view, boolean click) {
        NetworkSettingsNavigator.openNetworkSettings(requireContext());
    }

    /**
     * Refresh was disabled in initView until data arrives, so it is enabled first; autoRefresh
     * then runs onRefresh through the listener set in initView.
     */
    private void retryAfterServerError(View view, boolean click) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();
    }

    /**
     * Same retry path as the server-error case, kept as its own handler for the generic
     * load-failure state.
     */
    private void retryAfterLoadFailure(View view, boolean click) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();
    }

    /**
     * Needs initView to have run, because it hands the new scroll listener to the adapter created
     * there; onViewCreated then adds that same listener to the RecyclerView.
     */
    private void initData() {
        viewModel = HeytapViewModelProviders.of(this).get(SmallVideoChannelViewModel.class);
        viewModel.setChannel(channel);
        // The tracking ids read channel, strategyId and pageId, which initParams filled in
        // onCreate.
        viewModel.preload(trackPageID(), trackPageConfigureID(), trackPageValue(), trackPageStrategyID());
        viewModel.setStatPage(channel != null ? channel.getFromId() : "");
        viewModel.setPageTag("2001");
        FastCommentRepository.fetchQuickComments(getContext(), channel != null ? channel.getSource() : "");
        scrollListener = new SmallVideoChannelScrollListener(viewModel.getChannel(), this);
        adapter.setAttachListener(scrollListener);
        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and added again if the view is recreated.
        viewModel.getContentLiveData().observe(getViewLifecycleOwner(),
                value -> onDataLoaded(value));
        viewModel.getHasMore().observe(getViewLifecycleOwner(),
                value -> updateLoadMoreState(value));
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(),
                value -> onExceptionChanged(value));
        // come_in_page and leave_page carry channel id strings; onComeInPage and onLeavePage
        // compare them with this channel and ignore others.
        LiveDataBus.get().with("event_refresh_page_content").observe(getViewLifecycleOwner(),
                this::onRefreshAction);
        LiveDataBus.get().with("come_in_page").observe(getViewLifecycleOwner(),
                value -> onComeInPage(value));
        LiveDataBus.get().with("leave_page").observe(getViewLifecycleOwner(),
                value -> onLeavePage(value));
        // The four event channels carry different types, but each one goes to
        // adapter.refreshDataByEvent.
        LiveDataBus.get().with("event_follow", EventKeys.StatusMessage.class).observe(getViewLifecycleOwner(),
                value -> onEventReceived(value));
        LiveDataBus.get().with("event_comment", EventKeys.TimedEvent.class).observe(getViewLifecycleOwner(),
                value -> onEventReceived(value));
        LiveDataBus.get().with("event_favorite", EventKeys.SelectedItem.class).observe(getViewLifecycleOwner(),
                value -> onEventReceived(value));
        LiveDataBus.get().with("event_collect", EventKeys.FlagText.class).observe(getViewLifecycleOwner(),
                value -> onEventReceived(value));
        // Reset each time the view is built, so loadData starts from a fresh ChannelDataCache
        // state.
        ChannelDataCache.reset();
    }

    /**
     * Runs in onCreate, before any view exists, so channel and the tracking fields are ready for
     * initView and initData.
     */
    private void initParams() {
        Bundle extras = getArguments();
        // parse the channel from args first.
        channel = getChannelFromArguments(extras);
        if (channel != null) {
            final String extJson = channel.getExt();
            // A missing or unparsable ext leaves loadOnStart at true; {"preLoad":1} sets it to
            // false and {"preLoad":0} keeps it true.
            final JsonObject json = JsonUnified.parseObject(extJson);
            if (json != null) {
                final int preLoad = json.getInt(PRE_LOAD_KEY, 0);
                loadOnStart = (preLoad == 0);
            }
        }
        // Each argument is optional; missing strings stay null and isFromFilm stays false.
        if (extras != null) {
            strategyId = extras.getString("strategyID");
            tabInfo = (TabInfo) extras.getSerializable("tab_info");
            pageId = extras.getString("pageID");
            isFromFilm = extras.getBoolean("is_from_film", false);
            pageType = extras.getString("pageType");
        }
    }

    /**
     * Refresh and load-more start disabled: onDataLoaded or a retry enables refresh, and
     * updateLoadMoreState enables load-more once the view model reports whether more data exists.
     */
    private void initView(View view) {
        IHomeService homeService = ServiceRouter.getService(IHomeService.class);
        if (homeService.isHomeFragment(this)) {
            int pagerIndex = homeService.getFragmentIndex(this);
            LayoutBuilderKt.changeTopPadding(view, pagerIndex);
        }
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // With a tabInfo argument, the refresh layout's top margin is set to the status bar height
        // while the other margins are kept.
        if (tabInfo != null) {
            int top = StatusBarHelper.getStatusBarHeight(requireContext());
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
            params.setMargins(params.leftMargin, top, params.rightMargin, params.bottomMargin);
        }
        final STRecyclerViewHeader recyclerViewHeader = new STRecyclerViewHeader(getActivity());
        refreshLayout.setRefreshHeader(recyclerViewHeader);
        final STRecycleViewFooter recycleViewFooter = new STRecycleViewFooter(requireContext());
        // Pushes the footer's loading bar 8dp down inside its RelativeLayout.
        View loadingBarLayout = recycleViewFooter.findViewById(R.id.recycler_view_footer_loading);
        RelativeLayout.LayoutParams loadingBarLp = (RelativeLayout.LayoutParams) loadingBarLayout.getLayoutParams();
        loadingBarLp.topMargin = DimenExtendsKt.getDp(8);
        refreshLayout.setRefreshFooter(recycleViewFooter);
        // A max drag rate of 1.0 stops the footer from being pulled beyond its 58 height.
        refreshLayout.setFooterMaxDragRate(1.0f);
        refreshLayout.setFooterHeight(58f);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = view.findViewById(R.id.smart_recycler);
        // Without an item animator, notifyItemChanged in loadData swaps the item without
        // RecyclerView's default change animation.
        recyclerView.setItemAnimator(null);

        // Two columns; the span lookup asks the adapter whether an item takes one or both columns,
        // and falls back to 1 while the adapter field is still null.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // support full span
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter != null
                        ? adapter.getSpanSize(position) : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is assigned after the span lookup is registered; the lookup reads the field
        // on each call, so it picks up this instance.
        adapter = new SmallVideoChannelAdapter(this, getViewLifecycleOwner());
        adapter.setLoadMoreListener(this);
        recyclerView.setAdapter(adapter);

        pageStatusView = view.findViewById(R.id.page_status_view);
        backgroundView = view.findViewById(R.id.video_list_background);
        // The background stays on until onDataLoaded or onExceptionChanged turns it off.
        updateBackground(true);
    }

    /**
     * on network data loaded
     */
    private void onDataLoaded(List<DrareVanContentEntity> entities) {
        // A pull-down result replaces the whole list and ends the refresh indicator; any other
        // result is appended and ends the load-more indicator.
        updateBackground(false);
        refreshLayout.setEnableRefresh(true);
        List<DrareVanContentEntity> allEntities = adapter.getItemList();
        if (viewModel.isPullDown()) {
            refreshLayout.finishRefresh();
            allEntities.clear();
            allEntities.addAll(entities);
            adapter.notifyDataSetChanged();
            if (entities.isEmpty()) {
                pageStatusView.noData();
            } else {
                pageStatusView.loadSuccess();
            }
            // Calls the scroll listener directly with zero deltas so it runs over the new content
            // even though the list did not move.
            scrollListener.onScrolled(recyclerView, 0, 0);
            if (!allEntities.isEmpty()) {
                // A short first page pulls the next one at once; e.g. 4 items on pull-down
                // triggers onLoadMore, while 6 or more waits for the user to scroll.
                if (allEntities.size() < 6) {
                    viewModel.onLoadMore();
                }
            }
        } else {
            pageStatusView.loadSuccess();
            refreshLayout.finishLoadMore();
            // Appends at the old end; e.g. 10 existing items and 8 new ones insert positions 10 to
            // 17.
            int start = allEntities.size();
            allEntities.addAll(start, entities);
            adapter.notifyItemRangeInserted(start, entities.size());
        }
    }

    /**
     * hasMore false shows the no-more-data footer; load-more is enabled here the first time the
     * view model reports a value.
     */
    private void updateLoadMoreState(boolean hasMore) {
        refreshLayout.setNoMoreData(!hasMore);
        refreshLayout.setEnableLoadMore(true);
    }

    private void onEventReceived(Object event) {
        adapter.refreshDataByEvent(event);
    }

    /**
     * Ignores the event before initData has created scrollListener, when there is no channel, or
     * when the id names another channel.
     */
    private void onComeInPage(Object comeInPage) {
        if (scrollListener == null) {
            return;
        }
        Channel channel = viewModel.getChannel();
        if (channel == null) {
            return;
        }
        if (comeInPage instanceof String) {
            if (!TextUtils.equals((String) comeInPage, channel.getChannelId())) {
                return;
            }
            loadData();
        }
    }

    /**
     * Set by onItemClick to the clicked position; -1 means no return from a detail page is
     * pending, and loadData resets it to -1 after use.
     */
    private int pendingPosition = -1;

    /**
     * Takes one of three paths: an empty list triggers a refresh and shows loading if one is
     * running; with no pending click, it refreshes only after the reload interval; otherwise it
     * syncs from ChannelDataCache.
     */
    private void loadData() {
        if (adapter.getItemCount() == 0) {
            viewModel.refresh();
            if (viewModel.isLoading()) {
                pageStatusView.loadingMsg();
            }
            return;
        }
        if (pendingPosition == -1) {
            // E.g. stopped at time T and resumed at T plus 16 minutes gives a refresh, at T plus
            // 10 minutes nothing; lastStopTime 0 never refreshes here.
            if (lastStopTime > 0 && System.currentTimeMillis() - lastStopTime >= RELOAD_INTERVAL_MS) {
                viewModel.refresh();
            }
            return;
        }
        List<DrareVanContentEntity> dataList = ChannelDataCache.getCachedList();
        if (!dataList.isEmpty()) {
            List<DrareVanContentEntity> allEntities = adapter.getItemList();
            // In diff-draw mode only the clicked slot is replaced, by the cache's first entry; the
            // size check skips it when the slot is out of range, e.g. pendingPosition 5 with 5
            // items.
            if (ShortVideoConfigManager.getInstance().isDiffDraw()){
                try {
                    int size = allEntities.size();
                    if(size > pendingPosition){
                        allEntities.set(pendingPosition, dataList.get(0));
                        adapter.notifyItemChanged(pendingPosition);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                // Otherwise the whole list becomes the cached list, and the view scrolls to the
                // position the cache marked as selected.
                allEntities.clear();
                allEntities.addAll(dataList);
                adapter.notifyDataSetChanged();
                int cacheBeanSelectedPosition = ChannelDataCache.getSelectedPosition();
                recyclerView.scrollToPosition(cacheBeanSelectedPosition);
            }
        }
        // Cleared even when the cache is empty, so the next call takes the time-based path.
        pendingPosition = -1;
    }

    /**
     * Records the time of leaving this channel, so loadData's interval also counts from the leave
     * event and not only from onStop.
     */
    private void onLeavePage(Object leavePage) {
        if (scrollListener == null) {
            return;
        }
        Channel channel = viewModel.getChannel();
        if (channel == null) {
            return;
        }
        if (leavePage instanceof String) {
            if (!TextUtils.equals((String) leavePage, channel.getChannelId())) {
                return;
            }
            lastStopTime = System.currentTimeMillis();
        }
    }

    /**
     * Without a "channel" argument, the channel configured in ShortVideoConfigManager is used.
     */
    private Channel getChannelFromArguments(Bundle extras) {
        if (extras == null || !extras.containsKey("channel")) {
            return ShortVideoConfigManager.getInstance().getChannel();
        }

        return (Channel) extras.getSerializable("channel");
    }

    /**
     * 异常变化时进行处理
     *
     * @param resultInfo 异常元信息
     */
    private void onExceptionChanged(ResultInfo resultInfo) {
        // Ends whichever indicator matches the request type: refresh for a pull-down, load-more
        // otherwise.
        updateBackground(false);
        if (viewModel.isPullDown()) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // With nothing shown, the whole page turns into an error state with a retry action that
        // depends on ret; with content present, the list stays and only a toast reports the error.
        if (adapter.getItemCount() == 0) {
            // ret 10001 shows the no-network state with a network-settings button that opens the
            // system settings.
            if (resultInfo.ret == 10001) {
                pageStatusView.noNetWork();
                pageStatusView.setRetryText(ResourceUtils.INSTANCE.getString(R.string.network_settings));
                pageStatusView.setOnRetryClickListener(
                        (view, clicked) -> openNetworkSettings(view, clicked), false);
            } else if (resultInfo.ret == 504) {
                pageStatusView.noNetWork();
                pageStatusView.setMsgText(ResourceUtils.INSTANCE.getString(R.string.http_server_error));
                pageStatusView.setOnRetryClickListener(
                        (view, clicked) -> retryAfterServerError(view, clicked), false);
            } else {
                pageStatusView.loadFailure();
                pageStatusView.setMsgText(ResourceUtils.INSTANCE.getString(R.string.error_view_fail_load_data));
                pageStatusView.setOnRetryClickListener(
                        (view, clicked) -> retryAfterLoadFailure(view, clicked), false);
            }
        } else {
            // Existing items stay visible, so any leftover status view is cleared to the success
            // state.
            pageStatusView.loadSuccess();
            if (resultInfo.ret == 10001) {
                ToastUtils.showToast(getContext(), R.string.toast_no_network, false);
            } else if (resultInfo.ret == 504) {
                ToastUtils.showToast(getContext(), R.string.toast_server_error, false);
            } else {
                ToastUtils.showToast(getContext(), R.string.toast_load_failed, false);
            }
        }
    }

    /**
     * 重置广告上报状态，
     */
    private void resetAdExpose() {
        // Resets the "verticalFeed" ad exposure stats for this channel id; it runs on each pull
        // refresh and in onDestroyView, and does nothing without a channel.
        Channel channel = viewModel.getChannel();
        if (channel == null) {
            return;
        }
        YoliAdManager.get().resetAdExposeStat(0, "verticalFeed",
                channel.getChannelId());
    }

    /**
     * Handles a delete_item_small event by removing the first item whose article id equals the
     * event's; an event with a null article id is ignored.
     */
    private void onEventNotInterest(DeleteInfo event) {
        if (BuildFlags.DEBUG) {
            YoliLog.debug(TAG, "onEventNotInterest, articleId: " + event.getArticleId() + ", position: " + event.getPosId());
        }
        if (event.getArticleId() == null) {
            return;
        }
        List<DrareVanContentEntity> allEntities = adapter.getItemList();
        final int index = ListFinder.of(allEntities).indexOfFirst(entity ->
                entity.getArticleId().equals(event.getArticleId()));
        if (index != -1) {
            allEntities.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void onAdCloseClick(View adCloseView, int position) {
        // Does nothing without an activity; otherwise it opens the no-interest dialog for the item
        // with the scroll listener's source page info, or an empty one.
        if (getActivity() == null) {
            return;
        }
        SourcePageInfo sourcePageInfo = new SourcePageInfo();
        if (scrollListener != null) {
            sourcePageInfo = scrollListener.getSourcePageInfo();
        }
        DrareVanContentEntity entity = adapter.getItemList().get(position);
        TransmitDialogs.showNoInterestDialog(getActivity(), entity, sourcePageInfo, false,
                false, null, "verticalFeed");
    }

    /**
     * 收到刷新广播，刷新
     *
     * @param o 刷新action
     */
    public void onRefreshAction(Object o) {
        // Acts only while the fragment is visible and the payload is a RefreshAction.
        if (!isFragmentVisible()) {
            return;
        }
        if (!(o instanceof RefreshAction)) {
            return;
        }
        RefreshAction refreshAction = (RefreshAction) o;
        Channel channel = viewModel.getChannel();
        //是否是本频道
        if (channel != null && channel.getChannelId() != null && channel.getChannelId().equals(refreshAction.getChannelId())
                || tabInfo != null) {
            String actionType = refreshAction.getActionType();
            // For these three types it records the type, scrolls to the top, plays only the header
            // animation, and then starts a pull refresh unless a load is running, in which case
            // the header closes at once.
            if ("clickBottomTab".equals(actionType)
                    || "back".equals(actionType)
                    || "clickChannel".equals(actionType)) {
                if ("clickBottomTab".equals(actionType)) {
                    viewModel.setRefreshType("clickBottomTab");
                } else if ("back".equals(actionType)) {
                    viewModel.setRefreshType("back");
                } else {
                    viewModel.setRefreshType("clickChannel");
                }
                recyclerView.scrollToPosition(0);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.autoRefreshAnimationOnly();
                if (!viewModel.isLoading()) {
                    viewModel.pullToRefresh(false);
                } else {
                    refreshLayout.finishRefresh(0);
                }
            }
            // pullHead starts a pull refresh without scrolling or animating; a load already
            // running only closes the header.
            if ("pullHead".equals(actionType)) {
                if (!viewModel.isLoading()) {
                    viewModel.pullToRefresh(false);
                } else {
                    refreshLayout.finishRefresh(0);
                }
            }
            // pullFoot starts a load-more; a load already running calls finishRefresh(0).
            if ("pullFoot".equals(actionType)) {
                if (!viewModel.isLoading()) {
                    viewModel.onLoadMore();
                } else {
                    refreshLayout.finishRefresh(0);
                }
            }
        }
    }

    @Override
    public void onLoadMore2() {
        if (!viewModel.isLoading()) {
            viewModel.onLoadMore();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are parsed here so channel is set before onViewCreated runs initView and
        // initData.
        initParams();
    }

    @Override
    public void onDestroyView() {
        // Removes the scroll listener and the delete_item_small bus entry that onViewCreated set
        // up, and resets ad exposure before the view goes away.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        LiveDataBus.get().remove("delete_item_small");
        resetAdExpose();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_fragment_small_video_channel, container, false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stored before the branches below, so the ad-card path also leaves a pending position for
        // loadData to sync on return.
        pendingPosition = position;

        DrareVanContentEntity entity = adapter.getItemList().get(position);
        // Pauses the "bus_short_video" player before anything else runs for the click.
        PlayerManager2.getInstance().pause("bus_short_video", false);
        SourcePageInfo sourcePageInfo = new SourcePageInfo();
        if (scrollListener != null) {
            sourcePageInfo = scrollListener.getSourcePageInfo();
        }

        UnifiedMixAdEntity adEntity = SafeCast.castIfInstance(UnifiedMixAdEntity.class, entity);
        // An ad entry that SmallVideoAdConfigManager marks as a card is handled entirely as an ad
        // click and never opens the detail feed.
        if (adEntity != null && SmallVideoAdConfigManager.getInstance().shouldOpenAdCard(adEntity)) {
            YoliLog.debug(TAG, "adTypeCode = " + adEntity.getMixAd().getTypeCode());
            Map<String, String> reportDataMap = new HashMap<>();
            // The report map carries interactType "1", and the entity is converted with the
            // picture click position and the next ad click count.
            reportDataMap.put("interactType", "1");
            //点击任意区域弹窗也算广告点击
            AdHelper.Companion.onCommonAreaClicked(
                    0,
                    requireContext(),
                    AdEntityConverter.toAdEntityWithSourcePageInfo(adEntity,
                            position,
                            false,
                            TrackClickPosition.PICTURE.getPos() + "",
                            "",
                            AdStatCountObject.getAdClickCounter().increment(),
                            sourcePageInfo),
                    null,
                    "verticalFeed",
                    null,
                    reportDataMap);
            return;
        }

        // Non-card items are reported through the scroll listener, then the detail feed opens if
        // an activity is still attached.
        if (scrollListener != null) {
            scrollListener.reportAdClick(view, entity, position);
        }

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        FeedClickHelper.INSTANCE.openDetailFeed(activity, viewModel.getChannel(), entity,
                null, null, 0,
                0L, 0, OperatingMode.DEFAULT, ListBusinessMode.DEFAULT,
                false, false,
                ComeFromType.COME_FROM_TYPE_LIST, sourcePageInfo,
                "0");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!viewModel.isLoading()) {
            viewModel.onLoadMore();
        } else {
            // Called while a load is running. It finishes the load-more state at once, so the
            // footer does not keep spinning.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onPause() {
        // Ends exposure logging for every item once the fragment is paused and still added.
        super.onPause();
        if (!isAdded()) {
            return;
        }
        //视频曝光日志
        VideoLogShowHelper.getInstance().itemAllShowEnd(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!viewModel.isLoading()) {
            viewModel.pullToRefresh(false);
        } else {
            refreshLayout.finishRefresh();
        }
        resetAdExpose();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
            return;
        }
        if (!isFragmentVisible()) {
            return;
        }
        loadData();
        // Exposure logging of visible items restarts only while the fragment is in the foreground.
        if (isForeground()) {
            VideoLogShowHelper.getInstance().showVisibleItem(recyclerView,
                    ComeFromType.COME_FROM_TYPE_LIST, -1L);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The network observer is registered on every start; loadData runs here only when
        // loadOnStart is true.
        NetworkObserver.getInstance().registerObserver(networkObserver);
        if (loadOnStart) {
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        NetworkObserver.getInstance().unregisterObserver(networkObserver);
        // This time feeds the reload-interval check in loadData.
        lastStopTime = System.currentTimeMillis();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, and the scroll listener created in initData is added
        // afterwards.
        initView(view);
        initData();
        recyclerView.addOnScrollListener(scrollListener);
        // Exposure logging follows child attach and detach, using the info each item view stores
        // under the item_show_info tag key.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                VideoLogShowHelper.getInstance().itemShow(new VideoShowParameter.Builder()
                        .info(view.getTag(R.id.item_show_info))
                        .fromId(channel.getFromId())
                        .build());
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                VideoLogShowHelper.getInstance().itemShowEnd(view.getTag(R.id.item_show_info));
            }
        });

        // Bound to the view lifecycle; onDestroyView also removes this bus entry.
        LiveDataBus.get().with("delete_item_small", DeleteInfo.class)
                .observe(getViewLifecycleOwner(), value -> onEventNotInterest(value));
    }

    @Nullable
    @Override
    public String trackPageConfigureID() {
        // Maps the channel's page style to a layout name, passing null when there is no channel.
        return ShortVideoLayouts.instance.getLayoutName(channel == null ? null : channel.getPageStyle());
    }

    @Nullable
    @Override
    public String trackPageStrategyID() {
        return strategyId;
    }

    @Nullable
    @Override
    public String trackPageID() {
        // An explicit pageID argument wins; otherwise film pages use the channel's page id and
        // other pages its from id.
        if (isFromFilm) {
            return pageId == null ? channel.getPageId() : pageId;
        } else {
            return pageId == null ? channel.getFromId() : pageId;
        }
    }

    @Nullable
    @Override
    public String trackPageType() {
        // An explicit pageType argument wins; otherwise film pages report "1" and other pages "2".
        if (pageType != null) {
            return pageType;
        }
        return isFromFilm ? "1" : "2";
    }

    @Override
    public void onBannerSwitched(int listPosition, int bannerPosition) {
        DrareVanContentEntity entity = adapter.getItemList().get(listPosition);
        if (!(entity instanceof UnifiedSowingBannerEntity)) {
            return;
        }
        UnifiedSowingBannerEntity bannerEntity = (UnifiedSowingBannerEntity) entity;
        SourcePageInfo sourcePageInfo = new SourcePageInfo();
        if (scrollListener != null) {
            scrollListener.reportBannerClick(bannerEntity, bannerPosition);
            sourcePageInfo = scrollListener.getSourcePageInfo();
        }
        Channel channel = viewModel.getChannel();
        // Colorful-theme channels pass 1, others 0; the doodle value is 0 without a channel.
        if (getContext() != null) {
            FeedClickHelper.INSTANCE.onSowingBannerClick(getContext(),
                    sourcePageInfo,
                    bannerEntity, ComeFromType.COME_FROM_TYPE_LIST, bannerPosition,
                    channel != null && channel.isColorfulTheme() ? 1 : 0,
                    channel != null ? channel.getChannelDoodle() : 0);
        }
    }

    /**
     * Static and uses the application context, so it holds no fragment reference; it toasts only
     * when the previous network type is 0.
     */
    private static class NetworkChangeToaster implements NetworkObserver.INetworkObserver {
        @Override
        public void onNetworkChanged(boolean isConnect, int networkType, int oldType,
                                     boolean isConnectChange) {
            if (oldType == 0) {
                ToastUtils.showToast(AppContextHolder.getInstance().getContext(),
                        R.string.toast_network_changed, false);
            }
        }
    }
}
