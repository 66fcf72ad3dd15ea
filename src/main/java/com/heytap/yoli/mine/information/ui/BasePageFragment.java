/*
 * Defers a page's data load until three flags hold at once: the login service reports registered,
 * the page is visible to the user, and the host activity has been created. Each lifecycle or
 * visibility callback records its flag and then retries the load, so whichever arrives last starts
 * it. After one successful load, later retries are skipped unless forced.
 */
package com.heytap.yoli.mine.information.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.heytap.yoli.component.app.BaseFragment;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import app.service.ServiceRouter;

public abstract class BasePageFragment extends BaseFragment {
    public boolean isActivityCreated;
    public boolean isDataLoaded;
    public boolean isUserVisible;

    public abstract void loadData();

    /**
     * Returns false without loading if any gate fails. forceLoad bypasses only the already-loaded
     * check, so a forced reload still waits for registration, visibility and activity creation.
     */
    public boolean tryLoadData(boolean forceLoad) {
        if (!ServiceRouter.getService(IUniformLoginService.class).isRegistered() ||
                !isUserVisible ||
                !isActivityCreated ||
                (isDataLoaded && !forceLoad)) {
            return false;
        }
        loadData();
        isDataLoaded = true;
        return true;
    }

    public boolean loadDataIfReady() {
        return tryLoadData(false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        loadDataIfReady();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Routes show/hide changes through the visibility hint, so a fragment revealed by show()
        // can trigger its load too.
        setUserVisibleHint(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isUserVisible = isVisibleToUser;

        loadDataIfReady();
    }
}
