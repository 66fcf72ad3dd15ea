/*
 * Joins collect and adapter callbacks with the action-view click, menu click and edit-title hooks
 * a collect tab gives its host.
 */
package com.heytap.yoli.plugin.mine.ui.collect;

import androidx.annotation.Nullable;

import com.heytap.yoli.plugin.mine.adapter.ICollectAdapter;

public interface CollectShortInteraction extends CollectInteraction, ICollectAdapter {
    boolean onActionViewClick();
    void onMenuItemClick();
    @Nullable
    String updateEditStatusTitle();
}
