package app.visualization;

import android.view.View;

/**
 * Callers should check canDiscern before asking for item info.
 */
public interface ViewItemDiscerner {
    boolean canDiscern(View view);

    /**
     * 获取item信息
     *
     * @param view view
     * @return item信息
     */
    ItemInfo2 getItemInfoOf(View view);
}
