/*
 * Binds a RelativeLayout view that holds a title row, an option container, and a text and an image
 * for the selected option. inflate builds the tree and passes its root to bind. bind looks up four
 * children in order: the image, the option container, the title row, then the text. It returns a
 * binding once all are found, or throws with the resource name of the first one missing.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliSearchvideoFilmCoreLayoutExpandableOptionViewBinding implements ViewBinding {
    @NonNull
    public final ImageView ivSelectedOption;
    @NonNull
    public final LinearLayout llOption;
    /**
     * A child RelativeLayout found by ID. It is a separate object from rootView even though both
     * share a type.
     */
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvSelectedOption;

    /**
     * The arguments are passed by position. Because rootView and rlTitle share a type, swapping
     * them would compile but mix up the fields.
     */
    private YoliSearchvideoFilmCoreLayoutExpandableOptionViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelectedOption, @NonNull LinearLayout llOption, @NonNull RelativeLayout rlTitle, @NonNull TextView tvSelectedOption) {
        this.rootView = rootView;
        this.ivSelectedOption = ivSelectedOption;
        this.llOption = llOption;
        this.rlTitle = rlTitle;
        this.tvSelectedOption = tvSelectedOption;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliSearchvideoFilmCoreLayoutExpandableOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFilmCoreLayoutExpandableOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives this layout's own root. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(2131560165, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoFilmCoreLayoutExpandableOptionViewBinding bind(@NonNull View rootView) {
        // missingId keeps the ID of the lookup that failed. A failure at any step skips the later
        // lookups. For example, a missing title row means the text is never searched for, and the
        // title row's ID is reported.
        int missingId = 2131363880;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363880);
        if (imageView == null) {
            missingId = 2131363880;
        } else {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364148);
            if (linearLayout == null) {
                missingId = 2131364148;
            } else {
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131365091);
                if (relativeLayout == null) {
                    missingId = 2131365091;
                } else {
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131366719);
                    if (textView == null) {
                        missingId = 2131366719;
                    } else {
                        // The root is cast last. A root that is not a RelativeLayout throws
                        // ClassCastException here rather than the missing-view error.
                        return new YoliSearchvideoFilmCoreLayoutExpandableOptionViewBinding((RelativeLayout) rootView, imageView, linearLayout, relativeLayout, textView);
                    }
                }
            }
        }
        // Reached only through a null branch, so missingId always holds the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
