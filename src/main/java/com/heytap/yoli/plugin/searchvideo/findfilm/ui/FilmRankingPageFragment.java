/*
 * Shows one ranking list page backed by a RankingPageViewModel shared with the parent fragment.
 * The page asks that ViewModel for the first page when it resumes while visible, and for the next
 * page on pull-up. The ViewModel's load state decides what is visible (loading, list, empty, no
 * network). That same state decides whether an arriving page list replaces or extends the adapter
 * data. The list observer is attached in onResume and removed in onPause and onDestroy. The
 * network listener registered in onCreate marks connectivity in the ViewModel, so a page left in
 * NO_NET reloads. Exposure and click reports carry rank names, top code and position.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.route.PageNavigationUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.heytap.longvideo.framework.app.FilmFragment;
import com.heytap.longvideo.framework.http.NetworkChecker;
import com.heytap.longvideo.framework.utils.HexUtil;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.longvideo.framework.widget.DefSmartLoadingFooter;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean;
import com.heytap.yoli.component.extendskt.BlockDebugKitKt;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.plugin.searchvideo.R;
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmRankingFragmentOnePageGroupBinding;
import com.heytap.yoli.plugin.searchvideo.findfilm.constant.RankViewType;
import com.heytap.yoli.plugin.searchvideo.findfilm.constant.State;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.FilmRankPageAdapter;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.IViewRankHolderListener;
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.RankingPageViewModel;
import com.heytap.yoli.plugin.searchvideo.findfilm.webservice.bean.RankingDetailBean;

import app.log4.YoliLog;

import app.statreport.FilmEventReportUtil;

import report.FragmentReportManager;

import adapteritem.ItemContext;

import app.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 排行榜main页面的fragment
 */
public class FilmRankingPageFragment extends FilmFragment implements NetworkUtils.NetworkStateListener, IViewRankHolderListener {
    private static final String TAG = "FilmRankingPageFragment";
    private static final String IS_SHOW_IN_PANEL = "is_show_in_panel";
    private RankingPageViewModel mViewModel;
    private YoliSearchvideoFilmRankingFragmentOnePageGroupBinding mBinding;
    private FilmRankPageAdapter mFilmRankPageAdapter;
    private String mLinkValue = "";
    private boolean isShowInPanel = false;//是否作为play的panel显示
    private SourcePageInfoEntity sourcePageInfoEntity;
    private View.OnTouchListener pageRecycleViewTouchListener;

    /**
     * Flag checked by both register and unregister, so resume, pause and destroy never attach the
     * list observer twice or remove it when it is not attached.
     */
    private boolean isPageListRegister = false;
    /**
     * Kept in a single field so removeObserver receives the same instance that was registered.
     */
    private final Observer<List<RankingDetailBean.ListBean>> observer = list -> dealPageList(list);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitTrack();
        // 使用ParentFragment获取ViewModel以实现ViewModel共享
        mViewModel = new ViewModelProvider(requireParentFragment()).get(RankingPageViewModel.class);
        initParam();
        // Paired with the unregister in onDestroy, so connectivity callbacks arrive for the whole
        // fragment lifetime, not just while the page is resumed.
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = initViews(inflater, container);
        // These observers are tied to the view lifecycle, so they are attached again each time the
        // view is recreated.
        initObserver();
        initWindowTypeObserver();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterPageListObserver();
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }


    /**
     * 初始化参数
     */
    private void initParam() {
        // getParcelableExtra returns null when the extra is absent, and that value is still handed
        // to the wrapper built on the next line with this page's fixed id.
        sourcePageInfoEntity = getActivity().getIntent().getParcelableExtra("SourcePageInfoEntity");
        sourcePageInfoEntity = new SourcePageInfoEntity(getPageId(), sourcePageInfoEntity);
        if (getArguments() != null) {
            isShowInPanel = getArguments().getBoolean(IS_SHOW_IN_PANEL);
        }
        // Panel mode tags the module type as rank_panel before the entity is given to the
        // ViewModel, so the ViewModel only ever receives the tagged entity.
        if (isShowInPanel) {
            sourcePageInfoEntity.setModuleType("rank_panel");
            mViewModel.setShowInPanel(isShowInPanel);
        }
        mViewModel.setSourcePageInfoEntity(sourcePageInfoEntity);
        initPageStayData(true, sourcePageInfoEntity);
    }

    /**
     * view初始化
     */
    private View initViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = YoliSearchvideoFilmRankingFragmentOnePageGroupBinding.inflate(inflater, container, false);
        initRecyclerView();
        initSmartRefresh();
        return mBinding.getRoot();
    }

    /**
     * 初始化列表RecyclerView
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        mBinding.recyclerView.setLayoutManager(RecyclerViewLayoutManagers.orientedLinearFactory(RecyclerView.VERTICAL, false).create(mBinding.recyclerView));
        mFilmRankPageAdapter = new FilmRankPageAdapter(new ItemContext(this));
        initRvPageExpose(mFilmRankPageAdapter);
        // The touch listener is applied only if it was set before the view is built; calling
        // setPageRecycleViewTouchListener later just stores it and does not touch the current
        // RecyclerView.
        if (pageRecycleViewTouchListener != null) {
            mBinding.recyclerView.setOnTouchListener(pageRecycleViewTouchListener);
        }
        mBinding.recyclerView.setAdapter(mFilmRankPageAdapter);
    }

    /**
     * 初始化列表的曝光
     */
    private void initRvPageExpose(FilmRankPageAdapter filmRankPageAdapter) {
        // An item counts as exposed once 1% of it stays visible for 1000 ms, and the second lambda
        // accepts every item. Each exposed item's common data gets rankNames, topCode and its
        // adapter position before it is reported.
        filmRankPageAdapter
                .setDefaultOutPercent(0.01f)
                .setDefaultExposureTime(1000L)
                .setExposureFunc(list -> {
                    for (AbsExposedAdapter.ExposureItem<RankingDetailBean.ListBean> exposureItem : list) {
                        RankingDetailBean.ListBean entity = exposureItem.getItem2();
                        Map<String, String> commonData = entity.getCommonData();
                        commonData.put("rankNames", mViewModel.getRankNames());
                        commonData.put("topCode", entity.getTopCode());
                        commonData.put("position", String.valueOf(exposureItem.getAdapterPosition()));
                        // Only items that carry a source page entity are reported; others are
                        // skipped silently.
                        if (entity.getSourcePageInfoEntity() != null) {
                            reportExposeInfo(exposureItem.getStartTimeMillis(), entity.getSourcePageInfoEntity(), commonData);
                        }
                    }
                }, exposureItem -> true);

    }


    private void reportExposeInfo(Long startTimeMillis, SourcePageInfoEntity rawEntity, Map<String, String> commonData) {
        FilmEventReportUtil.reportContentExposureWithTimeOnly(AppContextHolder.getInstance().getContext(), startTimeMillis, rawEntity, commonData);
    }

    private void hideMainView() {
        mBinding.smartRefreshLayout.setVisibility(View.INVISIBLE);
    }

    private void showMainView() {
        mBinding.smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化列表的刷新
     */
    private void initSmartRefresh() {
        HexUtil.applySmartRefreshStyle(mBinding.smartRefreshLayout);
        mBinding.smartRefreshLayout.setRefreshFooter(new DefSmartLoadingFooter(getActivity()));
        // Pull-down refresh is off and only pull-up loading is used.
        mBinding.smartRefreshLayout.setEnableRefresh(false);
        mBinding.smartRefreshLayout.setEnableLoadMore(true);//默认可以上拉加载
        mBinding.smartRefreshLayout.setEnableAutoLoadMore(true);
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // mLinkValue is set in getPageData, so each load-more request uses the top code of the
            // last first-page request.
            mViewModel.loadMoreRankPageList(mLinkValue, State.LOAD_MORE);
        });
    }

    @Override
    public View getStateViewContainer() {
        return mBinding.content;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list observer is re-attached on every resume. loadData only sends a request while
        // pageIndex is still -1, so coming back to the page does not reload it.
        registerPageListObserver();
        if (isVisible()) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterPageListObserver();
    }

    /**
     * 初始化时加载数据用
     */
    private void loadData() {
        // pageIndex -1 means nothing has been requested yet; setting it to 1 before the request
        // makes later resumes skip loading.
        if (mViewModel != null && mViewModel.pageIndex == -1) {
            mViewModel.pageIndex = 1;
            getPageData();
        }
    }

    /**
     * 具体的列表数据获取
     */
    private void getPageData() {
        RankingTabBean.CategoryOneBean.CategoryTwoBean currentSelectPageEntity = mViewModel.currentSelectPageEntity;
        // With no selected tab or an empty top code, the load state is set to empty and no request
        // is sent.
        if (currentSelectPageEntity == null || TextUtils.isEmpty(currentSelectPageEntity.getTopCode())) {
            mViewModel.getLoadState().onLoadEmpty();
            return;
        }
        // Load-more is switched back on here because an earlier LOAD_MORE_EMPTY on this page
        // disables it.
        mBinding.smartRefreshLayout.setEnableLoadMore(true);//打开尾部刷新
        final String linkValue = mViewModel.currentSelectPageEntity.getTopCode();
        mLinkValue = linkValue;
        //加载第一页数据
        mViewModel.loadRankPageList(linkValue, 1);
    }


    /**
     * 初始化监听
     */
    private void initObserver() {
        // 监听页面加载状态
        mViewModel.getLoadState().geState().observe(getViewLifecycleOwner(), this::updateViewByViewState);
        // 监听网络连接状态
        mViewModel.getIsNetworkConnected().observe(getViewLifecycleOwner(), this::dealNetConnect);
        //监听排行榜二级页面加载数据
        mViewModel.loadDetailCompleted.observe(getViewLifecycleOwner(), new LoadPageListener(this));
    }

    /**
     * 注册列表数据监听，页面暂停及销毁时取消。
     */
    public void registerPageListObserver() {
        if (!isPageListRegister) {
            mViewModel.getPageList().observe(getViewLifecycleOwner(), observer);
            isPageListRegister = true;
        }
    }

    public void unRegisterPageListObserver() {
        if (isPageListRegister) {
            mViewModel.getPageList().removeObserver(observer);
            isPageListRegister = false;
        }
    }

    /**
     * Static and holding only a weak reference, so the LiveData observer does not keep the
     * fragment alive; once the fragment is gone the callback returns. Each completed detail load
     * makes the fragment's report manager report, if it has one.
     */
    public static class LoadPageListener implements Observer<RankingTabBean.CategoryOneBean.CategoryTwoBean> {
        private WeakReference<FilmRankingPageFragment> mRef;

        public LoadPageListener(FilmRankingPageFragment fragment) {
            mRef = new WeakReference<>(fragment);
        }

        @Override
        public void onChanged(RankingTabBean.CategoryOneBean.CategoryTwoBean categoryTwoBean) {
            FilmRankingPageFragment fragment = mRef.get();
            if (fragment == null) {
                return;
            }
            YoliLog.d(TAG, "LoadPageListener categoryTwoBean.position：" + categoryTwoBean.position);
            FragmentReportManager reportManager = fragment.getReportManager();
            if (reportManager != null) {
                reportManager.report();
            }
        }
    }

    /**
     * Reloads the first page only when connectivity returns while the load state is NO_NET; in any
     * other state the event is ignored.
     */
    private void dealNetConnect(Boolean aBoolean) {
        if (aBoolean) {
            if ((Integer) mViewModel.getLoadState().geState().getValue() == State.NO_NET) {
                getPageData();
            }
        }
    }

    private void dealPageList(List<RankingDetailBean.ListBean> list) {
        YoliLog.info(TAG, "dealPageList state:" + mViewModel.getLoadState().geState().getValue() + ", size:" + list.size());
        int state = (int) mViewModel.getLoadState().geState().getValue();
        // The adapter update depends on the load state at the moment the list arrives. LOADED and
        // REFRESHED replace the data, LOAD_MORE_FINISH appends it, and any other state leaves the
        // adapter untouched.
        switch (state) {
            case State.LOADED:
            case State.REFRESHED:
                mFilmRankPageAdapter.setDataList(list);
                break;
            case State.LOAD_MORE_FINISH:
                mFilmRankPageAdapter.appendDataList(list);
                break;
        }

        // A ranking with one page is finished after its first page, so the state is moved to
        // LOAD_MORE_EMPTY. The state observer then turns off pull-up and adds the no-more footer.
        if (mViewModel.getIndexCounter().getPageIndex() == 1 && mViewModel.getTotalPages() == 1) {
            mViewModel.getLoadState().setState(State.LOAD_MORE_EMPTY);
        }
    }

    private void updateViewByViewState(Integer state) {
        YoliLog.d(TAG, "updateViewByViewState state:" + state);
        // The retry listener is set again on every state change. Retry only calls
        // NetworkUtils.retryConnection, and a reload follows only if onConnected fires while the
        // state is NO_NET.
        mStateView.setOnRetryClickListener((view, which) -> {
            NetworkUtils.retryConnection();
        }, false);

        switch (state) {
            case State.LOADING:// 初始化页面加载 状态
                hideMainView();
                showLoadingCircleView();
                break;
            case State.LOADED:
                handleLoadView();
                break;
            case State.LOADED_EMPTY:
                hideMainView();
                showEmptyView();
                break;
            case State.LOAD_MORE_FINISH:
                mBinding.smartRefreshLayout.finishLoadMore();
                break;
            case State.REFRESH:
            case State.REFRESHED:
            case State.REFRESHED_EMPTY:
            case State.REFRESH_ERROR:
                //下拉刷新数据
                break;
            // Ends paging for this list: it stops the footer spinner, disables pull-up and appends
            // the no-more row.
            case State.LOAD_MORE_EMPTY:
                mBinding.smartRefreshLayout.finishLoadMore();
                mBinding.smartRefreshLayout.setEnableLoadMore(false);
                addNoMoreItem();
                break;
            case State.LOAD_MORE:
                //上拉加载状态
                break;
            case State.LOAD_MORE_ERROR:
                showLoadMoreError();
                break;
            case State.NO_NET:
            case State.NET_ERROR:
                hideMainView();
                showNoNetworkView();
                break;
            // INIT, REFRESHED_NO_MORE, LOAD_MORE_NO_MORE and any other unlisted value hide both
            // the list and the state view.
            default:
                hideMainView();
                hideStateView();
        }
    }

    /**
     * 列表尾部添加没有更多的item
     */
    private void addNoMoreItem() {
        YoliLog.info(TAG, "addNoMoreItem..." + mViewModel.currentSelectPageEntity.getTopName());
        List<RankingDetailBean.ListBean> dataList = mFilmRankPageAdapter.getDataList();
        // The footer is added only when the list is empty or its last row is not already a
        // NO_MORE_ITEM, so repeated LOAD_MORE_EMPTY states add it once.
        if (dataList.isEmpty() || dataList.get(dataList.size() - 1).itemType != RankViewType.NO_MORE_ITEM) {
            RankingDetailBean.ListBean listBean = new RankingDetailBean.ListBean();
            listBean.setItemType(RankViewType.NO_MORE_ITEM);
            List<RankingDetailBean.ListBean> tempList = new ArrayList<>();
            tempList.add(listBean);
            mFilmRankPageAdapter.appendDataList(tempList);
        }
    }

    private void showLoadMoreError() {
        mBinding.smartRefreshLayout.finishLoadMore();

        // Shows the end-of-list message when the network is available and the network error
        // message otherwise.
        int rId = NetworkChecker.isNetworkAvailable() ? R.string.yoli_searchvideo_no_more_end : R.string.yoli_searchvideo_net_error_forum;
        ToastUtils.show(getString(rId));
    }

    /**
     * 处理两个页面状态一样的逻辑，区分出来
     */
    private void handleLoadView() {
        // 延迟处理SmartRefresh相关设置，记得显示数据的控件的显示动作
        if (mViewModel.getIndexCounter().getPageIndex() == 1) {
            // On the first page, the list appears after a 300 ms delay and load-more is turned off
            // when the ViewModel reports exactly one page. For example, totalPages 1 disables
            // pull-up and totalPages 3 keeps it. Later pages are shown at once.
            mBinding.smartRefreshLayout.postDelayed(() -> {
                //总页数等于1的时候判断禁用尾部上拉刷新
                mBinding.smartRefreshLayout.setEnableLoadMore(mViewModel.getTotalPages() != 1);
                showMainView();
                hideStateView();
            }, 300);
        } else {
            showMainView();
            hideStateView();
        }
    }

    @Override
    public void onConnected(@NonNull NetworkUtils.NetworkType networkType, @NonNull NetworkUtils.NetworkType networkType1) {
        // Only records connectivity, and dealNetConnect decides whether to reload. onDisconnected
        // is empty, so this flag is never set back to false in this class.
        mViewModel.setIsNetworkConnected(true);
    }

    @Override
    public void onDisconnected() {

    }

    /**
     * A negative rankingMainTwoPosition is not stored, which leaves that key absent. The panel
     * flag and the parcelable are always stored.
     */
    public static FilmRankingPageFragment newInstance(int rankingMainTwoPosition, Parcelable parcelable, boolean isShowInPanel) {
        FilmRankingPageFragment filmRankingPageFragment = new FilmRankingPageFragment();
        Bundle bundle = new Bundle();
        if (rankingMainTwoPosition >= 0) {
            bundle.putInt("rankingMainTwoPosition", rankingMainTwoPosition);
        }
        bundle.putBoolean(IS_SHOW_IN_PANEL, isShowInPanel);
        bundle.putParcelable("rankingMainOneBean", parcelable);
        filmRankingPageFragment.setArguments(bundle);
        return filmRankingPageFragment;
    }

    /**
     * Does nothing when the adapter has not been created yet, that is, before the view is built.
     */
    public void clearListPreData() {
        if (mFilmRankPageAdapter != null) {
            mFilmRankPageAdapter.clearAll();
        }
    }

    public void setPageRecycleViewTouchListener(View.OnTouchListener pageRecycleViewTouchListener) {
        this.pageRecycleViewTouchListener = pageRecycleViewTouchListener;
    }


    /**
     * Fixed page id used when wrapping the source page entity in initParam.
     */
    private String getPageId() {
        return "100009";
    }

    @Override
    public void rankItemClick(int position, RankingDetailBean.ListBean item) {
        if (item == null) {
            return;
        }
        Context context = AppContextHolder.getInstance().getContext();
        ArrayMap<String, String> uncleanedMap = new ArrayMap<>();

        // The link value has its caret suffix stripped before it is used for the fallback
        // postcard.
        String cleanedEucJumpValue = PageNavigationUtils.stripCaretSuffix(item.getElementLinkValue());
        SourcePageInfoEntity rankItemSourcePageInfoEntity = item.getSourcePageInfoEntity();
        // The click is reported only when the item has a source page entity. It uses the same
        // rankNames, topCode and position keys as exposure, plus positionType content_list.
        if (rankItemSourcePageInfoEntity != null) {
            Map<String, String> commonData = item.getCommonData();
            commonData.put("rankNames", mViewModel.getRankNames());
            commonData.put("topCode", item.getTopCode());
            commonData.put("position", String.valueOf(position));
            commonData.put("positionType", "content_list");
            FilmEventReportUtil.reportContentClickWithoutExtra(context, item.getSourcePageInfoEntity(), commonData);
        }
        String deepLink = item.getDeepLink();
        BlockDebugKitKt.logBlock(TAG, () -> "rankItemClick: deepLink= " + deepLink);
        // A non-empty deep link takes priority. Otherwise a postcard is built from link type,
        // cleaned value and title with an empty uncleanedMap, and nothing happens if no postcard
        // is returned.
        if (!TextUtils.isEmpty(deepLink)) {
            JumpHelper.jumpToDeepLink(deepLink, getContext());
        } else {
            Postcard postcard = PageNavigationUtils.buildPostcardFromSource(context,
                    item.getElementLinkType(),
                    cleanedEucJumpValue,
                    item.getElementTitle(),
                    uncleanedMap,
                    item.getSourcePageInfoEntity());
            if (null != postcard) {
                JumpHelper.jumpWithPostcard(postcard, context);
            }
        }
    }
}
