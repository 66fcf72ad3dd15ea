/*
 * Holds typed references to a titled list item: a COUIRecyclerView and a title TextView inside a
 * ConstraintLayout root. inflate builds the layout unattached, optionally attaches it, and hands
 * it to bind, which looks up the list first and then the title before it constructs the holder.
 * Every field is final, so each binding instance stays tied to the one view tree it was bound to.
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

public final class YoliMaintabAdvertSlideTopicItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUIRecyclerView listItem;

    @NonNull
    public final TextView tvTitle;

    private YoliMaintabAdvertSlideTopicItemBinding(@NonNull ConstraintLayout rootView,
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
    public static YoliMaintabAdvertSlideTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabAdvertSlideTopicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens just below and needs parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(2131559953, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabAdvertSlideTopicItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // The list id comes from the imported R class instead of a literal; if the layout's
            // list carries a different id, this lookup returns null and bind throws.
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

            // The root is cast only after both children are found, so a missing child is reported
            // before a wrong root type could throw ClassCastException.
            return new YoliMaintabAdvertSlideTopicItemBinding((ConstraintLayout) rootView, listItem, tvTitle);
        }
        // id still holds whichever lookup failed, so a layout with the list but no title produces
        // an error naming the title's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
