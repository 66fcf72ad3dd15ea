package com.heytap.longvideo.framework.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The common look of the film lists' pull layouts: loading more starts by itself near the end
 * and only on a list that fills the screen, the footer follows the content, and no over-scroll
 * drag or bounce. The callers set footer, listeners and pull-to-refresh themselves.
 */
public final class HexUtil {

    private HexUtil() {
    }

    public static void applySmartRefreshStyle(SmartRefreshLayout layout) {
        if (layout == null) {
            return;
        }
        layout.setEnableAutoLoadMore(true);
        layout.setEnableLoadMoreWhenContentNotFull(false);
        layout.setEnableFooterFollowWhenNoMoreData(true);
        layout.setEnableOverScrollDrag(false);
        layout.setEnableOverScrollBounce(false);
        layout.setEnableScrollContentWhenLoaded(true);
    }

    public static void applyRefreshLayoutStyle(SmartRefreshLayout layout) {
        applySmartRefreshStyle(layout);
    }

    public static void initRefreshLayout(SmartRefreshLayout layout) {
        applySmartRefreshStyle(layout);
    }
}
