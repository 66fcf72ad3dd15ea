/*
 * Binds the hotspot picture layout, whose root is itself a DrawableView with no children to find,
 * so bind does no id lookups and only checks the root for null and casts it.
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

import java.util.Objects;

public final class YoliSearchvideoItemHotspotPicBinding implements ViewBinding {
    @NonNull
    private final DrawableView rootView;

    /**
     * This is the same object as the root: bind stores the one DrawableView in both fields, so
     * either can be used to set the picture.
     */
    @NonNull
    public final DrawableView dvHotSpotPic;

    private YoliSearchvideoItemHotspotPicBinding(@NonNull DrawableView rootView, @NonNull DrawableView dvHotSpotPic) {
        this.rootView = rootView;
        this.dvHotSpotPic = dvHotSpotPic;
    }

    @Override
    @NonNull
    public DrawableView getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoItemHotspotPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoItemHotspotPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yoli_searchvideo_item_hotspot_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoItemHotspotPicBinding bind(@NonNull View rootView) {
        // An explicit null check takes the place of the missing-id path used by the other
        // bindings. A root of another view type fails on the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        DrawableView dvHotSpotPic = (DrawableView) rootView;

        return new YoliSearchvideoItemHotspotPicBinding((DrawableView) rootView, dvHotSpotPic);
    }
}
