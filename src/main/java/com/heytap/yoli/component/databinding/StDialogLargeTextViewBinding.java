/*
 * Binds the large-text dialog layout, a relative-layout root with one text view, to a typed field.
 * Both inflate methods end in bind, which finds the text view among the root's descendants by
 * resource id and throws if it is absent.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @Desc 大字体适配 Dialog xml
 */
public final class StDialogLargeTextViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvLarge;

    private StDialogLargeTextViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLarge) {
        this.rootView = rootView;
        this.tvLarge = tvLarge;
    }

    @NonNull
    public static StDialogLargeTextViewBinding bind(@NonNull View rootView) {
        // The same id is used both for the lookup and, on failure, for the name in the exception
        // message.
        int i = 2131366599;
        TextView tvLarge = ViewBindings.findChildViewById(rootView, i);
        // A missing view is reported as a NullPointerException that names the resource, not as a
        // null field.
        if (tvLarge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView
                    .getResources().getResourceName(i)));
        }

        // The cast needs the root to be a RelativeLayout, or a ClassCastException is thrown.
        return new StDialogLargeTextViewBinding((RelativeLayout) rootView, tvLarge);
    }

    @NonNull
    public static StDialogLargeTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StDialogLargeTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent provide layout params.
        // addView then runs only when attachToParent is true, and parent must be non-null in that
        // case.
        View root = inflater.inflate(2131559593, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
