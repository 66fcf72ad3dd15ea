/*
 * Wraps a layout whose root is itself an STPageStatusView and exposes that view both as the root
 * and as pageStatus. The inflate overloads build the tree from one fixed layout resource and pass
 * it to bind. bind does no child lookups, only a null check and a cast.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.component.view.STPageStatusView;

public final class YoliVideodetailfeedImmersedhorizontalItemRelativeVideoEmptyBinding implements ViewBinding {
    @NonNull
    public final STPageStatusView pageStatus;

    @NonNull
    private final STPageStatusView rootView;

    /**
     * Both fields end up holding one object, because bind passes the same view for each.
     */
    private YoliVideodetailfeedImmersedhorizontalItemRelativeVideoEmptyBinding(@NonNull STPageStatusView rootView, @NonNull STPageStatusView pageStatus) {
        this.rootView = rootView;
        this.pageStatus = pageStatus;
    }

    @Override
    @NonNull
    public STPageStatusView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, viewGroup must be non-null, since the view is added to it by hand below
        // rather than by the inflater.
        View inflate = layoutInflater.inflate(2131560325, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoEmptyBinding bind(@NonNull View view) {
        // Null is still checked at runtime despite the annotation and is reported with the message
        // rootView. A non-null view of another class fails at the cast with ClassCastException
        // instead.
        if (view != null) {
            STPageStatusView pageStatusView = (STPageStatusView) view;
            return new YoliVideodetailfeedImmersedhorizontalItemRelativeVideoEmptyBinding(pageStatusView, pageStatusView);
        }
        throw new NullPointerException("rootView");
    }
}
