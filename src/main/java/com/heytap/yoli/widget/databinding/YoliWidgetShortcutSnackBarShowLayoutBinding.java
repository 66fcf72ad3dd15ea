/*
 * Binding for a layout whose root view is itself a ShortcutSnackBar, with no child fields to look
 * up. inflate creates the view and passes it to bind, which rejects null and casts it, so getRoot
 * returns the snack bar already typed as ShortcutSnackBar.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.shortcut.widget.ShortcutSnackBar;
import com.heytap.yoli.widget.R;

public final class YoliWidgetShortcutSnackBarShowLayoutBinding implements ViewBinding {
    @NonNull
    private final ShortcutSnackBar rootView;

    private YoliWidgetShortcutSnackBarShowLayoutBinding(@NonNull ShortcutSnackBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShortcutSnackBar getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetShortcutSnackBarShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetShortcutSnackBarShowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added to parent afterwards only when asked; parent must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.yoli_widget_shortcut_snack_bar_show_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetShortcutSnackBarShowLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given root is not a ShortcutSnackBar, for
        // example a view inflated from some other layout.
        return new YoliWidgetShortcutSnackBarShowLayoutBinding((ShortcutSnackBar) rootView);
    }
}
