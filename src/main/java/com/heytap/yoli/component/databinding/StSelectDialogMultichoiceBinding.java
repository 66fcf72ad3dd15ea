/*
 * Gives typed access to one row of a multiple-choice selection dialog: an icon, a checkbox, a
 * divider, two text views and the layout wrapping the text, all inside a RelativeLayout root. The
 * inflate overloads create the row and pass its top view to bind. bind searches for each child in
 * turn and either returns a full binding or throws, naming the first id it could not resolve.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.support.appcompat.R;

public final class StSelectDialogMultichoiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView alertdialogChoiceIcon;

    /**
     * Tick state for the row; its id comes from the androidx appcompat R class rather than the
     * imported one.
     */
    @NonNull
    public final COUICheckBox checkbox;

    @NonNull
    public final ImageView itemDivider;

    @NonNull
    public final TextView summaryText2;

    /**
     * Bound through the platform's android.R.id.text1 rather than an id in this module.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final LinearLayout textLayout;

    private StSelectDialogMultichoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertdialogChoiceIcon, @NonNull COUICheckBox checkbox, @NonNull ImageView itemDivider, @NonNull TextView summaryText2, @NonNull TextView text1, @NonNull LinearLayout textLayout) {
        this.rootView = rootView;
        this.alertdialogChoiceIcon = alertdialogChoiceIcon;
        this.checkbox = checkbox;
        this.itemDivider = itemDivider;
        this.summaryText2 = summaryText2;
        this.text1 = text1;
        this.textLayout = textLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StSelectDialogMultichoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StSelectDialogMultichoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is taken from this module's own R class by its full name, because the
        // imported R class is a different one, used for the child ids below.
        View root = inflater.inflate(com.heytap.yoli.component.R.layout.st_select_dialog_multichoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StSelectDialogMultichoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids come from three R classes: the imported one, androidx appcompat's for
            // checkbox, and the platform's for text1. Each must equal the id set in the layout, or
            // that lookup returns null and bind throws.
            id = R.id.alertdialog_choice_icon;
            ImageView alertdialogChoiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (alertdialogChoiceIcon == null) {
                break missingId;
            }

            // A null here, with the icon already found, ends the search, and the exception names
            // this checkbox id.
            id = androidx.appcompat.R.id.checkbox;
            COUICheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.item_divider;
            ImageView itemDivider = ViewBindings.findChildViewById(rootView, id);
            if (itemDivider == null) {
                break missingId;
            }

            id = R.id.summary_text2;
            TextView summaryText2 = ViewBindings.findChildViewById(rootView, id);
            if (summaryText2 == null) {
                break missingId;
            }

            // android.R ids are fixed by the platform, so this lookup works whatever R class the
            // layout's own ids come from.
            id = android.R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text_layout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            // Only here are all six children known to be non-null; the root cast throws
            // ClassCastException if the row's top view is not a RelativeLayout.
            return new StSelectDialogMultichoiceBinding((RelativeLayout) rootView, alertdialogChoiceIcon, checkbox,
                    itemDivider, summaryText2, text1, textLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
