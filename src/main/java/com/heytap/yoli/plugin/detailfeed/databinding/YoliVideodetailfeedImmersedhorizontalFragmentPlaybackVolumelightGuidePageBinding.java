/*
 * Gives typed access to the center, left and right LinearLayout panels of a guide page under a
 * ConstraintLayout root. The inflate overloads build the tree from one fixed layout resource and
 * pass it to bind. bind finds the panels in that order and throws on the first one that is
 * missing, so a returned binding never holds a null field.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliVideodetailfeedImmersedhorizontalFragmentPlaybackVolumelightGuidePageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutCenter;

    @NonNull
    public final LinearLayout layoutLeft;

    @NonNull
    public final LinearLayout layoutRight;

    @NonNull
    private final ConstraintLayout rootView;

    private YoliVideodetailfeedImmersedhorizontalFragmentPlaybackVolumelightGuidePageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutCenter, @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutRight) {
        this.rootView = rootView;
        this.layoutCenter = layoutCenter;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackVolumelightGuidePageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackVolumelightGuidePageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attach stays false even when z is true. The parent only supplies layout params, and the
        // view is added by hand below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131560323, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackVolumelightGuidePageBinding bind(@NonNull View view) {
        // i holds the ID currently being searched, so the final throw names exactly the view that
        // was missing.
        int i = 2131363998;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = 2131364015;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = 2131364033;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout3 != null) {
                    // The root is cast rather than looked up; a root of any other class throws
                    // ClassCastException here instead of the NullPointerException below.
                    return new YoliVideodetailfeedImmersedhorizontalFragmentPlaybackVolumelightGuidePageBinding((ConstraintLayout) view, linearLayout, linearLayout2, linearLayout3);
                }
            }
        }
        // For example, if the center and left panels are found but the right one is not, i still
        // holds the third ID, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
