/*
 * Defines the callback contract a refresh header uses to tell registered listeners that a
 * pull-down has started and that a refresh has finished.
 */
package com.heytap.yoli.component.view.refresh;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.util.List;

public interface RefreshFinishListenerHost {
    void addRefreshFinishListener(RefreshFinishListener l);

    void removeRefreshFinishListener(RefreshFinishListener l);

    List<RefreshFinishListener> getRefreshFinishListener();

    interface RefreshFinishListener {
        void onPrepareRefresh(RefreshHeader header);

        void onRefreshFinish(RefreshHeader header);
    }
}
