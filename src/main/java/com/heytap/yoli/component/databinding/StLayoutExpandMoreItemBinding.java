/*
 * Binds the expand-more item layout, whose root is itself the expandMore view. The inflate methods
 * inflate the layout and pass it to bind, which checks for null and uses the one root view for
 * both fields.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * @Desc 展开更多布局文件
 */
public final class StLayoutExpandMoreItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field holds the same object as the root returned by getRoot.
     */
    @NonNull
    public final LinearLayout expandMore;

    private StLayoutExpandMoreItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expandMore) {
        this.rootView = rootView;
        this.expandMore = expandMore;
    }

    @NonNull
    public static StLayoutExpandMoreItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // No child lookups happen here, so a null root is the only failure with a message.
            throw new NullPointerException("rootView");
        }

        // The same view is passed twice, once as root and once as expandMore. It must be a
        // LinearLayout or the cast throws.
        return new StLayoutExpandMoreItemBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }

    @NonNull
    public static StLayoutExpandMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StLayoutExpandMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(2131559598, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
