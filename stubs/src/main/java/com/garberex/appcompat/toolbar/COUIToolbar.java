// Stand-in for the maker's UI widget library (com.garberex.appcompat): a toolbar (an androidx Toolbar) with a centred-title style and menu red dots.
package com.garberex.appcompat.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class COUIToolbar extends Toolbar {
    private boolean titleCenterStyle;
    private float titleTextSize;

    public COUIToolbar(Context context) {
        super(context);
    }

    public COUIToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsTitleCenterStyle(boolean center) {
        titleCenterStyle = center;
        requestLayout();
    }

    public boolean getIsTitleCenterStyle() { return titleCenterStyle; }

    public void setTitleTextSize(float size) {
        titleTextSize = size;
        TextView title = findTitleView();
        if (title != null) {
            title.setTextSize(size);
        }
    }

    public float getTitleTextSize() { return titleTextSize; }

    public void setTitleTextViewTypeface(android.graphics.Typeface typeface) {
        TextView title = findTitleView();
        if (title != null) {
            title.setTypeface(typeface);
        }
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        super.setTitleTextAppearance(context, resId);
    }

    public void setTitleTextAppearance(int resId) {
        super.setTitleTextAppearance(getContext(), resId);
    }

    private TextView findTitleView() {
        CharSequence title = getTitle();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && title != null && title.equals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        return null;
    }

    /** The view that holds the menu items, once the menu is shown; else null. */
    public ActionMenuView getMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ActionMenuView) {
                return (ActionMenuView) getChildAt(i);
            }
        }
        return null;
    }

    /** Marks a menu item with a red dot: -1 none, 0 a plain dot, above 0 a number. */
    public void setRedDot(int itemId, int number) {
        android.view.MenuItem item = getMenu().findItem(itemId);
        if (item != null && item.getActionView() != null) {
            item.getActionView().setTag(number);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (titleCenterStyle) {
            TextView title = findTitleView();
            if (title != null) {
                int w = title.getWidth();
                // centred, but within the room the toolbar left it between its navigation and its menu
                int left = Math.max(title.getLeft(), (getWidth() - w) / 2);
                ActionMenuView menu = getMenuView();
                if (menu != null && menu.getWidth() > 0) {
                    left = Math.min(left, menu.getLeft() - w);
                }
                title.layout(left, title.getTop(), left + w, title.getBottom());
            }
        }
    }
}
