// Stand-in for the maker's UI widget library (com.garberex.appcompat): one tab of a COUITabLayout.
package com.garberex.appcompat.tablayout;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garberex.appcompat.reddot.COUIHintRedDot;

public class COUITab {
    public static final int INVALID_POSITION = -1;

    COUITabLayout mParent;
    COUITabLayout.COUITabView mView;
    private Object tag;
    private Drawable icon;
    private CharSequence text;
    private CharSequence contentDesc;
    private int position = INVALID_POSITION;
    private View customView;
    private COUIHintRedDot redPoint;
    private boolean enabled = true;

    public COUITab() {
    }

    public Object getTag() { return tag; }

    public COUITab setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public View getCustomView() { return customView; }

    public COUITab setCustomView(View view) {
        customView = view;
        updateView();
        return this;
    }

    public COUITab setCustomView(int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(mView != null ? mView.getContext() : mParent.getContext());
        return setCustomView(inflater.inflate(layoutResId, mView, false));
    }

    public Drawable getIcon() { return icon; }

    public COUITab setIcon(Drawable icon) {
        this.icon = icon;
        updateView();
        return this;
    }

    public COUITab setIcon(int resId) {
        return setIcon(mParent == null ? null : mParent.getContext().getDrawable(resId));
    }

    public int getPosition() { return position; }

    void setPosition(int position) { this.position = position; }

    public CharSequence getText() { return text; }

    public COUITab setText(CharSequence text) {
        this.text = text;
        updateView();
        return this;
    }

    public COUITab setText(int resId) {
        return setText(mParent == null ? null : mParent.getResources().getText(resId));
    }

    public COUITab setContentDescription(CharSequence desc) {
        contentDesc = desc;
        updateView();
        return this;
    }

    public CharSequence getContentDescription() { return contentDesc; }

    public boolean isSelected() {
        return mParent != null && mParent.getSelectedTabPosition() == position;
    }

    public void select() {
        if (mParent != null) {
            mParent.selectTab(this);
        }
    }

    public COUIHintRedDot getRedPoint() {
        return redPoint;
    }

    public COUITab setRedPoint(COUIHintRedDot redPoint) {
        this.redPoint = redPoint;
        return this;
    }

    public COUITabLayout.COUITabView getView() { return mView; }

    public TextView getTextView() { return mView == null ? null : mView.getTextView(); }

    public COUITabLayout getTabLayout() { return mParent; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (mView != null) {
            mView.setEnabled(enabled);
        }
    }

    /** Rebuilds the tab's view from its text, icon and custom view; returns this tab. */
    public COUITab updateTabView() {
        updateView();
        return this;
    }

    void updateView() {
        if (mView != null) {
            mView.update();
        }
    }

    void reset() {
        mParent = null;
        mView = null;
        tag = null;
        icon = null;
        text = null;
        contentDesc = null;
        position = INVALID_POSITION;
        customView = null;
        redPoint = null;
    }
}
