/*
 * Binds a header row layout with a ConstraintLayout root, three ImageViews and a TextView. The
 * inflate overloads produce the tree and call bind, which resolves the children in a fixed order
 * and throws a NullPointerException naming the first one missing, so a returned binding has all
 * fields set. The root itself also serves as the function field.
 */
package com.oplus.sysvideoplayer.databinding;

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

public final class SysLocalvideoFunctionTitleItemBinding implements ViewBinding {
    @NonNull
    public final ImageView changListStyle;

    @NonNull
    public final ImageView filter;

    /**
     * function is never looked up by ID; bind stores the cast root here, so it equals getRoot().
     */
    @NonNull
    public final ConstraintLayout function;

    @NonNull
    public final TextView localvideoTotal;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView sort;

    private SysLocalvideoFunctionTitleItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView filter, @NonNull ConstraintLayout function, @NonNull TextView textView, @NonNull ImageView sort) {
        this.rootView = constraintLayout;
        this.changListStyle = imageView;
        this.filter = filter;
        this.function = function;
        this.localvideoTotal = textView;
        this.sort = sort;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SysLocalvideoFunctionTitleItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SysLocalvideoFunctionTitleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; the view is added to it below when requested,
        // which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131559638, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SysLocalvideoFunctionTitleItemBinding bind(@NonNull View view) {
        // i is set to each ID before it is searched, so a null result leaves i pointing at exactly
        // the missing view; e.g. a found first image with no filter leaves the filter ID in i.
        int i = 2131362452;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362452);
        if (imageView != null) {
            i = 2131363303;
            ImageView filter = (ImageView) ViewBindings.findChildViewById(view, 2131363303);
            if (filter != null) {
                // The root is cast after the first two lookups succeed; a root of another type
                // then fails with ClassCastException instead of the exception below.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = 2131364209;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364209);
                if (textView != null) {
                    i = 2131365415;
                    ImageView sort = (ImageView) ViewBindings.findChildViewById(view, 2131365415);
                    if (sort != null) {
                        return new SysLocalvideoFunctionTitleItemBinding(constraintLayout, imageView, filter, constraintLayout, textView, sort);
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the message carries the resource name of the
        // ID recorded in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
