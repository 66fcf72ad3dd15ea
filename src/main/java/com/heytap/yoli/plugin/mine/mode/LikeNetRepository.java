/*
 * Supplies liked items as a paged list loaded from a data source factory, together with LiveData
 * for initial-load status and ongoing load status. The constructor wires the paged list and both
 * status streams once. getLikes packages them with retry and refresh actions into a Listing, so
 * every Listing from one instance shares the same streams.
 */
package com.heytap.yoli.plugin.mine.mode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.LikeMode;
import com.heytap.yoli.plugin.mine.mode.datasource.LikeDataSource;
import com.heytap.yoli.plugin.mine.mode.datasource.LikeDataSourceFactory;
import com.heytap.yoli.plugin.mine.mode.datasource.Listing;
import com.heytap.yoli.plugin.mine.mode.datasource.LoadStatus;

public class LikeNetRepository implements LikeBaseRepository {

    private LikeDataSourceFactory factory;
    private LiveData<PagedList<LikeMode>> liveData;
    private LiveData<LoadStatus> refreshStatus;
    private LiveData<LoadStatus> networkStatus;

    public LikeNetRepository(int pageSize) {
        factory = new LikeDataSourceFactory();
        liveData = new LivePagedListBuilder<>(factory, pageSize).setFetchExecutor(AppExecutors.diskIO())
                .build();
        // switchMap follows whichever data source the factory's LiveData currently holds, so
        // status keeps tracking the new source after each invalidation.
        refreshStatus = Transformations.switchMap(factory.mLikeDataSource, LikeDataSource::getInitialStatus);
        networkStatus = Transformations.switchMap(factory.mLikeDataSource, LikeDataSource::getNetworkStatus);
    }

    @Override
    public Listing<LikeMode> getLikes() {
        Listing<LikeMode> listing = new Listing<>();
        listing.pagedListLiveData = liveData;
        listing.retry = () -> {
            if (factory != null && factory.mLikeDataSource != null && factory.mLikeDataSource.getValue() != null) {
                factory.mLikeDataSource.getValue().retryAllFailed();
            }
        };
        listing.networkState = networkStatus;
        // Invalidating the current source makes the paged list build a new one from the factory
        // and restart from the first page; when there is no source yet, both refresh and retry do
        // nothing.
        listing.refresh = () -> {
            if (factory != null && factory.mLikeDataSource != null && factory.mLikeDataSource.getValue() != null) {
                factory.mLikeDataSource.getValue().invalidate();
            }
        };
        listing.refreshState = refreshStatus;
        return listing;
    }
}
