/*
 * Shows a paged, selectable list of items backed by a view model shared with the host activity and
 * a LoadState scoped to this fragment. onCreate wires the two view models, onCreateView builds the
 * binding, adapter, list and refresh footer and then registers observers, and onViewCreated
 * requests page 1. Load-state changes decide which of the list, loading, error, empty or end views
 * show, and arriving data is either set or appended based on that same state. In edit mode the
 * selected items are cancelled through the view model, and the success signal removes them
 * locally. Selection changes are forwarded to a FilmTelveNexActivity host when one is present.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.route.PageNavigationUtils;

import callback.TelveNexCallback;

import com.alibaba.android.arouter.facade.Postcard;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.telvenex.adapter.FilmTelveNexAdapter;
import com.heytap.longvideo.detail.telvenex.recycleview.RecycleMemoryManager;
import com.heytap.longvideo.detail.telvenex.viewmodel.FilmTelveNexViewModel;
import com.heytap.longvideo.detail.telvenex.viewmodel.LoadState;
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmTelveNexBean;
import com.heytap.longvideo.detail.databinding.FilmDetailCatchTabFragmentLayoutBinding;
import com.heytap.longvideo.framework.app.FilmFragment;
import com.heytap.longvideo.framework.http.NetworkChecker;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.HexUtil;
import com.heytap.longvideo.framework.widget.LinearLayoutManagers;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.utils.ListAnimToolsKt;
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.statreport.StatReporter2;

import app.subscribe.SelectableListView;

import app.AppContextHolder;

import com.heytap.yoli.component.utils.ListUtils;

import telvenex.exposure.ExposureAdapterBinder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import static com.heytap.longvideo.detail.telvenex.constant.State.*;

/**
 * Implements the host's selectable-list contract so the activity can drive edit mode, select-all,
 * counts and removal of selected items.
 */
public class FilmCatchTabFragment extends FilmFragment implements TelveNexCallback, SelectableListView {
    public static final String TAG = "FilmCatchTabFragment";
    /**
     * List identifier passed to every view model request and to the exposure binder so that all of
     * them refer to the same list.
     */
    private static final int CATCH_VIDEO_LIST = 1;

    /**
     * Assigned in createContentView; view-state and data callbacks dereference it, so they must
     * not run before onCreateView.
     */
    private FilmDetailCatchTabFragmentLayoutBinding binding;
    /**
     * Activity-scoped, so it is shared with the host. Created in onCreate before any view code
     * reads it.
     */
    private FilmTelveNexViewModel viewModel;
    private FilmTelveNexAdapter adapter;
    /**
     * Created in setupRecycleView; onResume and onPause call it and rely on the view having been
     * created first.
     */
    private RecycleMemoryManager memoryManager;

    private ExposureAdapterBinder selectionHelper;

    /**
     * The binding must exist before the setup helpers run, because each one reads views from it;
     * the caller attaches observers only after this returns.
     */
    private View createContentView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = FilmDetailCatchTabFragmentLayoutBinding.inflate(inflater, container, false);
        setupAdapter(binding);
        setupRecycleView(binding);
        setupRefreshLayout(binding);
        return binding.getRoot();
    }

    private void setupAdapter(@NotNull FilmDetailCatchTabFragmentLayoutBinding binding) {
        adapter = new FilmTelveNexAdapter(createItemListener(),getViewLifecycleOwner());
        binding.channelRecycleView.setAdapter(adapter);
        // The exposure binder uses the same list id and is attached to the adapter that was just
        // created.
        selectionHelper = new ExposureAdapterBinder(CATCH_VIDEO_LIST);
        selectionHelper.bindAdapter(adapter);
        // Ties the divider's visibility to the list's scroll position.
        ListAnimToolsKt.bindLinearScrollVisibility(binding.dividerLine, binding.channelRecycleView);
    }

    private FilmTelveNexAdapter.Callback2 createItemListener() {
        return new FilmTelveNexAdapter.Callback2() {
            @Override
            public void onItemClick(FilmTelveNexBean.ItemBean data, int screenPos) {
                // Builds a detail deep link from the item, e.g. sid 123 and source x give
                // "videodetail?linkValue=123&playSource=x".
                String linkValue = "videodetail?linkValue=" + data.sid + "&playSource=" + data.source;
                Postcard targetPostcard = PageNavigationUtils.parseDeepLink(getContext(), linkValue);
                // When the link cannot be parsed, nothing opens, but the click is still reported
                // below.
                if (targetPostcard != null) {
                    JumpHelper.jump(targetPostcard, getContext());
                }
                // The screen position is reported both as the page-info position string and as an
                // int argument.
                SourcePageInfoEntity pageInfo = new SourcePageInfoEntity(trackPageID());
                pageInfo.setPosition(String.valueOf(screenPos));
                StatReporter2.reportPageShow(
                        pageInfo,
                        data.sid,
                        data.title,
                        data.contentType,
                        "10",
                        "content_list",
                        screenPos,
                        "longVideo",
                        null,
                        null,
                        null,
                        null,
                        null,
                        data.source,
                        null,
                        data.deepLink,
                        String.valueOf(data.refreshTime),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                );
            }

            @Override
            public void onItemSelect(FilmTelveNexBean.ItemBean data) {
                // isFragmentActive returns the host's selection-lock flag; when it is set the tap
                // is ignored, and with no usable host selection proceeds.
                if(isFragmentActive(FilmCatchTabFragment.this)){
                    return;
                }
                // Toggles the item first, then notifies the host so it re-reads the selected count
                // and select-all state.
                FilmCatchTabFragment.this.adapter.toggleSelect(data);
                notifySelectChanged(FilmCatchTabFragment.this);
                syncSelectAllFrom(FilmCatchTabFragment.this);
            }
        };
    }

    private void setupRefreshLayout(FilmDetailCatchTabFragmentLayoutBinding binding) {
        STRecycleViewFooter footer = new STRecycleViewFooter(getActivity());
        HexUtil.initRefreshLayout(binding.refreshLayout);
        // Nested scrolling is turned off for the refresh layout.
        binding.refreshLayout.setNestedScrollingEnabled(false);
        binding.refreshLayout.setRefreshFooter(footer);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            // A pull to refresh sends no request here; only load-more asks the view model for more
            // data.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The result comes back through the load-state and data observers, not through
                // this call.
                FilmCatchTabFragment.this.viewModel
                        .loadMore(CATCH_VIDEO_LIST, 20, trackPageID(), getViewLifecycleOwner());
            }
        });
    }

    private void setupRecycleView(FilmDetailCatchTabFragmentLayoutBinding binding) {
        // The animator can be null, so it is checked first. Zero durations make adds, removes and
        // moves apply instantly, and turning off change animations stops rebinds on selection from
        // cross-fading.
        if (binding.channelRecycleView.getItemAnimator() != null) {
            binding.channelRecycleView.getItemAnimator().setAddDuration(0);
            binding.channelRecycleView.getItemAnimator().setChangeDuration(0);
            binding.channelRecycleView.getItemAnimator().setRemoveDuration(0);
            binding.channelRecycleView.getItemAnimator().setMoveDuration(0);
            ((SimpleItemAnimator) binding.channelRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        binding.channelRecycleView.setLayoutManager(new LinearLayoutManagers(binding.channelRecycleView.getContext()));
        // The scroll listener pauses image loading for this fragment during flings.
        memoryManager = new RecycleMemoryManager(this);
        binding.channelRecycleView.addOnScrollListener(memoryManager);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are already attached in onCreateView, so the state changes from this first
        // load reach updateViewByViewState and applyListResult.
        initData();
        initStateView();
    }

    /**
     * Returns null when the activity is missing, finishing or destroyed, or is another type;
     * callers treat null as meaning there is no host to notify.
     */
    private FilmTelveNexActivity getFilmActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (activity instanceof FilmTelveNexActivity) {
                return (FilmTelveNexActivity) activity;
            }
        }
        return null;
    }

    /**
     * Observers are bound to the view lifecycle, so they stop when the view is destroyed and are
     * added again on the next onCreateView. They use the binding and adapter, so this must run
     * after createContentView.
     */
    public void initObserve() {
        viewModel.getLoadState().geState().observe(getViewLifecycleOwner(), this::updateViewByViewState);
        viewModel.getTelveNexData().observe(getViewLifecycleOwner(), this::applyListResult);
        viewModel.getRefreshSuccess().observe(getViewLifecycleOwner(), this::onSelectAllToggled);
        viewModel.getIsNetworkConnected().observe(getViewLifecycleOwner(), this::onNetworkChanged);
    }

    private void onReloadRequested(View v) {
        initData();
    }

    /**
     * Runs when the view model reports refresh success after cancelTelveNex: it drops the
     * selected rows locally, and if none remain it clears the has-data flag and reloads page 1 so
     * the empty state appears.
     */
    private void onSelectAllToggled(boolean selectAll) {
        if (!selectAll) {
            return;
        }
        // Removes each selected row from the adapter without reloading; the server-side cancel has
        // already succeeded at this point.
        for (FilmTelveNexBean.ItemBean data : adapter.getSelectedItems()) {
            adapter.removeItem(data);
        }
        syncSelectAllState();
        onSelectChanged();
        if (ListUtils.isEmpty(adapter.getData())) {
            if (viewModel != null) {
                viewModel.setHasData(false);
                viewModel.refresh(CATCH_VIDEO_LIST, 1, trackPageID(), getViewLifecycleOwner());
            }
        }
    }

    private void onNetworkChanged(Boolean isConnected) {
        // Reloads page 1 only when the list is currently in the no-network state; a reconnect in
        // any other state leaves the list alone.
        if (isConnected && viewModel.getLoadState().geState().getValue() == NO_NET) {
            viewModel.refresh(CATCH_VIDEO_LIST, 1, trackPageID(), getViewLifecycleOwner());
        }
    }

    private void onSelectChanged() {
        FilmTelveNexActivity filmActivity = getFilmActivity();
        if (filmActivity != null) {
            filmActivity.onSelectChanged();
        }
    }

    /**
     * Does nothing until both the adapter and the view model exist.
     */
    private void syncSelectAllState() {
        if (adapter != null && viewModel != null) {
            // The host reads the adapter's select-all state back through onSelectChanged.
            onSelectChanged();
        }
    }

    /**
     * Called by the host to cancel the selected items. With no selection it returns at once and no
     * request is made.
     */
    @Override
    public void refresh() {
        List<FilmTelveNexBean.ItemBean> data = adapter.getSelectedItems();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        StringBuilder sidBuilder = new StringBuilder();
        // Joins the sids with commas, e.g. a, b, c builds "a,b,c," and the last comma is then cut
        // to give "a,b,c". The early return above ensures there is at least one comma to cut.
        for (int i = 0; i < data.size(); i++) {
            sidBuilder.append(data.get(i).sid);
            sidBuilder.append(",");
        }
        String sids = sidBuilder.replace(sidBuilder.length() - 1, sidBuilder.length(), "")
                .toString();
        // The outcome arrives through getRefreshSuccess, which leads to onSelectAllToggled.
        viewModel.cancelTelveNex(CATCH_VIDEO_LIST,
                sids, getViewLifecycleOwner());
    }

    @Override
    public void selectAll(boolean isSelect) {
        if (adapter == null) {
            return;
        }
        // Applies the select-all choice to every row, then lets the host refresh its counters.
        adapter.selectAll(isSelect);
        onSelectChanged();
    }

    @Override
    public boolean isHaveSelectData() {
        if (adapter == null) {
            return false;
        }
        return adapter.isHaveSelectData();
    }

    @Override
    public String getSelectionText() {
        return TAG;
    }

    @Override
    public boolean isSelectAll() {
        if (adapter == null) {
            return false;
        }
        return adapter.isSelectAll();
    }

    @Override
    public boolean isEditMode() {
        // Refuses edit mode on an empty list and shows a toast saying there is no data.
        if (adapter == null || adapter.getDataListSize() == 0) {
            ToastUtils.showToast(getString(R.string.film_history_no_data_tips));
            return false;
        }
        return true;
    }

    @Override
    public int getSelectedCount() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getSelectCount();
    }

    /**
     * Marks the load-more attempt as failed. The message depends on network availability at the
     * moment the error is shown.
     */
    private void showLoadMoreError() {
        binding.refreshLayout.finishLoadMore(false);
        String tips = getString(R.string.common_view_common_loading_failed_has_net);
        if(!NetworkChecker.isNetworkAvailable()){
            tips=getString(R.string.common_view_common_loading_failed_no_net);
        }
        ToastUtils.showToast(tips);
    }

    private void updateViewByViewState(int state) {
        // Error and empty states check existing rows first. For example, NET_ERROR with 5 rows
        // keeps the list on screen, while NET_ERROR with 0 rows shows the network error view.
        boolean hasDataFlag = adapter != null && !ListUtils.isEmpty(adapter.getData());
        switch (state) {
            case LOADING:
                hideMainView();
                showLoadingCircleView();
                break;
            // These states change no views.
            case LOAD_MORE:
            case REFRESH_ERROR:
                break;
            case NET_ERROR:
                if (!hasDataFlag) {
                    hideMainView();
                    showNetworkErrorView();
                }
                break;
            case NO_NET:
                if (!hasDataFlag) {
                    hideMainView();
                    showNoNetworkView();
                }
                break;
            // Undoes the end-of-list state that LOAD_MORE_EMPTY may have set: load-more is on
            // again and the end marker is hidden.
            case LOADED:
                showMainView();
                hideStateView();
                binding.refreshLayout.setEnableLoadMore(true);
                if (adapter != null) {
                    adapter.setIsShowEnd(false);
                }
                break;
            // Stops the footer, blocks further load-more and shows the end marker; the full rebind
            // makes the end row appear.
            case LOAD_MORE_EMPTY:
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setEnableLoadMore(false);
                if (adapter != null) {
                    adapter.setIsShowEnd(true);
                    adapter.notifyDataSetChanged();
                }
                break;
            case LOAD_MORE_ERROR:
                showLoadMoreError();
                break;
            case LOADED_EMPTY:
                if (hasDataFlag) {
                    showMainView();
                    hideStateView();
                } else {
                    hideMainView();
                    showEmptyView();
                    showSpecifiedStyleEmptyView(requireActivity().getResources().getString(R.string.download_catch_tabs_empty_item), 2131820563);
                }
                break;
            case LOAD_MORE_FINISH:
                binding.refreshLayout.finishLoadMore();
                break;
            case REFRESHED:
            case REFRESHED_EMPTY:
                binding.refreshLayout.finishRefresh();
                break;
            // Turns load-more back on in case an earlier end-of-list state turned it off.
            case REFRESH:
                binding.refreshLayout.setEnableLoadMore(true);
                break;
            // INIT and any unhandled value hide both the list and the state views.
            default:
                hideMainView();
                hideStateView();
                break;
        }
    }

    private void showMainView() {
        binding.mainView.setVisibility(View.VISIBLE);
    }

    private void hideMainView() {
        binding.mainView.setVisibility(View.GONE);
    }

    @Override
    @Nullable
    public String trackPageID() {
        // This page id is sent with reports and with every view model request.
        return "center_my_subscribe";
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model belongs to the activity, but each fragment instance puts its own
        // LoadState into it. This must happen before onCreateView, because initObserve reads
        // getLoadState.
        viewModel = new ViewModelProvider(getActivity()).get(FilmTelveNexViewModel.class);
        viewModel.setLoadState(new ViewModelProvider(this).get(LoadState.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // memoryManager exists because the view was created before the fragment resumes.
        memoryManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also clears the image cache, as RecycleMemoryManager.pause does.
        memoryManager.pause();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The view is built first because the observers touch the binding and adapter.
        View view = createContentView(inflater, container, savedInstanceState);
        initObserve();
        return view;
    }

    private void initData() {
        // Always requests page 1; it is used for the first load and for reload taps.
        viewModel.refresh(CATCH_VIDEO_LIST, 1, trackPageID(), getViewLifecycleOwner());
    }

    private void applyListResult(FilmTelveNexBean result) {
        // The data source decides what goes in the list; an empty list leaves the divider alpha as
        // it was.
        List<FilmTelveNexBean.ItemBean> newList = result.list;
        if (newList.size() > 0) {
            binding.dividerLine.setAlpha(1f);
        }
        // The current load state decides how the data is used: REFRESHED or LOADED replace the
        // rows, LOAD_MORE_FINISH appends them, and any other state leaves the adapter unchanged.
        // The state must therefore already describe this result when the data is delivered.
        int state = viewModel.getLoadState().geState().getValue();
        if (state == REFRESHED || state == LOADED) {
            adapter.setData(newList);
        } else if (state == LOAD_MORE_FINISH) {
            adapter.addData(newList);
        }

        syncSelectAllState();

        // A first page that is also the only page (pageIndex 1, totalPage 1) goes straight to
        // LOAD_MORE_EMPTY, which the state observer turns into a disabled footer and a visible end
        // marker.
        if (viewModel.getPaging().getPageIndex() == 1 && result.totalPage == 1) {
            viewModel.getLoadState().setState(LOAD_MORE_EMPTY);
        }
    }

    @Override
    public void onEditMode(boolean editMode) {
        if (adapter != null) {
            // Edit mode maps to adapter view mode 0 and normal mode to 1; the host is notified in
            // both cases.
            adapter.setViewMode(editMode ? 0 : 1);
        }
        onSelectChanged();
    }

    @Override
    public String getTitle() {
        // Reads the title through the application context, so the fragment does not need to be
        // attached.
        return AppContextHolder.getInstance().getContext().getString(R.string.film_subscribe_title);
    }

    private void initStateView() {
        // The state view's reload action requests page 1 again through initData.
        setOnReloadListener(this::onReloadRequested);
    }


    /**
     * Returns the host's selection-lock flag, or false when there is no usable host; onItemSelect
     * uses it to skip toggling.
     */
    public static boolean isFragmentActive(FilmCatchTabFragment fragment) {
        return fragment.isFilmActivityActive();
    }



    private boolean isFilmActivityActive() {
        FilmTelveNexActivity activity = getFilmActivity();
        if (activity != null) {
            return activity.isSelectionLocked();
        }
        return false;
    }

    /**
     * Static entry point used by the item callback; it forwards to onSelectChanged.
     */
    public static void notifySelectChanged(FilmCatchTabFragment fragment) {
        fragment.onSelectChanged();
    }

    /**
     * Static entry point used by the item callback; it forwards to syncSelectAllState.
     */
    public static void syncSelectAllFrom(FilmCatchTabFragment fragment) {
        fragment.syncSelectAllState();
    }
}
