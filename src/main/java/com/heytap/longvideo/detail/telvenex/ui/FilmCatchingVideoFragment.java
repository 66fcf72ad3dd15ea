/*
 * Shows a list of catching videos in a fragment whose data comes from a view model scoped to the
 * host activity. Arguments and source-page tracking info are pushed into that view model in
 * onCreate, and the view's observers, list and pull-to-refresh are wired while the view is
 * inflated. Load-state codes from the shared LoadState decide which of the main, loading, empty
 * and error views is visible. Content is handed to the adapter only in some of those states.
 * Reloads start from view creation, the reload button, pull-to-refresh, network reconnection and
 * onStart after an item action.
 */
package com.heytap.longvideo.detail.telvenex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.heytap.longvideo.detail.telvenex.adapter.FilmCatchingVideoAdapter;
import com.heytap.longvideo.detail.telvenex.viewmodel.FilmCatchingVideoViewModel;
import com.heytap.longvideo.detail.telvenex.viewmodel.LoadState;
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmCatchingVideoBean;
import com.heytap.longvideo.detail.telvenex.webservice.bean.SubscribeItemEntity;
import com.heytap.longvideo.detail.databinding.FilmDetailCatchingVideoFragmentLayoutBinding;
import com.heytap.longvideo.framework.app.FilmFragment;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.widget.LinearLayoutManagers;
import com.heytap.yoli.plugin.searchvideo.animator.NoNetworkRefreshAnimator;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.view.refresh.RefreshFinishListenerHost;
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter;
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

import args.ArgumentKeys;
import app.subscribe.ItemAction;
import app.log4.YoliLog;

public class FilmCatchingVideoFragment extends FilmFragment {

    public static final String TAG = "FilmCatchingVideoFragment";

    private FilmDetailCatchingVideoFragmentLayoutBinding binding;

    /**
     * The adapter is built when the fragment is constructed, before viewModel exists, so its
     * listener reads viewModel only when an item action fires, which happens after onCreate has
     * assigned it.
     */
    @NotNull
    private final FilmCatchingVideoAdapter adapter = new FilmCatchingVideoAdapter(createSubscribeListener(), this);
    @Nullable
    private STRecyclerViewHeader refreshHeader;
    @NonNull
    private final NoNetworkRefreshAnimator refreshMsgHelper = new NoNetworkRefreshAnimator();
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives as long as the fragment
     * rather than the view. It only writes the flag that reloadOnConnected observes.
     */
    @NonNull
    private final NetworkUtils.NetworkStateListener networkListener = new NetworkUtils.NetworkStateListener() {
        @Override
        public void onConnected(@NonNull NetworkUtils.NetworkType networkType, @NonNull NetworkUtils.NetworkType networkType1) {
            viewModel.setIsNetworkConnected(true);
        }

        @Override
        public void onDisconnected() {
            viewModel.setIsNetworkConnected(false);
        }
    };

    private FilmCatchingVideoViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initStateView();
    }

    @NonNull
    private ItemAction<SubscribeItemEntity> createSubscribeListener() {
        return new ItemAction<SubscribeItemEntity>() {
            @Override
            public void onItemAction(SubscribeItemEntity entity, int action) {
                viewModel.setDetailLoaded(true);
            }
        };
    }

    private View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FilmDetailCatchingVideoFragmentLayoutBinding.inflate(inflater, container, false);
        // Observers are attached here rather than in onCreate because they bind to
        // getViewLifecycleOwner, which is available only once view creation has begun. The view
        // model is already set up because onCreate runs earlier.
        initObserver();
        initRecyclerView();
        initRefreshLayout();
        return binding.getRoot();
    }

    /**
     * The code may be null while the title and catching key are required. All three are read back
     * in initParam.
     */
    public static FilmCatchingVideoFragment newInstance(@Nullable String code, @NonNull String title, @NonNull String catchingKey) {
        FilmCatchingVideoFragment fragment = new FilmCatchingVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ArgumentKeys.KEY_CODE, code);
        bundle.putString(ArgumentKeys.KEY_TITLE, title);
        bundle.putString(ArgumentKeys.KEY_CATCHING_KEY, catchingKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRefreshLayout() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setNestedScrollingEnabled(false);

        refreshHeader = new STRecyclerViewHeader(getActivity());
        // When a pull is about to trigger a refresh, the header is made visible and haptic
        // feedback plays. Nothing is done when the refresh finishes.
        refreshHeader.addRefreshFinishListener(new RefreshFinishListenerHost.RefreshFinishListener() {
            @Override
            public void onPrepareRefresh(RefreshHeader refreshHeader) {
                binding.refreshLayout.performHapticFeedback(301);
                FilmCatchingVideoFragment.this.refreshHeader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRefreshFinish(RefreshHeader refreshHeader) {

            }
        });
        refreshLayout.setRefreshHeader(refreshHeader);

        STRecycleViewFooter footerView = new STRecycleViewFooter(getActivity());
        refreshLayout.setRefreshFooter(footerView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                YoliLog.debug(TAG, "onRefresh ");
                // A pull-to-refresh passes 10 where every other reload path in this fragment
                // passes 1. State 11 or 12 then ends the refresh animation, and 13 shows the
                // refresh error message.
                viewModel.refreshDetail(getViewLifecycleOwner(), 10);
            }
        });
    }

    private void initRecyclerView() {
        COUIPercentWidthRecyclerView recycleView = binding.recycleView;
        recycleView.setLayoutManager(new LinearLayoutManagers(recycleView.getContext()));
        recycleView.setAdapter(adapter);
    }

    private void initObserver() {
        viewModel.getNetworkConnected().observe(getViewLifecycleOwner(), connected -> FilmCatchingVideoFragment.this.reloadOnConnected(connected));
        viewModel.getLoadState().geState().observe(getViewLifecycleOwner(), state -> FilmCatchingVideoFragment.this.handleLoadState(state));
        viewModel.getCatchingData().observe(getViewLifecycleOwner(), bean -> FilmCatchingVideoFragment.this.handleContents(bean));
    }

    private void handleContents(@NonNull FilmCatchingVideoBean result) {
        int state = viewModel.getStateValue();
        // The list is replaced only while the load state is 2 or 11, so data that arrives in any
        // other state is ignored until a later emission.
        if (state == 2 || state == 11) {
            adapter.submitList(result.contents);
        }
    }

    // Load state codes as posted by LoadState
    private void handleLoadState(int state) {
        // Every full-state code (1, 3, 4, 5) hides the main view before showing its own state
        // view. Code 2 shows the main view and hides the state view. Codes 11 to 13 only touch the
        // refresh widgets and leave visibility alone.
        switch (state) {
            case 5:
                hideMainView();
                showNoNetworkView();
                break;
            case 4:
                hideMainView();
                showNetworkErrorView();
                break;
            case 3:
                hideMainView();
                showEmptyView();
                break;
            case 2:
                showMainView();
                hideStateView();
                break;
            case 11:
            case 12:
                binding.refreshLayout.finishRefresh();
                break;
            case 13:
                refreshMsgHelper.showRefreshError(binding.refreshLayout, binding.refreshMsg);
                break;
            case 1:
                hideMainView();
                showLoadingCircleView();
                break;
            default:
        }

    }

    private void reloadOnConnected(boolean connected) {
        if (connected) {
            int state = viewModel.getStateValue();
            // A reconnect reloads only if the current state is 5, the state that shows the
            // no-network view. A connection event in any other state does nothing.
            if (state == 5) {
                viewModel.refreshDetail(getViewLifecycleOwner(), 1);
            }
        }

    }

    /**
     * Reads the arguments set by newInstance. When there are no arguments, the view model keeps
     * its previous code, title and key.
     */
    private void initParam() {
        if (getArguments() != null) {
            viewModel.setCode(getArguments().getString(ArgumentKeys.KEY_CODE));
            viewModel.setTitle(getArguments().getString(ArgumentKeys.KEY_TITLE));
            viewModel.setCatchingKey(getArguments().getString(ArgumentKeys.KEY_CATCHING_KEY));
        }
        // The previous page's entity is taken from the host activity's intent when there is one
        // and passed in to build the new entity. Otherwise null is passed.
        SourcePageInfoEntity sourcePageInfoEntityPre = null;
        Activity activity = getActivity();
        if (activity != null) {
            sourcePageInfoEntityPre = activity.getIntent()
                    .getParcelableExtra("SourcePageInfoEntity");
            YoliLog.debug(TAG, "initParam pre " + sourcePageInfoEntityPre);
        }
        SourcePageInfoEntity sourcePageInfoEntity = new SourcePageInfoEntity("100015", sourcePageInfoEntityPre);
        sourcePageInfoEntity.setPageId("100015");
        // The title must already be set on the view model above, so this has to follow the
        // argument block.
        sourcePageInfoEntity.setModuleTitle(viewModel.getTitle());
        sourcePageInfoEntity.setModuleType("you_watching");
        YoliLog.debug(TAG, "initParam " + sourcePageInfoEntity);
        this.viewModel.setSourcePageInfoEntity(sourcePageInfoEntity);
        this.adapter.setSourcePageInfo(sourcePageInfoEntity);
        this.initPageStayData(true, sourcePageInfoEntity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitTrack();

        NetworkUtils.registerNetworkStatusChangedListener(networkListener);

        // Scoping both objects to the activity means any other component using the same provider
        // shares these exact instances. LoadState is attached to the view model before initParam,
        // so the view model is complete before any reload.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        viewModel = viewModelProvider.get(FilmCatchingVideoViewModel.class);
        viewModel.setLoadState(viewModelProvider.get(LoadState.class));
        initParam();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same listener instance registered in onCreate, so no callbacks reach the
        // view model after destruction.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshHeader is null until the view has been created.
        if (refreshHeader != null) {
            refreshHeader.updateAnimation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The detail is reloaded when the fragment becomes visible again, but only after an item
        // action has set the loaded flag.
        if (viewModel.isDetailLoaded()) {
            viewModel.refreshDetail(getViewLifecycleOwner(), 1);
        }
    }

    private void initStateView() {
        // The reload button takes the same path as the first load in onViewCreated.
        setOnReloadListener(v -> onReloadClick(v));
    }

    private void onReloadClick(View v) {
        initData();
    }

    private void initData() {
        viewModel.refreshDetail(getViewLifecycleOwner(), 1);
    }

    private void hideMainView() {
        binding.mainView.setVisibility(View.GONE);
    }

    private void showMainView() {
        binding.mainView.setVisibility(View.VISIBLE);
    }
}
