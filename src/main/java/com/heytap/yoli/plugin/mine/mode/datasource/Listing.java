package com.heytap.yoli.plugin.mine.mode.datasource;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

/**
 * What a paged repository hands to its view model: the paged list, the load states of the first
 * page and of the following pages, and the actions that refresh the list or retry failed loads.
 */
public class Listing<T> {

    public LiveData<PagedList<T>> pagedListLiveData;
    public LiveData<LoadStatus> networkState;
    public LiveData<LoadStatus> refreshState;
    public Refresh refresh;
    public Retry retry;

    public interface Refresh {
        void refresh();
    }

    public interface Retry {
        void retry();
    }
}
