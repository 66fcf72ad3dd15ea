/*
 * Binds a two-button row layout whose root is a LinearLayout and exposes its cancel text, divider
 * view and save text as typed fields. Both inflate overloads produce the view tree and pass it to
 * bind. bind resolves each child by id, fails on the first one that is missing, and otherwise
 * builds the binding.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliVideocomDialogChooserOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView save;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private YoliVideocomDialogChooserOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull View divider, @NonNull TextView save) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.divider = divider;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomDialogChooserOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so root layout params from the layout are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomDialogChooserOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true the root is added with
        // addView so bind still receives the inflated root.
        View root = inflater.inflate(2131560230, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomDialogChooserOptionsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // The lookups run cancel, divider, save, so a layout missing several of them reports
            // cancel first.
            id = 2131362387;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = 2131362947;
            // divider is typed only as View, so any view type under this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131365167;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root type throws ClassCastException
            // here even if all children were found.
            return new YoliVideocomDialogChooserOptionsBinding((LinearLayout) rootView, cancel, divider, save);
        }
        // id still holds the value of the lookup that failed, and it is turned into a resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
