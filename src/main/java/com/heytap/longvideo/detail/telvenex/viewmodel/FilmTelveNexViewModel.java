/*
 * Drives a single paged catch list. refresh resets the page counter and loadMore asks for the page
 * after the last one loaded; every request uses tab argument 2 and offset 0, so only the page
 * number changes between calls. loadPage marks loadState as started and fetches on io threads
 * until the owner's ON_DESTROY; onDetailResult advances paging only on a non-empty page, stamps
 * the items with the current report count and posts them, and every outcome, errors included, is
 * reported as a refresh stat. cancelTelveNex delivers on the main thread and sets refreshSuccess
 * or shows a toast, and hasData is set by callers.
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
public class FilmTelveNexViewModel extends AndroidViewModel {
    private static final String TAG = "FilmTelveNexViewModel";

    /**
     * Written with postValue because page results arrive on an io thread.
     */
    private final MutableLiveData<FilmTelveNexBean> telveNexData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> networkConnected = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> refreshSuccess = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> loadingMore = new MutableLiveData<>(false);
    private LoadState loadState;
    private final TelveNexRepository repository;
    /**
     * Holds the last page that came back non-empty; loadMore builds on it.
     */
    private final PageIndexCounter paging;
    private RefreshStat statReporter = new RefreshStat();
    private int pageIndex = 0;
    private long requestStartTime = 0;
    private String refreshType = "autoRefresh";

    public FilmTelveNexViewModel(@NonNull Application app) {
        super(app);
        repository = new TelveNexRepository();
        paging = new PageIndexCounter();
    }

    public LiveData<Boolean> getRefreshing() {
        return refreshing;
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

    public LiveData<FilmTelveNexBean> getTelveNexData() {
        return telveNexData;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void resetPaging() {
        paging.reset();
    }

    public void setRefreshSuccess(boolean value) {
        refreshSuccess.setValue(value);
    }

    public void setRefreshing(boolean b) {
        this.refreshing.setValue(b);
    }

    public void setLoadingMore(boolean b) {
        this.loadingMore.setValue(b);
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
    }

    public void postTelveNexData(FilmTelveNexBean data) {
        telveNexData.postValue(data);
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

    /**
     * With paging at 4 this requests page 5; if that page is empty or fails, paging stays at 4 and
     * the next loadMore asks for 5 again.
     */
    public void loadMore(int fromType, int preState, String sid, LifecycleOwner owner) {
        int nextPage = paging.getPageIndex() + 1;
        loadState.setState(preState);
        loadPage(fromType, nextPage, "pullFoot", sid, owner);
    }

    public void refresh(int fromType, int preState, String sid, LifecycleOwner owner) {
        // Reset happens before the index is read, so a refresh always asks for the counter's
        // starting page.
        paging.reset();
        loadState.setState(preState);
        loadPage(fromType, paging.getPageIndex(), "autoRefresh", sid, owner);
    }

    public LiveData<Boolean> getRefreshSuccess() {
        return refreshSuccess;
    }

    public void cancelTelveNex(int fromType, String catchKey, LifecycleOwner owner) {
        // Results come back on the main thread, so onCancelResult can call setValue and show
        // toasts.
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
            // Success only flips refreshSuccess; any reload is up to whoever observes it.
            setRefreshSuccess(true);
        } else {
            ToastUtils.showToast(resultData.getMsg());
        }
    }

    private void onCancelError(Throwable throwable) throws Exception {
        AppLog.error(TAG, "cancelTelveNex exception!", throwable);
        ToastUtils.showToast(getApplication().getResources().getString(R.string.detail_catch_operation_failed));

    }


    private void loadPage(int fromType, int currentPage, String refreshType, String sid, LifecycleOwner owner) {
        // loadState is told which page is starting before the request is sent.
        loadState.onLoadStart(currentPage);
        this.refreshType = refreshType;
        // The sid is kept on the shared stat reporter, and the next reportRefreshResult sends it.
        statReporter.addParam("sid", sid);
        requestStartTime = System.currentTimeMillis();
        // Tab argument 2 and offset 0L are fixed, unlike the subscription tab, which passes its
        // selected tab and the server offset.
        repository.loadPageList(fromType, 2, currentPage, 0L)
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
        // A successful reply with an empty list shows the empty state, reports "2" and leaves
        // paging where it was.
        if (data == null || ListUtils.isEmpty(data.list)) {
            loadState.onLoadEmpty();
            reportRefreshResult("2", null, null);
            return;
        }

        // The only place paging advances, so loadMore reads the last page that held rows.
        paging.setPageIndex(currentPage);
        loadState.onLoaded();
        // Stamping before posting means observers see items that already have their refreshTime
        // set.
        stampRefreshTime(data);
        postTelveNexData(data);
        reportRefreshResult("1", null, null);
    }

    /**
     * Transport failures are reported as result "0" with no code or message, and pageIndex
     * advances as on the other paths.
     */
    private void onDetailError(Throwable throwable) throws Exception {
        AppLog.error(TAG, "loadPageDetail exception!", throwable);
        loadState.onLoadError(throwable, getApplication().getString(R.string.error_loading_retry));
        reportRefreshResult("0", null, null);
    }

    private void reportRefreshResult(String result, String errorCode, String errorMsg) {
        // Result "1" is success, "2" empty and "0" error; the duration is measured from the
        // requestStartTime set in loadPage.
        statReporter.setRefreshInfo(String.valueOf(pageIndex), System.currentTimeMillis() - requestStartTime,
                refreshType, -1L, result, errorCode, errorMsg).reportRefreshThree();
        pageIndex++;
    }

    /**
     * Each item gets pageIndex from before this response's report: with pageIndex 0 the first
     * page's items get 0, then the report sends "0" and pageIndex becomes 1.
     */
    private void stampRefreshTime(FilmTelveNexBean data) {
        List<FilmTelveNexBean.ItemBean> itemList = data.list;
        if (!CollectionUtils.isEmpty(itemList)) {
            for (FilmTelveNexBean.ItemBean itemBean : itemList) {
                itemBean.refreshTime = pageIndex;
            }
        }
    }

    /**
     * Whether the catch list holds rows; the catch tab clears it when its last rows are removed,
     * and the host page leaves edit mode then.
     */
    private final MutableLiveData<Boolean> hasData = new MutableLiveData<>();

    /**
     * Has no initial value, so observers get nothing until setHasData is called.
     */
    public LiveData<Boolean> getHasData() {
        return hasData;
    }

    /**
     * setValue must be called on the main thread.
     */
    public void setHasData(boolean value) {
        hasData.setValue(value);
    }
}
