/*
 * Holds a widget's title, priority, target index and layout params; priority starts at 65535, and
 * getters exist for title, index and layout params.
 */
package com.teltenix.platform.view.ViewGroup.widget;

import android.view.ViewGroup;

public class WidgetParams {
    /**
     * title
     */
    private String title;
    /**
     * 优先级
     */
    private int priority = 65535;

    /**
     * 指定位置
     */
    private int index;

    private ViewGroup.LayoutParams layoutParams;

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }
}
