/*
 * Binds a header with a ConstraintLayout root holding a back image and a title text. inflate
 * builds the tree and passes its root to bind. bind finds the image first and then the text,
 * returning a binding when both exist and otherwise throwing with the resource name of the first
 * one missing.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliSearchvideoFilmRankingActivityHeaderBinding implements ViewBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView titleTv;

    private YoliSearchvideoFilmRankingActivityHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.titleTv = titleTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliSearchvideoFilmRankingActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFilmRankingActivityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the header root. Attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(2131560167, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoFilmRankingActivityHeaderBinding bind(@NonNull View rootView) {
        // If the image is missing, the text is never looked up and the image's ID is reported. If
        // only the text is missing, missingId is switched to the text's ID.
        int missingId = 2131362136;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362136);
        if (imageView == null) {
            missingId = 2131362136;
        } else {
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131365806);
            if (textView == null) {
                missingId = 2131365806;
            } else {
                // Both children have been found by this point. A root that is not a
                // ConstraintLayout fails the cast with ClassCastException.
                return new YoliSearchvideoFilmRankingActivityHeaderBinding((ConstraintLayout) rootView, imageView, textView);
            }
        }
        // The message resolves missingId to a resource name so that it names the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
