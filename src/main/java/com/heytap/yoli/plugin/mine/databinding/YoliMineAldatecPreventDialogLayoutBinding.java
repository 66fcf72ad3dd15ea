/*
 * Binds a ConstraintLayout-rooted dialog layout holding a forgetPwd TextView, a COUIEditText input
 * and a preventDrownText TextView. inflate builds the views from a layout resource and sends the
 * root to bind. bind resolves the three children in that order and returns a holder of final
 * fields, or throws NullPointerException naming the first child not found.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.edittext.COUIEditText;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * a holder exists.
 */
public final class YoliMineAldatecPreventDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView forgetPwd;

    @NonNull
    public final COUIEditText input;

    @NonNull
    public final TextView preventDrownText;

    private YoliMineAldatecPreventDialogLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView forgetPwd, @NonNull COUIEditText input, @NonNull TextView preventDrownText) {
        this.rootView = rootView;
        this.forgetPwd = forgetPwd;
        this.input = input;
        this.preventDrownText = preventDrownText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMineAldatecPreventDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives the three nested checks a single exit; the id set just before
        // the failing lookup is what the error reports.
        missingId: {
            id = 2131363395;
            TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (forgetPwd != null) {
                id = 2131363631;
                COUIEditText input = ViewBindings.findChildViewById(rootView, id);
                if (input != null) {
                    id = 2131364843;
                    TextView preventDrownText = ViewBindings.findChildViewById(rootView, id);
                    if (preventDrownText != null) {
                        return new YoliMineAldatecPreventDialogLayoutBinding((ConstraintLayout) rootView, forgetPwd, input, preventDrownText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoliMineAldatecPreventDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with no parent and no attaching, so the root is not given layout
        // params by any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineAldatecPreventDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131560033, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
