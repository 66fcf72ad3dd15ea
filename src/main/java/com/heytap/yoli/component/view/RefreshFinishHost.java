/*
 * Defines a contract for an object that keeps listeners to be called, with the relevant
 * RefreshHeader, whenever a refresh finishes.
 */
package com.heytap.yoli.component.view;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.util.List;

public interface RefreshFinishHost {

    interface OnRefreshFinishListener {
        void onRefreshFinish(RefreshHeader refreshHeader);
    }

    void addRefreshFinishListener(OnRefreshFinishListener listener);

    List<OnRefreshFinishListener> getRefreshFinishListener();
}
