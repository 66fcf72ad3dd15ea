/*
 * Shows the user's collected short videos as a paged list, fetching ten per page through the view
 * model and receiving results and errors through observed LiveData. onResume reloads from page one
 * when a collect, favorite or follow bus event has marked the list stale or a no-network state is
 * shown, and onLoadMore asks for the next page. Deletion starts from the confirm dialog opened
 * through the adapter interaction: selected items are joined into a key list and sent as one batch
 * cancel. On success they are removed from the adapter, broadcast, reported and unsynced in the
 * local history store. The isLoading flag allows one list request at a time and is cleared by
 * either observer.
 */
package com.heytap.yoli.plugin.mine.ui.collect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.NetworkObserver;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.RxUtils;
import com.heytap.mid_kit.common.network.pb.PbArticle;
import com.heytap.mid_kit.common.network.pb.PbFeedList;
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper;
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter;
import com.heytap.mid_kit.common.view.RecycleViewFooter;
import com.heytap.struct.vm.HeytapViewModelProviders;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.pb.pojo.shortvideo.VideoArticleBean;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode;
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode;
import com.heytap.yoli.component.app.BaseFragment;
import com.heytap.yoli.component.constants.ComeFromType;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;
import com.heytap.yoli.component.utils.ListAnimToolsKt;
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogContentBean;
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper;
import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.adapter.CollectAdapter;
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabFragmentCollectBinding;
import com.heytap.yoli.plugin.mine.mode.CollectMode;
import com.heytap.yoli.plugin.mine.util.DeleteUtils;
import com.heytap.yoli.plugin.mine.viewmodel.CollectShortViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.LifecycleScopeProvider;
import app.log4.YoliLog;
import app.service.ServiceRouter;
import app.video.drawer.FeedEntityMapperKt;
import constants3.EventKeys;
import history.repo.HistoryModeDao;
import okhttp3.internal.NamedRunnable;

import org.jetbrains.annotations.NotNull;

import services.ServiceLocator;

public class CollectShortFragment extends BaseFragment implements OnLoadMoreListener,
        CollectInteractionHolder, NetworkObserver.INetworkObserver {
    /**
     * Next page to request, starting at 1; a full reload resets it to 1 and each non-empty page
     * increments it, which decides whether a result replaces or extends the adapter data.
     */
    private int page;
    /**
     * Set when a page comes back empty; after deletions empty the adapter, it decides between
     * showing the empty state and fetching page one again.
     */
    private boolean isNoMore;
    private CollectAdapter mAdapter;
    private CollectShortViewModel mViewModel;
    private YoliMinetabFragmentCollectBinding mBinding;
    /**
     * True until the first result after a reload or no-network state, so only that result toggles
     * the list and status views.
     */
    private boolean isFistRequest = true;
    private CollectAdapterInteraction interaction;
    private DeleteUtils mDialogUtil;
    /**
     * Starts true so the first onResume loads; bus events set it again to defer a reload to the
     * next resume.
     */
    private boolean isChange = true;
    /**
     * True while a no-network or error state is shown; onResume and reconnects retry while it is
     * set, and issuing a request clears it.
     */
    private boolean showingNoNetWork = false;
    /**
     * Blocks overlapping list requests; cleared by both the list and the error observer.
     */
    private boolean isLoading = false;

    /**
     * Builds a two-element JSON-style array with source first, e.g. source "s" and id "7" give
     * ["s","7"].
     */
    private String getKey(String articleId, String source) {
        return "[\"" + source + "\",\"" + articleId + "\"]";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; initView reads mBinding, so it must run
        // after this assignment.
        mBinding = YoliMinetabFragmentCollectBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onListChange ignores any result that is the same object as the view model's
        // mCollectLast, which this call sets up before the fragment goes away.
        if (mViewModel != null) {
            mViewModel.saveCollectLast();
        }
    }

    /**
     * The adapter is created before the view model observers are attached, so onListChange and
     * onThrowableUI always find mAdapter set.
     */
    private void initView() {
        initSmartRefreshLayout();
        mBinding.pageStatus.setRetryText(getString(2131889485));
        mBinding.collectRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Exposure logging: an item counts as shown while its view is attached, keyed by the bean
        // stored under the short_video_bean tag.
        mBinding.collectRecycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                VideoLogShowHelper.getInstance().itemShow(new VideoShowParameter.Builder()
                        .info(view.getTag(R.id.short_video_bean))
                        .fromId("favorite")
                        .build());
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                VideoLogShowHelper.getInstance().itemShowEnd(view.getTag(R.id.short_video_bean));
            }
        });
        // Forces a load on the next onResume even when only the view was recreated.
        isChange = true;
        mDialogUtil = new DeleteUtils();
        initAdapter();
        mViewModel = HeytapViewModelProviders.of(this).get(CollectShortViewModel.class);
        mBinding.pageStatus.setOnRetryClickListener((v, canRefresh) -> NetworkUtils.handleRetry(), false);
        // Observed with the view lifecycle so callbacks stop when the view is destroyed and never
        // touch a stale binding.
        mViewModel.getCollectList().observe(getViewLifecycleOwner(), (BaseResult<PbFeedList.FeedsList> result) -> onListChange(result));
        mViewModel.getError().observe(getViewLifecycleOwner(), (Throwable e) -> onThrowableUI(e));
        // When offline at creation the no-network state is shown now; showingNoNetWork then lets
        // onResume or a reconnect retry.
        if (!APIExtendKt.isNetworkConnected()) {
            noNetWork();
        }
        // These bus observers use the fragment lifecycle, not the view's; each event only marks
        // the list stale and the reload waits for the next onResume.
        LiveDataBus.get()
                .with("event_collect", EventKeys.FlagText.class)
                .observe(this, (EventKeys.FlagText c) -> isChange = true);
        LiveDataBus.get()
                .with("event_favorite", EventKeys.SelectedItem.class)
                .observe(this, (EventKeys.SelectedItem e) -> isChange = true);
        LiveDataBus.get()
                .with("event_follow", EventKeys.StatusMessage.class)
                .observe(this, (EventKeys.StatusMessage f) -> isChange = true);
    }

    /**
     * Pull-to-refresh is disabled; the layout is used only for its load-more footer, which calls
     * back into onLoadMore.
     */
    private void initSmartRefreshLayout() {
        mBinding.refreshlayout.setEnableRefresh(false);
        // Rebound duration is 1 × 1000 = 1000 ms.
        mBinding.refreshlayout.setReboundDuration(1

                * 1000);
        mBinding.refreshlayout.setHeaderMaxDragRate(1.5f);
        mBinding.refreshlayout.setFooterMaxDragRate(3f);
        mBinding.refreshlayout.setEnableOverScrollDrag(true);
        mBinding.refreshlayout.setRefreshFooter(new RecycleViewFooter(getContext()));
        // Footer height comes from a dimension resource converted by getPx2dp.
        mBinding.refreshlayout.setFooterHeight(DimenExtendsKt.getPx2dp(getResources().getDimension(2131168658)));
        mBinding.refreshlayout.setOnLoadMoreListener(this);
        mBinding.refreshlayout.setNestedScrollingEnabled(false);
    }

    private void initAdapter() {
        mAdapter = new CollectAdapter(requireContext(), this);
        mBinding.collectRecycler.setAdapter(mAdapter);
        ListAnimToolsKt.bindLinearScrollVisibility(mBinding.dividerLine, mBinding.collectRecycler);
        // Adapter callbacks route through this object; its delete dialog is the only path that
        // reaches deleteCollect.
        interaction = new CollectAdapterInteraction(mAdapter) {
            @Override
            public boolean onActionViewClick() {
                return true;
            }

            @Override
            public void createDelCollectWordsDialog(@NotNull DeleteDialogContentBean contentBean) {
                // The confirm callback runs the delete; the cancel callback does nothing, and both
                // return null as Kotlin Unit lambdas expect.
                mDialogUtil.createDelCollectWordsDialog(requireActivity(), contentBean, () -> {
                    deleteCollect();
                    return null;
                }, () -> null);
            }
        };
        initAdapterItemClick();
    }

    private void initAdapterItemClick() {
        mAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CollectMode item, int position) {
                // Offline clicks only show a toast and never open a player.
                if (!APIExtendKt.isNetworkConnected()) {
                    ToastEx.makeText(CollectShortFragment.this.getContext(), 2131889592).show();
                    return;
                }
                if (item != null) {
                    VideoArticleBean videoArticle = item.videoArticleEntity.getVideoArticle();
                    // Items flagged for removal from shelves show a toast instead of opening.
                    if ((getContext() != null) && videoArticle.isShouldRemoveShelves()) {
                        ToastUtils.showToast(getContext(), 2131889434, true);
                        return;
                    }
                    clickJump(item, position);
                }
            }

            @Override
            public void onItemSelect(CollectMode item) {
                // Selection changes are pushed to the host so its counter and select-all checkbox
                // follow the adapter.
                mAdapter.updateSelectState(item);
                checkRun(getActivityInteraction(), c -> {
                    c.onSelectChanged();
                    c.setSelectAllHistoryStatus(mAdapter.isSelectAll());
                });
            }
        });
    }

    /**
     * Returns null when the host activity does not implement CollectActivityInteraction; callers
     * pass the result straight to checkRun.
     */
    private CollectActivityInteraction getActivityInteraction() {
        FragmentActivity activity = getActivity();
        if (activity instanceof CollectActivityInteraction) {
            return (CollectActivityInteraction) activity;
        }
        return null;
    }

    /**
     * Content type 5 items open the detail feed with the adapter's small-video list as the
     * playlist; every other item opens through the app service with page IDs 6001 and 4004.
     */
    private void clickJump(CollectMode item, int position) {
        if (getActivity() == null) {
            return;
        }
        SourcePageInfo sourcePageInfo = new SourcePageInfo(
                "4004",
                -1,
                "-1",
                position,
                0);
        UnifiedVideoArticleEntity articleEntity = item.videoArticleEntity;
        if (UnifiedVideoArticleEntityKt.isContentType5(articleEntity)) {
            ArrayList<UnifiedVideoArticleEntity> smallList = mAdapter.getSmallList();
            // An empty small list leaves nothing to page through, so the click is dropped.
            if (smallList.isEmpty()) {
                return;
            }
            FeedClickHelper.INSTANCE.openDetailFeed(
                    getActivity(),
                    null,
                    articleEntity,
                    smallList,
                    null,
                    0,
                    0L,
                    0,
                    OperatingMode.DEFAULT,
                    ListBusinessMode.COLLECT,
                    false,
                    false,
                    ComeFromType.COME_FROM_TYPE_COLLECT,
                    sourcePageInfo, "0");

        } else {
            sourcePageInfo.setPageID("6001");
            sourcePageInfo.setSPageID("4004");

            ServiceRouter.getService(IAppService.class).showFeedsContent(
                    this.getActivity(),
                    articleEntity,
                    ComeFromType.COME_FROM_TYPE_COLLECT,
                    false,
                    false,
                    sourcePageInfo);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Offline, the load-more is finished as failed so the footer resets, and the page counter
        // stays unchanged.
        if (APIExtendKt.isNetworkConnected()) {
            getCollectList("pullFoot", page);
        } else {
            mBinding.refreshlayout.finishLoadMore(false);
            ToastEx.makeText(getContext(), 2131889592).show();
        }
    }

    private void onListChange(BaseResult<PbFeedList.FeedsList> result) {
        // Cleared before the duplicate check so even an ignored result frees the next request.
        isLoading = false;
        if (null != result && null != mViewModel.mCollectLast && mViewModel.mCollectLast == result) {
            return;
        }
        mBinding.pageStatus.loadSuccess();
        // A null result or missing payload hides the list and shows the empty state.
        if (null == result || null == result.second) {
            mBinding.refreshlayout.setVisibility(View.GONE);
            mBinding.pageStatus.noData();
            return;
        }
        List<PbArticle.Article> articlesList = result.second.getArticlesList();

        // Only the first result after a reset decides list visibility; later pages leave it alone.
        if (isFistRequest) {
            isFistRequest = false;
            mBinding.refreshlayout.setVisibility(articlesList.isEmpty() ? View.GONE : View.VISIBLE);
            if (!articlesList.isEmpty()) {
                mBinding.pageStatus.loadSuccess();
            } else {
                mBinding.pageStatus.noData();
            }
        }

        setRefreshLayoutStateByData(articlesList);
        // Ends paging when newsCount is below offset, e.g. newsCount 4 and offset 10 disable
        // load-more and show the end marker.
        if (result.second.getNewsCount() < (result.second.getOffset())) {
            mBinding.refreshlayout.setNoMoreData(true);
            mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
            mBinding.refreshlayout.setEnableLoadMore(false);
            mAdapter.isShowEnd(true);
        }
    }

    /**
     * Any error clears the list and sets showingNoNetWork, so the next resume or reconnect starts
     * over from page one.
     */
    private void onThrowableUI(Throwable e) {
        mBinding.refreshlayout.setVisibility(View.GONE);
        mBinding.pageStatus.loadFailure();
        printError(e);
        isLoading = false;
        mAdapter.clearData();
        showingNoNetWork = true;
        ToastEx.makeText(getContext(), 2131889049).show();
    }

    /**
     * Runs inside the map step, which comes before applySchedulers in the chain, so adapter
     * removals are posted to the main thread. ret 0 means success: the deletions are reported, and
     * each item is marked unfavorited and broadcast on event_collect. That broadcast also sets
     * isChange here, so the next resume reloads. A null info or non-zero ret returns false, and
     * only the non-zero case is logged.
     */
    private boolean doCancel(ResultInfo info, List<CollectMode> mode) {
        if (info != null && info.ret == 0) {
            collectDeleteClick(getContext(), mode);
            for (CollectMode collectMode : mode) {
                AppExecutors.mainThread().execute(new NamedRunnable("collect_change") {
                    @Override
                    public void execute() {
                        mAdapter.deleteInfo(collectMode);
                    }
                });
                UnifiedVideoArticleEntity videoArticleEntity = collectMode.videoArticleEntity;
                videoArticleEntity.setFavorite(false);
                LiveDataBus.get()
                        .with("event_collect")
                        .postValue(new EventKeys.FlagText(videoArticleEntity.isFavorite(), videoArticleEntity.getArticleId()));
            }
            return true;
        } else if (info != null) {
            YoliLog.error("BaseFragment", "batchCancelCollect error ret = " + info.ret);
            return false;
        }
        return false;
    }

    /**
     * Runs only after a successful batch cancel. When the adapter is left empty, isNoMore chooses
     * between the empty state and refetching page one to refill the list.
     */
    private void doAfterCancel(List<CollectMode> mode, boolean isSuccess) {
        if (isSuccess) {
            checkRun(getActivityInteraction(), CollectActivityInteraction::onSelectChanged);
            cancelHistoryCollectStatus(mode);
            if (mAdapter.getData().size() == 0) {
                if (isNoMore) {
                    checkRun(getActivityInteraction(), a -> a.onEditMode(false));
                    mBinding.pageStatus.noData();
                    mBinding.refreshlayout.setVisibility(View.GONE);
                    mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                    mBinding.refreshlayout.setNoMoreData(true);
                } else {
                    page = 1;
                    getCollectList("autoRefresh", page);
                }
            }
            // Selection was consumed by the delete, so the host's select-all checkbox is reset.
            checkRun(getActivityInteraction(), a -> a.setSelectAllHistoryStatus(false));
        }
    }

    /**
     * The DAO is fetched on the calling thread; the sync-flag updates for each removed item's id
     * run on the disk IO executor.
     */
    private void cancelHistoryCollectStatus(List<CollectMode> mode) {
        HistoryModeDao historyDao = ServiceLocator.getInstance().newPlaybackTracker();
        AppExecutors.diskIO().execute(() -> {
            if (historyDao != null) {
                for (int i = 0; i < mode.size(); i++) {
                    historyDao.updateSyncFlag(false, mode.get(i).videoArticleEntity.getId());
                }
            }
        });
    }

    /**
     * Collects the selected items and their keys in adapter order; a null or empty adapter list
     * does nothing.
     */
    private void deleteCollect() {
        List<CollectMode> data = mAdapter.getData();
        if (data != null && data.size() != 0) {
            List<CollectMode> filterList = new ArrayList<>();
            StringBuilder keyList = new StringBuilder();
            keyList.append("[");
            for (int i = 0; i < data.size(); i++) {
                CollectMode mode = data.get(i);
                if (mode.isSelect) {
                    filterList.add(mode);
                    keyList.append(getKey(mode.videoArticleEntity.getId(), mode.videoArticleEntity.getSource()));
                    keyList.append(",");
                }
            }
            // Replaces the trailing comma with the closing bracket, e.g. two selections give
            // [["s","1"],["s","2"]]; with none selected "[" becomes "]" but the method returns
            // before using it.
            keyList = new StringBuilder(keyList.replace(keyList.length() - 1, keyList.length(), "]").toString());
            if (filterList.size() == 0) {
                return;
            }
            batchCancelCollect(keyList.toString(), filterList);
        }
    }

    private void batchCancelCollect(String keys, List<CollectMode> mode) {
        // The subscription is disposed at ON_DESTROY, so a late response never reaches a destroyed
        // fragment.
        mViewModel.batchCancelCollectList(keys)
                .map(it -> doCancel(it.first, mode))
                .compose(RxUtils.applySchedulers())
                .as(AutoDispose.autoDisposable(LifecycleScopeProvider.forOwnerUntil(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(c -> doAfterCancel(mode, c));
    }

    @Override
    public void onNetworkChanged(boolean connect, int networkType, int operator, boolean isInMobileNetForceRetryJudge) {
        // Acts only on reconnect while a no-network or error state is on screen and the view
        // exists; it reloads page one and shows loading.
        if (connect && isViewLoaded() && showingNoNetWork) {
            page = 1;
            getCollectList("retry", page);
            mBinding.pageStatus.loadingMsg();
        }
    }

    @NotNull
    @Override
    public CollectShortInteraction getCollectInteraction() {
        // Set in initAdapter, so it is null until onCreateView has run.
        return interaction;
    }

    /**
     * Items of content type 5 count as small and the rest as short, e.g. 3 deleted with 1 of type
     * 5 report smallCount 1 and shortCount 2; longCount is always 0.
     */
    public void collectDeleteClick(Context context, List<CollectMode> data) {
        int i = 0;
        for (CollectMode item : data) {
            if (UnifiedVideoArticleEntityKt.isContentType5(item.videoArticleEntity)) {
                i++;
            }
        }
        ModelStat.createPage(context, trackPageID(), -1,
                "-1", -1)
                .setEventGroup("10005")
                .setEventId("20210004")
                .putInt("deleteCount", data.size())
                .putInt("smallCount", i)
                .putInt("shortCount", data.size() - i)
                .putInt("longCount", 0)
                .put("spageID", "")
                .report();
    }

    @Nullable
    @Override
    public String trackPageID() {
        return "my_collect_shortVideo";
    }

    @Override
    public void onResume() {
        super.onResume();
        // A full reset: paging state, footer and adapter are cleared before page one is requested,
        // so stale rows never mix with fresh ones.
        if (isChange || showingNoNetWork) {
            if (APIExtendKt.isNetworkConnected()) {
                isChange = false;
                isFistRequest = true;
                isNoMore = false;
                mBinding.pageStatus.loadingMsg();
                mAdapter.clearData();
                page = 1;
                mBinding.refreshlayout.setNoMoreData(false);
                mBinding.refreshlayout.setEnableLoadMore(true);
                mAdapter.isShowEnd(false);
                getCollectList("autoRefresh", page);
            } else {
                noNetWork();
            }
        }
        // Runs on every resume so visible items are reported as shown again.
        VideoLogShowHelper.getInstance().showVisibleItem(
                mBinding.collectRecycler, "favorite", -1L);
    }

    private void getCollectList(String type, int page) {
        // Requests made while one is in flight are dropped, not queued.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Page size is fixed at 10.
        mViewModel.getResult(type, page, 10);
        // Cleared when the request is issued, so only a later error or no-network state sets it
        // again.
        showingNoNetWork = false;
    }

    private void noNetWork() {
        mBinding.pageStatus.noNetWork();
        mBinding.refreshlayout.setVisibility(View.GONE);
        // Resetting isFistRequest lets the first result after recovery make the list visible
        // again.
        isFistRequest = true;
        showingNoNetWork = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The network observer is registered only between onStart and onStop, so onNetworkChanged
        // only fires while the fragment is started.
        NetworkObserver.getInstance().registerObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        NetworkObserver.getInstance().unregisterObserver(this);
    }

    /**
     * 根据加载结果刷新页面
     */
    private void setRefreshLayoutStateByData(List<PbArticle.Article> data) {
        // Each article is mapped to a CollectMode; page 1 replaces the data and later pages
        // append, then page advances. Example: after a reload page is 1, the first result sets the
        // data and page becomes 2, so the next load-more requests page 2 and appends.
        if (!data.isEmpty()) {
            checkRun(getActivityInteraction(), a -> a.setSelectAllHistoryStatus(false));
            List<CollectMode> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                list.add(CollectMode.createCollectMode(FeedEntityMapperKt.toVideoArticleEntity(data.get(i))));
            }
            if (page == 1) {
                mAdapter.setData(list);
            } else {
                mAdapter.addData(list);
            }
            page++;
            isNoMore = false;
            checkRun(getActivityInteraction(), CollectActivityInteraction::onSelectChanged);
            mBinding.refreshlayout.finishLoadMore(true);
        } else {
            // An empty page marks the end; if nothing is loaded at all, edit mode is left and the
            // empty state is shown.
            isNoMore = true;
            if (mAdapter.getData().isEmpty()) {
                checkRun(getActivityInteraction(), a -> a.onEditMode(false));
                mBinding.pageStatus.noData();
                mBinding.refreshlayout.setVisibility(View.GONE);
                YoliLog.info("BaseFragment", "Collect size is empty");
            }
            mBinding.refreshlayout.setNoMoreData(true);
            mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
            mBinding.refreshlayout.setEnableLoadMore(false);
            mAdapter.isShowEnd(true);
        }
    }

    private void printError(Throwable throwable) {
        // Logged under the BaseFragment tag with an empty message.
        YoliLog.errorThrown("BaseFragment", throwable, "");
    }
}
