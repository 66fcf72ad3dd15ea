/*
 * Wraps a layout with a title and a RecyclerView of publishers, whose root ConstraintLayout is
 * also exposed as mainTabPublisherGroup. inflate creates the views, optionally attaches them, and
 * calls bind. bind finds the list and the title by id and returns the holder only if both exist;
 * otherwise it throws with the missing id's name.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliMaintabSlideTopicStyleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainTabPublisherGroup;

    @NonNull
    public final RecyclerView mainTabPublisherList;

    @NonNull
    public final TextView title;

    private YoliMaintabSlideTopicStyleItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mainTabPublisherGroup,
            @NonNull RecyclerView mainTabPublisherList,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.mainTabPublisherGroup = mainTabPublisherGroup;
        this.mainTabPublisherList = mainTabPublisherList;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMaintabSlideTopicStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabSlideTopicStyleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating with false keeps the parent's layout params. A true
        // flag with a null parent fails in addView.
        View root = inflater.inflate(2131559980, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabSlideTopicStyleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casts the root rather than looking it up, so mainTabPublisherGroup and rootView are
            // the same object.
            ConstraintLayout mainTabPublisherGroup = (ConstraintLayout) rootView;

            id = 2131364240;
            RecyclerView mainTabPublisherList = ViewBindings.findChildViewById(rootView, id);
            if (mainTabPublisherList == null) {
                break missingId;
            }

            // The title id comes from the androidx.media R class, so the layout's TextView must
            // use that library id, not a local one.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new YoliMaintabSlideTopicStyleItemBinding((ConstraintLayout) rootView, mainTabPublisherGroup,
                    mainTabPublisherList, title);
        }
        // The list is checked first, so if both children are missing, the message names the list's
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
