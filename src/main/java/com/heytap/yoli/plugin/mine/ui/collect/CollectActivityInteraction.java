package com.heytap.yoli.plugin.mine.ui.collect;

/**
 * What a collect tab asks of the screen that hosts it: refresh the edit title after the
 * selection changed, leave (or enter) edit mode, and show whether everything is selected.
 */
public interface CollectActivityInteraction {
    void onSelectChanged();

    void onEditMode(boolean isEdit);

    void setSelectAllHistoryStatus(boolean isSelectAll);
}
