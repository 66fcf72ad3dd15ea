/*
 * Binds a layout whose root is a LinearLayout and is also the only exposed view, showMore. No
 * child lookup happens, so bind cannot fail on a missing id. It fails only on a null or
 * non-LinearLayout root.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.component.R;

public final class StLayoutOpenAllItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout showMore;

    private StLayoutOpenAllItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout showMore) {
        this.rootView = rootView;
        this.showMore = showMore;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Rejects null explicitly with the message rootView, then casts twice. showMore and rootView
     * end up as the same object, so getRoot() == showMore.
     */
    @NonNull
    public static StLayoutOpenAllItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout showMore = (LinearLayout) rootView;

        return new StLayoutOpenAllItemBinding((LinearLayout) rootView, showMore);
    }

    @NonNull
    public static StLayoutOpenAllItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached with parent for layout params, optionally adds the root to parent, then
     * binds.
     */
    @NonNull
    public static StLayoutOpenAllItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.st_layout_open_all_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
