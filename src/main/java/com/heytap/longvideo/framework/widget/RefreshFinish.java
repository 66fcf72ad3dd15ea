/*
 * A contract for objects that keep listeners and tell them when a refresh is being prepared and
 * when it finishes, passing the RefreshHeader involved.
 */
package com.heytap.longvideo.framework.widget;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.util.List;

public interface RefreshFinish {

    void addRefreshFinishListener(RefreshFinishListener listener);

    List<RefreshFinishListener> getRefreshFinishListener();

    public interface RefreshFinishListener {

        void onRefreshFinish(RefreshHeader header);

        void onPrepareRefresh(RefreshHeader header);

    }
}
