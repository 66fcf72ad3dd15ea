/*
 * Binds a LinearLayout-rooted layout whose one required child is a CustomKeyboardView. inflate
 * turns a layout resource into views and passes the root to bind. bind finds the keyboard by id
 * and returns a holder exposing it, or throws NullPointerException naming the missing id.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.youth_mode.view.CustomKeyboardView;

public final class YoliMineAldatecKeyboardWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomKeyboardView keyboard;

    private YoliMineAldatecKeyboardWindowBinding(@NonNull LinearLayout rootView,
            @NonNull CustomKeyboardView keyboard) {
        this.rootView = rootView;
        this.keyboard = keyboard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMineAldatecKeyboardWindowBinding bind(@NonNull View rootView) {
        int id;
        // If the keyboard lookup returns null, control breaks out to the shared error path with id
        // still set to the keyboard's id.
        missingId: {
            id = 2131363929;
            CustomKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard != null) {
                return new YoliMineAldatecKeyboardWindowBinding((LinearLayout) rootView, keyboard);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoliMineAldatecKeyboardWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineAldatecKeyboardWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131560031, parent, false);
        // addView runs only when attachToParent is true, so a caller passing true must also pass a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
