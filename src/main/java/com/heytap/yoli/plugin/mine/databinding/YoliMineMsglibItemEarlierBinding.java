/*
 * Wraps an item layout whose LinearLayout root has no bound child views, so the binding carries
 * only the root. The inflate overloads inflate the layout detached, add it to the parent on
 * request, and pass it to bind, which checks the root and casts it.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YoliMineMsglibItemEarlierBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private YoliMineMsglibItemEarlierBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static YoliMineMsglibItemEarlierBinding bind(@NonNull View rootView) {
        // There are no child lookups that could fail first, so this explicit check is what rejects
        // a null root, with "rootView" as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with ClassCastException.
        return new YoliMineMsglibItemEarlierBinding((LinearLayout) rootView);
    }

    @NonNull
    public static YoliMineMsglibItemEarlierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineMsglibItemEarlierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here. Attaching happens below, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(2131560011, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
