/*
 * Binds a layout made of a LinearLayout root and one TextView, exposed as relativeVideoTitle. The
 * inflate overloads build the tree from one fixed layout resource and pass it to bind. bind finds
 * the text view and throws if it is absent, so a returned binding never holds a null field.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliVideodetailfeedImmersedhorizontalItemRelativeVideoTitleBinding implements ViewBinding {
    @NonNull
    public final TextView relativeVideoTitle;

    @NonNull
    private final LinearLayout rootView;

    private YoliVideodetailfeedImmersedhorizontalItemRelativeVideoTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView relativeVideoTitle) {
        this.rootView = rootView;
        this.relativeVideoTitle = relativeVideoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here. With z true, the view is attached below,
        // which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131560328, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoTitleBinding bind(@NonNull View view) {
        // There is only one lookup, so i never changes. Keeping the ID in a variable lets the same
        // value feed both the search and the error message.
        int i = 2131365006;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The root is cast, not searched for; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new YoliVideodetailfeedImmersedhorizontalItemRelativeVideoTitleBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
