/*
 * Binds the night layout counterpart of the open-all item. Its LinearLayout root doubles as the
 * exposed showMore field. bind does no id lookup and fails only on a null root or a root that is
 * not a LinearLayout.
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

public final class StLayoutOpenAllItemNightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout showMore;

    private StLayoutOpenAllItemNightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout showMore) {
        this.rootView = rootView;
        this.showMore = showMore;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException with message rootView on null. Otherwise it casts the same view
     * into both fields, so showMore is identical to getRoot().
     */
    @NonNull
    public static StLayoutOpenAllItemNightBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout showMore = (LinearLayout) rootView;

        return new StLayoutOpenAllItemNightBinding((LinearLayout) rootView, showMore);
    }

    @NonNull
    public static StLayoutOpenAllItemNightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only the layout resource differs from the day variant. Inflation is detached with parent for
     * params, and the root is added manually when attachToParent is true, which needs a non-null
     * parent.
     */
    @NonNull
    public static StLayoutOpenAllItemNightBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.st_layout_open_all_item_night, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
