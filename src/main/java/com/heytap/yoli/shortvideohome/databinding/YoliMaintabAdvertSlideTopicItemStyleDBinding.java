/*
 * Binds a list item made of a COUIRecyclerView and a title TextView under a ConstraintLayout root.
 * It shares its structure, field order and lookup sequence with the slide topic binding and its
 * style C variant, and differs only in the inflated layout resource. Control always runs from
 * inflate or a direct bind call into bind, which validates both children before it builds the
 * holder.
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
 * Each reference is set once in the private constructor, so only bind can create an instance.
 */
public final class YoliMaintabAdvertSlideTopicItemStyleDBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUIRecyclerView listItem;

    @NonNull
    public final TextView tvTitle;

    private YoliMaintabAdvertSlideTopicItemStyleDBinding(@NonNull ConstraintLayout rootView,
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
    public static YoliMaintabAdvertSlideTopicItemStyleDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabAdvertSlideTopicItemStyleDBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the inflated root proper layout params without attaching it; attachment
        // happens only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(2131559955, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabAdvertSlideTopicItemStyleDBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // The list id is taken from the imported R class; if it does not match the layout,
            // this lookup fails and bind throws.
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

            // All children exist by this point; the root cast can still throw ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new YoliMaintabAdvertSlideTopicItemStyleDBinding((ConstraintLayout) rootView, listItem, tvTitle);
        }
        // Because id is overwritten just before each lookup, the name here belongs to the first
        // missing child, e.g. the title's id when only the list was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
