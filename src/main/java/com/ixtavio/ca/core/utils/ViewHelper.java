/*
 * Static view helpers: building an image view that uses Fresco when it is available, setting click
 * state while tolerating a null view, and checking how much of an area a clipping rectangle
 * covers.
 */
package com.ixtavio.ca.core.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtavio.ca.core.innerapi.provider.Providers;

public class ViewHelper {

    /* 创建ImageView */
    public static ImageView createImageView(Context context) {
        // Any Throwable from the Fresco setup or from building SimpleDraweeView, such as a missing
        // class, falls back to a plain ImageView, so the caller always gets an ImageView.
        try {
            Providers.getInstance(context).initializeFresco(); /* Support Fresco */
            return new SimpleDraweeView(context);
        } catch (Throwable e) {
            return new ImageView(context);
        }
    }

    public static void setOnClickListenerSafely(@Nullable View view, @Nullable View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    public static void setClickableSafely(@Nullable View view, boolean clickable) {
        if (view == null) {
            return;
        }
        view.setClickable(clickable);
    }

    /* 视图的面积是否被cliper覆盖 */
    public static boolean isAreaVisible(@NonNull View view, @NonNull Rect clipper, float areaCoverageRatio) {
        // Compares the clipper's area with the view's measured area scaled by the ratio. For
        // example, a 100x100 view with ratio 0.5 needs at least 5000 px², and an 80x70 clipper
        // (5600) passes. A view that has not been measured yet has size 0, so it passes for any
        // clipper.
        int visibleWidth = clipper.width();
        int visibleHeight = clipper.height();
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        return visibleWidth * visibleHeight >= width * height * areaCoverageRatio;
    }

    public static boolean isAreaVisibleBySize(
            int width, @NonNull Rect clipper, float areaCoverageRatio) {
        // Multiplies width directly by the ratio without measuring a view. For example, width
        // 10000 with ratio 0.5 needs a clipper area of at least 5000.
        return clipper.width() * clipper.height() >= width * areaCoverageRatio;
    }
}
