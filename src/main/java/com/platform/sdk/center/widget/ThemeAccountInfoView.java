/*
 * Gives the inherited account-info view a theme-specific look by overriding inflateView to inflate
 * the theme account layout.
 */
package com.platform.sdk.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.heytap.yoli.R;

public class ThemeAccountInfoView extends HeyTapAccountInfoView {

    public ThemeAccountInfoView(Context context) {
        super(context);
    }

    public ThemeAccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateView(Context context) {
        // Passing this as root attaches the inflated children directly to this view.
        LinearLayout.inflate(context, R.layout.ac_layout_theme_account_info_view, this);
    }
}
