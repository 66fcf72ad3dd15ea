/*
 * Gives typed access to one row of a single-choice selection dialog. The root is a CheckableLayout
 * holding a radio button, its frame, two text views and the layout that wraps them. The inflate
 * overloads create the row and optionally attach it to a parent, then pass its top view to bind.
 * bind resolves the five children in order, stops at the first one missing and throws with its
 * resource name. A caller therefore never receives a binding with an unset field.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checklayout.CheckableLayout;
import com.support.appcompat.R;

public final class StSelectDialogSinglechoiceBinding implements ViewBinding {
    /**
     * The top view is typed as CheckableLayout, so getRoot returns it without the caller needing a
     * cast.
     */
    @NonNull
    private final CheckableLayout rootView;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final FrameLayout radioLayout;

    @NonNull
    public final TextView summaryText2;

    @NonNull
    public final TextView text1;

    @NonNull
    public final LinearLayout textLayout;

    private StSelectDialogSinglechoiceBinding(@NonNull CheckableLayout rootView, @NonNull RadioButton radioButton, @NonNull FrameLayout radioLayout, @NonNull TextView summaryText2, @NonNull TextView text1, @NonNull LinearLayout textLayout) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.radioLayout = radioLayout;
        this.summaryText2 = summaryText2;
        this.text1 = text1;
        this.textLayout = textLayout;
    }

    @Override
    @NonNull
    public CheckableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StSelectDialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StSelectDialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is taken from this module's R class by its full name, while the child ids
        // below come from the imported R class and android.R.
        View root = inflater.inflate(com.heytap.yoli.component.R.layout.st_select_dialog_singlechoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StSelectDialogSinglechoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order radio_button, radio_layout, summary_text2, text1,
            // text_layout. id tracks the current one, so the exception names the first id not
            // found.
            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.radio_layout;
            FrameLayout radioLayout = ViewBindings.findChildViewById(rootView, id);
            if (radioLayout == null) {
                break missingId;
            }

            id = R.id.summary_text2;
            TextView summaryText2 = ViewBindings.findChildViewById(rootView, id);
            if (summaryText2 == null) {
                break missingId;
            }

            // text1 is the platform's own id, so it resolves the same way no matter which R class
            // the layout's other ids belong to.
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

            // All five children exist; the cast to CheckableLayout throws ClassCastException if
            // the row's top view is some other type.
            return new StSelectDialogSinglechoiceBinding((CheckableLayout) rootView, radioButton, radioLayout,
                    summaryText2, text1, textLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name of the failing id is appended to the message, giving package, type and
        // entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
