package com.ixtavio.ca.ui.ca.apiimpl.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.R;

/**
 * The content of the "download over mobile data?" dialog: the hint text (id {@code text}, set by
 * MobileDownloadDialogImpl). It tells a listener about configuration changes, so the dialog can
 * follow a switch of night mode while it is open.
 */
public class MobileDownloadDialogView extends FrameLayout {

    public interface ConfigurationListener {
        void onConfigurationChanged(Configuration configuration);
    }

    @Nullable
    private ConfigurationListener mConfigurationListener;

    public MobileDownloadDialogView(@NonNull Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setId(R.id.text);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int horizontal = dp(24);
        int vertical = dp(16);
        text.setPadding(horizontal, vertical, horizontal, vertical);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Focusable, so the dialog learns through the focus listener when its window loses focus.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnConfigurationChanged(@Nullable ConfigurationListener listener) {
        mConfigurationListener = listener;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ConfigurationListener listener = mConfigurationListener;
        if (listener != null) {
            listener.onConfigurationChanged(newConfig);
        }
    }
}
