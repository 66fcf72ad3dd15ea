/*
 * Wraps the yoli_searchvideo_source_item layout, whose root is itself the one view of interest, a
 * DrawableView. inflate builds that view and bind casts it, so getRoot and drawableSource return
 * the same object.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoSourceItemBinding implements ViewBinding {
    @NonNull
    private final DrawableView rootView;

    @NonNull
    public final DrawableView drawableSource;

    private YoliSearchvideoSourceItemBinding(@NonNull DrawableView rootView,
            @NonNull DrawableView drawableSource) {
        this.rootView = rootView;
        this.drawableSource = drawableSource;
    }

    @Override
    @NonNull
    public DrawableView getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoSourceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the DrawableView root that bind casts.
        View root = inflater.inflate(R.layout.yoli_searchvideo_source_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoSourceItemBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass both casts below and yield a holder whose
        // fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root doubles as drawableSource; a root of any other type makes this cast
        // throw ClassCastException.
        DrawableView drawableSource = (DrawableView) rootView;

        return new YoliSearchvideoSourceItemBinding((DrawableView) rootView, drawableSource);
    }
}
