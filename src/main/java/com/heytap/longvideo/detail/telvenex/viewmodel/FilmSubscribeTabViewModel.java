/*
 * Drives a paged, tabbed subscription list. refresh resets the page counter and server offset, and
 * loadMore asks for the page after the last one loaded; both send the selected tab, or 1 when none
 * has been posted yet. loadPage marks loadState as started and fetches on io threads until the
 * owner's ON_DESTROY, and onDetailResult stores the returned offset, advances paging only on a
 * non-empty page, stamps the items and posts them. cancelTelveNex delivers on the main thread and
 * either sets refreshSuccess or shows a toast. setLoadState must be called before any load.
 */
package com.heytap.longvideo.detail.telvenex.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmTelveNexBean;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.stat.RefreshStat;
import com.heytap.yoli.component.utils.CollectionUtils;

import report.ErrorReporter;

import film.catchcollect.TelveNexRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import logging.AppLog;

import java.util.List;

import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.PageIndexCounter;

import org.jetbrains.annotations.NotNull;

import app.lifecycle.LifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

/**
 * Description : TODO 优化 合并追剧页、订阅tab页的相同代码
 */
public class FilmSubscribeTabViewModel extends AndroidViewModel {
    private static final String TAG = "FilmTelveNexViewModel";

    private final MutableLiveData<FilmTelveNexBean> subscribeData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> networkConnected = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> refreshSuccess = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> loadingMore = new MutableLiveData<>(false);
    /**
     * Has no initial value, so loads use tab 1 until selectTab posts one and the post is applied.
     */
    private final MutableLiveData<Integer> tabIndex = new MutableLiveData<>();

    private LoadState loadState;
    private final TelveNexRepository repository;
    /**
     * Holds the last page that came back non-empty; loadMore asks for the one after it.
     */
    private final PageIndexCounter paging;
    private RefreshStat statReporter = new RefreshStat();
    private int pageIndex = 0;
    private long requestStartTime = 0;
    private String refreshType = "autoRefresh";
    /**
     * The offset the server returned on the previous response, sent back with the next page
     * request; refresh and selectTab clear it to 0.
     */
    private long pageOffset;

    public FilmSubscribeTabViewModel(@NonNull Application app) {
        super(app);
        repository = new TelveNexRepository();
        paging = new PageIndexCounter();
    }

    public LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public MutableLiveData<Integer> getTabIndex() {
        return tabIndex;
    }

    public LiveData<Boolean> getLoadingMore() {
        return loadingMore;
    }

    @NotNull
    public LoadState getLoadState() {
        return loadState;
    }

    public PageIndexCounter getPaging() {
        return paging;
    }

    public LiveData<FilmTelveNexBean> getSubscribeData() {
        return subscribeData;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void resetPaging() {
        paging.reset();
    }

    public void setRefreshSuccess(boolean isSuccess) {
        this.refreshSuccess.setValue(isSuccess);
    }

    public void setRefreshing(boolean isRefresh) {
        this.refreshing.setValue(isRefresh);
    }

    public void setLoadingMore(boolean isLoadMore) {
        this.loadingMore.setValue(isLoadMore);
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
    }

    public void postSubscribeData(FilmTelveNexBean data) {
        subscribeData.postValue(data);
    }

    public void postLoadingState(boolean value) {
        this.loadingState.postValue(value);
    }

    public LiveData<Boolean> getIsNetworkConnected() {
        return networkConnected;
    }

    public void setIsNetworkConnected(boolean isConnected) {
        this.networkConnected.setValue(isConnected);
    }

    public void loadMore(int fromType, int preState, String sid, LifecycleOwner owner) {
        // Paging moves only on a non-empty response, so after a failed or empty load-more the same
        // page is asked for again: with paging at 2 this requests 3, and if 3 is empty paging
        // stays at 2.
        int nextPage = paging.getPageIndex() + 1;
        loadState.setState(preState);
        loadPage(fromType, getTabIndex().getValue() != null ? getTabIndex().getValue() : 1,
                nextPage, "pullFoot", sid, owner);
    }

    public void refresh(int fromType, int preState, String sid, LifecycleOwner owner) {
        // Reset comes before reading the index, so a refresh always asks for the counter's
        // starting page.
        paging.reset();
        pageOffset = 0;
        loadState.setState(preState);
        loadPage(fromType, getTabIndex().getValue() != null ? getTabIndex().getValue() : 1,
                paging.getPageIndex(), "autoRefresh", sid, owner);
    }

    public LiveData<Boolean> getRefreshSuccess() {
        return refreshSuccess;
    }

    // 选择tab页
    public void selectTab(int tabType) {
        // postValue applies the tab later on the main thread, so a refresh made in the same
        // main-thread pass still reads the previous tab.
        pageOffset = 0;
        this.tabIndex.postValue(tabType);
    }

    public void cancelTelveNex(int fromType, String catchKey, LifecycleOwner owner) {
        // The result is observed on the main thread, so the handlers can call setValue and show
        // toasts directly.
        repository.cancelTelveNex(fromType, catchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(LifecycleScopeProvider.forOwnerUntil(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onCancelResult, this::onCancelError);
    }

    private void onCancelResult(@Nullable ResultData<Integer> resultData) {
        if (resultData == null) {
            // A null result gets the generic operation-failed toast.
            ToastUtils.showToast(getApplication().getResources().getString(R.string.detail_catch_operation_failed));
            return;

        }
        if (resultData.isSuccess()) {
            // On success only refreshSuccess changes; on failure the server's message is shown as
            // a toast.
            setRefreshSuccess(true);
        } else {
            ToastUtils.showToast(resultData.getMsg());
        }
    }

    private void onCancelError(Throwable throwable) throws Exception {
        AppLog.error(TAG, "cancelTelveNex exception!", throwable);
        ToastUtils.showToast(getApplication().getResources().getString(R.string.detail_catch_operation_failed));

    }


    private void loadPage(int fromType, int tabType, int currentPage, String refreshType, String sid, LifecycleOwner owner) {
        // loadState hears of the page number before the request goes out.
        loadState.onLoadStart(currentPage);
        this.refreshType = refreshType;
        // The sid is stored on the shared stat reporter and goes out with the next
        // reportRefreshResult.
        statReporter.addParam("sid", sid);
        requestStartTime = System.currentTimeMillis();
        // pageOffset is read here when the request is built, so any change made afterwards applies
        // only to the next request.
        repository.loadPageList(fromType, tabType, currentPage, pageOffset)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(LifecycleScopeProvider.forOwnerUntil(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> this.onDetailLoaded(currentPage, result),
                        e -> this.onDetailError(e));
    }

    private void onDetailLoaded(int currentPage, ResultData<FilmTelveNexBean> rsp) throws Exception {
        onDetailResult(currentPage, rsp);
    }

    private void onDetailResult(int currentPage, ResultData<FilmTelveNexBean> rsp) {
        // Non-200 statuses also go to ErrorReporter; String.valueOf turns a null message into the
        // text "null" in the stat.
        if (rsp == null || rsp.getStatus() != 200 || rsp.getData() == null) {
            if (rsp.getStatus() != 200) {
                ErrorReporter.getInstance().reportError(String.valueOf(rsp.getStatus()));
            }
            String statusContent = String.valueOf(rsp.getStatus());
            String msgContent = String.valueOf(rsp.getMsg());
            loadState.onLoadError(new Throwable("code is error"), getApplication().getString(R.string.error_loading_retry));
            reportRefreshResult("0", statusContent, msgContent);
            return;
        }
        FilmTelveNexBean data = rsp.getData();
        // The offset is saved before the empty check, so an empty page still moves the offset for
        // the next request.
        pageOffset = data.offset;
        if (ListUtils.isEmpty(data.list)) {
            loadState.onLoadEmpty();
            reportRefreshResult("2", null, null);
            return;
        }

        // The only place paging advances; loadMore and refresh compute their page from it.
        paging.setPageIndex(currentPage);
        loadState.onLoaded();
        // Items are stamped before posting, so observers always get items that already carry their
        // refreshTime.
        stampRefreshTime(data);
        postSubscribeData(data);
        reportRefreshResult("1", null, null);
    }

    /**
     * This path reports no refresh stat, so pageIndex does not change here.
     */
    private void onDetailError(Throwable throwable) throws Exception {
        AppLog.error(TAG, "loadPageDetail exception!", throwable);
        loadState.onLoadError(throwable, getApplication().getString(R.string.error_loading_retry));
    }

    private void reportRefreshResult(String result, String errorCode, String errorMsg) {
        // pageIndex counts reported responses across all tabs and pages; a refresh does not reset
        // it.
        statReporter.setRefreshInfo(String.valueOf(pageIndex), System.currentTimeMillis() - requestStartTime,
                refreshType, -1L, result, errorCode, errorMsg).reportRefreshThree();
        pageIndex++;
    }

    /**
     * Each item gets the pageIndex from before this response's report: on the third reported
     * response pageIndex is 2, every item gets 2, the report sends "2" and pageIndex becomes 3.
     */
    private void stampRefreshTime(FilmTelveNexBean data) {
        List<FilmTelveNexBean.ItemBean> itemList = data.list;
        if (!CollectionUtils.isEmpty(itemList)) {
            for (FilmTelveNexBean.ItemBean itemBean : itemList) {
                itemBean.refreshTime = pageIndex;
            }
        }
    }

}
