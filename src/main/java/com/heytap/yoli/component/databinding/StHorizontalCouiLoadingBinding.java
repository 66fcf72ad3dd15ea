/*
 * Wraps the horizontal loading layout, whose binding exposes only its constraint-layout root. The
 * inflate methods inflate the layout and hand it to bind, which checks for null and casts the
 * view.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * @Desc 页面横向loading布局文件
 */
public final class StHorizontalCouiLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private StHorizontalCouiLoadingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static StHorizontalCouiLoadingBinding bind(@NonNull View rootView) {
        // No child lookups happen here, so a null root is the only case that throws with a
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs a ConstraintLayout root; any other view type fails with a
        // ClassCastException.
        return new StHorizontalCouiLoadingBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static StHorizontalCouiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StHorizontalCouiLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The view is inflated against the parent for its layout params and added only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(2131559596, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
