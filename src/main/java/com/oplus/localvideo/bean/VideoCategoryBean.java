/*
 * Describes one video category entry with a name, icon, description, item count, a disabled flag,
 * a view type, an attributed app package and a flag for showing its videos as a list. The name
 * also serves as the feed item id and title. equals and hashCode cover all eight fields, so two
 * entries are equal only when every one of them matches. The icon is transient, so it is null
 * after serialization and a restored entry is not equal to one that still has its icon.
 */
package com.oplus.localvideo.bean;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed4.FeedItem;

import java.io.Serializable;
import java.util.Objects;

public class VideoCategoryBean implements FeedItem, Serializable {
    private String name;
    /**
     * Not serialized, so it must be set again after the bean is restored.
     */
    private transient Drawable icon;
    private String describe;
    private int count;
    /**
     * New entries start disabled until setItemDisable(false) is called.
     */
    private boolean isItemDisable = true;
    private int viewType;
    /**
     * Starts as an empty string, not null.
     */
    private String attributeAppPackageName = "";
    private boolean showTypeIsList = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain
        // VideoCategoryBean.
        if (o == null || getClass() != o.getClass()) return false;
        VideoCategoryBean that = (VideoCategoryBean) o;

        return count == that.count
                && isItemDisable == that.isItemDisable
                && viewType == that.viewType
                && showTypeIsList == that.showTypeIsList
                && Objects.equals(name, that.name)
                && Objects.equals(icon, that.icon)
                && Objects.equals(describe, that.describe)
                && Objects.equals(attributeAppPackageName, that.attributeAppPackageName);
    }

    public String getAttributeAppPackageName() {
        return attributeAppPackageName;
    }

    public int getCount() {
        return count;
    }

    public String getDescribe() {
        return describe;
    }

    public Drawable getIcon() {
        return icon;
    }

    @NonNull
    @Override
    public String getItemID() {
        // A null name gives an empty id, so every unnamed category shares the same id.
        return name == null ? "" : name;
    }

    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public int hashCode() {
        // Covers the same eight fields that equals compares, icon included.
        return Objects.hash(name, icon, describe, count
                , isItemDisable, viewType, attributeAppPackageName, showTypeIsList);
    }

    public boolean isItemDisable() {
        return isItemDisable;
    }

    @Override
    public boolean isPlayable() {
        // Keeps the default from FeedItem.
        return FeedItem.super.isPlayable();
    }

    public boolean isShowTypeIsList() {
        return showTypeIsList;
    }

    public void setAttributeAppPackageName(String attributeAppPackageName) {
        this.attributeAppPackageName = attributeAppPackageName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setItemDisable(boolean itemDisable) {
        isItemDisable = itemDisable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowTypeIsList(boolean showTypeIsList) {
        this.showTypeIsList = showTypeIsList;
    }


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
