package com.ixtavio.ca.core.nativead;

import java.util.List;

/**
 * Item (content card) information of an ad: type, heat value and icon, tags.
 */
public abstract class ItemInfo {
    public abstract String getHeatIconType();

    public abstract long getHeatValue();

    public abstract List<String> getTags();

    public abstract int getType();
}
