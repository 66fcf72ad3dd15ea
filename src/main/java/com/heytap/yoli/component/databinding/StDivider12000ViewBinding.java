/*
 * Wraps a divider layout that has no child views of its own, so the binding only keeps its root.
 * The inflate methods inflate the layout and pass the result to bind, which checks for null and
 * stores the view as is.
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
public final class StDivider12000ViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private StDivider12000ViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static StDivider12000ViewBinding bind(@NonNull View rootView) {
        // This is the only check bind makes, since there are no children to look up; a null root
        // throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is kept as a plain View with no cast, so any view type is accepted.
        return new StDivider12000ViewBinding(rootView);
    }

    @NonNull
    public static StDivider12000ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StDivider12000ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(2131559594, parent, false);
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
