package com.heytap.longvideo.detail.telvenex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.AppContextHolder;
import app.route.PageNavigationUtils;
import app.subscribe.SelectableListView;

import callback.TelveNexCallback;

import com.alibaba.android.arouter.facade.Postcard;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.FilmDetailSubscribeTabFragmentLayoutBinding;
import com.heytap.longvideo.detail.telvenex.adapter.FilmTelveNexAdapter;
import com.heytap.longvideo.detail.telvenex.viewmodel.FilmSubscribeTabViewModel;
import com.heytap.longvideo.detail.telvenex.viewmodel.LoadState;
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmTelveNexBean;
import com.heytap.longvideo.framework.app.FilmFragment;
import com.heytap.longvideo.framework.utils.HexUtil;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

import static com.heytap.longvideo.detail.telvenex.constant.State.*;

/**
 * The subscribe tab of {@link FilmTelveNexActivity}: the subscribed albums, split by two chips
 * (tab 1 and tab 2 of FilmSubscribeTabViewModel), with the same edit mode as the catch tab.
 */
public class FilmSubscribeTabFragment extends FilmFragment implements TelveNexCallback, SelectableListView {
    public static final String TAG = "FilmSubscribeTabFragment";
    /**
     * List id of the subscribe relation, passed to every view-model load and cancel call.
     */
    private static final int SUBSCRIBE_VIDEO_LIST = 2;
    private static final int TAB_ONLINE = 1;
    private static final int TAB_OFFLINE = 2;

    private FilmDetailSubscribeTabFragmentLayoutBinding binding;
    private FilmSubscribeTabViewModel viewModel;
    private FilmTelveNexAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FilmSubscribeTabViewModel.class);
        viewModel.setLoadState(new ViewModelProvider(this).get(LoadState.class));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FilmDetailSubscribeTabFragmentLayoutBinding.inflate(inflater, container, false);
        adapter = new FilmTelveNexAdapter(createItemListener(), getViewLifecycleOwner());
        binding.channelRecycleView.setLayoutManager(new LinearLayoutManager(binding.channelRecycleView.getContext()));
        binding.channelRecycleView.setAdapter(adapter);
        binding.refreshLayout.setRefreshFooter(new STRecycleViewFooter(getActivity()));
        HexUtil.initRefreshLayout(binding.refreshLayout);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadMore(SUBSCRIBE_VIDEO_LIST, LOAD_MORE, trackPageID(), getViewLifecycleOwner());
            }
        });
        binding.onlineBtn.setOnClickListener(v -> selectTab(TAB_ONLINE));
        binding.offlineBtn.setOnClickListener(v -> selectTab(TAB_OFFLINE));
        viewModel.getLoadState().geState().observe(getViewLifecycleOwner(), this::updateViewByViewState);
        viewModel.getSubscribeData().observe(getViewLifecycleOwner(), this::applyListResult);
        viewModel.getRefreshSuccess().observe(getViewLifecycleOwner(), this::onCancelSucceeded);
        viewModel.getTabIndex().observe(getViewLifecycleOwner(), tab -> initData());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOnReloadListener(v -> initData());
        Integer tab = viewModel.getTabIndex().getValue();
        selectTab(tab == null ? TAB_ONLINE : tab);
    }

    private void selectTab(int tab) {
        binding.onlineBtn.setChecked(tab == TAB_ONLINE);
        binding.offlineBtn.setChecked(tab == TAB_OFFLINE);
        viewModel.selectTab(tab);
    }

    private void initData() {
        viewModel.refresh(SUBSCRIBE_VIDEO_LIST, LOADING, trackPageID(), getViewLifecycleOwner());
    }

    private FilmTelveNexAdapter.Callback2 createItemListener() {
        return new FilmTelveNexAdapter.Callback2() {
            @Override
            public void onItemClick(FilmTelveNexBean.ItemBean data, int screenPos) {
                Postcard postcard = PageNavigationUtils.parseDeepLink(getContext(),
                        "videodetail?linkValue=" + data.sid + "&playSource=" + data.source);
                if (postcard != null) {
                    JumpHelper.jump(postcard, getContext());
                }
            }

            @Override
            public void onItemSelect(FilmTelveNexBean.ItemBean data) {
                FilmTelveNexActivity activity = getFilmActivity();
                if (activity != null && activity.isSelectionLocked()) {
                    return;
                }
                adapter.toggleSelect(data);
                onSelectChanged();
            }
        };
    }

    @Nullable
    private FilmTelveNexActivity getFilmActivity() {
        Activity activity = getActivity();
        if (activity instanceof FilmTelveNexActivity && !activity.isFinishing() && !activity.isDestroyed()) {
            return (FilmTelveNexActivity) activity;
        }
        return null;
    }

    private void onSelectChanged() {
        FilmTelveNexActivity activity = getFilmActivity();
        if (activity != null) {
            activity.onSelectChanged();
        }
    }

    /**
     * After a successful cancel the selected rows are dropped; an emptied list is loaded again so
     * the empty state shows.
     */
    private void onCancelSucceeded(boolean success) {
        if (!success) {
            return;
        }
        for (FilmTelveNexBean.ItemBean data : adapter.getSelectedItems()) {
            adapter.removeItem(data);
        }
        onSelectChanged();
        if (ListUtils.isEmpty(adapter.getData())) {
            initData();
        }
    }

    private void applyListResult(FilmTelveNexBean result) {
        List<FilmTelveNexBean.ItemBean> newList = result.list;
        int state = viewModel.getLoadState().geState().getValue();
        if (state == LOADED || state == REFRESHED) {
            adapter.setData(newList);
        } else if (state == LOAD_MORE_FINISH) {
            adapter.addData(newList);
        }
        onSelectChanged();
    }

    private void updateViewByViewState(int state) {
        boolean hasData = !ListUtils.isEmpty(adapter.getData());
        switch (state) {
            case LOADING:
                binding.mainView.setVisibility(View.GONE);
                showLoadingCircleView();
                break;
            case LOADED:
                binding.mainView.setVisibility(View.VISIBLE);
                hideStateView();
                binding.refreshLayout.setEnableLoadMore(true);
                adapter.setIsShowEnd(false);
                break;
            case LOADED_EMPTY:
                // The chips stay on screen above the empty view, so the other tab can be chosen.
                adapter.clearData();
                showSpecifiedStyleEmptyView(getString(R.string.download_catch_tabs_empty_item), 2131820563);
                break;
            case NET_ERROR:
                if (!hasData) {
                    showNetworkErrorView();
                }
                break;
            case NO_NET:
                if (!hasData) {
                    showNoNetworkView();
                }
                break;
            case LOAD_MORE_FINISH:
                binding.refreshLayout.finishLoadMore();
                break;
            case LOAD_MORE_EMPTY:
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setIsShowEnd(true);
                break;
            case LOAD_MORE_ERROR:
                binding.refreshLayout.finishLoadMore(false);
                ToastUtils.showToast(getString(R.string.common_view_common_loading_failed_has_net));
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        List<FilmTelveNexBean.ItemBean> data = adapter.getSelectedItems();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        StringBuilder sids = new StringBuilder();
        for (FilmTelveNexBean.ItemBean item : data) {
            if (sids.length() > 0) {
                sids.append(",");
            }
            sids.append(item.sid);
        }
        viewModel.cancelTelveNex(SUBSCRIBE_VIDEO_LIST, sids.toString(), getViewLifecycleOwner());
    }

    @Override
    public void onEditMode(boolean editMode) {
        if (adapter != null) {
            adapter.setViewMode(editMode ? FilmTelveNexAdapter.MODE_EDIT : FilmTelveNexAdapter.MODE_NORMAL);
        }
        onSelectChanged();
    }

    @Override
    public void selectAll(boolean selectAll) {
        if (adapter == null) {
            return;
        }
        adapter.selectAll(selectAll);
        onSelectChanged();
    }

    @Override
    public int getSelectedCount() {
        return adapter == null ? 0 : adapter.getSelectCount();
    }

    @Override
    public String getSelectionText() {
        return TAG;
    }

    @Override
    public boolean isSelectAll() {
        return adapter != null && adapter.isSelectAll();
    }

    @Override
    public boolean isEditMode() {
        // Edit mode is refused on an empty list, with the no-data toast.
        if (adapter == null || adapter.getDataListSize() == 0) {
            ToastUtils.showToast(getString(R.string.film_history_no_data_tips));
            return false;
        }
        return true;
    }

    @Override
    public boolean isHaveSelectData() {
        return adapter != null && adapter.isHaveSelectData();
    }

    @Override
    public String getTitle() {
        return AppContextHolder.getInstance().getContext().getString(R.string.film_subscribe_tab_title);
    }

    @Override
    @Nullable
    public String trackPageID() {
        return "center_my_subscribe";
    }
}
