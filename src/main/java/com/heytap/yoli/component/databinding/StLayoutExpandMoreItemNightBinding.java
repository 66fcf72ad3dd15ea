/*
 * Binds the night-mode variant of the expand-more item layout, whose root is itself the expandMore
 * view. The inflate methods inflate the layout and pass it to bind, which checks for null and uses
 * the one root view for both fields.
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
 * @Desc 夜间模式下展开更多布局文件
 */
public final class StLayoutExpandMoreItemNightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root is stored here as well, so expandMore and getRoot return the same object.
     */
    @NonNull
    public final LinearLayout expandMore;

    private StLayoutExpandMoreItemNightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expandMore) {
        this.rootView = rootView;
        this.expandMore = expandMore;
    }

    @NonNull
    public static StLayoutExpandMoreItemNightBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // A null root throws with the message "rootView"; no child ids are looked up.
            throw new NullPointerException("rootView");
        }

        // The single root fills both fields. A root that is not a LinearLayout fails with a
        // ClassCastException.
        return new StLayoutExpandMoreItemNightBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }

    @NonNull
    public static StLayoutExpandMoreItemNightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StLayoutExpandMoreItemNightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Only the layout id differs from the day-mode binding. Attaching happens only when
        // attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(2131559599, parent, false);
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
