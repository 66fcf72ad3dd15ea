/*
 * Backs a catching-video list screen: the host sets code, catchingKey, title and a LoadState, and
 * the view observes the loaded bean. refreshDetail records the start time, sets the given state
 * and refresh type, then loadCatchingList fetches through the repository on io threads until the
 * owner's ON_DESTROY. The result and error handlers move loadState to loaded, empty or error, post
 * the data when there is some, and report a refresh stat with the elapsed time. loadState is not
 * set by the constructor, so setLoadState has to run before refreshDetail or getStateValue.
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
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmCatchingVideoBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.stat.RefreshStat;

import film.catchcollect.CatchingVideoRepository;

import io.reactivex.schedulers.Schedulers;

import app.lifecycle.LifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import logging.AppLog;

public class FilmCatchingVideoViewModel extends AndroidViewModel {
    private static final String TAG = "FilmCatchingVideoViewModel";

    @NonNull
    private final MutableLiveData<Boolean> networkConnected = new MutableLiveData<>(false);
    @NonNull
    private LoadState loadState;
    @NonNull
    private final CatchingVideoRepository repository;
    /**
     * Written with postValue because loadCatchingList delivers results on an io thread.
     */
    private final MutableLiveData<FilmCatchingVideoBean> catchingData = new MutableLiveData<>();

    @Nullable
    private SourcePageInfoEntity sourcePageInfoEntity = null;

    private String code;
    private String catchingKey;
    private String title;

    private RefreshStat statReporter = new RefreshStat();
    /**
     * Counts reported results and is sent as the page index string; it rises after every report
     * and no method here resets it.
     */
    public int pageIndex;
    /**
     * Stamped by refreshDetail; reportRefreshResult subtracts it from the current time to get the
     * request duration.
     */
    public long requestStartTime;
    public String refreshType = "autoRefresh";
    private boolean detailLoaded;

    public String getCatchingKey() {
        return catchingKey;
    }

    public boolean isDetailLoaded() {
        return detailLoaded;
    }

    /**
     * postValue works from any thread; if it is called several times before the main thread runs,
     * observers may see only the last value.
     */
    public void postCatchingData(@NonNull FilmCatchingVideoBean data) {
        this.catchingData.postValue(data);
    }

    public void setLoadState(@NonNull LoadState loadState) {
        this.loadState = loadState;
    }

    public void setDetailLoaded(boolean detailLoaded) {
        this.detailLoaded = detailLoaded;
    }

    public void setCatchingKey(String catchingKey) {
        this.catchingKey = catchingKey;
    }

    public String getCode() {
        return code;
    }

    @Nullable
    public SourcePageInfoEntity getSourcePageInfoEntity() {
        return sourcePageInfoEntity;
    }

    public String getTitle() {
        return title;
    }

    public Integer getStateValue() {
        return loadState.geState().getValue();
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public void setIsNetworkConnected(boolean isConnected) {
        this.networkConnected.setValue(isConnected);
    }

    public void setSourcePageInfoEntity(@NonNull SourcePageInfoEntity sourcePageInfoEntity) {
        this.sourcePageInfoEntity = sourcePageInfoEntity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FilmCatchingVideoViewModel(@NonNull Application application) {
        super(application);
        repository = new CatchingVideoRepository();
    }

    public LiveData<FilmCatchingVideoBean> getCatchingData() {
        return catchingData;
    }

    @NonNull
    public MutableLiveData<Boolean> getNetworkConnected() {
        return networkConnected;
    }

    @NonNull
    public LoadState getLoadState() {
        return loadState;
    }

    /**
     * Picks the refresh type first and then starts the request. The type is read when the result
     * is reported, on an io thread.
     */
    public void refreshDetail(@NonNull LifecycleOwner owner, int preState) {
        AppLog.debug(TAG, "refreshDetail " + code + " state:" + preState);
        requestStartTime = System.currentTimeMillis();
        loadState.setState(preState);
        // state 10 is a pull-down refresh
        if (preState == 10) {
            refreshType = "pullHead";
        } else {
            refreshType = "autoRefresh";
        }
        // Reads the code and catchingKey fields as they are now, so setCode and setCatchingKey
        // have to come first; both may still be null.
        loadCatchingList(owner, code, catchingKey);
    }

    private void loadCatchingList(@NonNull LifecycleOwner owner, @Nullable String videoCode, @Nullable String catchingKey) {
        AppLog.debug(TAG, "loadCatchingVideoList");
        statReporter.onRefreshStart();
        // Both subscribeOn and observeOn use io, so the request and its callbacks run off the main
        // thread; AutoDispose drops the subscription at the owner's ON_DESTROY, after which no
        // handler runs.
        repository.loadCatchingVideoList(videoCode, catchingKey)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(LifecycleScopeProvider.forOwnerUntil(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> this.onCatchingResult(result),
                        e -> this.onCatchingListError(e));
    }


    /**
     * A transport or parse failure is reported as result "0" with no status code and the
     * throwable's message.
     */
    private void onCatchingListError(Throwable throwable) throws Exception {
        AppLog.error(TAG, "loadCatchingVideoList " + throwable.getMessage());
        loadState.onLoadError(throwable, getApplication().getString(R.string.error_loading_retry));
        reportRefreshResult("0", null, throwable.getMessage());


    }

    private void onCatchingResult(@Nullable ResultData<FilmCatchingVideoBean> rsp) {
        // A null response, a non-200 status or missing data is an error; status and message are
        // sent only when rsp itself is non-null, so a 500 reply with message m reports "0", "500",
        // m.
        if (rsp == null || rsp.getStatus() != 200 || rsp.getData() == null) {
            loadState.onLoadError(new Throwable("code is error"), getApplication().getString(R.string.error_loading_retry));
            String status = null;
            String msg = null;
            if (rsp != null) {
                status = String.valueOf(rsp.getStatus());
                msg = rsp.getMsg();
            }
            reportRefreshResult("0", status, msg);
            return;
        }
        FilmCatchingVideoBean data = rsp.getData();
        // A successful reply whose contents list is empty shows the empty state and reports result
        // "2".
        if (data == null || ListUtils.isEmpty(data.contents)) {
            loadState.onLoadEmpty();
            reportRefreshResult("2", null, null);
            return;
        }

        // The state becomes loaded before the data is posted, and the post reaches observers later
        // on the main thread.
        loadState.onLoaded();
        postCatchingData(data);
        reportRefreshResult("1", null, null);
    }

    private void reportRefreshResult(String result, String errCode, String errMsg) {
        // Result codes are "1" success, "2" empty and "0" error; the duration is now minus
        // requestStartTime, so a start at 1000 ms and a report at 1350 ms sends 350.
        statReporter.setRefreshInfo(String.valueOf(pageIndex), System.currentTimeMillis() - requestStartTime,
                refreshType, -1L, result, errCode, errMsg).reportRefreshThree();
        pageIndex++;
    }

}
