/*
 * Binds the history guide layout: a ConstraintLayout holding a COUIButton and two text labels.
 * inflate feeds the inflated root to bind, which resolves jumpToDetailBtn, ellatia_state and
 * ellatia_title in that order. bind then builds the holder, or throws with the resource name of
 * the first absent id.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.playlet.R;

public final class TellaToFeedHistoryGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUIButton jumpToDetailBtn;

    @NonNull
    public final TextView ellatiaState;

    @NonNull
    public final TextView ellatiaTitle;

    private TellaToFeedHistoryGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull COUIButton jumpToDetailBtn, @NonNull TextView ellatiaState,
            @NonNull TextView ellatiaTitle) {
        this.rootView = rootView;
        this.jumpToDetailBtn = jumpToDetailBtn;
        this.ellatiaState = ellatiaState;
        this.ellatiaTitle = ellatiaTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToFeedHistoryGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToFeedHistoryGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and the attach is done by hand afterwards.
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.short_drama_feed_history_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToFeedHistoryGuideBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The button is looked up first. If it and a label are both absent, the message names
            // jumpToDetailBtn.
            id = R.id.jumpToDetailBtn;
            COUIButton jumpToDetailBtn = ViewBindings.findChildViewById(rootView, id);
            if (jumpToDetailBtn == null) {
                break missingId;
            }

            id = R.id.ellatia_state;
            TextView ellatiaState = ViewBindings.findChildViewById(rootView, id);
            if (ellatiaState == null) {
                break missingId;
            }

            id = R.id.ellatia_title;
            TextView ellatiaTitle = ViewBindings.findChildViewById(rootView, id);
            if (ellatiaTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups succeed. A root of the wrong
            // type therefore surfaces as ClassCastException only when every child exists;
            // otherwise the missing-view error comes first.
            return new TellaToFeedHistoryGuideBinding((ConstraintLayout) rootView,
                    jumpToDetailBtn, ellatiaState, ellatiaTitle);
        }
        // For example, a layout without ellatia_title yields a message ending in its full resource
        // name, in the form package:id/ellatia_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
