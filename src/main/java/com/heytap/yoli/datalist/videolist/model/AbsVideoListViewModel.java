package com.heytap.yoli.datalist.videolist.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.component.stat.RefreshStat;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * The type of the view model of the videos
 *
 * @param <P> The type of wrapper of the info
 * @param <M> The type of info wrapped in {@code P}
 */
public abstract class AbsVideoListViewModel<P, M> extends AndroidViewModel {
    /**
     * Times each request from markRefreshStart in load until the report made by onSuccess or
     * onError.
     */
    private final RefreshStat mStatistics = new RefreshStat();
    public volatile boolean mLoading;
    public volatile boolean mLoadingMore;

    public boolean mHasMore = false;
    public int mPage = 1;
    public int mOffset = 0;
    public P mResponse;
    public M mDataMode;

    public MutableLiveData<M> mData;
    // Current video list
    public MutableLiveData<List<DrareVanContentEntity>> mVideos;

    public int mRefreshCount;
    public long mRefreshTime;
    public String mAction = "autoRefresh";
    public String mErrorCode = "-1";
    public String mErrorWhat = "-1";

    public AbsVideoListViewModel(@NonNull Application application) {
        super(application);
        mVideos = new MutableLiveData<>();
        mData = new MutableLiveData<>();
    }

    /**
     * Only one request runs at a time. A call made while mLoading is set returns null and does
     * nothing, so callers must accept a null Disposable. The network call and parsing run on the
     * io scheduler.
     */
    private Disposable load(Map<String, String> filterArgs, boolean loadMore) {
        if (mLoading) {
            return null;
        }
        mStatistics.onRefreshStart();
        // Set before subscribing. A second call that arrives before the request finishes then sees
        // the flag and is dropped.
        mLoading = true;
        setLoadingMore(loadMore);
        // Start time for the duration that reportRefreshResult reports.
        mRefreshTime = System.currentTimeMillis();
        return loadInner(filterArgs)
                .subscribeOn(Schedulers.io())
                .map(this::parseResponse)
                .subscribe(this::onSuccess, this::onError);
    }

    /**
     * Load function implementation
     */
    public abstract Single<P> loadInner(Map<String, String> filterMap);

    /**
     * Flatten the response into the data model
     *
     * @param response The wrapper of the info
     * @return The flattened info
     */
    @NonNull
    public abstract M parseResponseModel(P response);

    /***
     *
     *  Parse the data to the video list
     *
     * @param dataMode The flattened info
     * @return The video List
     */
    @NonNull
    public abstract List<DrareVanContentEntity> parseVideoList(M dataMode);

    /**
     * Advance the page and parse offset and has-more values in terms of pagination
     *
     * @param dataMode The flattened info
     */
    public void parsePageInfo(M dataMode) {
        // Runs on every successful parse, including a pull-down refresh. pullDownRefresh sets
        // mPage back to 1, so after the first page loads mPage is 2.
        mPage++;
        mOffset = parseOffset(dataMode);
        mHasMore = parseHasMore(dataMode);
    }

    /**
     * Parse offset value in terms of pagination
     */
    public abstract int parseOffset(M data);

    /**
     * Check if there are next page resources
     *
     * @param dataMode The flattened info
     * @return {@code true} if there are next page resources
     */
    public abstract boolean parseHasMore(M dataMode);

    /**
     * Runs on the io thread inside map. mResponse and mDataMode are written there, before
     * onSuccess reads mDataMode, and page state moves forward before the list is returned. If
     * parsing throws, onError receives the exception and page state may already have advanced.
     */
    public List<DrareVanContentEntity> parseResponse(final P response) {
        mResponse = response;
        mDataMode = parseResponseModel(response);
        parsePageInfo(mDataMode);
        return parseVideoList(mDataMode);
    }

    public void onSuccess(List<DrareVanContentEntity> itemList) {
        // Reports before mLoading is cleared, while mRefreshCount still holds the count from
        // before this request.
        reportRefreshResult(getRefreshResult(), mErrorCode, mErrorWhat);

        mLoading = false;
        mData.postValue(mDataMode);
        // postValue hands delivery to the main thread, so observers get the list after this method
        // returns.
        mVideos.postValue(itemList);
        mRefreshCount++;
        mAction = "autoRefresh";
    }

    public void onError(Throwable throwable) {
        reportRefreshResult("0", mErrorCode, mErrorWhat);

        mLoading = false;
        // A null list tells observers the load failed. The page and offset values stay as they
        // were before the request.
        mVideos.postValue(null);
        mRefreshCount++;
        mAction = "autoRefresh";
    }

    public String getRefreshResult() {
        return "-1";
    }

    public Disposable pullDownRefresh(Map<String, String> filterArgs) {
        if (mLoading) {
            return null;
        }
        mPage = 1;
        mOffset = 0;
        // Only the very first refresh is reported as "autoRefresh". After that a pull-down is
        // reported as "pullHead".
        mAction = mRefreshCount == 0 ? "autoRefresh" : "pullHead";
        return load(filterArgs, false);
    }

    public Disposable pullUpRefresh(Map<String, String> filterArgs) {
        // When no more pages are known, nothing loads and the method returns null. mHasMore starts
        // false, so a successful parse or a setHasMore call must come first.
        if (mHasMore) {
            mAction = mRefreshCount == 0 ? "autoRefresh" : "pullFoot";
            return load(filterArgs, true);
        }
        return null;
    }

    public void reportRefreshResult(String refreshResult, String errorCode, String errorWhat) {
        mStatistics.setRefreshInfo(String.valueOf(mRefreshCount),
                System.currentTimeMillis() - mRefreshTime, mAction, -1L,
                refreshResult, errorCode, errorWhat).reportRefreshThree();
    }

    public MutableLiveData<M> getData() {
        return mData;
    }

    public MutableLiveData<List<DrareVanContentEntity>> getVideos() {
        return mVideos;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public void setLoadingMore(boolean mLoadingMore) {
        this.mLoadingMore = mLoadingMore;
    }
}
