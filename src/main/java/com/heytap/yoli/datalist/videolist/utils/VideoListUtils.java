package com.heytap.yoli.datalist.videolist.utils;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.config.business.PubConfigManager;

public class VideoListUtils {
    /**
     * Both limits start at -1, meaning not read yet. Each is read from PubConfigManager on first
     * use and then kept.
     */
    private static int preloadLimit = -1;
    /**
     * -1000 means not read yet. It matches -1 seconds multiplied by 1000.
     */
    private static int timeoutMillis = -1000;
    private static int normalPreloadLimit = -1;
    private static int normalTimeoutMillis = -1000;

    /**
     * Find a child view inside the item view at the given adapter position
     *
     * @param index        Current view position
     * @param viewId       Id of the child view to look up
     * @param recyclerView The list view to find the view in
     * @param <V>          View type such as ImageView
     * @return The child view, or null if the item is not laid out
     */
    public static <V extends View> V findViewInPosition(int index, @IdRes int viewId, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View itemView = layoutManager.findViewByPosition(index);
            if (itemView != null) {
                return itemView.findViewById(viewId);
            }
        }
        return null;
    }

    public static int getPreloadLimit(boolean isBigCard) {
        int result;
        if (isBigCard) {
            result = preloadLimit;
            // If the config itself returns -1, the value stays at the unset marker, and the config
            // is read again on every call.
            if (result == -1) {
                preloadLimit = PubConfigManager.INSTANCE.getBigCardLoopCount();
                result = preloadLimit;
            }
            return result;
        }
        result = normalPreloadLimit;
        if (result == -1) {
            normalPreloadLimit = PubConfigManager.INSTANCE.getLoopCount();
            result = normalPreloadLimit;
        }
        return result;
    }

    public static int getTimeoutMillis(boolean isBigCard) {
        int result;
        if (isBigCard) {
            result = timeoutMillis;
            if (result == -1000) {
                // The config gives seconds, which are turned into milliseconds here. For example,
                // 5 becomes 5000. If the config returns -1, the result is -1000 and it will be
                // read again next time.
                timeoutMillis = PubConfigManager.INSTANCE.getBigCardPlayLength() * 1000;
                result = timeoutMillis;
            }
            return result;
        }
        result = normalTimeoutMillis;
        if (result == -1000) {
            normalTimeoutMillis = PubConfigManager.INSTANCE.getPlayLength() * 1000;
            result = normalTimeoutMillis;
        }

        return result;
    }
}
