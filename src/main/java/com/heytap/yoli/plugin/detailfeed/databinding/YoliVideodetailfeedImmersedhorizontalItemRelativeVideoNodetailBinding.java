/*
 * Wraps a layout that exposes no child views, only its LinearLayout root, behind the usual inflate
 * and bind entry points. The inflate overloads build the tree from one fixed layout resource and
 * pass it to bind, which just checks and casts the root.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YoliVideodetailfeedImmersedhorizontalItemRelativeVideoNodetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private YoliVideodetailfeedImmersedhorizontalItemRelativeVideoNodetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoNodetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoNodetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching. When z is true, the view is added to viewGroup by hand
        // below, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(2131560327, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoNodetailBinding bind(@NonNull View view) {
        // No child IDs are looked up, so the only failures are a null view, reported as rootView,
        // or a root of another class, which throws ClassCastException at the cast.
        if (view != null) {
            return new YoliVideodetailfeedImmersedhorizontalItemRelativeVideoNodetailBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
