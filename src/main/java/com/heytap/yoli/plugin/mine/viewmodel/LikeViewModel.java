/*
 * Wraps a single Listing of liked items, taken from the repository when the model is built. It
 * exposes the paged list, the load-more network state and the pull-to-refresh state as LiveData,
 * and forwards refresh and retry to the listing's own callbacks.
 */
package com.heytap.yoli.plugin.mine.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.LikeMode;
import com.heytap.yoli.plugin.mine.mode.LikeBaseRepository;
import com.heytap.yoli.plugin.mine.mode.datasource.Listing;
import com.heytap.yoli.plugin.mine.mode.datasource.LoadStatus;

public class LikeViewModel extends AndroidViewModel {
    private String TAG = LikeViewModel.class.getSimpleName();
    private Listing<LikeMode> mListing;
    private LikeBaseRepository mRepository;

    @SuppressLint("CheckResult")
    public LikeViewModel(@NonNull Application application, LikeBaseRepository repository) {
        super(application);
        this.mRepository = repository;
        // The listing is fetched once, so each getter returns the same LiveData for the model's
        // whole lifetime. The getters read it without a null check, so a non-null listing is a
        // precondition.
        mListing = repository.getLikes();
    }

    /**
     * 重新刷新数据
     */
    public void refresh() {
        // Refresh and retry quietly do nothing when the listing or its callback is absent.
        if (mListing != null && mListing.refresh != null) {
            mListing.refresh.refresh();
        }
    }

    /**
     * 重试刷新
     */
    public void retry() {
        if (mListing != null && mListing.retry != null) {
            mListing.retry.retry();
        }
    }

    /**
     * 获取列表数据
     */
    public LiveData<PagedList<LikeMode>> getData() {
        return mListing.pagedListLiveData;
    }

    /**
     * 获取请求更多时的网络状态
     */
    public LiveData<LoadStatus> getNetworkStatus() {
        return mListing.networkState;
    }

    /**
     * 获取下拉刷新的状态
     */
    public LiveData<LoadStatus> getRefreshStatus() {
        return mListing.refreshState;
    }
}
