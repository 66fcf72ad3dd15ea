/*
 * Binds a layout whose root is a single RadioButton. bind casts the given view and stores it
 * twice, as both the root and tabItemCb, so the two fields always refer to the same button.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class YoliSearchvideoFilmCategoryOptionChildBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;
    @NonNull
    public final RadioButton tabItemCb;

    private YoliSearchvideoFilmCategoryOptionChildBinding(@NonNull RadioButton rootView, @NonNull RadioButton tabItemCb) {
        this.rootView = rootView;
        this.tabItemCb = tabItemCb;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RadioButton getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliSearchvideoFilmCategoryOptionChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFilmCategoryOptionChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the button itself. A non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(2131560163, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoFilmCategoryOptionChildBinding bind(@NonNull View rootView) {
        // There are no child lookups here. A null rootView fails with a NullPointerException whose
        // message is "rootView". A root that is not a RadioButton fails at the cast with a
        // ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        RadioButton radioButton = (RadioButton) rootView;
        return new YoliSearchvideoFilmCategoryOptionChildBinding(radioButton, radioButton);
    }
}
