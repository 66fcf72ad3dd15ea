/*
 * Loads the paged subscription list for one module code and reports each request's outcome both to
 * a LoadState and to refresh statistics. It also cancels an entry through the chase repository.
 * refresh and loadMore set the LoadState's request state and choose a page index, and loadPage
 * then starts the request on an io thread. handleLoadResult sorts each response into error, empty
 * or loaded, and it moves the pager only on a non-empty page. setLoadState must run before either
 * load method, because refresh, loadMore and loadPage all call into loadState; results reach the
 * UI through LiveData filled with postValue.
 */
package com.heytap.longvideo.detail.telvenex.viewmodel;

import com.heytap.longvideo.detail.R;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmSubscribeVideoBean;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.stat.RefreshStat;

import film.catchcollect.TelveNexRepository;
import film.catchcollect.SubscribeVideoRepository;

import app.lifecycle.LifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.PageIndexCounter;

import com.uber.autodispose.AutoDispose;

import org.jetbrains.annotations.NotNull;

public class FilmSubscribeVideoViewModel extends AndroidViewModel {

    private static final String TAG = "FilmSubscribeVideoViewModel";

    private final MutableLiveData<FilmSubscribeVideoBean> videoBeanData = new MutableLiveData<>();
    /**
     * Starts at false and is written with setValue, unlike the other two LiveData fields.
     */
    private final MutableLiveData<Boolean> isNetworkConnected = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> operationSuccess = new MutableLiveData<>(false);

    private final SubscribeVideoRepository subscribeRepository;
    private final TelveNexRepository chaseRepository;
    private final PageIndexCounter pager;
    /**
     * Assigned only by setLoadState and read on every load and result path, so it stays null until
     * that setter has run.
     */
    private LoadState loadState;
    private SourcePageInfoEntity sourcePageInfoEntity;
    private RefreshStat statReporter;
    /**
     * Public, so callers can change it; loadMore sets "pullFoot", refresh leaves it as it is, and
     * reportRefreshResult sends whatever value it holds at that moment.
     */
    public String refreshType;
    /**
     * Sequence number sent with each report; it is sent first and then incremented, so the first
     * report carries "0".
     */
    public int refreshCount;
    /**
     * Set by loadPage just before the request starts, so that reportRefreshResult can compute the
     * elapsed time.
     */
    public long requestStartTime;

    public FilmSubscribeVideoViewModel(@NonNull Application application) {
        super(application);

        statReporter = new RefreshStat();
        // The first refresh is reported under "autoRefresh" unless a caller changes refreshType
        // first.
        refreshType = "autoRefresh";
        subscribeRepository = new SubscribeVideoRepository();
        chaseRepository = new TelveNexRepository();
        pager = new PageIndexCounter();
    }

    /**
     * Error path of cancelTelveNex; it runs on the main thread because that chain observes on
     * AndroidSchedulers.mainThread, so showing a toast here is allowed.
     */
    private void handleCancelError(Throwable throwable) throws Exception {
        YoliLog.error(TAG, "cancelTelveNex exception!", throwable);
        ToastUtils.showToast(getApplication().getResources().getString(R.string.film_cancel_fail));
    }

    /**
     * Error path of loadPage, which runs on an io thread; it updates LoadState, whose setState
     * posts, and it reports result "0" with no code or message.
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        YoliLog.error(TAG, "loadPageDetail exception!", throwable);
        loadState.onLoadError(throwable, getApplication().getString(R.string.net_error_retry));
        reportRefreshResult("0", null, null);
    }

    /**
     * Both trackers are marked as started and requestStartTime is recorded before subscribing, so
     * the elapsed time covers the whole request. subscribeOn and observeOn both use io, so
     * handleLoadResult and handleLoadError run off the main thread. The AutoDispose scope drops a
     * pending result once the owner reaches ON_DESTROY.
     */
    private void loadPage(String subscribeCode, int pageIndex, LifecycleOwner lifecycleOwner) {
        loadState.onLoadStart(pageIndex);
        statReporter.onRefreshStart();
        requestStartTime = System.currentTimeMillis();
        subscribeRepository.loadSubscribeList(subscribeCode, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(LifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> onPageLoaded(pageIndex, data), this::handleLoadError);
    }

    /**
     * Runs on the main thread. A null response shows the generic failure toast and an unsuccessful
     * one shows the server's message; only success posts true to operationSuccess.
     */
    private void handleCancelResult(ResultData<Integer> resultData) {
        if (resultData == null) {
            ToastUtils.showToast(getApplication().getResources().getString(R.string.film_cancel_fail));
        } else if (!resultData.isSuccess()) {
            ToastUtils.showToast(resultData.getMsg());
        } else {
            postOperationSuccess(true);
        }
    }

    private void handleLoadResult(int pageIndex, ResultData<FilmSubscribeVideoBean> data) {
        // A null response, a nonzero ret or a null getResult each count as an error; ret and msg
        // are forwarded to the report only when the response object exists.
        if (data == null || data.getRet() != 0 || data.getResult() == null) {
            loadState.onLoadError(new Throwable("code is error"), getApplication().getString(R.string.net_error_retry));
            reportRefreshResult("0", data != null ? String.valueOf(data.getRet()) : null, data != null ? data.getMsg() : null);
        } else {
            FilmSubscribeVideoBean resultData = data.getData();
            // A response with no data or with an empty itemList is an empty page: LoadState moves
            // to its empty state, result "2" is reported, and the pager stays where it was.
            if (resultData == null || ListUtils.isEmpty(resultData.itemList)) {
                loadState.onLoadEmpty();
                reportRefreshResult("2", null, null);
            } else {
                // The pager advances only here, so a failed or empty loadMore leaves it in place.
                // For example, with the pager at 2, loadMore requests 3; if page 3 comes back
                // empty, the next loadMore requests 3 again.
                pager.setPageIndex(pageIndex);
                loadState.onLoaded();
                postVideoBean(resultData);
                reportRefreshResult("1", null, null);
            }
        }
    }

    /**
     * Result codes as used in this class are "1" loaded, "2" empty and "0" error. Elapsed time is
     * the current time minus requestStartTime, so a request started at 1000 ms and finished at
     * 1350 ms reports 350.
     */
    private void reportRefreshResult(String refreshResult, String code, String msg) {
        statReporter.setRefreshInfo(String.valueOf(refreshCount), System.currentTimeMillis() - requestStartTime, refreshType, -1, refreshResult, code, msg).reportRefreshThree();
        refreshCount++;
    }

    /**
     * Requests the page after the pager's current index. The given state is set on LoadState
     * first, so LoadState's result mapping can branch on it.
     */
    public void loadMore(String subscribeCode, int state, LifecycleOwner lifecycleOwner) {
        int pageIndex = pager.getPageIndex() + 1;
        loadState.setState(state);
        refreshType = "pullFoot";
        loadPage(subscribeCode, pageIndex, lifecycleOwner);
    }

    /**
     * Resets the pager and loads whatever index reset leaves it at; refreshType is not changed
     * here.
     */
    public void refresh(String subscribeCode, int state, LifecycleOwner lifecycleOwner) {
        pager.reset();
        loadState.setState(state);
        loadPage(subscribeCode, pager.getPageIndex(), lifecycleOwner);
    }

    /**
     * Passes type 2 and the sid to the repository. Unlike page loads, the result is observed on
     * the main thread, so handleCancelResult and handleCancelError can show toasts directly.
     */
    public void cancelTelveNex(String sid, LifecycleOwner lifecycleOwner) {
        chaseRepository.cancelTelveNex(2, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(LifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::handleCancelResult, this::handleCancelError);
    }

    /**
     * Target of the page request's success consumer; it is declared to throw Exception to match
     * RxJava's Consumer signature.
     */
    private void onPageLoaded(int pageIndex, ResultData<FilmSubscribeVideoBean> data) throws Exception {
        handleLoadResult(pageIndex, data);
    }

    public PageIndexCounter getPager() {
        return this.pager;
    }

    public LiveData<FilmSubscribeVideoBean> getVideoBeanData() {
        return videoBeanData;
    }

    public LiveData<Boolean> getOperationSuccess() {
        return operationSuccess;
    }

    /**
     * Resets the shared pager without loading, so the next loadMore counts from the reset index.
     */
    public void resetPage() {
        this.pager.reset();
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
    }

    /**
     * Uses postValue, so it can be called from the io thread that delivers page results; if
     * several posts arrive before the main thread runs, observers see only the latest one.
     */
    public void postVideoBean(FilmSubscribeVideoBean videoBean) {
        videoBeanData.postValue(videoBean);
    }

    public void postOperationSuccess(boolean operationSuccess) {
        this.operationSuccess.postValue(operationSuccess);
    }

    public LiveData<Boolean> getIsNetworkConnected() {
        return isNetworkConnected;
    }

    public SourcePageInfoEntity getSourcePageInfoEntity() {
        return sourcePageInfoEntity;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setIsNetworkConnected(boolean isNetworkConnected) {
        this.isNetworkConnected.setValue(isNetworkConnected);
    }

    public void setSourcePageInfoEntity(SourcePageInfoEntity sourcePageInfoEntity) {
        this.sourcePageInfoEntity = sourcePageInfoEntity;
    }

    @NotNull
    public LoadState getLoadState() {
        return loadState;
    }
}
