/*
 * Binds a ConstraintLayout-rooted layout holding two TextViews, content and symbol, to typed
 * fields. inflate builds the view tree from a layout resource and hands its root to bind. bind
 * looks up each child by id and fails on the first one absent; otherwise it wraps the root and
 * both children in one holder with final fields.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliMineAldatecContentTextviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView symbol;

    private YoliMineAldatecContentTextviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
            @NonNull TextView symbol) {
        this.rootView = rootView;
        this.content = content;
        this.symbol = symbol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMineAldatecContentTextviewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path. id still holds the id of
        // the view that was not found, so the message names exactly that view.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = 2131365576;
                TextView symbol = ViewBindings.findChildViewById(rootView, id);
                if (symbol != null) {
                    // The cast assumes the root passed in is a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    return new YoliMineAldatecContentTextviewBinding((ConstraintLayout) rootView, content, symbol);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoliMineAldatecContentTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineAldatecContentTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give root layout params from
        // parent without adding it, so attaching is left to the flag below.
        View root = inflater.inflate(2131560030, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
