package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Text view showing the advertised app's name in an ad template (id feed_ad_app_name). Touch and
 * press feedback come from TouchableTextView.
 */
public class AppNameView extends TouchableTextView {

    public AppNameView(Context context) {
        this(context, null);
    }

    public AppNameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
