/*
 * A FrameLayout subclass with the four standard view constructors, each passing its arguments
 * straight to the superclass.
 */
package com.heytap.longvideo.detail.player.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * It has no state and no overrides, so it measures, lays out and handles touches exactly as
 * FrameLayout does.
 */
public class FilmPlayerPluginContainer extends FrameLayout {

    public FilmPlayerPluginContainer(@NonNull Context context) {
        super(context);
    }

    public FilmPlayerPluginContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilmPlayerPluginContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FilmPlayerPluginContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
