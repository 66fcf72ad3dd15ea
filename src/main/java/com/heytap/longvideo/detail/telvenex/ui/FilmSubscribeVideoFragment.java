/*
 * Shows one channel's subscribable videos in a load-more list and keeps each item's catch-video
 * flag in step with the routed ITelveNexService. onCreate obtains the activity-scoped view models
 * and page info. createContentView wires the observers, adapter, scroll helpers and refresh
 * layout, and onViewCreated starts the first refresh. The view model publishes a load-state code
 * and list data: the code picks which views show and whether data replaces or extends the list.
 * Clicks arrive through updateSubscribeItem, start or cancel a request and record the item's
 * linkValue. Resume or login re-queries all items in one batch and writes the answers back.
 */
package com.heytap.longvideo.detail.telvenex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.AppContextHolder;
import app.statreport.FilmEventReportUtil;
import com.heytap.yoli.component.utils.ListUtils;

import callback.TelveNexCallback;

import args.ArgumentKeys;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.telvenex.adapter.FilmSubscribeVideoAdapter;
import com.heytap.longvideo.detail.telvenex.recycleview.RecycleMemoryManager;
import com.heytap.longvideo.detail.telvenex.viewmodel.FilmSubscribeVideoViewModel;
import com.heytap.longvideo.detail.telvenex.viewmodel.LoadState;
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmSubscribeVideoBean;
import com.heytap.longvideo.detail.telvenex.webservice.bean.SubscribeItemEntity;
import com.heytap.longvideo.detail.databinding.FilmDetailSubscribeVideoFragmentLayoutBinding;
import com.heytap.longvideo.detail.utils.LongVideoIntentFactory;
import com.heytap.longvideo.framework.app.FilmFragment;
import com.heytap.longvideo.framework.http.NetworkChecker;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.longvideo.home.report.RvShowTimeScrollListener;
import com.heytap.longvideo.framework.utils.HexUtil;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.home.ui.recycleview.RecyclePlayerManager;
import com.heytap.longvideo.home.widget.LinearLayoutManagerWithoutAutoScroll;
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.subscribe.SubscribeCallback;

import app.log4.YoliLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment listing subscribable videos for one channel. It also acts as the catch-video and
 * subscribe callback, so results from ITelveNexService come back to this fragment and update the
 * matching list items.
 */
public class FilmSubscribeVideoFragment extends FilmFragment implements NetworkUtils.NetworkStateListener, TelveNexCallback, SubscribeCallback {

    public static final String TAG = "FilmSubscribeVideoFragment";
    private FilmSubscribeVideoViewModel viewModel;
    private FilmDetailSubscribeVideoFragmentLayoutBinding binding;
    private FilmSubscribeVideoAdapter adapter;
    private String channelId;
    /**
     * linkValue of the most recently clicked item. It is set before the service call so
     * updateTelveNexState can match the single result, and it stays null until the first click.
     */
    private String pendingLinkValue;
    /**
     * These three helpers are created in initRecycleView and added as scroll listeners. The
     * lifecycle callbacks null-check them because those callbacks can run without a view.
     */
    private RecycleMemoryManager memoryManager;
    private RecyclePlayerManager playerManager;
    private RvShowTimeScrollListener showTimeListener;
    public static final int DELAY_MS = 500;

    /**
     * Only channelId goes into the arguments, and initParam reads it back in onCreate, so the
     * value survives recreation of the fragment.
     */
    public static FilmSubscribeVideoFragment newInstance3(String channelId) {
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString(ArgumentKeys.KEY_CHANNEL_ID, channelId);
        FilmSubscribeVideoFragment fragment = new FilmSubscribeVideoFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }



    /**
     * The first refresh waits until the view exists, because refresh takes the view lifecycle
     * owner and the observers from createContentView must already be registered.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initStateView();
    }

    private View createContentView(LayoutInflater inflater, ViewGroup container) {
        // 绑定视图。
        binding = FilmDetailSubscribeVideoFragmentLayoutBinding.inflate(inflater, container, false);
        // Order matters here: initAdapter reads the page info that onCreate put on the view model,
        // and initRecycleView hands adapter.getData() to the show-time listener, so the adapter
        // must be built first.
        initObserver();
        initAdapter();
        initRecycleView();
        initRefreshLayout();
        return binding.getRoot();
    }

    private void initAdapter() {
        adapter = new FilmSubscribeVideoAdapter(this, viewModel.getSourcePageInfoEntity(), this);
        // Exposure is configured with a time of 1000 and an out-percent of 0.01.
        // isExposureItemValid accepts every item, and logExposedItems only logs titles.
        adapter.setDefaultExposureTime(1000)
                .setDefaultOutPercent(0.01f)
                .setExposureFunc(FilmSubscribeVideoFragment::logExposedItems, FilmSubscribeVideoFragment::isExposureItemValid);
        binding.channelRecycleView.setAdapter(adapter);
    }

    private static boolean isExposureItemValid(AbsExposedAdapter.ExposureItem exposureItem) {
        return true;
    }

    /**
     * Each exposed payload is cast to SubscribeItemEntity, so the adapter must expose only that
     * type or the cast throws ClassCastException.
     */
    private static void logExposedItems(List<? extends AbsExposedAdapter.ExposureItem> exposureItems) {
        for (AbsExposedAdapter.ExposureItem exposureItem : exposureItems) {
            YoliLog.info(TAG, "expose -" + ((SubscribeItemEntity)exposureItem.getItem()).getTitle());
        }
    }

    private void initObserver() {
        // The service is looked up by route each time it is needed. Its three results are observed
        // with the view lifecycle, so these callbacks stop when the view is destroyed.
        ITelveNexService iTelveNexService = (ITelveNexService) ARouter.getInstance().build("/telvenex/service/catch_video").navigation();
        iTelveNexService.getTelveNexResult().observe(getViewLifecycleOwner(), this::updateTelveNexState);
        iTelveNexService.getTelveNexWithLoginResult().observe(getViewLifecycleOwner(), this::onTelveNexLoginResult);
        iTelveNexService.getQueryTelveNexResult().observe(getViewLifecycleOwner(), this::updateTelveNexStates);

        viewModel.getLoadState().geState().observe(getViewLifecycleOwner(), this::updateViewByViewState);
        viewModel.getIsNetworkConnected().observe(getViewLifecycleOwner(), this::onNetworkConnectionChanged);
        viewModel.getVideoBeanData().observe(getViewLifecycleOwner(), this::updateSubscribeList);
    }

    /**
     * The login outcome is ignored: success and failure both trigger a fresh batch query of every
     * listed item.
     */
    private void onTelveNexLoginResult(Boolean isSuccess) {
        refreshTelveNexStatus();
    }

    /**
     * Only load-state 5, the no-network view, triggers a reload on reconnect. In any other state
     * the change is ignored, so a list already on screen is not replaced.
     */
    private void onNetworkConnectionChanged(Boolean isNetworkConnected) {
        // 网络恢复且当前为无网络视图时重新加载
        if (isNetworkConnected && viewModel.getLoadState().geState().getValue() == 5) {
            viewModel.refresh(channelId, 1, getViewLifecycleOwner());
        }
    }

    /**
     * 根据加载状态设置或追加列表数据
     */
    private void updateSubscribeList(FilmSubscribeVideoBean data) {
        final List<SubscribeItemEntity> itemList = data.itemList;
        // The current load-state code picks the action: 2 and 11 replace the whole list, 21
        // appends to it, and any other code leaves the adapter unchanged, though the steps below
        // still run. Example: in state 21 with 3 new items, a 10-item list becomes 13.
        int type = viewModel.getLoadState().geState().getValue();
        switch (type) {
            case 2:
            case 11:
                adapter.setData(itemList);
                break;
            case 21:
                adapter.addData(itemList);
                break;
        }
        // The show-time listener is given the adapter's current list after every emission, and
        // auto-play is then requested with false.
        if (showTimeListener != null) {
            showTimeListener.setItems(adapter.getData());
        }
        if (playerManager != null) {
            playerManager.requestAutoPlay(false);
        }
    }

    /**
     * A reload repeats the same first-page refresh that onViewCreated starts.
     */
    private void onReloadClicked(View v) {
        // 重新初始化数据
        initData();
    }

    private void initStateView() {
        //设置重新加载事件
        setOnReloadListener(this::onReloadClicked);
    }

    private void initParam() {
        if (getArguments() != null) {
            channelId = getArguments().getString(ArgumentKeys.KEY_CHANNEL_ID);
        }
        // getActivity() is dereferenced without a check, so this must run while attached, as it
        // does from onCreate. The intent's parent page info is wrapped with this page's code, and
        // the result feeds the adapter and page-stay tracking.
        SourcePageInfoEntity parentSourcePageInfoEntity = getActivity().getIntent().getParcelableExtra("SourcePageInfoEntity");
        SourcePageInfoEntity pageInfoEntity = new SourcePageInfoEntity("100014", parentSourcePageInfoEntity);
        viewModel.setSourcePageInfoEntity(pageInfoEntity);
        initPageStayData(true, pageInfoEntity);
    }

    private void initData() {
        viewModel.refresh(channelId, 1, getViewLifecycleOwner());
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns the fragment itself, not its view lifecycle owner.
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitTrack();
        NetworkUtils.registerNetworkStatusChangedListener(this);
        // Both view models are scoped to the activity, so they outlive this fragment's view and
        // are the same instances for anything else in that activity. LoadState is attached before
        // initParam runs and before any observer reads getLoadState().
        viewModel = new ViewModelProvider(requireActivity()).get(FilmSubscribeVideoViewModel.class);
        viewModel.setLoadState(new ViewModelProvider(requireActivity()).get(LoadState.class));
        initParam();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onCreate: it removes the network listener registered there, destroys
        // the service and the player manager, and releases the list-play dispatcher singleton.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        memoryManager = null;
        ITelveNexService iTelveNexService = (ITelveNexService) ARouter.getInstance().build("/telvenex/service/catch_video").navigation();
        if (iTelveNexService != null) {
            iTelveNexService.onDestroy();
        }
        if (playerManager != null) {
            playerManager.onDestroy();
            playerManager = null;
        }
        ListPlayDispatcher.getInstance().release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (adapter != null) {
            // Hidden-state changes are forwarded to the adapter. onPause and onResume forward true
            // and false the same way.
            adapter.dispatchFragmentHidden(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (memoryManager != null) {
            memoryManager.pause();
        }
        if (playerManager != null) {
            playerManager.onPause();
        }
        if (adapter != null) {
            adapter.dispatchFragmentHidden(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status is re-queried on every resume, so the catch-video flags show the service's
        // current answers each time the page returns.
        refreshTelveNexStatus();
        if (memoryManager != null) {
            memoryManager.resume();
        }
        if (playerManager != null) {
            playerManager.onResume();
        }
        if (adapter != null) {
            adapter.dispatchFragmentHidden(false);
        }
    }

    @Override
    public int getSubscribeStatus() {
        // Returns this fragment's hash code, the same value that initRecycleView passes to the
        // show-time listener.
        return this.hashCode();
    }

    // 更新单个控件 by "sid" 截流首播逻辑
    private void updateTelveNexState(Boolean isTelveNex) {
        // Every item whose linkValue equals pendingLinkValue is marked allowed and given the new
        // flag, and items are changed in place. Before any click pendingLinkValue is null, so
        // TextUtils.equals matches only items whose linkValue is also null.
        YoliLog.debug(TAG, "updateTelveNexBtn: ");
        if (adapter == null) {
            return;
        }
        final List<SubscribeItemEntity> itemList = adapter.getData();
        if (ListUtils.isEmpty(itemList)) {
            return;
        }
        for (SubscribeItemEntity item : itemList) {
            if (TextUtils.equals(item.linkValue, pendingLinkValue)) {
                item.setIsAllowTelveNex(true);
                item.setIsTelveNex(isTelveNex);
            }
        }
    }

    // key为sid 批量更新截流首播状态
    private void updateTelveNexStates(Map<String, Object> map) {
        YoliLog.debug(TAG, "updateDataByStateMap: " + map);
        if (map == null || map.isEmpty()) {
            return;
        }
        if (adapter == null) {
            return;
        }

        final List<SubscribeItemEntity> itemList = adapter.getData();
        if (ListUtils.isEmpty(itemList)) {
            return;
        }

        // Keys follow the service's naming: featureType 1 uses the bare linkValue, and any other
        // type appends _subscribe. Example: linkValue abc with featureType 2 looks up
        // abc_subscribe. A value of "1" sets the flag true, any other value sets it false, and an
        // item whose key is missing keeps its flag.
        for (SubscribeItemEntity item : itemList) {
            String sidKey = item.linkValue;
            if (item.featureType != 1) {
                sidKey += "_subscribe";
            }
            if (!map.containsKey(sidKey)) {
                continue;
            }
            item.setIsTelveNex("1".equals(map.get(sidKey)));
        }
    }

    private void handleTelveNexClick(SubscribeItemEntity itemEntity) {
        String linkValue = itemEntity.linkValue;
        String name = itemEntity.title;
        String episodeName = itemEntity.episodeTitle;
        String cornerIconUrl = "";
        String pictureUrl = "";

        // 根据规则找到图片url
        if (itemEntity.albumDetail != null) {
            // 先取竖图
            cornerIconUrl = itemEntity.albumDetail.verticalImage;
            // 竖图没有取横图
            pictureUrl = itemEntity.albumDetail.horizontalImage;
        }
        // Image rule: the corner icon is the album's vertical image, falling back to its
        // horizontal image, otherwise empty. The picture is the item's own imgUrl, falling back to
        // the corner icon. Example: vertical empty, horizontal H and imgUrl empty give corner H
        // and picture H.
        if (TextUtils.isEmpty(cornerIconUrl)) {
            cornerIconUrl = TextUtils.isEmpty(pictureUrl) ? "" : pictureUrl;
        }
        pictureUrl = TextUtils.isEmpty(itemEntity.imgUrl) ? cornerIconUrl : itemEntity.imgUrl;
        // Stored before the request so the single result observed in updateTelveNexState can be
        // matched to this item.
        pendingLinkValue = linkValue;
        YoliLog.debug(TAG, "clickTelveNexBtn: linkValue" + linkValue);

        ITelveNexService iTelveNexService = (ITelveNexService) ARouter.getInstance().build("/telvenex/service/catch_video").navigation();

        // A click toggles the state: an unflagged item starts a request and a flagged one cancels
        // it. featureType 1 maps to process 1 and every other type to process 2, and both service
        // calls receive the same process value.
        boolean isSubscribe = !itemEntity.isTelveNex();
        int process;
        if (itemEntity.featureType == 1) {
            process = 1;
        } else {
            process = 2;
        }
        if (isSubscribe) {
            // The splash intent carries the link value, the title and the chosen picture. It is
            // handed to the service together with binding.mainView and this fragment as callback.
            Intent intent = LongVideoIntentFactory.createSplashIntent(requireContext(), linkValue, name, pictureUrl);
            iTelveNexService.telveNex(requireContext(), binding.mainView, process, linkValue, name, episodeName, cornerIconUrl, intent, this);
        } else {
            iTelveNexService.cancelTelveNex(process, linkValue, this);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("videoID", itemEntity.linkValue);
        map.put("name", itemEntity.title);
        map.put("classID", itemEntity.contentType);
        map.put("DPlink", itemEntity.deepLink);

        // Only process 2 clicks are reported. The report uses the map above and page info copied
        // from the item with its module type, position and title.
        if (2 == process) {
            SourcePageInfoEntity sourcePageIno = StatUtils2.copyWithModuleInfo(
                itemEntity.sourcePageInfoEntity, 1,
                itemEntity.moduleType, "", itemEntity.contentPosition, itemEntity.title, itemEntity.pageEntity
            );
            FilmEventReportUtil.reportSubscription(
                AppContextHolder.getInstance().getContext(),
                isSubscribe, map, sourcePageIno
            );
        }
    }

    // 通过适配器创建sid串
    private void refreshTelveNexStatus() {
        YoliLog.debug(TAG, "updateRecycleViewByTelveNex");
        // Builds a comma-separated list of every item's linkValue and sends it in one query.
        // Example: items a, b and c give "a,b,c,", and cutting the trailing comma leaves "a,b,c".
        // With no adapter or no items nothing is appended and no query is sent.
        StringBuilder sb = new StringBuilder();
        appendLinkValues(adapter, sb);
        if (sb.length() == 0) {
            return;
        }
        // 去除最后一个逗号
        final int length = sb.length();
        sb.replace(length - 1, length, "");
        final String sidString = sb.toString();
        YoliLog.debug(TAG, "updateRecycleViewByTelveNex queryTelveNex sidString  " + sidString);
        ((ITelveNexService) ARouter.getInstance().build("/telvenex/service/catch_video").navigation())
            .queryTelveNex(sidString, this);
    }

    /**
     * 解析linkValue并添加进StringBuilder
     */
    private void appendLinkValues(FilmSubscribeVideoAdapter videoAdapter, StringBuilder sb) {
        if (videoAdapter == null) {
            return;
        }
        final List<SubscribeItemEntity> itemList = videoAdapter.getData();
        if (ListUtils.isEmpty(itemList)) {
            return;
        }
        // Each linkValue is followed by a comma, including the last one, and refreshTelveNexStatus
        // relies on that when it cuts one character. StringBuilder appends a null linkValue as the
        // text null.
        for (int i = 0; i < itemList.size(); i++) {
            SubscribeItemEntity itemEntity = itemList.get(i);
            sb.append(itemEntity.linkValue).append(",");
        }
    }

    /**
     * 切换各控件显示、加载状态
     * 加载数据不只靠这个
     */
    private void updateViewByViewState(int viewState) {
        // isHasData keeps a filled list visible. States 3, 4 and 5 show a state view only when the
        // adapter is empty, and 4 and 5 change nothing otherwise.
        boolean isHasData = adapter != null && !ListUtils.isEmpty(adapter.getData());
        switch (viewState) {
            case 1://首次加载
                hideMainView();
                showLoadingCircleView();
                break;
            case 2://刷新完毕
                showMainView();
                hideStateView();
                // A finished refresh re-enables load-more and hides the end marker, undoing what
                // state 22 set.
                binding.refreshLayout.setEnableLoadMore(true);
                if (adapter != null) {
                    adapter.setIsShowEnd(false);
                }
                break;
            case 3://空视图
                if (isHasData) {
                    showMainView();
                    hideStateView();
                } else {
                    hideMainView();
                    showEmptyView();
                }
                break;
            case 5://无网络空视图加载页面
                if (!isHasData) {
                    hideMainView();
                    showNoNetworkView();
                }
                break;
            case 4://失败视图
                if (!isHasData) {
                    hideMainView();
                    showNetworkErrorView();
                }
                break;
            case 13:
                // 不处理
                break;
            case 20:
                // 不处理
                break;
            case 21://加载完毕
                binding.refreshLayout.finishLoadMore();
                break;
            case 22://没有更多
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setEnableLoadMore(false);
                if (adapter != null) {
                    adapter.setIsShowEnd(true);
                }
                break;
            case 23://加载失败
                showLoadMoreError();
                break;
            // Codes 11 and 12 both only end the pull-to-refresh animation. In updateSubscribeList,
            // code 11 also replaces the list.
            case 11:
                binding.refreshLayout.finishRefresh();
                break;
            case 12:
                binding.refreshLayout.finishRefresh();
                break;
            case 10:
                binding.refreshLayout.setEnableLoadMore(true);
                break;
            // Any unlisted code hides both the list and the state view.
            default:
                hideMainView();
                hideStateView();
                break;
        }
    }

    private void showLoadMoreError() {
        // Passing false ends load-more as failed. The toast switches to the no-network text when
        // the network is unavailable at that moment.
        binding.refreshLayout.finishLoadMore(false);
        String error = getString(R.string.common_text_load_failed);
        if (!NetworkChecker.isNetworkAvailable()) {
            error = getString(R.string.common_view_not_network_subtitle);
        }
        ToastUtils.show(error);
    }

    private void hideMainView() {
        binding.refreshLayout.setVisibility(View.GONE);
    }

    private void showMainView() {
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }

    private void initRefreshLayout() {
        STRecycleViewFooter footer = new STRecycleViewFooter(getActivity());
        HexUtil.applyRefreshLayoutStyle(binding.refreshLayout);
        binding.refreshLayout.setRefreshFooter(footer);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNestedScrollingEnabled(false);
        // Only load-more is overridden, with no refresh callback. It passes 20 where initData and
        // the reload path pass 1.
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadMore(channelId, 20,getViewLifecycleOwner());
            }


        });
    }

    private void initRecycleView() {
        binding.channelRecycleView.setLayoutManager(new LinearLayoutManagerWithoutAutoScroll(binding.channelRecycleView.getContext()));
        memoryManager = new RecycleMemoryManager(this);
        // A player manager left from an earlier view is destroyed before a new one is bound to
        // this RecyclerView, so the old one is not left running alongside it.
        if (playerManager != null) {
            playerManager.onDestroy();
        }
        playerManager = new RecyclePlayerManager(binding.channelRecycleView, false);
        // The listener starts with the adapter's list and this fragment's hash code, and
        // updateSubscribeList later gives it each new list.
        showTimeListener = new RvShowTimeScrollListener(getParentFragmentManager(), this.hashCode(), adapter.getData(), "预约专区列表");
        binding.channelRecycleView.addOnScrollListener(showTimeListener);
        binding.channelRecycleView.addOnScrollListener(memoryManager);
        binding.channelRecycleView.addOnScrollListener(playerManager);
    }

    /**
     * Both network callbacks only post to the view model's LiveData. The reaction happens in
     * onNetworkConnectionChanged through the observer.
     */
    @Override
    public void onConnected(@NonNull NetworkUtils.NetworkType networkType, @NonNull NetworkUtils.NetworkType networkType1) {
        // 只通知，不在此处理网络变化状态
        viewModel.setIsNetworkConnected(true);
    }

    @Override
    public void onDisconnected() {
        // 只通知，不在此处理网络变化状态
        viewModel.setIsNetworkConnected(false);
    }

    /**
     * SubscribeCallback entry point: each call toggles the given item's catch-video state through
     * handleTelveNexClick.
     */
    @Override
    public void updateSubscribeItem(SubscribeItemEntity subscribeItemEntity) {
        handleTelveNexClick(subscribeItemEntity);
    }
}
