// Stand-in for the maker's UI widget library (com.garberex.appcompat): one entry of a popup list.
package com.garberex.appcompat.poplist;

import android.graphics.drawable.Drawable;
import java.util.ArrayList;

public class PopupListItem {
    private Drawable icon;
    private int iconId;
    private String title;
    private boolean isChecked;
    private boolean isEnable = true;
    private boolean isCheckable;
    private int hintType;
    private String hintText;
    private android.view.View customHintView;
    private int groupId;
    private boolean focusable = true;
    private ArrayList<PopupListItem> subMenuItemList;
    private int titleColor;
    private int forceTint;
    private android.content.res.ColorStateList titleColorList;

    public PopupListItem() {
    }

    public PopupListItem(String title, boolean isEnable) {
        this(null, title, false, false, isEnable);
    }

    public PopupListItem(Drawable icon, String title, boolean isEnable) {
        this(icon, title, false, false, isEnable);
    }

    public PopupListItem(Drawable icon, String title, boolean isCheckable, boolean isChecked) {
        this(icon, title, isCheckable, isChecked, true);
    }

    public PopupListItem(Drawable icon, String title, boolean isCheckable, boolean isChecked, boolean isEnable) {
        this.icon = icon;
        this.title = title;
        this.isCheckable = isCheckable;
        this.isChecked = isChecked;
        this.isEnable = isEnable;
    }

    public PopupListItem(int iconId, String title, boolean isCheckable, boolean isChecked, boolean isEnable) {
        this((Drawable) null, title, isCheckable, isChecked, isEnable);
        this.iconId = iconId;
    }

    public Drawable getIcon() { return icon; }
    public void setIcon(Drawable icon) { this.icon = icon; }
    public int getIconId() { return iconId; }
    public void setIconId(int iconId) { this.iconId = iconId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isChecked() { return isChecked; }
    public void setChecked(boolean checked) { isChecked = checked; }
    public boolean isEnable() { return isEnable; }
    public void setEnable(boolean enable) { isEnable = enable; }
    public boolean isCheckable() { return isCheckable; }
    public void setCheckable(boolean checkable) { isCheckable = checkable; }
    public int getHintType() { return hintType; }
    public void setHintType(int hintType) { this.hintType = hintType; }
    public String getHintText() { return hintText; }
    public void setHintText(String hintText) { this.hintText = hintText; }
    public android.view.View getCustomHintView() { return customHintView; }
    public int getGroupId() { return groupId; }
    public boolean isFocusable() { return focusable; }
    public ArrayList<PopupListItem> getSubMenuItemList() { return subMenuItemList; }
    public int getTitleColor() { return titleColor; }
    public int getForceTint() { return forceTint; }
    public android.content.res.ColorStateList getTitleColorList() { return titleColorList; }

    public static class Builder {
        private PopupListItem item = new PopupListItem();

        public Builder reset() {
            item = new PopupListItem();
            return this;
        }

        public Builder setIcon(Drawable icon) { item.icon = icon; return this; }
        public Builder setIconId(int iconId) { item.iconId = iconId; return this; }
        public Builder setTitle(String title) { item.title = title; return this; }
        public Builder setIsChecked(boolean checked) { item.isChecked = checked; return this; }
        public Builder setIsCheckable(boolean checkable) { item.isCheckable = checkable; return this; }
        public Builder setIsEnable(boolean enable) { item.isEnable = enable; return this; }
        public Builder setHintType(int type) { item.hintType = type; return this; }
        public Builder setHintText(String text) { item.hintText = text; return this; }
        public Builder setCustomHintView(android.view.View view) { item.customHintView = view; return this; }
        public Builder setGroupId(int groupId) { item.groupId = groupId; return this; }
        public Builder setFocusable(boolean focusable) { item.focusable = focusable; return this; }
        public Builder setTitleColor(int color) { item.titleColor = color; return this; }
        public Builder setForceTint(int forceTint) { item.forceTint = forceTint; return this; }
        public Builder setTitleColorList(android.content.res.ColorStateList list) { item.titleColorList = list; return this; }
        public Builder setItemList(ArrayList<PopupListItem> list) { item.subMenuItemList = list; return this; }

        public PopupListItem build() {
            return item;
        }
    }
}
