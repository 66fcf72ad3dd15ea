/*
 * Binding for a layout whose root is a NewShortcutSnackBar and which has no child views to bind.
 * inflate inflates the layout and hands the result to bind, which checks for null and casts it, so
 * callers reach the snack bar through getRoot without casting it themselves.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.shortcut.widget.NewShortcutSnackBar;
import com.heytap.yoli.widget.R;

public final class YoliWidgetShortcutSnackBarShowLayoutNewBinding implements ViewBinding {
    @NonNull
    private final NewShortcutSnackBar rootView;

    private YoliWidgetShortcutSnackBarShowLayoutNewBinding(@NonNull NewShortcutSnackBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NewShortcutSnackBar getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetShortcutSnackBarShowLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetShortcutSnackBarShowLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; the view is added to it
        // separately, and a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.yoli_widget_shortcut_snack_bar_show_layout_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetShortcutSnackBarShowLayoutNewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a NewShortcutSnackBar, so bind accepts
        // only views inflated from the matching layout.
        return new YoliWidgetShortcutSnackBarShowLayoutNewBinding((NewShortcutSnackBar) rootView);
    }
}
