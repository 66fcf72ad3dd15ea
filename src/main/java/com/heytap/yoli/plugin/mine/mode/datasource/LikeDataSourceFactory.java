package com.heytap.yoli.plugin.mine.mode.datasource;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.LikeMode;

/**
 * Makes a new LikeDataSource each time the paged list asks for one (first load and after each
 * invalidation) and publishes the current one in mLikeDataSource.
 */
public class LikeDataSourceFactory extends DataSource.Factory<Integer, LikeMode> {

    public final MutableLiveData<LikeDataSource> mLikeDataSource = new MutableLiveData<>();

    @NonNull
    @Override
    public DataSource<Integer, LikeMode> create() {
        LikeDataSource dataSource = new LikeDataSource();
        mLikeDataSource.postValue(dataSource);
        return dataSource;
    }
}
