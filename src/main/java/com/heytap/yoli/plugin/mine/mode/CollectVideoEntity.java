/*
 * Wraps a unified collect entity with a mutable selection flag, which starts false unless a value
 * is passed.
 */
package com.heytap.yoli.plugin.mine.mode;

import com.heytap.video.unified.biz.entity.UnifiedCollectEntity;

public class CollectVideoEntity {
    private final UnifiedCollectEntity entity;
    private boolean isSelected;

    public CollectVideoEntity(UnifiedCollectEntity entity) {
        this(entity, false);
    }

    public CollectVideoEntity(UnifiedCollectEntity entity, boolean isSelected) {
        this.entity = entity;
        this.isSelected = isSelected;
    }

    public String getSid() {
        // A null wrapped entity yields an empty sid instead of throwing.
        return entity != null ? entity.getSid() : "";
    }

    public UnifiedCollectEntity getEntity() {
        return entity;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
