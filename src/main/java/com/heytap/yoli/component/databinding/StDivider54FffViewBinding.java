/*
 * Wraps a second divider layout that has no child views, so the binding only keeps its root. The
 * inflate methods inflate the layout and pass the result to bind, which checks for null and stores
 * the view unchanged.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * @Desc 分隔布局文件
 */
public final class StDivider54FffViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private StDivider54FffViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static StDivider54FffViewBinding bind(@NonNull View rootView) {
        // bind has no children to look up, so this null check is its only check; a null root
        // throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is made, so bind accepts a root of any view type.
        return new StDivider54FffViewBinding(rootView);
    }

    @NonNull
    public static StDivider54FffViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StDivider54FffViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // This differs from the other divider binding only in the layout id inflated; attaching
        // needs a non-null parent.
        View root = inflater.inflate(2131559595, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
