package com.heytap.common.ad.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;

/**
 * App information of an ad in two rows: name, developer and version in one, the permission,
 * privacy and description links in the other. It shows the same content as
 * {@link SingleLineAppInfoView}, laid out by the layout the view is given, and takes its colours
 * as resources.
 */
public class DoubleLineAppInfoView extends SingleLineAppInfoView {
    public DoubleLineAppInfoView(Context context) {
        super(context);
    }

    public DoubleLineAppInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleLineAppInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The divider colour, taking effect on the next show(). */
    public void setDividerColor(@ColorRes int resId) {
        setDividerColor(ColorStateList.valueOf(getResources().getColor(resId, null)));
    }
}
