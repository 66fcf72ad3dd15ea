/*
 * Binds a ConstraintLayout holding a COUIRecyclerView and a title TextView, exposing both as typed
 * fields. Its fields and lookup order match YoliMaintabAdvertSlideTopicItemBinding; only the
 * inflated layout resource differs. A caller inflates through either overload, which ends in bind,
 * or binds an existing view directly; in both cases the list is checked before the title.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable after construction; binding another view tree requires a new instance from bind.
 */
public final class YoliMaintabAdvertSlideTopicItemStyleCBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUIRecyclerView listItem;

    @NonNull
    public final TextView tvTitle;

    private YoliMaintabAdvertSlideTopicItemStyleCBinding(@NonNull ConstraintLayout rootView,
            @NonNull COUIRecyclerView listItem, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.listItem = listItem;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMaintabAdvertSlideTopicItemStyleCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabAdvertSlideTopicItemStyleCBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached with parent only for layout params; attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(2131559954, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabAdvertSlideTopicItemStyleCBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // The list id is read from the imported R class; a layout whose list uses another id
            // makes this lookup fail and bind throw.
            id = R.id.list_item;
            COUIRecyclerView listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            id = 2131366769;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes last, so child checks finish first; a wrong root
            // type then throws ClassCastException, not the missing-view error.
            return new YoliMaintabAdvertSlideTopicItemStyleCBinding((ConstraintLayout) rootView, listItem, tvTitle);
        }
        // The message names the first child not found, because id is overwritten just before each
        // lookup and the block exits at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
