/*
 * A frame layout that inflates its own content and turns one text view in it into a ripple-pressed
 * button that opens the system Wi-Fi settings screen.
 */
package com.ixtavio.ca.ui.ca.api.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.ca.api.util.CaUiUtilities;
import com.ixtavio.ca.ui.common.util.ViewUtilities;

public class NoNetworkView extends FrameLayout {

    public NoNetworkView(@NonNull Context context) {
        this(context, null);
    }

    public NoNetworkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout directly as this view's children, so
        // findViewById below searches it.
        LayoutInflater.from(context).inflate(2131558680, this, true);
        TextView tv = findViewById(2131362427);
        CaUiUtilities.setPressRippleDrawable(tv);
        // The click starts the settings screen from the clicked view's context.
        ViewUtilities.setOnClickListener(tv, view -> {
            view.getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        });
    }

}
